/*
 * Binds DetailsContactsItemBean.ContactReleaseSpanItemBean items to image rows. Each content path
 * is expanded to a full URL and loaded with rounded corners. Image taps are reported to the host
 * as child clicks. select tracks the chosen position and redraws the previous row and the new row.
 */
package com.tordefen.team_contacts.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;

public class ContactsItemDetailsAdapter extends BaseQuickAdapter<DetailsContactsItemBean.ContactReleaseSpanItemBean, BaseViewHolder> {
    private Integer curSelIndex = -1; // 当前选中位置;
    private Integer lastSelIndex = -1; // 上一次选中位置;

    public ContactsItemDetailsAdapter() {
        super(R.layout.item_details_team);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DetailsContactsItemBean.ContactReleaseSpanItemBean spanItem) {
        if (spanItem != null) {
            // With null content no load is started, so the image view keeps what it last
            // displayed.
            if (spanItem.getContent() != null) {
                ImageView ivMediumVos = baseViewHolder.getView(R.id.iv_mediumVos);
                // The corner value is 310 dp converted to pixels for the current screen density
                // through dip2px.
                int corner = DensityUtils.dip2px(310.0f);
                GrideUtils.getInstance().loadImageByImageWH(mContext, TeamCommonUtil.getFullImageUrl(spanItem.getContent()), ivMediumVos, 0, 0, corner);
            }
            // Only non-null items register the image click.
            baseViewHolder.addOnClickListener(R.id.iv_mediumVos);
        }
    }

    /**
     * Keeps the previous index before overwriting it. For example, going from 2 to 4 redraws rows
     * 2 and 4, and -1 on either side skips that redraw.
     */
    public void select(int currentSelIndex) {
        this.lastSelIndex = new Integer(this.curSelIndex.intValue());
        this.curSelIndex = currentSelIndex;
        if (this.lastSelIndex.intValue() != -1) {
            notifyItemChanged(this.lastSelIndex.intValue());
        }
        if (this.curSelIndex.intValue() != -1) {
            notifyItemChanged(this.curSelIndex.intValue());
        }
    }
}
