/*
 * Extends an AnyLayer dialog layer so that a back press is handed to an optional callback set
 * through setOnKeyBackListener.
 */
package com.tordefen.team_book.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import per.goweii.anylayer.dialog.DialogLayer;

public class KeyBackDialogLayer extends DialogLayer {
    private OnKeyCodeBackListener onKeyCodeBackListener;

    public KeyBackDialogLayer(Context context) {
        super(context);
    }

    public void setOnKeyBackListener(OnKeyCodeBackListener onKeyCodeBackListener) {
        this.onKeyCodeBackListener = onKeyCodeBackListener;
    }

    @Override
    protected boolean onKey(int keyCode, @NonNull KeyEvent event) {
        // Only an ACTION_DOWN back press is consumed and forwarded; the matching ACTION_UP and
        // every other key return false. The override never calls super, so the listener is the
        // only back handling here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (onKeyCodeBackListener != null) {
                    onKeyCodeBackListener.onKeyCodeBackClick();
                }
                return true;
            }
        }
        return false;
    }

    public interface OnKeyCodeBackListener {
        void onKeyCodeBackClick();
    }
}
