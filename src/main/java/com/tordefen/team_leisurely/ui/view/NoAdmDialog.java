/*
 * Centered dialog with a message and a single confirm button that stays open when the user touches
 * outside it. Its text is collected through chained setters and copied into the views once, in
 * onCreate, so setters called after the dialog has been created do not update it. A confirm tap is
 * only passed on to OnConfirmListener; the dialog does not dismiss itself, leaving that to the
 * listener.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tordefen.team_leisurely.R;

/**
 * 没有添加好友 弹窗
 */
public class NoAdmDialog extends Dialog {

    private Context mContext;

    public interface OnConfirmListener {
        void btnConfirm();
    }

    private TextView tvContent;
    private Button btnConfirm;

    private OnConfirmListener onConfirmListener;

    /**
     * Both stay null unless a non-empty value is set, in which case the layout's own text is kept.
     */
    private String content;
    private String centerContent;

    public NoAdmDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_adm);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(false);
        window.setAttributes(layoutParams);
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);

        btnConfirm = findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(this.content)) {
            tvContent.setText(this.content);
        }
        if (!TextUtils.isEmpty(this.centerContent)) {
            btnConfirm.setText(this.centerContent);
        }
        btnConfirm.setOnClickListener(v -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.btnConfirm();
                    }
                }
        );
    }

    public NoAdmDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * Only delegates to Dialog.dismiss and adds no behaviour.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public NoAdmDialog setContent(String content) {
        // Null or empty input is ignored and leaves any earlier value in place, so setContent("")
        // cannot clear a message.
        if (!TextUtils.isEmpty(content)) this.content = content;
        return this;
    }

    public NoAdmDialog setBtnCenter(String btnCenter) {
        if (!TextUtils.isEmpty(btnCenter)) this.centerContent = btnCenter;
        return this;
    }
    /**
     * 常规调用
     */
    public NoAdmDialog setDialogState() {

        // Returns the dialog unchanged, so it serves only as a step in a setter chain.
        return this;
    }

}
