/*
 * Finds email addresses, phone numbers and web addresses in any text that is set, and wraps each
 * match in a span that reports its mode and matched string. addAutoLinkMode grows the mode list
 * and re-sets the text, so setText runs makeLinks. onTouchEvent uses findSpan and a delayed
 * runnable to tell a tap from a long press, and mPressedSpan and mLongPressed carry that gesture
 * from ACTION_DOWN to ACTION_UP or cancel.
 */
package com.tordefen.link;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自动识别网址、电话、邮箱的 TextView。
 * Every setText marks the matches of the added modes as links. A tap on a link goes to the
 * AutoLinkOnClickListener and a long press to the AutoLinkOnLongClickListener (or, without one,
 * to the view's own long-click listener). Touches elsewhere behave as on a plain TextView, so the
 * view's click and long-click listeners keep working.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /**
     * Both lookarounds stop a match inside a longer digit run: in 1381234567890 the first eleven
     * digits are followed by a digit, and no other start fits, so nothing matches.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)");

    private List<AutoLinkMode> mModes;
    private AutoLinkOnClickListener mAutoLinkOnClickListener;
    private AutoLinkOnLongClickListener mAutoLinkOnLongClickListener;
    private int mLinkColor = Color.parseColor("#2F7CF6");

    /**
     * Span pressed at ACTION_DOWN; while it is non-null, this view consumes the gesture instead of
     * the superclass.
     */
    private LongClickableSpan mPressedSpan;
    /**
     * Set by the long-press runnable so the following ACTION_UP doesn't also count as a click.
     */
    private boolean mLongPressed;
    /**
     * Posted on ACTION_DOWN after the long-press timeout and removed on up, cancel or leaving the
     * span; the null check covers a run after the press was cleared.
     */
    private final Runnable mLongPressRunnable = () -> {
        if (mPressedSpan != null) {
            mLongPressed = true;
            mPressedSpan.onLongClick(this);
        }
    };

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加要识别的链接类型，并对当前文字重新识别
     */
    public void addAutoLinkMode(AutoLinkMode... modes) {
        if (mModes == null) {
            mModes = new ArrayList<>();
        }
        for (AutoLinkMode mode : modes) {
            if (!mModes.contains(mode)) {
                mModes.add(mode);
            }
        }
        // Re-setting the displayed text re-runs makeLinks with the new modes, and old link spans
        // are stripped there, so repeated calls don't stack them.
        setText(getText());
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.mAutoLinkOnClickListener = listener;
    }

    public void setAutoLinkOnLongClickListener(AutoLinkOnLongClickListener listener) {
        this.mAutoLinkOnLongClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Also reached from the TextView constructor, before the modes exist.
        if (mModes == null || mModes.isEmpty() || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        super.setText(makeLinks(text), BufferType.SPANNABLE);
    }

    private CharSequence makeLinks(CharSequence text) {
        // The copy keeps spans already in the text, such as emoji images.
        SpannableString spannable = new SpannableString(text);
        // Drops link spans from an earlier pass while keeping every other span.
        for (AutoLinkSpan old : spannable.getSpans(0, spannable.length(), AutoLinkSpan.class)) {
            spannable.removeSpan(old);
        }
        // Email first, so the digits or domain inside an address are not taken as phone or url.
        AutoLinkMode[] order = {AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL};
        for (AutoLinkMode mode : order) {
            if (!mModes.contains(mode)) {
                continue;
            }
            Matcher matcher = getPattern(mode).matcher(spannable);
            while (matcher.find()) {
                int start = matcher.start(), end = matcher.end();
                if (spannable.getSpans(start, end, AutoLinkSpan.class).length > 0) {
                    continue;
                }
                spannable.setSpan(new AutoLinkSpan(mode, matcher.group()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static Pattern getPattern(AutoLinkMode mode) {
        switch (mode) {
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            case MODE_PHONE:
                return PHONE_PATTERN;
            default:
                return Patterns.WEB_URL;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only a press on a link is taken over; a press elsewhere goes to super, which keeps the
        // view's ordinary click and long-click handling.
        if (action == MotionEvent.ACTION_DOWN) {
            LongClickableSpan span = findSpan(event);
            if (span != null) {
                mPressedSpan = span;
                mLongPressed = false;
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            }
        } else if (mPressedSpan != null) {
            if (action == MotionEvent.ACTION_UP) {
                removeCallbacks(mLongPressRunnable);
                // A click fires only if no long press ran and the finger lifts on the same span it
                // went down on.
                if (!mLongPressed && findSpan(event) == mPressedSpan) {
                    mPressedSpan.onClick(this);
                }
                mPressedSpan = null;
                return true;
            } else if (action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_MOVE && findSpan(event) != mPressedSpan)) {
                // Cancel, or moving off the pressed span, abandons the press with no click.
                removeCallbacks(mLongPressRunnable);
                mPressedSpan = null;
                return true;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The link span under the touch point, or null.
     */
    private LongClickableSpan findSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        // Converts the touch point to layout coordinates by removing padding, including drawable
        // padding, and adding the scroll offset.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Blank space left or right of a line's text is rejected, since getOffsetForHorizontal
        // would snap it to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        AutoLinkSpan[] spans = ((Spanned) text).getSpans(offset, offset, AutoLinkSpan.class);
        for (AutoLinkSpan span : spans) {
            Spanned spanned = (Spanned) text;
            // The offset just after the last character also matches; exclude it.
            if (offset < spanned.getSpanEnd(span)) {
                return span;
            }
        }
        return null;
    }

    /**
     * An inner class, so the listeners and mLinkColor are read when an event or draw happens, and
     * a listener set after the text still takes effect.
     */
    private class AutoLinkSpan extends LongClickableSpan {

        private final AutoLinkMode mode;
        private final String matchedText;

        AutoLinkSpan(AutoLinkMode mode, String matchedText) {
            this.mode = mode;
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(View widget) {
            if (mAutoLinkOnClickListener != null) {
                mAutoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText);
            }
        }

        @Override
        public void onLongClick(View widget) {
            if (mAutoLinkOnLongClickListener != null) {
                mAutoLinkOnLongClickListener.onAutoLinkOnLongClickListener(mode, matchedText);
            } else {
                // Without a link long-click listener, the press goes to the view's own long-click
                // handling.
                widget.performLongClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applied on each draw: links get mLinkColor without the default underline.
            ds.setColor(mLinkColor);
            ds.setUnderlineText(false);
        }
    }
}
