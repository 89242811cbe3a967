/*
 * Starts the desktop application and builds its main window. main loads the static configuration
 * first, because both the vendor check and the splash resource read from it. It then installs an
 * Alloy look-and-feel whose theme and description colour depend on the vendor number, shows a
 * splash screen, loads further settings and starts a receive thread. Last, it constructs the main
 * frame. The constructor centres the frame within the screen, starts the frame's timer before
 * showing it, and hands the frame to two dialog classes through their static parent fields.
 */
package belvevia;

import com.incors.plaf.alloy.AlloyTheme;
import com.incors.plaf.alloy.themes.CustomFontTheme;
import com.incors.plaf.alloy.themes.acid.AcidTheme;
import com.incors.plaf.alloy.themes.bedouin.BedouinTheme;
import com.incors.plaf.alloy.themes.custom.CustomThemeFactory;
import com.incors.plaf.alloy.themes.glass.GlassTheme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.UIManager;

public class BelveVia_Main
{
    public static String Gui_Version="IkarusMgr_1.02b";
    public static JSplash m_splash;      // for splashing

    /**
     * Always false here, so the constructor validates the frame at its preset size instead of
     * packing it.
     */
    boolean packFrame = false;

    /**
     * Stays null until the constructor has run, then holds the one frame built by main.
     */
    static BelveVia_MainFrame pointerToFrame=null;
    
    // Construct the application
    public BelveVia_Main()
    {
        BelveVia_MainFrame frame = new BelveVia_MainFrame();

        // Validate frames that have preset sizes
        // Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame)
        {
            frame.pack();
        }
        else
        {
            frame.validate();
        }

        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        
        // Clamping keeps the centring offsets from going negative: a frame 1400 high on a 1080
        // screen counts as 1080, so its top edge is placed at 0.
        if(frameSize.height > screenSize.height)
        {
           frameSize.height = screenSize.height;
        }
        
        if(frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }
        
        // Example: screen 1920x1080 and frame 800x600 give location ((1920-800)/2, (1080-600)/2) =
        // (560, 240).
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
               
        pointerToFrame=frame;
        
        // The timer is started while the frame is still hidden, just before setVisible.
        frame.InitTimer();

        frame.setVisible(true);
        
        // give the dialogs a reference to the main frame
        OptionDialog.parent = frame;
        ConnProgDlg.parent = frame;
    }

    // Main method
    public static void main(String args[])
    {
        String[] msgs = new String[5];
        
        IkarusStaticConf.LoadProps();
        
        try
        {
            com.incors.plaf.alloy.AlloyLookAndFeel.setProperty("alloy.licenseCode", "YOUR_ALLOY_LICENSE_CODE");
            com.incors.plaf.alloy.AlloyLookAndFeel.setProperty("alloy.isLookAndFeelFrameDecoration", "true");
            com.incors.plaf.alloy.AlloyLookAndFeel.setProperty("alloy.isPopupShadowEffectEnabled", "true");
            com.incors.plaf.alloy.AlloyLookAndFeel.setProperty("alloy.isToolbarEffectsEnabled", "true");
            
            // theme and description color depend on the vendor
            AlloyTheme theme;
            // Vendors 4, 16 and 31 get BedouinTheme with different description colours, and
            // vendors 8 and 21 get AcidTheme.
            if(IkarusStaticConf.VENDOR == 4)
            {
                theme = new BedouinTheme();
                GuiProperties.DescColor = new Color(0,33,47);
            }
            else if(IkarusStaticConf.VENDOR == 16 || IkarusStaticConf.VENDOR == 31)
            {
                theme = new BedouinTheme();
                GuiProperties.DescColor = new Color(175,30,0);
            }
            else if(IkarusStaticConf.VENDOR == 8 || IkarusStaticConf.VENDOR == 21)
            {
                theme = new AcidTheme();
                GuiProperties.DescColor = new Color(36,110,97);
            }
            else
            {
                // Other vendors get GlassTheme, and GuiProperties.DescColor is left as it was.
                theme = new GlassTheme();
            }           
            
            UIManager.setLookAndFeel(new com.incors.plaf.alloy.AlloyLookAndFeel(theme));
        }
        catch(Exception e)
        {
            try
            {
                // Fallback when the Alloy setup throws; if the system look-and-feel also fails,
                // the error is ignored and Swing keeps its default.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch(Exception ex)
            {
            }
        }
        
        ParseUtil.debug(IkarusStaticConf.Prop.getProperty("SPLASH"));
        // The SPLASH property is resolved as a resource relative to the WlessSplash class, which
        // is loaded once and cached in splashClass.
        m_splash = new JSplash((splashClass == null ? (splashClass = classForName("belvevia.WlessSplash")) : splashClass).getResource(IkarusStaticConf.Prop.getProperty("SPLASH")),true,true,false,"",new Font("Tahoma",Font.PLAIN, 11),Color.RED);
        m_splash.splashOn();
        
        try
        {
            // Only SecurityException is caught here, so any other exception from the settings
            // load, the thread start or the frame construction leaves main.
            INMS_Setts.LoadProps();
            
            // The receive thread is started before the main frame exists, so it runs while the
            // frame is still being built.
            Thread POLL_RX = new Thread(new IPP_Rx());
            POLL_RX.start();
            
            new BelveVia_Main();
        }
        catch(SecurityException ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds a custom Alloy theme from six colours and a Tahoma/Verdana/Helvetica font theme. As a
     * side effect it also sets GuiProperties.DescColor.
     */
    public static AlloyTheme GreenTh()
    {
        Color contrast  = new Color( 193, 202, 175 );       // accent color A (medium green)
        Color standard  = new Color( 228, 231, 218 );       // accent color B (light green)
        Color desktop   = new Color( 7, 153, 178 );         // desktop background color
        Color selection = new Color( 112, 142, 148 );       // menu selection color
        Color rollover  = new Color( 182, 204, 216 );       // button rollover color
        Color highlight = new Color( 180, 208, 213 );       // button highlight color
        
        GuiProperties.DescColor = new Color( 36, 110, 97 );
        
        CustomFontTheme myCustomFont = new CustomFontTheme(new String[] { "Tahoma", "Verdana", "Helvetica" }, 12, 10);
        
        AlloyTheme myTheme = CustomThemeFactory.createTheme(contrast, standard, desktop, selection, rollover, highlight, myCustomFont);
        
        return myTheme;
    }    
    
    /**
     * Cache for the WlessSplash class, filled on first use in main.
     */
    static Class splashClass;
    
    // loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException is rethrown as an unchecked error, so callers
            // need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
