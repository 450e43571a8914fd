/*
 * A row of three action areas (collect, comment and share), each with a count text; collect also
 * has an icon that switches between on and default images. A click on any area goes to one
 * OnAdapterItemListener, tagged with one of the three constants. The count and icon setters update
 * the bound views in place.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutItemDynamicIconsBinding;
import com.almevan.team_common.interfaces.OnAdapterItemListener;

public class DynamicIconsView extends LinearLayout {
    private LayoutItemDynamicIconsBinding mBinding;
    /**
     * Type codes passed as the third argument of onItemClickListener, so a single listener can
     * tell which area was tapped.
     */
    public static final int COLLECTION = 0x01;
    public static final int COMMENT = 0x02;
    public static final int SHARE = 0x03;
    private OnAdapterItemListener listener;

    public DynamicIconsView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicIconsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicIconsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View mView = View.inflate(context, R.layout.layout_item_dynamic_icons, this);
        mBinding = LayoutItemDynamicIconsBinding.bind(mView);
        // Each handler reads the listener field at click time, so setListener may be called after
        // construction, and a null listener turns taps into no-ops. The position argument is fixed
        // at 0.
        mBinding.llCollection.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClickListener(v, 0, COLLECTION);
            }
        });
        mBinding.llComment.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClickListener(v, 0, COMMENT);
            }
        });
        mBinding.llShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClickListener(v, 0, SHARE);
            }
        });
    }

    public void setCollections(String collections){
        // Null or empty counts keep the previous text, so passing "" does not clear a count.
        if (!TextUtils.isEmpty(collections)){
            mBinding.tvCollection.setText(collections);
        }
    }

    public void setComments(String comments){
        if (!TextUtils.isEmpty(comments)){
            mBinding.tvComment.setText(comments);
        }
    }

    public void setShares(String shares){
        if (!TextUtils.isEmpty(shares)){
            mBinding.tvShare.setText(shares);
        }
    }

    /**
     * Only the image changes; the collection count text is left as it is.
     */
    public void setCollectionsOn(boolean on){
        mBinding.ivCollection.setImageResource(on ? R.drawable.ic_dynamic_collection_on : R.drawable.ic_dynamic_collection_default);
    }

    public void setListener(OnAdapterItemListener listener) {
        this.listener = listener;
    }
}
