/*
 * Builds a fixed-size Swing panel with three tabs. The trap configuration tab has a
 * registered-device list, a three-column trap table, and a text area for notification text with
 * two buttons. The mail server tab has labeled fields for server, user, password, addresses and
 * subject, plus a Submit button. The third tab is a traps view. All building happens once, in
 * initComponents, which the constructor calls. Every container except the tab pages uses a null
 * layout, so each child's place and size come only from its setBounds rectangle.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public  class EventManager extends JPanel {

    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanelTrapConfig = new JPanel();
    JPanel jPanelTrapsView = new JPanel();
    JPanel jPanel1 = new JPanel();
    JLabel jLabelRegisteredDevices = new JLabel();
    JTextArea jTextMailMessage = new JTextArea();
    JLabel jLabelSuppTraps = new JLabel();
    JPanel jConfigMailServ = new JPanel();
    JLabel jLabelMailDisp = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelMailServSetts = new JLabel();
    /**
     * Column names for TrapTable; initComponents creates and fills this vector before the table is
     * built.
     */
    Vector TrapTableHead;
    /**
     * Row data for TrapTable; it starts empty.
     */
    Vector TrapTablerows = new Vector();
    JTable TrapTable;
    JScrollPane jScrollTableGui;
    JList jListRegDevices = new JList();
    JButton jButtonClearText = new JButton();
    JButton jButtonSubmitNewText = new JButton();
    JButton jButtonSubmitTrapChanges = new JButton();
    JPanel jPanel3 = new JPanel();
    JLabel jLabelSMTPServer = new JLabel();
    JLabel jLabelFromMailAddress = new JLabel();
    JLabel jLabelToMailAddress1 = new JLabel();
    JLabel jLabelUser = new JLabel();
    JLabel jLabelPasswd = new JLabel();
    JLabel jLabelSubject = new JLabel();
    JTextField jTextSMTPServer = new JTextField();
    JTextField jTextUser = new JTextField();
    JTextField jTextFromMail = new JTextField();
    JTextField jTextPasswd = new JTextField();
    JTextField jTextSubj = new JTextField();
    JTextField jTextToMail = new JTextField();
    JButton jButtonSubmitMailSetts = new JButton();


    /**
     * Any exception while building is printed, and the panel keeps whatever was built up to that
     * point.
     */
    public EventManager() {
        super();

        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception {
        // Must exist before the header names are added further down.
        TrapTableHead = new Vector();
        // Bounds are absolute pixels inside each parent. Setting them before the parents'
        // setLayout(null) calls is fine, because a null layout leaves bounds exactly as set.
        jButtonClearText.setBounds(new Rectangle(639, 346, 116, 21));
        jButtonClearText.setText("Clear Text");
        jButtonSubmitNewText.setBounds(new Rectangle(639, 371, 117, 21));
        jButtonSubmitNewText.setText("Submit New Text");
        jButtonSubmitTrapChanges.setBounds(new Rectangle(514, 239, 113, 21));
        jButtonSubmitTrapChanges.setText("Submit Changes");
        jPanel3.setBackground(GuiProperties.DescColor);
        jPanel3.setBorder(BorderFactory.createRaisedBevelBorder());
        jPanel3.setBounds(new Rectangle(182, 52, 386, 200));
        jPanel3.setLayout(null);
        // Mail form rows: labels sit near x=12 and fields at x=132 to 133, each 241 wide. Rows are
        // about 25 px apart, from y=7 to y=134, with Submit below them at y=168.
        jLabelSMTPServer.setForeground(Color.lightGray);
        jLabelSMTPServer.setText("SMTP Server:");
        jLabelSMTPServer.setBounds(new Rectangle(13, 12, 70, 15));
        jLabelFromMailAddress.setText("From Mail Address:");
        jLabelFromMailAddress.setBounds(new Rectangle(12, 87, 97, 15));
        jLabelFromMailAddress.setForeground(Color.lightGray);
        jLabelToMailAddress1.setForeground(Color.lightGray);
        jLabelToMailAddress1.setText("To Mail Address:");
        jLabelToMailAddress1.setBounds(new Rectangle(12, 112, 97, 15));
        jLabelUser.setText("User:");
        jLabelUser.setBounds(new Rectangle(13, 37, 70, 15));
        jLabelUser.setForeground(Color.lightGray);
        jLabelPasswd.setForeground(Color.lightGray);
        jLabelPasswd.setText("Password:");
        jLabelPasswd.setBounds(new Rectangle(12, 62, 70, 15));
        jLabelSubject.setText("Subject:");
        jLabelSubject.setBounds(new Rectangle(12, 137, 97, 15));
        jLabelSubject.setForeground(Color.lightGray);
        jTextSMTPServer.setText("");
        jTextSMTPServer.setBounds(new Rectangle(133, 7, 241, 21));
        jTextUser.setText("");
        jTextUser.setBounds(new Rectangle(133, 34, 241, 21));
        jTextPasswd.setText("");
        jTextPasswd.setBounds(new Rectangle(132, 60, 241, 21));
        jTextFromMail.setText("");
        jTextFromMail.setBounds(new Rectangle(132, 85, 241, 21));
        jTextToMail.setText("");
        jTextToMail.setBounds(new Rectangle(132, 109, 241, 21));
        jTextSubj.setText("");
        jTextSubj.setBounds(new Rectangle(132, 134, 241, 21));
        jButtonSubmitMailSetts.setBounds(new Rectangle(237, 168, 137, 25));
        jButtonSubmitMailSetts.setText("Submit");
        jLabelMailServSetts.setBounds(new Rectangle(313, 14, 128, 18));
        jPanel2.setBounds(new Rectangle(7, 5, 790, 424));
        jTextMailMessage.setBounds(new Rectangle(25, 342, 603, 52));
        jLabelMailDisp.setBounds(new Rectangle(25, 318, 223, 18));
        jListRegDevices.setBounds(new Rectangle(29, 60, 244, 171));
        jLabelRegisteredDevices.setBounds(new Rectangle(93, 31, 121, 18));
        jLabelSuppTraps.setBounds(new Rectangle(509, 30, 105, 18));
        // The x of -3 shifts the trap panel 3 px left of its tab page's edge; jPanel1 and jPanel2
        // share the same 790x424 size.
        jPanel1.setBounds(new Rectangle(-3, 14, 790, 424));
        jTabbedPane1.setBounds(new Rectangle(8, 6, 778, 471));
        // Tabs are painted by MyTabbedPaneUI instead of the look and feel's default tab UI.
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        jTabbedPane1.setUI(mtpui);

        TrapTableHead.add("Trap ID");
        TrapTableHead.add("Message");
        TrapTableHead.add("Mail Alert");
        // The two vectors supply rows and column names: three columns, no rows yet.
        TrapTable = new JTable(TrapTablerows,TrapTableHead);
        // Registers the table with xswing's DataTipManager so tips can appear over its cells.
        DataTipManager.get().register((TrapTable));
        jScrollTableGui = new JScrollPane(TrapTable);
        // Sits to the right of the device list in jPanel1, spanning x 371 to 760 and y 59 to 232.
        jScrollTableGui.setBounds(new Rectangle(371, 59, 389, 173));

        // Minimum and preferred size are both 800x600, so an enclosing layout is asked for the
        // full size.
        this.setMinimumSize(new Dimension(800, 600));

        this.setPreferredSize(new Dimension(800, 600));


        this.setLayout(null);
        // The device list takes its entries from BelveVia_MainFrame_InsertNode.ListData.
        jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);
        jPanelTrapConfig.setLayout(null);
        jPanel1.setBackground(GuiProperties.DescColor);
        jPanel1.setLayout(null);
        // Font style 1 is Font.BOLD; the four section titles all use bold Dialog at 13 points.
        jLabelRegisteredDevices.setFont(new java.awt.Font("Dialog", 1, 13));
        jLabelRegisteredDevices.setForeground(Color.lightGray);
        jLabelRegisteredDevices.setText("Registered Devices");
        jLabelSuppTraps.setText("Supported Traps");
        jLabelSuppTraps.setForeground(Color.lightGray);
        jLabelSuppTraps.setFont(new java.awt.Font("Dialog", 1, 13));
        jConfigMailServ.setLayout(null);
        jTextMailMessage.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextMailMessage.setText("");

        jLabelMailDisp.setText("Text Displayed in Mail Notifications");
        jLabelMailDisp.setForeground(Color.lightGray);
        jLabelMailDisp.setFont(new java.awt.Font("Dialog", 1, 13));
        jPanel2.setLayout(null);
        jPanel2.setBackground(GuiProperties.DescColor);
        jLabelMailServSetts.setText("Mail Server Settings");
        jLabelMailServSetts.setForeground(Color.lightGray);
        jLabelMailServSetts.setFont(new java.awt.Font("Dialog", 1, 13));
        // The tab pages get no bounds of their own because the tabbed pane sizes them; only their
        // children depend on setBounds.
        this.add(jTabbedPane1, null);
        jTabbedPane1.add(jPanelTrapConfig,  "Configure Traps");
        jTabbedPane1.add(jConfigMailServ, "Configure Mail Server");
        jTabbedPane1.add(jPanelTrapsView, "View Traps");
        // Each page holds one inner panel that carries the controls: jPanel1 for traps, and
        // jPanel2 for mail, with the bevelled jPanel3 inside it holding the form.
        jPanelTrapConfig.add(jPanel1, null);
        jPanel1.add(jTextMailMessage, null);
        jPanel1.add(jLabelMailDisp, null);
        jPanel1.add(jScrollTableGui, null);
        jConfigMailServ.add(jPanel2, null);
        jPanel2.add(jLabelMailServSetts, null);
        jPanel2.add(jPanel3, null);
        jPanel1.add(jButtonClearText, null);
        jPanel1.add(jButtonSubmitNewText, null);
        jPanel1.add(jLabelSuppTraps, null);
        jPanel1.add(jListRegDevices, null);
        jPanel1.add(jLabelRegisteredDevices, null);
        jPanel1.add(jButtonSubmitTrapChanges, null);
        // Under a null layout, a child added without setBounds stays zero-sized and unseen, so
        // every child added here had its bounds set earlier.
        jPanel3.add(jLabelSMTPServer, null);
        jPanel3.add(jLabelUser, null);
        jPanel3.add(jLabelPasswd, null);
        jPanel3.add(jLabelFromMailAddress, null);
        jPanel3.add(jLabelToMailAddress1, null);
        jPanel3.add(jLabelSubject, null);
        jPanel3.add(jTextSMTPServer, null);
        jPanel3.add(jTextUser, null);
        jPanel3.add(jTextPasswd, null);
        jPanel3.add(jTextFromMail, null);
        jPanel3.add(jTextToMail, null);
        jPanel3.add(jTextSubj, null);
        jPanel3.add(jButtonSubmitMailSetts, null);
    }
}
