/*
 * Binds chapter catalogue rows: each row shows the chapter name and title, and two flags decide
 * the rest. With the catalogue flag set, the nickname decides the editor label and the lock icon
 * is always passed false. Otherwise the editor label is passed false, isLock picks the lock icon
 * and text colours, and the detail-page flag chooses grey or dark text for rows where isLock
 * holds. Both flags are plain setters read at bind time, so set them before the list binds.
 */
package com.tordefen.team_book.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;

public class BookChapterListAdapter extends
        BaseQuickAdapter<BookChapterCatalogueBean, BaseViewHolder> {
    private boolean isChapterChtalogue;
    private boolean bookDetailPage;

    public BookChapterListAdapter() {
        super(R.layout.item_book_chapter_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterCatalogueBean bean) {
        // isLock is true when getIsCharge() is 0 or getPayState() is 1; for example, charge 1 with
        // pay state 0 gives false.
        boolean isLock = bean.getIsCharge() == 0
                || bean.getPayState() == 1;
        // tvUserName is bound to the chapter-order view, not to tv_user_name.
        TextView tvUserName = helper.getView(R.id.tv_chapter_order);
        TextView tvChapterName = helper.getView(R.id.tv_chapter_name);
        if (isChapterChtalogue) {
            if (!TextUtils.isEmpty(bean.getNickname())) {
                // Nicknames over two characters are cut to the first two plus an ellipsis, so
                // "abcd" shows as 编辑者：ab....
                if (bean.getNickname().length() > 2) {
                    helper.setText(R.id.tv_user_name, "编辑者：" + bean.getNickname().substring(0, 2) + "...");
                } else {
                    helper.setText(R.id.tv_user_name, "编辑者：" + bean.getNickname());
                }
                helper.setGone(R.id.tv_user_name, true);
            } else {
                helper.setGone(R.id.tv_user_name, false);
            }
            helper.setGone(R.id.iv_chapter_lock, false);
        } else {
            helper.setGone(R.id.tv_user_name, false);
            if (isLock) {
                helper.setGone(R.id.iv_chapter_lock, false);
                if (isBookDetailPage()) {
                    tvUserName.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
                    tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
                } else {
                    tvUserName.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                    tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                }
            } else {
                helper.setGone(R.id.iv_chapter_lock, true);
                tvUserName.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
                tvChapterName.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
            }
        }
        helper.setText(R.id.tv_chapter_order, bean.getChapterName());
        helper.setText(R.id.tv_chapter_name, bean.getTitle());

    }

    public void setChapterChtalogue(boolean chapterChtalogue) {
        isChapterChtalogue = chapterChtalogue;
    }

    public boolean isBookDetailPage() {
        return bookDetailPage;
    }

    public void setBookDetailPage(boolean isBookDetail) {
        this.bookDetailPage = isBookDetail;
    }
}
