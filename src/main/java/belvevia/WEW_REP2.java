/*
 * Builds one fixed-layout step of a repeater setup wizard: a banner across the top, a left panel
 * with a question, YES/NO choices and Back/Next buttons, and a right tip panel. The constructor
 * lays everything out once, with YES preselected, and localRepaint later fills in the question and
 * tip texts. The buttons carry the action commands BackREP2 and NextREP2, but this class attaches
 * no listener to them, and the answer is read through the jRadioButtonYES and jRadioButtonNO
 * fields.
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

public class WEW_REP2 extends JPanel {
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
    /**
     * Shared by the two radio buttons so that at most one of them is selected at a time.
     */
    ButtonGroup group=new ButtonGroup();
    JRadioButton jRadioButtonYES = new JRadioButton();
    JRadioButton jRadioButtonNO = new JRadioButton();
    JLabel jLabelQuestion = new JLabel();
    JButton jButtonBack = new JButton();

    /**
     * Any exception from initComponents is printed rather than propagated, so the caller still
     * gets a panel, possibly only partly built.
     */
    public WEW_REP2() {
        try {
            initComponents();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void initComponents() throws Exception
    {
        jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
        // Distinct action commands identify these buttons to whatever ActionListener is registered
        // on them; the next step uses BackREP3 and NextREP3 in the same way.
        jButtonBack.setActionCommand("BackREP2");
        jButtonBack.setText("Back");
        jButtonNext.setActionCommand("NextREP2");
        group.add(jRadioButtonYES);
        group.add(jRadioButtonNO);
        // Both buttons must be in the group before doClick so that clicking YES here makes it the
        // group's selection, which makes YES the default answer.
        jRadioButtonYES.doClick();
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        this.setMinimumSize(new Dimension(767, 410));
        this.setPreferredSize(new Dimension(767, 410));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        // With no layout manager, each child is placed only by its setBounds rectangle. The
        // 767x410 size set above leaves room for the widest child, jPanel2, which ends at x = 13 +
        // 746 = 759.
        this.setLayout(null);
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
        // Style 3 is Font.BOLD | Font.ITALIC, and style 1 further down is Font.BOLD.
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
        jLabelQuestion.setFont(new java.awt.Font("Dialog", 3, 14));
        jLabelQuestion.setText("");
        jLabelQuestion.setBounds(new Rectangle(17, 21, 387, 98));
        // Child bounds are relative to the panel that holds them, so the Next button at 241,194 is
        // placed inside jPanel1 and not inside this panel.
        this.add(jPanel1, null);
        jPanel1.add(jButtonNext, null);
        jPanel1.add(jRadioButtonYES, null);
        jPanel1.add(jRadioButtonNO, null);
        this.add(jPanel2, null);
        jPanel2.add(jLabel1, null);
        this.add(jPanel3, null);
        jPanel3.add(jLabelTip, null);
        jPanel3.add(jLabelTipInfo, null);
        jPanel1.add(jLabelQuestion, null);
        jPanel1.add(jButtonBack, null);
    }

    /**
     * Fills the question and tip labels, which the constructor leaves empty. Wrapping each text in
     * <html> lets the JLabel break lines within its fixed bounds instead of clipping one long
     * line.
     */
    public void localRepaint()
    {
        jLabelQuestion.setText("<html>Is the configured node single radio?</html>");
        jLabelTipInfo.setText("<html>Single radio repeaters provide a low-end solution in the cost of low efficiency</html>");
        jPanel1.repaint();
        jPanel1.doLayout();
    }

}
