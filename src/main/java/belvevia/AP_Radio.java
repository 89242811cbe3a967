/*
 * Plain settings record for one radio: channel, frequency, physical mode, and the RTS,
 * fragmentation, TX power, retry and bitrate parameters. Each parameter is kept as text, as a
 * parsed int and as fixed, enabled and flags state. The record also holds link quality, RSSI,
 * antenna and diversity values, a six-element MAC, the Ath_ feature switches and four WMM_Queue
 * objects (VOICE, VIDEO, BE, Back).
 */
package belvevia;

class AP_Radio {

  boolean Short_preamble=false;

  String Channel=new String();
  /**
   * Defaults to 1, while every other int setting starts at 0.
   */
  int Channel_int=1;

  String Freq=new String();
  int Freq_int=0;

  String Physical=new String();
  int Physical_int=0;

  String RTS_Value=new String();
  int RTS_Value_int=0;

  boolean RTS_Fixed=false;
  boolean RTS_Enabled=false;
  int RTS_Flags=0;

  String Fragmentation_Value=new String();
  int Fragmentation_Value_int=0;

  boolean Fragmentation_Fixed=false;
  boolean Fragmentation_Enabled=false;
  int Fragmentation_Flags=0;

  String TxPower_Value=new String();
  int TxPower_Value_int=0;

  boolean TxPower_Fixed=false;
  boolean TxPower_Enabled=false;
  int TxPower_Flags=0;


  String Retry_Value=new String();
  int Retry_Value_int=0;

  boolean Retry_Fixed=false;
  boolean Retry_Enabled=false;
  int Retry_Flags=0;

  String Bitrate_Value=new String();
  int Bitrate_Value_int=0;

  String CPE_Bitrate_Value=new String();
  int CPE_Bitrate_Value_int=0;

  boolean Bitrate_Fixed=false;
  boolean Bitrate_Enabled=false;
  int Bitrate_Flags=0;

  int DistMetric_int=0;


  int qualityLink=0;

  int RSSI=0;

  int DiversityEnabled=0;

  int Antenna=0;

  /**
   * One int per MAC byte, the same six-int layout that ACL.LoadFromFile fills for each entry.
   */
  int[] MAC_int= new int[6];

  int SpoofEnable=0;
  boolean Ath_FF=false;

  boolean Ath_Burst=false;

  boolean Ath_WMM=false;

  boolean Ath_Compression=false;

  boolean Ath_XR=false;

  boolean Ath_AR=false;

  boolean Ath_dotH=false;

  boolean Ath_PureG=false;
  WMM_Queue VOICE=new WMM_Queue();
  WMM_Queue VIDEO=new WMM_Queue();
  WMM_Queue BE=new WMM_Queue();
  WMM_Queue Back=new WMM_Queue();

}
