/*
 * Forwards each action event from the >>> button to AdminUserPanel, which assigns the selected
 * available profiles with full access.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminUserPanel_jButtonSetProfiles_actionAdapter implements ActionListener
{
    AdminUserPanel adaptee;

    AdminUserPanel_jButtonSetProfiles_actionAdapter(AdminUserPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonSetProfiles_actionPerformed(e);
    }
}
