/*
 * Binds reader pages. Each row's mixed content view gets the page's content list and chapter info,
 * and the last chapter also shows a charge view once charge data has been supplied.
 * setChargeGroupCoinBean stores the data and callback, then sends a payload change for the last
 * adapter position. That way only the charge view is refreshed, instead of rebinding the whole mix
 * view.
 */
package com.tordefen.team_book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.widget.charge.ChargeToOtherView;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.widget.ImageVideoTextMixView;

import java.util.List;

public class BookReaderAdapter extends BaseQuickAdapter<BookReaderBean, BaseViewHolder> {
    private ChargeToOtherView.Callback chargeCallback;
    private ChargeGroupCoinBean chargeGroupCoinBean;

    public BookReaderAdapter() {
        super(R.layout.item_book_reader);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookReaderBean item) {
        ImageVideoTextMixView mixView = holder.getView(R.id.ivt_mix_view);
        // The mix view is null-checked, so a layout without it still binds the charge view.
        if (mixView != null) {
            mixView.setContentParamList(item.getContentParam(), false);
            mixView.setChapterInfo(item);
        }

        // The charge view is shown only when getIsLastChapter() is 1 and charge data is set; every
        // other row has it hidden, which also resets recycled rows.
        if (item.getIsLastChapter() == 1 && chargeGroupCoinBean != null) {
            holder.setGone(R.id.item_reader_chargeToOtherView, true);
        } else {
            holder.setGone(R.id.item_reader_chargeToOtherView, false);
        }
        if (item.getIsLastChapter() == 1 && chargeGroupCoinBean != null) {
            ChargeToOtherView chargeToOtherView = holder.getView(R.id.item_reader_chargeToOtherView);
            chargeToOtherView.setChargeData(chargeGroupCoinBean);
            chargeToOtherView.setCallback(chargeCallback);
        }
    }

    public void setChargeGroupCoinBean(ChargeGroupCoinBean chargeGroupCoinBean, ChargeToOtherView.Callback chargeCallback) {
        this.chargeGroupCoinBean = chargeGroupCoinBean;
        this.chargeCallback = chargeCallback;
        // getItemCount() - 1 is the last adapter position, and any payload object makes the list
        // non-empty, which routes the bind to the partial path in onBindViewHolder.
        notifyItemChanged(getItemCount() - 1, "payload");
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // No payload means a full bind through convert. With a payload, only the charge view is
        // shown and its data and callback are refreshed.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            BookReaderBean item = getItem(position);
            if (item != null && item.getIsLastChapter() == 1 && chargeGroupCoinBean != null) {
                holder.setGone(R.id.item_reader_chargeToOtherView, true);
                ChargeToOtherView chargeToOtherView = holder.getView(R.id.item_reader_chargeToOtherView);
                chargeToOtherView.setChargeData(chargeGroupCoinBean);
                chargeToOtherView.setCallback(chargeCallback);
            }
        }
    }
}
