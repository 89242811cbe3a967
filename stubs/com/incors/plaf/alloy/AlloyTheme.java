// Stand-in for the Alloy look and feel's theme base class (com.incors.plaf.alloy.AlloyTheme), which is not served.
package com.incors.plaf.alloy;

public class AlloyTheme
{
}
