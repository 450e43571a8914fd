/*
 * Shows the body of a cooperation post in two states. Collapsed, it shows up to three lines of
 * sub-text with a custom expand label, plus a media grid or a single picture or video; tapping the
 * label or a media item calls the owner's onExpandClick. Expanded through setExpandContent, it
 * lists every content item vertically, opens a picture preview for picture items and stops other
 * videos for video items. handleViewOnExpandChange switches visibility between the states and
 * stops videos, and the pack-up button it shows calls onCloseClick so the owner can refill the
 * collapsed state.
 */
package com.tordefen.team_cooperation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.widget.ExpandTextView;
import com.almevan.team_common.widget.GridSpacingItemDecoration;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationDetailExpandPicVideoAdapter;
import com.tordefen.team_cooperation.adapter.CooperationDetailPackUpMorePicVideoAdapter;
import com.tordefen.team_cooperation.adapter.CooperationDetailPackUpSinglePicVideoAdapter;
import com.tordefen.team_cooperation.databinding.WidgetCooperationExpandViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationExpandView extends ConstraintLayout {

    private WidgetCooperationExpandViewBinding mViewBinding;
    /**
     * Owner's callback. onExpandClick comes from the text label and media taps, and onCloseClick
     * comes only from the pack-up button.
     */
    private ExpandTextView.OnExpandClickListener mOnExpandClickListener;
    /**
     * Read from the show_pack_up_btn attribute, which defaults to true when attributes exist. A
     * view built in code without attributes keeps false, so its pack-up button never shows.
     */
    private boolean mShowPackUpBtn; //  Collapsed state button
    /**
     * Only setSubText writes this, and only to true, so after any sub-text the collapsed text area
     * reappears on every later collapse.
     */
    private boolean mHasSubText;
    /**
     * Created on each expand and kept afterwards, so stopAllVideo still reaches the expanded
     * list's videos after the view collapses.
     */
    private CooperationDetailExpandPicVideoAdapter mCooperationDetailExpandPicVideoAdapter;

    public CooperationExpandView(@NonNull Context context) {
        // The one- and two-argument constructors delegate with null attributes and style 0, so
        // every path reaches the attribute read below.
        this(context, null);
    }

    public CooperationExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CooperationExpandView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CooperationExpandView, defStyleAttr, 0);
            mShowPackUpBtn = typedArray.getBoolean(R.styleable.CooperationExpandView_show_pack_up_btn, true);
            // TypedArray instances are pooled, so recycle follows the read.
            typedArray.recycle();
        }
        initCoopExpandView(context);
    }

    private void initCoopExpandView(Context context) {
        View inflate = View.inflate(context, R.layout.widget_cooperation_expand_view, this);
        mViewBinding = WidgetCooperationExpandViewBinding.bind(inflate);
        // Caps the collapsed sub-text at three lines.
        mViewBinding.etvPackUpContentText.setMaxLines(3);
    }

    /**
     * Views switch to expanded before the top activity is checked, so a null activity leaves the
     * expanded layout showing the old list. The activity is cast to AppCompatActivity because the
     * adapter takes its fragment manager.
     */
    public void setExpandContent(List<ContentParamBean> paramBeans, boolean isMySelf) {
        handleViewOnExpandChange(true);
        Activity activity = UIManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // show expand picture or video
        mViewBinding.rvExpandPic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mCooperationDetailExpandPicVideoAdapter = new CooperationDetailExpandPicVideoAdapter(paramBeans, ((AppCompatActivity) activity).getSupportFragmentManager());
        // previewPaths holds the full URLs of picture items (item type 2) in list order, and
        // indexMap maps adapter position to index in that list. For item types [2, 3, 2],
        // previewPaths gets two URLs and indexMap is {0→0, 2→1}, so tapping position 2 opens the
        // preview at index 1.
        final ArrayList<String> previewPaths = new ArrayList<>();
        final Map<Integer, Integer> indexMap = new HashMap<>();
        if (paramBeans != null && paramBeans.size() > 0) {
            for (int i = 0; i < paramBeans.size(); i++) {
                final ContentParamBean contentParamBean = paramBeans.get(i);
                if (contentParamBean != null && contentParamBean.getItemType() == 2) {
                    previewPaths.add(TeamCommonUtil.getFullImageUrl(contentParamBean.getContent()));
                    indexMap.put(i, previewPaths.size() - 1);
                }
            }
        }
        // Taps on item type 3 pass the item's full URL to stopOtherVideo; taps on any other type
        // do nothing.
        mCooperationDetailExpandPicVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            final ContentParamBean contentParamBean = mCooperationDetailExpandPicVideoAdapter.getItem(position);
            final int itemType = contentParamBean.getItemType();
            if (itemType == 2) {
                if (indexMap.containsKey(position)) {
                    final int previewPosition = indexMap.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("previewPosition", previewPosition);
                    bundle.putStringArrayList("previewPaths", previewPaths);
                    bundle.putBoolean("notSelf", isMySelf);
                    IntentUtils.getIntance().intent(UIManager.getInstance().getTopActivity(),
                            PreviewPictureActivity.class, bundle);
                }
            } else if (itemType == 3) {
                if (mCooperationDetailExpandPicVideoAdapter != null) {
                    final String fullImageUrl = TeamCommonUtil.getFullImageUrl(contentParamBean.getContent());
                    mCooperationDetailExpandPicVideoAdapter.stopOtherVideo(fullImageUrl);
                }
            }
        });
        mViewBinding.rvExpandPic.setAdapter(mCooperationDetailExpandPicVideoAdapter);
    }

    /**
     * The collapsed text area shows only when collapsing and sub-text was set. The pack-up button
     * shows only when expanding and mShowPackUpBtn is true. Its listener is attached on expand and
     * stays set, but the button is hidden while collapsed.
     */
    public void handleViewOnExpandChange(boolean willOnExpand) {
        // Videos stop before any switch so none keeps playing in a hidden list.
        stopAllVideo();
        mViewBinding.flEtvPackUpContent.setVisibility(willOnExpand || !mHasSubText ? GONE : VISIBLE);
        mViewBinding.tvCoopPackUp.setVisibility(!mShowPackUpBtn || !willOnExpand ? GONE : VISIBLE);
        if (willOnExpand) {
            mViewBinding.tvCoopPackUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnExpandClickListener != null) {
                        mOnExpandClickListener.onCloseClick();
                    }
                }
            });
        }
    }

    public void stopAllVideo() {
        if (mCooperationDetailExpandPicVideoAdapter != null) {
            mCooperationDetailExpandPicVideoAdapter.stopAllVideo();
        }
    }

    /**
     * Null or empty text returns without touching mHasSubText or the text view, so earlier text
     * stays.
     */
    public void setSubText(String subText) {
        if (TextUtils.isEmpty(subText)) {
            return;
        }
        mHasSubText = true;
        mViewBinding.flEtvPackUpContent.setVisibility(VISIBLE);
        // The width used for measuring lines is the screen width less 36 dp.
        mViewBinding.etvPackUpContentText.initWidth(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(36));
        mViewBinding.etvPackUpContentText.setOpenSuffixColor(getResources().getColor(R.color.color_comm_7f7f7f));
        // Both suffixes are empty, so the expand hint comes only from the custom expand view set
        // in setExpandClickListener.
        mViewBinding.etvPackUpContentText.setCloseSuffix("");
        mViewBinding.etvPackUpContentText.setOpenSuffix("");
        mViewBinding.etvPackUpContentText.setOpenSuffixSize(14);
        mViewBinding.etvPackUpContentText.setOriginalText(subText);
    }


    /**
     * Clearing the adapter removes any media left over from a previous fill, so a text-only post
     * shows no grid.
     */
    public void setPackUpText(String packUpText) {
        setSubText(packUpText);
        mViewBinding.rvExpandPic.setAdapter(null);
    }

    /**
     * The inner text view's close callback is empty; collapsing is driven only by the pack-up
     * button from handleViewOnExpandChange.
     */
    public void setExpandClickListener(ExpandTextView.OnExpandClickListener onExpandClickListener) {
        mOnExpandClickListener = onExpandClickListener;
        mViewBinding.etvPackUpContentText.setCustomExpandView(mViewBinding.tvCoopDetailExpand);
        mViewBinding.etvPackUpContentText.setOnExpandClickListener(new ExpandTextView.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                if (mOnExpandClickListener != null) {
                    mOnExpandClickListener.onExpandClick();
                }
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    public void setTime(String multiListBeanTime) {
        mViewBinding.tvCoopPublishTime.setText(multiListBeanTime);
    }

    /**
     * The adapter flag is false here and true in setSingleVideo. Both show a one-item list, and
     * any tap on it expands.
     */
    public void setSinglePic(String picUrl, int itemType) {
        CooperationDetailPackUpSinglePicVideoAdapter packUpSinglePicVideoAdapter =
                new CooperationDetailPackUpSinglePicVideoAdapter(false,
                        Collections.singletonList(picUrl), itemType);
        mViewBinding.rvExpandPic.setAdapter(packUpSinglePicVideoAdapter);
        packUpSinglePicVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOnRecyclerViewClickListener(false);
        });
    }

    /**
     * With isSelf false the tap forwards to onExpandClick, and every caller passes false.
     */
    private void setOnRecyclerViewClickListener(boolean isSelf) {
        if (!isSelf) {
            if (mOnExpandClickListener != null) {
                mOnExpandClickListener.onExpandClick();
            }
        }
    }

    public void setSingleVideo(String videoUrl, int itemType) {
        CooperationDetailPackUpSinglePicVideoAdapter packUpSinglePicVideoAdapter =
                new CooperationDetailPackUpSinglePicVideoAdapter(true,
                        Collections.singletonList(videoUrl), itemType);
        mViewBinding.rvExpandPic.setAdapter(packUpSinglePicVideoAdapter);
        packUpSinglePicVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOnRecyclerViewClickListener(false);
        });
    }

    /**
     * Columns equal the count of entries whose type is not 1, capped at 3: five such entries give
     * 3 columns and two give 2. With no entries, or none of those, it returns early and any
     * earlier adapter stays.
     */
    public void setMorePicVideo(List<ContentParamBean> picVideos) {
        if (picVideos == null || picVideos.size() == 0) {
            return;
        }
        int morePicVideoSize = getMorePicVideoSize(picVideos);
        if (morePicVideoSize == 0) {
            return;
        }
        int gridCount = 3;
        if (morePicVideoSize > gridCount) {
            morePicVideoSize = gridCount;
        }
        mViewBinding.rvExpandPic.setLayoutManager(new GridLayoutManager(getContext(), morePicVideoSize));
        // The spacing decoration is added only once, so it keeps the column count from the first
        // call even when later calls use a different count.
        if (mViewBinding.rvExpandPic.getItemDecorationCount() <= 0) {
            mViewBinding.rvExpandPic.addItemDecoration(new GridSpacingItemDecoration(morePicVideoSize, 5, false));
        }
        CooperationDetailPackUpMorePicVideoAdapter packUpMorePicVideoAdapter =
                new CooperationDetailPackUpMorePicVideoAdapter(morePicVideoSize, picVideos);
        mViewBinding.rvExpandPic.setAdapter(packUpMorePicVideoAdapter);
        packUpMorePicVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOnRecyclerViewClickListener(false);
        });
    }

    /**
     * Each element is dereferenced, so entries must be non-null. For types [1, 3, 3, 1] the result
     * is 2.
     */
    private int getMorePicVideoSize(List<ContentParamBean> list) {
        int size = 0;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            final ContentParamBean contentParamBean = list.get(i);
            if (contentParamBean.getType() != 1) {
                size++;
            }
        }
        return size;
    }

}
