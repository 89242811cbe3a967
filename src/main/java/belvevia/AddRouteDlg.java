/*
 * A modal Swing dialog for entering a routing table entry: a destination, a subnet, a gateway and
 * a preferred source, each typed as four octet fields, plus a free-text distance and an interface
 * chosen from a combo box. Each octet field accepts at most three characters, selects its text on
 * focus, and passes key events to an Add_Route_FocusManager, which calls
 * jFocusEvent_actionPerformed to move focus along a fixed chain of fields. FillEntry validates the
 * octets and writes them into a RoutingTableEntry, returning 1 or 0, and RestoreFields copies an
 * entry back into the fields. The constructor leaves the interface list empty, so ResetEntries
 * must run before the combo has items or RestoreFields can select one. Escape, the window close
 * box and actionPerformed all dispose the dialog.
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Implements ActionListener only to close itself: any action event delivered to actionPerformed
 * disposes the dialog.
 */
public class AddRouteDlg extends JDialog implements ActionListener {
  ImageIcon image1 = new ImageIcon();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton jButtonSubmitNewRoute = new JButton();
  JLabel jLabelDestination = new JLabel();
  /**
   * The sixteen octet fields stay null until initComponents creates them, each with a
   * three-character IPLimitedDocument.
   */
  JTextField jTextFieldIP1;
  JTextField jTextFieldIP2;
  JTextField jTextFieldIP4;
  JTextField jTextFieldIP3;
  JLabel jLabelStationIface = new JLabel();
  /**
   * Empty after construction; ResetEntries fills it with the interface names of the current
   * device.
   */
  JComboBox jComboRTIface = new JComboBox();
  JLabel jLabelSubnet = new JLabel();
  JTextField jTextFieldSub2;
  JTextField jTextFieldSub3;
  JTextField jTextFieldSub1;
  JTextField jTextFieldSub4;
  JTextField jTextFieldDefGW2;
  JTextField jTextFieldPrefSrc4;
  JTextField jTextFieldPrefSrc1;
  JLabel jLabelPreferredSrc = new JLabel();
  JTextField jTextFieldDefGW3;
  JLabel jLabelDefGat = new JLabel();
  JTextField jTextFieldDefGW1;
  JTextField jTextFieldDefGW4;
  JTextField jTextFieldPrefSrc3;
  JTextField jTextFieldPrefSrc2;  
  JLabel jLabelDistance = new JLabel();
  /**
   * Uses the default document, so unlike the octet fields it has no length limit and no key or
   * focus listener; FillEntry copies its text unchecked.
   */
  JTextField jTextFieldDistance = new JTextField();


