/*
 * Extends the compat edit text so that every cursor or selection move is pushed to an optional
 * listener, along with the new selection bounds.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CooperationEditView extends AppCompatEditText {

    public CooperationEditView(Context context) {
        super(context);
    }

    public CooperationEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CooperationEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private EditTextFocusChangeListener editTextFocusChangeListener;
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (editTextFocusChangeListener != null) {
            this.editTextFocusChangeListener.onEditTextFocusChangeListener(this,0, selStart, selEnd, null);
        }
    }

    public void setEditTextFocusChangeListener(EditTextFocusChangeListener editTextFocusChangeListener) {
        this.editTextFocusChangeListener = editTextFocusChangeListener;
    }
    public interface EditTextFocusChangeListener {
        void onEditTextFocusChangeListener(View view, int type, int selStart, int selEnd, Object data);
    }
}
