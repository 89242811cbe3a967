package belvevia;

/**
 * One access point found by a site survey. The _S fields hold the text shown in the survey
 * tables; Power is kept as a positive number that the tables show with a minus sign.
 */
public class SurveyEntry {
	 int[] MACADDR = new int[6];
	 String MACADDR_S = new String();
	 int Channel = 0;
	 String Channel_S = new String();
	 int Frequency = 0;
	 String Frequency_S = new String();
	 int Encr = 0;
	 String Encr_S = new String();
	 String ESSID = new String();
	 float QualityPerCent = 0;
	 int RSSI = 0;
	 int Power = 0;
	 int Noise = 0;
}
