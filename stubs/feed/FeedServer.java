// Stand-in for the more-apps feed server: serves a local JSON file at /feed on 127.0.0.1.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FeedServer {

    /** Serves the file's bytes at /feed on an ephemeral port and returns the URL. */
    public static String start(String file) throws IOException {
        return start(file, 0);
    }

    /** Serves the file's bytes at /feed on the port (0: a free one) and returns the URL. */
    public static String start(String file, int port) throws IOException {
        final byte[] body = Files.readAllBytes(Paths.get(file));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feed", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start("stubs/feed/feed.json", 8080));
    }
}
