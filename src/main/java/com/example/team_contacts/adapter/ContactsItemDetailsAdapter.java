/*
 * Renders a contact's intro items as image rows: each non-null content path is appended to a fixed
 * host prefix and loaded by Glide into iv_mediumVos with a RoundTransform and no animation. The
 * image view's clicks are registered for the adapter's child-click callback. select() tracks and
 * rebinds selected rows the same way as ContactsItemAdapter.
 */
package com.example.team_contacts.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.team_contacts.R;
import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.almevan.team_common.util.RoundTransform;

public class ContactsItemDetailsAdapter extends BaseQuickAdapter<DetailsContactsItemBean.IntroParamDTO, BaseViewHolder> {

    private Integer lastSelIndex = -1;
    private Integer curSelIndex = -1;

    public ContactsItemDetailsAdapter() {
        super(R.layout.item_details_team);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DetailsContactsItemBean.IntroParamDTO item) {
        if (null != item) {
            if (item.getContent() != null) {
                ImageView mediumVos = helper.getView(R.id.iv_mediumVos);
                // A new RoundTransform is built on every bind, using the value
                // RoundTransform.dip2px returns for 10 on this context.
                RoundTransform roundTransform = new RoundTransform(mContext, RoundTransform.dip2px(mContext, 10));
                Glide.with(mContext)
                        .load("https://oss.cdn.example/" + item.getContent())
                        .transform(roundTransform)
                        .dontAnimate()
                        .into(mediumVos);
            }

            helper.addOnClickListener(R.id.iv_mediumVos);
        }

    }

    /**
     * Rebinds the previous and the new position, skipping whichever of them is -1; for example,
     * select(2) then select(5) rebinds rows 2 and 5.
     */
    public void select(int position) {
        lastSelIndex = new Integer (curSelIndex);

        //从position获取当前选中的item
        curSelIndex = position;

        if (lastSelIndex != -1) {
            notifyItemChanged(lastSelIndex);
        }
        if (curSelIndex != -1) {
            notifyItemChanged(curSelIndex);
        }
    }
}
