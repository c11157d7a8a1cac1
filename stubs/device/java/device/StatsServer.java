// Stand-in for the stats server that counts install reports: HTTP on 127.0.0.1 port 80, answering
// POST /prank_adservice/updatedownloadcount.php with the new count for the form's packagename. The
// app's host name reaches it through the hosts file that surefire's argLine names.
package device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StatsServer implements AutoCloseable {
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StatsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/prank_adservice/updatedownloadcount.php", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 400;
            String answer = "no packagename";
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].equals("packagename") && "POST".equals(exchange.getRequestMethod())) {
                    status = 200;
                    answer = String.valueOf(counts.merge(URLDecoder.decode(field[1], StandardCharsets.UTF_8), 1, Integer::sum));
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Waits up to ten seconds for count reports of packageName. */
    public int await(String packageName, int count) throws InterruptedException {
        for (int i = 0; i < 1000 && counts.getOrDefault(packageName, 0) < count; i++) {
            Thread.sleep(10);
        }
        return counts.getOrDefault(packageName, 0);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
