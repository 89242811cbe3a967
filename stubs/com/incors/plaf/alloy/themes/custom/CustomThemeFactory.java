// Stand-in for the Alloy look and feel's CustomThemeFactory (com.incors.plaf.alloy.themes.custom.CustomThemeFactory),
// which is not served: it builds a theme holding the colours and font theme given.
package com.incors.plaf.alloy.themes.custom;

import java.awt.Color;

import com.incors.plaf.alloy.AlloyTheme;
import com.incors.plaf.alloy.themes.CustomFontTheme;

public class CustomThemeFactory
{
    public static AlloyTheme createTheme(Color contrast, Color standard, Color desktop, Color selection,
            Color rollover, Color highlight, CustomFontTheme font)
    {
        return new CustomTheme(new Color[] { contrast, standard, desktop, selection, rollover, highlight }, font);
    }

    static class CustomTheme extends AlloyTheme
    {
        final Color[] colors;
        final CustomFontTheme font;

        CustomTheme(Color[] colors, CustomFontTheme font)
        {
            this.colors = colors;
            this.font = font;
        }
    }
}
