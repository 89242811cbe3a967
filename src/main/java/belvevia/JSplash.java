package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * Undecorated splash window showing an image and, optionally, a 0-100 progress bar. It stays
 * hidden until splashOn is called.
 */
public final class JSplash extends JWindow {

    private static final long serialVersionUID = -5328467520714918200L;
    private JProgressBar progressBar = null;
    private boolean showProgress = false;
    private boolean showMessages = false;
    private boolean showPercent = false;

    /**
     * Create a splash screen loading from url and optionally showing a progress bar
     * @param url the url to load the splashscreen image from
     * @param progress whether to show the progress bar
     * @param messages whether to show text messages
     * @param percent whether to show a percentage value
     * @param versionString optional version string, may be null
     * @param versionStringFont optional version string font to draw with, may be null
     * @param versionStringColor optional version string color to draw with, may be null
     */
    public JSplash(URL url, boolean progress, boolean messages, boolean percent,
            String versionString, Font versionStringFont, Color versionStringColor) {
        super();

        showProgress = progress;
        showMessages = messages;
        showPercent = percent;

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));

        setContentPane(panel);

        JSplashLabel label = new JSplashLabel(url, versionString, versionStringFont, versionStringColor);

        // set up a progress bar if necessary
        if (showProgress) {
            progressBar = new JProgressBar();
            // Text is painted on the bar only when messages or a percentage were requested.
            if (!showMessages && !showPercent) {
                progressBar.setStringPainted(false);
            } else {
                progressBar.setStringPainted(true);
            }
            // An empty string makes the bar show messages instead of a percentage. With percent
            // on, the string stays null and JProgressBar paints the percentage itself.
            if (showMessages && !showPercent) {
                progressBar.setString("");
            }

            // This range matches the 0-100 check in setProgress.
            progressBar.setMaximum(100);
            progressBar.setMinimum(0);
            progressBar.setValue(0);
        }

        getContentPane().add(label, BorderLayout.CENTER);
        if (showProgress) {
            getContentPane().add(progressBar, BorderLayout.SOUTH);
        }

        // pack must run before centering so the window size is known.
        pack();

        // Center on the screen
        GUIUtils.centerOnScreen(this);
        // Do not show it yet
        setVisible(false);
    }

    /**
     * Show the splash screen
     */
    public void splashOn() {
        setVisible(true);
    }

    /**
     * Dispose and get rid of the splash screen
     */
    public void splashOff() {
        setVisible(false);
        dispose();
    }

    /**
     * Update the progress bar if it is showing
     * @param progress the current progress
     */
    public void setProgress(int progress) {
        // The showProgress check also guards the bar, which exists only when showProgress is true.
        // Values outside 0-100 are ignored, so 150 leaves the bar unchanged.
        if (showProgress && progress >= 0 && progress <= 100) {
            progressBar.setValue(progress);
        }
    }

    /**
     * Update the progress bar if it is showing
     * @param value the current progress
     * @param msg the message to be written on the progress bar
     */
    public void setProgress(int value, String msg) {
        setProgress(value);
        // The value is updated even when msg is not shown. msg is shown only in
        // messages-without-percent mode.
        if (showProgress && showMessages && !showPercent && msg != null) {
            progressBar.setString(msg);
        }
    }
}
