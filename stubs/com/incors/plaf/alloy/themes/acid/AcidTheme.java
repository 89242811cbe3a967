// Stand-in for the Alloy look and feel's AcidTheme (com.incors.plaf.alloy.themes.acid.AcidTheme), which is not served.
package com.incors.plaf.alloy.themes.acid;

import com.incors.plaf.alloy.AlloyTheme;

public class AcidTheme extends AlloyTheme
{
}
