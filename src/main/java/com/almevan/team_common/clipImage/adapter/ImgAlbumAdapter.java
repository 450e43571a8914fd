/*
 * A ViewPager adapter that shows one zoomable image page per path in images. Glide loads each path
 * after it is resolved by TeamCommonUtil.getFullImageUrl. Both constructors fill images; the
 * second builds it from each PicVideoPathInfo's path. Taps and long presses on a page are passed
 * to the optional FaceBack listener with the page index.
 */
package com.almevan.team_common.clipImage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.PinchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 *
 */
public class ImgAlbumAdapter extends PagerAdapter {
    private static final String TAG = ImgAlbumAdapter.class.getName();
    /**
     * Can be null; both touch handlers check it, so pages work without a listener.
     */
    public FaceBack faceBack;
    private Context context;
    private ArrayList<String> images;
    private List<PicVideoPathInfo> pathInfos;
    private boolean isPicAndVideo;
    private FragmentManager fragmentManager;


    /**
     * The given list reference is kept as is; a null list gives zero pages through getCount.
     */
    public ImgAlbumAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * One page for each of pathInfos, showing its path as the other constructor shows images.
     */
    public ImgAlbumAdapter(Context context, List<PicVideoPathInfo> pathInfos, boolean isPicAndVideo, FragmentManager fragmentManager) {
        this.context = context;
        this.pathInfos = pathInfos;
        this.isPicAndVideo = isPicAndVideo;
        this.fragmentManager = fragmentManager;
        // A null pathInfos leaves images null, which getCount reports as 0 pages.
        if (pathInfos != null) {
            images = new ArrayList<>();
            for (PicVideoPathInfo pathInfo : pathInfos) {
                images.add(pathInfo.getPath());
            }
        }

    }

    @Override
    public int getCount() {
        int count = images == null ? 0 : images.size();
        LogUtil.d(TAG, "适配器数量：" + count);
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key, so the key and the view are
        // compared by identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching and then added explicitly, so the value returned
        // is the page view itself rather than the container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imgs, container, false);
        loadImg((PinchImageView) view.findViewById(R.id.piv_view), images.get(position), position);
        container.addView(view);
        return view;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ImgAlbumAdapter setOnConfirmListener(FaceBack listener) {
        this.faceBack = listener;
        return this;
    }

    private void loadImg(final PinchImageView imageView, String url, final int position) {

        // Memory caching stays on and the disk cache keeps the decoded resource. The same grey
        // drawable is used while loading and on failure.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                .load(TeamCommonUtil.getFullImageUrl(url))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.selector_color_dedede)
                .placeholder(R.drawable.selector_color_dedede);
        drawableRequestBuilder.into(imageView);
        // position is the index captured when the page was built, and that is the index reported
        // to the listener.
        imageView.setOnClickListener(v -> {
            if (faceBack != null) {
                faceBack.back(position);
            }
        });
        imageView.setOnLongClickListener(v -> {
            if (faceBack != null) {
                faceBack.onLongClick(position);
            }
            // Returning true consumes the long press, so the click listener does not also fire for
            // the same touch.
            return true;
        });
    }

    public interface FaceBack {
        void back(int position);

        void onLongClick(final int position);
    }
}
