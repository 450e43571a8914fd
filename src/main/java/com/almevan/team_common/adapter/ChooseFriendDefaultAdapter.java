package com.almevan.team_common.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChooseFriendDefaultAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {
    /**
     * Maps a layout position to the check icon's focusable flag, which holds the selected state.
     * Only selected positions are kept, so size counts the current selections.
     */
    private Map<Integer, Boolean> selects = new HashMap<>();
    private OnAdapterViewClickListener clickListener;
    private boolean isRelease;

    public ChooseFriendDefaultAdapter() {
        super(R.layout.item_choose_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        if (!TextUtils.isEmpty(item.getNicName())) {
            helper.setText(R.id.tv_friend_name, item.getNicName());
        }
        if (!TextUtils.isEmpty(item.getFaceUrl())) {
            RoundedImageView rivAvatar = helper.getView(R.id.iv_friend_avatar);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), rivAvatar);
        }
        AppCompatImageView ivChoose = helper.getView(R.id.iv_choose_friend);
        ConstraintLayout mCl = helper.getView(R.id.cl_item_friend);
        // Positions with no entry keep the icon's current focusable state.
        if (selects.containsKey(helper.getLayoutPosition())) {
            ivChoose.setFocusable(selects.get(helper.getLayoutPosition()));
        }
        if (mCl != null) {
            mCl.setOnClickListener(v -> {
                // Unless release mode is on, a click that would select an item is refused once 10
                // positions are stored. It shows a toast and clears the icon instead.
                if (!isRelease && !ivChoose.isFocusable() && selects.size() >= 10) {
                    ToastUtil.showError(mContext.getResources().getString(R.string.toast_msg_choose_max));
                    ivChoose.setFocusable(false);
                } else {
                    // Toggles the flag and keeps only selected positions, then redraws every item
                    // from the map.
                    ivChoose.setFocusable(!ivChoose.isFocusable());
                    if (ivChoose.isFocusable()) {
                        selects.put(helper.getLayoutPosition(), true);
                    } else {
                        selects.remove(helper.getLayoutPosition());
                    }
                    notifyDataSetChanged();
                    LogUtil.d(TAG, "ChooseFriendAdapter selects size " + selects.size());
                    if (clickListener != null) {
                        clickListener.onClickListener(helper.getLayoutPosition(), ivChoose.isFocusable(), item);
                    }
                }
            });
        }
    }

    /**
     * Each position gets its own view type, so a holder is never reused for another position. This
     * keeps the icon state and click lambda tied to one item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 为 true 时不限制最多选择 10 项
     */
    public void setRelease(boolean release) {
        isRelease = release;
    }

    public interface OnAdapterViewClickListener {
        void onClickListener(int position, boolean isFocusable, ChooseBean bean);
    }

    /**
     * 条目点击事件回调
     */
    public void setClickListener(OnAdapterViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
