package belvevia;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Opens an address in the desktop's web browser.
 */
public class BrowserLauncher
{
	/**
	 * Opens a web address, or a local file path (such as the help index), in the default browser.
	 * Any failure, including a desktop without browser support, is thrown as an IOException.
	 */
	public static void openURL(String url) throws IOException
	{
		try
		{
			URI uri;
			if (url.indexOf("://") >= 0)
				uri = new URI(url);
			else
				uri = new File(url.replace('\\', File.separatorChar)).toURI();
			Desktop.getDesktop().browse(uri);
		}
		catch (IOException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new IOException(ex.getMessage());
		}
	}
}