  /**
   * Passing true makes the dialog modal to its parent frame.
   */
  public AddRouteDlg(Frame parent) 
  {
    super(parent, true);
    // Window events must be enabled for processWindowEvent to receive WINDOW_CLOSING and route it
    // to cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try 
    {
      // If setup throws, the error is logged and mailed and the dialog is still constructed,
      // possibly with some fields still null.
      initComponents();
    } 
    catch(Exception e) 
    {
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   *Component initialization.
   */
  private void initComponents() throws Exception 
  {
    // Escape is bound through the root pane rather than on each field, so it closes the dialog
    // whichever component has focus.
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        cancel();
      }
    };

    // WHEN_IN_FOCUSED_WINDOW makes the binding fire while focus is anywhere inside this dialog,
    // not only on the root pane.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", escapeAction);
    
    // Every octet field gets its own IPLimitedDocument(3); the document must be set here, before
    // any text, because setText and typing both go through it and are cut at three characters.
    jTextFieldSub1 = new JTextField();
    jTextFieldSub1.setDocument(new IPLimitedDocument(3));
    jTextFieldSub2 = new JTextField();
    jTextFieldSub2.setDocument(new IPLimitedDocument(3));
    jTextFieldSub3 = new JTextField();
    jTextFieldSub3.setDocument(new IPLimitedDocument(3));
    jTextFieldSub4 = new JTextField();
    jTextFieldSub4.setDocument(new IPLimitedDocument(3));
    jTextFieldDefGW1 = new JTextField();
    jTextFieldDefGW1.setDocument(new IPLimitedDocument(3));
    jTextFieldDefGW2 = new JTextField();
    jTextFieldDefGW2.setDocument(new IPLimitedDocument(3));
    jTextFieldDefGW3 = new JTextField();
    jTextFieldDefGW3.setDocument(new IPLimitedDocument(3));
    jTextFieldDefGW4 = new JTextField();
    jTextFieldDefGW4.setDocument(new IPLimitedDocument(3));
    jTextFieldPrefSrc1 = new JTextField();
    jTextFieldPrefSrc1.setDocument(new IPLimitedDocument(3));
    jTextFieldPrefSrc2 = new JTextField();
    jTextFieldPrefSrc2.setDocument(new IPLimitedDocument(3));
    jTextFieldPrefSrc3 = new JTextField();
    jTextFieldPrefSrc3.setDocument(new IPLimitedDocument(3));
    jTextFieldPrefSrc4 = new JTextField();
    jTextFieldPrefSrc4.setDocument(new IPLimitedDocument(3));
    jTextFieldIP1 = new JTextField();
    jTextFieldIP1.setDocument(new IPLimitedDocument(3));
    jTextFieldIP2 = new JTextField();
    jTextFieldIP2.setDocument(new IPLimitedDocument(3));
    jTextFieldIP4 = new JTextField();
    jTextFieldIP4.setDocument(new IPLimitedDocument(3));
    jTextFieldIP3 = new JTextField();
    jTextFieldIP3.setDocument(new IPLimitedDocument(3));
    // Every octet field is wired the same way: the key listener drives the auto-advance in
    // jFocusEvent_actionPerformed, and the focus listener selects characters 0 to 3 so the next
    // keystroke replaces the whole octet instead of being rejected by the three-character limit.
    jTextFieldSub1.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldSub1.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        // The selection end is clamped to the text length, so a field holding "7" gets its single
        // character selected.
        jTextFieldSub1.setSelectionStart(0);
        jTextFieldSub1.setSelectionEnd(3);
      }
    });
    jTextFieldSub2.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldSub2.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldSub2.setSelectionStart(0);
        jTextFieldSub2.setSelectionEnd(3);
      }
    });
    jTextFieldSub3.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldSub3.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldSub3.setSelectionStart(0);
        jTextFieldSub3.setSelectionEnd(3);
      }
    });
    jTextFieldSub4.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldSub4.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldSub4.setSelectionStart(0);
        jTextFieldSub4.setSelectionEnd(3);
      }
    });
    jTextFieldIP1.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldIP1.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldIP1.setSelectionStart(0);
        jTextFieldIP1.setSelectionEnd(3);
      }
    });
    jTextFieldIP2.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldIP2.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldIP2.setSelectionStart(0);
        jTextFieldIP2.setSelectionEnd(3);
      }
    });
    jTextFieldIP3.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldIP3.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldIP3.setSelectionStart(0);
        jTextFieldIP3.setSelectionEnd(3);
      }
    });
    jTextFieldIP4.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldIP4.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldIP4.setSelectionStart(0);
        jTextFieldIP4.setSelectionEnd(3);
      }
    });
    jTextFieldPrefSrc1.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldPrefSrc1.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldPrefSrc1.setSelectionStart(0);
        jTextFieldPrefSrc1.setSelectionEnd(3);
      }
    });
    jTextFieldPrefSrc2.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldPrefSrc2.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldPrefSrc2.setSelectionStart(0);
        jTextFieldPrefSrc2.setSelectionEnd(3);
      }
    });
    jTextFieldPrefSrc3.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldPrefSrc3.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldPrefSrc3.setSelectionStart(0);
        jTextFieldPrefSrc3.setSelectionEnd(3);
      }
    });
    jTextFieldPrefSrc4.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldPrefSrc4.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldPrefSrc4.setSelectionStart(0);
        jTextFieldPrefSrc4.setSelectionEnd(3);
      }
    });
    jTextFieldDefGW1.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldDefGW1.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldDefGW1.setSelectionStart(0);
        jTextFieldDefGW1.setSelectionEnd(3);
      }
    });
    jTextFieldDefGW2.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldDefGW2.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldDefGW2.setSelectionStart(0);
        jTextFieldDefGW2.setSelectionEnd(3);
      }
    });
    jTextFieldDefGW3.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldDefGW3.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldDefGW3.setSelectionStart(0);
        jTextFieldDefGW3.setSelectionEnd(3);
      }
    });
    jTextFieldDefGW4.addKeyListener(new Add_Route_FocusManager(this));
    jTextFieldDefGW4.addFocusListener(new FocusListener() 
    {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) 
      {
        jTextFieldDefGW4.setSelectionStart(0);
        jTextFieldDefGW4.setSelectionEnd(3);
      }
    });
  
    // The image is looked up relative to the package of BelveVia_MainFrame, not of this class.
    image1 = new ImageIcon(belvevia.BelveVia_MainFrame.class.getResource("about.png"));
    // The panel uses absolute positions, so the dialog is kept at a fixed size rather than
    // resizing around them.
    this.setResizable(false);    
    this.setTitle("Insert New Route");
    getContentPane().setLayout(borderLayout2);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setDoubleBuffered(true);
    // With a null layout the panel cannot compute a size from its children, so 300x180 is set to
    // reserve room for the fixed bounds below.
    jPanel1.setMinimumSize(new Dimension(300, 180));
    jPanel1.setPreferredSize(new Dimension(300, 180));
    // All bounds below are absolute; each octet row places four 25-pixel fields at x 134, 163, 192
    // and 221, a 29-pixel step, on rows at y 7, 27, 48 and 68.
    jPanel1.setLayout(null);
    jButtonSubmitNewRoute.setBounds(new Rectangle(10, 150, 73, 25));
    jButtonSubmitNewRoute.setText("Submit");
    jLabelDestination.setBounds(new Rectangle(9, 11, 73, 15));
    jLabelDestination.setEnabled(true);
    jLabelDestination.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelDestination.setForeground(Color.black);
    jLabelDestination.setText("Destination:");
    jTextFieldIP1.setBorder(BorderFactory.createLineBorder(Color.black));
    // Destination row: y 7, first octet at x 134; the other three follow at 163, 192 and 221.
    jTextFieldIP1.setBounds(new Rectangle(134, 7, 25, 19));
    jTextFieldIP2.setBounds(new Rectangle(163, 7, 25, 19));
    jTextFieldIP2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldIP4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldIP4.setBounds(new Rectangle(221, 7, 25, 19));
    jTextFieldIP3.setBounds(new Rectangle(192, 7, 25, 19));
    jTextFieldIP3.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabelStationIface.setBounds(new Rectangle(7, 110, 104, 15));
    jLabelStationIface.setText("Interface:");
    jLabelStationIface.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelStationIface.setForeground(Color.black);
    jComboRTIface.setBorder(null);
    // Sits in the interface row at y 111, below the distance field at y 88 and above the Submit
    // button at y 150.
    jComboRTIface.setBounds(new Rectangle(134, 111, 66, 17));
    jLabelSubnet.setText("Subnet:");
    jLabelSubnet.setForeground(Color.blue);
    jLabelSubnet.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelSubnet.setEnabled(true);
    jLabelSubnet.setBounds(new Rectangle(8, 30, 73, 15));
    jLabelSubnet.setForeground(Color.black);
    jTextFieldSub2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSub2.setBounds(new Rectangle(163, 27, 25, 19));
    jTextFieldSub3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSub3.setBounds(new Rectangle(192, 27, 25, 19));
    jTextFieldSub1.setBounds(new Rectangle(134, 27, 25, 19));
    jTextFieldSub1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSub4.setBounds(new Rectangle(221, 27, 25, 19));
    jTextFieldSub4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldDefGW2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldDefGW2.setBounds(new Rectangle(163, 48, 25, 19));
    jTextFieldPrefSrc4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldPrefSrc4.setBounds(new Rectangle(221, 68, 25, 19));
    jTextFieldPrefSrc1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldPrefSrc1.setBounds(new Rectangle(134, 68, 25, 19));
    jLabelPreferredSrc.setForeground(Color.black);
    jLabelPreferredSrc.setBounds(new Rectangle(8, 67, 108, 15));
    jLabelPreferredSrc.setEnabled(true);
    jLabelPreferredSrc.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelPreferredSrc.setForeground(Color.black);
    jLabelPreferredSrc.setText("Preferred Source:");
    jTextFieldDefGW3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldDefGW3.setBounds(new Rectangle(192, 48, 25, 19));
    jLabelDefGat.setText("Default Gateway:");
    jLabelDefGat.setForeground(Color.black);
    jLabelDefGat.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelDefGat.setEnabled(true);
    jLabelDefGat.setBounds(new Rectangle(8, 48, 101, 15));
    jTextFieldDefGW1.setBounds(new Rectangle(134, 48, 25, 19));
    jTextFieldDefGW1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldDefGW4.setBounds(new Rectangle(221, 48, 25, 19));
    jTextFieldDefGW4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldPrefSrc3.setBounds(new Rectangle(192, 68, 25, 19));
    jTextFieldPrefSrc3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldPrefSrc2.setBounds(new Rectangle(163, 68, 25, 19));
    jTextFieldPrefSrc2.setBorder(BorderFactory.createLineBorder(Color.black));
    
    jLabelDistance.setText("Distance:");
    jLabelDistance.setForeground(Color.black);
    jLabelDistance.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelDistance.setEnabled(true);
    jLabelDistance.setBounds(new Rectangle(8, 88, 108, 15));
    jLabelDistance.setForeground(Color.black);
    jTextFieldDistance.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldDistance.setText("");
    // The distance field is one pixel taller than the octet fields and takes the same left edge, x
    // 134.
    jTextFieldDistance.setBounds(new Rectangle(134, 88, 25, 20));
    
    jPanel1.add(jTextFieldIP1, null);
    jPanel1.add(jTextFieldIP2, null);
    jPanel1.add(jTextFieldIP4, null);
    jPanel1.add(jTextFieldIP3, null);
    jPanel1.add(jLabelDestination, null);
    // The panel is the only child of the content pane, placed in the SOUTH region of its
    // BorderLayout.
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jLabelSubnet, null);
    jPanel1.add(jTextFieldSub2, null);
    jPanel1.add(jTextFieldSub3, null);
    jPanel1.add(jTextFieldSub1, null);
    jPanel1.add(jTextFieldSub4, null);
    jPanel1.add(jTextFieldDefGW1, null);
    jPanel1.add(jTextFieldDefGW2, null);
    jPanel1.add(jTextFieldDefGW3, null);
    jPanel1.add(jTextFieldDefGW4, null);
    jPanel1.add(jTextFieldPrefSrc4, null);
    jPanel1.add(jTextFieldPrefSrc3, null);
    jPanel1.add(jTextFieldPrefSrc2, null);
    jPanel1.add(jTextFieldPrefSrc1, null);
    jPanel1.add(jLabelDefGat, null);
    jPanel1.add(jLabelPreferredSrc, null);
    jPanel1.add(jButtonSubmitNewRoute, null);
    jPanel1.add(jComboRTIface, null);
    jPanel1.add(jLabelDistance, null);
    jPanel1.add(jTextFieldDistance, null);
    jPanel1.add(jLabelStationIface, null);
    
  }

  /**
   *Overridden so the dialog closes on System Close.
   *@param e Window event.
   */
  protected void processWindowEvent(WindowEvent e) 
  {
    // Only WINDOW_CLOSING is intercepted; every other window event goes straight to the
    // superclass.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) 
    {
      cancel();
    }
    // The superclass still handles the closing event after cancel, so registered window listeners
    // are notified as well.
    super.processWindowEvent(e);
  }

  /**
   *Close the dialog.
   */
  void cancel() 
  {
    // Disposing a modal dialog also returns control to the code that made it visible.
    dispose();
  }

  /**
   *Close the dialog on a button event.
   *@param e Action event.
   */
  public void actionPerformed(ActionEvent e) 
  {
    // Every action event closes the dialog, whatever its source or command.
    cancel();
  }
  
  /**
   * Moves focus along the chain IP1-IP4, Sub1-Sub4, DefGW1-DefGW4, PrefSrc1-PrefSrc4 and then the
   * distance field, and selects the whole text of the field it moves to. A field advances when Tab
   * is pressed, or when it holds three characters and its selection does not start at 0; just
   * after focus the text is selected from 0, so a full octet does not skip on at once. Only the
   * first focused field in the else-if chain acts on each event.
   */
  void jFocusEvent_actionPerformed(KeyEvent e)
  {
    // As for the other fields, a full first octet moves focus on only when its text is not
    // selected from the start.
    if(jTextFieldIP1.hasFocus() && 
       (jTextFieldIP1.getText().length() == 3 
        && jTextFieldIP1.getSelectionStart() != 0
        || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      // Focus is requested first and the text selected afterwards, so the next digit replaces the
      // old octet rather than being rejected by the three-character limit.
      jTextFieldIP2.requestFocus();
      jTextFieldIP2.setSelectionStart(0);
      jTextFieldIP2.setSelectionEnd(3);
    }
    else if(jTextFieldIP2.hasFocus()
            && (jTextFieldIP2.getText().length() == 3
                && jTextFieldIP2.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldIP3.requestFocus();
      jTextFieldIP3.setSelectionStart(0);
      jTextFieldIP3.setSelectionEnd(3);
    }
    
    else if(jTextFieldIP3.hasFocus()
            && (jTextFieldIP3.getText().length() == 3
                && jTextFieldIP3.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldIP4.requestFocus();
      jTextFieldIP4.setSelectionStart(0);
      jTextFieldIP4.setSelectionEnd(3);
    }
    else if(jTextFieldIP4.hasFocus()
            && (jTextFieldIP4.getText().length() == 3
                && jTextFieldIP4.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      // The last destination octet leads to the first subnet octet, so the chain crosses rows
      // without a separate key.
      jTextFieldSub1.requestFocus();
      jTextFieldSub1.setSelectionStart(0);
      jTextFieldSub1.setSelectionEnd(3);
    }
    else if(jTextFieldSub1.hasFocus()
            && (jTextFieldSub1.getText().length() == 3
                && jTextFieldSub1.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldSub2.requestFocus();
      jTextFieldSub2.setSelectionStart(0);
      jTextFieldSub2.setSelectionEnd(3);
    }
    else if(jTextFieldSub2.hasFocus()
            && (jTextFieldSub2.getText().length() == 3
                && jTextFieldSub2.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldSub3.requestFocus();
      jTextFieldSub3.setSelectionStart(0);
      jTextFieldSub3.setSelectionEnd(3);
    }
    else if(jTextFieldSub3.hasFocus()
            && (jTextFieldSub3.getText().length() == 3
                && jTextFieldSub3.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldSub4.requestFocus();
      jTextFieldSub4.setSelectionStart(0);
      jTextFieldSub4.setSelectionEnd(3);
    }
    else if(jTextFieldSub4.hasFocus()
            && (jTextFieldSub4.getText().length() == 3
                && jTextFieldSub4.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      // The last subnet octet continues to the first gateway octet.
      jTextFieldDefGW1.requestFocus();
      jTextFieldDefGW1.setSelectionStart(0);
      jTextFieldDefGW1.setSelectionEnd(3);
    }
    else if(jTextFieldDefGW1.hasFocus()
            && (jTextFieldDefGW1.getText().length() == 3
                && jTextFieldDefGW1.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldDefGW2.requestFocus();
      jTextFieldDefGW2.setSelectionStart(0);
      jTextFieldDefGW2.setSelectionEnd(3);
    }
    else if(jTextFieldDefGW2.hasFocus()
            && (jTextFieldDefGW2.getText().length() == 3
                && jTextFieldDefGW2.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldDefGW3.requestFocus();
      jTextFieldDefGW3.setSelectionStart(0);
      jTextFieldDefGW3.setSelectionEnd(3);
    }
    else if(jTextFieldDefGW3.hasFocus()
            && (jTextFieldDefGW3.getText().length() == 3
                && jTextFieldDefGW3.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldDefGW4.requestFocus();
      jTextFieldDefGW4.setSelectionStart(0);
      jTextFieldDefGW4.setSelectionEnd(3);
    }
    else if(jTextFieldDefGW4.hasFocus()
            && (jTextFieldDefGW4.getText().length() == 3
                && jTextFieldDefGW4.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      // The last gateway octet continues to the first preferred-source octet.
      jTextFieldPrefSrc1.requestFocus();
      jTextFieldPrefSrc1.setSelectionStart(0);
      jTextFieldPrefSrc1.setSelectionEnd(3);
    }
    else if(jTextFieldPrefSrc1.hasFocus()
            && (jTextFieldPrefSrc1.getText().length() == 3
                && jTextFieldPrefSrc1.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldPrefSrc2.requestFocus();
      jTextFieldPrefSrc2.setSelectionStart(0);
      jTextFieldPrefSrc2.setSelectionEnd(3);
    }
    else if(jTextFieldPrefSrc2.hasFocus()
            && (jTextFieldPrefSrc2.getText().length() == 3
                && jTextFieldPrefSrc2.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldPrefSrc3.requestFocus();
      jTextFieldPrefSrc3.setSelectionStart(0);
      jTextFieldPrefSrc3.setSelectionEnd(3);
    }
    else if(jTextFieldPrefSrc3.hasFocus()
            && (jTextFieldPrefSrc3.getText().length() == 3
                && jTextFieldPrefSrc3.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      jTextFieldPrefSrc4.requestFocus();
      jTextFieldPrefSrc4.setSelectionStart(0);
      jTextFieldPrefSrc4.setSelectionEnd(3);
    }
    else if(jTextFieldPrefSrc4.hasFocus()
            && (jTextFieldPrefSrc4.getText().length() == 3
                && jTextFieldPrefSrc4.getSelectionStart() != 0
                || e.getKeyCode() == KeyEvent.VK_TAB))
    {
      // The chain ends at the distance field; its text is not selected, and because that field has
      // no key listener, focus moves no further from here.
      jTextFieldDistance.requestFocus();
    }
  }
  
  /**
   * Validates the sixteen octets group by group (destination, subnet, gateway, preferred source)
   * and writes each into NewEntry as a dotted string and an int array. It returns 0 at the first
   * failure and colours that group's label red. Fields filled before the failure stay in NewEntry,
   * so a partial string such as "10.0." can remain. It returns 1 only when every octet passes,
   * after copying distance and interface unchecked.
   */
  int FillEntry(RoutingTableEntry NewEntry){
    try
    {
      Integer IntTemp = new Integer(0);
      // All four labels are reset to black first, so a red mark from an earlier failed attempt
      // clears once its group passes.
      jLabelDestination.setForeground(Color.black);
      jLabelDefGat.setForeground(Color.black);
      jLabelPreferredSrc.setForeground(Color.black);
      jLabelSubnet.setForeground(Color.black);
      
      // matches("") is true only for empty text, so a blank octet fails here before parseInt is
      // reached.
      if(jTextFieldIP1.getText().matches(""))
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      // The dotted string starts from the raw text of the first octet; the later octets are
      // appended as typed, so "010" stays "010" in DestIP while DestIP_int holds 10.
      NewEntry.DestIP = jTextFieldIP1.getText();
      try
      {
        // The document caps the text at three characters, so parseInt sees at most three;
        // non-digits such as "1a" throw NumberFormatException and count as a failure.
        NewEntry.DestIP_int[0] = Integer.parseInt(jTextFieldIP1.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      // Catches values that parse but fall outside 0 to 255: "-12" gives -12 and "999" gives 999,
      // and both fail.
      if(NewEntry.DestIP_int[0] > 255 || NewEntry.DestIP_int[0] < 0){
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      jLabelDestination.setForeground(Color.black);
      // The dot follows each accepted octet except the fourth.
      NewEntry.DestIP = NewEntry.DestIP.concat(".");
      
      if(jTextFieldIP2.getText().matches(""))
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.DestIP_int[1] = Integer.parseInt(jTextFieldIP2.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestIP_int[1] > 255 || NewEntry.DestIP_int[1] < 0){
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      jLabelDestination.setForeground(Color.black);
      NewEntry.DestIP = NewEntry.DestIP.concat(jTextFieldIP2.getText());
      NewEntry.DestIP = NewEntry.DestIP.concat(".");
      
      if(jTextFieldIP3.getText().matches(""))
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.DestIP_int[2] = Integer.parseInt(jTextFieldIP3.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestIP_int[2] > 255 || NewEntry.DestIP_int[2] < 0){
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      jLabelDestination.setForeground(Color.black);
      NewEntry.DestIP = NewEntry.DestIP.concat(jTextFieldIP3.getText());
      NewEntry.DestIP = NewEntry.DestIP.concat(".");
      
      if(jTextFieldIP4.getText().matches(""))
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      
      try
      {
        NewEntry.DestIP_int[3] = Integer.parseInt(jTextFieldIP4.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDestination.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestIP_int[3] > 255 || NewEntry.DestIP_int[3] < 0){
        jLabelDestination.setForeground(Color.red);
        return 0;
      }
      jLabelDestination.setForeground(Color.black);
      NewEntry.DestIP = NewEntry.DestIP.concat(jTextFieldIP4.getText());
      
      //SUBNET
      if(jTextFieldSub1.getText().matches(""))
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      // As with DestIP, the first octet's raw text starts the dotted string.
      NewEntry.DestSubnet = jTextFieldSub1.getText();
      try
      {
        NewEntry.DestSubnet_int[0] = Integer.parseInt(jTextFieldSub1.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      if(NewEntry.DestSubnet_int[0] > 255 || NewEntry.DestSubnet_int[0] < 0){
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      jLabelSubnet.setForeground(Color.black);
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(".");
      
      if(jTextFieldSub2.getText().matches(""))
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.DestSubnet_int[1] = Integer.parseInt(jTextFieldSub2.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestSubnet_int[1] > 255 || NewEntry.DestSubnet_int[1] < 0){
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      jLabelSubnet.setForeground(Color.black);
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(jTextFieldSub2.getText());
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(".");
      
      if(jTextFieldSub3.getText().matches(""))
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.DestSubnet_int[2] = Integer.parseInt(jTextFieldSub3.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestSubnet_int[2] > 255 || NewEntry.DestSubnet_int[2] < 0){
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      jLabelSubnet.setForeground(Color.black);
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(jTextFieldSub3.getText());
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(".");
      
      if(jTextFieldSub4.getText().matches(""))
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.DestSubnet_int[3] = Integer.parseInt(jTextFieldSub4.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.DestSubnet_int[3] > 255 || NewEntry.DestSubnet_int[3] < 0){
        jLabelSubnet.setForeground(Color.red);
        return 0;
      }
      jLabelSubnet.setForeground(Color.black);
      NewEntry.DestSubnet = NewEntry.DestSubnet.concat(jTextFieldSub4.getText());
      //END SUBNET
      
      //GATEWAY
      if(jTextFieldDefGW1.getText().matches(""))
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      NewEntry.GateWay = jTextFieldDefGW1.getText();
      try
      {
        NewEntry.GateWay_int[0] = Integer.parseInt(jTextFieldDefGW1.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      if(NewEntry.GateWay_int[0] > 255 || NewEntry.GateWay_int[0] < 0){
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      jLabelDefGat.setForeground(Color.black);
      NewEntry.GateWay = NewEntry.GateWay.concat(".");
      
      if(jTextFieldDefGW2.getText().matches(""))
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.GateWay_int[1] = Integer.parseInt(jTextFieldDefGW2.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.GateWay_int[1] > 255 || NewEntry.GateWay_int[1] < 0){
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      jLabelDefGat.setForeground(Color.black);
      NewEntry.GateWay = NewEntry.GateWay.concat(jTextFieldDefGW2.getText());
      NewEntry.GateWay = NewEntry.GateWay.concat(".");
      
      if(jTextFieldDefGW3.getText().matches(""))
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.GateWay_int[2] = Integer.parseInt(jTextFieldDefGW3.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.GateWay_int[2] > 255 || NewEntry.GateWay_int[2] < 0){
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      jLabelDefGat.setForeground(Color.black);
      NewEntry.GateWay = NewEntry.GateWay.concat(jTextFieldDefGW3.getText());
      NewEntry.GateWay = NewEntry.GateWay.concat(".");
      
      if(jTextFieldDefGW4.getText().matches(""))
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.GateWay_int[3] = Integer.parseInt(jTextFieldDefGW4.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.GateWay_int[3] > 255 || NewEntry.GateWay_int[3] < 0){
        jLabelDefGat.setForeground(Color.red);
        return 0;
      }
      jLabelDefGat.setForeground(Color.black);
      NewEntry.GateWay = NewEntry.GateWay.concat(jTextFieldDefGW4.getText());
      //END GATEWAY
      
      //PREFERRED SOURCE
      if(jTextFieldPrefSrc1.getText().matches(""))
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      NewEntry.PreferredSrc = jTextFieldPrefSrc1.getText();
      try
      {
        NewEntry.PreferredSrc_int[0] = Integer.parseInt(jTextFieldPrefSrc1.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      if(NewEntry.PreferredSrc_int[0] > 255 || NewEntry.PreferredSrc_int[0] < 0){
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      jLabelPreferredSrc.setForeground(Color.black);
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(".");
      
      if(jTextFieldPrefSrc2.getText().matches(""))
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.PreferredSrc_int[1] = Integer.parseInt(jTextFieldPrefSrc2.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.PreferredSrc_int[1] > 255 || NewEntry.PreferredSrc_int[1] < 0){
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      jLabelPreferredSrc.setForeground(Color.black);
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(jTextFieldPrefSrc2.getText());
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(".");
      
      if(jTextFieldPrefSrc3.getText().matches(""))
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      try
      {
        NewEntry.PreferredSrc_int[2] = Integer.parseInt(jTextFieldPrefSrc3.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.PreferredSrc_int[2] > 255 || NewEntry.PreferredSrc_int[2] < 0){
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      jLabelPreferredSrc.setForeground(Color.black);
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(jTextFieldPrefSrc3.getText());
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(".");
      
      if(jTextFieldPrefSrc4.getText().matches(""))
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;               
      }
      try
      {
        NewEntry.PreferredSrc_int[3] = Integer.parseInt(jTextFieldPrefSrc4.getText());
      }
      catch(NumberFormatException nfe)
      {
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }

      if(NewEntry.PreferredSrc_int[3] > 255 || NewEntry.PreferredSrc_int[3] < 0){
        jLabelPreferredSrc.setForeground(Color.red);
        return 0;
      }
      jLabelPreferredSrc.setForeground(Color.black);
      NewEntry.PreferredSrc = NewEntry.PreferredSrc.concat(jTextFieldPrefSrc4.getText());
      //END PREFFERED SOURCE    

      //distance
      NewEntry.Distance = jTextFieldDistance.getText();
      //END DISTANCE

      NewEntry.Interface = (String)jComboRTIface.getSelectedItem();
    }
    catch(Exception e) {WlessLogger.LogAndMail(e); return 0;}
    
    // Reached only if all sixteen octets passed. Distance was copied as typed, possibly empty, and
    // Interface is null when the combo has no items. Any other exception, such as a null NewEntry,
    // is logged and mailed and yields 0.
    return 1;
  }
  
  /**
   * Fills the dialog from an existing entry: the int arrays become octet text, the combo item
   * whose name matches RTE.Interface is selected, and the distance text is copied. The combo must
   * already be filled by ResetEntries for the match to find anything. An exception is logged and
   * mailed, and fields set before it keep their new values.
   */
  void RestoreFields(RoutingTableEntry RTE){
    try
    {
      // setText goes through the three-character document, so a value longer than three
      // characters, such as -100, is rejected and leaves the field empty.
      jTextFieldIP1.setText(new Integer(RTE.DestIP_int[0]).toString());
      jTextFieldIP2.setText(new Integer(RTE.DestIP_int[1]).toString());
      jTextFieldIP3.setText(new Integer(RTE.DestIP_int[2]).toString());
      jTextFieldIP4.setText(new Integer(RTE.DestIP_int[3]).toString());

      jTextFieldSub1.setText(new Integer(RTE.DestSubnet_int[0]).toString());
      jTextFieldSub2.setText(new Integer(RTE.DestSubnet_int[1]).toString());
      jTextFieldSub3.setText(new Integer(RTE.DestSubnet_int[2]).toString());
      jTextFieldSub4.setText(new Integer(RTE.DestSubnet_int[3]).toString());
      
      jTextFieldDefGW1.setText(new Integer(RTE.GateWay_int[0]).toString());
      jTextFieldDefGW2.setText(new Integer(RTE.GateWay_int[1]).toString());
      jTextFieldDefGW3.setText(new Integer(RTE.GateWay_int[2]).toString());
      jTextFieldDefGW4.setText(new Integer(RTE.GateWay_int[3]).toString());
      
      jTextFieldPrefSrc1.setText(new Integer(RTE.PreferredSrc_int[0]).toString());
      jTextFieldPrefSrc2.setText(new Integer(RTE.PreferredSrc_int[1]).toString());
      jTextFieldPrefSrc3.setText(new Integer(RTE.PreferredSrc_int[2]).toString());
      jTextFieldPrefSrc4.setText(new Integer(RTE.PreferredSrc_int[3]).toString());

      // String.matches treats RTE.Interface as a regular expression over the whole item name; the
      // first match is selected, and if none matches the current selection is left as it was.
      for(int x=0;x<jComboRTIface.getItemCount();x++){
        if(((String)jComboRTIface.getItemAt(x)).matches(RTE.Interface)){
          jComboRTIface.setSelectedIndex(x);
          break;
        }
      }
      
      // Distance is restored as stored text, with no length limit on this field.
      jTextFieldDistance.setText(RTE.Distance);  
    }
    catch(Exception e) { WlessLogger.LogAndMail(e); }
  }

  /**
   * Sets every octet and the distance to "0", then replaces the interface list with the names from
   * the device at AP_TabbedPane.localdevID. A failure is logged and mailed, leaving fields set
   * before it with their new values.
   */
  void ResetEntries()
  {
    try
    {
      // Each "0" is one character and passes the three-character document limit.
      jTextFieldIP1.setText("0");
      jTextFieldIP2.setText("0");
      jTextFieldIP3.setText("0");
      jTextFieldIP4.setText("0");
      jTextFieldSub1.setText("0");
      jTextFieldSub2.setText("0");
      jTextFieldSub3.setText("0");
      jTextFieldSub4.setText("0");
      jTextFieldDefGW1.setText("0");
      jTextFieldDefGW2.setText("0");
      jTextFieldDefGW3.setText("0");
      jTextFieldDefGW4.setText("0");
      jTextFieldPrefSrc1.setText("0");
      jTextFieldPrefSrc2.setText("0");
      jTextFieldPrefSrc3.setText("0");
      jTextFieldPrefSrc4.setText("0");
      // The guard is needed because setSelectedIndex(0) on an empty combo throws
      // IllegalArgumentException.
      if(jComboRTIface.getItemCount() > 0)
        jComboRTIface.setSelectedIndex(0);
      jTextFieldDistance.setText("0");

      NetSettings NetSets = new belvevia.NetSettings();
      // The device is picked by AP_TabbedPane.localdevID out of BelveVia_MainFrame.DevVector. A
      // bad index throws and is logged before removeAllItems runs, so the old list stays.
      NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

      // Items are cleared only after the device lookup succeeds. When the first new item is added,
      // the default combo model selects it, so the first interface ends up selected rather than
      // the index set above.
      if(jComboRTIface.getItemCount() > 0)
        jComboRTIface.removeAllItems();
      for(int i=0;i<NetSets.Ifaces.size();i++)
      {
         // Each Ifaces element is cast to NetIface and its IfaceName added in list order; a device
         // with no interfaces leaves the combo empty.
         jComboRTIface.addItem(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
      }
    }
    catch(Exception e) { WlessLogger.LogAndMail(e); }
  }

  /**
   * Converts a checked ClassNotFoundException into the unchecked NoClassDefFoundError, so callers
   * need no try block; the error keeps only the original message.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

    /**
     * A PlainDocument that rejects any insert which would make its text longer than limit; each
     * octet field uses one with a limit of 3.
     */
    class IPLimitedDocument extends PlainDocument {

      /**
       * Maximum number of characters the document may hold; changing it affects only later
       * inserts, not text already present.
       */
      private int limit;

      /**
       * Takes effect on the next insert; existing text longer than the new limit is not trimmed.
       */
      public void setLimit(int value) {
        limit = value;
      }

      public int getLimit() {
        return limit;
      }

      // optional JTextField reference
      private JTextField textField;

      /**
       * Builds a document with no associated text field.
       */
      public IPLimitedDocument(int argLimit) {
        limit = argLimit;
      }

      /**
       * Stores the field reference alongside the limit; insertString does not read it.
       */
      public IPLimitedDocument(int argLimit, JTextField argTextField) {
        this(argLimit);
        textField = argTextField;
      }

      /**
       * A replacement such as typing over a selection removes the selected text before this check
       * runs. So with "192" fully selected, typing "1" checks 0 + 1 <= 3 and passes, while with
       * nothing selected it checks 3 + 1 and is dropped. Pasting "1234" into an empty field fails
       * as a whole rather than being cut to "123".
       */
      public void insertString(int offset, String str,
                               AttributeSet attributes) throws BadLocationException {
          // An insert is accepted only when the text it yields stays within limit. A rejected
          // insert is dropped without any signal.
          if (str == null || getLength() + str.length() <= limit) {
          // A null str is passed on to the superclass, which leaves the text unchanged.
          super.insertString(offset, str, attributes);
        }
      }
    }
}
