// Stand-in for the app's HTTP backend: the IM UserSig it issues (v1/chat/sign/user_gen) and the
// check the IM SDK stand-in makes at login. Written for this project; not Tencent's algorithm.
package devserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** sig = base64url(userId) "." expiry-seconds "." base64url(HMAC-SHA256(secret, userId "." expiry)). */
public final class UserSig {

    public static final long LIFETIME_SECONDS = 180L * 24 * 3600;
    /** Results of {@link #check}, numbered as the IM SDK reports them. */
    public static final int OK = 0, EXPIRED = 70001, INVALID = 70003, USER_MISMATCH = 70013;
    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private UserSig() {
    }

    public static String gen(String userId) {
        return gen(userId, System.currentTimeMillis() / 1000 + LIFETIME_SECONDS);
    }

    static String gen(String userId, long expiry) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString(userId.getBytes(StandardCharsets.UTF_8)) + "." + expiry + "."
                + b64.encodeToString(mac(userId + "." + expiry));
    }

    public static boolean verify(String userId, String sig) {
        return check(userId, sig) == OK;
    }

    /** OK, or why the sig does not log userId in. */
    public static int check(String userId, String sig) {
        String[] parts = sig == null ? new String[0] : sig.split("\\.");
        if (parts.length != 3) {
            return INVALID;
        }
        try {
            String owner = new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8);
            long expiry = Long.parseLong(parts[1]);
            if (!MessageDigest.isEqual(mac(owner + "." + expiry), Base64.getUrlDecoder().decode(parts[2]))) {
                return INVALID;
            }
            if (!owner.equals(userId)) {
                return USER_MISMATCH;
            }
            return expiry < System.currentTimeMillis() / 1000 ? EXPIRED : OK;
        } catch (IllegalArgumentException e) {
            return INVALID;
        }
    }

    private static byte[] mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
