/*
 * Holds a command type, six MAC address parts and an alias, along with four type codes.
 */
package belvevia;

public class AssocCommand {
  int type;
  int MAC[]= new int[6];
  String Alias = new String();

  public static final int AL_DELETE = 1;
  public static final int AL_DISSASOC = 2;
  public static final int AL_BAN = 3;
  public static final int AL_SET_ALIAS = 4;
}
