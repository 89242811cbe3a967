/*
 * Builds a Swing panel that shows a device's traffic classes, traffic policies and per-interface
 * queues, and moves them to and from the device as fixed-layout binary frames. Refresh and Submit
 * each start a chain of protocol commands in the order classes, then policies, then queues. Each
 * step stores a SwingUpdater in the shared NetSettings.CommProt.updater slot and commits a
 * command, and that step's updater issues the next command. The parse methods rebuild the shared
 * lists TT.Classes and TT.Policies from ICP.RxBuffer and then call TT's tree builders, and the
 * build methods serialize the same lists back. Selecting a class in the middle tree loads it into
 * the class panel, and setlocalParent must run before the wizard dialog can be shown.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class QoSMain extends JPanel implements TreeSelectionListener {
  /**
   * Frame the wizard dialog is centred on; it stays null until setlocalParent is called, and
   * ShowWizDlg dereferences it.
   */
  Frame localParent = null;
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  /**
   * Holds the interface tree, tree1, tree2 and the Classes and Policies lists that every parse and
   * build method below reads or replaces.
   */
  QoSTrees TT = new QoSTrees();
  qosClassPanel ClassPanel = new qosClassPanel();
  JLabel jLabelIPMain = new JLabel();
  JButton jButtonSubmit = new JButton();
  JPanel jPanelSelections = new JPanel();
  JButton jButtonRefresh = new JButton();
  JPanel jPanel11 = new JPanel();
  JButton jButtonNAV = new JButton();
  /**
   * Created by setlocalParent, so it is null before that call.
   */
  QoSWizDlg Dlg = null;

  public QoSMain() {
    try {
      // Any exception from building the layout is printed and swallowed, which leaves a partly
      // built panel instead of failing construction.
      initComponents();
    }
    catch (Exception e) {
     e.printStackTrace();
    }
  }
  private void initComponents()
       throws Exception {
    jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
    jButtonNAV.setText("");
    jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
    // Apply copies the panel's values into every class object that shares the selected alias, and
    // the wizard button opens the modal dialog built in setlocalParent.
    ClassPanel.jButtonApplyChanges.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ApllyChanges();
      }
    });
    ClassPanel.jButtonWiz.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ShowWizDlg();
      }
    });
    // Only selections in the middle tree drive the class panel.
    TT.tree2.addTreeSelectionListener(this);
    setLayout(borderLayout1);
    setSize(new Dimension(986, 459));
    JScrollPane IfacePane = new JScrollPane(TT.IfaceTree);
    JScrollPane leftPane = new JScrollPane(TT.tree1);
    JScrollPane MiddlePane = new JScrollPane(TT.tree2);
    JScrollPane rightPane = new JScrollPane();
    JScrollPane BottomPane = new JScrollPane();

    jLabelIPMain.setFont(new Font("Dialog", 1, 17));
    jLabelIPMain.setForeground(SystemColor.activeCaptionBorder);
    jLabelIPMain.setText("QoS Configuration");
    jLabelIPMain.setBounds(new Rectangle(15, 9, 208, 23));
    jButtonSubmit.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSubmit.setOpaque(false);
    jButtonSubmit.setText("Submit");
    jButtonSubmit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonSubmit_actionPerformed(e);
      }
    });
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    // Null layout, so the label and the two buttons are placed only by their setBounds rectangles.
    jPanelSelections.setLayout(null);
    jButtonRefresh.setBounds(new Rectangle(205, 13, 97, 19));
    jButtonRefresh.setOpaque(false);
    jButtonRefresh.setText("Refresh");
    jButtonRefresh.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonRefresh_actionPerformed(e);
      }
    });
    // The header strip also uses a null layout, and its preferred height of 70 is the height
    // BorderLayout.NORTH gives it.
    jPanel11.setLayout(null);
    jPanel11.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel11.setPreferredSize(new Dimension(1200, 70));
    jPanel11.setBackground(GuiProperties.DescColor);
    rightPane.getViewport().add(ClassPanel);
    // Each split holds the previous split as its left side, which yields four columns: interface
    // tree, tree1, tree2, then the class panel.
    JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,IfacePane,leftPane);
    JSplitPane splitPane2 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,splitPane,MiddlePane);
    JSplitPane splitPane3 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,splitPane2,rightPane);
    JSplitPane splitPane4 = new JSplitPane(JSplitPane.VERTICAL_SPLIT,splitPane3,BottomPane);

    // Each divider is measured inside its own split, so the columns come out at about 150 px each:
    // interface tree 0-150, tree1 150-300, tree2 300-450, and the class panel from 450.
    splitPane.setDividerLocation(150);
    splitPane2.setDividerLocation(300);
    splitPane3.setDividerLocation(450);
    splitPane4.setDividerLocation(600);

    add(splitPane3, BorderLayout.CENTER);
    add(jPanel11, BorderLayout.NORTH);
    jPanel11.add(jPanelSelections, null);
    jPanelSelections.add(jLabelIPMain, null);
    jPanelSelections.add(jButtonSubmit, null);
    jPanelSelections.add(jButtonRefresh, null);
    splitPane.setOneTouchExpandable(true);
    splitPane2.setOneTouchExpandable(true);
    splitPane3.setOneTouchExpandable(true);
    splitPane4.setOneTouchExpandable(true);
  }
  /**
   * Requires setlocalParent to have run, because both Dlg and localParent start as null.
   */
  public void ShowWizDlg(){
    Dimension dlgSize = Dlg.getPreferredSize();
    Dimension frmSize = localParent.getSize();
    Point loc = localParent.getLocation();

    // Centres the dialog over the frame: a 1000 px wide frame at x=100 and a 400 px dialog give
    // (1000-400)/2+100 = 400.
    Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    Dlg.UpdateComboIfaces();
    Dlg.resetFields();
    Dlg.setModal(true);
    Dlg.pack();
    Dlg.show();
  }
  public void ApllyChanges(){
    // Requires the selected node's user object to be a TrafficClass; with no selection or another
    // node type, the NullPointerException or ClassCastException is not caught here.
    TrafficClass SelectedClass = (TrafficClass)((DefaultMutableTreeNode)TT.tree2.getLastSelectedPathComponent()).getUserObject();
    ArrayList AL = TT.TCObjects(SelectedClass.Alias);

    // Each object returned for the alias receives the same edits, so every copy of that class
    // stays in step.
    for (int i=0;i<AL.size();i++){
      TrafficClass TC = (TrafficClass)AL.get(i);
      ClassPanel.ApplyChanges(TC);
    }
  }
  public void valueChanged(TreeSelectionEvent tse) {
    try{
      // Classes are recognised by the suffix of the user object's class name. When the selection
      // is cleared, the selected node is null, and the catch below swallows the resulting
      // exception, so the panel keeps its values.
      if (((DefaultMutableTreeNode)TT.tree2.getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("TrafficClass")){
        TrafficClass SelectedClass = (TrafficClass)((DefaultMutableTreeNode)TT.tree2.getLastSelectedPathComponent()).getUserObject();
        // Loads the object TT finds by alias, not the node's own user object.
        ClassPanel.SetFieds(TT.TCObject(SelectedClass.Alias));
      }else ClassPanel.ReSetFieds();
    }catch (Exception ex) {}
  }
  public String toString() {
    return "QoS";
  }
  /**
   * First step of the refresh chain: classes, then policies from the classes callback, then queues
   * from the policies callback.
   */
  void jButtonRefresh_actionPerformed(ActionEvent e) {
    try{
      ClassPanel.ReSetFieds();
      // The device is picked by the tab pane's current device index, and every command in both
      // chains goes through that device's CommProt.
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.GETQosClasses;
      // Installed before CommitCommand; each later step overwrites this single updater slot with
      // its own callback.
      NetSets.CommProt.updater = new SwingUpdater(){
        public void update(){
          try{
            ICP.CheckErrorStatus();
            ParseClasses();
            // Policies are requested only after the classes reply parses without an ICP_Exception,
            // so an error stops the whole chain here.
            GetPolicies();
            AP_TabbedPane.UpdateStatusBar("Traffic Classes retrieved succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Traffic Classes retrieved failed",false);
          }
        }
      };
      // When CommitCommand returns null, the method returns without showing the busy status text.
      if(NetSets.CommProt.CommitCommand(null,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Retrieving Traffic Classes",true);
    }catch(Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * Last step of the refresh chain; its callback parses the queues and issues no further command.
   */
  public void GetQueues(){
    try{
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.GETQosQueues;
      NetSets.CommProt.updater = new SwingUpdater(){
        public void update(){
          try{
            ICP.CheckErrorStatus();
            ParseQueues();
            AP_TabbedPane.UpdateStatusBar("Qos Data retrieved succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Qos Data retrieved failed",false);
          }
        }
      };
      if(NetSets.CommProt.CommitCommand(null,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Retrieving Qos Data",true);
    }catch(Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * Middle step of the refresh chain, issued from the classes callback.
   */
  public void GetPolicies(){
    try{
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.GETQosPolicies;
      NetSets.CommProt.updater = new SwingUpdater(){
        public void update(){
          try{
            ICP.CheckErrorStatus();
            ParsePolicies();
            // Queues come after policies because ParseQueues clears and refills the interface
            // lists of the policies that ParsePolicies just created, looking them up by name.
            GetQueues();
            AP_TabbedPane.UpdateStatusBar("Traffic Policies retrieved succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Traffic Polices retrieved failed",false);
          }
        }
      };
      if(NetSets.CommProt.CommitCommand(null,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Retrieving Traffic Policies",true);
    }catch(Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * First step of the submit chain: classes, then policies from this callback, then queues from
   * the policies callback.
   */
  void jButtonSubmit_actionPerformed(ActionEvent e) {
    try{
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      int Buffer[] = new int[64000];
      int BufferSize=10;

      // Builder state is reset before every build, so each Submit starts alike. 10 equals the
      // 2-byte count plus 8 reserved bytes that ParseClasses skips before the first record.
      TT.currentIndex=10;
      TT.num=0;
      BufferSize = TT.BuildClassFrame(Buffer,TT.dtmClass,TT.rootClasses,"");
      for(int i =0;i<10;i++)ParseUtil.debug("Buffer["+i+"]="+Buffer[i]);
      ParseUtil.debug("BuffSize_static ="+BufferSize);
      byte[] BufferSized = new byte [BufferSize];
      // Each int entry is cut to its low 8 bits, so values above 255 do not survive the cast.
      for (int k=0;k<BufferSize;k++)BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.SETQosClasses;
      Head.TimeOut = 60000;
      // Payload length goes out little-endian in two bytes, so only sizes up to 65535 are carried:
      // 1234 = 0x04D2 is sent as 0xD2 then 0x04.
      Head.sizeOfPayload[0] = (byte)(BufferSize & 0x00FF);
      Head.sizeOfPayload[1] = (byte)((BufferSize & 0xFF00)>>>8);
      NetSets.CommProt.updater = new SwingUpdater() {
        public void update(){
          try {
            ICP.CheckErrorStatus();
            // Policies are sent only after the device accepts the classes.
            setPolicies();
            AP_TabbedPane.UpdateStatusBar("Traffic Classes set succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Traffic Classes set failed",false);
          }
        }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Setting Traffic Classes",true);
    }catch (Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * Last step of the submit chain; it sends the queue frame and starts nothing else.
   */
  public void setQueues(){
    try{
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      int Buffer[] = new int[12000];
      int BufferSize=0;

      BufferSize = BuildQueueFrame(Buffer);
      for(int i =0;i<10;i++)ParseUtil.debug("Buffer["+i+"]="+Buffer[i]);
      byte[] BufferSized = new byte [BufferSize];
      for (int k=0;k<BufferSize;k++)BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.SETQosQueues;
      Head.TimeOut = 60000;
      Head.sizeOfPayload[0] = (byte)(BufferSize & 0x00FF);
      Head.sizeOfPayload[1] = (byte)((BufferSize & 0xFF00)>>>8);
      NetSets.CommProt.updater = new SwingUpdater() {
        public void update(){
          try {
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Traffic Queues set succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Traffic Queues set failed",false);
          }
        }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Setting Traffic Queues",true);
    }catch (Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * Middle step of the submit chain; it is called from the classes callback, and its own callback
   * calls setQueues.
   */
  public void setPolicies(){
    try{
      NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      int Buffer[] = new int[12000];
      int BufferSize=0;

      BufferSize = BuildPolicyFrame(Buffer);
      for(int i =0;i<10;i++)ParseUtil.debug("Buffer["+i+"]="+Buffer[i]);
      byte[] BufferSized = new byte [BufferSize];
      for (int k=0;k<BufferSize;k++)BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();

      Head.cmdID = ICP_IDs.SETQosPolicies;
      Head.TimeOut = 60000;
      Head.sizeOfPayload[0] = (byte)(BufferSize & 0x00FF);
      Head.sizeOfPayload[1] = (byte)((BufferSize & 0xFF00)>>>8);
      NetSets.CommProt.updater = new SwingUpdater() {
        public void update(){
          try {
            ICP.CheckErrorStatus();
            setQueues();
            AP_TabbedPane.UpdateStatusBar("Traffic Policies set succesfully",false);
          }catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Traffic Policies set failed",false);
          }
        }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null) return;
      AP_TabbedPane.UpdateStatusBar("Setting Traffic Policies",true);
    }catch (Exception ex){WlessLogger.LogAndMail(ex);}
  }
  /**
   * Writes a 1-entry policy count and 8 reserved entries, then one 338-entry record per policy
   * that has interfaces: a 32-entry name, an interface count, 12 slots of 20 entries, a
   * destination-MAC flag and 64 reserved. It returns the number of entries used, and ParseQueues
   * reads the same layout.
   */
  public int BuildQueueFrame(int Buffer[]){
    int Index = 0;
    ArrayList P = TT.Policies;
    ArrayList AP = new ArrayList();

    int Polsize =P.size();
    for (int i=0;i<Polsize;i++){
      TrafficPolicy CurrentPolicy = (TrafficPolicy)P.get(i);
      // Policies with no input and no output interfaces are left out, so the count can be smaller
      // than TT.Policies.
      if ((CurrentPolicy.InputIfaces.size()>0) || (CurrentPolicy.OutIfaces.size()>0)){
        AP.add(CurrentPolicy);
      }
    }

    int APolSize = AP.size();

    // The count occupies one entry, so after the byte cast only its low 8 bits reach the device.
    Buffer[Index++]=APolSize;
    Index+=8;
    for (int i =0;i<APolSize;i++ ){
      TrafficPolicy ACP = (TrafficPolicy)AP.get(i);
      char[] PolName = new char[32];

      // The char[32] allocated above is replaced by the alias's own array. The alias is assumed to
      // be at most 32 characters, since the padding adds 32 minus its length; untouched entries
      // stay 0 from the fresh array.
      PolName = ACP.Alias.toCharArray();
      for (int k=0;k<PolName.length;k++) Buffer[Index++]=PolName[k];
      Index+=32-(PolName.length);

      int totalInterfaces=0;
      boolean INPUT =false;
      // Input interfaces take precedence: when a policy has any, only those are sent, and
      // ACP.INPUT is set on the policy itself.
      if (ACP.InputIfaces.size()>0){
        totalInterfaces=ACP.InputIfaces.size();
        ACP.INPUT=true;
      }else{
        totalInterfaces=ACP.OutIfaces.size();
        ACP.INPUT=false;
      }
      Buffer[Index++]=totalInterfaces;
      if (ACP.INPUT){
        for (int j=0;j<totalInterfaces;j++){
          char[] IfName = new char[20];
          IfName = ((TrafficQueue)ACP.InputIfaces.get(j)).ParentIface.toCharArray();
          for (int k=0;k<IfName.length;k++)Buffer[Index++]=IfName[k];
          Index+=20-(IfName.length);
        }
        // Pads the unused interface slots so the record always spans 12 slots; this assumes at
        // most 12 interfaces.
        Index+=(12-totalInterfaces)*20;
        // Sends 1 when any class under the policy has a destination MAC, then skips 64 reserved
        // entries.
        Buffer[Index++]=ParseUtil.isTrue(checkDstMac(ACP.Alias));
        Index+=64;
      }
      else{
        for (int j=0;j<totalInterfaces;j++){
          char[] IfName = new char[20];
          IfName = ((TrafficQueue)ACP.OutIfaces.get(j)).ParentIface.toCharArray();
          for (int k=0;k<IfName.length;k++)Buffer[Index++]=IfName[k];
          Index+=20-(IfName.length);
        }
        Index+=(12-totalInterfaces)*20;
        Buffer[Index++]=ParseUtil.isTrue(checkDstMac(ACP.Alias));
        Index+=64;
      }
    }
    // For example, two policies with interfaces give 9 + 2 * 338 = 685.
    return Index;
  }
  /**
   * Searches the policy's classes and up to two levels of their subclasses, and returns true at
   * the first destination MAC that is not one of the three listed placeholder strings. Both exits
   * give the same result.
   */
  public boolean checkDstMac(String Policy){
    boolean flag=false;
    // The policy is looked up by name in TT.
    TrafficPolicy TP = TT.TPObject(Policy);

    for (int i=0;i<TP.TrafficClasses.size();i++){
      // Each listed class is swapped for the object TT holds under its alias, and subclasses are
      // read from that object.
      TrafficClass TC = TT.TCObject(((TrafficClass)TP.TrafficClasses.get(i)).Alias);
      // These patterns hold no regex metacharacters, so matches acts as an exact comparison.
      if (!TC.Dest_MAC_Address.matches("00:00:00:00:00:00") && !TC.Dest_MAC_Address.matches(":::::") && !TC.Dest_MAC_Address.matches("")){
        flag=true;
        break;
      }
      for (int j=0;j<TC.Subclasses.size();j++){
        TrafficClass Lev1 = (TrafficClass)TC.Subclasses.get(j);
        if (!Lev1.Dest_MAC_Address.matches("00:00:00:00:00:00") && !Lev1.Dest_MAC_Address.matches(":::::") && !Lev1.Dest_MAC_Address.matches("")){
          flag=true;
          return flag;
        }
        for (int k=0;k<Lev1.Subclasses.size();k++){
          TrafficClass Lev2 = (TrafficClass)Lev1.Subclasses.get(k);
          if (!Lev2.Dest_MAC_Address.matches("00:00:00:00:00:00") && !Lev2.Dest_MAC_Address.matches(":::::") && !Lev2.Dest_MAC_Address.matches("")){
            flag=true;
            return flag;
          }
        }
      }
    }
    return flag;
  }
  /**
   * Writes a 1-entry policy count and 8 reserved entries. Each policy then gets a 32-entry name, a
   * 2-entry class count, 16 reserved entries and 80 entries per class (32 for the name, 48
   * reserved). ParsePolicies reads the same layout.
   */
  public int BuildPolicyFrame(int Buffer[]){
    int Index = 0;
    ArrayList P = TT.Policies;

    // All policies are counted here, unlike the queue frame, which keeps only policies with
    // interfaces.
    Buffer[Index++]=P.size();
    Index+=8;
    for (int i=0;i<P.size();i++){
      TrafficPolicy CP = (TrafficPolicy)P.get(i);
      char[] PolName = new char[32];

      PolName = CP.Alias.toCharArray();
      for (int k=0;k<PolName.length;k++)Buffer[Index++]=PolName[k];
      Index+=32-(PolName.length);
      int totalClasses=CP.TrafficClasses.size();
      // Little-endian class count: 300 classes are written as 44 then 1.
      Buffer[Index++]=totalClasses & 0x00FF;
      Buffer[Index++]=(totalClasses & 0xFF00)>>>8;
      Index+=16;
      for (int j=0;j<totalClasses;j++){
        char[] ClassName = new char[32];

        ClassName = ((TrafficClass)CP.TrafficClasses.get(j)).Alias.toCharArray();
        for (int k=0;k<ClassName.length;k++)Buffer[Index++]=ClassName[k];
        Index+=32-(ClassName.length);
        // Skips the 48 reserved entries that follow each class name.
        Index+=16;
        Index+=32;
      }
    }
    // For example, one policy with three classes gives 9 + 50 + 3 * 80 = 299.
    return Index;
  }
  /**
   * Rebuilds the interface lists of the existing policies from the queue reply. It reads the
   * layout BuildQueueFrame writes and then rebuilds the queue tree.
   */
  public void ParseQueues(){
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    // The payload is read from offset 10 of ICP.RxBuffer. The byte view and the char view are both
    // kept because ParseUtil.GetName is handed both.
    for (int i=0;i<ICP.BytesRec-10;i++){
      BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
      BufferCopyByte[i]=ICP.RxBuffer[i+10];
    }
    NetDevice dev=(NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    ArrayList PC = TT.Policies;
    int PrevNumbOfPolicies=PC.size();
    for (int i =0;i<PrevNumbOfPolicies;i++){//first clear the interfaces of every policy
      TrafficPolicy P=(TrafficPolicy)PC.get(i);
      while (P.InputIfaces.size()>0) P.InputIfaces.remove(0);
      while (P.OutIfaces.size()>0) P.OutIfaces.remove(0);
    }

    int BufIndex=0;
    // Reads the count as an unsigned byte, 0 to 255; a reply too short to hold it counts as zero
    // policies.
    int numberAP=fits(BufferCopyByte,BufIndex,1)?(int)(BufferCopyByte[BufIndex] & 0x00FF):0;
    BufIndex++;
    BufIndex+=8;
    for (int i=0;i<numberAP;i++){
      // Stops at the first record that would run past the reply, keeping the records already read.
      if (!fits(BufferCopyByte,BufIndex,32+1+12*20)) break;
      byte[] Polname = new byte[32];
      char[] Polname_char = new char[32];
      System.arraycopy(BufferCopyByte,BufIndex,Polname,0,32);//name of the policy
      System.arraycopy(BufferCopyChar,BufIndex,Polname_char,0,32);
      // The policy is found by name, so it must already exist from the earlier ParsePolicies step.
      TrafficPolicy CAP = TT.TPObject(ParseUtil.GetName(Polname,Polname_char));
      BufIndex+=32;
      BufIndex++;//skip the interface count, all 12 slots are read
      for (int j=0;j<12;j++){
        byte[] Ifname = new byte[20];
        char[] Ifname_char = new char[20];
        System.arraycopy(BufferCopyByte,BufIndex,Ifname,0,20);//name of the interface
        System.arraycopy(BufferCopyChar,BufIndex,Ifname_char,0,20);//name of the interface
        String Iface = ParseUtil.GetName(Ifname,Ifname_char);
        // Direction comes only from the name suffix: "out" names join OutIfaces as queue type 2,
        // "in" names join InputIfaces as type 1, and any other slot, such as an empty one, is
        // ignored.
        if (Iface.endsWith("out")) CAP.OutIfaces.add(new TrafficQueue(2,Iface));
        else if (Iface.endsWith("in")) CAP.InputIfaces.add(new TrafficQueue(1,Iface));
        BufIndex+=20;
      }
      // Skips the destination-MAC flag and the 64 reserved bytes, matching the writer.
      BufIndex+=1;
      BufIndex+=64;
    }
    TT.BuildQueueTree();
  }
  /**
   * Replaces TT.Policies with the policies in the reply, each holding class objects that carry
   * only a name and the owning policy, and then rebuilds the policy tree.
   */
  public void ParsePolicies(){
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    for (int i=0;i<ICP.BytesRec-10;i++){
      BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
      BufferCopyByte[i]=ICP.RxBuffer[i+10];
    }
    NetDevice dev=(NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    ArrayList PC = TT.Policies;
    int PrevNumbOfPolicies=PC.size();
    for (int i =0;i<PrevNumbOfPolicies;i++){//first remove policies from the list
      PC.remove(0);
    }

    int BufIndex=0;
    // Unsigned one-byte count followed by 8 reserved bytes; a reply too short to hold it counts as
    // zero policies.
    int NumPolicies=fits(BufferCopyByte,BufIndex,1)?(int)(BufferCopyByte[BufIndex] & 0x00FF):0;
    BufIndex++;
    BufIndex+=8;
    for (int i=0;i<NumPolicies;i++){
      // The 34-byte check covers the name and the 2-byte class count; the 16 reserved bytes after
      // them are skipped without a check.
      if (!fits(BufferCopyByte,BufIndex,32+2)) break;
      byte[] Polname = new byte[32];
      char[] Polname_char = new char[32];
      System.arraycopy(BufferCopyByte,BufIndex,Polname,0,32);//name of the policy
      System.arraycopy(BufferCopyChar,BufIndex,Polname_char,0,32);
      TrafficPolicy P = new TrafficPolicy(ParseUtil.GetName(Polname,Polname_char));
      BufIndex+=32;
      // Little-endian: bytes 0x2C then 0x01 give 44 + 256 = 300.
      int NumClasses=(int)(BufferCopyByte[BufIndex++]&0xFF);
      NumClasses+=(int)(BufferCopyByte[BufIndex++]&0xFF)*256;
      BufIndex+=16;
      for (int j=0;j<NumClasses;j++){
        // A short reply ends this policy's class list early, but the policy is still added below.
        if (!fits(BufferCopyByte,BufIndex,32)) break;
        byte[] Classname = new byte[32];
        char[] Classname_char = new char[32];
        System.arraycopy(BufferCopyByte,BufIndex,Classname,0,32);//name of the class
        System.arraycopy(BufferCopyChar,BufIndex,Classname_char,0,32);
        TrafficClass C = new TrafficClass(ParseUtil.GetName(Classname,Classname_char),P);
        BufIndex+=32;
        BufIndex+=16;
        // Each class entry spans 80 bytes: a 32-byte name and 48 skipped bytes.
        BufIndex+=32;
        P.TrafficClasses.add(C);
      }
      PC.add(P);
    }
    TT.BuildPolicyTree();
  }
  /**
   * Replaces TT.Classes with the classes in the reply. Top-level classes go into the list and the
   * others are attached under their named parent, then the class tree is rebuilt. Each record is
   * 311 bytes long.
   */
  public void ParseClasses(){
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    for (int i=0;i<ICP.BytesRec-10;i++){
      BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
      BufferCopyByte[i]=ICP.RxBuffer[i+10];
    }
    NetDevice dev=(NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    ArrayList TC = TT.Classes;
    TrafficClass ParentClass = new TrafficClass();
    int PrevNumbOfClasses = TC.size();
    for (int i =0;i<PrevNumbOfClasses;i++){//first remove classes from the list
      TC.remove(0);
    }

    int BufIndex=0;
    int NumClass=0;
    // Little-endian two-byte count; fewer than 2 bytes gives zero classes.
    if (fits(BufferCopyByte,BufIndex,2)){
      NumClass=(int)(BufferCopyByte[BufIndex]&0xFF);
      NumClass+=(int)(BufferCopyByte[BufIndex+1]&0xFF)*256;
    }
    // The 10-byte header is the same span Submit reserves through TT.currentIndex.
    BufIndex+=2;
    BufIndex+=8;
    ParseUtil.debug("Number of classes="+NumClass);
    for (int i=0;i<NumClass;i++){
      //bytes read for one class record, up to the end of the parent name
      if (!fits(BufferCopyByte,BufIndex,231)) break;
      TrafficClass C1 = new TrafficClass();
      //parse source IP
      int[] IP = new int[5];
      // Each address field is followed by one flag byte that is stored as the matching Not field;
      // the 5 address bytes go to IP_SUB_TO_STR unchanged.
      for (int j=0;j<5;j++)IP[j]=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      C1.Source_IP_Address=ParseUtil.IP_SUB_TO_STR(IP);
      C1.NotSource_IP_Address=ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse destination IP
      for (int j=0;j<5;j++)IP[j]=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      C1.Dest_IP_Address=ParseUtil.IP_SUB_TO_STR(IP);
      C1.NotDest_IP_Address=ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse source MAC
      int[] MAC = new int[6];
      for (int j=0;j<6;j++)MAC[j]=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      C1.Source_MAC_Address=ParseUtil.IntToFormHex(MAC,":");
      C1.NotSource_MAC_Address=ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse destination MAC
      for (int j=0;j<6;j++)MAC[j]=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      C1.Dest_MAC_Address=ParseUtil.IntToFormHex(MAC,":");
      C1.NotDest_MAC_Address=ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //skip 16 bytes
      BufIndex+=16;
      //parse source port 1
      int SrcPort1=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      // Ports are little-endian: 0x50 then 0x00 gives 80, and the range is 0 to 65535.
      SrcPort1 += (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      C1.SrcPort1 = Integer.toString(SrcPort1);
      C1.NotSrcPort = ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse destination port 1
      int DstPort1=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      DstPort1 += (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      C1.DstPort1 = Integer.toString(DstPort1);
      C1.NotDstPort = ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse Protocol
      C1.Proto = (int)(BufferCopyByte[BufIndex++] & 0x00FF);
      C1.NotProto = ParseUtil.isTrue((int)(BufferCopyByte[BufIndex++] & 0x00FF));
      //parse source port 2
      int SrcPort2=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      SrcPort2 += (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      C1.SrcPort2 = Integer.toString(SrcPort2);
      //parse destination port 2
      int DstPort2=(int)(BufferCopyByte[BufIndex++] & 0x00FF);
      DstPort2 += (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      C1.DstPort2 = Integer.toString(DstPort2);
      // 8 reserved bytes follow the second port pair.
      BufIndex+=8;
      //parse app name
      byte[] Appname = new byte[32];
      char[] Appname_char = new char[32];
      System.arraycopy(BufferCopyByte,BufIndex,Appname,0,32);
      System.arraycopy(BufferCopyChar,BufIndex,Appname_char,0,32);
      // The application name is stored in upper case, so a lower-case name from the device reads
      // back upper-cased.
      C1.App = ParseUtil.GetName(Appname,Appname_char).toUpperCase();
      BufIndex+=32;
      // Skips 32 bytes after the application name.
      BufIndex+=32;
      //parse CIR
      int CIR= (int)(BufferCopyByte[BufIndex++] & 0x00FF);
      CIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      CIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256*256;
      CIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256*256*256;
      C1.CIR =Integer.toString(CIR);
      //parse PIR
      int PIR = (int)(BufferCopyByte[BufIndex++] & 0x00FF);
      PIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256;
      PIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256*256;
      PIR+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256*256*256;
      C1.PIR =Integer.toString(PIR);
      //parse EBS
      long EBS = (int)(BufferCopyByte[BufIndex++] & 0x00FF);
      EBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L;
      EBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L*256L;
      EBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L*256L*256L;
      C1.EBS =Long.toString(EBS);
      //parse CBS
      long CBS = (int)(BufferCopyByte[BufIndex++] & 0x00FF);
      CBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L;
      CBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L*256L;
      CBS+= (int)(BufferCopyByte[BufIndex++] & 0x00FF)*256L*256L*256L;
      C1.CBS =Long.toString(CBS);
      //parse priority
      C1.Priority = (int)(BufferCopyByte[BufIndex++]& 0x00FF);
      // Eight reserved bytes separate the priority from the class name.
      BufIndex+=8;
      //parse name
      byte[] name = new byte[32];
      char[] name_char = new char[32];
      System.arraycopy(BufferCopyByte,BufIndex,name,0,32);//name of the class
      System.arraycopy(BufferCopyChar,BufIndex,name_char,0,32);
      C1.Alias = ParseUtil.GetName(name,name_char);
      // Only 32 bytes of the name are read, but the field is 48 wide.
      BufIndex+=48;

      ParseUtil.debug("ClassName="+C1.Alias);
      //parse parent
      System.arraycopy(BufferCopyByte,BufIndex,name,0,32);//name of the parent class
      System.arraycopy(BufferCopyChar,BufIndex,name_char,0,32);
      String Parent = ParseUtil.GetName(name,name_char);
      BufIndex+=48;
      // Skips the 16 unused bytes of the parent field and 64 more, which ends the 311-byte record.
      BufIndex+=64;
      ParseUtil.debug("ParentName="+Parent);

      // An empty parent name makes a top-level class. Otherwise the parent is looked up by name
      // with TT.TCObject, so the parent's record is expected before those of its children.
      if (!Parent.matches("")){
        ParentClass = TT.TCObject(Parent);
        ParentClass.Subclasses.add(C1);
      }
      else TC.add(C1);

      ParentClass = C1;
      ParseUtil.debug("BuffIndex="+BufIndex);
    }
    TT.BuildClassTree();
  }
  /**
   * True when len bytes are available from index. It compares against buf.length - index so that
   * index + len cannot overflow; with a 300-byte buffer, index 10 and len 231, it checks 231 <=
   * 290.
   */
  private static boolean fits(byte[] buf, int index, int len){
    return index>=0 && len<=buf.length-index;
  }
  /**
   * Must be called before ShowWizDlg. Each call builds a new dialog with its own submit listener.
   */
  public void setlocalParent(Frame f) {
    localParent =f;
    Dlg = new QoSWizDlg(localParent);
    // The wizard turns one entry into two classes: an upstream class matched on source IP and a
    // downstream class matched on destination IP, each with its own CIR and PIR fields.
    Dlg.jButtonSubmit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TrafficClass TC = new TrafficClass();

        // The upstream class goes into the selected interface's "_in" policy below, and the alias
        // gets the "_UP" suffix.
        TC.Alias = ParseUtil.Trim(7,Dlg.jTextFieldAlias.getText())+"_UP";
        TC.Source_IP_Address = Dlg.jTextFieldIP.getText();
        TC.CIR = Dlg.jTextFieldUp1.getText();
        TC.PIR = Dlg.jTextFieldUp2.getText();
        TT.FreshClass(TC);
        // The policy name is the selected combo item passed through ParseUtil.Trim(8, ...) plus
        // "_in"; BuildQueueFrame later reads that direction from each policy's interface lists.
        TT.FreshPolicy(ParseUtil.Trim(8,(String)Dlg.jComboBox1.getSelectedItem())+"_in",TC);

        TrafficClass TC2 = new TrafficClass();

        // The downstream class is paired with the "_out" policy and the "_Down" suffix.
        TC2.Alias = ParseUtil.Trim(7,Dlg.jTextFieldAlias.getText())+"_Down";
        TC2.Dest_IP_Address = Dlg.jTextFieldIP.getText();
        TC2.CIR = Dlg.jTextFieldDown1.getText();
        TC2.PIR = Dlg.jTextFieldDown2.getText();
        TT.FreshClass(TC2);
        TT.FreshPolicy(ParseUtil.Trim(8,(String)Dlg.jComboBox1.getSelectedItem())+"_out",TC2);
        // The dialog closes only after both classes and both policies have been handed to TT.
        Dlg.cancel();
      }
    });
  }
}
