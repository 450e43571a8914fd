package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：超过 maxLines 行时截断为 "...展开"，点 "展开"（或 setCustomExpandView 设置的按钮）回调
 * onExpandClick；没有监听时就地展开，展开后末尾显示 "收起"。
 * The width used to find the cut can be given up front with initWidth, before the view has been
 * laid out.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final int DEFAULT_LINES = 3;

    /**
     * No initializer, so a value set by setMaxLines during the TextView constructor survives.
     */
    private int mCollapsedLines;
    private int mInitWidth;
    private CharSequence mOriginalText;
    private boolean mExpanded;
    private String mOpenSuffix = "展开";
    private String mCloseSuffix = "收起";
    private int mOpenSuffixColor = Color.parseColor("#7F7F7F");
    private int mOpenSuffixSize;
    private View mCustomExpandView;
    private OnExpandClickListener mOnExpandClickListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 收起时最多显示的行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        mCollapsedLines = maxLines;
        // The text is cut by this view itself, so TextView never limits the lines.
        super.setMaxLines(Integer.MAX_VALUE);
        if (mOriginalText != null) {
            render();
        }
    }

    private int getCollapsedLines() {
        return mCollapsedLines > 0 && mCollapsedLines != Integer.MAX_VALUE ? mCollapsedLines : DEFAULT_LINES;
    }

    /**
     * 排版宽度（px，含内边距）
     */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    /**
     * 展开文字的字号，单位 sp
     */
    public void setOpenSuffixSize(int sizeSp) {
        mOpenSuffixSize = sizeSp;
    }

    /**
     * 外部的展开按钮：文字被截断时显示，点击等同点 "展开"
     */
    public void setCustomExpandView(View view) {
        mCustomExpandView = view;
        if (view != null) {
            view.setOnClickListener(v -> onExpandClicked());
        }
        if (mOriginalText != null) {
            render();
        }
    }

    public void setOnExpandClickListener(OnExpandClickListener listener) {
        mOnExpandClickListener = listener;
    }

    /**
     * 设置原文并按收起状态显示
     */
    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        render();
    }

    private void onExpandClicked() {
        if (mOnExpandClickListener != null) {
            mOnExpandClickListener.onExpandClick();
        } else {
            mExpanded = true;
            render();
        }
    }

    private void onCloseClicked() {
        if (mOnExpandClickListener != null) {
            mOnExpandClickListener.onCloseClick();
        }
        mExpanded = false;
        render();
    }

    private void render() {
        int width = (mInitWidth > 0 ? mInitWidth : getWidth()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            // Not measured yet: show the whole text and cut it once laid out.
            setText(mOriginalText);
            post(() -> {
                if (getWidth() > 0) {
                    render();
                }
            });
            return;
        }
        CharSequence text = mOriginalText;
        int lines = getCollapsedLines();
        if (makeLayout(text, width).getLineCount() <= lines) {
            setExpandViewVisible(false);
            setText(text);
            return;
        }
        if (mExpanded) {
            setExpandViewVisible(false);
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(mCloseSuffix)) {
                sb.append(" ");
                appendClickable(sb, mCloseSuffix, this::onCloseClicked);
            }
            setTextWithLinks(sb);
            return;
        }
        setExpandViewVisible(true);
        String suffix = TextUtils.isEmpty(mOpenSuffix) ? ELLIPSIS : ELLIPSIS + " " + mOpenSuffix;
        Layout layout = makeLayout(text, width);
        int end = layout.getLineEnd(lines - 1);
        // Shortens the cut until the text plus suffix fits in the allowed lines.
        while (end > 0 && makeLayout(trimEnd(text.subSequence(0, end)) + suffix, width).getLineCount() > lines) {
            end--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(trimEnd(text.subSequence(0, end)));
        sb.append(ELLIPSIS);
        if (!TextUtils.isEmpty(mOpenSuffix)) {
            sb.append(" ");
            appendClickable(sb, mOpenSuffix, this::onExpandClicked);
        }
        setTextWithLinks(sb);
    }

    private static CharSequence trimEnd(CharSequence s) {
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(0, end);
    }

    private void appendClickable(SpannableStringBuilder sb, String label, Runnable action) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mOpenSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mOpenSuffixSize > 0) {
            sb.setSpan(new AbsoluteSizeSpan(mOpenSuffixSize, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void setTextWithLinks(CharSequence text) {
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    private void setExpandViewVisible(boolean visible) {
        if (mCustomExpandView != null) {
            mCustomExpandView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    public interface OnExpandClickListener {
        /**
         * 点击展开
         */
        void onExpandClick();

        /**
         * 点击收起
         */
        void onCloseClick();
    }
}
