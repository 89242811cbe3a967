// Stand-in for the Alloy look and feel's CustomFontTheme (com.incors.plaf.alloy.themes.CustomFontTheme), which is
// not served: it holds the font names and sizes given.
package com.incors.plaf.alloy.themes;

public class CustomFontTheme
{
    final String[] fontNames;
    final int fontSize;
    final int smallFontSize;

    public CustomFontTheme(String[] fontNames, int fontSize, int smallFontSize)
    {
        this.fontNames = fontNames;
        this.fontSize = fontSize;
        this.smallFontSize = smallFontSize;
    }
}
