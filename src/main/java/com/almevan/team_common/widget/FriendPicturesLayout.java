/*
 * Lays out a list of image URLs as ImageViews inside a rounded card and loads each with rounded
 * corners, through Glide or a GIF helper. Taps report the tapped view, the list and the index.
 * setData stores the list and rebuilds every child at once, so setLayoutWidth and setType must be
 * called before it to take effect. Each child sits at the top-left of the card and is moved into
 * place by translation, and the card's height is then set from the computed rows. A null or empty
 * list hides the card.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.almevan.team_common.R;
import com.almevan.team_common.clipImage.GlideRoundedCornersTransform;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendPicturesLayout extends CardView {

    private final static String TAG = FriendPicturesLayout.class.getName();
    /**
     * This one instance is shared by every child and resized on each rebuild, so all images in one
     * layout get the same width and height.
     */
    private final FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    private ArrayList<String> mDataList;
    private Callback mCallback;
    /**
     * Available width in pixels; 0 means unset, and the first rebuild then fills it from the
     * screen width and keeps that value.
     */
    private int width;
    private int picRadius;//图片圆角
    private boolean isGif = false;
    //图片间间距
    private int mSpace;
    /**
     * Read on each rebuild: 1 selects the grid rules, and any other value stacks the images in a
     * single column.
     */
    private int typeFrom = 1;

    public FriendPicturesLayout(Context context) {
        this(context, null);
    }

    public FriendPicturesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendPicturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        picRadius = DensityUtils.dip2px(getContext(), 8f);
        // 5dp converted to pixels and rounded to the nearest whole pixel by adding 0.5 before
        // truncating.
        mSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5f, context.getResources().getDisplayMetrics()) + 0.5f);
        setCardElevation(0);
        setRadius(picRadius);
    }


    public void setLayoutWidth(int width) {
        // Non-positive widths are ignored, so an unmeasured 0 cannot overwrite a known width.
        if (width > 0) {
            this.width = width;
        }
    }


    public void setData(ArrayList<String> dataList, boolean isGif) {
        mDataList = dataList;
        this.isGif = isGif;
        notifyDataChanged();
    }


    private void notifyDataChanged() {
        int count = mDataList != null ? mDataList.size() : 0;
        if (mDataList == null || mDataList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Old children are removed first, so a second setData replaces the images rather than
        // appending to them.
        removeAllViews();
        if (width == 0) {
            // Fallback is the screen width minus 90dp, for example 1080 - 270 = 810 px at 3x
            // density.
            width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(90f);
        }
        int column;
        int childWidth;
        int childHeight;
        int parentHeight;

        if (typeFrom == 1) {
            if (count == 1) {
                column = 1;
                childWidth = width;
                childHeight = DensityUtils.dip2px(getContext(), 160f);
                parentHeight = childHeight;
            } else if (count == 2 || count == 4) {
                column = 2;
                childHeight = childWidth = DensityUtils.dip2px(getContext(), 100f);
                parentHeight = count == 4 ? childHeight * 2 : childHeight;
            } else {
                column = 3;
                // Each of the three columns is a third of the width minus two spacings; for
                // example, width 300 with spacing 5 gives 100 - 10 = 90 px.
                childHeight = childWidth = width / 3 - (mSpace * 2);
                if (count == 3) {
                    parentHeight = childWidth;
                } else if (count > 3 && count <= 6) {
                    // Four to six images take two rows, for example 90 * 2 + 5 = 185 px.
                    parentHeight = childWidth * 2 + mSpace;
                } else if (count <= 6) {
                    parentHeight = 0;
                } else {
                    // Seven or more images use three rows of cells.
                    parentHeight = childWidth * 3 + mSpace;
                }
            }
        } else {
            column = 1;
            childWidth = width;
            childHeight = DensityUtils.dip2px(getContext(), 160f);
            // Stacked layout: count rows of 160dp with one spacing between each pair of rows.
            parentHeight = childHeight * count + mSpace * (count - 1);
        }


        StringBuffer stringBuffer = new StringBuffer().append("column:").append(column).append(",childWidth:").append(childWidth).append(",childHeight:")
                .append(childHeight).append(",parentHeight:").append(parentHeight);
        LogUtil.d(TAG, stringBuffer.toString());
        lpChildImage.width = childWidth;
        lpChildImage.height = childHeight;
        mVisiblePictureList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            final ImageView view = new ImageView(getContext());
            if (i < count) {
                view.setVisibility(VISIBLE);
                view.setAdjustViewBounds(true);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(lpChildImage);
                mVisiblePictureList.put(i, view);
                if (isGif) {
                    toGifoundCorners(view, mDataList.get(i));
                } else {
                    toRoundCorners(view, mDataList.get(i));
                }
                // With one column, i % column is 0, so only the vertical offset grows: one cell
                // per row, plus the spacing when typeFrom is 2.
                if (column == 1) {
                    view.setTranslationX((i % column) * childWidth);
                    view.setTranslationY((i / column) * (typeFrom == 2 ? childHeight + mSpace : childHeight));
                } else {
                    // Cells are offset by cell size plus spacing; for example, index 4 with 90 px
                    // cells and 5 px spacing lands at x = 1 * 95, y = 1 * 95.
                    view.setTranslationX((i % column) * (mSpace + childWidth));
                    view.setTranslationY((i / column) * (mSpace + childHeight));
                }

            } else {
                view.setVisibility(GONE);
            }
            // Copied into an effectively final local so each listener reports its own index.
            int position = i;
            view.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onPictureClick(view, mDataList, position);
                }
            });
            addView(view);
        }
        // Adds one extra spacing below the content; this relies on layout params already assigned
        // by a parent.
        getLayoutParams().height = parentHeight + mSpace;
    }

    /**
     * 设置GIF图片圆角
     */
    private void toGifoundCorners(ImageView imageView, String url) {
        GrideUtils.getInstance().loadAsGifImageRound(imageView.getContext(), url, imageView,  picRadius);
    }

    private void toRoundCorners( ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .optionalTransform(new GlideRoundedCornersTransform(picRadius, GlideRoundedCornersTransform.CornerType.ALL));
        // Caches the transformed resource on disk and allows memory caching.
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getContext()).load(url)
                .apply(options)
                .placeholder(R.mipmap.pic_default_bg)
                .error(R.mipmap.pic_default_bg)
                .into(imageView);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setType(int typeFrom) {
        this.typeFrom = typeFrom;
    }


    public interface Callback {
        /**
         * 图片点击事件
         */
        void onPictureClick(ImageView imageView, List<String> previewList, int position);
    }

}
