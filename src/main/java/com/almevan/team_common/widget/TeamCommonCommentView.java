/*
 * Wraps the comment input layout in a ConstraintLayout and sets up its EditText from XML
 * attributes. `edit_enable` (default true) decides whether the field can take focus and selection.
 * A non-empty `edit_hint` replaces the layout's hint. The binding is public so callers reach the
 * input and the other child views directly.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;

public class TeamCommonCommentView extends ConstraintLayout {

    public CommonCommentLayoutBinding mCommonCommentLayoutBinding;

    public TeamCommonCommentView(Context context) {
        this(context, null);
    }

    public TeamCommonCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TeamCommonCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The styled attributes are read and recycled before the layout is inflated; after recycle
        // the TypedArray must not be used again.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeamCommonCommentView, defStyleAttr, 0);
        boolean enable = typedArray.getBoolean(R.styleable.TeamCommonCommentView_edit_enable, true);
        String editHint = typedArray.getString(R.styleable.TeamCommonCommentView_edit_hint);
        typedArray.recycle();
        // Inflating with this as root attaches the layout to this view, so bind receives this view
        // as its root.
        View mLayout = View.inflate(context, R.layout.common_comment_layout, this);
        mCommonCommentLayoutBinding = CommonCommentLayoutBinding.bind(mLayout);
        editTextEnable(mCommonCommentLayoutBinding.edtCommentInput,enable);
        // A missing or empty hint attribute keeps the hint defined in the layout.
        if (!TextUtils.isEmpty(editHint)) {
            mCommonCommentLayoutBinding.edtCommentInput.setHint(editHint);
        }
    }

    /**
     * When disabled the field cannot take focus, either from touch or otherwise, and its text
     * cannot be selected, so no typing can start from it.
     */
    private void editTextEnable(EditText editText,boolean enable) {
        if (!enable) {
            editText.setFocusable(false);
            editText.setTextIsSelectable(false);
            editText.setFocusableInTouchMode(false);
        } else {
            editText.setFocusable(true);
            editText.setTextIsSelectable(true);
            editText.setFocusableInTouchMode(true);
        }
    }
}
