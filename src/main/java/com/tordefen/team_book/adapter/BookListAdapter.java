/*
 * Binds book list rows: the name and intro with optional keyword highlighting, a free label, and
 * the cover image. After showHotFlag is called, the first three rows also get rank badges.
 */
package com.tordefen.team_book.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookListItemBean;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookListItemBean, BaseViewHolder> {
    private String searchKeyword;
    private boolean showHotFlag;

    public BookListAdapter(List<BookListItemBean> list) {
        super(R.layout.item_book_list_layout, list);
    }

    public BookListAdapter() {
        super(R.layout.item_book_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListItemBean item) {
        TextView bookName = helper.getView(R.id.tv_book_name);
        // With no keyword the name is plain text, but the intro below always goes through
        // getSpanRichText, even with an empty keyword.
        if (TextUtils.isEmpty(searchKeyword)) {
            bookName.setText(item.getBookName());
        } else {
            bookName.setText(TeamCommonUtil.getSpanRichText(item.getBookName(), searchKeyword));
        }
        helper.setText(R.id.tv_book_intro, TeamCommonUtil.getSpanRichText(item.getContent(), searchKeyword));
        // Charge state 0 counts as free, so the mask and label are shown with 免费; any other state
        // hides both, which means the 付费 text is set on a hidden view.
        boolean isFree = item.getChargeState() == 0;
        helper.setVisible(R.id.sbv_book_mask, isFree);
        helper.setVisible(R.id.tv_book_free_desc, isFree);
        helper.setText(R.id.tv_book_free_desc, isFree ? "免费" : "付费");
        GrideUtils.getInstance().loadImage(mContext, TeamCommonUtil.getFullImageUrl(item.getCoverUrl()),
                (ImageView) helper.getView(R.id.riv_book_cover));
        // Positions 0, 1 and 2 get the first, second and third badges; other rows get resource 0
        // while the badge stays hidden.
        int layoutPosition = helper.getLayoutPosition();
        helper.setVisible(R.id.iv_book_hot_order, showHotFlag && layoutPosition < 3);
        helper.setImageResource(R.id.iv_book_hot_order, layoutPosition == 0 ? R.drawable.ic_book_first :
                layoutPosition == 1 ? R.drawable.ic_book_second :
                        layoutPosition == 2 ? R.drawable.ic_book_third : 0);
    }

    /**
     * One-way switch: nothing here turns the badges off again.
     */
    public void showHotFlag() {
        this.showHotFlag = true;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
