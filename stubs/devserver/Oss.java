// Stand-in for the app's object storage (Aliyun OSS as OssManager / PutObjectRequest use it): keeps
// the uploaded bytes and serves them back. Written for this project; not the OSS service's code.
package devserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * PUT /{bucket}/{key} (path style, IP endpoint) or PUT /{key} (host endpoint) stores an object when
 * signed with keys from v1/other/oss/access; GET/HEAD serve it back, e.g. at {@link State#objectUrl}.
 */
final class Oss {

    private Oss() {
    }

    static void handle(HttpExchange ex, String path) throws IOException {
        String key = path.substring(1);
        if (key.startsWith(State.BUCKET + "/")) {
            key = key.substring(State.BUCKET.length() + 1);
        }
        String requestId = State.randomHex(12).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if (ex.getRequestMethod().equals("PUT")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the key id between "OSS " and the colon is read, and the next check matches it
            // with the x-oss-security-token header; the signature after the colon is never
            // verified in this stub, unlike OSS, which recomputes the request's HMAC-SHA1
            // signature and refuses a PUT whose signature does not match.
            String keyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                    ? auth.substring(4, auth.indexOf(':')) : null;
            if (key.isEmpty() || !State.get().ossKeysValid(keyId, ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                DevServer.log("oss PUT " + key + " -> 403");
                error(ex, 403, "AccessDenied", "The OSS access key or security token is not valid.", requestId);
                return;
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            State.get().putObject(key, bytes, ex.getRequestHeaders().getFirst("Content-Type"));
            DevServer.log("oss PUT " + key + " (" + bytes.length + " bytes) -> " + State.objectUrl(key));
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            DevServer.send(ex, 200, null, null);
            return;
        }
        State.StoredObject object = State.get().object(key);
        if (object == null) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(object.bytes) + "\"");
        DevServer.send(ex, 200, object.contentType == null ? "application/octet-stream" : object.contentType, object.bytes);
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + ex.getRequestHeaders().getFirst("Host")
                + "</HostId></Error>";
        DevServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
