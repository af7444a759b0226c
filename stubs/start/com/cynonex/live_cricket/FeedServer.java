// Stand-in for the app's backend and score feeds, which are out of reach here: a small HTTP server on
// 127.0.0.1 serving the files of a folder (stubs/feed) by path. The text "{feed}" in a served file is
// replaced with the server's own base URL, so the sample config's URLs point back at it.
package com.cynonex.live_cricket;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class FeedServer {

    private final HttpServer server;
    private final String base;

    public FeedServer(final Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = null;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                String text = new String(body, StandardCharsets.UTF_8);
                if (text.contains("{feed}"))
                    body = text.replace("{feed}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The server's base URL, "http://127.0.0.1:PORT/". */
    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }
}
