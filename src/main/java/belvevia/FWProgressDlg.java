/*
 * Modal dialog with a progress bar, a Cancel button and remaining-time labels at fixed pixel
 * positions. Escape, the close box and the dialog's own actionPerformed all end in cancel(), which
 * only disposes it. The Cancel button goes through an adapter to jButtonCancel_actionPerformed.
 * That method disposes the dialog, then either records a cancellation error in ICP or closes and
 * clears ICP's client socket, depending on the button's caption.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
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

public class FWProgressDlg extends JDialog implements ActionListener
{
	ImageIcon image1 = new ImageIcon();

	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JButton jButtonCancel = new JButton();
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel jLabelRemTime = new JLabel();
	JLabel jLabelSecs = new JLabel();

	public FWProgressDlg(Frame parent)
	{
		// Passing true makes the dialog modal, so showing it blocks the caller until it is
		// disposed.
		super(parent, true);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		} catch(Exception e) {
            WlessLogger.LogAndMail(e);
		}
	}

	private void jbInit() throws Exception
	{
		KeyStroke escapeKeyStroke =
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
		};
		// The binding sits on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape reaches
		// cancel() whichever child holds focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

	
		jProgressBar1.setBounds(new Rectangle(15, 15, 275, 16));
		this.setResizable(false);
		jPanel1.setMinimumSize(new Dimension(305, 85));
		jPanel1.setPreferredSize(new Dimension(305, 85));
		// With a null layout each child keeps the bounds set here. The 305x85 panel fits the
		// lowest labels, which start at y 68 and end at 83 with height 15.
		jPanel1.setLayout(null);
		jButtonCancel.setBounds(new Rectangle(116, 38, 73, 25));
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new FWProgressDlg_jButtonCancel_actionAdapter(this));
		jLabelRemTime.setText("Remaining Time:");
		jLabelRemTime.setBounds(new Rectangle(18, 68, 113, 15));
		jLabelSecs.setBounds(new Rectangle(139, 68, 95, 15));
		this.getContentPane().add(jPanel1, "Center");
		jPanel1.add(jProgressBar1, null);
		jPanel1.add(jButtonCancel, null);
		jPanel1.add(jLabelRemTime, null);
		jPanel1.add(jLabelSecs, null);
		
	}

	protected void processWindowEvent(WindowEvent e)
	{
		// Closing the window goes through cancel() first, so it follows the same path as Escape.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		cancel();
	
		super.processWindowEvent(e);
	}
	
	void cancel()
	{
		this.dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
			cancel();
	}

	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		cancel();
		// matches takes a regular expression, but "Cancel" has no special characters, so only that
		// exact caption takes this branch; any other caption closes the socket instead.
		if(jButtonCancel.getText().matches("Cancel"))
			ICP.SetInternalError("File trasnferred cancelled");
		else{
			// Failures from close are ignored so that the reference below is cleared either way.
			try{
				ICP.clientSocket.close();
			}
			catch(Exception ex){
				
			}
			ICP.clientSocket = null;
		}
	}
}
