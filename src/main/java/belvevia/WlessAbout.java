/*
 * A modal About dialog that shows an image and, when the POWERED property is exactly "YES", a
 * version line below it. The image path comes from the ABOUT property and is resolved as a
 * resource of the main frame class. Pressing Escape or closing the window both reach cancel, which
 * disposes the dialog.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class WlessAbout extends JDialog implements ActionListener
{
    JPanel panel1 = new JPanel();
    ImageIcon image1 = new ImageIcon();
    JLabel main_imageLabel = new JLabel();
    JLabel jLabelCopyRight = new JLabel();

    public WlessAbout(Frame parent)
    {
        // The true argument makes the dialog modal.
        super(parent, true);
        
        // This enables window events so that processWindowEvent sees the close request.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            // If setup throws, the error is printed and the dialog keeps whatever was built before
            // the failure.
            e.printStackTrace();
        }
    }

   private void initComponents() throws Exception
   {
       KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
       
       // add proper key stroke for ESC button
       Action escapeAction = new AbstractAction()
       {
           public void actionPerformed(ActionEvent e)
           {
               cancel();
           }
       };
       
       getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
       getRootPane().getActionMap().put("ESCAPE", escapeAction);
       
       // The image path is resolved through getResource on BelveVia_MainFrame. That class is
       // looked up once and cached in mainFrameClass.
       image1 = new ImageIcon((mainFrameClass == null ? (mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource(IkarusStaticConf.Prop.getProperty("ABOUT")));
       main_imageLabel.setIcon(image1);
       
       setTitle("About");
       
       panel1.setLayout(null);
       panel1.setBackground(Color.lightGray);
       panel1.setPreferredSize(new Dimension(490, 320));
       
       jLabelCopyRight.setBackground(Color.white);
       
       // Only exactly "YES" sets the text. Any other value, or a missing one, leaves the label
       // empty.
       if ("YES".equals(IkarusStaticConf.Prop.getProperty("POWERED")))
       {
           // The version is read from Vend rather than Prop. If VERSION is absent, the text reads
           // "Version null".
           jLabelCopyRight.setText("Version " + IkarusStaticConf.Vend.getProperty("VERSION") + ", Powered by Examplecorp");
       }
       
       // The image fills the centre and the version line sits at the bottom of the BorderLayout.
       getContentPane().add(main_imageLabel, BorderLayout.CENTER);
       getContentPane().add(jLabelCopyRight, BorderLayout.SOUTH);
       
       setResizable(false);
   }

    @Override
    protected void processWindowEvent(WindowEvent e)
    {
        if(e.getID()==WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        
        super.processWindowEvent(e);
    }

    void cancel()
    {
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
    }

    /**
     * Holds the BelveVia_MainFrame class after its first lookup in initComponents.
     */
    static Class mainFrameClass;
    
    // loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class surfaces as an unchecked NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
