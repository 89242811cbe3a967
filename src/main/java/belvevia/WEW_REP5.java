/*
 * Builds a fixed-layout Swing panel that asks, with YES and NO radio buttons, whether the
 * repeater's AP side should use a different subnet than the backhaul link side, beside a tip box.
 * initComponents lays out the panel with NO preselected. localRepaint fills in the question and
 * tip texts, which stay empty until it is called. The answer is kept in the radio button states,
 * and Back and Next carry the commands BackREP5 and NextREP5 with no listener from this class.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_REP5 
extends JPanel
{
	/**
	 * An exception from initComponents is printed, and the partially built panel is still
	 * returned.
	 */
	public WEW_REP5()
	
	{
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void initComponents()
		throws Exception
	{
		jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
		jButtonBack.setActionCommand("BackREP5");
		jButtonBack.setText("Back");
		jButtonNext.setActionCommand("NextREP5");
		// Grouping makes YES and NO mutually exclusive, and clicking NO right away gives the
		// question a default answer of NO.
		group.add(jRadioButtonYES);
		group.add(jRadioButtonNO);
		jRadioButtonNO.doClick();
		
	
		// These borders must exist before jPanel3.setBorder(titledBorder4) further down, or
		// jPanel3 would be given a null border.
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
		setMinimumSize( new Dimension(767, 410));
		setPreferredSize( new Dimension(767, 410));
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		// With the null layout, each child is positioned only by its setBounds rectangle inside
		// the fixed 767 by 410 panel.
		setLayout(null);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
		jPanel1.setLayout(null);
		jPanel2.setBackground(SystemColor.activeCaption);
		jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
		jPanel2.setLayout(null);
		jPanel3.setBackground(SystemColor.inactiveCaptionText);
		jPanel3.setBorder(titledBorder4);
		jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
		jPanel3.setLayout(null);

		jLabelTip.setFont(new Font("Dialog", 3, 15));
		jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelTip.setText("TIP");
		jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
		jLabelTipInfo.setFont(new Font("Dialog", 1, 12));
		jLabelTipInfo.setText("");
		jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
		jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
		jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
		jButtonNext.setText("Next");
		jLabel1.setFont(new Font("Dialog", 1, 40));
		jLabel1.setForeground(new Color(221, 255, 166));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Repeater Configuration");
		jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
		jRadioButtonYES.setText("YES");
		jRadioButtonYES.setBounds(new Rectangle(27, 132, 91, 23));
		jRadioButtonNO.setText("NO");
		jRadioButtonNO.setBounds(new Rectangle(27, 165, 91, 23));
		jLabelQuestion.setBackground(Color.white);
		jLabelQuestion.setFont(new Font("Dialog", 3, 14));
		jLabelQuestion.setText("");
		jLabelQuestion.setBounds(new Rectangle(17, 21, 387, 98));
		add(jPanel1, null);
		jPanel1.add(jButtonNext, null);
		jPanel1.add(jRadioButtonYES, null);
		jPanel1.add(jRadioButtonNO, null);
		add(jPanel2, null);
		jPanel2.add(jLabel1, null);
		add(jPanel3, null);
		jPanel3.add(jLabelTip, null);
		jPanel3.add(jLabelTipInfo, null);
		jPanel1.add(jLabelQuestion, null);
		jPanel1.add(jButtonBack, null);
	}
	
	public  void localRepaint()
	{
		// The html wrappers make both labels render their sentences as HTML, so the text wraps
		// within the labels' fixed bounds.
		jLabelQuestion.setText( new String("<html>Do you wish to set the AP side of the repeater to a different subnet than the one set to the backhaul link side?</html>"));
		jLabelTipInfo.setText( new String("<html>By setting different subnets you reduce the broadcast Layer 2 traffic, leading to higher efficiency </html>"));
	jPanel1.repaint();
	jPanel1.doLayout();
	}
	
	

	TitledBorder titledBorder1;
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder2;
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder3;
	JLabel jLabelTip = new JLabel();
	TitledBorder titledBorder4;
	JLabel jLabelTipInfo = new JLabel();
	JButton jButtonNext = new JButton();
	JLabel jLabel1 = new JLabel();
	ButtonGroup group = new ButtonGroup();
	JRadioButton jRadioButtonYES = new JRadioButton();
	JRadioButton jRadioButtonNO = new JRadioButton();
	JLabel jLabelQuestion = new JLabel();
	JButton jButtonBack = new JButton();

	
	
}
