// Stand-in for the vendor's licence shop, which SSL_Conn (LiveDlg's account and unlock-key
// requests) reaches at the SHOP address of the vendor settings file. It serves plain HTTP on the
// loopback address only and refuses every request with a body starting with "Error", so no
// account, price or key is ever handed out.
// Start: java -cp <classes> shop.LicenceShopStandIn [port]   (port 8088 by default)
// Then set SHOP=http://127.0.0.1:8088/ in the vendor settings file (run/TSIOL.properties).
package shop;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LicenceShopStandIn
{
	static final String REFUSAL = "Error: the licence shop stand-in refuses every request";

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				System.out.println("refused: " + exchange.getRequestURI().getPath() + " cmd="
						+ command(exchange.getRequestURI().getRawQuery()));
				byte[] body = REFUSAL.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		System.out.println("Licence shop stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	// only the cmd parameter is logged; the query also carries the user's password
	static String command(String query)
	{
		if (query == null)
			return "";
		String[] params = query.split("&");
		for (int i = 0; i < params.length; i++)
		{
			if (params[i].startsWith("cmd="))
				return params[i].substring(4);
		}
		return "";
	}
}
