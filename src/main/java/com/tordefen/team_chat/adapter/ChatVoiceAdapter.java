/*
 * Shows a list of voice clips, one row per ChatVoiceBody, whose look depends on the item's
 * default, upload-progress, upload-error and URL flags plus the adapter-wide edit flag. Callers
 * register up to three OnAdapterItemListener callbacks and switch edit mode with setEdit, and
 * convert wires each row's clicks to those callbacks at bind time. In edit mode a tap on a clip
 * flips that item's select flag, redraws every row and reports to the delete-select listener.
 * Outside edit mode the tap goes to the item listener, as does a tap on the default item's icon.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.tordefen.team_chat.R;

public class ChatVoiceAdapter extends BaseQuickAdapter<ChatVoiceBody, BaseViewHolder> {
    /**
     * Adapter-wide edit mode. It is read during bind for the select icon and again at click time,
     * so a tap follows the current mode even on a row bound before setEdit.
     */
    private boolean isEdit;
    private OnAdapterItemListener itemListener;
    private OnAdapterItemListener deleteSelectListener;
    private OnAdapterItemListener errorUpLoadAgainListener;

    public ChatVoiceAdapter() {
        super(R.layout.item_chat_voice);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView keeps a separate holder pool per
        // position and a holder bound at one position is never reused at another.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatVoiceBody item) {
        ImageView ivRemove = helper.getView(R.id.iv_item_voice_remove);
        LinearLayout clVoice = helper.getView(R.id.cl_item_voice);
        ImageView ivSelect = helper.getView(R.id.iv_item_select_picture);
        CardView cardView = helper.getView(R.id.cv_progress);
        LinearLayout llError = helper.getView(R.id.ll_error);
        ProgressBar pbProgress = helper.getView(R.id.pb_progress);
        // The default entry shows only the ivRemove icon, whose click goes to itemListener below;
        // the card, clip and select icon are all hidden.
        if (item.isDefault()) {
            //如果是默认项
            cardView.setVisibility(View.GONE);
            clVoice.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
            ivRemove.setVisibility(View.VISIBLE);
        } else {
            ivRemove.setVisibility(View.GONE);
            //如果不是默认项
            if (isEdit) {
                //如果是编辑状态
                ivSelect.setImageResource(
                        item.isSelect() ? R.drawable.ic_chat_emotions_picture_on :
                                R.drawable.ic_chat_emotions_picture_default);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                //如果不是编辑状态
                ivSelect.setVisibility(View.GONE);
            }
            //显示语音名称（最多三个字）
            if (!TextUtils.isEmpty(item.getMessage())) {
                // Names longer than three characters are cut to the first three, e.g. "greeting"
                // shows "gre"; an empty message sets no text, so the view keeps what it held.
                helper.setText(R.id.tv_item_voice_name, item.getMessage().length() > 3 ? item.getMessage().substring(0, 3) : item.getMessage());
            }
            // Progress is checked before error, so an item flagged as both shows the spinner and
            // not the retry card.
            if (item.isProgress()) {
                //如果是上传状态
                cardView.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.GONE);
            } else {
                if (item.isError()) {
                    //如果是上传失败了
                    cardView.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.GONE);
                    llError.setVisibility(View.VISIBLE);
                    //点击重新上传
                    cardView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (errorUpLoadAgainListener != null) {
                                // The position is read when the tap happens, not when the row was
                                // bound, so it stays correct after rows above are added or
                                // removed.
                                errorUpLoadAgainListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                            }
                        }
                    });
                } else {
                    //如果是显示的网络路径正常
                    pbProgress.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    llError.setVisibility(View.GONE);
                    // Only in this settled state does the URL decide the clip view: an empty URL
                    // hides it, a non-empty one shows it.
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        clVoice.setVisibility(View.VISIBLE);
                    } else {
                        clVoice.setVisibility(View.GONE);
                    }
                }
            }
        }
        ivRemove.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
        clVoice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isEdit) {
                    //如果是编辑状态
                    item.setSelect(!item.isSelect());
                    // The full refresh rebinds this row so the select icon matches the flipped
                    // flag, and it happens before the listener is told.
                    notifyDataSetChanged();
                    if (deleteSelectListener != null) {
                        deleteSelectListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                    }
                } else {
                    //非编辑状态点击
                    if (itemListener != null) {
                        itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                    }
                }
            }
        });
    }

    /**
     * 设置编辑状态
     */
    public void setEdit(boolean isEdit) {
        // Rebinding every row shows or hides all select icons at once; setting the field alone
        // would leave rows already bound unchanged until they rebind.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * 点击监听
     *
     * @param itemListener
     */
    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 点击选中监听
     *
     * @param deleteSelectListener
     */
    public void setDeleteSelectListener(OnAdapterItemListener deleteSelectListener) {
        this.deleteSelectListener = deleteSelectListener;
    }

    /**
     * 重新上传
     *
     * @param errorUpLoadAgainListener
     */
    public void setErrorUpLoadAgainListener(OnAdapterItemListener errorUpLoadAgainListener) {
        this.errorUpLoadAgainListener = errorUpLoadAgainListener;
    }
}
