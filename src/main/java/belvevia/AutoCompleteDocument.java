package belvevia;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document for a text field that completes what is typed against a dictionary. When a typed
 * character leaves the field's text the start of a dictionary word, the rest of the first such
 * word is appended and selected, so the next keystroke replaces it. Text that starts no word, and
 * text set as a whole (setText), is left as it is.
 */
public class AutoCompleteDocument extends PlainDocument
{
	private JTextField textField;
	private String[] dictionary;

	public AutoCompleteDocument(JTextField field, String[] aDictionary)
	{
		textField = field;
		dictionary = aDictionary;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null || str.length() == 0)
			return;
		super.insertString(offs, str, a);
		// only a single typed character at the end of the text is completed
		if (str.length() != 1 || offs + 1 != getLength())
			return;
		String text = getText(0, getLength());
		String word = lookup(text);
		if (word == null)
			return;
		super.insertString(getLength(), word.substring(text.length()), a);
		textField.setCaretPosition(getLength());
		textField.moveCaretPosition(text.length());
	}

	/**
	 * First dictionary word that starts with the text and is longer than it, or null.
	 */
	public String lookup(String text)
	{
		for (int i = 0; i < dictionary.length; i++)
		{
			if (dictionary[i] != null && dictionary[i].startsWith(text) && dictionary[i].length() > text.length())
				return dictionary[i];
		}
		return null;
	}
}
