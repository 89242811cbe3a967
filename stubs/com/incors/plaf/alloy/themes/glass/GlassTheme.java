// Stand-in for the Alloy look and feel's GlassTheme (com.incors.plaf.alloy.themes.glass.GlassTheme), which is not served.
package com.incors.plaf.alloy.themes.glass;

import com.incors.plaf.alloy.AlloyTheme;

public class GlassTheme extends AlloyTheme
{
}
