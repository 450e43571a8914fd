/*
 * Binds ChangeAdmBean rows that show an avatar, a nickname and a check box mirroring the bean's
 * check flag. Clicks on the whole row and on the check box both go to one external listener, which
 * receives the row's position at click time and the bean. select lets a caller mark a new row and
 * redraws both the previous and the new row. Every position is given its own view type.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;

/**
 * 描    述：成员adm item
 */
public class AdmItemAdapter extends BaseQuickAdapter<ChangeAdmBean, BaseViewHolder> {
    /**
     * Receives both row and check-box clicks; while null, clicks do nothing.
     */
    private OnAdapterItemListener itemListener;
    //上次选中的位置
    private int lastSelIndex = -1;
    //当前的位置
    private int curSelIndex = -1;

    public AdmItemAdapter() {
        super(R.layout.item_adm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeAdmBean item) {
        if (item != null) {
            GrideUtils.getInstance().loadImageAvatar(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_adm_avatar));

            if (!TextUtils.isEmpty(item.getNickName())) {
                helper.setText(R.id.tv_adm_name, item.getNickName());
            } else {
                // An empty name is set explicitly so a rebind never leaves an earlier name in
                // place.
                helper.setText(R.id.tv_adm_name, "");
            }
            final CheckBox item_check = helper.getView(R.id.cb_adm);
            // The box is reset from the bean on every bind, so the displayed state follows the
            // data after notifyItemChanged.
            item_check.setChecked(item.getCheck());

            LinearLayoutCompat ll_item_adm = helper.getView(R.id.ll_item_adm);
            ll_item_adm.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (itemListener != null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it stays correct after inserts or removals above.
                        itemListener.onItemClickListener(view, helper.getLayoutPosition(), item);
                    }
                }
            });
            item_check
                    .setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            if (itemListener != null) {
                                itemListener.onItemClickListener(view, helper.getLayoutPosition(), item);
                            }
                        }
                    });
        }

    }

    public void setItemListener(OnAdapterItemListener listener) {
        this.itemListener = listener;
    }

    public void select(int position) {
        // The old current index becomes the last one. For example, select(1) then select(3)
        // redraws rows 1 and 3; on the first call the last index is -1 and only the new row is
        // redrawn.
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = position;
        if (lastSelIndex != -1) notifyItemChanged(lastSelIndex);
        if (curSelIndex != -1) notifyItemChanged(curSelIndex);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a holder is never reused for a row at another
        // position.
        return position;
    }
}
