/*
 * Declares a JList subclass that adds nothing to JList's behavior.
 */
package belvevia;

import javax.swing.JList;

public class JListTopology extends JList {
}
