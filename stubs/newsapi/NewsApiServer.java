// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package newsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the news API server (not the real service): serves GET /toutiao/index?type=X on
 * localhost as {"result":{"data":[...]}}, with each category's items read from a data file
 * (stubs/news.json); an unknown type gets an empty list.
 * Run: mvn -q compile exec:java -Dexec.mainClass=newsapi.NewsApiServer [-Dexec.args="port file"]
 */
public class NewsApiServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject categories;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            categories = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/toutiao/index", exchange -> {
            String type = "";
            String query = exchange.getRequestURI().getQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("type=")) {
                        type = pair.substring(5);
                    }
                }
            }
            JsonElement items = categories.has(type) ? categories.get(type) : new JsonArray();
            JsonObject result = new JsonObject();
            result.add("data", items);
            JsonObject answer = new JsonObject();
            answer.addProperty("reason", "success");
            answer.add("result", result);
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String file = args.length > 1 ? args[1] : "stubs/news.json";
        start(port, file);
        System.out.println("news API on http://localhost:" + port + "/toutiao/index?type=");
    }
}
