/*
 * Builds a modal Swing dialog that edits WMM EDCA values and copies them between its controls and
 * the BE, Back, VOICE and VIDEO WMM_Queue objects of an AP_Radio. The constructor lays out two
 * absolutely positioned panels, AP and Station, each a grid of four rows (voice, video, best
 * effort, background) by four columns (AIFs text, cwMin combo, cwMax combo, Max.Burst text).
 * setFields loads a radio into the controls and GetFields writes them back; both rely on the
 * controls the constructor has already built and filled. The Cancel button, the Esc key and
 * actionPerformed all end in cancel, which disposes the dialog.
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

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

////////////////////////////////////////////////////////////////////////////////////////////
///   WMM Advanced Settings Dialog
////////////////////////////////////////////////////////////////////////////////////////////
public class WMMDlg extends JDialog implements ActionListener {

		/**
		 * Layout for the content pane, which only holds jPanelMain in its CENTER region.
		 */
		BorderLayout borderLayout1 = new BorderLayout();
		JPanel jPanelMain = new JPanel();
		/**
		 * AP panel; it holds every control without the 1 suffix, and those controls map to the
		 * plain AIFs, cwMin, cwMax and Burst fields of each queue.
		 */
		JPanel jPanelAPEDCA = new JPanel();
		TitledBorder titledBorder1;
		TitledBorder titledBorder2;
		JLabel jLabel1 = new JLabel();
		JLabel jLabel2 = new JLabel();
		JLabel jLabel3 = new JLabel();
		JLabel jLabel4 = new JLabel();
		JLabel jLabel5 = new JLabel();
		JLabel jLabel6 = new JLabel();
		JLabel jLabel7 = new JLabel();
		JLabel jLabel8 = new JLabel();

		/**
		 * AIFs values are copied to and from the queues as raw text, with no parsing or range
		 * check, so any string typed here is stored as is.
		 */
		JTextField jTextFieldVOICEAifs = new JTextField();
		JTextField jTextFieldVIDEOAifs = new JTextField();
		JTextField jTextFieldBEAifs = new JTextField();
		JTextField jTextFieldBGAifs = new JTextField();

		/**
		 * Raw JComboBox type, so getSelectedItem returns Object and GetFields casts it to String;
		 * the items themselves are Strings added by InitCombo.
		 */
		javax.swing.JComboBox jComboBoxVOICEcwMin = new JComboBox<>();
		javax.swing.JComboBox jComboBoxVIDEOcwMin = new JComboBox<>();
		javax.swing.JComboBox jComboBoxBEcwMin = new JComboBox<>();
		javax.swing.JComboBox jComboBoxBGcwMin = new JComboBox<>();

		javax.swing.JComboBox jComboBoxBEcwMax = new JComboBox<>();
		javax.swing.JComboBox jComboBoxVOICEcwMax = new JComboBox<>();
		javax.swing.JComboBox jComboBoxBGcwMax = new JComboBox<>();
		javax.swing.JComboBox jComboBoxVIDEOcwMax = new JComboBox<>();

		JTextField jTextFieldVOICEBurst = new JTextField();
		JTextField jTextFieldBEBurst = new JTextField();
		JTextField jTextFieldBGBurst = new JTextField();
		JTextField jTextFieldVIDEOBurst = new JTextField();

		/**
		 * Controls ending in 1 sit on the Station panel and map to the Cl-prefixed queue fields;
		 * they are declared in mixed order, so match them by name, not by position.
		 */
		javax.swing.JComboBox jComboBoxVOICEcwMin1 = new JComboBox<>();
		JTextField jTextFieldVOICEAifs1 = new JTextField();
		JLabel jLabel9 = new JLabel();
		JLabel jLabel10 = new JLabel();
		JTextField jTextFieldBGBurst1 = new JTextField();
		javax.swing.JComboBox jComboBoxVOICEcwMax1 = new JComboBox<>();
		/**
		 * Despite its name, this panel carries the "Station EDCA Parameters" border and holds all
		 * controls ending in 1.
		 */
		JPanel jPanelAPEDCA1 = new JPanel();
		JLabel jLabel11 = new JLabel();
		JLabel jLabel12 = new JLabel();
		JTextField jTextFieldBGAifs1 = new JTextField();
		javax.swing.JComboBox jComboBoxVIDEOcwMin1 = new JComboBox<>();
		JTextField jTextFieldVIDEOAifs1 = new JTextField();
		javax.swing.JComboBox jComboBoxBEcwMin1 = new JComboBox<>();
		JLabel jLabel13 = new JLabel();
		JTextField jTextFieldBEBurst1 = new JTextField();
		javax.swing.JComboBox jComboBoxBEcwMax1 = new JComboBox<>();
		javax.swing.JComboBox jComboBoxBGcwMax1 = new JComboBox<>();
		JTextField jTextFieldVIDEOBurst1 = new JTextField();
		javax.swing.JComboBox jComboBoxBGcwMin1 = new JComboBox<>();
		JLabel jLabel14 = new JLabel();
		javax.swing.JComboBox jComboBoxVIDEOcwMax1 = new JComboBox<>();
		JTextField jTextFieldBEAifs1 = new JTextField();
		JTextField jTextFieldVOICEBurst1 = new JTextField();
		JLabel jLabel15 = new JLabel();
		JLabel jLabel16 = new JLabel();
		JButton jButtonSubmit = new JButton();
		JButton jButtonCancel = new JButton();

	    /**
	     * Modal owner is Parent, so showing the dialog blocks the caller until cancel disposes it.
	     */
	    public  WMMDlg(Frame Parent)
	    {

	        super(Parent,true);
	        // Turns on delivery of window events to this dialog's own event processing even when
	        // no window listener is registered.
	        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	        try
	        {
	                // Any exception thrown while building the layout is only printed; the
	                // constructor still returns, leaving the dialog with whatever was built before
	                // the failure.
	                initComponents();
	        }
	        catch(Exception e)
	        {
	                e.printStackTrace();
	        }
	    }

		/**
		 * Shared end point for the Cancel button, the Esc key and actionPerformed; dispose
		 * releases the dialog's window resources and ends a modal show.
		 */
		void cancel()
		{
			dispose();
		}
	
	    @Override
		public void actionPerformed(ActionEvent e)
	    {
	       cancel();
	    }


		//////////////////////////////
		//   Dialog Initialization
		/////////////////////////////
		@SuppressWarnings("serial")
		private void initComponents() throws Exception
		{

			//////////////////////////////////////////////////
			///  Set Esc Key to Cancel the Dialog
			//////////////////////////////////////////////////
	        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	        // Captures the enclosing dialog in a field so the action can call its package-private
	        // cancel method.
	        Action escapeAction = new AbstractAction() {
				private final WMMDlg dialog = WMMDlg.this;
	            @Override  
				public void actionPerformed(ActionEvent e) {
	                dialog.cancel();
	            }
	        };
	        // WHEN_IN_FOCUSED_WINDOW binds Esc on the root pane, so it fires whichever child
	        // control has focus; the "ESCAPE" key must match the action map entry below.
	        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
	            put(escapeKeyStroke, "ESCAPE");
	        getRootPane().getActionMap().put("ESCAPE", escapeAction);
	
			
			setTitle("Advanced WMM Parameters");

			
			//////////////////////////////////////////////////////////////
			// Initialize the Combo Boxes
			//////////////////////////////////////////////////////////////

			InitCombo(jComboBoxBEcwMax);
			// Each combo is filled exactly once here; calling InitCombo again on the same combo
			// would append a second copy of the ten values.
			InitCombo(jComboBoxBEcwMin);
			InitCombo(jComboBoxBGcwMax);
			InitCombo(jComboBoxBGcwMin);
			InitCombo(jComboBoxVOICEcwMax);
			InitCombo(jComboBoxVOICEcwMin);
			InitCombo(jComboBoxVIDEOcwMax);
			InitCombo(jComboBoxVIDEOcwMin);
	
			// Station combos get the same ten values as the AP combos, so setFields can select
			// matching strings in either panel.
			InitCombo(jComboBoxBEcwMax1);
			InitCombo(jComboBoxBEcwMin1);
			InitCombo(jComboBoxBGcwMax1);
			InitCombo(jComboBoxBGcwMin1);
			InitCombo(jComboBoxVOICEcwMax1);
			InitCombo(jComboBoxVOICEcwMin1);
			InitCombo(jComboBoxVIDEOcwMax1);
			InitCombo(jComboBoxVIDEOcwMin1);
	
			titledBorder1 = new TitledBorder("AP EDCA Parameters");
			titledBorder2 = new TitledBorder("Station EDCA Parameters");
			getContentPane().setLayout(borderLayout1);
			// With a null layout nothing is sized automatically, so every child below needs
			// explicit setBounds or it is not visible.
			jPanelMain.setLayout(null);
			jPanelAPEDCA.setBorder(titledBorder1);
			// Panel is 486 by 139 at y 37; the Station panel uses the same size at y 198, leaving
			// a 22-pixel gap after this panel ends at y 176.
			jPanelAPEDCA.setBounds(new Rectangle(16, 37, 486, 139));
			jPanelAPEDCA.setLayout(null);
			// Row labels sit at y 41, 64, 87 and 110, six pixels below the 21-high field rows at
			// 35, 58, 81 and 104, so the text lines up with the fields; rows are 23 pixels apart.
			jLabel1.setText("VOICE:");
			jLabel1.setBounds(new Rectangle(16, 41, 109, 15));
			jLabel2.setBounds(new Rectangle(16, 64, 107, 15));
			jLabel2.setText("VIDEO:");
			jLabel3.setText("BEST EFFORT:");
			jLabel3.setBounds(new Rectangle(16, 87, 115, 15));
			jLabel4.setText("BACKGROUND:");
			jLabel4.setBounds(new Rectangle(16, 110, 122, 15));
			// Column headers start at x 141, 216, 292 and 385, the same x positions used by the
			// AIFs, cwMin, cwMax and Burst controls under them.
			jLabel5.setBounds(new Rectangle(141, 15, 34, 15));
			jLabel5.setText("AIFs");
			jLabel6.setText("cwMin");
			jLabel6.setBounds(new Rectangle(216, 15, 34, 15));
			jLabel7.setBounds(new Rectangle(292, 15, 52, 15));
			jLabel7.setText("cwMax");
			jLabel8.setText("Max.Burst");
			jLabel8.setBounds(new Rectangle(385, 15, 80, 15));
			jTextFieldVOICEAifs.setText("");
			jTextFieldVOICEAifs.setBounds(new Rectangle(141, 35, 48, 21));
			jTextFieldVIDEOAifs.setBounds(new Rectangle(141, 58, 48, 21));
			jTextFieldVIDEOAifs.setText("");
			jTextFieldBEAifs.setBounds(new Rectangle(141, 81, 48, 21));
			jTextFieldBEAifs.setText("");
			jTextFieldBGAifs.setBounds(new Rectangle(141, 104, 48, 21));
			jTextFieldBGAifs.setText("");
			jComboBoxVOICEcwMin.setBounds(new Rectangle(216, 35, 65, 21));
			jComboBoxVIDEOcwMin.setBounds(new Rectangle(216, 58, 65, 21));
			jComboBoxBEcwMin.setBounds(new Rectangle(216, 81, 65, 21));
			jComboBoxBGcwMin.setBounds(new Rectangle(216, 104, 65, 21));
			jComboBoxBEcwMax.setBounds(new Rectangle(292, 81, 65, 21));
			jComboBoxVOICEcwMax.setBounds(new Rectangle(292, 35, 65, 21));
			jComboBoxBGcwMax.setBounds(new Rectangle(292, 104, 65, 21));
			jComboBoxVIDEOcwMax.setBounds(new Rectangle(292, 58, 65, 21));
			jTextFieldVOICEBurst.setBounds(new Rectangle(385, 35, 48, 21));
			jTextFieldVOICEBurst.setText("");
			jTextFieldBEBurst.setText("");
			jTextFieldBEBurst.setBounds(new Rectangle(385, 81, 48, 21));
			jTextFieldBGBurst.setText("");
			jTextFieldBGBurst.setBounds(new Rectangle(385, 104, 48, 21));
			jTextFieldVIDEOBurst.setText("");
			jTextFieldVIDEOBurst.setBounds(new Rectangle(385, 58, 48, 21));
			// Station controls reuse the AP panel coordinates, since each panel positions its
			// children relative to its own origin.
			jComboBoxVOICEcwMin1.setBounds(new Rectangle(216, 35, 65, 21));
			jTextFieldVOICEAifs1.setBounds(new Rectangle(141, 35, 48, 21));
			jTextFieldVOICEAifs1.setText("");
			jLabel9.setBounds(new Rectangle(16, 110, 120, 15));
			jLabel9.setText("BACKGROUND:");
			jLabel10.setBounds(new Rectangle(385, 15, 82, 15));
			jLabel10.setText("Max.Burst");
			jTextFieldBGBurst1.setBounds(new Rectangle(385, 104, 48, 21));
			jTextFieldBGBurst1.setText("");
			jComboBoxVOICEcwMax1.setBounds(new Rectangle(292, 35, 65, 21));
			jPanelAPEDCA1.setLayout(null);
			jPanelAPEDCA1.setBounds(new Rectangle(16, 198, 486, 139));
			jPanelAPEDCA1.setBorder(titledBorder2);
			jLabel11.setText("VOICE:");
			jLabel11.setBounds(new Rectangle(16, 41, 110, 15));
			jLabel12.setText("BEST EFFORT:");
			jLabel12.setBounds(new Rectangle(16, 87, 121, 15));
			jTextFieldBGAifs1.setBounds(new Rectangle(141, 104, 48, 21));
			jTextFieldBGAifs1.setText("");
			jComboBoxVIDEOcwMin1.setBounds(new Rectangle(216, 58, 65, 21));
			jTextFieldVIDEOAifs1.setBounds(new Rectangle(141, 58, 48, 21));
			jTextFieldVIDEOAifs1.setText("");
			jComboBoxBEcwMin1.setBounds(new Rectangle(216, 81, 65, 21));
			jLabel13.setBounds(new Rectangle(16, 64, 110, 15));
			jLabel13.setText("VIDEO:");
			jTextFieldBEBurst1.setText("");
			jTextFieldBEBurst1.setBounds(new Rectangle(385, 81, 48, 21));
			jComboBoxBEcwMax1.setBounds(new Rectangle(292, 81, 65, 21));
			jComboBoxBGcwMax1.setBounds(new Rectangle(292, 104, 65, 21));
			jTextFieldVIDEOBurst1.setText("");
			jTextFieldVIDEOBurst1.setBounds(new Rectangle(385, 58, 48, 21));
			jComboBoxBGcwMin1.setBounds(new Rectangle(216, 104, 65, 21));
			jLabel14.setBounds(new Rectangle(292, 15, 52, 15));
			jLabel14.setText("cwMax");
			jComboBoxVIDEOcwMax1.setBounds(new Rectangle(292, 58, 65, 21));
			jTextFieldBEAifs1.setBounds(new Rectangle(141, 81, 48, 21));
			jTextFieldBEAifs1.setText("");
			jTextFieldVOICEBurst1.setBounds(new Rectangle(385, 35, 48, 21));
			jTextFieldVOICEBurst1.setText("");
			jLabel15.setText("cwMin");
			jLabel15.setBounds(new Rectangle(216, 15, 34, 15));
			jLabel16.setBounds(new Rectangle(141, 15, 34, 15));
			jLabel16.setText("AIFs");
			// Buttons go at y 341 to 342, below the Station panel, which ends at y 337.
			jButtonSubmit.setBounds(new Rectangle(203, 342, 73, 25));
			jButtonSubmit.setText("Submit");
			jButtonCancel.setText("Cancel");
			// Cancel is wired through a separate adapter class that forwards to
			// jButtonCancel_actionPerformed, rather than through this dialog's own
			// actionPerformed.
			jButtonCancel.addActionListener(new WMMDlg_jButtonCancel_actionAdapter(this));
			jButtonCancel.setBounds(new Rectangle(281, 341, 73, 25));
			// A null-layout panel reports no useful preferred size on its own, so 519 by 373 is
			// set by hand to cover both panels and the buttons when the dialog is packed.
			jPanelMain.setPreferredSize(new Dimension(519, 373));
			getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);
			// Children are added after their bounds are set; with a null layout the add order only
			// affects painting and focus order, not position.
			jPanelMain.add(jPanelAPEDCA, null);
			jPanelAPEDCA.add(jLabel1, null);
			jPanelAPEDCA.add(jLabel2, null);
			jPanelAPEDCA.add(jLabel3, null);
			jPanelAPEDCA.add(jLabel4, null);
			jPanelAPEDCA.add(jTextFieldVOICEAifs, null);
			jPanelAPEDCA.add(jLabel6, null);
			jPanelAPEDCA.add(jLabel5, null);
			jPanelAPEDCA.add(jTextFieldVIDEOAifs, null);
			jPanelAPEDCA.add(jTextFieldBEAifs, null);
			jPanelAPEDCA.add(jTextFieldBGAifs, null);
			jPanelAPEDCA.add(jComboBoxVOICEcwMin, null);
			jPanelAPEDCA.add(jComboBoxVIDEOcwMin, null);
			jPanelAPEDCA.add(jComboBoxBEcwMin, null);
			jPanelAPEDCA.add(jComboBoxBGcwMin, null);
			jPanelAPEDCA.add(jComboBoxBEcwMax, null);
			jPanelAPEDCA.add(jComboBoxVOICEcwMax, null);
			jPanelAPEDCA.add(jComboBoxBGcwMax, null);
			jPanelAPEDCA.add(jComboBoxVIDEOcwMax, null);
			jPanelAPEDCA.add(jLabel7, null);
			jPanelAPEDCA.add(jTextFieldVOICEBurst, null);
			jPanelAPEDCA.add(jTextFieldBEBurst, null);
			jPanelAPEDCA.add(jTextFieldBGBurst, null);
			jPanelAPEDCA.add(jTextFieldVIDEOBurst, null);
			jPanelAPEDCA.add(jLabel8, null);
			jPanelAPEDCA1.add(jLabel11, null);
			jPanelAPEDCA1.add(jLabel13, null);
			jPanelAPEDCA1.add(jLabel12, null);
			jPanelAPEDCA1.add(jLabel9, null);
			jPanelAPEDCA1.add(jTextFieldVOICEAifs1, null);
			jPanelAPEDCA1.add(jLabel15, null);
			jPanelAPEDCA1.add(jLabel16, null);
			jPanelAPEDCA1.add(jTextFieldVIDEOAifs1, null);
			jPanelAPEDCA1.add(jTextFieldBEAifs1, null);
			jPanelAPEDCA1.add(jTextFieldBGAifs1, null);
			jPanelAPEDCA1.add(jComboBoxVOICEcwMin1, null);
			jPanelAPEDCA1.add(jComboBoxVIDEOcwMin1, null);
			jPanelAPEDCA1.add(jComboBoxBEcwMin1, null);
			jPanelAPEDCA1.add(jComboBoxBGcwMin1, null);
			jPanelAPEDCA1.add(jComboBoxBEcwMax1, null);
			jPanelAPEDCA1.add(jComboBoxVOICEcwMax1, null);
			jPanelAPEDCA1.add(jComboBoxBGcwMax1, null);
			jPanelAPEDCA1.add(jComboBoxVIDEOcwMax1, null);
			jPanelAPEDCA1.add(jLabel14, null);
			jPanelAPEDCA1.add(jTextFieldVOICEBurst1, null);
			jPanelAPEDCA1.add(jTextFieldBEBurst1, null);
			jPanelAPEDCA1.add(jTextFieldBGBurst1, null);
			jPanelAPEDCA1.add(jTextFieldVIDEOBurst1, null);
			jPanelAPEDCA1.add(jLabel10, null);
			jPanelMain.add(jButtonSubmit, null);
			jPanelMain.add(jButtonCancel, null);
			jPanelMain.add(jPanelAPEDCA1, null);
		}
		
		/**
		 * Called only through the Cancel button adapter; the event itself is ignored.
		 */
		void jButtonCancel_actionPerformed(ActionEvent e)
		{
			cancel();
		}

		//////////////////////////////////////////////////////
		// Fill the dialog fields from the radio's WMM queues
		//////////////////////////////////////////////////////
		public void setFields(AP_Radio Radio)
		{
			
			// setSelectedItem on these non-editable combos only changes the selection when the
			// value equals one of the ten listed strings; any other value, for example "2", leaves
			// the current selection (initially "1") as it was.
			jComboBoxBEcwMax.setSelectedItem(Radio.BE.cwMax);
			jComboBoxBEcwMin.setSelectedItem(Radio.BE.cwMin);
			jComboBoxBGcwMax.setSelectedItem(Radio.Back.cwMax);
			jComboBoxBGcwMin.setSelectedItem(Radio.Back.cwMin);
			jComboBoxVOICEcwMax.setSelectedItem(Radio.VOICE.cwMax);
			jComboBoxVOICEcwMin.setSelectedItem(Radio.VOICE.cwMin);
			jComboBoxVIDEOcwMax.setSelectedItem(Radio.VIDEO.cwMax);
			jComboBoxVIDEOcwMin.setSelectedItem(Radio.VIDEO.cwMin);

			// Combos ending in 1 take the Cl-prefixed values, keeping the Station panel in step
			// with the Cl fields of each queue.
			jComboBoxBEcwMax1.setSelectedItem(Radio.BE.ClcwMax);
			jComboBoxBEcwMin1.setSelectedItem(Radio.BE.ClcwMin);
			jComboBoxBGcwMax1.setSelectedItem(Radio.Back.ClcwMax);
			jComboBoxBGcwMin1.setSelectedItem(Radio.Back.ClcwMin);
			jComboBoxVOICEcwMax1.setSelectedItem(Radio.VOICE.ClcwMax);
			jComboBoxVOICEcwMin1.setSelectedItem(Radio.VOICE.ClcwMin);
			jComboBoxVIDEOcwMax1.setSelectedItem(Radio.VIDEO.ClcwMax);
			jComboBoxVIDEOcwMin1.setSelectedItem(Radio.VIDEO.ClcwMin);
			
			// Text fields take the queue strings directly; setText is given whatever value each
			// queue field holds.
			jTextFieldBEAifs.setText(Radio.BE.AIFs);
			jTextFieldBGAifs.setText(Radio.Back.AIFs);
			jTextFieldVOICEAifs.setText(Radio.VOICE.AIFs);
			jTextFieldVIDEOAifs.setText(Radio.VIDEO.AIFs);

			jTextFieldBEAifs1.setText(Radio.BE.ClAIFs);
			jTextFieldBGAifs1.setText(Radio.Back.ClAIFs);
			jTextFieldVOICEAifs1.setText(Radio.VOICE.ClAIFs);
			jTextFieldVIDEOAifs1.setText(Radio.VIDEO.ClAIFs);
			
			jTextFieldBEBurst.setText(Radio.BE.Burst);
			jTextFieldBGBurst.setText(Radio.Back.Burst);
			jTextFieldVOICEBurst.setText(Radio.VOICE.Burst);
			jTextFieldVIDEOBurst.setText(Radio.VIDEO.Burst);

			jTextFieldBEBurst1.setText(Radio.BE.ClBurst);
			jTextFieldBGBurst1.setText(Radio.Back.ClBurst);
			jTextFieldVOICEBurst1.setText(Radio.VOICE.ClBurst);
			jTextFieldVIDEOBurst1.setText(Radio.VIDEO.ClBurst);
		}
		//////////////////////////////////////////////////////
		// Store the dialog fields back into the radio's WMM queues
		//////////////////////////////////////////////////////
		public void GetFields(AP_Radio Radio)
		{
			
			// Reads each combo's current selection, so a queue whose value was never in the list
			// gets back whatever the combo showed, such as "1", rather than its old value.
			Radio.BE.cwMax = (String)jComboBoxBEcwMax.getSelectedItem();
			Radio.BE.cwMin = (String)jComboBoxBEcwMin.getSelectedItem();
			Radio.Back.cwMax = (String)jComboBoxBGcwMax.getSelectedItem();
			Radio.Back.cwMin = (String)jComboBoxBGcwMin.getSelectedItem();
			Radio.VOICE.cwMax = (String)jComboBoxVOICEcwMax.getSelectedItem();
			Radio.VOICE.cwMin = (String)jComboBoxVOICEcwMin.getSelectedItem();
			Radio.VIDEO.cwMax = (String)jComboBoxVIDEOcwMax.getSelectedItem();
			Radio.VIDEO.cwMin = (String)jComboBoxVIDEOcwMin.getSelectedItem();

			// Station combos write back to the Cl-prefixed fields, mirroring the mapping in
			// setFields.
			Radio.BE.ClcwMax = (String)jComboBoxBEcwMax1.getSelectedItem();
			Radio.BE.ClcwMin = (String)jComboBoxBEcwMin1.getSelectedItem();
			Radio.Back.ClcwMax = (String)jComboBoxBGcwMax1.getSelectedItem();
			Radio.Back.ClcwMin = (String)jComboBoxBGcwMin1.getSelectedItem();
			Radio.VOICE.ClcwMax = (String)jComboBoxVOICEcwMax1.getSelectedItem();
			Radio.VOICE.ClcwMin = (String)jComboBoxVOICEcwMin1.getSelectedItem();
			Radio.VIDEO.ClcwMax = (String)jComboBoxVIDEOcwMax1.getSelectedItem();
			Radio.VIDEO.ClcwMin = (String)jComboBoxVIDEOcwMin1.getSelectedItem();

			
			// Text is stored exactly as typed, including empty or non-numeric input.
			Radio.BE.AIFs = jTextFieldBEAifs.getText();
			Radio.Back.AIFs = jTextFieldBGAifs.getText();
			Radio.VOICE.AIFs = jTextFieldVOICEAifs.getText();
			Radio.VIDEO.AIFs = jTextFieldVIDEOAifs.getText();

			Radio.BE.ClAIFs = jTextFieldBEAifs1.getText();
			Radio.Back.ClAIFs = jTextFieldBGAifs1.getText();
			Radio.VOICE.ClAIFs = jTextFieldVOICEAifs1.getText();
			Radio.VIDEO.ClAIFs = jTextFieldVIDEOAifs1.getText();

			
			Radio.BE.Burst = jTextFieldBEBurst.getText();
			Radio.Back.Burst = jTextFieldBGBurst.getText();
			Radio.VOICE.Burst = jTextFieldVOICEBurst.getText();
			Radio.VIDEO.Burst = jTextFieldVIDEOBurst.getText();

			Radio.BE.ClBurst = jTextFieldBEBurst1.getText();
			Radio.Back.ClBurst = jTextFieldBGBurst1.getText();
			Radio.VOICE.ClBurst = jTextFieldVOICEBurst1.getText();
			Radio.VIDEO.ClBurst = jTextFieldVIDEOBurst1.getText();
		}
		/**
		 * Fills a combo with the ten values 2^n - 1 for n from 1 to 10, for example 2^4 - 1 = 15
		 * and 2^10 - 1 = 1023; the first item added becomes the initial selection.
		 */
		public void InitCombo(JComboBox Combo)
		{
			Combo.addItem("1");
			Combo.addItem("3");
			Combo.addItem("7");
			Combo.addItem("15");
			Combo.addItem("31");
			Combo.addItem("63");
			Combo.addItem("127");
			Combo.addItem("255");
			Combo.addItem("511");
			Combo.addItem("1023");
		}
}
