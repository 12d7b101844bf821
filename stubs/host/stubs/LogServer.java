// Stand-in for the log server behind resConfig.BUY_SAVE_PATH: a small HTTP server on loopback, at
// the port and path of that address. It decodes each form POST, appends the report (the form line
// as received) to a file, prints its fields and answers 200.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class LogServer {

	public static HttpServer start(String url, File saveTo) throws IOException {
		URI uri = URI.create(url);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
		server.createContext(uri.getPath(), exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (LogServer.class) {
				try (OutputStream out = new FileOutputStream(saveTo, true)) {
					out.write((form + "\n").getBytes(StandardCharsets.UTF_8));
				}
				System.out.println("log server: report received");
				for (String pair : form.split("&")) {
					System.out.println("  " + URLDecoder.decode(pair.replaceFirst("=", ": "), StandardCharsets.UTF_8));
				}
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		String url = args.length > 0 ? args[0] : System.getProperty("BUY_SAVE_PATH");
		File file = new File(System.getProperty("logserver.file", "logserver.txt"));
		start(url, file);
		System.out.println("log server listening at " + url + ", saving to " + file);
	}
}
