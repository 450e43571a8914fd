/*
 * Shows a bottom-sheet style dialog with share, report and cancel rows. onCreate inflates the
 * layout, then styles the window, then wires the rows. Share and report clicks are forwarded to an
 * optional OnConfirmListener and do not close the dialog. Only cancel dismisses it.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tordefen.team_leisurely.R;

public class TeamReportDialog extends Dialog {
    private Context mContext;
    private LinearLayout lvCancel;
    private LinearLayout lyShare;
    private LinearLayout lyReport;
    private OnConfirmListener onConfirmListener;

    public TeamReportDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_report_team);
        initWindow();
        initView();

    }

    /**
     * 设定Dialog的大小，位置，和动画
     */
    private void initWindow() {
        Window mWindow = getWindow();

        //如果没有这一行代码的话，我们的Dialog会带有默认的padding
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //设置动画,可以在styles.xml中去定义
        mWindow.setWindowAnimations(R.style.bottom_anim_style);

        // Full width plus bottom gravity make the dialog span the screen edge to edge and sit at
        // the bottom. Clearing the decor view padding removes the gap the window would otherwise
        // leave at the sides.
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindow.setAttributes(params);

    }

    private void initView() {
        // The views exist only after setContentView, so this must run after onCreate has set the
        // layout.
        lvCancel = findViewById(R.id.ly_cancel);
        lyShare = findViewById(R.id.ly_share);
        lyReport = findViewById(R.id.ly_report);
        // Each click checks for a listener at click time, so setOnConfirmListener still works if
        // it is called after the dialog is shown. With no listener, share and report do nothing.
        lyShare.setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnShare();
            }
        });
        lyReport.setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnReport();
            }
        });
        lvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Returns this so creating the dialog and setting its listener can be chained in one
     * expression.
     */
    public TeamReportDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface OnConfirmListener {
        void btnShare();

        void btnReport();
    }

}
