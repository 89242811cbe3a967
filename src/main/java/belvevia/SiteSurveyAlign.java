/*
 * Shows a fixed-size modal dialog that tracks one access point's signal during alignment.
 * SetBSSvals fills the read-only BSSID, SSID and frequency fields. Each later UpdateAlignEntries
 * call drives the two progress bars from the survey entry whose MAC matches the MAC field, and
 * ClearEntries resets the bar captions. Escape, the window close box and actionPerformed all go
 * through cancel, which sets ALIGNED to false and PEND_EXIT to true before disposing, so the
 * public flags can be read after the dialog closes.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class SiteSurveyAlign extends JDialog implements ActionListener
{
    JPanel jPanelParent = new JPanel();
    JPanel jPanelMain = new JPanel();
    JButton jButtonQuit = new JButton();
    JProgressBar jProgressBarLink = new JProgressBar();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JLabel jLabelSelBSS = new JLabel();
    JTextField jTextFieldBSSID = new JTextField();
    JTextField jTextFieldBSSID1 = new JTextField();
    JLabel jLabelSelSSID = new JLabel();
    JLabel jLabelSelChannel = new JLabel();
    JTextField jTextFieldChannel = new JTextField();
    BorderLayout borderLayout1 = new BorderLayout();
    
    //generic flags 
    public boolean ALIGNED = false;
    /**
     * Only cancel assigns this flag, always to true, and nothing in this class sets it back to
     * false.
     */
    public boolean PEND_EXIT = false;
    /**
     * UpdateAlignEntries uses this as a regular expression, so an entry's whole MACADDR_S must
     * match it.
     */
    String MAC = new String(); 

    public SiteSurveyAlign(Frame parent)
    {

        // Passing true makes the dialog modal, so a setVisible(true) call blocks its caller until
        // cancel disposes the dialog.
        super(parent, true);
        // Enabling window events lets processWindowEvent see WINDOW_CLOSING even when no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);


        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            // A layout failure is only printed, so the dialog is still created, possibly with some
            // components missing.
            e.printStackTrace();
        }

    }

    private void initComponents() throws Exception
    {
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

        Action escapeAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }
        };


        // WHEN_IN_FOCUSED_WINDOW lets Escape reach cancel whichever child holds focus. The shared
        // "ESCAPE" key ties this input-map entry to the action-map entry below.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");

        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

        jProgressBarRSSI.setStringPainted(true);
        jProgressBarLink.setOrientation(SwingConstants.HORIZONTAL);
        jProgressBarLink.setStringPainted(true);
        setResizable(false);
        this.setTitle("Site Survey Align");
        this.getContentPane().setLayout(borderLayout1);
        jPanelParent.setBackground(Color.lightGray);
        jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelParent.setDoubleBuffered(true);
        jPanelParent.setMaximumSize(new Dimension(350, 150));
        jPanelParent.setMinimumSize(new Dimension(350, 150));
        jPanelParent.setPreferredSize(new Dimension(350, 150));
        // A null layout means every child is placed by the absolute setBounds rectangles below,
        // which is why the panel is pinned to 350 by 150 and resizing is turned off.
        jPanelParent.setLayout(null);
        jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelMain.setBounds(new Rectangle(15, 22, 323, 87));
        jPanelMain.setLayout(null);
        jButtonQuit.setBounds(new Rectangle(18, 111, 97, 25));
        jButtonQuit.setText("Quit");
        jProgressBarLink.setBounds(new Rectangle(201, 20, 111, 21));
        jProgressBarRSSI.setBounds(new Rectangle(200, 45, 111, 21));
        jProgressBarRSSI.setString("0%");
        jLabelSelBSS.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        jLabelSelBSS.setText("BSSID:");
        jLabelSelBSS.setBounds(new Rectangle(13, 18, 40, 15));
        jTextFieldBSSID.setEditable(false);
        jTextFieldBSSID.setText("");
        jTextFieldBSSID.setBounds(new Rectangle(77, 10, 115, 21));
        jTextFieldBSSID1.setBounds(new Rectangle(77, 35, 115, 21));
        jTextFieldBSSID1.setEditable(false);
        jTextFieldBSSID1.setText("");
        jLabelSelSSID.setBounds(new Rectangle(13, 43, 40, 15));
        jLabelSelSSID.setText("SSID:");
        jLabelSelSSID.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        jLabelSelChannel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        jLabelSelChannel.setText("Frequency:");
        jLabelSelChannel.setBounds(new Rectangle(13, 68, 62, 15));
        jTextFieldChannel.setEditable(false);
        jTextFieldChannel.setText("");
        jTextFieldChannel.setBounds(new Rectangle(77, 60, 60, 21));
        
        this.getContentPane().add(jPanelParent, BorderLayout.CENTER);
        jPanelParent.add(jPanelMain, null);
        jPanelParent.add(jButtonQuit, null);
        jPanelMain.add(jProgressBarLink, null);
        jPanelMain.add(jProgressBarRSSI, null);
        jPanelMain.add(jLabelSelBSS, null);
        jPanelMain.add(jLabelSelSSID, null);
        jPanelMain.add(jLabelSelChannel, null);
        jPanelMain.add(jTextFieldBSSID, null);
        jPanelMain.add(jTextFieldChannel, null);
        jPanelMain.add(jTextFieldBSSID1, null);
    }

    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }

        super.processWindowEvent(e);
    }


    /**
     * The flags are set before dispose, so they already hold their final values when a blocked
     * modal caller resumes.
     */
    void cancel()
    {
        ALIGNED = false;
        PEND_EXIT = true;
        this.dispose();
    }
    
    /**
     * Any action event delivered to this listener closes the dialog the same way Escape does.
     */
    public void actionPerformed(ActionEvent e)
    {
        cancel();
    }

    /**
     * The argument order differs from the field order: SSID goes to jTextFieldBSSID1, labelled
     * SSID, and BSSID goes to jTextFieldBSSID, labelled BSSID.
     */
    public void SetBSSvals(String SSID, String BSSID, String Freq)
    {
        this.jTextFieldBSSID.setText(BSSID);
        this.jTextFieldBSSID1.setText(SSID);
        this.jTextFieldChannel.setText(Freq);
    }
    
    /**
     * Only the bar captions are reset to unit placeholders; both bar values keep their last
     * positions.
     */
    public void ClearEntries()
    {
        try
        {
            
            this.jProgressBarRSSI.setString("dbm");
            this.jProgressBarLink.setString("%");
        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }
    
      /**
       * Scans the whole list, and each matching entry overwrites both bars. With several matches
       * the last one wins; with none, the bars keep their previous state.
       */
      public void UpdateAlignEntries(ArrayList SurveyEntries)
      {
          try
          {
              
              Integer qual = new Integer(0);

              for (int j = 0; j < SurveyEntries.size(); j++)
              {

                  SurveyEntry SE = (SurveyEntry) SurveyEntries.get(j);
                  qual = new Integer((int) SE.QualityPerCent);

                  if (SE.MACADDR_S.matches(MAC))
                  {
                      // Power is shown negated, and the RSSI bar is set to 100 minus it: Power 65
                      // gives the caption "-65 dbm" and value 35, so a stronger signal fills more
                      // of the bar. The default 0 to 100 model clamps any value outside that
                      // range.
                      this.jProgressBarRSSI.setString("-" + SE.Power + " dbm");
                      this.jProgressBarRSSI.setValue(100 - SE.Power);

                      // QualityPerCent is cast to int for both the bar position and its caption,
                      // so 72 gives value 72 and the caption "72 %".
                      this.jProgressBarLink.setValue((int) SE.QualityPerCent);
                      this.jProgressBarLink.setString((int) SE.QualityPerCent + " %");
                  }
                  
              }

          }
          catch (Exception e)
          {
              // Any failure, including a list element that is not a SurveyEntry, stops the scan
              // and is passed to WlessLogger.LogAndMail instead of propagating.
              WlessLogger.LogAndMail(e);
          }



    }
}
