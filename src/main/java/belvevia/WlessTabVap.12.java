package belvevia;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Action adapters that route component events to the panel's handlers,
// and a length-limited text document.
public class WlessTabVap extends JPanel {
  SiteSurveyDlg SSD;
  /**
   * Static, so one flag and one timestamp are shared by every panel instance, not kept per panel.
   */
  public static boolean doubleEvent = false;
  public static long previousMess = 0;


  /**
   * Each adapter holds the panel it was built with and forwards the event to that panel's handler
   * unchanged.
   */
  class WlessTabVap_jButtonSubmitCC_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitCC_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitCC_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonAssocListAP_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonAssocListAP_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonAssocListAP_actionPerformed(e);
    }
  }

  class Wl_jButtonRSSIUpdate_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    Wl_jButtonRSSIUpdate_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * The comparison must come before previousMess is updated, or every event would match itself.
     */
    public void actionPerformed(ActionEvent e) {
      // Flag an event that carries the same timestamp as the previous one
      if (previousMess == e.getWhen())
        doubleEvent = true;
      else
        doubleEvent = false;
      previousMess = e.getWhen();
      // The flag is set before the handler runs so the handler can read doubleEvent for this same
      // event.
      adaptee.jButtonRSSIUpdate_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonContRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // Refreshes only while the toggle is selected. SSD must be set before this adapter fires, or
      // a NullPointerException follows.
      if (adaptee.SSD.jToggleSurveyRefr.isSelected())
        adaptee.SurveyRefresh_actionPerformed(e);
    }
  }

  class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonCommands_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSetAlias_actionPerformed(e);
    }
  }

  class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonExpand_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonExpand_actionPerformed(e);
    }
  }


  class WlAssocStations_jButtonRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.AssocStationsRefresh_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonAlign_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyAlign_actionPerformed(e);
    }
  }

  class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyQuit_actionPerformed(e);
    }
  }


   class WlSiteSurvey_jButtonRefresh_actionAdapter implements ActionListener {
     WlessTabVap adaptee;
     WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabVap adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.SurveyRefresh_actionPerformed(e);
     }
   }


  class WlSiteSurvey_jButtonConnect_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyConnect_actionPerformed(e);
    }
  }

  CertProgDlg FWProg;
  class jButtonCancelFileTransfer_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    jButtonCancelFileTransfer_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // FWProg must be assigned before this button can fire.
      adaptee.FWProg.cancel();
    }

  } ;


  class WlessTabVap_jButtonSiteSurvey_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSiteSurvey_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSiteSurvey_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxAuthMethod_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxAuthMethod_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxAuthMethod_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonSubmitWless_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitWless_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitWless_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonSubmitRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitRefresh_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxPhysical_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxPhysical_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPhysical_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxSelIface_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxSelIface_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxSelIface_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxWEPType_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxWEPType_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxWEPType_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxOpMode_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxOpMode_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxOpMode_actionPerformed(e);
    }
  }

  /**
   * Document whose insertString refuses input once the content reaches the limit. Deletions are
   * never blocked.
   */
  class CharLimitedDocument extends PlainDocument {
    private int limit;
    public void setLimit(int limit) {
      this.limit = limit;
    }
    public int getLimit() {
      return this.limit;
    }
    public CharLimitedDocument(int limit) {
      this.limit = limit;
    }
    public CharLimitedDocument(int limit, JTextField textField) {
      this(limit);
      this.textField = textField;
    }
  		/**
  		 * A rejected insert is dropped silently, with no exception, so the field just ignores
  		 * extra typing or pasting.
  		 */
  		public void insertString(int offs, String str, AttributeSet a)
  		throws BadLocationException {
      // The document's content always holds one trailing newline, so its length is the text length
      // plus one. With a limit of 10, nine characters give a length of 10 and the insert goes
      // through; ten characters give 11 and it is refused. Only the length before the insert is
      // checked.
      if ( (getContent().length() <= limit) ) {
        super.insertString(offs, str, a);
      }
    }
    private JTextField textField;
  }
  }
