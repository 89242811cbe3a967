/*
 * Plain holder for one discovered host's IP and host name strings, both starting empty;
 * DiscoveryDlg turns each one into a table row.
 */
package belvevia;

public class DiscEntry {
  public String IP = new String();
  public String HostName = new String();
}
