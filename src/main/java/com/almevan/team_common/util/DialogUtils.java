/*
 * Wraps the dialog library's MessageDialog, TipDialog and WaitDialog behind one shared instance so
 * screens get consistently styled prompts with little setup. Message dialogs take their text,
 * colors, sizes and gravity from a DialogHelper, report button presses through nullable
 * DialogCallback, OnAdapterItemListener or OnDialogDismissListener arguments, and dismiss
 * themselves after each press. Two of them can also close themselves after a delay by posting to a
 * Handler on the calling thread. Tip dialogs are thin pass-throughs, and dismiss closes the wait
 * dialog that showDialog opens.
 */
package com.almevan.team_common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.OnDialogDismissListener;

public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Returns the single instance held by SendCodeHelper; the JVM initialises that holder class
     * once, on first call and thread-safely, so no locking is needed here.
     */
    public final static DialogUtils getIntance() {
        return DialogUtils.SendCodeHelper.INSTANCE;
    }

    private static class SendCodeHelper {
        private static DialogUtils INSTANCE = new DialogUtils();
    }


    /**
     * Shows a two-button prompt whose title, message and button labels are string resource ids;
     * the positive button opens the system app-details settings screen for this app's own package.
     */
    public void showMessageDialog(AppCompatActivity activity, int title, int content, int btnSourceId, int btnOtherSourceId) {
        MessageDialog.show(activity, title, content, btnSourceId, btnOtherSourceId)
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(activity, R.color.color_222222)))
                .setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(activity, R.color.color_7e7e7e)))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    //去设置页面
                    Intent localIntent = new Intent();
                    // Starts the settings screen in a separate task.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package: URI built from the running app's package name selects which app's
                    // details page opens.
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(localIntent);
                    // Dismissed explicitly after launching, so the dialog is not still showing
                    // when the user comes back.
                    baseDialog.doDismiss();
                    return false;
                });
    }

    /**
     * Two-button confirm dialog styled entirely from dialogHelper; submit calls onSubmit, cancel
     * calls onCancel, and either press then dismisses. dialogCallback may be null, in which case
     * the buttons only close the dialog.
     */
    public void tipDialog(DialogHelper dialogHelper, final DialogCallback dialogCallback) {
        MessageDialog.show(dialogHelper.activity, dialogHelper.title, dialogHelper.content, dialogHelper.submitTxt, dialogHelper.cancelTxt)
                .setMessageTextInfo(new TextInfo().setFontColor(dialogHelper.contentColor).setFontSize(dialogHelper.contentTextSize).setGravity(dialogHelper.gravity))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(dialogHelper.submitColor).setFontSize(dialogHelper.submitTextSize))
                .setButtonTextInfo(new TextInfo().setFontColor(dialogHelper.cancelColor))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    if (dialogCallback != null) {
                        dialogCallback.onSubmit();
                    }
                    baseDialog.doDismiss();
                    return false;
                })
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    if (dialogCallback != null) {
                        dialogCallback.onCancel();
                    }
                    baseDialog.doDismiss();
                    return false;
                });
    }

    /*********************************
     * 一个按钮
     ***********************************/
    public void singleBtnDialog(int layoutId, DialogHelper dialogHelper, OnAdapterItemListener onAdapterItemListener, OnDialogDismissListener onDialogDismissListener) {
        // Nothing is shown when the title is null or empty, and the caller gets no callback
        // either.
        if (TextUtils.isEmpty(dialogHelper.title)) return;
        MessageDialog singleDialog = MessageDialog.show(dialogHelper.activity, dialogHelper.title, dialogHelper.content, dialogHelper.submitTxt)
                .setCustomView(layoutId, (dialog, v) -> {
                    // The custom layout's bind callback hands the inflated view to the caller as
                    // position 1 so it can be filled in.
                    if (onAdapterItemListener != null) {
                        onAdapterItemListener.onItemClickListener(v, 1, null);
                    }
                })
                .setMessageTextInfo(new TextInfo().setGravity(dialogHelper.gravity))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(dialogHelper.submitColor))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // Only the button press fires onDismiss; the timed close below does not.
                    if (onDialogDismissListener != null) {
                        onDialogDismissListener.onDismiss();
                    }
                    baseDialog.doDismiss();
                    return false;
                });
        // A positive automaticDismissTime is a delay in milliseconds, e.g. 3000 closes the dialog
        // after three seconds; zero or negative keeps it open until pressed. new Handler() binds
        // to the calling thread's Looper, so this must run on a thread that has one, such as the
        // main thread.
        if (dialogHelper.automaticDismissTime > 0) {
            new Handler().postDelayed(() -> singleDialog.doDismiss(), dialogHelper.automaticDismissTime);
        }
    }


    /**
     * Same pattern as singleBtnDialog but with submit and cancel buttons and an empty message, so
     * the custom layout carries the content.
     */
    public void customDialog(DialogHelper dialogHelper, DialogCallback dialogCallback, OnAdapterItemListener onAdapterItemListener, int layoutId) {
        if (TextUtils.isEmpty(dialogHelper.title)) return;
        MessageDialog messageDialog = MessageDialog.show(dialogHelper.activity, dialogHelper.title, "", dialogHelper.submitTxt, dialogHelper.cancelTxt)
                .setCustomView(layoutId, (dialog, v) -> {
                    // Position tells the bind listener which layout variant to fill: 1 when
                    // blendGroupName is set, 0 when it is null or empty.
                    if (!TextUtils.isEmpty(dialogHelper.blendGroupName)) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, 1, null);
                        }
                    } else {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, 0, null);
                        }
                    }

                })
                .setMessageTextInfo(new TextInfo().setGravity(dialogHelper.gravity))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(dialogHelper.submitColor))
                .setButtonTextInfo(new TextInfo().setFontColor(dialogHelper.cancelColor))
                .setOnOkButtonClickListener((dialog, v) -> {
                    if (dialogCallback != null) {
                        dialogCallback.onSubmit();
                    }
                    dialog.doDismiss();
                    return false;
                })
                .setOnCancelButtonClickListener((dialog, v) -> {
                    if (dialogCallback != null) {
                        dialogCallback.onCancel();
                    }
                    dialog.doDismiss();
                    return false;
                });
        // When the delay runs out the caller hears onAbandon, distinct from onSubmit and onCancel,
        // and then the dialog is dismissed.
        if (dialogHelper.automaticDismissTime > 0) {
            new Handler().postDelayed(() -> {
                if (dialogCallback != null) {
                    dialogCallback.onAbandon();
                }
                messageDialog.doDismiss();
            }, dialogHelper.automaticDismissTime);
        }
    }

    /**
     * 错误提示
     */
    public void errorDialog(AppCompatActivity activity, String msg) {
        TipDialog.show(activity, msg, TipDialog.TYPE.ERROR);
    }

    /**
     * 成功提示
     */
    public void successDialog(AppCompatActivity activity, String msg) {
        TipDialog.show(activity, msg, TipDialog.TYPE.SUCCESS);
    }

    /**
     * 成功提示结束当前页面
     */
    public void successDialogFinish(AppCompatActivity activity, String msg) {
        // The activity is finished only once the tip dialog is dismissed, so the user sees the
        // success message before the page closes.
        TipDialog.show(activity, msg, TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> activity.finish());
    }

    public void dismiss() {
        WaitDialog.dismiss();
    }

    public void showDialog(AppCompatActivity activity, String msg) {
        WaitDialog.show(activity, msg);
    }

    /**
     * 一个按钮
     */
    public MessageDialog showOneBtnDialog(AppCompatActivity activity) {
        // Fixed title, message and single button; the dialog is returned so callers can chain
        // further setters.
        return MessageDialog.show(activity, "提示", "这是一条消息", "确定");
    }

}
