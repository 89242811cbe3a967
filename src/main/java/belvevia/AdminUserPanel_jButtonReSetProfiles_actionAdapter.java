/*
 * Forwards each action event from the <<< button to AdminUserPanel, which unassigns the selected
 * profiles from the current user.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminUserPanel_jButtonReSetProfiles_actionAdapter implements ActionListener
{
    AdminUserPanel adaptee;

    AdminUserPanel_jButtonReSetProfiles_actionAdapter(AdminUserPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonReSetProfiles_actionPerformed(e);
    }
}
