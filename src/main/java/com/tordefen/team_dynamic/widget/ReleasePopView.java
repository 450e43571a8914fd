/*
 * One selectable row of the release dialog, with a title, a description, a check mark and an
 * optional strip of overlapping circular avatars. The dialog sets the texts, toggles the check
 * mark, and fills the avatar strip from ChooseBean face URLs, which also marks the row as
 * selected.
 */
package com.tordefen.team_dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.databinding.LayoutPopReleaseChildBinding;

import java.util.List;

/**
 * 弹窗
 */
public class ReleasePopView extends ConstraintLayout {

    private LayoutPopReleaseChildBinding mBinding;

    public ReleasePopView(@NonNull Context context) {
        this(context, null);
    }

    public ReleasePopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleasePopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates the layout with this view as the parent and binds the generated views.
        mBinding = LayoutPopReleaseChildBinding.bind(View.inflate(context, R.layout.layout_pop_release_child, this));
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // An empty title keeps whatever text is already there.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvPopChildTile.setText(title);
        }
    }


    /**
     * 设置描述
     *
     * @param desc
     */
    public void setDesc(String desc) {
        // An empty description keeps whatever text is already there.
        if (!TextUtils.isEmpty(desc)) {
            mBinding.tvPopChildDesc.setText(desc);
        }
    }


    /**
     * 是否显示选中
     *
     * @param isSelectVisibility
     */
    public void showSelectView(boolean isSelectVisibility) {
        mBinding.ivPopSelect.setVisibility(isSelectVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置 小队
     *
     * @param headers
     */
    public void setHeaders(List<ChooseBean> headers) {
        // A null or empty list returns at once, leaving the existing avatars and the strip's
        // visibility unchanged.
        if (headers == null || headers.size() <= 0) {
            return;
        }
        // Old avatars are removed first, so repeated calls replace the strip instead of adding to
        // it.
        mBinding.flPop.removeAllViews();
        // Each avatar is a 22dp square, and neighbours overlap by 3dp.
        int itemChild = DensityUtils.dip2px(getContext(), 22);
        int margin = DensityUtils.dip2px(getContext(), 3);
        for (int i = 0; i < headers.size(); i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = itemChild;
            params.height = itemChild;
            // The offset is i*(size - overlap). Where 22dp is 66px and 3dp is 9px, avatar 2 sits
            // at 2*66 - 2*9 = 114px, covering the previous one by 9px.
            params.leftMargin = i == 0 ? 0 : ((i * itemChild) - (margin * i));
            ImageView header = new ImageView(getContext());
            header.setAdjustViewBounds(true);
            header.setLayoutParams(params);
            // Loads each face URL into its ImageView as a circle.
            GrideUtils.getInstance().loadCircleImage(getContext(), headers.get(i).getFaceUrl(), header);
            mBinding.flPop.addView(header);
        }
        // Showing avatars also reveals the strip and marks this row as selected.
        mBinding.flPop.setVisibility(VISIBLE);
        showSelectView(true);
    }

    public void showHeaderLayout(boolean isVisibility) {
        mBinding.flPop.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }


    public interface PopCallBack {
        /**
         * Takes an Object, so callers such as the release dialog pass whatever value they define,
         * for example an Integer code.
         */
        void onCallBack(Object t);
    }
}
