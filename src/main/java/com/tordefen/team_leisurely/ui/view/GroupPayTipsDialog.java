/*
 * Centered confirmation dialog asking whether to join a group for a coin cost, reporting the
 * answer to an OnClickListener as true or false. setCoin writes into the view binding created in
 * onCreate, so it only works after the dialog has been shown.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tordefen.team_leisurely.databinding.DialogGroupPayTipsBinding;

public class GroupPayTipsDialog extends Dialog {
    private OnClickListener onClickListener;
    private DialogGroupPayTipsBinding binding;

    public GroupPayTipsDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener sureListener) {
        this.onClickListener = sureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, so binding is null until the dialog has been shown.
        binding = DialogGroupPayTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置窗口属性
        initWindow();
        initView();
        initListener();
    }

    private void initListener() {
        // Cancel reports false and always closes, with or without a listener.
        binding.tvCancel.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onClick(false);
            }
            dismiss();
        });
        binding.tvSure.setOnClickListener(v -> {
            // Confirm reports true and closes only when a listener is set.
            if (null != onClickListener) {
                onClickListener.onClick(true);
                dismiss();
            }
        });

    }

    /**
     * 设置当前的币
     *
     * @param coin 币
     */
    public void setCoin(int coin) {
        binding.tvTitle.setText(String.format("加入该团需%1$d团币，\n是否加入", coin));
    }

    private void initView() {

    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 设置内部view与边框的距离
        dialogWindow.setAttributes(lp);
    }

    public interface OnClickListener {
        void onClick(boolean sure);
    }
}
