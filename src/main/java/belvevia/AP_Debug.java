/*
 * Holds a trap enable flag plus trap and debug levels, each as int and as text, with constants 0
 * to 2.
 */
package belvevia;

class AP_Debug {

  public static final int LOW=0;
  public static final int MEDIUM=1;
  public static final int HIGH=2;
  boolean TrapEnable;
  int TrapLevel;
  String TrapLevel_S=new String();
  int DbgLevel;
  String DbgLevel_S=new String();

  public AP_Debug() {
  }
}
