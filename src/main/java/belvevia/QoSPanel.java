/*
 * Declares an empty JPanel subclass with no added state or behaviour.
 */
package belvevia;

import javax.swing.JPanel;

public class QoSPanel extends JPanel
{
}
