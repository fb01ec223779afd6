// Stand-in for the faculty's PHP news server, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver, at 127.0.0.1:80 (the app's URLs name no port; stubs/hosts points their hosts here).
// It lists the areas and the articles of news.tsv as the PHP scripts do, and serves the files under www/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FacultyServer {
    private static final File HOME = new File("stubs/server");
    private static final String[] AREA = {"area_id", "sort_num", "name_short", "AndApiIco", "AndApiImg"};
    private static final String[] ARTICLE = {"area_id", "title", "title_short", "date", "url"};
    private static HttpServer server;

    // Started once a JVM; later calls find it running.
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        File file = new File(HOME, "www" + path);
        byte[] body;
        if (path.equals("/AndroidApp/kategorije.php") || path.equals("/data/kategorije.php")) {
            body = list("area", null);
        } else if (path.equals("/AndroidApp/lista_po_kategoriji.php")) {
            body = list("article", query.replaceFirst("^(.*&)?area_id=([^&]*).*$", "$2"));
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (path.endsWith(".php")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // The rows of one kind as a JSON array of objects with string values; articles only of the given area.
    private static byte[] list(String kind, String areaId) throws IOException {
        String[] keys = kind.equals("area") ? AREA : ARTICLE;
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(new File(HOME, "news.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t", -1);
            if (!cells[0].equals(kind) || (areaId != null && !cells[1].equals(areaId))) {
                continue;
            }
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 0; i < keys.length; i++) {
                json.append(i > 0 ? "," : "").append(JSONObject.quote(keys[i])).append(':').append(JSONObject.quote(cells[i + 1]));
            }
            json.append('}');
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }
}
