// Stand-in plumbing for the two servers the app talks to and that can't be had (TemplateServer, QuotesServer):
// a plain HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that reads form-encoded requests, answers
// JSON, and serves the files of its data set (stubs/stubserver-data, or -Dstubserver.data) under /files/<name>.
// URLs in its answers are built from the Host the request came in on. main(templatePort, quotesPort) starts both.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public abstract class StubServer {
    static final File DATA = new File(System.getProperty("stubserver.data", "stubs/stubserver-data"));

    private HttpServer server;

    /** Starts on 127.0.0.1 at port (0: a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The answer to path: a JsonElement, a File, the bytes of a zip, or null (404). */
    abstract Object answer(String path, Map<String, String> form, String base) throws IOException;

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            Object reply;
            if (path.startsWith("/files/")) {
                reply = file(path.substring("/files/".length()));
            } else {
                synchronized (this) {
                    reply = answer(path, form, base);
                }
            }
            byte[] body;
            String type;
            if (reply instanceof JsonElement) {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (reply instanceof File) {
                body = Files.readAllBytes(((File) reply).toPath());
                String name = ((File) reply).getName();
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            } else if (reply instanceof byte[]) {
                body = (byte[]) reply;
                type = "application/zip";
            } else {
                body = "Not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A file of the data set by its plain name, or null. */
    static File file(String name) {
        File file = new File(DATA, name);
        return !name.contains("/") && !name.startsWith(".") && file.isFile() ? file : null;
    }

    static JsonObject readJson(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(DATA, name).toPath())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Width and height from a PNG's IHDR chunk. */
    static int[] pngSize(String name) throws IOException {
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(new File(DATA, name).toPath()), 16, 8);
        return new int[]{header.getInt(), header.getInt()};
    }

    static JsonObject result(String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", value);
        return reply;
    }

    static int number(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(form.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Starts the template API and the quotes API on the given ports (default 8080 and 8081) until killed. */
    public static void main(String[] args) throws IOException {
        int template = new TemplateServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        int quotes = new QuotesServer().start(args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("template API: http://127.0.0.1:" + template + "/api/v5/");
        System.out.println("quotes API:   http://127.0.0.1:" + quotes + "/api/v4/");
    }
}
