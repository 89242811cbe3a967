/*
 * Swing panel for hotspot web branding: a brand name (at most 64 chars), extra text (at most 500
 * chars), a colour picked in an IkarusColorChooser dialog, and a logo file. setParent must run
 * before the colour button or restoreFields are used, because it creates the dialog. setWeb copies
 * the text into the selected device's HSglob.Web, and BuildWebBuffer then packs brand, RGB and
 * extra text into the static HotSpotTab.Web_Buffer. SelectImage loads the logo bytes into
 * HotSpotTab.Web_logo and remembers the file for TransferLogo.
 */
package belvevia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class HotWebSite extends JPanel {

 JLabel jLabelBrandName = new JLabel();
 JTextField jTextFieldBrandName = new JTextField();
 JLabel jLabelBrandName1 = new JLabel();
 JTextArea jTextAreaExtraText = new JTextArea();
 JScrollPane jScrollPane1 = new JScrollPane();
 JButton jButtonSelectColor = new JButton();
 JButton jButtonSelectImage = new JButton();

 /**
  * Null until setParent runs; after that it is reused for every colour selection.
  */
 IkarusColorChooser ICC;
 /**
  * The frame the colour dialog is centred over.
  */
 Frame LocalParent;

 /**
  * Set by SelectImage when the user approves a file; TransferLogo reads its path.
  */
 File logo_file;

  public HotWebSite() {
    try {
      initializeComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initializeComponents() throws Exception {
    // The documents are installed before any setText call so every insert, typed or pasted, is
    // checked. The limits match the 64-char and 500-char widths that BuildWebBuffer pads to.
    jTextFieldBrandName.setDocument(new BrandLimitedDocument(64));
    jTextAreaExtraText.setDocument(new ExtraTextLimitedDocument(500));

    jLabelBrandName.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelBrandName.setText("Brand Name:");
    jLabelBrandName.setBounds(new Rectangle(15, 12, 93, 15));
    this.setLayout(null);
    jTextFieldBrandName.setText("");
    jTextFieldBrandName.setBounds(new Rectangle(94, 7, 314, 21));
    jLabelBrandName1.setBounds(new Rectangle(15, 37, 93, 15));
    jLabelBrandName1.setText("Extra Text:");
    jLabelBrandName1.setFont(new java.awt.Font("Dialog", 1, 12));
    jScrollPane1.setBounds(new Rectangle(94, 37, 420, 94));
    jTextAreaExtraText.setText("");
    jButtonSelectColor.setBounds(new Rectangle(34, 168, 133, 25));
    jButtonSelectColor.setText("Select Color");
    jButtonSelectColor.addActionListener(new HotWebSite_jButtonSelectColor_actionAdapter(this));
    jButtonSelectImage.setBounds(new Rectangle(181, 168, 133, 25));
    jButtonSelectImage.setText("SelectImage");
    jButtonSelectImage.addActionListener(new HotWebSite_jButtonSelectImage_actionAdapter(this));
    this.add(jLabelBrandName, null);
    this.add(jTextFieldBrandName, null);
    this.add(jLabelBrandName1, null);
    this.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(jTextAreaExtraText, null);
    this.add(jButtonSelectColor, null);
    this.add(jButtonSelectImage, null);
  }

  /**
   * Centres the modal dialog on the parent frame, with x = (frameWidth - dialogWidth)/2 + frameX.
   * For example, an 800-wide frame at x=100 and a 400-wide dialog give x=300. show() blocks until
   * the dialog closes. Any exception, including one from a null ICC before setParent, goes to
   * WlessLogger.LogAndMail.
   */
  void jButtonSelectColor_actionPerformed(ActionEvent e) {
    try{
      Dimension frmSize = LocalParent.getSize();
      Dimension dlgSize = ICC.getPreferredSize();
      Point loc = LocalParent.getLocation();
      ICC.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
      ICC.setModal(true);

      ICC.pack();
      ICC.show();
    }catch(Exception ex){
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Must be called before the colour button or restoreFields is used; each call creates a new
   * chooser owned by the given frame.
   */
  public void setParent(Frame ParentFrame){
    LocalParent = ParentFrame;
    ICC = new IkarusColorChooser(LocalParent);
  }

  /**
   * Text-field document that caps the total length at limit; the limit is checked again on every
   * insert.
   */
  class BrandLimitedDocument extends PlainDocument {
        private int limit;
        private JTextField textField;

        public void setLimit(int limit){
          this.limit = limit;
        }

        public int getLimit(){
          return limit;
        }

        public BrandLimitedDocument(int limit) {
            this.limit = limit;
        }

        public BrandLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        /**
         * Inserts only if the text after the insert is at most limit chars long; otherwise the
         * text is dropped without an error.
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

            // The check uses the whole inserted string, so an insert that doesn't fit is dropped
            // rather than shortened. With limit 64 and 60 chars present, a 5-char paste inserts
            // nothing, while a 4-char paste fits exactly.
            if (str == null || getLength() + str.length() <= limit) {
                super.insertString(offs, str, a);
            }
        }
  }

    /**
     * Text-area version of the same length cap, used for the extra text.
     */
    class ExtraTextLimitedDocument extends PlainDocument{
        private int limit;
        private JTextArea textField;

        public void setLimit(int limit){
          this.limit = limit;
        }

        public int getLimit(){
          return limit;
        }

        public ExtraTextLimitedDocument(int limit) {
            this.limit = limit;
        }

        public ExtraTextLimitedDocument(int limit, JTextArea textField) {
            this(limit);
            this.textField = textField;
        }

        /**
         * Same rule as BrandLimitedDocument: inserts only if the text after the insert is at most
         * limit chars long.
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

            // With limit 500 and 498 chars present, a 3-char insert is dropped whole.
            if (str == null || getLength() + str.length() <= limit) {
                super.insertString(offs, str, a);
            }
        }
  }

   /**
    * Finds the device at HotSpotTab.localdevID and stores the current text on it. The text must be
    * stored first, because BuildWebBuffer reads it from HSglob.Web and not from the fields.
    */
   public void setWeb(){
     NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID);
     HotSpotGlobal HSB = netDev.HSglob;

     HSB.Web.ExtraText = jTextAreaExtraText.getText();
     HSB.Web.Brand = jTextFieldBrandName.getText();

     BuildWebBuffer();
   }

   // Buffer layout: brand padded to 64 chars, red, green, blue, extra text padded to 500 chars
   public void BuildWebBuffer(){

     // Brand chars fill slots 0-63, RED/GREEN/BLUE take slots 64-66, and the extra text fills
     // slots 67-566, with padding slots left at 0. For brand "Cafe", slots 4-63 are zero, RED is
     // at 64, the extra text starts at 67, and the buffer length is 64+3+500 = 567.
     int j=0,i=0;
     NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID);
     HotSpotGlobal HSB = netDev.HSglob;
     int BuffIndex = 0;
     int[] LocalBuffer = new int[800];

     char[] BrandText_char = HSB.Web.Brand.toCharArray();
     for(j=0;j<BrandText_char.length;j++)
      LocalBuffer[BuffIndex++] = BrandText_char[j];
     // Skips to offset 64 no matter how long the brand is, so the colour bytes always land at
     // fixed positions.
     BuffIndex += (64-BrandText_char.length);

     LocalBuffer[BuffIndex++] = HSB.Web.RED;
     LocalBuffer[BuffIndex++] = HSB.Web.GREEN;
     LocalBuffer[BuffIndex++] = HSB.Web.BLUE;

     char[] ExtraText_char = HSB.Web.ExtraText.toCharArray();
     for(j=0;j<ExtraText_char.length;j++)
       LocalBuffer[BuffIndex++] = ExtraText_char[j];
     BuffIndex += (500-ExtraText_char.length);

     // The static buffer is replaced by a new array of the used length.
     HotSpotTab.Web_Buffer = new char[BuffIndex];
     for(i=0;i<BuffIndex;i++)
       HotSpotTab.Web_Buffer[i]=(char)LocalBuffer[i];
   }

   /**
    * Needs setParent to have run first, since it dereferences ICC. setText goes through the
    * limited documents, so stored text longer than the limit is not inserted and the field ends up
    * empty.
    */
   public void restoreFields(HotWeb_conf conf){

     ICC.jColorChooser1.setColor(conf.RED,conf.GREEN,conf.BLUE);
     jTextAreaExtraText.setText(conf.ExtraText);
     jTextFieldBrandName.setText(conf.Brand);
   }


   /**
    * Lets the user pick a file through JPEG_Filter only, starting in DIR_PATHS.WebLogo, and reads
    * the whole file into HotSpotTab.Web_logo. Exceptions go to WlessLogger.LogAndMail.
    */
   void SelectImage(){

     try{
       JFileChooser fc = new JFileChooser();
       fc.setFileFilter(new JPEG_Filter());
       fc.setAcceptAllFileFilterUsed(false);

       fc.setCurrentDirectory(new File(DIR_PATHS.WebLogo));
       int returnVal = fc.showDialog(this, "Select");
       // Cancel or close returns with logo_file and Web_logo unchanged.
       if (returnVal != JFileChooser.APPROVE_OPTION) return;

       logo_file = fc.getSelectedFile();

       FileInputStream fis=null;

       // The directory is remembered before the file is read, so the next dialog opens there even
       // if reading fails.
       DIR_PATHS.WebLogo = fc.getCurrentDirectory().getPath();

       fis = new FileInputStream(logo_file.getPath());

       long fileSize = fis.getChannel().size();
       HotSpotTab.Web_logo = new byte[(int)fileSize];
       int readSize = fis.read(HotSpotTab.Web_logo);
       fis.close();

       // A single read can return fewer bytes than asked for. A short read clears Web_logo, so a
       // partial image is never kept.
       if( readSize == (int)fileSize)
           return;
       else
           HotSpotTab.Web_logo = null;

     }catch(Exception ex){
       WlessLogger.LogAndMail(ex);
     }
   }

   /**
    * Builds the device-side name "/flash/hotspot/image.gif" and the local source path, then posts
    * a status message and clears it. logo_file must have been set by SelectImage, or
    * getAbsolutePath throws NullPointerException.
    */
   public void TransferLogo(){
     NetSettings netSets = new NetSettings();
     NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID);
     netSets = netDev.netSettings;
     String FW_Name = new String();
     String FW_Path = new String();

     FW_Name = "";
     FW_Path = "";

     FW_Name = "/flash/hotspot/";
     FW_Name = FW_Name.concat("image.gif");
     FW_Path = logo_file.getAbsolutePath();

     AP_TabbedPane.UpdateStatusBar("Transferring Logo file",true);
    AP_TabbedPane.UpdateStatusBar("",false);
   }

   /**
    * Reached through HotWebSite_jButtonSelectImage_actionAdapter when the Select Image button is
    * clicked.
    */
   void jButtonSelectImage_actionPerformed(ActionEvent e) {
      SelectImage();
   }

}
