/*
 * Binds a list of ChooseBean rows, each showing a nickname, avatar and checkbox, and keeps a
 * current and a previous selected index so that select can rebind just the rows whose state
 * changed. The checkbox itself reads the bean's select flag, not these indices.
 */
package com.tordefen.team_message.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_message.R;

public class ChooseDefaultAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    /**
     * Index of the selected row; -1 means no row is selected.
     */
    private Integer curSelIndex = -1;
    private Integer lastSelIndex = -1;

    public ChooseDefaultAdapter() {
        super(R.layout.item_choose_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {

        // An empty nickname or face URL skips the update, so the view keeps what it already shows.
        if (!TextUtils.isEmpty(item.getNicName())) {
            helper.setText(R.id.tv_choose_name, item.getNicName());
        }

        if (!TextUtils.isEmpty(item.getFaceUrl())) {
            RoundedImageView view = helper.getView(R.id.iv_choose_avatar);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), view);
        }

        CheckBox view = helper.getView(R.id.iv_choose_friend);
        view.setChecked(item.isSelect());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Moves the current index into lastSelIndex and rebinds both rows, skipping -1; e.g. select(1)
     * then select(3) rebinds rows 1 and 3.
     */
    public void select(int index) {
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = index;

        if (lastSelIndex != -1) {
            notifyItemChanged(lastSelIndex);
        }

        if (curSelIndex != -1) {
            notifyItemChanged(curSelIndex);
        }
    }
}
