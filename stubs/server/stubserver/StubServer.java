package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's JSON API server (not the real one): it loads stubs/server/data.json at
 * start, answers every "App/<call>" from that state for the signed-in session, keeps changes in
 * memory, and serves the images under stubs/server/images (404 for the rest). It listens on the
 * port of the "api.url" setting, the same one the app calls.
 */
public class StubServer {

    public interface Route {
        JsonObject handle(JsonObject request, JsonObject user);
    }

    private static StubServer running;

    public final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    /* sessionID -> the user signed in with it */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Path base;
    /* every path asked for, in order, so that a test can see what the app requested */
    public final java.util.List<String> hits = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    StubServer(Path base) throws IOException {
        this.base = base;
        data = JsonParser.parseString(Files.readString(base.resolve("data.json"))).getAsJsonObject();
        openRoute("Login", (req, user) -> login(req));
        route("Logout", (req, user) -> {
            sessions.remove(req.get("sessionID").getAsString());
            return ok("Logout successfully");
        });
        new RechargeRoutes(this);
        new ShopRoutes(this);
        new DashboardRoutes(this);
        new ServiceRoutes(this);
    }

    /* starts the server once on the port of api.url; later calls return the same one */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer(Paths.get(System.getProperty("stub.dir", "stubs/server")));
            URI url = URI.create(System.getProperty("api.url", "http://127.0.0.1:8089/"));
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
                http.createContext("/", server::serve);
                http.start();
            } catch (BindException e) {
                // another class loader of this JVM already serves the port
            }
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on " + System.getProperty("api.url", "http://127.0.0.1:8089/"));
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public void openRoute(String name, Route route) {
        openRoutes.put(name, route);
    }

    public static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", 1);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    public JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    /* the data rows whose field equals the value */
    public JsonArray rows(String key, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement row : array(key)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                result.add(row);
            }
        }
        return result;
    }

    private JsonObject login(JsonObject req) {
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("mobileNo").getAsString().equals(str(req, "userID"))
                    && user.get("password").getAsString().equals(str(req, "password"))) {
                JsonObject data = user.deepCopy();
                data.remove("password");
                data.addProperty("sessionID", UUID.randomUUID().toString());
                data.addProperty("session", UUID.randomUUID().toString());
                sessions.put(data.get("sessionID").getAsString(), user);
                JsonObject reply = ok("Login successfully");
                reply.add("data", data);
                for (String flag : new String[]{"isAccountStatement", "isAreaMaster", "isTargetShow", "isDMTWithPipe"}) {
                    reply.add(flag, user.get(flag));
                }
                return reply;
            }
        }
        return fail("Invalid user id or password");
    }

    public static String str(JsonObject req, String key) {
        JsonElement v = req.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private synchronized JsonObject answer(String name, JsonObject req) {
        Route open = openRoutes.get(name);
        if (open != null) {
            return open.handle(req, null);
        }
        Route route = routes.get(name);
        if (route == null) {
            return null;
        }
        JsonObject user = sessions.get(str(req, "sessionID"));
        if (user == null || !user.get("userID").getAsString().equals(str(req, "userID"))) {
            return fail("Session expired, please login again");
        }
        return route.handle(req, user);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.add(path);
        byte[] body = null;
        String type = "application/json";
        if (path.startsWith("/App/")) {
            JsonObject req = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = answer(path.substring(5), req);
            if (reply != null) {
                body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/Image/")) {
            Path file = base.resolve("images").resolve(path.substring(7)).normalize();
            if (file.startsWith(base.resolve("images")) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "image/png";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
