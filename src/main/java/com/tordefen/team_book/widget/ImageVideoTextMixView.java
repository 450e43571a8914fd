/*
 * Custom ConstraintLayout that lists a chapter's mixed text, image and video items in a vertical
 * RecyclerView under a chapter heading. setContentParamList builds the adapter. In the same pass
 * it collects the full URL of each image item, so a tap on any image opens a preview that can page
 * through all of the chapter's images. A tap on a video asks the adapter to stop the other videos,
 * and stopAllVideo stops every video. setChapterInfo works apart from the list and only fills the
 * heading.
 */
package com.tordefen.team_book.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.UIManager;
import com.tordefen.team_book.R;
import com.tordefen.team_book.adapter.BookReaderImageVideoTextMixAdapter;
import com.tordefen.team_book.bean.BookContentParamBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.databinding.WidgetImageVideoTextMixViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 图文混排自定义view
 **/
public class ImageVideoTextMixView extends ConstraintLayout {

    /**
     * Bound once in the constructor chain, so every method can use it without a null check.
     */
    private WidgetImageVideoTextMixViewBinding mViewBinding;
    /**
     * Null until setContentParamList has run, which is why stopAllVideo checks it.
     */
    private BookReaderImageVideoTextMixAdapter mBookReaderImageVideoTextMixAdapter;

    public ImageVideoTextMixView(@NonNull Context context) {
        this(context, null);
    }

    public ImageVideoTextMixView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageVideoTextMixView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMixView(context);
    }

    private void initMixView(Context context) {
        View contentView = View.inflate(context, R.layout.widget_image_video_text_mix_view, this);
        mViewBinding = WidgetImageVideoTextMixViewBinding.bind(contentView);
    }

    /**
     * 设置数据
     *
     * @param contentParamList
     */
    public void setContentParamList(List<BookContentParamBean> contentParamList, boolean notSelf) {
        if (getContext() == null) {
            return;
        }
        mViewBinding.rvMediaMix.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The cast requires this view to be hosted in an AppCompatActivity, whose fragment manager
        // the adapter receives. Any other context throws ClassCastException here.
        mBookReaderImageVideoTextMixAdapter = new BookReaderImageVideoTextMixAdapter(contentParamList, ((AppCompatActivity) getContext()).getSupportFragmentManager());
        List<String> previewPaths = new ArrayList<>();
        Map<Integer, Integer> contentIndexMap = new HashMap<>();
        // contentIndexMap maps a list position to that image's index in previewPaths. For example,
        // item types [1, 2, 1, 2] give two URLs and the map {1→0, 3→1}. Null items are skipped but
        // still take up a position.
        for (int i = 0; i < contentParamList.size(); i++) {
            BookContentParamBean bookContentParamBean = contentParamList.get(i);
            if (bookContentParamBean != null) {
                // 类型2为图片
                if (bookContentParamBean.getItemType() == 2) {
                    previewPaths.add(TeamCommonUtil.getFullImageUrl(bookContentParamBean.getContent()));
                    contentIndexMap.put(i, previewPaths.size() - 1);
                }
            }
        }
        mBookReaderImageVideoTextMixAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookContentParamBean itemData = mBookReaderImageVideoTextMixAdapter.getItem(position);
            switch (itemData.getItemType()) {
                // The map lookup uses the adapter position as a list index, so the adapter must
                // show contentParamList in the same order with no items in front of it.
                case 2:
                    //当前图片所属的索引
                    int indexForContentImageList = contentIndexMap.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("previewPosition", indexForContentImageList);
                    // The cast holds because previewPaths was created as an ArrayList. notSelf
                    // goes through to the preview page unchanged.
                    bundle.putStringArrayList("previewPaths",
                            (ArrayList<String>) previewPaths);
                    bundle.putBoolean("notSelf", notSelf);
                    IntentUtils.getIntance().intent(UIManager.getInstance().getTopActivity(),
                            PreviewPictureActivity.class, bundle);
                    break;
                case 3:
                    if (mBookReaderImageVideoTextMixAdapter != null) {
                        // The video's full URL tells the adapter which video to keep; the others
                        // are stopped.
                        mBookReaderImageVideoTextMixAdapter.stopOtherVideo(TeamCommonUtil.getFullImageUrl(itemData.getContent()));
                    }
                    break;
            }

        });
        mViewBinding.rvMediaMix.setAdapter(mBookReaderImageVideoTextMixAdapter);
    }

    /**
     * 停止所有视频播放
     */
    public void stopAllVideo() {
        if (mBookReaderImageVideoTextMixAdapter != null) {
            mBookReaderImageVideoTextMixAdapter.stopAllVideo();
        }
    }

    /**
     * 设置标题信息
     *
     * @param mBookReaderBean 阅读页面数据
     */
    public void setChapterInfo(BookReaderBean mBookReaderBean) {
        if (mBookReaderBean == null) {
            return;
        }
        // Chapter name and title are joined by a single space, so "Chapter 1" and "Start" give
        // "Chapter 1 Start".
        mViewBinding.tvMixChapterNo.setText(mBookReaderBean.getChapterName() + " " + mBookReaderBean.getTitle());
    }
}
