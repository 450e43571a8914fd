/*
 * ClickableSpan that also makes subclasses implement a long-click callback.
 */
package com.tordefen.link;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick(View widget);
}
