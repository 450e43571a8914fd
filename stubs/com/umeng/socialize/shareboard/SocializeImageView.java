// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written for this project from its callers; not the library's code.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Icon of a share-board item.
 */
public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocializeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
