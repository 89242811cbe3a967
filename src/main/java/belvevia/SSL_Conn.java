package belvevia;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Talks to the licence shop. Its address is the SHOP entry of the vendor settings file (for
 * example SHOP=https://shop.example/licence.php); the commands are appended to it as a query.
 */
public class SSL_Conn
{
	/**
	 * Sends a GET to the shop address followed by the query (for example "?cmd=deposit&user=..")
	 * and returns the body of the reply. A refusal comes back as a body starting with "Error". Any
	 * failure to reach the shop or read the reply, including a missing SHOP entry, gives null.
	 */
	public String SSL_Command(String query)
	{
		try
		{
			URL url = new URL(IkarusStaticConf.Prop.getProperty("SHOP") + query);
			Reader in = new InputStreamReader(url.openStream(), "UTF-8");
			StringBuffer body = new StringBuffer();
			char[] buf = new char[1024];
			int n;
			while ((n = in.read(buf)) > 0)
			{
				body.append(buf, 0, n);
			}
			in.close();
			return body.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
}
