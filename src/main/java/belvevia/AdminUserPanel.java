/*
 * Shows one user's name, password and profile assignments in a Swing panel, and edits that user's
 * UserInfo in place. updateUserInfo stores the user, fills the text fields and rebuilds two shared
 * name vectors: AvProfiles from the available list, and RegProfiles from the FilePath of each
 * entry in CurrentUser.Profiles. Buttons, double clicks and keys on the two lists add or remove a
 * name in RegProfiles and its UserPrfInfo entry in CurrentUser.Profiles together, then redraw the
 * assigned list. Selecting an assigned profile loads its GETONLY and MODIFY flags into two check
 * boxes, and changes to those boxes are written straight back to that entry.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class AdminUserPanel extends JPanel
{
    /**
     * Starts null and is set only by updateUserInfo. Every list and check box handler reads or
     * changes CurrentUser.Profiles, so updateUserInfo must run before the lists are used.
     */
    public  UserInfo CurrentUser=null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanelConf = new JPanel();
    JLabel jLabelPhysIfaces = new JLabel();
    JPanel jPanel3 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    ButtonGroup group = new ButtonGroup();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    BorderLayout borderLayout3 = new BorderLayout();
    JList jListRegProfiles = new JList();
    JLabel jLabelRegProfiles = new JLabel();
    JButton jButtonSetProfiles = new JButton();
    JList jListAvProfiles = new JList();
    /**
     * Static, so this vector and RegProfiles are shared by every AdminUserPanel instance. Entry i
     * holds the name in row i of the available list, so selected indices from that list can index
     * it directly.
     */
    static public Vector AvProfiles = new Vector();
    /**
     * Holds the FilePath of each entry in CurrentUser.Profiles, in the order the assigned list
     * shows them. Every add path checks this vector first, so a name appears at most once here.
     */
    static public Vector RegProfiles = new Vector();

    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JButton jButtonReSetProfiles = new JButton();
    JLabel jLabelUserName = new JLabel();
    JPanel jPanel2 = new JPanel();
    JTextField jTextFieldUserName = new JTextField();
    JLabel jLabelPassword = new JLabel();
    JTextField jTextFieldPassword = new JTextField();
    JLabel jLabelUserName2 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JLabel jLabelSetAccess = new JLabel();
    JCheckBox jCheckBoxSET = new JCheckBox();
    JLabel jLabelMOD = new JLabel();
    JCheckBox jCheckBoxMOD = new JCheckBox();
    JLabel jLabelProfiles = new JLabel();
    JTextField jTextFieldDIR = new JTextField();

    /**
     * Any exception from initComponents is printed and then dropped, so the panel can be left only
     * partly built.
     */
    public AdminUserPanel()
    {
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Enter on the available list assigns each selected profile that is not yet assigned. This
     * path also adds a read-only entry to CurrentUser.Profiles.
     */
    class ListKeyListener implements KeyListener
    {
        JList adaptee;

        ListKeyListener(JList adaptee){
            this.adaptee=adaptee;
        }
        public void keyReleased(KeyEvent e)
        {
            if (e.getKeyCode()==KeyEvent.VK_ENTER){
                // The list allows several selected rows, and each selected index is handled in
                // turn.
                int x[] = jListAvProfiles.getSelectedIndices();
                boolean found=false;
                for (int i = 0; i < x.length; i++)
                {

                    for(int j=0;j<RegProfiles.size();j++){
                        // equals compares the names exactly.
                        if(AvProfiles.get(x[i]).equals(RegProfiles.get(j))){
                            found=true;
                            break;
                        }
                    }
                    // found is set by the scan above. For selected indices [0, 2], where only
                    // AvProfiles[0] is already assigned, index 0 is skipped and found is reset,
                    // and index 2 is then added.
                    if(!found){
                        RegProfiles.add( (String)AvProfiles.get(x[i]) );
                        UserPrfInfo UPI=new UserPrfInfo();
                        UPI.FilePath=(String)AvProfiles.get(x[i]);
                        UPI.GETONLY=true;
                        UPI.MODIFY=false;
                        CurrentUser.Profiles.add(UPI);
                    }else found=false;
                }
                // The list gets a fresh copy of RegProfiles, so later changes to the shared vector
                // appear only after the next setListData.
                Vector Hot=new Vector();
                for(int i=0;i<RegProfiles.size();i++){
                    Hot.add(new String((String)RegProfiles.get(i)));
                }
                jListRegProfiles.setListData(Hot);
               return;
            }else if((e.getKeyCode()==KeyEvent.VK_UP))
            {
            }else if((e.getKeyCode()==KeyEvent.VK_DOWN))
            {
            }
        }

        public void keyTyped(KeyEvent e) {   }

        public void keyPressed(KeyEvent e) {  }
    }

    /**
     * Handles keys on the assigned list. Delete unassigns the selected profiles, and Up or Down
     * show the attributes of the first selected profile. Because this runs on key release, the
     * arrow key has already moved the selection.
     */
    class HotListKeyListener implements KeyListener
    {
        JList adaptee;

        HotListKeyListener(JList adaptee){
            this.adaptee=adaptee;
        }
        public void keyReleased(KeyEvent e)
        {
            if (e.getKeyCode()==KeyEvent.VK_ENTER){
                int x = adaptee.getSelectedIndex();
            }else if(e.getKeyCode()==KeyEvent.VK_DELETE )
            {
                // The selected names are read before any removal, so removals inside the loop
                // cannot change which entries are handled.
                Object[] index = adaptee.getSelectedValues();
                for (int i = 0; i < index.length; i++)
                    {
                       // matches("") is true only for the empty string, so empty rows are skipped.
                       if( !( (String)index[i] ).matches("") ){
                         RegProfiles.removeElement( (String)index[i] );
                         UserPrfInfo UPI=LoginUtils.GetProfByName(CurrentUser,(String)index[i]);
                         ArrayList Prfs=CurrentUser.Profiles;
                         // indexOf finds the UserPrfInfo by equals, and that position is then
                         // removed from the list.
                         Prfs.remove( Prfs.indexOf(UPI) );
                       }
                    }
                    Vector Hot = new Vector();
                    for (int i = 0; i < RegProfiles.size(); i++) {
                      Hot.add(new String( (String) RegProfiles.get(i)));
                    }
                    jListRegProfiles.setListData(Hot);
               return;
            }
            else if((e.getKeyCode()==KeyEvent.VK_UP))
            {
                    // Only the first selected entry is shown. With nothing selected, nothing is
                    // shown.
                    Object[] index = adaptee.getSelectedValues();
                    if(index.length==0) return;
                    ParseUtil.debug("Selected Element:::"+ (String)index[0]);

                    jLabelUserName2.setText( (String)index[0]+" profile attributes:" );
                    UserPrfInfo UPF=LoginUtils.GetProfByName(CurrentUser,(String)index[0]);
                    if(UPF!=null){
                       // The Set Access box is the inverse of GETONLY. setSelected fires the box's
                       // item listener when its state changes, and that listener stores the same
                       // value back into the first selected entry.
                       jCheckBoxSET.setSelected(!UPF.GETONLY);
                       jCheckBoxMOD.setSelected(UPF.MODIFY);
                    }

            }else if((e.getKeyCode()==KeyEvent.VK_DOWN))
            {
                    // Same steps as the Up branch, for a selection moved down.
                    Object[] index = adaptee.getSelectedValues();
                    if(index.length==0) return;
                    ParseUtil.debug("Selected Element:::"+ (String)index[0]);
                    jLabelUserName2.setText( (String)index[0]+" profile attributes:" );
                    UserPrfInfo UPF=LoginUtils.GetProfByName(CurrentUser,(String)index[0]);
                    if(UPF!=null){
                       jCheckBoxSET.setSelected(!UPF.GETONLY);
                       jCheckBoxMOD.setSelected(UPF.MODIFY);
                   }

            }
        }

        public void keyTyped(KeyEvent e) {   }

        public void keyPressed(KeyEvent e) {  }
    }

    /**
     * Wires the mouse, key, button and check box listeners, then lays out three regions: user name
     * and password at the top, the two lists with the move buttons in the centre, and the profile
     * attributes at the bottom.
     */
    private void initComponents()
        throws Exception
    {
        // Double click on an available profile assigns it to the user
        MouseListener mouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    int index = jListAvProfiles .locationToIndex(e.getPoint());
                    // locationToIndex returns -1 when the list has no rows, and the handler stops
                    // there.
                    if(index<0) return;
                    boolean found=false;
                    for(int j=0;j<RegProfiles.size();j++){
                        if(AvProfiles.get(index).equals(RegProfiles.get(j))){
                            found=true;
                            break;
                        }
                    }
                    // Unlike the >>> button, a double click assigns the profile read-only: GETONLY
                    // true and MODIFY false.
                    if(!found){
                      RegProfiles.add( (String)AvProfiles.get(index) );
                      ArrayList Prfs = CurrentUser.Profiles;
                      UserPrfInfo UPI=new UserPrfInfo();
                          UPI.FilePath=(String)AvProfiles.get(index);
                          UPI.GETONLY=true;
                         UPI.MODIFY=false;
                      Prfs.add(UPI);
                    }else found=false;
                    Vector Hot=new Vector();
                    for(int i=0;i<RegProfiles.size();i++){
                        Hot.add(new String((String)RegProfiles.get(i)));
                      }
                    jListRegProfiles.setListData(Hot);
                  }
               }
            };


        // Single clicks on the assigned list show that profile's attributes, and double clicks
        // unassign it.
        MouseListener HotIfacesmouseListener = new MouseAdapter() {
            public void mousedPressed(MouseEvent e) {
                ParseUtil.debug("MOUSE EVENT 1");
            }

            public void mousedDragged(MouseEvent e) {
                ParseUtil.debug("MOUSE EVENT 2");
            }

            public void mousedReleased(MouseEvent e) {
                ParseUtil.debug("MOUSE EVENT 3");
            }

            public void mouseClicked(MouseEvent e) {
                ParseUtil.debug("e.getClickCount()=" +e.getClickCount());
                // A double click first delivers an event with count 1 and then one with count 2.
                // The attributes are therefore shown just before the profile is removed.
                if (e.getClickCount() == 1) {
                    int index = jListRegProfiles .locationToIndex(e.getPoint());
                    if(index<0) return;
                    ParseUtil.debug("Selected Profile=" + (String) jListRegProfiles.getModel().getElementAt(index));
                    jLabelUserName2.setText( (String)jListRegProfiles.getModel().getElementAt(index)+" profile attributes:" );
                     UserPrfInfo UPF=LoginUtils.GetProfByName(CurrentUser,(String)jListRegProfiles.getModel().getElementAt(index));
                    if(UPF!=null){
                       jCheckBoxSET.setSelected(!UPF.GETONLY);
                       jCheckBoxMOD.setSelected(UPF.MODIFY);
                   }

                }

                else if (e.getClickCount() == 2) {
                    int index = jListRegProfiles .locationToIndex(e.getPoint());
                    if(index<0) return;
                    // Rows and RegProfiles are in the same order, so the row index is used
                    // directly. The matching entry in CurrentUser.Profiles is removed as well.
                    String Name=(String)RegProfiles.remove(index);
                    // GetProfByName finds the entry whose name matches; ArrayList.remove(Object)
                    // then drops the first element equal to it.
                    CurrentUser.Profiles.remove(LoginUtils.GetProfByName(CurrentUser,Name));
                    Vector Hot=new Vector();
                    for(int i=0;i<RegProfiles.size();i++){
                        Hot.add(new String((String)RegProfiles.get(i)));
                      }
                    jListRegProfiles.setListData(Hot);

                  }
               }
            };

        // Each list gets one mouse listener and one key listener; the adaptee passed in is the
        // list the listener is attached to.
        jListAvProfiles.addMouseListener(mouseListener);
        jListAvProfiles.addKeyListener(new ListKeyListener(jListAvProfiles));

        jListRegProfiles.addMouseListener(HotIfacesmouseListener);
        jListRegProfiles.addKeyListener(new HotListKeyListener(jListRegProfiles));


        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        titledBorder5 = new TitledBorder("");
        // jPanelConf, jPanel1 and jPanel2 use null layouts, so every child is placed by the
        // setBounds call that follows.
        jPanelConf.setLayout(null);
        jPanel1.setBorder(titledBorder4);
        jPanelConf.setBorder(titledBorder5);
        jPanelConf.setMinimumSize(new Dimension(12, 50));
        jPanelConf.setPreferredSize(new Dimension(12, 50));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
       // The panel itself uses BorderLayout, which sizes the three regions placed below.
       this.setLayout(borderLayout1);
        jPanel1.setPreferredSize(new Dimension(10, 150));
        jPanel1.setLayout(null);
        // Font style 3 is Font.BOLD | Font.ITALIC (1 + 2), while style 1 used further down is bold
        // only.
        jLabelPhysIfaces.setFont(new java.awt.Font("Dialog", 3, 12));
        jLabelPhysIfaces.setText("Available Profiles:");
          jLabelPhysIfaces.setBounds(new Rectangle(21, 27, 132, 15));
          jPanel3.setBorder(titledBorder2);
          jPanel3.setBounds(new Rectangle(369, 45, 213, 96));
          jPanel3.setLayout(borderLayout3);
        jLabelRegProfiles.setBounds(new Rectangle(369, 28, 132, 15));
        jLabelRegProfiles.setText("Assigned Profiles:");
        jLabelRegProfiles.setFont(new java.awt.Font("Dialog", 3, 12));
        jButtonSetProfiles.setBounds(new Rectangle(233, 53, 130, 25));
        jButtonSetProfiles.setText(" >>>");

        jButtonSetProfiles.addActionListener(new AdminUserPanel_jButtonSetProfiles_actionAdapter(this));
        jPanel4.setLayout(borderLayout4);
        jPanel4.setBounds(new Rectangle(16, 44, 213, 96));
        jPanel4.setBorder(titledBorder2);
        jPanel4.setLayout(borderLayout4);
        jPanel4.setBounds(new Rectangle(16, 44, 213, 96));
        jPanel4.setBorder(titledBorder2);
        jButtonReSetProfiles.setBounds(new Rectangle(233, 81, 130, 25));
        jButtonReSetProfiles.setText("<<<");

        jButtonReSetProfiles.addActionListener(new AdminUserPanel_jButtonReSetProfiles_actionAdapter(this));
        jLabelUserName.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelUserName.setText("User Name:");
        jLabelUserName.setBounds(new Rectangle(25, 20, 73, 15));
        jPanel2.setMinimumSize(new Dimension(10, 80));
        jPanel2.setPreferredSize(new Dimension(10, 80));
        jPanel2.setLayout(null);
        jTextFieldUserName.setText("");
        jTextFieldUserName.setBounds(new Rectangle(99, 14, 138, 21));
        jLabelPassword.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPassword.setText("Password:");
        jLabelPassword.setBounds(new Rectangle(275, 20, 73, 15));
        jTextFieldPassword.setBounds(new Rectangle(349, 14, 138, 21));
        jLabelUserName2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelUserName2.setText("Selected Profile Attributes:");
        jLabelUserName2.setBounds(new Rectangle(20, 10, 203, 15));
        jLabelSetAccess.setText("Set Access:");
        jLabelSetAccess.setBounds(new Rectangle(24, 40, 91, 15));
        jCheckBoxSET.setBounds(new Rectangle(116, 36, 83, 23));
        // Item listeners fire for user clicks and also for setSelected calls made by the selection
        // handlers.
        jCheckBoxSET.addItemListener(new ItemListener()
          {
            public void itemStateChanged(ItemEvent e)
            {jCheckBoxSET_itemPerformed(e);}
        });
        jCheckBoxMOD.addItemListener(new ItemListener()
          {
            public void itemStateChanged(ItemEvent e)
            {jCheckBoxMOD_itemPerformed(e);}
        });
        jLabelMOD.setText("Modify Access:");
        jLabelMOD.setBounds(new Rectangle(24, 58, 90, 15));
        jCheckBoxMOD.setBounds(new Rectangle(116, 54, 83, 23));
        jLabelProfiles.setText("Profiles Directory:");
        jLabelProfiles.setBounds(new Rectangle(16, 148, 107, 15));
        jTextFieldDIR.setBounds(new Rectangle(105, 142, 476, 21));
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabelPhysIfaces, null);

        this.add(jPanelConf, BorderLayout.NORTH);
        jPanelConf.add(jLabelPassword, null);

        jPanelConf.add(jTextFieldPassword, null);
        jPanel1.add(jPanel4, null);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        // Adding to the viewport makes the list the scroll pane's view, so a long list scrolls
        // inside the fixed 213 by 96 panel.
        jScrollPane1.getViewport().add(jListAvProfiles, null);
        jPanel1.add(jButtonSetProfiles, null);
        jPanel1.add(jButtonReSetProfiles, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanelConf.add(jLabelUserName, null);
        jPanelConf.add(jTextFieldUserName, null);
        jPanel2.add(jLabelUserName2, null);
        jPanel2.add(jLabelSetAccess, null);
        jPanel2.add(jCheckBoxSET, null);
        jPanel2.add(jLabelMOD, null);
        jPanel2.add(jCheckBoxMOD, null);
        jPanel1.add(jLabelRegProfiles, null);
        jPanel1.add(jPanel3, null);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jPanel1.add(jLabelProfiles, null);

        jPanel1.add(jTextFieldDIR, null);

        jScrollPane2.getViewport().add(jListRegProfiles, null);


    }

    /**
     * Writes MODIFY for the first selected assigned profile. Without a selection and a matching
     * entry in CurrentUser.Profiles, it does nothing.
     */
    void jCheckBoxMOD_itemPerformed(ItemEvent e) {
      Object[] index = jListRegProfiles.getSelectedValues();
       if(index.length==0) return;
       UserPrfInfo UPI=LoginUtils.GetProfByName(CurrentUser,(String)index[0]);
       if(UPI==null) return;
       if(jCheckBoxMOD.isSelected()) UPI.MODIFY=true;
       else UPI.MODIFY=false;
    }

    /**
     * A checked Set Access box stores GETONLY false, and an unchecked box stores GETONLY true. It
     * does nothing without a selection or a matching entry.
     */
    void jCheckBoxSET_itemPerformed(ItemEvent e) {
        Object[] index = jListRegProfiles.getSelectedValues();
        if(index.length==0) return;
        UserPrfInfo UPI=LoginUtils.GetProfByName(CurrentUser,(String)index[0]);
        if(UPI==null) return;
        if(jCheckBoxSET.isSelected()) UPI.GETONLY=false;

        else UPI.GETONLY=true;
    }

    /**
     * Replaces the edited user, copies its password and name into the fields, and reloads both
     * profile lists.
     */
    public void updateUserInfo(UserInfo UI){
      CurrentUser=UI;
      jTextFieldPassword.setText(UI.UserPasswd);
      jTextFieldUserName.setText(UI.UserName);
      SetAvProfiles();
    }

    void SetAvProfiles(){

      // Both shared vectors are cleared first, so names from a previously shown user do not
      // remain.
      AvProfiles.removeAllElements();
      RegProfiles.removeAllElements();
      // After ListFiles.List has run on the available list, its rows are copied in order into
      // AvProfiles, so index i in one matches index i in the other.
      ListFiles.List("prf",jListAvProfiles);
      for ( int i=0;i<jListAvProfiles.getModel().getSize();i++) {
        AvProfiles.add((String)jListAvProfiles.getModel().getElementAt(i));
      }
      for ( int i=0;i<CurrentUser.Profiles.size();i++) {
        RegProfiles.add( ( (UserPrfInfo)CurrentUser.Profiles.get(i)).FilePath );
      }
      // Unlike the other paths, this passes RegProfiles itself rather than a copy.
      jListRegProfiles.setListData(RegProfiles);

    }

    /**
     * The >>> button assigns each selected, not yet assigned profile with full access (GETONLY
     * false, MODIFY true), unlike double click and Enter, which assign it read-only.
     */
    void jButtonSetProfiles_actionPerformed(ActionEvent e) {

    int x[] = jListAvProfiles.getSelectedIndices();
    boolean found=false;
    for (int i = 0; i < x.length; i++) {

       for(int j=0;j<RegProfiles.size();j++){
           if(AvProfiles.get(x[i]).equals(RegProfiles.get(j))){
               found=true;
               break;
           }
       }
       if(!found){
           RegProfiles.add( (String)AvProfiles.get(x[i]));
           ArrayList Prfs = CurrentUser.Profiles;
           UserPrfInfo UPI=new UserPrfInfo();
          UPI.FilePath=(String)AvProfiles.get(x[i]);
          UPI.GETONLY=false;
          UPI.MODIFY=true;
          Prfs.add(UPI);
       }else found=false;
    }
    Vector Hot=new Vector();
    for(int i=0;i<RegProfiles.size();i++){
            Hot.add(new String((String)RegProfiles.get(i)));
      }
    jListRegProfiles.setListData(Hot);
    }

    void jButtonReSetProfiles_actionPerformed(ActionEvent e) {
      // All selected names are read before any removal, so removing entries from RegProfiles
      // cannot change which rows these indices refer to.
      int x[] = jListRegProfiles.getSelectedIndices();
      String SelElements[];
      SelElements = new String[x.length];
      for (int i = 0; i < x.length; i++) {
        SelElements[i] = (String) jListRegProfiles.getModel().getElementAt(x[i]);

      }
      for (int i = 0; i < x.length; i++) {
        RegProfiles.removeElement(SelElements[i]);
        UserPrfInfo UPI=LoginUtils.GetProfByName(CurrentUser,SelElements[i]);
        ArrayList Prfs=CurrentUser.Profiles;
        // The entry found by name is located with indexOf and removed by that position.
        Prfs.remove( Prfs.indexOf(UPI));
      }
      Vector Hot = new Vector();
      for (int i = 0; i < RegProfiles.size(); i++) {
        Hot.add(new String( (String) RegProfiles.get(i)));
      }
      jListRegProfiles.setListData(Hot);
    }
}
