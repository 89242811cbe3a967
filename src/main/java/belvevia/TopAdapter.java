/*
 * Listener that repaints the given TopologyPanel on any action; TopologyPanel attaches one to its
 * static TrigTopology button, so firing that button redraws the panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Topology Panel Listeners
 */

class TopAdapter implements ActionListener
{
    TopologyPanel TP;

    public TopAdapter(TopologyPanel TP)
    {
	this.TP = TP;
    }

    public void actionPerformed(ActionEvent e)
    {
	TP.repaint();
    }

}
