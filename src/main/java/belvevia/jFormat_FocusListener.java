/*
 * Holds an AP_BasicSettings but does nothing on focus gain or loss, since both handlers are empty.
 */
package belvevia;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class jFormat_FocusListener implements FocusListener{

    AP_BasicSettings adaptee;
    jFormat_FocusListener(AP_BasicSettings adaptee)
    {
      this.adaptee = adaptee;
    }
    public void focusLost (FocusEvent e){
    }
    public void focusGained (FocusEvent e){}
}
