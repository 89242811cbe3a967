/*
 * Swing panel for entering up to five walled-garden URLs on the selected device. getFields reads
 * each text field, trims it and keeps only the non-empty ones. buildSNMP packs those entries into
 * the static HotSpotTab.WALLED_Buffer. setWalled runs both steps, then copies the entries into the
 * device that HotSpotTab.localdevID selects in BelveVia_MainFrame.DevVector. restoreFields and
 * resetFields put values into the fields and clear them.
 */
package belvevia;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Lays out five numbered text fields inside a bordered sub-panel and converts their contents to
 * and from the packed buffer form.
 */
public class HotWalled extends JPanel {
  
  JLabel jLabelWalledGarden = new JLabel();
  /**
   * Holds the five numbered rows; it sits below the heading label.
   */
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  /**
   * Each jTextFieldWalledN goes with the label jLabelN, which shows "N)" to its left.
   */
  JTextField jTextFieldWalled1 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldWalled2 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldWalled3 = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldWalled4 = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField jTextFieldWalled5 = new JTextField();
  JLabel jLabel5 = new JLabel();

  /**
   * If layout setup throws, the stack trace is printed and the panel is still built, possibly with
   * only some components added.
   */
  public HotWalled() {
    try {
      initializeComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Font style 3 is Font.BOLD | Font.ITALIC. The rows sit about 30 px apart, and each label is
   * offset 6 px lower than its field.
   */
  private void initializeComponents() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    jLabelWalledGarden.setFont(new java.awt.Font("Dialog", 3, 12));
    jLabelWalledGarden.setText("Walled Garden URLs:");
    jLabelWalledGarden.setBounds(new Rectangle(15, 19, 182, 15));
    // With a null layout the setBounds rectangles are used exactly as given, so moving a component
    // means editing its rectangle.
    this.setLayout(null);
    jPanel1.setBorder(titledBorder2);
    jPanel1.setBounds(new Rectangle(20, 51, 588, 163));
    jPanel1.setLayout(null);
    jTextFieldWalled1.setText("");
    jTextFieldWalled1.setBounds(new Rectangle(28, 12, 547, 21));
    jLabel1.setBounds(new Rectangle(8, 18, 20, 15));
    jLabel1.setText("1)");
    jLabel1.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabel1.setToolTipText("");
    jTextFieldWalled2.setBounds(new Rectangle(28, 42, 547, 21));
    jTextFieldWalled2.setText("");
    jLabel2.setToolTipText("");
    jLabel2.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabel2.setText("2)");
    jLabel2.setBounds(new Rectangle(8, 48, 20, 15));
    jTextFieldWalled3.setBounds(new Rectangle(28, 73, 547, 21));
    jTextFieldWalled3.setText("");
    jLabel3.setToolTipText("");
    jLabel3.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabel3.setText("3)");
    jLabel3.setBounds(new Rectangle(8, 79, 20, 15));
    jTextFieldWalled4.setBounds(new Rectangle(28, 103, 547, 21));
    jTextFieldWalled4.setText("");
    jLabel4.setToolTipText("");
    jLabel4.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabel4.setText("4)");
    jLabel4.setBounds(new Rectangle(8, 109, 20, 15));
    jTextFieldWalled5.setBounds(new Rectangle(28, 133, 547, 21));
    jTextFieldWalled5.setText("");
    jLabel5.setToolTipText("");
    jLabel5.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabel5.setText("5)");
    jLabel5.setBounds(new Rectangle(8, 139, 20, 15));
    this.add(jLabelWalledGarden, null);
    this.add(jPanel1, null);
    jPanel1.add(jTextFieldWalled1, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jTextFieldWalled2, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jTextFieldWalled3, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jTextFieldWalled4, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jTextFieldWalled5, null);
    jPanel1.add(jLabel5, null);
  }
  
  public void resetFields()
  {
    jTextFieldWalled1.setText("");
    jTextFieldWalled2.setText("");
    jTextFieldWalled3.setText("");
    jTextFieldWalled4.setText("");
    jTextFieldWalled5.setText("");    
  }
  
  /**
   * Copies the non-empty trimmed fields, in field order, into the front of the caller's array and
   * returns how many were copied. For example, fields "a", "", "  ", "b", "" give
   * Walled_ins[0]="a", Walled_ins[1]="b" and a return value of 2. The caller's array needs room
   * for up to five entries.
   */
  public int getFields(String[] Walled_ins)
  {
    int i = 0, index = 0;
    String[] Walled = new String[5];
    
    Walled[0] = jTextFieldWalled1.getText().trim();
    Walled[1] = jTextFieldWalled2.getText().trim();
    Walled[2] = jTextFieldWalled3.getText().trim();
    Walled[3] = jTextFieldWalled4.getText().trim();
    Walled[4] = jTextFieldWalled5.getText().trim();
    
    for(i=0;i<5;i++)
    {
       // matches("") is true only for the empty string, so a field holding only spaces counts as
       // empty after trim().
       if(!Walled[i].matches("")){
          Walled_ins[index++] = Walled[i];
       }
    }
    return index++;    
  }  
  
  // Buffer layout: entry count, then each entry padded to 128 chars
  public void buildSNMP(String[] Walled,int size)
  {
      // Slot 0 holds the entry count, and entry k takes slots 1+k*128 through 128+k*128. Longer
      // entries are cut at 128 chars, and unused slots stay 0 because new int arrays are
      // zero-filled. With size 2 the result is 1+2*128 = 257 chars. The 800-slot work array fits
      // the count plus six padded entries, and getFields supplies at most five.
      int i=0,j=0,BuffIndex=0;
      int LocalBuffer[] = new int[800];
    String Entry = new String();
    
    LocalBuffer[BuffIndex++] = size;
    
    for(i=0;i<size;i++)
    {
      Entry = Walled[i];
      char[] Entry_char = Entry.toCharArray();
      for(j=0;j<Entry_char.length && j<128;j++)
         LocalBuffer[BuffIndex++] = Entry_char[j];
      // j is where copying stopped, so this jump puts the next entry at the next 128-slot boundary
      // whether or not the entry was cut.
      BuffIndex += (128-j);
    }

    
    // The shared static buffer is replaced by a new array of exactly the used length, not filled
    // in place.
    HotSpotTab.WALLED_Buffer = new char[BuffIndex];
    for(i=0;i<BuffIndex;i++)
       HotSpotTab.WALLED_Buffer[i] = (char)LocalBuffer[i];
  }
  
  /**
   * Only non-empty entries overwrite a field; an empty entry leaves that field's current text.
   * Call resetFields first to get a clean slate. The array must have at least five non-null
   * elements, or indexing or matches throws.
   */
  public void restoreFields(String[] Walled)
  {
    if(!Walled[0].matches(""))
       jTextFieldWalled1.setText(Walled[0]);
    if(!Walled[1].matches(""))
       jTextFieldWalled2.setText(Walled[1]);
    if(!Walled[2].matches(""))
       jTextFieldWalled3.setText(Walled[2]);
    if(!Walled[3].matches(""))
       jTextFieldWalled4.setText(Walled[3]);
    if(!Walled[4].matches(""))
       jTextFieldWalled5.setText(Walled[4]);
  }
  
  /**
   * Order matters: getFields compacts the entries into Walled before buildSNMP packs the first
   * size of them.
   */
  public void setWalled(){
  int size=0;
  String[] Walled = new String[5];
  
  size = getFields(Walled);
  buildSNMP(Walled,size);
  // The wizard's Summary reads HSglob, so it shows what was just entered.
  String[] stored = ((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).HSglob.Walled;
  // Slots past size are set to "" so entries from an earlier, longer list don't survive in the
  // stored copy.
  for (int i = 0; i < stored.length; i++) stored[i] = i < size ? Walled[i] : "";
  
  }
}
