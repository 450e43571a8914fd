/*
 * Binds SettingChooseBean rows into a selectable list: convert fills the name and avatar when
 * present, draws a checked or unchecked icon from the item's select flag, and attaches a click
 * handler to the row container. The handler refuses group-member rows flagged as self or owner.
 * Otherwise it toggles selection while fewer than 10 positions are recorded in the selects map,
 * redraws the whole list and reports the change through the optional callback. The selects map,
 * keyed by layout position, is the state that enforces the cap, and convert prunes it for
 * unselected rows.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.bean.SettingChooseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName SettingChooseAdapter
 * @Desc 选择适配器
 */
public class SettingChooseAdapter extends BaseQuickAdapter<SettingChooseBean, BaseViewHolder> {

    /**
     * Positions toggled by clicks, mapped to their new flag; its size is the count checked against
     * the limit of 10. A deselect puts false, and the entry stays until that row is bound again
     * and pruned in convert.
     */
    private Map<Integer, Boolean> selects = new HashMap<>();
    private OnAdapterViewClickListener callBack;

    public SettingChooseAdapter() {
        super(R.layout.item_group_setting_choose_default);
    }

    /**
     * Returning the position gives every row its own view type, so a holder bound for one position
     * is not reused for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingChooseBean item) {
        if (item.isGroupMember()) {
            LogUtil.d(TAG, item.toString());
        }
        //名称
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_setting_choose_name, item.getName());
        }
        //头像
        if (!TextUtils.isEmpty(item.getUrl())) {
            RoundedImageView ivAvatar = holder.getView(R.id.iv_setting_choose_avatar);
            GrideUtils.getInstance().loadImageAvatar(item.getUrl(), ivAvatar);
        }
        AppCompatImageView ivChoose = holder.getView(R.id.iv_setting_choose_friend);
        ivChoose.setImageResource(item.isSelect() ? R.drawable.choose_friend : R.drawable.choose_defalut_friend);
        ConstraintLayout clNormal = holder.getView(R.id.cl_setting_choose);
        // Keeps the map in step with the bean after a rebind; without this, a deselected row would
        // still count toward the limit of 10.
        if (!item.isSelect()) {
            selects.remove(holder.getLayoutPosition());
        }
        clNormal.setOnClickListener(view -> {
            if (item.isGroupMember() && item.isSelf()) {
                ToastUtil.showError("无法踢自己");
                return;
            }
            if (item.isGroupMember() && item.isOwner()) {
                ToastUtil.showError("无法踢团主");
                return;
            }
            // A selected item can always be unselected; a new selection is allowed only while
            // fewer than 10 positions are recorded, e.g. with 10 recorded an 11th tap shows the
            // limit toast instead.
            if (item.isSelect() || selects.size() < 10) {
                item.setSelect(!item.isSelect());
                selects.put(holder.getLayoutPosition(), item.isSelect());
                // Full refresh rebinds every row, which redraws the icon and runs the pruning in
                // convert.
                notifyDataSetChanged();
                LogUtil.d(TAG, "SettingChooseAdapter selects size " + selects.size());
                if (null != callBack) {
                    callBack.onClickListener(holder.getLayoutPosition(), item.isSelect(), item);
                }
            } else {
                ToastUtil.showError("已达到上限");
                ivChoose.setFocusable(false);
            }
        });
    }

    /**
     * Optional; while it is null, clicks still toggle selection but no one is notified.
     */
    public void setCallBack(OnAdapterViewClickListener callBack) {
        this.callBack = callBack;
    }

    public interface OnAdapterViewClickListener {
        void onClickListener(int position, boolean isSelect, SettingChooseBean item);
    }
}
