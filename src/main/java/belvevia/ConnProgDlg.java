/*
 * Shows a modal, non-resizable dialog with an indeterminate progress bar and a "Connecting to
 * node" label while a connection is under way. Callers must set the static parent and Dlg before
 * calling showDlg, which centres Dlg over parent and blocks while it is shown; cancelDlg closes it
 * from elsewhere. Escape, the window close box and the shared jButton1 all lead to cancel, which
 * calls finalize on the communication protocol of each device in BelveVia_MainFrame.DevVector and
 * then disposes the dialog.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class ConnProgDlg extends JDialog implements ActionListener
{
	ImageIcon image1;
    public static Frame parent = null;
	public static ConnProgDlg Dlg = null;
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel jLabelConnStatus = new JLabel();
	public static JButton jButton1 = new JButton();

	public ConnProgDlg(Frame parent)
	{
		super(parent, true);
		image1 = new ImageIcon();
		// Window events are enabled so processWindowEvent sees WINDOW_CLOSING even though no
		// window listener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			initComponents();
		}
		catch (Exception e)
		{
            WlessLogger.LogAndMail(e);
		}
	}

	private void initComponents() throws Exception
	{
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
		};
		// The binding works wherever focus is inside the dialog, so Escape cancels just as closing
		// the window does.
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

		jProgressBar1.setBorder(null);
		jProgressBar1.setBorderPainted(false);
		jProgressBar1.setBounds(new Rectangle(56, 14, 141, 16));
		jProgressBar1.setIndeterminate(true);
		this.setResizable(false);
		jPanel1.setMinimumSize(new Dimension(250, 85));
		jPanel1.setPreferredSize(new Dimension(250, 85));
		// With a null layout, only the setBounds rectangles position the label and progress bar,
		// and the 250x85 preferred size drives pack.
		jPanel1.setLayout(null);
		jLabelConnStatus.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelConnStatus.setText("jLabel1");
		jLabelConnStatus.setBounds(new Rectangle(19, 44, 229, 15));
		// jButton1 is static, so every constructed dialog adds its own adapter to the same button,
		// and one click calls cancel on each of them.
		jButton1.addActionListener(new ConnProgDlg_jButton1_actionAdapter(this));
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabelConnStatus, null);
		jPanel1.add(jProgressBar1, null);
	}

	protected void processWindowEvent(WindowEvent e)
	{
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			// Cancelling before the default handling ensures the connections are finalized before
			// the window closes.
			cancel();
		}
		super.processWindowEvent(e);
	}

	void cancel()
	{
		finalizeTCPCons();
		dispose();
	}
	
	public void finalizeTCPCons()
	{
		// Every device in the shared vector is visited, not just the one being connected.
		for(int i=0;i<BelveVia_MainFrame.DevVector.size();i++)
		{
			NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings;		
			NetSets.CommProt.finalize();
		}
		
		
	}

	public void actionPerformed(ActionEvent e)
	{
		cancel();
	}

	public static void showDlg(String IP)
	{
	    Dlg.setTitle("Connection Status");
		Dlg.jLabelConnStatus.setText("Connecting to node "+IP);
		Dimension dlgSize = Dlg.getPreferredSize();
		Dimension frmSize = parent.getSize();
		Point loc = parent.getLocation();
		// Centres the dialog on the parent, e.g. frame width 800, dialog width 250 and frame x 100
		// give x = (800 - 250) / 2 + 100 = 375.
		Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		Dlg.setModal(true);
		Dlg.pack();
		Dlg.show();
	}

	public static void cancelDlg()
	{
		Dlg.cancel();
		// doClick fires jButton1's listeners, which reach cancel again through the adapter after
		// the direct call above.
		Dlg.jButton1.doClick(1);
	}
	public class ColoredProgressBarUI extends MetalProgressBarUI
	{

		public ColoredProgressBarUI()
		{
			super();
		}
	}

	void jButton1_actionPerformed(ActionEvent e) {
		this.cancel();
	}
}
