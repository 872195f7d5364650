/*
 * Stand-in for the game's time server (GMain's serverTimeUrl, posted by AsyncHttpRequest from
 * getServerTime). It listens on 127.0.0.1 and answers every request with this machine's clock as
 * "<epoch seconds>,YYYY-MM-DD hh:mm:ss", URL-encoded, which postProcAsync decodes and reads field 1
 * of. In refuse mode it answers 503 with no body, which the game shows as its connection failure.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class TimeServer {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private volatile boolean refuse;

    private TimeServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port (the manifest's serverTimeURL names port 18080). */
    public static TimeServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TimeServer ts = new TimeServer(server);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (ts.refuse) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                LocalDateTime now = LocalDateTime.now();
                String line = (System.currentTimeMillis() / 1000) + "," + now.format(FORMAT);
                byte[] body = URLEncoder.encode(line, "UTF-8").getBytes(StandardCharsets.US_ASCII);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return ts;
    }

    /** While on, every request is refused. */
    public void refuse(boolean on) {
        refuse = on;
    }

    public void stop() {
        server.stop(0);
    }
}
