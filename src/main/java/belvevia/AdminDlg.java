/*
 * Shows the shared LoginUtils.Users list as a table in a modal dialog and lets an administrator
 * remove users, add them through UserDlg, and view the selected user's settings on the second tab.
 * Table rows are rebuilt from LoginUtils.Users in list order, so row i stands for Users.get(i),
 * and a removal is applied to both at the same index. The first removal snapshots the list into
 * SavedUsers. Exit, Escape, window closing and Save all end in cancel(), which puts removed users
 * back unless Save has first written the list with SetUserXML and cleared the snapshot.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class AdminDlg extends JDialog implements ActionListener
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelLog = new JPanel();
    AdminUserPanel AUP = new AdminUserPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPaneUserInfo = new JScrollPane();
    /**
     * Rows are index-aligned with LoginUtils.Users; both the settings tab and Remove User use the
     * selected row as a list index.
     */
    JTable UserInfo;
    UserAccountsModel UAM;
    JToggleButton jToggleButtonExpand = new JToggleButton();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JButton jButtonSaveChanges = new JButton();
    JButton jButtonExit = new JButton();
    JButton jButtonRemUser = new JButton();
    JButton jButtonAddUser = new JButton();
    /**
     * Created once in the constructor and reused for every Add User click.
     */
    UserDlg UserD;
    // The user list as it was before the first removal since the dialog opened; null when
    // nothing was removed. Leaving without saving puts the removed users back from it.
    ArrayList SavedUsers = null;


    public AdminDlg(Frame parent)
    {
        // Modal, so showing this dialog blocks its caller until the dialog is disposed.
        super(parent, true);
        UserD = new UserDlg(parent);
        // Needed so processWindowEvent below receives window events even though no WindowListener
        // is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // A failure while building the UI is logged through WlessLogger.LogAndMail and the dialog
        // is still created, possibly only partly built.
        try {
            buildUi();
        }
        catch (Exception e) { WlessLogger.LogAndMail(e); }
    } // End Constructor

    /**
     * Closing the window, like Exit and Escape, discards the removals and writes nothing through
     * SetUserXML.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * Re-inserts each snapshot user that is no longer in the list at its old index, working
     * upwards so earlier slots are filled first. With a snapshot of [A,B,C] and B removed, the
     * list is [A,C]; at i=1, B is missing and add(1,B) restores [A,B,C]. Users in the list but not
     * in the snapshot are left in place, and contains compares with equals.
     */
    void cancel() {
        if (SavedUsers != null)
            for (int i = 0; i < SavedUsers.size(); i++)
                if (!LoginUtils.Users.contains(SavedUsers.get(i))) LoginUtils.Users.add(i, SavedUsers.get(i));
        // Cleared so that a later cancel cannot restore the same snapshot again.
        SavedUsers = null;
        dispose();
    }


    /**
     * Any action event delivered to the dialog itself closes it the same way as Exit.
     */
    public void actionPerformed(ActionEvent e) {
        cancel();
    }

    private void buildUi() throws Exception
    {
        // ESCAPE KEY = CANCEL
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    cancel();
                }
            };
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
        // focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);

        UAM = new UserAccountsModel();
        UserInfo = new JTable(UAM);
        // Enable DataTips
        DataTipManager.get().register(UserInfo);
        TextAreaRenderer TAR = new TextAreaRenderer();
        TableColumnModel tcm = UserInfo.getColumnModel();
        // Column 2 holds the multi-line profile text built in UpdateUserInfoTable; the text area
        // renderer shows its newline-separated entries on separate lines.
        tcm.getColumn(2).setCellRenderer(TAR);
        jToggleButtonExpand.setMaximumSize(new Dimension(120, 23));
        jToggleButtonExpand.setMinimumSize(new Dimension(120, 23));
        jToggleButtonExpand.setPreferredSize(new Dimension(120, 23));
        jToggleButtonExpand.setText("Expand");
        jToggleButtonExpand.addActionListener(new AdminDlg_jToggleButtonExpand_actionAdapter(this));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        setTitle("Administrator Utilities");
        setResizable(false);
        getContentPane().setLayout(borderLayout1);
        // Null layout: the tabbed pane is placed by the absolute bounds set below inside this 630
        // by 380 panel, and the dialog is fixed in size.
        jPanelLog.setLayout(null);
        jPanelLog.setPreferredSize(new Dimension(630, 380));
        jPanel2.setBorder(titledBorder4);
        jPanel2.setLayout(borderLayout2);

        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        jTabbedPane1.setUI(mtpui);

        jTabbedPane1.setBounds(new Rectangle(14, 14, 604, 351));
        jButtonSaveChanges.setText("Save Changes and Exit");
        jButtonSaveChanges.addActionListener(new AdminDlg_jButtonSaveChanges_actionAdapter(this));
        jButtonExit.setMaximumSize(new Dimension(147, 25));
        jButtonExit.setMinimumSize(new Dimension(147, 25));
        jButtonExit.setPreferredSize(new Dimension(147, 25));
        jButtonExit.setText("Exit");
        jButtonExit.addActionListener(new AdminDlg_jButtonExit_actionAdapter(this));
        jButtonRemUser.setMaximumSize(new Dimension(120, 25));
        jButtonRemUser.setMinimumSize(new Dimension(120, 25));
        jButtonRemUser.setPreferredSize(new Dimension(120, 25));
        jButtonRemUser.setText("Remove User");
        jButtonRemUser.addActionListener(new AdminDlg_jButtonRemUser_actionAdapter(this));
        jButtonAddUser.setMaximumSize(new Dimension(120, 25));
        jButtonAddUser.setMinimumSize(new Dimension(120, 25));
        jButtonAddUser.setPreferredSize(new Dimension(120, 25));
        jButtonAddUser.setText("Add User");
        jButtonAddUser.addActionListener(new AdminDlg_jButtonAddUser_actionAdapter(this));
        getContentPane().add(jPanelLog, BorderLayout.CENTER);
        jPanelLog.add(jTabbedPane1, null);
        jTabbedPane1.add(jPanel2, "Users Info");
        jPanel2.add(jScrollPaneUserInfo, BorderLayout.CENTER);
        jPanel2.add(jPanel3, java.awt.BorderLayout.SOUTH);
        jPanel3.add(jToggleButtonExpand, null);
        jPanel3.add(jButtonRemUser, null);
        jPanel3.add(jButtonAddUser, null);
        jTabbedPane1.add(AUP, "User Settings");
        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);
        jPanel1.add(jButtonSaveChanges, null);
        jScrollPaneUserInfo.getViewport().add(UserInfo);
        jPanel1.add(jButtonExit, null);
        jTabbedPane1.setSelectedComponent(jPanel2);
        // Added after selecting the first tab, so that initial selection does not trigger a
        // rebuild.
        jTabbedPane1.addChangeListener(new AdminTab_changeAdapter(this));
    }

    /**
     * Runs on every tab change; returning to Users Info rebuilds the table from the list.
     */
    void AdminTab_actionPerformed(ChangeEvent e)
    {
        if (jTabbedPane1.getSelectedIndex() == 0) { // Users Info Tab
            UpdateUserInfoTable();
        }
        else if (jTabbedPane1.getSelectedIndex() == 1) {
            // With no row selected (-1), AUP is not updated. Otherwise the row number is used
            // directly as a list index, which relies on the index alignment kept by
            // UpdateUserInfoTable and Remove User.
            int selIndex = UserInfo.getSelectedRow();
            if ( selIndex < 0 ) return;
            UserInfo UI = (UserInfo)LoginUtils.Users.get(selIndex);
            AUP.updateUserInfo(UI);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
        }
    }

    public void reset() {}


    /**
     * Rebuilds every row from LoginUtils.Users in list order: name, password, profile summary,
     * then ADMIN or LIMITED. An exception is logged and leaves the table as far as it got.
     */
    public void UpdateUserInfoTable() {
        try {
            ClearTable();
            Integer i = new Integer(0);
            for (int j = 0; j < LoginUtils.Users.size(); j++) {
                UserInfo UI = (UserInfo)LoginUtils.Users.get(j);
                Vector UserVector = new Vector();
                UserVector.add(UI.UserName);
                UserVector.add(UI.UserPasswd);
                // PROFILES
                if (UI.Profiles.size() > 0) {
                    String Profile = new String();
                    for (int k = 0; k < UI.Profiles.size(); k++) {
                        // Each profile becomes one line of FilePath followed by " - ", then :GET
                        // and/or :MOD. For example, profiles p1 (get-only) and p2 (modify) give
                        // "p1 - :GET\np2 - :MOD\n".
                        Profile += ((UserPrfInfo)UI.Profiles.get(k)).FilePath + " - ";
                        if (((UserPrfInfo)UI.Profiles.get(k)).GETONLY) Profile += ":GET";
                        if (((UserPrfInfo)UI.Profiles.get(k)).MODIFY) Profile += ":MOD";
                         Profile += "\n";
                    }
                    UserVector.add(Profile);
                }
                else UserVector.add(" ------ ");
                if (UI.isAdmin) UserVector.add("ADMIN");
                else UserVector.add("LIMITED");
                UAM.addRow(UserVector);
            }
            UAM.fireTableDataChanged();
            UserInfo.setModel(UAM);
            UserInfo.doLayout();
            UserInfo.repaint();
            // Heights are set only after the full data-changed event, because that event drops
            // earlier per-row heights. Each profile line gets 16 pixels, so 3 profiles give a
            // 48-pixel row; with the toggle off, rows keep the default height.
            if (jToggleButtonExpand.isSelected()) {
                for (int j = 0; j < LoginUtils.Users.size(); j++) {
                    UserInfo UI = (UserInfo)LoginUtils.Users.get(j);
                    if (UI.Profiles.size() > 0)
                        UserInfo.setRowHeight(j, 16 * UI.Profiles.size());
                }
            }
        }
        catch (Exception e) { WlessLogger.LogAndMail(e); }
    }

    /**
     * One text area is reused as the component for every rendered cell, and its lines wrap at word
     * boundaries within the column width.
     */
    public class TextAreaRenderer extends JTextArea implements TableCellRenderer {
         public TextAreaRenderer() {
            setLineWrap(true);
            setWrapStyleWord(true);
         }
         // This method is called each time a cell in a column
         // using this renderer needs to be rendered.
         public Component getTableCellRendererComponent(
                 JTable jTable,
                 Object obj,
                 boolean isSelected,
                 boolean hasFocus,
                 int row,
                 int column) {
            // Set the text
            this.setText((String)obj);
            // The value is cast to String, which holds for column 2 as filled by
            // UpdateUserInfoTable.
            return this;
         }
    }

    public void ClearTable() {
        try {
            // The count is taken once and row 0 is removed that many times, because the row count
            // and indices shift after each removal.
            int rowCount = UAM.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                UAM.removeRow(0);
            }
            UAM.fireTableDataChanged();
            UserInfo.setModel(UAM);
            UserInfo.doLayout();
            UserInfo.repaint();
        }
        catch (Exception e) { WlessLogger.LogAndMail(e); }
    }


    void jToggleButtonExpand_actionPerformed(ActionEvent e)
    {
        UpdateUserInfoTable();
    }

    /**
     * Puts the settings panel in place of the table inside the Users Info tab. Adding AUP here
     * takes it out of the tabbed pane, because a component has only one parent.
     */
    void jButtonEditUsers_actionPerformed(ActionEvent e)
    {
        jPanel2.remove(jScrollPaneUserInfo);
        jPanel2.add(AUP, BorderLayout.CENTER);
        AUP.repaint();
        AUP.doLayout();
        jPanel2.repaint();
        jPanel2.doLayout();
    }

    /**
     * Forwards tab selection changes to AdminTab_actionPerformed on the dialog.
     */
    class AdminTab_changeAdapter implements ChangeListener {
        AdminDlg adaptee;

        AdminTab_changeAdapter(AdminDlg adaptee) {
            this.adaptee = adaptee;
        }
        public void stateChanged(ChangeEvent e) {
            adaptee.AdminTab_actionPerformed(e);
        }
    }

    void jButtonExit_actionPerformed(ActionEvent e) {
        cancel();
    }

    void jButtonSaveChanges_actionPerformed(ActionEvent e)
    {
        // The only path that writes the user list out and keeps the removals made in this dialog.
        LoginUtils.SetUserXML();
        // Clearing the snapshot first makes the following cancel restore nothing, so the removals
        // stay in the list.
        SavedUsers = null;
        cancel();
    }

    void jButtonRemUser_actionPerformed(ActionEvent e)
    {
        int rowIndex = UserInfo.getSelectedRow();
        // With no selection (-1), nothing is removed, but the table is still refreshed.
        if (rowIndex >= 0) UAM.removeRow(rowIndex);
        UAM.fireTableDataChanged();
        UserInfo.setModel(UAM);
        UserInfo.doLayout();
        UserInfo.repaint();
        // The snapshot is taken before the list removal so that it still holds the removed user.
        // It is taken only on the first removal, so it keeps the list as it was before any
        // removal.
        if (rowIndex >= 0 && SavedUsers == null) SavedUsers = new ArrayList(LoginUtils.Users);
        // Removing the same index from the list as from the table keeps rows and list positions
        // aligned.
        if (rowIndex >= 0) LoginUtils.Users.remove(rowIndex);
    }

    void jButtonAddUser_actionPerformed(ActionEvent e) {
        try {
            Dimension dlgSize = UserD.getPreferredSize();
            Dimension frmSize = this.getSize();
            Point loc = this.getLocation();
            // Centres UserD over this dialog: a 640-wide dialog and a 300-wide UserD give x =
            // loc.x + 170, and y is worked out the same way.
            UserD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            UserD.setModal(true);
            UserD.pack();
            // Modal, so show() returns only after UserD closes; the table is then rebuilt to
            // reflect the list as it now stands.
            UserD.show();
            UpdateUserInfoTable();
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

}// END AdminDlg.java
