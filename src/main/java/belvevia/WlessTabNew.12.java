package belvevia;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Swing panel for the wireless settings. Each inner adapter below forwards one component event to
 * a handler method of this panel.
 */
public class WlessTabNew extends JPanel {
    /**
     * Read by the cancel button adapter. It must be set before that button is clicked.
     */
    CertProgDlg FWProg;

    // LOCAL FUNCTIONS
    //-------- ----------

    // Text document that rejects further input once its content has reached the limit
    class CharLimitedDocument extends PlainDocument {
        private int limit;
        private JTextField textField;

        /**
         * A new limit applies only to later inserts; text already in the document is kept even if
         * longer.
         */
        public void setLimit(int limit){
            this.limit = limit;
        }

        public int getLimit(){
            return limit;
        }

        public CharLimitedDocument(int limit) {
            super();
            this.limit = limit;
        }

        public CharLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
                // Only the length before the insert is checked, so a single insert (a paste, say)
                // of any length is accepted while there is room. A refused insert is dropped
                // silently, without an exception.
                if (getContent().length() <= limit)
                    super.insertString(offs, str, a);
        }
    }

    // SWING COMPONENT EVENTS
    //---------------------- ----------

    // System abort functions
    class jButtonCancelFileTransfer_actionAdapter implements java.awt.event.ActionListener {
        /**
         * The adapters keep an explicit panel reference instead of using the implicit outer
         * instance, so a handler always runs on the panel passed in.
         */
        WlessTabNew adaptee;
        jButtonCancelFileTransfer_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            // A null FWProg here throws NullPointerException on the event thread.
            adaptee.FWProg.cancel();
        }
    }

    // Wireless commands
    class WlessTabNew_jComboBoxOpMode_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxOpMode_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxOpMode_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxWEPType_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxWEPType_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxWEPType_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxSelIface_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxSelIface_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxSelIface_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxPhysical_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxPhysical_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxPhysical_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSubmitRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSubmitRefresh_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSubmitWless_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSubmitWless_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSubmitWless_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxAuthMethod_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxAuthMethod_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxAuthMethod_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSiteSurvey_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSiteSurvey_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSiteSurvey_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonConnect_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            // The site survey connect, refresh, quit and align buttons and the associated stations
            // refresh button all route into handlers on this panel.
            adaptee.SurveyConnect_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyRefresh_actionPerformed(e);
        }
    }

    class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyQuit_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonAlign_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyAlign_actionPerformed(e);
        }
    }

    class WlAssocStations_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlAssocStations_jButtonRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.AssocStationsRefresh_actionPerformed(e);
        }
    }

}
