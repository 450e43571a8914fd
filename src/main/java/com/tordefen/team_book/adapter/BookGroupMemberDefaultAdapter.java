/*
 * Binds a friend-choice list in which, while selection mode is on, tapping a row toggles its
 * selection. Selections are tracked by user id in the selects map, and each new state is reported
 * through OnAdapterViewClickListener. setCustomBeanList supplies users already present,
 * setHasSelectUserNumber shrinks the per-invite limit, and setIsRemoveUserOp lifts that limit.
 * setShow(false) clears the map and rebinds all rows, and convert then clears each item's own
 * select flag, so both records reset together.
 */
package com.tordefen.team_book.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_book.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 绘本群成员设置，选择好友默认数据
 */
public class BookGroupMemberDefaultAdapter extends BaseQuickAdapter<GroupCustomBean, BaseViewHolder> {
    /**
     * User ids currently selected; its size is what the invite limit is checked against, and
     * duplicate ids count once.
     */
    private Map<String, Boolean> selects = new HashMap<>();
    private OnAdapterViewClickListener callBack;
    private boolean isShow;
    private List<GroupCustomBean> customBeanList;
    public static final int MAX_COUNT = 20;//最多可一次邀请20个人进来
    private int mMaxCount = MAX_COUNT;//最多可一次邀请人
    private boolean mIsRemoveUserOp;//是否是移除人的操作

    public BookGroupMemberDefaultAdapter() {
        super(R.layout.item_group_setting_choose_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCustomBean item) {
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_setting_choose_name, item.getUserName());
        }
        RoundedImageView settingChooseAvatar = helper.getView(R.id.iv_setting_choose_avatar);
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getUserAvatar()), settingChooseAvatar);
        } else {
            settingChooseAvatar.setImageDrawable(null);
        }
        AppCompatImageView chooseFriend = helper.getView(R.id.iv_setting_choose_friend);
        // Outside selection mode the item flag is reset here, so a later setShow(true) starts
        // every row unselected.
        if (!isShow) {
            item.setSelect(false);
        }
        int source = item.isSelect() ? R.drawable.choose_friend : R.drawable.choose_defalut_friend;
        chooseFriend.setImageResource(source);
        chooseFriend.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ConstraintLayout cl_setting_choose = helper.getView(R.id.cl_setting_choose);
        cl_setting_choose.setOnClickListener(v -> {
            if (isShow) {
                if (null != customBeanList && customBeanList.size() > 0) {
                    boolean isHasData = false;
                    for (GroupCustomBean infoBean : customBeanList) {
                        // A tap on an unselected row whose user id is already in customBeanList
                        // only shows a toast; rows that are already selected can still be
                        // deselected.
                        if (TextUtils.equals(item.getUserId(), infoBean.getUserId())) {
                            isHasData = true;
                            break;
                        }
                    }
                    if (isHasData && !item.isSelect()) {
                        ToastUtil.showShort("成员已添加");
                        return;
                    }
                }

                // The limit applies only when adding outside remove mode: with mMaxCount 15 and 15
                // ids selected, a sixteenth tap shows the error and changes nothing.
                if (!mIsRemoveUserOp && !item.isSelect()) {
                    if (selects.size() >= mMaxCount) {
                        ToastUtil.showError(String.format("主人，最多邀请%d人哦～", mMaxCount));
                        chooseFriend.setFocusable(false);
                        return;
                    }
                }
                // The item flag is flipped first and the map follows it, so the map holds exactly
                // the ids whose flag is true.
                item.setSelect(!item.isSelect());
                if (!item.isSelect()) {
                    selects.remove(item.getUserId());
                } else {
                    selects.put(item.getUserId(), item.isSelect());
                }
                // Rebinding this row redraws the check icon from the new flag.
                notifyItemChanged(helper.getBindingAdapterPosition());

                LogUtil.d(TAG, "SettingChooseAdapter selects size " + selects.size());
                if (null != callBack) {
                    callBack.onClickListener(helper.getBindingAdapterPosition(), item.isSelect(), item);
                }
            }
        });
    }

    public void setCustomBeanList(List<GroupCustomBean> customBeanList) {
        this.customBeanList = customBeanList;
        LogUtil.d("customBeanList----setCustomBeanList=" + customBeanList.size());
    }


    /**
     * 设置此群当前已有群成员个数，已进行最大邀请个数控制
     *
     * @param hasSelectNumber 已选择个数，已加入个数
     */
    public void setHasSelectUserNumber(int hasSelectNumber) {
        // Counts below 0 or above MAX_COUNT are ignored and the previous limit stays; for example,
        // 5 gives mMaxCount 15 and 20 gives 0.
        if (hasSelectNumber < 0 || hasSelectNumber > MAX_COUNT) {
            return;
        }
        mMaxCount = MAX_COUNT - hasSelectNumber;
        LogUtil.d("hasSelectNumber----hasSelectNumber=" + hasSelectNumber);
    }

    /**
     * 设置状态
     *
     * @param isShow 是否显示
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
        // Leaving selection mode empties the map, and notifyDataSetChanged then rebinds every row,
        // which clears the items' flags in convert.
        if (!isShow) {
            selects.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCallBack(OnAdapterViewClickListener callBack) {
        this.callBack = callBack;
    }

    public interface OnAdapterViewClickListener {
        void onClickListener(int position, boolean isActive, GroupCustomBean info);
    }

    public void setIsRemoveUserOp(boolean isRemoveUserOp) {
        this.mIsRemoveUserOp = isRemoveUserOp;
    }
}
