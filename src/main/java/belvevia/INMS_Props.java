package belvevia;

public class INMS_Props {

          //These are defaults only ! The gui should set from prop file

          public static int PollInterval = 5000; // ms
          public static int PollPort  = 3517;   // tcp port

        public INMS_Props() {

        }
}
