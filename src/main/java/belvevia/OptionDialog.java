package belvevia;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class OptionDialog 
{
	/**
	 * sets the parent frame for all option dialogs
	 */
	public static JFrame parent = null;
	/**
	 * While true, every helper returns at once without a dialog: -1 for int results, null for
	 * Input. Nothing here sets it true, and each helper resets it after its dialog closes.
	 */
	public static boolean show = false;

 
	/** convenience function to display a yes/no dialogue box */
	public static int yesno( String theMessage ) 
	{
		// The -1 matches JOptionPane.CLOSED_OPTION, so a skipped dialog looks the same to callers
		// as one closed by the user.
		if ( show ) return -1;
		int result = JOptionPane.showConfirmDialog( parent, theMessage, "alert", JOptionPane.YES_NO_OPTION );
		show = false;
		return result;
	}
	
	public static String Input(String theMessage)
	{
	  if ( show ) return null;
	  String result = JOptionPane.showInputDialog(parent,theMessage);
	    show = false;
	  return result;
	}	
	
	/** convenience function to display a yes/no/cancel dialogue box */
	public static int yesnocancel( String theMessage ) 
	{
		if ( show ) return -1;
		int result = JOptionPane.showConfirmDialog( parent, theMessage, "alert", JOptionPane.YES_NO_CANCEL_OPTION );
		show = false;
		return result;
	}
	
	
	/** convenience function to display a ok/cancel dialogue box */
	public static int okcancel( String theMessage ) 
	{
		if ( show ) return -1;
		int result = JOptionPane.showConfirmDialog( parent, theMessage, "alert", JOptionPane.OK_CANCEL_OPTION );
		show = false;
		return result;
	}
	
	
	/** convenience function to display an information dialogue box */
	public static void info( String theMessage ) 
	{
		if ( show ) return;
		// Only info and ok set the root frame. The static JOptionPane methods use it as the owner
		// when parent is null.
		JOptionPane.setRootFrame( parent );
		JOptionPane.showMessageDialog( parent, theMessage, "info", JOptionPane.INFORMATION_MESSAGE );
		show = false;
	}
	
	
	/** convenience function to display an ok dialogue box */
	public static int ok( String theMessage ) 
	{
		if ( show ) return -1;
		JOptionPane.setRootFrame( parent );
		int result = JOptionPane.showConfirmDialog( parent, theMessage, "alert", JOptionPane.DEFAULT_OPTION );
		show = false;
		return result;
	}
	
	/** convenience function to display an ok message box with parent */
	public static void aok( String theMessage ) 
	{
		if ( show ) return;
		JOptionPane.showConfirmDialog( parent, theMessage, "alert", JOptionPane.DEFAULT_OPTION );
		show = false;
	}
}
