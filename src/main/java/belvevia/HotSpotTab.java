/*
 * Swing panel that reads, edits and writes one device's hot spot settings, swapping its main area
 * between a basic panel, an eleven-tab wizard and a read-only summary. Device commands go through
 * the selected device's CommProt: a method installs a SwingUpdater and then calls CommitCommand,
 * and that updater's update() checks ICP status and starts the next method, so reads and writes
 * run as chains of replies rather than in one call. refresh runs the read chain from the enable
 * state through LAN, WAN, country code, wireless, DHCP, Radius, Auth, walled garden, links and
 * web, then loads the wizard pages from the device's HSglob. The wizard's Submit runs the write
 * chain from the static char buffers through WAN, LAN, DHCP, optional wireless, Radius, Auth,
 * walled garden, links, web, the logo fragments and a final commit. The static localdevID picks
 * the device in BelveVia_MainFrame.DevVector and must be set before any of this runs.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

/**
 * Holds every wizard page as a field, so a page keeps its inputs between visits and between wizard
 * runs. The basic panel, the tabbed wizard and the summary mirror are never shown together:
 * handlers clear jPanelMain and add one of them.
 */
public class HotSpotTab extends JPanel {
    /**
     * Interface names gathered by SetPhysIfaces or UpdateComboIfaces. Both empty it first, so it
     * holds only the result of the latest scan of the current device.
     */
    ArrayList PhysIfaces = new ArrayList();
    public static int RowToEdit = 0;
    /**
     * Index into BelveVia_MainFrame.DevVector for the device every handler works on. It is static,
     * so all instances share it, and it starts at -1, which makes DevVector.get throw;
     * setHotSpotDevid must run before any wizard, refresh, submit or dialog handler.
     */
    public static int localdevID = -1;
    /**
     * Index of the next 60000-byte logo fragment to send. CheckWebLogoSize resets it to 0 and
     * SendLogoSegment advances it after copying each fragment; the fragment reply handler compares
     * it with the fragment count to decide whether to continue.
     */
    public int LogoFragment = 0;
    /**
     * Owner frame recorded by SetParent. The users and Radius statistics handlers read its size
     * and location to centre their dialogs, so they need SetParent to have run first.
     */
    Frame LocalParent;
    /**
     * Both dialogs are created in SetParent, not with the panel, because they need the parent
     * frame; until SetParent runs both are null.
     */
    HotUserDlg HUD;
    RadiusStatsDlg HRS;
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Payloads for the submit chain, one per command. Each Set method copies its buffer into a
     * byte array by casting each char, which keeps only the low 8 bits, so every element must
     * already hold a byte value. DHCP_Buffer also carries the NAT flag and protection level at
     * offsets 54 and 55.
     */
    public static char[] WAN_Buffer;
    public static char[] LAN_Buffer;
    public static char[] DHCP_Buffer;
    public static char[] RADIUS_Buffer;
    public static char[] AUTH_Buffer;
    public static char[] WALLED_Buffer;
    public static char[] AdvLinks_Buffer;
    public static char[] Web_Buffer;
    /**
     * May stay null: SetHotWless then skips the wireless command and goes straight to
     * SetHotRadius. A buffer shorter than 50 elements is skipped the same way.
     */
    public static char[] Wless_Buffer;
    /**
     * Raw logo bytes sent in fragments after the web settings. Null means no logo, and the handler
     * of the last fragment sets it back to null, so a later submit sends a logo only if one is set
     * again.
     */
    public static byte[] Web_logo;
    /**
     * Its size alone decides whether wireless is used: when empty, the NAT page's Next jumps from
     * tab 3 to tab 5, Previous on Radius jumps back to tab 3, and the DHCP reply in the submit
     * chain goes straight to SetHotRadius.
     */
    public static ArrayList HotWlessIfaces = new ArrayList();

    //Components
    JPanel jPanel1 = new JPanel();
    JLabel jLabelSNMP = new JLabel();
    JPanel jPanelMain = new JPanel();
    JPanel jPanelSelections = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Tabs are placed on the left and drawn by MyTabbedPaneUI. WizEnabled disables every tab
     * except the current one, so the user moves between pages only through the Next and Previous
     * handlers, which also store the page being left.
     */
    JTabbedPane jTabbedPaneWiz = new JTabbedPane();
    JPanel jPanelWanWiz = new JPanel();
    JPanel jPanelLANWiz = new JPanel();
    JPanel jPanelDHCPWiz = new JPanel();
    JPanel jPanelNATWiz = new JPanel();
    JPanel jPanelRadiusWiz = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JButton jButtonNextWAN = new JButton();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JButton jButtonPrevLAN = new JButton();
    JButton jButtonNextLAN = new JButton();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    JButton jButtonPrevDHCP = new JButton();
    JButton jButtonNextDHCP = new JButton();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JButton jButtonPrevNAT = new JButton();
    JButton jButtonNextNAT = new JButton();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    JButton jButtonPrevRadius = new JButton();
    JButton jButtonNextRadius = new JButton();
    JPanel jPanelAuthWiz = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JButton jButtonNextAuth = new JButton();
    JButton jButtonPrevAuth = new JButton();

    //Wizard
    HotWAN Wan = new HotWAN();
    /**
     * Each page object is created once with this panel and reused; GetHotWeb and
     * jButtonSNMPGet_actionPerformed load all of them except the WAN page from HSglob with their
     * restore methods, while the WAN page reloads itself when the wizard starts.
     */
    HotLAN Lan = new HotLAN();
    HotDHCP DHCP = new HotDHCP();
    HotNAT NAT = new HotNAT();
    HotRadius Radius = new HotRadius();
    HotAuth Auth = new HotAuth();
    HotWalled Walled = new HotWalled();
    HotAdv Advertisment = new HotAdv();
    HotWless Wless = new HotWless();
    HotWebSite Web = new HotWebSite();
    JPanel jPanelWalled = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    /**
     * Two summary panels with separate text areas: jPanelSummary is the wizard's last tab and
     * carries Submit, while jPanelSummaryMirror is shown alone by the Show Configuration handler
     * with only an Exit button, so one can be rebuilt without touching the other.
     */
    JPanel jPanelSummary = new JPanel();
    JPanel jPanelSummaryMirror = new JPanel();
    JButton jButtonPrevWalled = new JButton();
    JButton jButtonNextWalled = new JButton();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout12 = new BorderLayout();
    BorderLayout borderLayoutMirr = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanelSummaryAdd = new JPanel();
    JButton jButtonSubmit = new JButton();
    JPanel jPanelAdv = new JPanel();
    JPanel jPanelWless = new JPanel();
    BorderLayout borderLayout13 = new BorderLayout();
    JButton jButtonPrevWless = new JButton();
    JPanel jPanel13 = new JPanel();
    JButton jButtonNextWless = new JButton();
    BorderLayout borderLayout14 = new BorderLayout();
    JButton jButtonNextAdv = new JButton();
    JButton jButtonPrevAdv = new JButton();
    JPanel jPanel5 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea jTextAreaSummary = new JTextArea();
    JTextArea jTextAreaSummary2 = new JTextArea();
    /**
     * HTML views of the summary; HTML_Summarize writes into whatever JEditorPane it is given, and
     * only jTextHTMLSummary gets the text/html content type in initComponents.
     */
    JEditorPane jTextHTMLSummary = new JEditorPane();
    JEditorPane jTextHTMLSummary2 = new JEditorPane();
    JPanel jPanelBasic = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JCheckBox jCheckBoxEnableHS = new JCheckBox();
    JButton jButtonStartWizard = new JButton();
    JButton jButtonShowConfig = new JButton();
    JButton jButtonSubmitHot = new JButton();
    JButton jButtonExit = new JButton();
    JButton jButtonExit1 = new JButton();
    JButton jButtonExit2 = new JButton();
    JButton jButtonExit3 = new JButton();
    JButton jButtonExit4 = new JButton();
    JButton jButtonExit5 = new JButton();
    JButton jButtonExit6 = new JButton();
    JButton jButtonExit7 = new JButton();
    JButton jButtonExit8 = new JButton();
    JButton jButtonExit9 = new JButton();
    JButton jButtonExit10 = new JButton();
    /**
     * Static, so the same button object is shared by every instance, and each construction adds
     * one more listener to it in initComponents.
     */
    public static JButton jButtonSNMPGet = new JButton();
    JButton jButtonShowInfo = new JButton();
    public static JButton jButtonUserInfo = new JButton();
    JButton jButtonSubmitRefresh = new JButton();
    JButton jButtonSubmitHotConf = new JButton();
    JPanel jPanelWebCustom = new JPanel();
    BorderLayout borderLayout15 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JButton jButtonExitWeb = new JButton();
    JButton jButtonPrevWeb = new JButton();
    JButton jButtonNextWeb = new JButton();
    /**
     * Shows the state text decoded from the GetHOTEnable reply in refresh.
     */
    JTextField jTextFieldHS_State = new JTextField();
    JLabel jLabelState = new JLabel();
    /**
     * Built in initComponents only after MAC_ADDRESS, because its constructor takes that
     * formatter. Its text is turned into six bytes when the enable flag and admin MAC are
     * submitted, and refresh sets it from the reply.
     */
    JFormattedTextField jFormattedTextFieldAdminMac;
    /**
     * Stays null if the mask cannot be built; the admin MAC field is then constructed with a null
     * formatter.
     */
    MaskFormatter MAC_ADDRESS = null;
    JLabel jLabelState1 = new JLabel();
    JButton jButtonShowRadStatus = new JButton();
    JButton jButtonNAV = new JButton();

