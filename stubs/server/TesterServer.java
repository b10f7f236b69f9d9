// Stand-in for the LanviZa server, on this machine.
package server;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.UUID;

/**
 * Starts a local /createTester server on a free port, then points the lanviza.endpoint property at
 * it.
 */
public class TesterServer {
    public static HttpServer start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] ids = {0};
        server.createContext("/createTester", exchange -> {
            byte[] body = ("{\"testerId\":" + ++ids[0] + ",\"secret\":\"" + UUID.randomUUID() + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("lanviza.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
