/*
 * Shows a list of replies in a RecyclerView backed by a multi-type adapter flagged as a reply
 * list, with an empty-state message and a divider between rows. The host replaces the data with
 * setCoopReplyListData, appends pages with addCoopReplyListData and deletes single replies by id.
 * The divider decoration is added once, when a non-empty list is first set, and stripped when the
 * list becomes empty, so a later set can add it again. Row and child clicks are forwarded through
 * OnReplyItemClickListener.
 */
package com.tordefen.team_cooperation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationMultiAdapter;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.databinding.WidgetCooperationReplyListBinding;

import java.util.List;

public class CooperationReplyListView extends ConstraintLayout {
    /**
     * 绑定类
     */
    private WidgetCooperationReplyListBinding mViewBinding;
    /**
     * 适配器
     */
    private CooperationMultiAdapter mCoopRelyListAdapter;



    public CooperationReplyListView(@NonNull Context context) {
        super(context);
        initCoopReplyView(context);
    }

    public CooperationReplyListView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCoopReplyView(context);
    }

    public CooperationReplyListView(@NonNull Context context,
                                    @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoopReplyView(context);
    }

    /**
     * 初始化显示
     *
     * @param context 上下文对象
     */
    private void initCoopReplyView(Context context) {
        // A null context leaves binding and adapter null; every public method checks the adapter
        // and then does nothing.
        if (context == null) {
            return;
        }
        View view = View.inflate(context, R.layout.widget_cooperation_reply_list, this);
        mViewBinding = WidgetCooperationReplyListBinding.bind(view);
        // Created with no data; rows arrive later through setNewData or addData.
        mCoopRelyListAdapter = new CooperationMultiAdapter(null);
        mCoopRelyListAdapter.setCoopReplyList(true);
        mViewBinding.rvCooperationReply.setAdapter(mCoopRelyListAdapter);
    }

    /**
     * 设置数据
     *
     * @param mItemList 集合数据
     */
    public void setCoopReplyListData(List<CooperationMulti> mItemList) {
        if (mCoopRelyListAdapter != null) {
            // The empty view is rebuilt on every call, with its image hidden and a small grey
            // message, before the new data is handed over.
            mCoopRelyListAdapter.setEmptyView(EmptyView.defWithNoSubmit(getContext(),
                            "暂无回复，快去回复TA吧~")
                    .showEmptyImage(false)
                    .setMarginTop(10)
                    .setDescTextSize(12)
                    .setDescTextColor(getResources().getColor(R.color.color_ababab)));
            mCoopRelyListAdapter.setNewData(mItemList);
            // Guarded by the decoration count so repeated calls do not stack dividers; if the
            // first list is empty, no divider is added until a non-empty list is set.
            if (mItemList != null && !mItemList.isEmpty()
                    && mViewBinding.rvCooperationReply.getItemDecorationCount() == 0) {
                DividerItemDecoration riderItemDecoration = new DividerItemDecoration(getContext(),
                        DividerItemDecoration.VERTICAL);
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        R.drawable.shape_coop_reply_divider);
                riderItemDecoration.setDrawable(drawable);
                mViewBinding.rvCooperationReply.addItemDecoration(riderItemDecoration);
            }
        }
    }

    /**
     * 加载更多
     *
     * @param mItemList 集合数据
     */
    public void addCoopReplyListData(List<CooperationMulti> mItemList) {
        // Appends after the existing rows; this path does not add the divider.
        if (mItemList == null) {
            return;
        }
        if (mCoopRelyListAdapter != null) {
            mCoopRelyListAdapter.addData(mItemList);
        }
    }

    /**
     * 设置子类item点击事件
     */
    public void setOnReplyItemClickListener(OnReplyItemClickListener listener) {
        if (mCoopRelyListAdapter != null) {
            // The bean is looked up by position at click time and forwarded as returned, null
            // included.
            mCoopRelyListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CooperationMulti bean = mCoopRelyListAdapter.getItem(position);
                if (listener != null) {
                    listener.onReplyItemClick(bean);
                }
            });
            // Every child click is reported as an avatar click, carrying the user id of the row's
            // single title; rows without a bean or title are ignored.
            mCoopRelyListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (listener != null) {
                    CooperationMulti bean = mCoopRelyListAdapter.getItem(position);
                    if (bean != null && bean.getSingleTitle() != null
                    ) {
                        listener.onAvatarClick(bean.getSingleTitle().getUserId());
                    }
                }
            });
        }
    }

    /**
     * 移除一条回复信息
     *
     * @param replyId 回复Id
     */
    public void removeReplyByReplyId(String replyId) {
        if (replyId == null || mCoopRelyListAdapter == null||mCoopRelyListAdapter.getData()==null) {
            return;
        }
        List<CooperationMulti> mItemLit = mCoopRelyListAdapter.getData();
        // Removes only the first row whose single title carries this reply id; if none matches,
        // the list is unchanged but still falls through to the empty check.
        for (int i = 0; i < mItemLit.size(); i++) {
            final CooperationMulti multi = mItemLit.get(i);
            if (multi != null && multi.getSingleTitle() != null &&
                    TextUtils.equals(multi.getSingleTitle().getReplyId(), replyId)
            ) {
                mCoopRelyListAdapter.remove(i);
                break;
            }
        }
        // Re-read after removal; any remaining rows keep their divider.
        List<CooperationMulti> remainingItems = mCoopRelyListAdapter.getData();
        if(remainingItems!=null&&!remainingItems.isEmpty()){
            return;
        }
        //只有没有数据时，需要把分割线也取消
        int count = mViewBinding.rvCooperationReply.getItemDecorationCount();
        if (count > 0) {
            // Removing from the last index down keeps the remaining indices valid while the count
            // shrinks; afterwards the count is 0, so the next non-empty setCoopReplyListData adds
            // a divider again.
            for (int i = count - 1; i >= 0; i--) {
                mViewBinding.rvCooperationReply.removeItemDecorationAt(i);
            }
        }
    }


    /**
     * Callbacks for row taps, which receive the tapped bean, and avatar taps, which receive the
     * replier's user id; both are installed through setOnReplyItemClickListener.
     */
    public interface OnReplyItemClickListener {
        //点击回复item
        void onReplyItemClick(CooperationMulti multi);

        //点击头像
        void onAvatarClick(String userId);
    }


}
