/*
 * Stand-in for the carrier store's licence server (CActivation's certify.php, reached through the
 * manifest's accessURL). It listens on 127.0.0.1 and always refuses: every certify request is
 * answered "0" (not purchased), which CActivation shows as its failure. Other pages answer 404.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServer {
    private final HttpServer server;
    /** The query of the last certify request. */
    public volatile String lastQuery;

    private LicenceServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port (the manifest's accessURL names port 18083). */
    public static LicenceServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LicenceServer ls = new LicenceServer(server);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/link/certify.php")) {
                ls.lastQuery = exchange.getRequestURI().getRawQuery();
                byte[] body = "0".getBytes(StandardCharsets.US_ASCII);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return ls;
    }

    public void stop() {
        server.stop(0);
    }
}
