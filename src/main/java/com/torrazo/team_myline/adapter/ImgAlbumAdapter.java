/*
 * Supplies a ViewPager with one zoomable image page per media item. instantiateItem inflates the
 * page, loads the full image URL with Glide, adds the page to the container and returns the page
 * view itself as the key. isViewFromObject checks that key by identity, and destroyItem removes
 * it. Taps and long presses are passed to the optional FaceBack listener along with the page
 * position.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.MySelfDynamicBean;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.PinchImageView;

import java.util.List;

public class ImgAlbumAdapter extends PagerAdapter {

    private Context context;
    private List<MySelfDynamicBean.MediumVosDTO> images;
    public FaceBack faceBack;

    public interface FaceBack {
        void back(int position);
        void onLongClick(int position);
    }

    public ImgAlbumAdapter(Context context, List<MySelfDynamicBean.MediumVosDTO> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imgs, container, false);
        PinchImageView imgs = view.findViewById(R.id.imgs);
        // The default background image shows while the image loads and also if loading fails.
        Glide.with(context).load(TeamCommonUtil.getFullImageUrl(images.get(position).getMediumUrl()))
                .error(context.getDrawable(R.mipmap.pic_default_bg))
                .placeholder(R.mipmap.pic_default_bg).into(imgs);
        imgs.setOnClickListener(v -> {
            if (faceBack!=null){
                faceBack.back(position);
            }
        });
        imgs.setOnLongClickListener(v -> {
            if (faceBack!=null){
                faceBack.onLongClick(position);
            }
            // Returning true consumes the long press, so the same gesture is not also delivered as
            // a tap.
            return true;
        });
        // The page has to be added to the container here, because the pager only keeps the
        // returned key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
