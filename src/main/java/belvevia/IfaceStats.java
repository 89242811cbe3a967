/*
 * Holds raw interface counters as longs, each paired with a stat wrapper whose BigInteger value
 * can be grown with add and shrunk to a small number with reduce.
 */
package belvevia;

import java.math.BigInteger;

public class IfaceStats {
  public long rx_packets;
  public long tx_packets;
  public long rx_bytes;
  public long tx_bytes;
  public long rx_errors;
  public long tx_errors;
  public long rx_dropped;
  public long tx_dropped;
  public long rx_multicast; 
  public long rx_compressed;
  public long tx_compressed;
  public long collisions;
  public long rx_length_errors;
  public long rx_over_errors;
  public long rx_crc_errors;
  public long rx_frame_errors;
  public long rx_fifo_errors;
  public long rx_missed_errors;
  public long tx_aborted_errors;
  public long tx_carrier_errors;
  public long tx_fifo_errors;
  public long tx_heartbeat_errors;
  public long tx_window_errors;
  
  public stat rx_packets_stat = new stat();
  public stat tx_packets_stat = new stat();
  public stat rx_bytes_stat = new stat();
  public stat tx_bytes_stat = new stat();
  public stat rx_errors_stat = new stat();
  public stat tx_errors_stat = new stat();
  public stat rx_dropped_stat = new stat();
  public stat tx_dropped_stat = new stat();
  public stat rx_multicast_stat = new stat();
  public stat rx_compressed_stat = new stat();
  public stat tx_compressed_stat = new stat();
  public stat collisions_stat = new stat();
  public stat rx_length_errors_stat = new stat();
  public stat rx_over_errors_stat = new stat();
  public stat rx_crc_errors_stat = new stat();
  public stat rx_frame_errors_stat = new stat();
  public stat rx_fifo_errors_stat = new stat();
  public stat rx_missed_errors_stat = new stat();
  public stat tx_aborted_errors_stat = new stat();
  public stat tx_carrier_errors_stat = new stat();
  public stat tx_fifo_errors_stat = new stat();
  public stat tx_heartbeat_errors_stat = new stat();
  public stat tx_window_errors_stat = new stat();

  /**
   * Inner non-static class, so a stat can only be created through an IfaceStats instance; kil
   * counts the divisions by ten that reduce applied.
   */
  public class stat {
    BigInteger StatBig;
    String Mess;
    int kil;
    public stat() {
      StatBig = new BigInteger(new Long(0).toString());
      Mess = new String();
      kil = 0;
    }
}
  /**
   * Divides StatBig by ten until its two's-complement byte form fits in two bytes, that is at most
   * 32767 for positive values, counting each step in kil. For 1,000,000 (three bytes) it goes to
   * 100,000 (still three) and then 10,000 (two), giving kil 2. The value is replaced in place and
   * the method always returns 0.
   */
  public static int reduce(stat Big) {
    // Reset first, so calling reduce again on an already small value leaves kil at 0.
    Big.kil = 0;
    while(Big.StatBig.toByteArray().length > 2) {
      Big.StatBig = Big.StatBig.divide(new BigInteger(new Long(10).toString()));
      Big.kil++;
    }
    return 0;
  }
  /**
   * addInt may be negative, which lowers the stored value.
   */
  public static void add(stat Big, int addInt) {
    Big.StatBig = Big.StatBig.add(new BigInteger(new Long(addInt).toString()));
  }
}
