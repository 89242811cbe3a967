/*
 * Entry point that shows a vendor-specific splash image, then runs belvevia.BelveVia_Main.main
 * through reflection with the same arguments. The image is chosen by IkarusStaticConf.VENDOR and
 * loaded as a class resource. Any Throwable from the lookup or from main prints a stack trace and
 * exits with status 10.
 */
package belvevia;

import java.awt.Frame;
import java.awt.Toolkit;
import java.net.URL;

/** Wireless splash screen class.
*/
public class WlessSplash
{
   /**
    * Lazily cached Class objects, filled on first use through classForName.
    */
   static Class  wlessSplashClass;
   static Class  stringArrayClass;

   /**
      Loads a splash screen, forwards command line arguments to the belvevia main program,
      and then closes the splash screen.
      @param args the program arguments
   */
   public static void main(String[] args)
   {
      Frame splashFrame = null;

      URL imageURL=null;

      // splash image depends on the configured vendor
      switch(IkarusStaticConf.VENDOR)
      {
	// Values 0 to 7 each select one image resource next to this class; any other VENDOR value
	// leaves imageURL null, so no splash is shown.
	case 0:
      		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about.jpg");
		break;

	case 1:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_Ascendance.jpg");
		break;

	case 2:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_Generic.jpg");
		break;

	case 3:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("back_34t.jpg");
		break;

	case 4:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_UBNT.jpg");
		break;

	case 5:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_defacto.jpg");
		break;

	case 6:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_wave.jpg");
		break;

	case 7:
		imageURL = (wlessSplashClass == null ? (wlessSplashClass = classForName("belvevia.WlessSplash")) : wlessSplashClass).getResource("about_city.jpg");
		break;
      }


      // getResource returns null for a missing image, which also skips the splash.
      if (imageURL != null) splashFrame = SplashWindow.splash(Toolkit.getDefaultToolkit().createImage(imageURL));

      try
      {
         Class mainClass = Class.forName("belvevia.BelveVia_Main");
         // The descriptor names the String[] class needed to find main(String[]); args is wrapped
         // in Object[] so invoke passes the array as the single argument instead of spreading its
         // elements.
         mainClass.getMethod("main", stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass).invoke(null, new Object[] { args });
      }
      catch (Throwable t)
      {
         t.printStackTrace();
	 // The flush ensures the stack trace is written before System.exit ends the process.
	 System.err.flush();
	 System.exit(10);
      }

      // The splash stays up until BelveVia_Main.main returns.
      if (splashFrame != null) splashFrame.dispose();
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
    * can be used inside the inline conditional expressions above.
    */
   static Class classForName(String name)
   {
      try { return Class.forName(name); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }
}
