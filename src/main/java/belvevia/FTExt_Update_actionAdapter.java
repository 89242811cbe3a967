/*
 * Swing listener that forwards each action event to jUpdateFT on the FireWallPanel given to its
 * constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTExt_Update_actionAdapter implements ActionListener{
    FireWallPanel adaptee;
    FTExt_Update_actionAdapter(FireWallPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jUpdateFT(e);
    }
}
