// Stand-in for the Alloy look and feel's BedouinTheme (com.incors.plaf.alloy.themes.bedouin.BedouinTheme), which is not served.
package com.incors.plaf.alloy.themes.bedouin;

import com.incors.plaf.alloy.AlloyTheme;

public class BedouinTheme extends AlloyTheme
{
}
