/*
 * Fills group member rows with an avatar, a nickname and a role badge chosen by comparing the
 * item's type with the V2TIM group role constants. Owners and admins get a coloured badge and no
 * delete button; ordinary members get the delete button and no badge. Taps on delete and on the
 * avatar reach the adapter's child-click listener.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.GrideUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;

/**
 * <pre>
 *     desc   : 群成员的adapter
 * </pre>
 */
public class MemberItemAdapter extends BaseQuickAdapter<MemberTypeBean, BaseViewHolder> {
    public MemberItemAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTypeBean item) {
        if (item != null) {
            GrideUtils.getInstance().loadImageAvatar(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_member_avatar));
            if (!TextUtils.isEmpty(item.getNickName())) {
                helper.setText(R.id.tv_member_name, item.getNickName());
            } else {
                helper.setText(R.id.tv_member_name, "");
            }
            //角色类型
            if (item.getType() != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER){
                // Non-member roles show the badge and hide delete, so owners and admins cannot be
                // removed from this row.
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_delete,false);
                // A role that is neither member, owner nor admin shows the badge with the text and
                // background left over from the recycled view.
                if (item.getType()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                    helper.setText(R.id.tv_type,"团长");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.shape_orange_team);
                }else if (item.getType()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                    helper.setText(R.id.tv_type,"管理员");
                    helper.setBackgroundRes(R.id.tv_type,R.drawable.shape_blue_adm);
                }
            }else {
                // Ordinary members get no badge but can be deleted.
                helper.setGone(R.id.tv_type, false);
                helper.setGone(R.id.tv_delete,true);
            }
        }
        // Registered even when item is null, so the row's buttons still deliver clicks.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_member_avatar);
    }
}
