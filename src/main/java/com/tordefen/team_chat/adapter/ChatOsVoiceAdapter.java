/*
 * Lists voice entries by the message text of each OsVoiceBean, reusing a cell layout whose delete
 * icon, selection image and progress overlay are all hidden.
 */
package com.tordefen.team_chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.OsVoiceBean;
import com.tordefen.team_chat.R;

public class ChatOsVoiceAdapter extends BaseQuickAdapter<OsVoiceBean, BaseViewHolder> {
    private View.OnTouchListener onTouchListener;

    public ChatOsVoiceAdapter() {
        super(R.layout.item_chat_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OsVoiceBean item) {
        ImageView ivDelete = helper.getView(R.id.iv_item_voice_remove);
        LinearLayout clVoice = helper.getView(R.id.cl_item_voice);
        ImageView imageView = helper.getView(R.id.iv_item_select_picture);
        CardView cardView = helper.getView(R.id.cv_progress);
        // Every bind resets these visibilities, so a recycled holder shows only the voice block
        // and its text.
        ivDelete.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        clVoice.setVisibility(View.VISIBLE);

        String msg = item.getOsVoiceMessage();
        helper.setText(R.id.tv_item_voice_name, msg);
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
