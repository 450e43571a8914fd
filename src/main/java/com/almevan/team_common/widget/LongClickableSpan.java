/*
 * Clickable text span that also declares a long-click hook for subclasses.
 */
package com.almevan.team_common.widget;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {

    public abstract void onLongClick(View widget);

}
