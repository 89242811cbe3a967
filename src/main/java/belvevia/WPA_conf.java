/*
 * Plain data holder for WPA settings with no behavior: package-private fields that other classes
 * in the package read and write directly, plus three public int constants.
 */
package belvevia;

public class WPA_conf {

   public static final int TKIP_1 = 1;
   public static final int CCMP_2 = 2;
   public static final int AES_3 = 3;



   int WPAEnabled = 0;
   int WPAType = 1;
   int keymgmtMode = 1;
   int SelectedCipher = 0;
   int SelectedGroupChiper = 0;
   int EAP_Type = 0;
   String EAP_Identity = new String();
   String PrivCertPasswd = new String();
   /**
    * Each server entry has a four-element int array for its address, a port and a secret string;
    * the entry is repeated four times (ServerIP, _Auth2, _Acct, _Acct2), and all start zeroed or
    * empty.
    */
   int [] ServerIP = new int[4];
   int ServerPort = 0;
   String ServerSecret = new String();
   int [] ServerIP_Auth2 = new int[4];
   int ServerPort_Auth2 = 0;
   String ServerSecret_Auth2 = new String();
   int [] ServerIP_Acct = new int[4];
   int ServerPort_Acct = 0;
   String ServerSecret_Acct = new String();
   int [] ServerIP_Acct2 = new int[4];
   int ServerPort_Acct2 = 0;
   String ServerSecret_Acct2 = new String();
   String PassPhrase = new String();
   int PassPhraseLen = 0;

   public WPA_conf() {
   }
}
