/*
 * Bottom-anchored, full-width dialog with four member-management rows and a cancel row, each row
 * reporting its tap to an OnConfirmListener. The caller sets the role with setDialogState and the
 * listener through chained setters before showing it, because onCreate reads the role once when it
 * builds the views. A role value of 2 hides both administrator rows; any other value shows them.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.tordefen.team_leisurely.R;

public class ChangeMemberDialog extends Dialog {
    private LinearLayout lvCancel;
    private LinearLayout lyAdministratorsAdd;
    private LinearLayout lyRemoveAdministrators;
    private LinearLayout lyInvitationMember;
    private LinearLayout lyRemoveMember;
    private Context mContext;
    private OnConfirmListener onConfirmListener;
    /**
     * Read only in initView, so a change after the dialog is first shown has no effect on the
     * rows.
     */
    private int type;//身份

    public ChangeMemberDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_member_change);
        // 设置窗口属性
        initWindow();
        initView();
    }

    // 设置窗口属性
    private void initWindow() {
        Window dialogWindow = getWindow();
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.bottom_anim_style);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT; // 宽度属性为全屏
        lp.gravity = Gravity.BOTTOM; // 显示在屏幕底部
        // Removes the decor view's default padding so MATCH_PARENT width really reaches both
        // screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 设置内部view与边框的距离
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        lvCancel = findViewById(R.id.ly_cancel);
        lyAdministratorsAdd = findViewById(R.id.ly_add_administrators);
        lyRemoveAdministrators = findViewById(R.id.ly_remove_administrators);
        lyInvitationMember = findViewById(R.id.ly_invitation_member);
        lyRemoveMember = findViewById(R.id.ly_remove_member);
        //显示和隐藏设置
        if (type == 2) {
            lyAdministratorsAdd.setVisibility(View.GONE);
            lyRemoveAdministrators.setVisibility(View.GONE);
        } else {
            lyAdministratorsAdd.setVisibility(View.VISIBLE);
            lyRemoveAdministrators.setVisibility(View.VISIBLE);
        }
        // Only cancel dismisses here; the other rows leave dismissal to the listener.
        lvCancel.setOnClickListener(v -> dismiss());
        lyAdministratorsAdd.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnAdd();
            }
        });
        lyRemoveAdministrators.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnRemoveAdm();
            }
        });
        lyInvitationMember.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnInvMember();
            }
        });
        lyRemoveMember.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnRemoveMember();
            }
        });

    }

    public ChangeMemberDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * Must be called before the first show, since the value is applied in onCreate.
     */
    public ChangeMemberDialog setDialogState(int type) {
        this.type = type;
        return this;
    }


    public interface OnConfirmListener {
        void btnAdd();

        void btnRemoveAdm();//移除管理员

        void btnInvMember();//邀请成员

        void btnRemoveMember();//移除成员
    }
}
