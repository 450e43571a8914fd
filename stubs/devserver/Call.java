// Stand-in for the app's HTTP backend: one request as an endpoint sees it, and its reply.
// Written for this project; not the backend's code.
package devserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/** A request: JSON body fields first, then query parameters; userId is set by a valid Bearer token. */
public final class Call {

    /** The envelope's code, msg and data. */
    public static final class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> query;
    /** The JSON body, or null when there is none. */
    public final JsonObject body;
    public final Headers headers;
    Long userId;

    Call(String method, String path, Map<String, String> query, JsonObject body, Headers headers) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
    }

    public static Reply ok(Object data) {
        return new Reply(2000, "请求成功", data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** The caller's user id (auth routes always have one), or null on a public route without token. */
    public Long userId() {
        return userId;
    }

    /** A body field or query parameter as text; null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = body == null ? null : body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    /** A body field or query parameter as a number; null when absent or empty. */
    public Long lng(String name) {
        String s = str(name);
        return s == null || s.trim().isEmpty() ? null : Long.valueOf(s.trim());
    }

    /** A body field as JSON (arrays, objects), or null. */
    public JsonElement json(String name) {
        return body == null ? null : body.get(name);
    }
}
