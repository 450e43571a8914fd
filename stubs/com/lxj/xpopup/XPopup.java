// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupSettings;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    /**
     * Collects how a popup behaves and hands it to the popup in asCustom / asLoading /
     * asCenterList. Settings this stand-in has no use for (drag, view mode, navigation bar,
     * animation) are accepted and ignored.
     */
    public static class Builder {
        private final Context context;
        private final PopupSettings settings = new PopupSettings();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            settings.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            settings.dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            settings.hasShadowBg = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            settings.isDestroyOnDismiss = value;
            return this;
        }

        /** Keeps the popup above the soft keyboard (default true). */
        public Builder moveUpToKeyboard(boolean value) {
            settings.moveUpToKeyboard = value;
            return this;
        }

        /** The view an AttachPopupView is placed against. */
        public Builder atView(View view) {
            settings.atView = view;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder enableDrag(boolean value) {
            return this;
        }

        public Builder isViewMode(boolean value) {
            return this;
        }

        public Builder isLightNavigationBar(boolean value) {
            return this;
        }

        public Builder isThreeDrag(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            settings.applyTo(popupView);
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
            settings.applyTo(popupView);
            return popupView;
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            CenterListPopupView popupView = new CenterListPopupView(context, title, data, selectListener);
            settings.applyTo(popupView);
            return popupView;
        }
    }
}
