/*
 * Holds two shared static Color values, given as RGB components.
 */
package belvevia;

import java.awt.Color;

class GuiProperties
{
  
  public static Color DescColor = new Color(26,105,152);
  public static Color SelRow = new Color(0,138,255);
}
