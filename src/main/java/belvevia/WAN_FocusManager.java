/*
 * Adapts key events for a WAN_Tab: only key release is forwarded to jFocusEvent_actionPerformed,
 * while pressed and typed events do nothing.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class WAN_FocusManager implements KeyListener {
 WAN_Tab adaptee;

 WAN_FocusManager(WAN_Tab adaptee) {
   this.adaptee = adaptee;
 }
 public void keyReleased(KeyEvent e) {
   adaptee.jFocusEvent_actionPerformed(e);
 }
 public void keyPressed(KeyEvent e) {
 }
 public void keyTyped(KeyEvent e) {
 }
}
