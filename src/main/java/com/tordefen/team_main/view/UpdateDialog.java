/*
 * Shows the update prompt. Chained setters store the message, the button labels and a mode flag,
 * and onCreate then inflates the layout, makes the window full-width, centred and transparent, and
 * applies the stored values. Values are read only in onCreate, so they must be set before the
 * first show. Button clicks go to OnConfirmListener, and the right button also reveals a progress
 * bar that setProgress updates.
 */
package com.tordefen.team_main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almevan.team_common.util.StringUtils;
import com.tordefen.team_main.R;

/**
 * des 版本更新最新版本弹窗
 */
public class UpdateDialog extends Dialog {
    /**
     * Only checked for null in setProgress.
     */
    private Context mContext;
    private TextView tvContent;
    private Button btnClose;
    private Button btnJump;
    private OnConfirmListener onConfirmListener;
    /**
     * A "#" in the message is replaced by a line break when it is displayed.
     */
    private String content;
    private String leftContent;
    private String rightContent;
    /**
     * "1" shows the left button and "2" hides it; any other value, including null, leaves the
     * layout's default.
     */
    private String leftType;
    private ProgressBar progressUpdate;

    public UpdateDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = this.getWindow();
        // 设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置 Dialog 停靠位置
        window.setGravity(Gravity.CENTER);
        // The width is set to MATCH_PARENT on the attributes, which take effect when setAttributes
        // is called below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This only stops dismissal by touches outside the dialog; the Dialog default for other
        // cancelling is left unchanged.
        setCanceledOnTouchOutside(false);
        window.setAttributes(lp);
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        btnClose = findViewById(R.id.btn_close);
        btnJump = findViewById(R.id.btn_jump);
        progressUpdate = findViewById(R.id.progress_update);
        if (!TextUtils.isEmpty(content)) {
            // For example, "Fix A#Fix B" is shown on two lines.
            content = content.replace("#", "\n");
            tvContent.setText(StringUtils.toDBC(content));
        }
        if (!TextUtils.isEmpty(leftContent)) {
            btnClose.setText(leftContent);
        }
        if (!TextUtils.isEmpty(rightContent)) {
            btnJump.setText(rightContent);
        }
        //退出
        btnClose.setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnLeft();
            }
        });
        //跳转
        btnJump.setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnRight();
                // The progress bar is shown only when a listener is set.
                progressUpdate.setVisibility(View.VISIBLE);
            }
        });

        if ("1".equals(leftType)) {
            //显示 退出按钮
            btnClose.setVisibility(View.VISIBLE);
            // The right button's background is swapped to match whether the left button is
            // visible.
            btnJump.setBackgroundResource(R.drawable.shape_matching_right);
        } else if ("2".equals(leftType)) {
            //隐藏 退出按钮
            btnClose.setVisibility(View.GONE);
            btnJump.setBackgroundResource(R.drawable.shape_update_btn_bg);
        }
    }

    /**
     * 事件回调
     */
    public interface OnConfirmListener {
        /**
         * 退出
         */
        void btnLeft();

        /**
         * 升级跳转
         */
        void btnRight();
    }

    /**
     * 确定点击回调
     *
     * @param onConfirmListener 按钮回调
     * @return 当前弹窗
     */
    public UpdateDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public UpdateDialog setContent(String content) {
        // Null or empty input is ignored and keeps the previous value; the same holds for the two
        // button setters below.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        return this;
    }

    public UpdateDialog setButLeft(String leftContent) {
        if (!TextUtils.isEmpty(leftContent)) {
            this.leftContent = leftContent;
        }
        return this;
    }

    public UpdateDialog setBtnRight(String rightContent) {
        if (!TextUtils.isEmpty(rightContent)) {
            this.rightContent = rightContent;
        }
        return this;
    }

    public UpdateDialog setDialogState(String leftType) {
        // Unlike the text setters, this one stores the value as given, including null.
        this.leftType = leftType;
        return this;
    }

    /**
     * Before onCreate the progress bar has not been looked up yet, so calls made then have no
     * effect.
     */
    public void setProgress(int progress) {
        if (progressUpdate != null && mContext != null) {
            progressUpdate.setProgress(progress);
        }
    }
}
