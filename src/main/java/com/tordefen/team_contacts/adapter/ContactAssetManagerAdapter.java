/*
 * Binds each ContactAssetManagerBean to a row showing its title and group name. Clicks on the
 * delete view are registered as child clicks, so the host's item child click listener receives
 * them along with the row position.
 */
package com.tordefen.team_contacts.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;

public class ContactAssetManagerAdapter extends BaseQuickAdapter<ContactAssetManagerBean, BaseViewHolder> {

    public ContactAssetManagerAdapter() {
        super(R.layout.item_contact_asset_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContactAssetManagerBean assetManagerBean) {
        baseViewHolder.setText(R.id.tv_contact_mgr_title, assetManagerBean.getTitle());
        baseViewHolder.setText(R.id.tv_contact_mgr_group_name, assetManagerBean.getGroupName());
        baseViewHolder.addOnClickListener(R.id.tv_contact_mgr_delete);
    }
}
