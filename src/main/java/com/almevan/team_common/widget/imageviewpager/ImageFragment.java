/*
 * Shows one image in a full-screen pager page, with a progress bar, a tap-to-retry error layout
 * and a long-press callback. The fragment reads the image path from its arguments in loadData,
 * registers a progress listener keyed by the full image URL, and then calls loadPicture. The same
 * full URL key is removed when loading finishes and again in onDestroyView. Paths that look local
 * go through GrideUtils, and everything else goes through Glide into a custom target that switches
 * the progress, error and image views. Tapping the image closes the host activity.
 */
package com.almevan.team_common.widget.imageviewpager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.base.BaseFragment;
import com.almevan.team_common.databinding.ItemImagePictureBinding;
import com.almevan.team_common.filecachemanager.ProgressInterceptor;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;

public class ImageFragment extends BaseFragment<ItemImagePictureBinding> {
    private static final String TAG = ImageFragment.class.getName();

    private String url;
    /**
     * Stays null unless setOnConfirmListener is called; a long press is still consumed but nothing
     * is notified.
     */
    private FaceBack faceBack;
    /**
     * 实例化
     */
    public static ImageFragment newInstance(Bundle bundle) {
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // A missing key yields an empty string rather than null, so later contains() and URL
        // building always get a non-null value.
        url = bundle.getString("KEY_BUNDLE_IMAGE_URL", "");
        // The key must be the exact string later passed to removeListener, so both places build it
        // with getFullImageUrl(url).
        ProgressInterceptor.addListener(TeamCommonUtil.getFullImageUrl(url), progress -> {
            LogUtil.d(TAG,"图片加载进度: "  + progress);
            binding.rpbImgPicture.setProgress(progress);
        });
        loadPicture();
        binding.pvPicture.setOnLongClickListener(view -> {
            if (faceBack != null) {
                faceBack.onLongClick(url);
            }
            // Returning true consumes the long press so it does not also fire the click listener
            // that finishes the activity.
            return true;
        });
        binding.pvPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.llError.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Hides the error layout before retrying; onLoadStarted hides it again and shows
                // the progress bar for the new attempt.
                binding.llError.setVisibility(View.GONE);
                loadPicture();
            }
        });
    }

    private void loadPicture() {
        // A path containing "/data/user" or "/storage" is treated as a local file and passed
        // unchanged, not expanded with getFullImageUrl. This branch does not touch the progress
        // bar or the error layout.
        if (url.contains("/data/user") || url.contains("/storage")) {
            GrideUtils.getInstance().loadImage(BaseApplication.getInstance().getContext(), url,binding.pvPicture);
        } else {
            // Remote images skip the memory cache and keep only the decoded resource on disk, with
            // one drawable used for both placeholder and error.
            Glide.with(requireContext())
                    .asBitmap()
                    .load(TeamCommonUtil.getFullImageUrl(url))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.selector_color_dedede)
                    .placeholder(R.drawable.selector_color_dedede)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            LogUtil.d(TAG,"图片加载完成---------onResourceReady");
                            // The listener is dropped here once the bitmap arrives, so late
                            // progress updates no longer reach the bar.
                            ProgressInterceptor.removeListener(TeamCommonUtil.getFullImageUrl(url));
                            binding.llError.setVisibility(View.GONE);
                            binding.rpbImgPicture.setVisibility(View.GONE);
                            binding.pvPicture.setImageBitmap(resource);
                            binding.pvPicture.buildDrawingCache();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            LogUtil.d(TAG,"图片加载清除---------onLoadCleared");
                            // Binding is checked because clearing can happen while the view is
                            // being torn down.
                            if (binding != null) {
                                binding.pvPicture.setImageDrawable(placeholder);
                            }

                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            LogUtil.d(TAG,"图片正在加载---------onLoadStarted");
                            binding.llError.setVisibility(View.GONE);
                            // Each attempt resets the bar to 0 of 100, so progress values from the
                            // interceptor listener are read against a maximum of 100.
                            binding.rpbImgPicture.setMax(100);
                            binding.rpbImgPicture.setProgress(0);
                            binding.rpbImgPicture.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            binding.rpbImgPicture.setVisibility(View.GONE);
                            // Showing the error layout is what enables retry, since its click
                            // handler calls loadPicture again.
                            binding.llError.setVisibility(View.VISIBLE);
                            LogUtil.d(TAG,"图片加载失败---------onLoadFailed");
                        }
                    });
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onDestroyView() {
        // url is still null when loadData returned early for missing arguments, so there is no
        // listener to remove.
        if (url != null) {
            ProgressInterceptor.removeListener(TeamCommonUtil.getFullImageUrl(url));
        }
        super.onDestroyView();
    }
    public void setOnConfirmListener(FaceBack listener){
        faceBack = listener;
    }

    public interface FaceBack{
        void onLongClick(String url);
    }
}
