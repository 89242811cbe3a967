/*
 * Modal dialog that places two chart panels side by side: an ICMP_Graph in a bordered 350x200
 * panel on the west and an ICMP_Graph2 in a second 350x200 panel on the east. The dialog closes
 * through cancel, which disposes it. cancel is reached from the Escape key binding set up in
 * jbInit and from actionPerformed, for any component that registers the dialog as its listener.
 * jbInit runs once from the constructor, and layout failures are printed rather than thrown.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/*
Dialog for ICMP response display
*/
public class ICMP_GraphDlg extends JDialog implements ActionListener
{
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	BorderLayout borderLayout2 = new BorderLayout();
	TitledBorder titledBorder3;
	BorderLayout borderLayout3 = new BorderLayout();
	ICMP_Graph Graph = new ICMP_Graph();
	ICMP_Graph2 Graph2 = new ICMP_Graph2();
	BorderLayout borderLayout1 = new BorderLayout();

	public ICMP_GraphDlg(Frame Parent)
	{
		// true makes the dialog modal, so showing it blocks input to the parent frame until it is
		// disposed.
		super(Parent,true);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	void cancel()
	{
		dispose();
	}
	public void actionPerformed(ActionEvent e)
	{
		cancel();
	}
	private void jbInit() throws Exception
	{
		KeyStroke escapeKeyStroke=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE ,0,false);
		Action escapeAction=new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
		};
		// Binding on the root pane with WHEN_IN_FOCUSED_WINDOW makes Escape close the dialog
		// whichever child has focus.
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		this.getRootPane().getActionMap().put("ESCAPE",escapeAction);
		// With resizing off, the panels keep the 350x200 sizes set below.
		setResizable(false);
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		this.getContentPane().setLayout(borderLayout2);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setMaximumSize(new Dimension(350, 200));
		jPanel1.setMinimumSize(new Dimension(350, 200));
		jPanel1.setLayout(borderLayout1);
		jPanel1.setPreferredSize(new Dimension(350, 200));
		jPanel2.setMaximumSize(new Dimension(350, 200));
		jPanel2.setMinimumSize(new Dimension(350, 200));
		// BorderLayout sizes a CENTER child to its container, so the displayed chart takes
		// jPanel2's size rather than this preferred size.
		Graph2.setPreferredSize(new Dimension(1024, 768));
		jPanel1.add(Graph,BorderLayout.CENTER);
		jPanel2.setBorder(titledBorder3);
		jPanel2.setLayout(borderLayout3);
		jPanel2.setPreferredSize(new Dimension(350, 200));
		jPanel2.add(Graph2,BorderLayout.CENTER);
		getContentPane().add(jPanel1, BorderLayout.WEST);
		getContentPane().add(jPanel2, BorderLayout.EAST);
	}
}
