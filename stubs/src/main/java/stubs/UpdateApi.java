// Stand-in of the SpigotMC API's version lookup (see README), on this machine only.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a POST to /api/general.php with the latest version of the posted resource id, or with
 * an error for a resource it doesn't know.
 */
public class UpdateApi {

    /**
     * java -cp server.jar stubs.UpdateApi PORT RESOURCE=VERSION ..., e.g. 8123 4300=1.1
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for(int i = 1; i < args.length; i++)
            versions.put(args[i].split("=")[0], args[i].split("=")[1]);
        start(Integer.parseInt(args[0]), versions);
        System.out.println("Update API stand-in on 127.0.0.1:" + args[0] + " with " + versions);
    }

    /**
     * Reads the versions from the map at each request.
     */
    public static HttpServer start(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/general.php", exchange -> {
            String version = null;
            for(String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
                if(field.startsWith("resource="))
                    version = versions.get(field.substring("resource=".length()));
            boolean found = version != null && exchange.getRequestMethod().equals("POST");
            byte[] answer = (found ? version : "Invalid resource").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
