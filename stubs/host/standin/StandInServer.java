// Stand-in for the app's two servers: the wallpaper script web app and the ringtone file host.
// One HTTP server on 127.0.0.1 answers the sheet rows of stubs/server/sheets.json and the files of
// stubs/server/files, with "${base}" in them replaced by its own address.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    static final Path ROOT = Paths.get("stubs/server").toAbsolutePath();

    /** Starts the server once per JVM and points the app's two base URL settings at it. */
    public static synchronized String start() throws IOException {
        String running = System.getProperty("standin.url");
        if (running != null) {
            return running;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                answer(exchange, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.setProperty("wallpaper.api.url", base + "macros/s/YOUR_SCRIPT_ID/");
        System.setProperty("ringtone.host.url", base);
        System.setProperty("standin.url", base);
        return base;
    }

    static void answer(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.endsWith("/exec")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject sheets = new JsonParser().parse(Files.readString(ROOT.resolve("sheets.json"))).getAsJsonObject();
            JsonObject spreadsheet = sheets.getAsJsonObject(query.get("id"));
            JsonElement rows = spreadsheet == null ? null : spreadsheet.get(query.get("sheet"));
            if (rows != null) {
                body = ("{\"data\":" + rows + "}").replace("${base}", base).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            Path files = ROOT.resolve("files");
            Path file = files.resolve(path.substring(1)).normalize();
            if (file.startsWith(files) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (path.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
