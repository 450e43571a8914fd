// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
// The picked file stays where it is; sending gives it a uuid and URL (see V2TIMCloud.fileUrl).
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem extends V2TIMElem {
    static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    void upload() {
        if (!imageList.isEmpty() || path == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String uuid = UUID.randomUUID().toString();
        String url = V2TIMCloud.fileUrl(uuid, path);
        // All three entries (origin, thumb, large) get the same uuid, URL, byte size and pixel
        // size of the picked file, whereas the SDK's thumb and large images are scaled-down copies
        // with their own sizes.
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            V2TIMImage image = new V2TIMImage();
            image.uuid = uuid;
            image.type = type;
            image.url = url;
            image.size = (int) new File(path).length();
            image.width = Math.max(options.outWidth, 0);
            image.height = Math.max(options.outHeight, 0);
            image.localPath = path;
            imageList.add(image);
        }
    }

    public static class V2TIMImage implements Serializable {
        String uuid, url, localPath;
        int type, size, width, height;

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
