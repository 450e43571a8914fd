/*
 * Card item that inflates a text label and an animation view, filled from the `item_text` and
 * `item_anim` XML attributes. The animation is set, looped and started at once. Callers can later
 * change either one with `setItemText` or `setAnimPath`. Errors while applying the text or
 * animation are caught and only printed.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.ItemTeamGroupCardViewLayoutBinding;

public class TeamGroupCardItemView extends FrameLayout {

    private ItemTeamGroupCardViewLayoutBinding mViewBinding;

    public TeamGroupCardItemView(@NonNull Context context) {
        this(context,null);
    }

    public TeamGroupCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TeamGroupCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // No default style is passed here, so only attributes set directly in XML or through a
        // style attribute are read; missing ones come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeamGroupCardItemView);
        String mText = typedArray.getString(R.styleable.TeamGroupCardItemView_item_text);
        String mAnimPath = typedArray.getString(R.styleable.TeamGroupCardItemView_item_anim);
        typedArray.recycle();
        /*注入View*/
        View mLayout = View.inflate(context, R.layout.item_team_group_card_view_layout, this);
        mViewBinding = ItemTeamGroupCardViewLayoutBinding.bind(mLayout);
        // A null or bad animation path from XML is caught here, so construction still finishes,
        // with the label set when the text call succeeded.
        try {
            mViewBinding.tvItemGroupCardText.setText(mText);
            setAnimPath(mAnimPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current animation and plays it in an endless loop. Any exception from loading
     * it is caught and printed, leaving the view without a running animation.
     */
    public void setAnimPath(String mAnimPath) {
        try {
            if (mViewBinding != null) {
                mViewBinding.lavItemGroupCardAnim.setAnimation(mAnimPath);
                mViewBinding.lavItemGroupCardAnim.loop(true);
                mViewBinding.lavItemGroupCardAnim.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemText(String mText) {
        if (mViewBinding != null) {
            mViewBinding.tvItemGroupCardText.setText(mText);
        }
    }
}
