// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written for this project from its callers; not the library's code.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by URL.
 */
public class UMImage {

    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
