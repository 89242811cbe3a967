/*
 * A JPanel whose toString always returns "NET", e.g. when listed.
 */
package belvevia;

import javax.swing.JPanel;

class Panel extends JPanel 
{
    public String toString()
    {
        return "NET";
    }


}
