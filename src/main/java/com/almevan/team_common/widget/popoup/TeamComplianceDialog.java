/*
 * Shows a centered compliance dialog as soon as the object is built. Back and outside taps cannot
 * cancel it, it is sized to a fraction of the screen, and its content text has colored, clickable
 * agreement markers. The constructor shows the AnyLayer dialog, binds and resizes its content
 * view, wires the two buttons and then builds the styled text. Either button first dismisses the
 * dialog and then calls the Callback registered through setListener. Because the dialog is already
 * visible when the constructor returns, a click made before setListener only closes it.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.R;
import com.almevan.team_common.databinding.DialogTeamComplianceBinding;
import com.almevan.team_common.util.DensityUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * @Description: 弹窗显示合规文件
 */
public class TeamComplianceDialog {
    private Context context;
    private DialogLayer dialogLayer;
    private DialogTeamComplianceBinding mViewBinding;
    private Callback callback;

    public TeamComplianceDialog(Context mContext) {
        context = mContext;
        dialogLayer = AnyLayer.dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_team_compliance);
        // The dialog is shown before its content view is read, so binding and resizing work on the
        // view the dialog displays.
        dialogLayer.show();
        View view = dialogLayer.getContentView();
        mViewBinding = DialogTeamComplianceBinding.bind(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is 57% and width 78.6% of the screen, truncated to int; a 2000 x 1080 px screen
        // gives 1140 x 848 px.
        layoutParams.height = (int) (DensityUtils.getScreenHeight(mContext) * 0.57f);
        layoutParams.width = (int) (DensityUtils.getScreenWidth(mContext) * 0.786f);
        view.setLayoutParams(layoutParams);
        initListener();
        handleUserControlAndPrivateControlSpanText();
    }

    /**
     * Each button dismisses first and only then notifies the callback, so the dialog closes
     * whether or not a listener is set; agree maps to onAgree, refuse to onRefuse.
     */
    private void initListener() {
        mViewBinding.tvComplianceAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        mViewBinding.tvComplianceRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (callback != null) {
                    callback.onRefuse();
                }
            }
        });
    }

    /**
     * The isShown check makes a second dismiss, for example from a repeated tap, do nothing.
     */
    private void dismissDialog() {
        if (dialogLayer != null && dialogLayer.isShown()) {
            dialogLayer.dismiss();
        }
    }

    /*
      全角字符转半角
     */
    public static String ToDBC(String input) {
        // Works on a char array of the same length, so every index in the result matches the
        // input; a null input throws NullPointerException from toCharArray.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space 12288 becomes the ordinary space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            // The strict bounds cover 65281 to 65374, each shifted down by 65248 into 33 to 126,
            // so 65313 becomes 65; other characters pass through unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    //解析合规文件内容成样式
    private void handleUserControlAndPrivateControlSpanText() {
        // The conversion keeps the length, so offsets found in text are valid in textBuilder, and
        // the angle-bracket markers lie outside both converted ranges and survive it.
        String text = ToDBC(context.getString(R.string.team_compliance_content));
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
        int userControlIndex = text.indexOf("《用户协议》");
        int privateControlIndex = text.indexOf("《隐私协议》");

        // Each pass styles one occurrence and resumes six characters later, the marker's length,
        // so every non-overlapping occurrence is styled once; a text without the marker gets no
        // spans.
        while (userControlIndex != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_common_f2823a));
            // Overriding updateDrawState without calling super skips the ClickableSpan link color
            // and underline, so the look comes only from the ForegroundColorSpan.
            ClickableSpan userControlClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap routes through ARouter to the web view page, passing the page title
                    // and address as string extras.
                    ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                            .withString("KEY_WEB_VIEW_TITLE", "团宇宙用户协议")
                            .withString("KEY_WEB_VIEW_URL", "https://app.example/userAgreement.html")
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//是否下划线
                }
            };
            // The spans cover exactly the six marker characters; with INCLUSIVE_EXCLUSIVE, text
            // inserted at the start joins the span and text inserted at the end does not.
            textBuilder.setSpan(colorSpan, userControlIndex, userControlIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(userControlClick, userControlIndex, userControlIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            userControlIndex = text.indexOf("《用户协议》", userControlIndex + 6);
        }

        while (privateControlIndex != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_common_f2823a));
            ClickableSpan userControlClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                            .withString("KEY_WEB_VIEW_TITLE", "团宇宙隐私协议")
                            .withString("KEY_WEB_VIEW_URL", "https://app.example/privacyAgreement.html")
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//是否下划线
                }
            };
            textBuilder.setSpan(colorSpan, privateControlIndex, privateControlIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(userControlClick, privateControlIndex, privateControlIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            privateControlIndex = text.indexOf("《隐私协议》", privateControlIndex + 6);//查找协议文案所在位置
        }
        mViewBinding.tvComplianceContent.setText(textBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mViewBinding.tvComplianceContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface Callback {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns this so it can be chained on the constructor call; a later call replaces the earlier
     * callback.
     */
    public TeamComplianceDialog setListener(Callback callback) {
        this.callback = callback;
        return this;
    }
}
