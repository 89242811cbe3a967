/*
 * Plain holder for wireless frame and error counters, plus a timestamp and hours, minutes and
 * seconds fields.
 */
package belvevia;

public class IfaceWlessStats {
  public long BeaconTx;
  public long ctrlRxFrames;
  public long rtsTxFrames;
  public long ctsTxFrames;
  public long mgmtTxFrames;
  public long mgmtRxFrames;
  public long authTxFrames;
  public long authRxFrames;
  public long assocTxFrames;
  public long assocRxFrames;
  public long disassocRxFrames;
  public long disassocTxFrames;
  public long deauthRxFrames;
  public long deauthTxFrames;
  public long txErrors;
  public long rxErrors;
  public long crcRxFailed;
  public long encryptRxFailed;
  public long timeStamp;
  /**
   * Declared as char, so each holds an unsigned 16-bit value from 0 to 65535.
   */
  public char secs;
  public char mins;
  public char hours;
  
  public IfaceWlessStats() { }
}
