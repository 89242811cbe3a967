package belvevia;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Small window helpers.
 */
public class GUIUtils
{
    /**
     * Centers a window on the screen, the way BelveVia_Main places the main frame: a window larger
     * than the screen is placed at the screen's edge, never at a negative offset.
     */
    public static void centerOnScreen(Window window)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windowSize = window.getSize();

        if(windowSize.height > screenSize.height)
        {
           windowSize.height = screenSize.height;
        }

        if(windowSize.width > screenSize.width)
        {
            windowSize.width = screenSize.width;
        }

        window.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
    }
}
