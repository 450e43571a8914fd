// Stand-in for the app's HTTP backend: a small working replacement written for this project from
// the app's Retrofit interfaces and the beans its callers read; not the backend's code.
// Plain Java (com.sun.net.httpserver + Gson), so it runs alone (main) or inside the app's JVM.
package devserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMCloud;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Loopback HTTP server answering the app's endpoints with the envelope BaseObjectBean /
 * BaseArrayBean read: {"code":2000,"msg":..,"data":..}. Each part registers its routes with
 * {@link #route}; whatever is not a route and not under /v1/ is the OSS object store ({@link Oss}).
 * Point the app at it with -Dapp.baseUrl=URL -Dapp.ossEndpoint=URL (URL = {@link #start}'s result).
 */
public final class DevServer {

    /** One endpoint: answers a call with an envelope. */
    public interface Api {
        Call.Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final Api api;

        Route(boolean auth, Api api) {
            this.auth = auth;
            this.api = api;
        }
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    private DevServer() {
    }

    /**
     * Adds an endpoint. path may be written with or without the leading "/" (as the Retrofit
     * interfaces do); auth routes need a Bearer token this server issued.
     */
    public static void route(String method, String path, boolean auth, Api api) {
        ROUTES.put(method + " /" + (path.startsWith("/") ? path.substring(1) : path), new Route(auth, api));
    }

    /** Adds an endpoint unless a part has already added it (for endpoints two parts call; the owner's route wins). */
    public static void routeIfAbsent(String method, String path, boolean auth, Api api) {
        ROUTES.putIfAbsent(method + " /" + (path.startsWith("/") ? path.substring(1) : path), new Route(auth, api));
    }

    /** Starts the server on loopback (port 0 = any free port); a second call returns the same URL. */
    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        if (ROUTES.isEmpty()) {
            LoginApi.register();
            OtherApi.register();
            MainApi.register();
            BookApi.register();
            GroupApi.register();
            LeisurelyApi.register();
            MylineApi.register();
            MessageApi.register();
            DynamicApi.register();
            ChatApi.register();
            ContactsApi.register();
            PayApi.register();
            CooperationApi.register();
        }
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            server.createContext("/", DevServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "devserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
            // files sent in IM messages are served from here
            V2TIMCloud.fileBaseUrl = baseUrl + "imfile/";
            // and the IM cloud tells this backend what changes through IM
            V2TIMCloud.callbacks = State.get();
            log("listening on " + baseUrl);
            return baseUrl;
        } catch (IOException e) {
            server = null;
            throw new IllegalStateException("devserver: cannot listen on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** The root URL ("http://host:port/"), or null when not started. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("devserver: run the app with -Dapp.baseUrl=" + url + " -Dapp.ossEndpoint=" + url);
    }

    static void log(String line) {
        System.out.println("[devserver] " + line);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Route route = ROUTES.get(method + " " + path);
            if (route == null) {
                if (path.startsWith("/imfile/") && method.equals("GET")) {
                    File file = V2TIMCloud.getFile(path.substring("/imfile/".length()));
                    if (file == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                    }
                } else if (!path.startsWith("/v1/") && (method.equals("PUT") || method.equals("GET") || method.equals("HEAD"))) {
                    Oss.handle(ex, path);
                } else {
                    log(method + " " + path + " -> 404 (no such endpoint)");
                    send(ex, 404, "application/json; charset=utf-8",
                            GSON.toJson(envelope(Call.fail(3000, "no such endpoint: " + path))).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Call.Reply reply;
            JsonObject body = null;
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                if (!text.isEmpty()) {
                    JsonElement parsed = JsonParser.parseString(text);
                    body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
                }
                Call call = new Call(method, path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
                reply = authorize(call, route.auth);
                if (reply == null) {
                    reply = route.api.handle(call);
                }
            } catch (RuntimeException e) {
                if (e instanceof com.google.gson.JsonParseException || e instanceof NumberFormatException) {
                    reply = Call.fail(2002, "参数验证异常");
                } else {
                    throw e;
                }
            }
            log(method + " " + path + " -> " + reply.code + (reply.code == 2000 ? "" : " " + reply.msg));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(envelope(Call.fail(3000, "请求失败"))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Resolves the Bearer token; for auth routes a missing or unknown one answers 2011. */
    private static Call.Reply authorize(Call call, boolean required) {
        String header = call.headers.getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        Long userId = token == null ? null : State.get().userIdOfToken(token);
        if (userId != null) {
            State.User user = State.get().user(userId);
            if (user != null && user.banned) {
                return Call.fail(2012, "账号被封禁");
            }
            call.userId = userId;
        }
        if (required && userId == null) {
            return Call.fail(2011, "登录过期，请重新登录");
        }
        return null;
    }

    private static Map<String, Object> envelope(Call.Reply reply) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", reply.code);
        map.put("msg", reply.msg);
        if (reply.data != null) {
            map.put("data", reply.data);
        }
        return map;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean noBody = bytes == null || ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes == null ? 0 : bytes.length));
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
