package belvevia;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;

/**
 * Undecorated window that shows one image in the middle of the screen until its owner frame is
 * disposed.
 */
public class SplashWindow extends Window
{
   private Image splashImage;

   public SplashWindow(Frame parent, Image image)
   {
      super(parent);
      splashImage = image;

      // wait until the image is loaded, so the window gets its size
      MediaTracker mt = new MediaTracker(this);
      mt.addImage(splashImage, 0);
      try
      {
         mt.waitForID(0);
      }
      catch (InterruptedException ie)
      {
      }

      setSize(splashImage.getWidth(this), splashImage.getHeight(this));
      GUIUtils.centerOnScreen(this);
   }

   public void update(Graphics g)
   {
      paint(g);
   }

   public void paint(Graphics g)
   {
      g.drawImage(splashImage, 0, 0, this);
   }

   /**
      Shows the image in a splash window and returns the invisible frame that owns it;
      disposing that frame closes the splash.
      @param image the splash image
   */
   public static Frame splash(Image image)
   {
      Frame f = new Frame();
      SplashWindow w = new SplashWindow(f, image);
      w.setVisible(true);
      return f;
   }
}
