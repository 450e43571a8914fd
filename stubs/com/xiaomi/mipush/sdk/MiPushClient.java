// Stand-in for Xiaomi's push SDK (MiPush), which no registry here serves: registering hands back a registration id, as the service would; nothing else of the SDK is rebuilt.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

/** Registration completes at once and its id stays for this install, as the service keeps it. */
public class MiPushClient {
    private static String regId;

    public static synchronized void registerPush(Context context, String appID, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
