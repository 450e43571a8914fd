/*
 * Binds ChangeAdmBean rows that show only the member's avatar; null beans leave the row untouched.
 * Each position gets its own view type, so holders are never shared between rows.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;

public class AdmMemberItemAdapter extends BaseQuickAdapter<ChangeAdmBean, BaseViewHolder> {

    public AdmMemberItemAdapter() {
        super(R.layout.item_adm_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChangeAdmBean changeAdmBean) {
        if (changeAdmBean != null) {
            GrideUtils.getInstance().loadImageAvatar(changeAdmBean.getHeadImg(), (ImageView) holder.getView(R.id.iv_adm_avatar));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
