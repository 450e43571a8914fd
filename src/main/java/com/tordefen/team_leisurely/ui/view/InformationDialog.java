/*
 * Centered two-button message dialog whose text and button labels are set through chained setters
 * and whose buttons report taps to an OnConfirmListener. The setters only store values, and
 * onCreate copies them into the views once, so they must be called before the dialog is first
 * shown. Empty or null strings are ignored, leaving the layout's own text in place. Tapping
 * outside does not close it, and the buttons do not dismiss it themselves.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tordefen.team_leisurely.R;

public class InformationDialog extends Dialog {
    private TextView tvContent;
    private Button btnClose;//左侧
    private Button btnJump;//右侧
    private Context mContext;
    private String leftContent;
    private String rightContent;

    private String content;
    private OnConfirmListener onConfirmListener;

    public InformationDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pup_cancal_matching);
        // 设置窗口属性
        initWindow();
        initView();
    }

    // 设置窗口属性
    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT; // 宽度属性为全屏
        // Touches outside the dialog do not cancel it, so it closes only when the caller dismisses
        // it.
        setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        btnClose = findViewById(R.id.btn_close);
        btnJump = findViewById(R.id.btn_jump);
        // Each label is applied only if set, so unset values keep the text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(leftContent)) {
            btnClose.setText(leftContent);
        }
        if (!TextUtils.isEmpty(rightContent)) {
            btnJump.setText(rightContent);
        }

        // Neither button dismisses the dialog; the listener must call dismiss when it is done.
        btnClose.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnLeft();
            }
        });
        btnJump.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnRight();
            }
        });
    }

    public InformationDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Ignores empty or null input, so an earlier non-empty value is kept rather than cleared.
     */
    public InformationDialog setContent(String position) {
        if (!TextUtils.isEmpty(position)) {
            this.content = position;
        }
        return this;
    }

    public InformationDialog setButLeft(String position) {
        if (!TextUtils.isEmpty(position)) {
            this.leftContent = position;
        }
        return this;
    }

    public InformationDialog setBtnRight(String position) {
        if (!TextUtils.isEmpty(position)) {
            this.rightContent = position;
        }
        return this;
    }

    public InformationDialog setDialogState() {
        return this;
    }


    public interface OnConfirmListener {
        void btnLeft();

        void btnRight();
    }
}
