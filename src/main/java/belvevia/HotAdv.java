/*
 * Edits up to five advertisement URLs in a null-layout panel and packs them into a character
 * buffer for the device. setAdvLinks drives the flow: getFields gathers the trimmed entries that
 * aren't empty, in field order. buildSNMP then packs them into HotSpotTab.AdvLinks_Buffer, and the
 * same entries are copied into the current device's HSglob.AdvLinks. restoreFields and resetFields
 * load or clear the five fields.
 */
package belvevia;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HotAdv extends JPanel
{
	JLabel jLabelAdvLinksGarden = new JLabel();
	JPanel jPanel1=new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JTextField jTextFieldAdvLinks1 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JTextField jTextFieldAdvLinks2 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldAdvLinks3 = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField jTextFieldAdvLinks4 = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField jTextFieldAdvLinks5 = new JTextField();
	JLabel jLabel5 = new JLabel();
	
	public HotAdv()
	{
		try
		{
			initComponents();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void initComponents()throws Exception
	{
		titledBorder1=new TitledBorder("");
		titledBorder2=new TitledBorder("");
		jLabelAdvLinksGarden.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
		jLabelAdvLinksGarden.setText("Advertisment URLs:");
		jLabelAdvLinksGarden.setBounds(new Rectangle(15, 19, 182, 15));
		this.setLayout(null);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(20, 51, 588, 163));
		jPanel1.setLayout(null);
		jTextFieldAdvLinks1.setText("");
		jTextFieldAdvLinks1.setBounds(new Rectangle(28, 12, 547, 21));
		jLabel1.setBounds(new Rectangle(8, 18, 20, 15));
		jLabel1.setText("1)");
		jLabel1.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel1.setToolTipText("");
		jTextFieldAdvLinks2.setBounds(new Rectangle(28, 42, 547, 21));
		jTextFieldAdvLinks2.setText("");
		jLabel2.setToolTipText("");
		jLabel2.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel2.setText("2)");
		jLabel2.setBounds(new Rectangle(8, 48, 20, 15));
		jTextFieldAdvLinks3.setBounds(new Rectangle(28, 73, 547, 21));
		jTextFieldAdvLinks3.setText("");
		jLabel3.setToolTipText("");
		jLabel3.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel3.setText("3)");
		jLabel3.setBounds(new Rectangle(8, 79, 20, 15));
		jTextFieldAdvLinks4.setBounds(new Rectangle(28, 103, 547, 21));
		jTextFieldAdvLinks4.setText("");
		jLabel4.setToolTipText("");
		jLabel4.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel4.setText("4)");
		jLabel4.setBounds(new Rectangle(8, 109, 20, 15));
		jTextFieldAdvLinks5.setBounds(new Rectangle(28, 133, 547, 21));
		jTextFieldAdvLinks5.setText("");
		jLabel5.setToolTipText("");
		jLabel5.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		jLabel5.setText("5)");
		jLabel5.setBounds(new Rectangle(8, 139, 20, 15));
		this.add(jLabelAdvLinksGarden, null);
		this.add(jPanel1, null);
		jPanel1.add(jTextFieldAdvLinks1, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jTextFieldAdvLinks2, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jTextFieldAdvLinks3, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(jTextFieldAdvLinks4, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(jTextFieldAdvLinks5, null);
		jPanel1.add(jLabel5, null);
		
	}
	/**
	 * Copies each trimmed field that isn't empty into AdvLinks_ins, packed from index 0, and
	 * returns how many were copied; fields "a", "", " b " give ["a","b"] and 2. matches("") is a
	 * whole-string regex test, true only for the empty string.
	 */
	public int getFields(String[]AdvLinks_ins)
	{
		int index = 0;
		String AdvLinks[]=new String[5];
		AdvLinks[0] = (jTextFieldAdvLinks1.getText()).trim();
		AdvLinks[1] = (jTextFieldAdvLinks2.getText()).trim();
		AdvLinks[2] = (jTextFieldAdvLinks3.getText()).trim();
		AdvLinks[3] = (jTextFieldAdvLinks4.getText()).trim();
		AdvLinks[4] = (jTextFieldAdvLinks5.getText()).trim();
		for(int i = 0; i < 5; i++)
		{
			if(!AdvLinks[i].matches(""))
			{
				AdvLinks_ins[index++] = AdvLinks[i];
			}
		}
		return index++;
	}
	
	// Layout: entry count, then each link padded to a 128-char slot
	public void buildSNMP(String[] AdvLinks, int size)
	{
		// Each entry takes exactly 128 slots after the count slot, so the length is 1 + 128 *
		// size, at most 641 of these 800; slots never written stay 0 and act as padding.
		int LocalBuffer[] = new int[800];
		int BuffIndex = 0;
		
		LocalBuffer[BuffIndex++] = size;
		for(int i = 0; i < size; i++)
		{
			String Entry = AdvLinks[i];
		    char[] Entry_char = Entry.toCharArray();
		    for(int j = 0; j < Entry_char.length && j < 128; j++)
		    	LocalBuffer[BuffIndex++] = Entry_char[j];
		    // For a 5-char link written at 1..5 this skips 123 more slots, so the next entry
		    // starts at 129.
		    BuffIndex += (128-Math.min(Entry_char.length, 128));
		}
		// The shared buffer is replaced by one exactly BuffIndex long, so two links give 257
		// chars; the count travels as the char with that numeric value.
		HotSpotTab.AdvLinks_Buffer = new char[BuffIndex];
		for(int i = 0; i < BuffIndex; i++)
			HotSpotTab.AdvLinks_Buffer[i] = (char)LocalBuffer[i];
	}
	
	/**
	 * Needs at least five non-null entries; an empty entry leaves its field's current text in
	 * place, so stale text stays unless resetFields ran first.
	 */
	public void restoreFields(String[] AdvLinks)
	{
		if(!AdvLinks[0].matches(""))
			jTextFieldAdvLinks1.setText(AdvLinks[0]);
		if(!AdvLinks[1].matches(""))
			jTextFieldAdvLinks2.setText(AdvLinks[1]);
		if(!AdvLinks[2].matches(""))
			jTextFieldAdvLinks3.setText(AdvLinks[2]);
		if(!AdvLinks[3].matches(""))
			jTextFieldAdvLinks4.setText(AdvLinks[3]);
		if(!AdvLinks[4].matches(""))
			jTextFieldAdvLinks5.setText(AdvLinks[4]);
	}
	
	public void resetFields()
	{
		jTextFieldAdvLinks1.setText("");
		jTextFieldAdvLinks2.setText("");
		jTextFieldAdvLinks3.setText("");
		jTextFieldAdvLinks4.setText("");
		jTextFieldAdvLinks5.setText("");
	}
	public void setAdvLinks()
	{
		int size = 0;
		String AdvLinks[] = new String[5];
		// Entries come back compacted, so a URL typed only in field 3 lands at index 0; slots past
		// size stay null.
		size = getFields(AdvLinks);
		buildSNMP(AdvLinks, size);
		// The wizard's Summary reads HSglob, so it shows what was just entered.
		String[] stored = ((NetDevice) BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).HSglob.AdvLinks;
		// Overwrites the device's array in place and blanks every slot from size on, so no link
		// from an earlier save survives.
		for (int i = 0; i < stored.length; i++) stored[i] = i < size ? AdvLinks[i] : "";
	}
}
