/*
 * Sets up the WebView once in init by adding a 3dp horizontal ProgressBar as a child at the
 * top-left, enabling JavaScript and DOM storage with wide-viewport fitting, and installing both
 * clients. The WebViewClient loads http and https links in the view, sends any other scheme to an
 * ACTION_VIEW intent, and shows the bar when a page starts and hides it when the page finishes.
 * The WebChromeClient feeds the load percentage into the bar and hides it at 100, so either client
 * can hide the bar.
 */
package com.almevan.team_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 带加载进度条的 WebView：页面加载时顶部显示细进度条，http/https 链接在本控件内打开，其它协议交给系统
 */
public class PWebView extends WebView {

    private ProgressBar mProgressBar;

    public PWebView(Context context) {
        this(context, null);
    }

    public PWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        // The horizontal style makes a determinate bar; max 100 matches the 0 to 100 values
        // onProgressChanged delivers.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // These are the WebView's absolute layout params; the last two arguments place the bar at
        // x 0, y 0.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    // Returning false lets the WebView load the page itself.
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is required when the context is not an Activity, such as an
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // No app handles this scheme; the link is ignored.
                }
                // Returning true tells the WebView the navigation is handled, so it never tries to
                // load the non-web scheme, even when no app took it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hides the bar at 100 even before onPageFinished, and shows it again for any
                // partial value.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 隐藏缩放按钮和滚动条，页面像应用内页面一样显示
     */
    public void hideBrowserController() {
        // Only turns these settings off; nothing here turns them back on.
        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
