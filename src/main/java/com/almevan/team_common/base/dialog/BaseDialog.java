/*
 * Base for dialogs whose content is a ViewBinding chosen by the subclass's generic type argument.
 * onCreate runs a fixed sequence: it caches the window, inflates the binding by reflection and
 * sets it as content, then calls the initWindow, initViews and initEvents hooks. Each hook can
 * therefore rely on dialogWindow and, when inflation succeeded, on mViewBinding.
 */
package com.almevan.team_common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述：自定义dialog的基类。
 */

public abstract class BaseDialog<B extends ViewBinding> extends Dialog {

    /**
     * Stays null if reflective inflation fails, since that exception is only printed.
     */
    protected B mViewBinding;
    /**
     * Null until onCreate, so the window helpers below throw NullPointerException if called
     * earlier.
     */
    protected Window dialogWindow;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected OnClickListener onClickListener;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogWindow = getWindow();
        injectViewBindingAndViewModel();
        initWindow();
        initViews();
        initEvents();
    }

    /**
     * Reads the binding type from the nearest generic superclass whose first type argument is a
     * ViewBinding class, for example MyDialog extends BaseDialog<MyBinding>. Deeper subclasses
     * are resolved by walking up the hierarchy. A raw subclass gets no binding.
     */
    private void injectViewBindingAndViewModel() {
        try {
            Class<?> current = getClass();
            Type type = current.getGenericSuperclass();
            // Example: for Sub extends MyDialog extends BaseDialog<MyBinding>, Sub's generic
            // superclass is the plain class MyDialog, so the loop steps up once and stops at
            // BaseDialog<MyBinding>. The loop also stops at Object, whose superclass is null.
            while (!isBindingType(type) && current.getSuperclass() != null) {
                current = current.getSuperclass();
                type = current.getGenericSuperclass();
            }
            // When no binding type was found, type is not a ParameterizedType here, and the
            // resulting exception ends up in the catch below.
            Type bindingType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (bindingType != null) {
                Class clazz = (Class) bindingType;
                // Looks for a static inflate(LayoutInflater) declared on the binding class itself;
                // invoke gets null as the receiver because the method is static.
                Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                mViewBinding = (B) inflate.invoke(null, getLayoutInflater());
                // Calls the overridable setContentView, so subclass overrides such as the bottom
                // spacer apply to the root.
                setContentView(mViewBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isBindingType(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // Type variables and wildcards are not Class instances, so they return false and the
        // search continues upward.
        return arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Empty hook that runs after the content view is set and before initViews.
     */
    protected void initWindow() {
    }

    /**
     * 设置Dialog的位置
     *
     * @param gravity 对应Gravity枚举
     */
    protected void setDialogWindow(int gravity) {
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // CENTER_HORIZONTAL is always added; passing Gravity.BOTTOM yields a bottom-centred window
        // with no decor padding.
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | gravity);
    }

    /**
     * 设置Dialog的位置
     *
     * @param gravity  对应Gravity枚举
     * @param paddingL 左padding
     * @param paddingT 上padding
     * @param paddingR 右padding
     * @param paddingB 下padding
     */
    protected void setDialogWindow(int gravity, int paddingL, int paddingT, int paddingR, int paddingB) {
        dialogWindow.getDecorView().setPadding(paddingL, paddingT, paddingR, paddingB);
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | gravity);
    }

    protected void setDialogWindowSize(int width, int height) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickListener {
        void onClick(Dialog dialog, int confirmTag);
    }
}
