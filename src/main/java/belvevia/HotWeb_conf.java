/*
 * Holds web branding settings: brand text, extra text, and RGB values that default to 0.
 */
package belvevia;

public class HotWeb_conf {
  public String Brand = new String();
  public String ExtraText = new String();
  public int RED = 0;
  public int BLUE = 0;
  public int GREEN = 0;
}