    /**
     * Any exception while building components is logged and mailed rather than thrown, so
     * construction always completes, possibly with a partly built panel.
     */
    public HotSpotTab() {
        try {
            initComponents();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Sets fixed bounds on null-layout panels, BorderLayout on the wizard panels and an action
     * adapter on each button, then assembles the component tree. Each wizard tab is a BorderLayout
     * panel with its page in CENTER and a row of Exit, Previous and Next buttons in SOUTH.
     */
    private void initComponents() throws Exception {
        jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
        jButtonNAV.setText("");
        jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
        // H in the mask accepts one hex digit, so the field takes six colon-separated pairs, with
        // '_' shown for positions not yet typed. A failure here is ignored and leaves MAC_ADDRESS
        // null.
        try {
            MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
            MAC_ADDRESS.setPlaceholderCharacter('_');
        } catch (Exception e) {
        }

        jTextHTMLSummary.setContentType("text/html");
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        // Null layout: children of jPanel1, jPanelSelections and jPanelBasic are placed only by
        // their setBounds calls, so any component added to them needs explicit bounds or it will
        // not appear.
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(borderLayout1);
        jLabelSNMP.setFont(new Font("Dialog", 1, 17));

        jLabelSNMP.setForeground(SystemColor.activeCaptionBorder);
        jLabelSNMP.setText("HotSpot Configuration");
        jLabelSNMP.setBounds(new Rectangle(15, 9, 225, 23));
        jPanelMain.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelMain.setPreferredSize(new Dimension(1200, 1200));
        jPanelMain.setLayout(borderLayout4);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        // Left placement with a custom UI; the order in which tabs are added below fixes the
        // indices every navigation handler uses.
        jTabbedPaneWiz.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPaneWiz.setOpaque(true);
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        jTabbedPaneWiz.setUI(mtpui);
        jPanelWanWiz.setLayout(borderLayout5);
        jButtonNextWAN.setText("Next");
        jButtonNextWAN.addActionListener(new HotSpotTab_jButtonNextWAN_actionAdapter(this));
        jPanelLANWiz.setLayout(borderLayout6);
        jButtonPrevLAN.setText("Previous");
        jButtonPrevLAN.addActionListener(new HotSpotTab_jButtonPrevLAN_actionAdapter(this));
        jButtonNextLAN.setMaximumSize(new Dimension(77, 25));
        jButtonNextLAN.setMinimumSize(new Dimension(77, 25));
        jButtonNextLAN.setPreferredSize(new Dimension(77, 25));
        jButtonNextLAN.setMnemonic('0');
        jButtonNextLAN.setText("Next");
        jButtonNextLAN.addActionListener(new HotSpotTab_jButtonNextLAN_actionAdapter(this));
        jPanelDHCPWiz.setLayout(borderLayout7);
        jButtonPrevDHCP.setText("Previous");
        jButtonPrevDHCP.addActionListener(new HotSpotTab_jButtonPrevDHCP_actionAdapter(this));
        jButtonNextDHCP.setText("Next");
        jButtonNextDHCP.addActionListener(new HotSpotTab_jButtonNextDHCP_actionAdapter(this));
        jButtonNextDHCP.setMnemonic('0');
        jButtonNextDHCP.setPreferredSize(new Dimension(77, 25));
        jButtonNextDHCP.setMinimumSize(new Dimension(77, 25));
        jButtonNextDHCP.setMaximumSize(new Dimension(77, 25));
        jPanelNATWiz.setLayout(borderLayout8);
        jButtonPrevNAT.setText("Previous");
        jButtonPrevNAT.addActionListener(new HotSpotTab_jButtonPrevNAT_actionAdapter(this));
        jButtonNextNAT.setText("Next");
        jButtonNextNAT.addActionListener(new HotSpotTab_jButtonNextNAT_actionAdapter(this));
        jButtonNextNAT.setMnemonic('0');
        jButtonNextNAT.setPreferredSize(new Dimension(77, 25));
        jButtonNextNAT.setMinimumSize(new Dimension(77, 25));
        jButtonNextNAT.setMaximumSize(new Dimension(77, 25));
        jPanelRadiusWiz.setLayout(borderLayout9);
        jButtonPrevRadius.setText("Previous");
        jButtonPrevRadius.addActionListener(new HotSpotTab_jButtonPrevRadius_actionAdapter(this));
        jButtonNextRadius.setText("Next");
        jButtonNextRadius.addActionListener(new HotSpotTab_jButtonNextRadius_actionAdapter(this));
        jButtonNextRadius.setMnemonic('0');
        jButtonNextRadius.setPreferredSize(new Dimension(77, 25));
        jButtonNextRadius.setMinimumSize(new Dimension(77, 25));
        jButtonNextRadius.setMaximumSize(new Dimension(77, 25));
        jPanelAuthWiz.setLayout(borderLayout10);
        jButtonNextAuth.setMaximumSize(new Dimension(77, 25));
        jButtonNextAuth.setMinimumSize(new Dimension(77, 25));
        jButtonNextAuth.setPreferredSize(new Dimension(77, 25));
        jButtonNextAuth.setMnemonic('0');
        jButtonNextAuth.setText("Next");
        jButtonPrevAuth.setText("Previous");
        jButtonNextAuth.addActionListener(new HotSpotTab_jButtonNextAuth_actionAdapter(this));
        jButtonPrevAuth.addActionListener(new HotSpotTab_jButtonPrevAuth_actionAdapter(this));
        jPanelDHCPWiz.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelWalled.setLayout(borderLayout11);
        jButtonPrevWalled.setText("Previous");
        jButtonPrevWalled.addActionListener(new HotSpotTab_jButtonPrevWalled_actionAdapter(this));
        jButtonNextWalled.addActionListener(new HotSpotTab_jButtonNextWalled_actionAdapter(this));
        jButtonNextWalled.setText("Next");
        jButtonNextWalled.setMnemonic('0');
        jButtonNextWalled.setPreferredSize(new Dimension(77, 25));
        jButtonNextWalled.setMinimumSize(new Dimension(77, 25));
        jButtonNextWalled.setMaximumSize(new Dimension(77, 25));
        jPanelSummary.setLayout(borderLayout12);
        jPanelSummaryMirror.setLayout(borderLayoutMirr);
        jPanel3.setPreferredSize(new Dimension(169, 35));
        jPanel4.setOpaque(true);
        jPanel4.setPreferredSize(new Dimension(169, 35));
        jPanel4.setRequestFocusEnabled(true);
        jPanelSummaryAdd.setOpaque(true);
        jPanelSummaryAdd.setPreferredSize(new Dimension(169, 35));
        jPanelSummaryAdd.setRequestFocusEnabled(true);
        jButtonSubmit.setText("Submit");
        jButtonSubmit.addActionListener(new HotSpotTab_jButtonSubmit_actionAdapter(this));
        jPanelWless.setLayout(borderLayout13);
        jButtonPrevWless.setText("Previous");
        jButtonNextWless.setText("Next");
        jButtonPrevWless.addActionListener(new HotSpotTab_jButtonPrevWless_actionAdapter(this));
        jButtonNextWless.addActionListener(new HotSpotTab_jButtonNextWless_actionAdapter(this));
        jButtonNextWless.setMnemonic('0');
        jButtonNextWless.setPreferredSize(new Dimension(77, 25));
        jButtonNextWless.setMinimumSize(new Dimension(77, 25));
        jButtonNextWless.setMaximumSize(new Dimension(77, 25));
        jPanelAdv.setLayout(borderLayout14);
        jButtonNextAdv.setMaximumSize(new Dimension(77, 25));
        jButtonNextAdv.setMinimumSize(new Dimension(77, 25));
        jButtonNextAdv.setPreferredSize(new Dimension(77, 25));
        jButtonNextAdv.setMnemonic('0');
        jButtonNextAdv.addActionListener(new HotSpotTab_jButtonNextAdv_actionAdapter(this));
        jButtonNextAdv.setText("Next");
        jButtonPrevAdv.setText("Previous");
        jButtonPrevAdv.addActionListener(new HotSpotTab_jButtonPrevAdv_actionAdapter(this));
        jPanel5.setPreferredSize(new Dimension(169, 35));
        jTextAreaSummary.setEditable(false);
        jTextAreaSummary2.setEditable(false);
        jPanelBasic.setBorder(titledBorder2);
        jPanelBasic.setLayout(null);
        jCheckBoxEnableHS.setFont(new Font("Dialog", 3, 12));
        jCheckBoxEnableHS.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBoxEnableHS.setText("Enable Hot Spot");
        jCheckBoxEnableHS.setBounds(new Rectangle(30, 27, 123, 23));
        jCheckBoxEnableHS.addActionListener(new HotSpotTab_jCheckBoxEnableHS_actionAdapter(this));
        jButtonStartWizard.setBounds(new Rectangle(33, 59, 149, 25));
        jButtonStartWizard.setText("Start Wizard");
        jButtonStartWizard.addActionListener(new HotSpotTab_jButtonStartWizard_actionAdapter(this));
        jButtonShowConfig.setText("Show Configuration");
        jButtonShowConfig.addActionListener(new HotSpotTab_jButtonShowConfig_actionAdapter(this));
        jButtonShowConfig.setBounds(new Rectangle(33, 90, 149, 25));
        // The main Exit button and the ten numbered Exit buttons all get the same jButtonExit
        // adapter type, so each of them leads back to the basic panel the same way; the web page's
        // Exit has its own adapter.
        jButtonExit.setMaximumSize(new Dimension(57, 25));
        jButtonExit.setMinimumSize(new Dimension(57, 25));
        jButtonExit.setPreferredSize(new Dimension(57, 25));
        jButtonExit.setText("Exit");
        jButtonExit.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit1.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit2.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit3.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit4.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit5.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit6.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit7.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit8.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit9.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit10.addActionListener(new HotSpotTab_jButtonExit_actionAdapter(this));
        jButtonExit1.setText("Exit");
        jButtonExit1.setMinimumSize(new Dimension(77, 25));
        jButtonExit1.setMaximumSize(new Dimension(77, 25));
        jButtonExit1.setPreferredSize(new Dimension(77, 25));
        jButtonExit2.setPreferredSize(new Dimension(77, 25));
        jButtonExit2.setMaximumSize(new Dimension(77, 25));
        jButtonExit2.setMinimumSize(new Dimension(77, 25));
        jButtonExit2.setText("Exit");
        jButtonExit3.setPreferredSize(new Dimension(77, 25));
        jButtonExit3.setMaximumSize(new Dimension(77, 25));
        jButtonExit3.setMinimumSize(new Dimension(77, 25));
        jButtonExit3.setText("Exit");
        jButtonExit4.setPreferredSize(new Dimension(77, 25));
        jButtonExit4.setMaximumSize(new Dimension(77, 25));
        jButtonExit4.setMinimumSize(new Dimension(77, 25));
        jButtonExit4.setText("Exit");
        jButtonExit5.setPreferredSize(new Dimension(77, 25));
        jButtonExit5.setMaximumSize(new Dimension(77, 25));
        jButtonExit5.setMinimumSize(new Dimension(77, 25));
        jButtonExit5.setText("Exit");
        jButtonExit6.setPreferredSize(new Dimension(77, 25));
        jButtonExit6.setMaximumSize(new Dimension(77, 25));
        jButtonExit6.setMinimumSize(new Dimension(77, 25));
        jButtonExit6.setText("Exit");
        jButtonExit7.setPreferredSize(new Dimension(77, 25));
        jButtonExit7.setMaximumSize(new Dimension(77, 25));
        jButtonExit7.setMinimumSize(new Dimension(77, 25));
        jButtonExit7.setText("Exit");
        jButtonExit8.setPreferredSize(new Dimension(77, 25));
        jButtonExit8.setMaximumSize(new Dimension(77, 25));
        jButtonExit8.setMinimumSize(new Dimension(77, 25));
        jButtonExit8.setText("Exit");
        jButtonExit9.setPreferredSize(new Dimension(77, 25));
        jButtonExit9.setMaximumSize(new Dimension(77, 25));
        jButtonExit9.setMinimumSize(new Dimension(77, 25));
        jButtonExit9.setText("Exit");
        jButtonExit10.setPreferredSize(new Dimension(77, 25));
        jButtonExit10.setMaximumSize(new Dimension(77, 25));
        jButtonExit10.setMinimumSize(new Dimension(77, 25));
        jButtonExit10.setText("Exit");
        jButtonSNMPGet.addActionListener(new HotSpotTab_jButtonSNMPGet_actionAdapter(this));
        jButtonShowInfo.setBounds(new Rectangle(33, 121, 149, 25));
        jButtonShowInfo.setText("Show Users Info");
        jButtonShowInfo.addActionListener(new HotSpotTab_jButtonShowInfo_actionAdapter(this));
        jButtonUserInfo.addActionListener(new HotSpotTab_jButtonUserInfo_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new HotSpotTab_jButtonSubmitRefresh_actionAdapter(this));
        // Refresh and Submit sit in the header strip at fixed positions beside the title label,
        // outside the area that jPanelMain swaps.
        jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
        jButtonSubmitRefresh.setOpaque(false);
        jButtonSubmitHotConf.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitHotConf.setOpaque(false);
        jButtonSubmitHotConf.setText("Submit");
        // The header Submit is wired to the SubmitHot adapter, not to the wizard Submit adapter,
        // so it sends only the enable flag and admin MAC rather than the full configuration.
        jButtonSubmitHotConf.addActionListener(new HotSpotTab_jButtonSubmitHot_actionAdapter(this));
        jPanelWebCustom.setLayout(borderLayout15);
        jButtonExitWeb.setMaximumSize(new Dimension(77, 25));
        jButtonExitWeb.setMinimumSize(new Dimension(77, 25));
        jButtonExitWeb.setPreferredSize(new Dimension(77, 25));
        jButtonExitWeb.setText("Exit");
        jButtonExitWeb.addActionListener(new HotSpotTab_jButtonExitWeb_actionAdapter(this));
        jButtonPrevWeb.setMaximumSize(new Dimension(77, 25));
        jButtonPrevWeb.setText("Previous");
        jButtonPrevWeb.addActionListener(new HotSpotTab_jButtonPrevWeb_actionAdapter(this));
        jButtonNextWeb.setMaximumSize(new Dimension(77, 25));
        jButtonNextWeb.setMinimumSize(new Dimension(77, 25));
        jButtonNextWeb.setPreferredSize(new Dimension(77, 25));
        jButtonNextWeb.setText("Next");
        jButtonNextWeb.addActionListener(new HotSpotTab_jButtonNextWeb_actionAdapter(this));
        jTextFieldHS_State.setText("");
        jTextFieldHS_State.setBounds(new Rectangle(277, 30, 388, 21));
        jLabelState.setFont(new Font("Dialog", 1, 11));
        jLabelState.setText("Status:");
        jLabelState.setBounds(new Rectangle(195, 36, 54, 15));
        jLabelState1.setBounds(new Rectangle(193, 75, 82, 15));
        jLabelState1.setText("Admin MAC:");
        jLabelState1.setFont(new Font("Dialog", 1, 11));
        jButtonShowRadStatus.setBounds(new Rectangle(33, 152, 149, 25));
        jButtonShowRadStatus.setText("Radius Statistics");
        jButtonShowRadStatus.addActionListener(new HotSpotTab_jButtonShowRadStatus_actionAdapter(this));
        // Numbered Exit buttons are placed into their button rows here, before the rows are added
        // to their wizard panels further down; order within a row sets the left-to-right order of
        // the buttons.
        jPanelSummaryAdd.add(jButtonExit9, null);
        jPanel5.add(jButtonExit8, null);
        jPanel3.add(jButtonExit7, null);
        jPanel2.add(jButtonExit6, null);
        jPanel12.add(jButtonExit5, null);
        jPanel13.add(jButtonExit4, null);
        jPanel11.add(jButtonExit3, null);
        jPanel10.add(jButtonExit2, null);
        jPanel9.add(jButtonExit1, null);
        jPanelSelections.add(jLabelSNMP, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jButtonSubmitHotConf, null);
        jPanel1.add(jPanelSelections, null);
        // jPanelMain takes the centre of this panel and starts with jPanelBasic; jPanel1 with the
        // header strip goes to the north.
        this.add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jPanelBasic, BorderLayout.CENTER);
        jPanelBasic.add(jCheckBoxEnableHS, null);
        jPanelWanWiz.add(jPanel8, BorderLayout.SOUTH);
        jPanelWanWiz.add(Wan, BorderLayout.CENTER);
        jPanelLANWiz.add(Lan, BorderLayout.CENTER);
        jPanelAuthWiz.add(Auth, BorderLayout.CENTER);
        jPanelWalled.add(Walled, BorderLayout.CENTER);
        jPanelAdv.add(Advertisment, BorderLayout.CENTER);
        jPanelWless.add(Wless, BorderLayout.CENTER);
        jPanelDHCPWiz.add(DHCP, BorderLayout.CENTER);
        jPanelNATWiz.add(NAT, BorderLayout.CENTER);
        jPanelRadiusWiz.add(Radius, BorderLayout.CENTER);
        jPanelWebCustom.add(Web, BorderLayout.CENTER);
        jPanel8.add(jButtonExit, null);
        jPanel8.add(jButtonNextWAN, null);
        jPanelLANWiz.add(jPanel9, BorderLayout.SOUTH);
        jPanel9.add(jButtonPrevLAN, null);
        jPanel9.add(jButtonNextLAN, null);
        jPanelRadiusWiz.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jButtonPrevRadius, null);
        jPanel12.add(jButtonNextRadius, null);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanelDHCPWiz.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(jButtonPrevDHCP, null);
        jPanel10.add(jButtonNextDHCP, null);
        jPanelNATWiz.add(jPanel11, BorderLayout.SOUTH);
        jPanel11.add(jButtonPrevNAT, null);
        jPanel11.add(jButtonNextNAT, null);
        jPanelAuthWiz.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButtonPrevAuth, null);
        jPanel2.add(jButtonNextAuth, null);
        jPanelSummary.add(jPanel4, java.awt.BorderLayout.SOUTH);
        jPanelSummaryMirror.add(jPanelSummaryAdd, java.awt.BorderLayout.SOUTH);
        jPanel4.add(jButtonExit10, null);
        jPanel4.add(jButtonSubmit, null);
        jPanelSummary.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jPanelSummaryMirror.add(jScrollPane2, java.awt.BorderLayout.CENTER);
        // Each text area is added to its own scroll pane's viewport, so long summaries scroll
        // instead of stretching the panel.
        jScrollPane1.getViewport().add(jTextAreaSummary, null);
        jScrollPane2.getViewport().add(jTextAreaSummary2, null);
        jPanel3.add(jButtonPrevWalled, null);
        jPanel3.add(jButtonNextWalled, null);
        jPanelWalled.add(jPanel3, java.awt.BorderLayout.SOUTH);
        // Tabs are added in this order, which fixes the indices used by every Next and Previous
        // handler: 0 WAN, 1 LAN, 2 DHCP, 3 NAT, 4 Wireless, 5 Radius, 6 Auth, 7 Walled Garden, 8
        // Advertisement, 9 Web Customization, 10 Summary. Inserting or moving a tab shifts all of
        // them.
        jTabbedPaneWiz.add(jPanelWanWiz, "WAN");
        jTabbedPaneWiz.add(jPanelLANWiz, "LAN");
        jTabbedPaneWiz.add(jPanelDHCPWiz, "DHCP");
        jTabbedPaneWiz.add(jPanelNATWiz, "NAT & Protection");
        jTabbedPaneWiz.add(jPanelWless, "Wireless");
        jPanelWless.add(jPanel13, java.awt.BorderLayout.SOUTH);
        jPanel13.add(jButtonPrevWless, null);
        jPanel13.add(jButtonNextWless, null);
        jTabbedPaneWiz.add(jPanelRadiusWiz, "Radius");
        jTabbedPaneWiz.add(jPanelAuthWiz, "Auth Type");
        jTabbedPaneWiz.add(jPanelWalled, "Walled Garden");
        jTabbedPaneWiz.add(jPanelAdv, "Advertisement");
        jTabbedPaneWiz.add(jPanelWebCustom, "Web Customization");
        jPanelWebCustom.add(jPanel6, java.awt.BorderLayout.SOUTH);
        jPanel6.add(jButtonExitWeb, null);
        jPanel6.add(jButtonPrevWeb, null);
        jPanel6.add(jButtonNextWeb, null);
        jTabbedPaneWiz.add(jPanelSummary, "Summary");
        jPanel5.add(jButtonPrevAdv, null);
        jPanel5.add(jButtonNextAdv, null);
        jPanelAdv.add(jPanel5, java.awt.BorderLayout.SOUTH);
        jPanelBasic.add(jButtonStartWizard, null);
        jPanelBasic.add(jButtonShowConfig, null);
        jPanelBasic.add(jButtonShowInfo, null);
        jPanelBasic.add(jLabelState, null);
        // The admin MAC field is created here rather than at declaration because MAC_ADDRESS is
        // only set earlier in this method.
        jFormattedTextFieldAdminMac = new JFormattedTextField(MAC_ADDRESS);
        jFormattedTextFieldAdminMac.setBounds(new Rectangle(277, 70, 119, 20));
        jFormattedTextFieldAdminMac.setToolTipText("This MAC Address is always considered authorized");
        jPanelBasic.add(jFormattedTextFieldAdminMac, null);
        jPanelBasic.add(jLabelState1, null);
        jPanelBasic.add(jTextFieldHS_State, null);
        jPanelBasic.add(jButtonShowRadStatus, null);
    }

    /**
     * Passes the frame to the web page, builds the users and Radius statistics dialogs, and hooks
     * their Refresh and Delete buttons to this panel's adapters, so actions in those dialogs issue
     * device requests from here. Any exception is logged and mailed; calling it again builds new
     * dialogs and replaces the old references.
     */
    public void SetParent(Frame Parent) {
        try {
            LocalParent = Parent;
            Web.setParent(Parent);
            HUD = new HotUserDlg(Parent);
            HUD.jButtonRefresh.addActionListener(new HotSpotTab_jButtonRefreshInfo_actionAdapter(this));
            HUD.jButtonDeleteUsers.addActionListener(new HotSpotTab_jButtonDeleteInfo_actionAdapter(this));
            HRS = new RadiusStatsDlg(Parent);
            HRS.jButtonRefresh.addActionListener(new HotSpotTab_jButtonRefreshRadius_actionAdapter(this));
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Rebuilds PhysIfaces from the current device's interfaces and each one's slave interfaces,
     * skipping names that start with "br" or "lo". Example: br0 with slaves eth0 and ath0, plus
     * lo, gives [eth0, ath0]; br0 and lo are skipped but the slaves of br0 are kept.
     */
    void SetPhysIfaces() {
        // The new NetSettings is replaced at once by the device's own object; only the device's
        // settings are read.
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // The size is read once before the loop so that removing index 0 that many times empties
        // the list; a loop testing size() against a rising index would stop halfway.
        int PhysIfacesSize = this.PhysIfaces.size();
        for (int i = 0; i < PhysIfacesSize; i++) {
            this.PhysIfaces.remove(0);
        }
        for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            String IfaceName = ((NetIface) NetSets.Ifaces.get(i)).IfaceName;
            if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")) {
                PhysIfaces.add(IfaceName);
            }
//For each Slave Iface
            for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                String SlaveIfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                if (!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo")) {
                    this.PhysIfaces.add(SlaveIfaceName);
                }
            }
        }
    }

    /**
     * Same scan as SetPhysIfaces, except that slave interfaces are added without the "br" and "lo"
     * test, so a slave named br1 is kept here but dropped there. Any exception, such as from an
     * unset localdevID, is logged and mailed instead of thrown, leaving PhysIfaces partly filled.
     */
    void UpdateComboIfaces() {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try {
            NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            int PhysIfSize = this.PhysIfaces.size();
            for (int i = 0; i < PhysIfSize; i++) {
                this.PhysIfaces.remove(0);
            }
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                String IfaceName = ((NetIface) NetSets.Ifaces.get(i)).IfaceName;
                if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")) {
                    PhysIfaces.add(IfaceName);
                }
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    IfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                    PhysIfaces.add(IfaceName);
                }
            }
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Stores the WAN page's values, then has the LAN page rebuild its interface list for the
     * device before tab 1 is shown and made the only enabled tab.
     */
    void jButtonNextWAN_actionPerformed(ActionEvent e) {
        this.Wan.SetWAN();
        this.Lan.SetPhysIfaces(localdevID);
        this.jTabbedPaneWiz.setSelectedIndex(1);
        WizEnabled(1);
    }

    /**
     * Moves to DHCP, then selects every entry of the LAN page's interface list so
     * getSelectedValues returns them all; the wireless page is preset from that full list.
     * Selecting the whole range replaces any selection the user made on the list.
     */
    void jButtonNextLAN_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(2);
        WizEnabled(2);
        this.Lan.jListHotIfaces.setSelectionInterval(0, this.Lan.jListHotIfaces.getModel().getSize() - 1);
        Object[] Ifaces = this.Lan.jListHotIfaces.getSelectedValues();
        this.Wless.preset(Ifaces);
    }

    /**
     * The DHCP page builds its values before the move to tab 3.
     */
    void jButtonNextDHCP_actionPerformed(ActionEvent e) {
        this.DHCP.BuildDHCPSNMP();
        this.jTabbedPaneWiz.setSelectedIndex(3);
        WizEnabled(3);
    }

    /**
     * Lets the NAT page add its fields, then copies the resulting DHCP_Buffer back into HSglob so
     * the summary shows what was just entered, presets the wireless page again, and picks the next
     * tab by whether any wireless interfaces exist.
     */
    void jButtonNextNAT_actionPerformed(ActionEvent e) {
        this.NAT.AddNatFields();
        // The Summary reads HSglob: it takes the DHCP and NAT values just built (GetHOTDHCP layout).
        HotSpotGlobal HSconf = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).HSglob;
        // Offsets 0–4 fill DynIP_int and 5–9 StaticIP_int; the summary prints each as four dotted
        // values plus a fifth after a slash. Masking with 0xFF keeps each value in 0–255.
        for (int i = 0; i < 5; i++) { HSconf.DHCP.DynIP_int[i] = DHCP_Buffer[i] & 0xFF; HSconf.DHCP.StaticIP_int[i] = DHCP_Buffer[5 + i] & 0xFF; }
        // Offsets 10–13 and 14–17 are the two DNS addresses, four values each.
        for (int i = 0; i < 4; i++) { HSconf.DHCP.DNS1_int[i] = DHCP_Buffer[10 + i] & 0xFF; HSconf.DHCP.DNS2_int[i] = DHCP_Buffer[14 + i] & 0xFF; }
        // Offsets 18–49 hold the domain in 32 chars; trim removes padding spaces and control chars
        // such as trailing zero chars from both ends.
        HSconf.DHCP.Domain = new String(DHCP_Buffer, 18, 32).trim();
        // Offsets 50–53 form the lease time, low byte first, stored as a decimal string. Example:
        // 0x80, 0x51, 0x01, 0x00 gives 0x00015180, stored as "86400".
        HSconf.DHCP.leaseTime = "" + ((DHCP_Buffer[50] & 0xFF) | (DHCP_Buffer[51] & 0xFF) << 8 | (DHCP_Buffer[52] & 0xFF) << 16 | (DHCP_Buffer[53] & 0xFF) << 24);
        // Offsets 54 and 55 carry the NAT enable flag and the protection level; the summary maps
        // levels 0–3 to DISABLED, LOW, MEDIUM and HIGH.
        HSconf.NAT.NAT_Enable = DHCP_Buffer[54];
        HSconf.NAT.Prot_Level = DHCP_Buffer[55];
        // The wireless page is preset again from the full LAN list, so changes made on the LAN
        // page since its Next still reach the wireless page.
        this.Lan.jListHotIfaces.setSelectionInterval(0, this.Lan.jListHotIfaces.getModel().getSize() - 1);
        Object[] Ifaces = this.Lan.jListHotIfaces.getSelectedValues();
        this.Wless.preset(Ifaces);

        // Tab 4 is used only when HotWlessIfaces is non-empty; otherwise the wizard jumps straight
        // to Radius at tab 5, and the Previous handler on Radius makes the same choice in reverse.
        if (HotWlessIfaces.size() == 0) {
            this.jTabbedPaneWiz.setSelectedIndex(5);
            WizEnabled(5);
        } else {
            this.jTabbedPaneWiz.setSelectedIndex(4);
            WizEnabled(4);
        }
    }

    /**
     * The wireless page stores its values only when wireless interfaces exist; with none, the move
     * to Radius happens without storing anything.
     */
    void jButtonNextWless_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(5);
        if (HotWlessIfaces.size() != 0) {
            Wless.setWless();
        }
        WizEnabled(5);
    }

    /**
     * Stores the Radius page before the move to Auth at tab 6.
     */
    void jButtonNextRadius_actionPerformed(ActionEvent e) {
        this.Radius.SetRadius();
        this.jTabbedPaneWiz.setSelectedIndex(6);
        WizEnabled(6);
    }

    /**
     * Stores the Auth page before the move to Walled Garden at tab 7.
     */
    void jButtonNextAuth_actionPerformed(ActionEvent e) {
        this.Auth.SetAuth();
        this.jTabbedPaneWiz.setSelectedIndex(7);
        WizEnabled(7);
    }

    /**
     * Stores the walled garden list before the move to Advertisement at tab 8.
     */
    void jButtonNextWalled_actionPerformed(ActionEvent e) {
        this.Walled.setWalled();
        this.jTabbedPaneWiz.setSelectedIndex(8);
        WizEnabled(8);
    }

    /**
     * Stores the advertisement links before the move to Web Customization at tab 9.
     */
    void jButtonNextAdv_actionPerformed(ActionEvent e) {
        this.Advertisment.setAdvLinks();
        this.jTabbedPaneWiz.setSelectedIndex(9);
        WizEnabled(9);
    }

    /**
     * Stores the web page and builds the wizard's summary text in jTextAreaSummary, the area shown
     * above the Submit button on tab 10.
     */
    void jButtonNextWeb_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(10);
        this.Web.setWeb();
        // Summarize reads the device's HSglob, which the Next handlers fill from the pages.
        Summarize(this.jTextAreaSummary);
        WizEnabled(10);
    }

    /**
     * Builds an HTML summary as one string and sets it on the given pane. Only the WAN section has
     * content; its type is picked in the same order as Summarize: PPPoE when PPPoE_Enable is 1,
     * else PPTP when PPTP_Enable is 1, else static with the address from
     * wan.WanIface.IP_Address_int. The LAN part is only a heading.
     */
    public void HTML_Summarize(JEditorPane Pane) {
        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        HotDHCP_Conf DHCPc = HSconf.DHCP;
        Radius_conf RadiusC = HSconf.Radius;
        HotAuth_Conf AuthC = HSconf.Auth;
        HotWan_conf wan = HSconf.wan;
        String[] WalledC = HSconf.Walled;
        String[] AdvC = HSconf.AdvLinks;
        String Display = new String();
        Display = "<h1><p  align=\"center\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"+1\" color=\"black\">HOT SPOT Summary</font><hr></h1>";

        //Wan summary
        Display += "<h1><p  align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"-1\" color=\"blue\">WAN</font><hr></h1>";
        Display += "<h1><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"-1\" color=\"black\">Interface=" + wan.WanIface.IfaceName + "</font>";
        Display += "<h1><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"-1\" color=\"black\">Interface=" + wan.WanIface.IfaceName + "</font>";
        Display += "<h1><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"-1\" color=\"black\">Interface=" + wan.WanIface.IfaceName + "</font></h1>";
        Display += "<h1><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"-1\" color=\"black\">Interface=" + wan.WanIface.IfaceName + "</font></h1>";
        // PPPoE is tested first, so when both flags are 1 the PPPoE credentials are shown and the
        // PPTP branch is never reached.
        if (wan.WanIface.WAN_conf.PPPoE_Enable == 1) {
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">Type=PPPoE Client</font></hl>" + "<br></br>";
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">User Name=" + wan.WanIface.WAN_conf.PPPoEc.UserName + "</font></hl>" + "<br></br>";
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">User Password=" + wan.WanIface.WAN_conf.PPPoEc.UserPasswd + "</font></hl>" + "<br></br>";
        } else if ((wan.WanIface.WAN_conf.PPTP_Enable == 1)) {
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">Type=PPTP Client</font></hl>" + "<br></br>";
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">User Name=" + wan.WanIface.WAN_conf.PPTPc.UserName + "</font></hl>" + "<br></br>";
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">User Password=" + wan.WanIface.WAN_conf.PPTPc.UserPasswd + "</font></hl>" + "<br></br>";
        } else {
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">Type=Static IP</font></hl>" + "<br></br>";
            Display += "<hl><align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                    "size=\"-1\" color=\"black\">IP address=" + wan.WanIface.IP_Address_int[0] + "." +
                    wan.WanIface.IP_Address_int[1] + "." + wan.WanIface.IP_Address_int[2] + "." + wan.WanIface.IP_Address_int[3] + "</font></hl>";
        }
        Display += "<hr>";
        //Lan Summary
        Display += "<h1><p  align=\"left\"><b><font face=\"Verdana, Arial, Helvetica, sans-serif\" " +
                "size=\"+2\" color=\"blue\">LAN</font><hr></h1>";

        // setText replaces any earlier content of the pane rather than appending.
        Pane.setText(Display);
        Pane.repaint();
    }

    /**
     * Rewrites the given text area from the device's HSglob, the LAN page's list and per-interface
     * lookups, in wizard order: WAN, LAN, DHCP, NAT, wireless, Radius, authentication, walled
     * garden and links. It has side effects: it selects every entry in the LAN list and creates
     * helper objects that fetch the static WAN and each wireless interface.
     */
    public void Summarize(JTextArea area) {
        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        HotDHCP_Conf DHCPc = HSconf.DHCP;
        Radius_conf RadiusC = HSconf.Radius;
        HotAuth_Conf AuthC = HSconf.Auth;
        HotWan_conf wan = HSconf.wan;
        String[] WalledC = HSconf.Walled;
        String[] AdvC = HSconf.AdvLinks;
        // Cleared first, so each call replaces the text rather than adding a second copy.
        area.setText("");
        area.append("--------------------HotSpot Configuration-----------------\n\n\n");

        //Wan summary
        area.append("########## WAN Configuration ##########\n");
        // PPPoE wins over PPPTP when both flags are 1; the static branch reads its interface from
        // HotSNMP_Funcs.GetHotStaticWan instead of from HSglob.
        if (wan.WanIface.WAN_conf.PPPoE_Enable == 1) {
            area.append("Wan Interface: " + wan.WanIface.IfaceName + "\n");
            area.append("Type: PPPoE Client configuration\n");
            area.append("User Name: " + wan.WanIface.WAN_conf.PPPoEc.UserName + "\n");
            area.append("User Password: " + wan.WanIface.WAN_conf.PPPoEc.UserPasswd);
        } else if ((wan.WanIface.WAN_conf.PPTP_Enable == 1)) {
            area.append("Wan Interface: " + wan.WanIface.IfaceName + "\n");
            area.append("Type: PPTP Client configuration\n");
            area.append("User Name: " + wan.WanIface.WAN_conf.PPTPc.UserName + "\n");
            area.append("User Password: " + wan.WanIface.WAN_conf.PPTPc.UserPasswd);
        } else {
            HotSNMP_Funcs RTS = new HotSNMP_Funcs();
            NetIface WanIface = RTS.GetHotStaticWan();
            // Any exception here, such as a null interface, is swallowed, so the static WAN
            // section may show only its heading.
            try {
                area.append("Wan Interface: " + WanIface.IfaceName + "\n");
                area.append("Type: Static IP configuration\n");
                area.append("Static IP Address:" + WanIface.IP_Address_int[0] + "." +
                        WanIface.IP_Address_int[1] + "." + WanIface.IP_Address_int[2] + "." + WanIface.IP_Address_int[3] + "\n");
            } catch (Exception ex) {
            }
        }
        area.append("\n\n\n");
        //Lan Summary
        area.append("########## LAN Configuration ##########\n");
        // Selecting the full range makes getSelectedValues return every list entry, so the LAN
        // section lists all interfaces in the list, whatever the user had selected.
        Lan.jListHotIfaces.setSelectionInterval(0, Lan.jListHotIfaces.getModel().getSize() - 1);
        Object[] Ifaces = Lan.jListHotIfaces.getSelectedValues();
        // numOfWelss counts the entries ParseUtil.isValidIface accepts; the wireless section below
        // applies the same test to pick which interfaces to describe.
        int numOfWelss = 0;
        area.append("Selected HotSpot Interfaces (Inserted under bridge \"br_HotSpot\") :\n");
        for (int i = 0; i < Ifaces.length; i++) {
            area.append(Ifaces[i] + "\n");
            if (ParseUtil.isValidIface((String) Ifaces[i])) {
                numOfWelss++;
            }
        }
        area.append("\n\n");
        area.append("########## DHCP Configuration ##########\n");
        area.append("Dynamic IPs:" + DHCPc.DynIP_int[0] + "." + DHCPc.DynIP_int[1] + "." + DHCPc.DynIP_int[2] + "." + DHCPc.DynIP_int[3] + " / " + DHCPc.DynIP_int[4] + "\n");
        area.append("Static IPs:" + DHCPc.StaticIP_int[0] + "." + DHCPc.StaticIP_int[1] + "." + DHCPc.StaticIP_int[2] + "." + DHCPc.StaticIP_int[3] + " / " + DHCPc.StaticIP_int[4] + "\n");
        area.append("DNS 1:" + DHCPc.DNS1_int[0] + "." + DHCPc.DNS1_int[1] + "." + DHCPc.DNS1_int[2] + "." + DHCPc.DNS1_int[3] + "\n");
        area.append("DNS 2:" + DHCPc.DNS2_int[0] + "." + DHCPc.DNS2_int[1] + "." + DHCPc.DNS2_int[2] + "." + DHCPc.DNS2_int[3] + "\n");
        area.append("Domain:" + DHCPc.Domain + "\n");
        area.append("Lease Time:" + DHCPc.leaseTime + "\n\n\n");
        //NAT Summary
        area.append("########## NAT & SECURITY Configuration ##########\n");
        if (HSconf.NAT.NAT_Enable == 1) {
            area.append("Enabled\n");
        }
        area.append("Protection Level:");
        // Levels outside 0–3 match no case, so the label is followed by nothing.
        switch (HSconf.NAT.Prot_Level) {
            case 0:
                area.append("DISABLED");
                break;
            case 1:
                area.append("LOW");
                break;
            case 2:
                area.append("MEDIUM");
                break;
            case 3:
                area.append("HIGH");
                break;
        }

        area.append("\n\n\n");
        //Wless
        area.append("########## Wireless Configuration ##########\n");
        Object Wireless = new Object[numOfWelss];
        // Each accepted interface is looked up by name with AP_TabbedPane.localdevID rather than
        // this class's localdevID, so both must point at the same device for the section to match
        // the rest of the summary.
        for (int i = 0; i < Ifaces.length; i++) {
            if (ParseUtil.isValidIface((String) Ifaces[i])) {
                RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
                NetIface WlessIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) Ifaces[i]);
                area.append("Interface " + Ifaces[i] + ":\n");
                area.append("ESSID: " + WlessIface.WlessAdv.AP_OpMode.ESSID + "\n");
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                // ParseUtil.WRAP_120 on the device's firmware version decides whether the channel
                // number or the frequency is printed.
                if (ParseUtil.WRAP_120(FW)) {
                    area.append("Channel: " + WlessIface.WlessAdv.AP_radio.Channel_int + "\n");
                } else {
                    area.append("Frequency: " + WlessIface.WlessAdv.AP_radio.Freq_int + "\n");
                }
                area.append("Encryption Type: " + WlessIface.WlessAdv.AP_encryption.EncryptionType + "\n");
                // The four keys are listed only when the encryption type name starts with "WEP";
                // other types show the type line alone.
                if (WlessIface.WlessAdv.AP_encryption.EncryptionType.startsWith("WEP")) {
                    area.append("Key1: " + WlessIface.WlessAdv.AP_encryption.Key1 + "\n");
                    area.append("Key2: " + WlessIface.WlessAdv.AP_encryption.Key2 + "\n");
                    area.append("Key3: " + WlessIface.WlessAdv.AP_encryption.Key3 + "\n");
                    area.append("Key4: " + WlessIface.WlessAdv.AP_encryption.Key4 + "\n");
                }
            }
        }
        area.append("\n\n");
        //Radius Summary
        area.append("########## Radius Configuration ##########\n");
        area.append("RADIUS 1 IP:" + RadiusC.RADIUS1[0] + "." + RadiusC.RADIUS1[1] + "." + RadiusC.RADIUS1[2] + "." + RadiusC.RADIUS1[3] + "\n");
        area.append("RADIUS 1 DOMAIN:" + RadiusC.Radius1Domain + "\n");
        area.append("RADIUS 2 IP:" + RadiusC.RADIUS2[0] + "." + RadiusC.RADIUS2[1] + "." + RadiusC.RADIUS2[2] + "." + RadiusC.RADIUS2[3] + "\n");
        area.append("RADIUS 2 DOMAIN:" + RadiusC.Radius2Domain + "\n");
        // AuthProtocol 3 prints CHAP; every other value, including 0, prints PAP.
        if (RadiusC.AuthProtocol == 3) {
            area.append("AUTH PROTOCOL:CHAP\n");
        } else {
            area.append("AUTH PROTOCOL:PAP\n");
        }
        area.append("Secret:" + RadiusC.SecretKey + "\n");
        area.append("NAS_ID:" + RadiusC.NAS_ID + "\n");
        area.append("Authentication port:" + RadiusC.AuthPort + "\n");
        area.append("Accounting port:" + RadiusC.AcctPort);
        area.append("\n\n\n");

        area.append("########## Authentication Configuration ##########\n");
        if (AuthC.UAM_Enable == 1) {
            area.append("UAM Authentication:Enabled\n");
        } else {
            area.append("UAM Authentication:Disabled\n");
        }
        area.append("UAM Domain:" + AuthC.UAM_Domain + "\n");
        area.append("UAM Secret" + AuthC.UAM_Secret + "\n");
        area.append("UAM Port" + AuthC.UAM_port + "\n");
        if (AuthC.MAC_Enable == 1) {
            area.append("MAC Authentication:Enabled\n");
        } else {
            area.append("MAC Authentication:Disabled\n");
        }
        area.append("MAC Password:" + AuthC.MAC_Passwd + "\n");
        area.append("MAC Suffix:" + AuthC.MAC_Suffix);

