/*
 * Stand-in for the library server that HowToUseVideoActivity downloads library_org_1.xml from,
 * which can't be reached here. A small HTTP server on 127.0.0.1 that serves the files of a folder
 * by the path of each request. The app's URL stays as it is: the JVM's standard proxy settings
 * point it at this server.
 */
package libraryserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class LibraryServer {
	/** The sample library, served as /library/xml/library_org_1.xml. */
	public static final File SAMPLE = new File("stubs/libraryserver/www");

	private final HttpServer server;

	public LibraryServer(final File root) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	/** Sends the JVM's plain HTTP requests through this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}
}
