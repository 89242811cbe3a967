package belvevia;

import javax.swing.JToolTip;

/**
 * Tooltip that shows each "\n" of its text as a line break (the text is shown as HTML lines).
 */
public class JMultiLineToolTip extends JToolTip
{
	public void setTipText(String tipText)
	{
		if (tipText != null && tipText.indexOf('\n') >= 0)
		{
			tipText = "<html>" + tipText.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\n", "<br>") + "</html>";
		}
		super.setTipText(tipText);
	}
}
