// Stand-in for the app's HTTP backend: the v1/other endpoints of start-up (OSS keys, dictionary,
// latest version). Written for this project from the app's callers.
package devserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/** Field names follow the getters of AccessBean, GroupTypeBean and VersionBean. */
final class OtherApi {

    private OtherApi() {
    }

    static void register() {
        DevServer.route("GET", "v1/other/oss/access", false, OtherApi::ossAccess);
        DevServer.route("GET", "v1/other/dictionary/find_by_type", false, call -> {
            Long type = call.lng("type");
            return type == null ? Call.fail(2002, "参数验证异常") : Call.ok(State.get().dictionary(type.intValue()));
        });
        DevServer.route("GET", "v1/other/version/latest", false, OtherApi::latestVersion);
    }

    /** Short-lived keys for OSS uploads, with the endpoint and bucket they work on. */
    private static Call.Reply ossAccess(Call call) {
        State.OssKeys keys = State.get().issueOssKeys();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accessKeyId", keys.accessKeyId);
        bean.put("accessKeySecret", keys.accessKeySecret);
        bean.put("securityToken", keys.securityToken);
        bean.put("expiration", iso.format(new Date(keys.expiresAt)));
        bean.put("endpoint", DevServer.baseUrl());
        bean.put("bucketName", State.BUCKET);
        return Call.ok(bean);
    }

    /** ?clientType=2&version=x.y.z: latestState 1 when the client has the latest release, else 0 and the update. */
    private static Call.Reply latestVersion(Call call) {
        Long clientType = call.lng("clientType");
        String version = call.str("version");
        if (clientType == null || version == null) {
            return Call.fail(2002, "参数验证异常");
        }
        State.Release release = State.get().latestRelease(clientType.intValue());
        Map<String, Object> bean = new LinkedHashMap<>();
        if (release == null || compare(version, release.version) >= 0) {
            bean.put("version", version);
            bean.put("latestState", 1);
            return Call.ok(bean);
        }
        bean.put("version", release.version);
        bean.put("latestState", 0);
        bean.put("updateState", release.updateState);
        bean.put("description", release.description);
        bean.put("updateUrl", State.fullUrl(release.updateUrl));
        return Call.ok(bean);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
