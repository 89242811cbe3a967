/*
 * Holds a ConnSettsDlg but reacts to neither focus gain nor focus loss, since both handlers are
 * empty.
 */
package belvevia;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class jFormatConn_FocusListener implements FocusListener{

    ConnSettsDlg adaptee;
    jFormatConn_FocusListener(ConnSettsDlg adaptee)
    {
      this.adaptee = adaptee;
    };
    public void focusLost (FocusEvent e){
    }
    public void focusGained (FocusEvent e){}
}
