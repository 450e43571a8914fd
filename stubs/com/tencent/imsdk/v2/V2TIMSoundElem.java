// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    String path, uuid, url;
    int duration;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        if (url == null) V2TIMCloud.fail(callback, 6008, "sound not sent");
        else V2TIMCloud.ok(callback, url);
    }

    void upload() {
        if (uuid != null || path == null) return;
        uuid = UUID.randomUUID().toString();
        url = V2TIMCloud.fileUrl(uuid, path);
    }
}
