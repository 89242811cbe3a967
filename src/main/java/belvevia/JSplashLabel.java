package belvevia;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Label showing the splash image with an optional version string painted near the lower right
 * corner.
 */
public final class JSplashLabel extends JLabel {

    private static final long serialVersionUID = 8556903587578597909L;
    private String versionString = null;
    private Font versionStringFont = null;
    private Color versionStringColor = null;

    /**
     * Create the splash label loading its image from url
     * @param url the url to load the splashscreen image from
     * @param versionString optional version string, may be null
     * @param versionStringFont optional version string font to draw with, may be null
     * @param versionStringColor optional version string color to draw with, may be null
     */
    public JSplashLabel(URL url, String versionString, Font versionStringFont, Color versionStringColor) {
        super();

        ImageIcon icon = new ImageIcon(url);

        // The version settings are kept only if the image loaded completely. Otherwise the label
        // shows an error text and paint draws no version string.
        if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
            setIcon(icon);

            this.versionString = versionString;
            this.versionStringFont = versionStringFont;
            this.versionStringColor = versionStringColor;

            // Setting it as the label font makes the Graphics passed to paint use it, so the
            // FontMetrics below match the drawn text.
            if (this.versionStringFont != null) {
                setFont(this.versionStringFont);
            }
        } else {
            ParseUtil.debug("Cannot load splash screen: " + url);
            setText("Cannot load splash screen: " + url);
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        if (versionString != null) {
            if (versionStringColor != null) {
                // Without a color, the graphics keeps its current color.
                g.setColor(versionStringColor);
            }

            FontMetrics fm = g.getFontMetrics();
            // x is the right edge minus the text width and a 20 px margin, and the baseline is one
            // line height above the bottom. For a 400x300 label, a 100 px string and 15 px lines,
            // the text is drawn at (280, 285).
            int width = fm.stringWidth(versionString) + 20;
            int height = fm.getHeight();

            g.drawString(versionString, getWidth() - width, getHeight() - height);
        }
    }
}
