// Stand-in for the Alloy look and feel (com.incors.plaf.alloy.AlloyLookAndFeel), which is not served.
// It holds no valid licence code, so creating it always refuses with an Exception naming the refused
// licence code; BelveVia_Main's catch then falls back to the system look and feel.
package com.incors.plaf.alloy;

import java.util.Properties;

import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class AlloyLookAndFeel extends MetalLookAndFeel
{
    private static final Properties props = new Properties();

    public static void setProperty(String key, String value)
    {
        props.setProperty(key, value);
    }

    public AlloyLookAndFeel(AlloyTheme theme) throws UnsupportedLookAndFeelException
    {
        throw new UnsupportedLookAndFeelException("Alloy look and feel: licence code \""
                + props.getProperty("alloy.licenseCode") + "\" refused (stand-in validates no licence)");
    }
}