//Walled garden
        area.append("\n\n\n");
        area.append("########## Walled Garden Configuration ##########\n");
        // Empty entries are skipped but numbering follows the array position, so ["a", "", "b"]
        // prints Domain 1 and Domain 3. matches("") is true only for the empty string.
        for (int i = 0; i < WalledC.length; i++) {
            if (!WalledC[i].matches("")) {
                area.append("Domain " + (i + 1) + ":" + WalledC[i] + "\n");
            }
        }
        //AdvLinks
        area.append("\n\n");
        area.append("########## Advertisment Links Configuration ##########\n");
        // Links follow the same skip and numbering rule and are also labelled Domain.
        for (int i = 0; i < AdvC.length; i++) {
            if (!AdvC[i].matches("")) {
                area.append("Domain " + (i + 1) + ":" + AdvC[i] + "\n");
            }
        }
    }

    /**
     * Previous handlers only change the visible tab; they store nothing, so values typed on the
     * page being left are kept in its fields until its Next runs.
     */
    void jButtonPrevLAN_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(0);
        WizEnabled(0);
    }

    void jButtonPrevDHCP_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(1);
        WizEnabled(1);
    }

    void jButtonPrevNAT_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(2);
        WizEnabled(2);
    }

    void jButtonPrevWless_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(3);
        WizEnabled(3);
    }

    /**
     * Mirrors the NAT page's Next: with no wireless interfaces the wizard returns to NAT at tab 3,
     * skipping the wireless tab that was never shown.
     */
    void jButtonPrevRadius_actionPerformed(ActionEvent e) {
        if (HotWlessIfaces.size() == 0) {
            this.jTabbedPaneWiz.setSelectedIndex(3);
            WizEnabled(3);
        } else {
            this.jTabbedPaneWiz.setSelectedIndex(4);
            WizEnabled(4);
        }
    }

    void jButtonPrevAuth_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(5);
        WizEnabled(5);
    }

    void jButtonPrevWalled_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(6);
        WizEnabled(6);
    }

    void jButtonPrevAdv_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(7);
        WizEnabled(7);
    }

    void jButtonPrevWeb_actionPerformed(ActionEvent e) {
        this.jTabbedPaneWiz.setSelectedIndex(8);
        WizEnabled(8);
    }

    /**
     * Writes the static field through this, so it changes the device for every instance, and also
     * for the device lookups done in the wizard handlers.
     */
    public void setHotSpotDevid(int devID) {
        this.localdevID = devID;
    }

    /**
     * Starts the write chain: the chosen WAN interface is first removed from a bridge and the LAN
     * page applies its settings, then WAN_Buffer is sent as SetHOTWANIface. Each later step is
     * started from the previous step's updater after CheckErrorStatus passes; an error shows a
     * dialog, updates the status bar and ends the chain at that step.
     */
    void jButtonSubmit_actionPerformed(ActionEvent e) {
        Wan.removeIfFromBridge(localdevID, (String) this.Wan.jComboBoxWANIface.getSelectedItem());
        Lan.SetLan(localdevID);
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTWANIface;
        // The payload length is sent as two bytes, low byte first: a 300-element buffer gives 0x2C
        // then 0x01. Only lengths up to 65535 fit; higher bits are dropped.
        Head.sizeOfPayload[0] = (byte) (WAN_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((WAN_Buffer.length & 0xFF00) >>> 8);

        // The updater must be in place before CommitCommand because every step replaces the single
        // updater field; this one continues with SetHotLAN.
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotLAN();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("WAN configuration set failed", false);
                }
            }
        };

        // Each char is narrowed to a byte, keeping its low 8 bits; for example 0x141 would be sent
        // as 0x41.
        byte[] BufferSized = new byte[WAN_Buffer.length];
        for (int i = 0; i < WAN_Buffer.length; i++) {
            BufferSized[i] = (byte) WAN_Buffer[i];
        }
        AP_TabbedPane.UpdateStatusBar("Setting Hot Spot Configuration", true);
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Second write step: sends LAN_Buffer and, once the reply passes CheckErrorStatus, continues
     * with SetHotDHCP.
     */
    public void SetHotLAN() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTLAN;
        Head.sizeOfPayload[0] = (byte) (LAN_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((LAN_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotDHCP();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("LAN configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[LAN_Buffer.length];
        for (int i = 0; i < LAN_Buffer.length; i++) {
            BufferSized[i] = (byte) LAN_Buffer[i];
        }

        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Optional wireless step. A null Wless_Buffer skips the command and calls SetHotRadius
     * directly, so the chain continues without a wireless write; otherwise the wireless reply
     * continues with SetHotRadius.
     */
    public void SetHotWless() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTWless;
        if (Wless_Buffer == null) {
            SetHotRadius();
            return;
        } else {
            Head.sizeOfPayload[0] = (byte) (Wless_Buffer.length & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((Wless_Buffer.length & 0xFF00) >>> 8);
        }
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotRadius();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Wireless configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[Wless_Buffer.length];
        for (int i = 0; i < Wless_Buffer.length; i++) {
            BufferSized[i] = (byte) Wless_Buffer[i];
        }

        // With fewer than 50 elements nothing is sent, the updater installed above goes unused,
        // and SetHotRadius is called directly.
        if (BufferSized.length < 50) {
            SetHotRadius();
        } else {
            if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
            }
        }
    }

    /**
     * Sends DHCP_Buffer, which also holds the NAT flag and level. The reply goes to SetHotWless
     * only when HotWlessIfaces is non-empty, otherwise straight to SetHotRadius, matching the
     * wizard's tab skipping.
     */
    public void SetHotDHCP() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTDHCP;
        Head.sizeOfPayload[0] = (byte) (DHCP_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((DHCP_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    if (HotWlessIfaces.size() != 0) {
                        SetHotWless();
                    } else {
                        SetHotRadius();
                    }
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("DHCP configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[DHCP_Buffer.length];
        for (int i = 0; i < DHCP_Buffer.length; i++) {
            BufferSized[i] = (byte) DHCP_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Sends RADIUS_Buffer; the reply continues with SetHotAuth.
     */
    public void SetHotRadius() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTRadius;
        Head.sizeOfPayload[0] = (byte) (RADIUS_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((RADIUS_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotAuth();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Radius configuration set failed", false);
                }
            }
        };

        byte[] BufferSized = new byte[RADIUS_Buffer.length];
        for (int i = 0; i < RADIUS_Buffer.length; i++) {
            BufferSized[i] = (byte) RADIUS_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Sends AUTH_Buffer; the reply continues with SetHotWalled.
     */
    public void SetHotAuth() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTAuth;
        Head.sizeOfPayload[0] = (byte) (AUTH_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((AUTH_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotWalled();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Authentication configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[AUTH_Buffer.length];
        for (int i = 0; i < AUTH_Buffer.length; i++) {
            BufferSized[i] = (byte) AUTH_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Sends WALLED_Buffer; the reply continues with SetHotAdvLInks.
     */
    public void SetHotWalled() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTWalled;
        Head.sizeOfPayload[0] = (byte) (WALLED_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((WALLED_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotAdvLInks();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Walled Garden configuration set failed", false);
                }
            }
        };

        byte[] BufferSized = new byte[WALLED_Buffer.length];
        for (int i = 0; i < WALLED_Buffer.length; i++) {
            BufferSized[i] = (byte) WALLED_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Sends AdvLinks_Buffer; the reply continues with SetHotWeb.
     */
    public void SetHotAdvLInks() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTAdvLinks;
        Head.sizeOfPayload[0] = (byte) (AdvLinks_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((AdvLinks_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    SetHotWeb();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Advertisment Links configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[AdvLinks_Buffer.length];
        for (int i = 0; i < AdvLinks_Buffer.length; i++) {
            BufferSized[i] = (byte) AdvLinks_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    /**
     * Sends Web_Buffer; the reply continues with CheckWebLogoSize, which either starts the logo
     * transfer or commits.
     */
    public void SetHotWeb() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.SetHOTWeb;
        Head.sizeOfPayload[0] = (byte) (Web_Buffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((Web_Buffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    CheckWebLogoSize();
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Web configuration set failed", false);
                }
            }
        };
        byte[] BufferSized = new byte[Web_Buffer.length];
        for (int i = 0; i < Web_Buffer.length; i++) {
            BufferSized[i] = (byte) Web_Buffer[i];
        }
        if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
            return;
        }
    }

    public void SetWebLogo() {
    }

    /**
     * With no logo the chain goes straight to SetHotCommit. Otherwise it sends a header-only
     * SetHOTLogo of type FILE_TRANSFER carrying the total size, and its reply starts
     * SendLogoSegment. Here and in the fragment handlers the device is looked up through
     * AP_TabbedPane.localdevID, not this class's localdevID.
     */
    public void CheckWebLogoSize() {
        if (Web_logo == null) {
            SetHotCommit();
            return;
        }
        // Resetting the index makes every transfer start at the first fragment, even if an earlier
        // one stopped partway.
        LogoFragment = 0;
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.SetHOTLogo;
        int TotalLength = Web_logo.length;
        Head.Type = (byte) ICP_Header.FILE_TRANSFER;
        // The total size is packed into four bytes, low byte first: 130000 bytes give 0xD0, 0xFB,
        // 0x01, 0x00.
        Head.FileSize[0] = (byte) (TotalLength & 0xFF);
        Head.FileSize[1] = (byte) ((TotalLength & 0xFF00) >>> 8);
        Head.FileSize[2] = (byte) ((TotalLength & 0xFF0000) >>> 16);
        Head.FileSize[3] = (byte) ((TotalLength & 0xFF000000) >>> 24);

        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    NetSettings NetSets = new NetSettings();
                    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                    SendLogoSegment(NetSets);
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Web logo transfer failed", false);
                    OptionDialog.ok(ex.getError());
                }
            }
        };
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    // Sends the next fragment of the web logo; the updater chains the following one
    public void SendLogoSegment(NetSettings NetSets) {
        // Fragments are 60000 bytes; the fragment whose index equals TotalLength / 60000 gets the
        // remainder. For 130000 bytes, indices 0 and 1 send 60000 each and index 2 sends 10000.
        int FRAGMENT_SIZE = 60000;
        int TotalLength = Web_logo.length;
        byte[] TxBuffer = null;
        if (LogoFragment == (TotalLength / FRAGMENT_SIZE)) {
            TxBuffer = new byte[TotalLength % (FRAGMENT_SIZE)];
        } else {
            TxBuffer = new byte[FRAGMENT_SIZE];
        }

        // When the size is an exact multiple of 60000, the chain ends before that index, so every
        // fragment sent is full.
        if (TxBuffer != null) {
            // Copies this fragment's slice, starting at LogoFragment × 60000; for index 2 of a
            // 130000-byte logo that is bytes 120000 to 129999.
            for (int i = 0; i < TxBuffer.length; i++) {
                TxBuffer[i] = Web_logo[LogoFragment * FRAGMENT_SIZE + i];
            }
            // The index advances before the header is built, so a value of 1 marks the first
            // fragment, sent as FILE_TRANSFER; every later fragment is FILE_TRANSFER_CONT.
            LogoFragment++;
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetHOTLogo;
            if (LogoFragment == 1) {
                Head.Type = (byte) ICP_Header.FILE_TRANSFER;
            } else {
                Head.Type = (byte) ICP_Header.FILE_TRANSFER_CONT;
            }

            // Every fragment repeats the total size, packed the same way as in CheckWebLogoSize,
            // next to its own payload size.
            Head.FileSize[0] = (byte) (TotalLength & 0xFF);
            Head.FileSize[1] = (byte) ((TotalLength & 0xFF00) >>> 8);
            Head.FileSize[2] = (byte) ((TotalLength & 0xFF0000) >>> 16);
            Head.FileSize[3] = (byte) ((TotalLength & 0xFF000000) >>> 24);
            // A full fragment of 60000 is 0xEA60, so it fits the two-byte payload size.
            Head.sizeOfPayload[0] = (byte) (TxBuffer.length & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((TxBuffer.length & 0xFF00) >>> 8);
            // The reply handler counts fragments as full ones plus one for a remainder: 130000
            // bytes give 2 + 1 = 3, so it sends more while LogoFragment is below 3, then clears
            // Web_logo and commits. Any other exception in this handler only updates the status
            // bar, with no dialog.
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                        int NumOfFrags = 0;
                        if (Web_logo.length % 60000 > 0) {
                            NumOfFrags++;
                        }
                        NumOfFrags += (Web_logo.length / 60000);
                        if (LogoFragment < NumOfFrags) {
                            try {
                                ICP.CheckErrorStatus();
                                SendLogoSegment(NetSets);
                            } catch (ICP_Exception ex) {
                                AP_TabbedPane.UpdateStatusBar("Web logo transfer failed", false);
                                OptionDialog.ok(ex.getError());
                            }

                        } else {
                            Web_logo = null;
                            SetHotCommit();
                        }
                    } catch (Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Firmware transfer failed", false);
                    }
                }
            };
            if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) {
                return;
            }
        }
    }

    /**
     * Last write step: sends SetHotCommit with no payload and reports success or failure. In the
     * submit chain it is reached only after each earlier step's reply passed CheckErrorStatus.
     */
    public void SetHotCommit() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHotCommit;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("HotSpot configuration set succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("HotSpot configuration set failed", false);
                }
            }
        };
        NetSets.CommProt.CommitCommand(null, Head);
    }

    /**
     * Clears the status bar, has the WAN page reload the device's interfaces and its earlier
     * values, and replaces the basic panel with the wizard at tab 0, the only enabled tab.
     */
    void jButtonStartWizard_actionPerformed(ActionEvent e) {
        AP_TabbedPane.UpdateStatusBar("", false);
        this.jPanelMain.removeAll();
        Wan.SetPhysIfaces(localdevID);
        Wan.restoreValues();
        this.jTabbedPaneWiz.setSelectedIndex(0);
        WizEnabled(0);
        this.jPanelMain.add(this.jTabbedPaneWiz, BorderLayout.CENTER);
        // repaint and doLayout follow the swap so the newly added child is laid out and drawn
        // without waiting for another event.
        this.jPanelMain.repaint();
        this.jPanelMain.doLayout();
    }

    /**
     * Shared by all Exit buttons: puts the basic panel back in jPanelMain. The wizard pages keep
     * their values, so starting the wizard again shows them unless they are reloaded.
     */
    void jButtonExit_actionPerformed(ActionEvent e) {
        this.jPanelMain.removeAll();
        this.jPanelMain.add(jPanelBasic, java.awt.BorderLayout.CENTER);
        this.jPanelMain.repaint();
        this.jPanelMain.doLayout();
    }

    /**
     * Enables only the tab at index and disables every other one, so clicking a tab header cannot
     * skip steps. An index outside the tab range disables all tabs. getComponentCount matches the
     * tab count here because each tab holds exactly one component.
     */
    public void WizEnabled(int index) {
        for (int i = 0; i < jTabbedPaneWiz.getComponentCount(); i++) {
            if (index == i) {
                jTabbedPaneWiz.setEnabledAt(i, true);
            } else {
                jTabbedPaneWiz.setEnabledAt(i, false);
            }
        }
    }

    /**
     * Builds the summary into the mirror's own text area and shows the mirror alone; the wizard's
     * summary area is left as it was. Layout is redone on jPanelMain's parent too so the larger
     * panel fits.
     */
    void jButtonShowConfig_actionPerformed(ActionEvent e) {
        AP_TabbedPane.UpdateStatusBar("", false);
        Summarize(this.jTextAreaSummary2);
        this.jPanelMain.removeAll();
        this.jPanelMain.add(this.jPanelSummaryMirror, java.awt.BorderLayout.CENTER);
        this.jPanelSummaryMirror.repaint();
        this.jPanelMain.repaint();
        this.jPanelMain.doLayout();
        this.jPanelMain.getParent().doLayout();
        this.jPanelSummaryMirror.doLayout();
    }

    public String toString() {
        return "IkarusHS";
    }

    /**
     * Returns to the basic panel and starts the read chain with GetHOTEnable. Before sending, it
     * clears the links and walled garden pages and the six _REC flags in HSglob, so the restore in
     * jButtonSNMPGet_actionPerformed does not run on values from an earlier read.
     */
    public void refresh() {
        jPanelMain.removeAll();
        jPanelMain.add(jPanelBasic, BorderLayout.CENTER);
        this.jPanelMain.repaint();
        this.jPanelMain.doLayout();
        AP_TabbedPane.UpdateStatusBar("Retrieving HotSpot Configuration", true);
        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetSettings NetSets = NetDev.netSettings;
        SNMP_Settings SNMPSets = NetDev.snmpSettings;
        Advertisment.resetFields();
        Walled.resetFields();
        HSconf.AUTH_REC = false;
        HSconf.DHCP_REC = false;
        HSconf.RAD_REC = false;
        HSconf.WALL_REC = false;
        HSconf.ADV_REC = false;
        HSconf.WEB_REC = false;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    try {
                        // Reply: enable flag, state text length, state text, admin MAC
                        if ((ICP.RxBuffer[10] & 0xFF) == 1) {
                            jCheckBoxEnableHS.setSelected(true);
                            jButtonShowInfo.setEnabled(true);
                            jButtonShowRadStatus.setEnabled(true);
                        } else {
                            jCheckBoxEnableHS.setSelected(false);
                            jButtonShowInfo.setEnabled(false);
                            jButtonShowRadStatus.setEnabled(false);
                        }
                        String State = new String();
                        // Offset 11 gives the state length L and offsets 12 to 11+L the text; the
                        // last char is dropped when building State. Example: L = 8 reads offsets
                        // 12–19, keeps 7 chars, and the MAC starts at 20. L = 0 makes copyValueOf
                        // throw, which the inner catch reports as a failed retrieval.
                        int StateLength = ICP.RxBuffer[11] & 0xFF;
                        char[] StateMessage = new char[StateLength];
                        for (int i = 0; i < StateLength; i++) {
                            StateMessage[i] = (char) ICP.RxBuffer[i + 12];
                        }
                        State = String.copyValueOf(StateMessage, 0, StateLength - 1);
                        int[] Mac = new int[6];
                        // The six MAC bytes follow the state text directly, at offsets 12+L to
                        // 17+L, and are shown as colon-separated hex in the admin MAC field.
                        int offset = StateLength + 12;
                        for (int i = offset; i < offset + 6; i++) {
                            Mac[i - offset] = ICP.RxBuffer[i] & 0xFF;
                        }

                        ParseUtil.IntToFormHex(Mac, ":");
                        jFormattedTextFieldAdminMac.setValue(ParseUtil.IntToFormHex(Mac, ":"));

                        jTextFieldHS_State.setText(State);
                        // The next read starts only after the state parsed without error, so a
                        // parse failure ends the whole read chain here.
                        GetHotLan();
                    } catch (Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("HotSpot configuration retrieval failed", false);
                    }
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("WAN configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTEnable;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Parses the WAN reply with WAN_Funcs, then moves on to the country code read; an error ends
     * the chain with a status message.
     */
    public void GetHotWan() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    new WAN_Funcs();
                    WAN_Funcs.ParseWAN();
                    GetCountryCodeInfo();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("WAN configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetWan;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Parses the hot spot DHCP block into the device with HotSNMP_Funcs, then reads the general
     * DHCP settings through GetDHCP.
     */
    public void GetHotDHCP() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotDHCP(AP_TabbedPane.localdevID);
                    GetDHCP();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("DHCP configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTDHCP;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * The status text is set after CommitCommand returns; the reply parses the DHCP buffer, starts
     * GetHotRadius and only then reports DHCP success, which later messages in the chain
     * overwrite.
     */
    public void GetDHCP() {
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    DHCP_Funcs DH = new DHCP_Funcs();
                    DH.ParseDHCPBuffer();

                    GetHotRadius();
                    AP_TabbedPane.UpdateStatusBar("DHCP settings retrieved succesfully", false);
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("DHCP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GET_DHCP;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Retrieving DHCP configuration", true);
    }

    /**
     * Parses the Radius block, then reads authentication settings.
     */
    public void GetHotRadius() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotRadius(AP_TabbedPane.localdevID);
                    GetHotAuth();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Radius configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTRadius;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Parses the authentication block, then reads the walled garden list.
     */
    public void GetHotAuth() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotAUTH(AP_TabbedPane.localdevID);
                    GetHotWalled();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Authentication configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTAuth;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Parses the walled garden list, then reads the advertisement links.
     */
    public void GetHotWalled() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotWalled(AP_TabbedPane.localdevID);
                    GetHotAdvLinks();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Walled Garden configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTWalled;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Reads the country code, then the wireless settings. A country code error skips the wireless
     * read and continues with GetHotDHCP, so the rest of the chain still runs; exceptions while
     * sending are logged and mailed.
     */
    public void GetCountryCodeInfo() {
        try {
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetCC(null);
                        GetHotWless();
                    } catch (ICP_Exception ex) {
                        GetHotDHCP();
                        AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
                    }
                }
            };
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetCountryCode;

            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);


        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Either outcome continues with GetHotDHCP, so a wireless read error only changes the status
     * bar and never stops the chain.
     */
    public void GetHotWless() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    WlessFuncs WF = new WlessFuncs();
                    WF.ParseGetAdvWlessNew();
                    GetHotDHCP();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
                    GetHotDHCP();
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetWless;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Parses the advertisement links, then makes the final web read.
     */
    public void GetHotAdvLinks() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotAdvLinks(AP_TabbedPane.localdevID);
                    GetHotWeb();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Advertisment Links configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTAdvLinks;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Reads and parses the interface list with NetFuncs before the WAN read, so interface data is
     * updated first in the chain.
     */
    public void GetHotLan() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    NetFuncs NF = new NetFuncs();
                    NF.ParseIfaceFrame();
                    GetHotWan();
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetIfaces;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Final read step: after parsing the web block it reports success and loads every page except
     * WAN from HSglob. The same restore block appears in jButtonSNMPGet_actionPerformed; keep the
     * two in step when a page is added.
     */
    public void GetHotWeb() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseHotWeb(AP_TabbedPane.localdevID);
                    NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
                    HotSpotGlobal HSconf = NetDev.HSglob;
                    AP_TabbedPane.UpdateStatusBar("HotSpot Configuration retrieved succesfully", false);
                    Radius.restoreFields(HSconf.Radius);
                    Auth.restoreFields(HSconf.Auth);
                    DHCP.restoreValues(HSconf.DHCP);
                    Walled.restoreFields(HSconf.Walled);
                    Advertisment.restoreFields(HSconf.AdvLinks);
                    NAT.restoreFields(HSconf.NAT);
                    Lan.restoreLAN(localdevID);
                    Web.restoreFields(HSconf.Web);
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Web configuration retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTWeb;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Loads the pages from HSglob only when all six _REC flags are set; refresh clears them first,
     * so nothing is restored until all six are set again. The restores match those at the end of
     * GetHotWeb.
     */
    void jButtonSNMPGet_actionPerformed(ActionEvent e) {
        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        if (HSconf.AUTH_REC && HSconf.DHCP_REC && HSconf.RAD_REC && HSconf.WALL_REC && HSconf.ADV_REC && HSconf.WEB_REC) {
            AP_TabbedPane.UpdateStatusBar("HotSpot Configuration retrieved succesfully", false);
            Radius.restoreFields(HSconf.Radius);
            Auth.restoreFields(HSconf.Auth);
            DHCP.restoreValues(HSconf.DHCP);
            Walled.restoreFields(HSconf.Walled);
            Advertisment.restoreFields(HSconf.AdvLinks);
            NAT.restoreFields(HSconf.NAT);
            Lan.restoreLAN(localdevID);
            Web.restoreFields(HSconf.Web);
        }
    }

    /**
     * Sends the enable checkbox and admin MAC in a 7-byte payload: byte 0 is 1 or 0 and bytes 1–6
     * are the MAC. This is separate from the wizard chain and does not end with SetHotCommit.
     */
    void jButtonSubmitHot_actionPerformed(ActionEvent e) {
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
        byte[] TxBuffer = new byte[7];
        if (this.jCheckBoxEnableHS.isSelected()) {
            TxBuffer[0] = 1;
        } else {
            TxBuffer[0] = 0;
        }
        int[] Mac = new int[6];
        // The formatted text is parsed into six ints, and each is cast to a byte, keeping its low
        // 8 bits.
        ParseUtil.FormHexToMatrInt(this.jFormattedTextFieldAdminMac.getText(), Mac, 6);
        for (int i = 1; i < 7; i++) {
            TxBuffer[i] = (byte) Mac[i - 1];
        }
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetHOTEnable;
        Head.sizeOfPayload[0] = (byte) (TxBuffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((TxBuffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("HotSpot set succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("HotSpot set failed", false);
                }
            }
        };
        AP_TabbedPane.UpdateStatusBar("Setting HotSpot Configuration", true);
        if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) {
            return;
        }
    }

    /**
     * Requests the user list; the reply is parsed into HSglob.UserInfo and pushed into the users
     * dialog's table, so HUD must already exist.
     */
    public void GetUserInfo() {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    HotSNMP_Funcs HSF = new HotSNMP_Funcs();
                    HSF.ParseGetHotUser(AP_TabbedPane.localdevID);
                    NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
                    HotSpotGlobal HSconf = NetDev.HSglob;
                    HUD.UpdateHotUserTable(HSconf.UserInfo);
                    AP_TabbedPane.UpdateStatusBar("HotSpot Users Info retrieved successfully", false);
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("HotSpot Users Info retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHOTUsers;
        AP_TabbedPane.UpdateStatusBar("Retrieving HotSpot Users Info", false);
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }

    /**
     * Sizes and centres the users dialog over the parent frame, clears its table and sends the
     * user request before show, because show on a modal dialog blocks until it closes; the table
     * fills when the reply arrives. Exceptions, such as a null LocalParent, are logged and mailed.
     */
    void jButtonShowInfo_actionPerformed(ActionEvent e) {
        try {
            java.awt.Dimension frmSize = LocalParent.getSize();
            // The dialog content is sized to the frame minus 30 by 80 pixels; a 1000×800 frame
            // gives 970×720.
            java.awt.Dimension newDim = new Dimension((int) frmSize.getWidth() - 30, (int) frmSize.getHeight() - 80);
            this.HUD.jPanelParent.setPreferredSize(newDim);
            java.awt.Dimension dlgSize = this.HUD.getPreferredSize();
            java.awt.Point loc = LocalParent.getLocation();
            // Centring: with a 1000×800 frame at (100, 50) and a 600×400 dialog, x = (1000 − 600)
            // / 2 + 100 = 300 and y = (800 − 400) / 2 + 50 = 250.
            HUD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            HUD.setModal(true);
            HUD.pack();
            HUD.ClearTable();
            GetUserInfo();
            HUD.show();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Clears the statistics fields before requesting new ones, so stale numbers are not shown if
     * the request fails.
     */
    void jButtonRefreshRadius_actionPerformed(ActionEvent e) {
        HRS.ResetFields();
        GetRadiusInfo();
    }

    /**
     * Clears the table before the new request, so rows from an earlier list do not stay if the
     * reply fails.
     */
    void jButtonRefreshInfo_actionPerformed(ActionEvent e) {
        HUD.ClearTable();
        GetUserInfo();
    }

    /**
     * Collects six MAC bytes for each row whose column 12 is checked and sends them in one
     * DeleteHotUsers payload. Row j is matched to HSconf.UserInfo.get(j), so table rows must be in
     * UserInfo order. tmpBuffer holds 5000 values, room for 833 users; two checked rows give a
     * 12-byte payload.
     */
    void jButtonDeleteUsers_actionPerformed(ActionEvent e) {

        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        int[] tmpBuffer = new int[5000];
        int BuffIndex = 0;
        for (int j = 0; j < HUD.HotUserTable.getRowCount(); j++) {
            Boolean x = (Boolean) (HUD.HUM.getValueAt(j, 12));
            if (x) {
                for (int i = 0; i < 6; i++) {
                    tmpBuffer[BuffIndex++] = ((HotUserInfo) HSconf.UserInfo.get(j)).MAC[i];
                }
            }
        }

        byte[] TxBuffer = new byte[BuffIndex];
        for (int i = 0; i < BuffIndex; i++) {
            TxBuffer[i] = (byte) tmpBuffer[i];
        }
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.DeleteHotUsers;
        Head.sizeOfPayload[0] = (byte) (TxBuffer.length & 0xFF);
        Head.sizeOfPayload[1] = (byte) ((TxBuffer.length & 0xFF00) >>> 8);
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Users deleted succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Delete of users failed", false);
                }
            }
        };
        // With no rows checked nothing is sent and the status bar is left unchanged.
        if (TxBuffer.length > 0) {
            AP_TabbedPane.UpdateStatusBar("Deleting Selected Users", true);
            if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) {
                return;
            }
        }
    }

    /**
     * Redisplays the cached UserInfo without contacting the device.
     */
    void jButtonUserInfo_actionPerformed(ActionEvent e) {
        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        HotSpotGlobal HSconf = NetDev.HSglob;
        HUD.UpdateHotUserTable(HSconf.UserInfo);
    }

    void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
        this.refresh();
    }

    void jCheckBoxEnableHS_actionPerformed(ActionEvent e) {
    }

    /**
     * Centres the statistics dialog like the users dialog but at its own preferred size, resets
     * its fields and sends the request before the blocking modal show. Unlike the users handler,
     * exceptions here are not caught.
     */
    void jButtonShowRadStatus_actionPerformed(ActionEvent e) {
        java.awt.Dimension frmSize = LocalParent.getSize();
        java.awt.Dimension dlgSize = this.HRS.getPreferredSize();
        java.awt.Point loc = LocalParent.getLocation();
        HRS.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        HRS.setModal(true);
        HRS.pack();
        HRS.ResetFields();
        GetRadiusInfo();
        HRS.show();
    }

    /**
     * Parses the statistics into HSglob.RS and fills the dialog. A parse or fill error is logged
     * and mailed and returns before the success message, so the status bar keeps the failure text.
     */
    public void GetRadiusInfo() {

        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
                    try {
                        NetDev.HSglob.RS.ParseRadiusStats();
                        HRS.fillFields(NetDev.HSglob.RS);
                    } catch (Exception e) {
                        WlessLogger.LogAndMail(e);
                        AP_TabbedPane.UpdateStatusBar("Radius Statistics retrieval failed", false);
                        return;
                    }
                    AP_TabbedPane.UpdateStatusBar("Radius Statistics retrieved successfully", false);
                } catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar("Radius Statistics retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetHotRadiusStats;
        AP_TabbedPane.UpdateStatusBar("Retrieving Radius statistics", false);
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
    }
}
