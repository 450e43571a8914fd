/*
 * Loads images into ImageViews through Glide, using one eagerly created instance reached through
 * getInstance. Each load method ties its request to the target view and differs only in the
 * options or transition applied. General pictures, avatars and group avatars are centre-cropped,
 * decoded as RGB_565 and show a placeholder and an error image. Previews skip the memory cache,
 * and two further methods load with no options or with a cross-fade.
 */
package com.almevan.team_common.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.example.imagepicker.utils.ImageLoader;
import com.almevan.team_common.R;
import com.almevan.team_common.util.Utils;

public class GlideLoaderUtils implements ImageLoader {
    private static GlideLoaderUtils mInstance = new GlideLoaderUtils();

    private GlideLoaderUtils() {
    }

    public static GlideLoaderUtils getInstance() {
        return mInstance;
    }
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).apply(options()).into(imageView);
    }

    public void loadAvatarImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).apply(optionsAvatar()).into(imageView);
    }

    public void loadGroupAvatarImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).apply(optionsGroupAvatar()).into(imageView);
    }

    public void loadImageWithNoPlaceholder(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).into(imageView);
    }

    public void loadImageWithNoPlaceholderByCrossFadeAnimation(ImageView imageView, String imagePath) {
        // A 100ms cross-fade; with cross-fade enabled, the previous drawable fades out while the
        // new one fades in.
        Glide.with(imageView).load(imagePath).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(true).build())).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).apply(preOptions()).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(Utils.getContext()).clearMemory();
    }

    private RequestOptions preOptions() {
        // Previews skip the memory cache and apply no crop or decode format, so the image keeps
        // its scaling and full colour depth.
        return new RequestOptions().skipMemoryCache(true)
                .error(R.drawable.pic_default);
    }
    private RequestOptions options() {
        // RGB_565 uses 2 bytes per pixel and drops alpha, halving memory compared with ARGB_8888.
        return new RequestOptions().centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default);
    }

    private RequestOptions optionsAvatar() {
        return new RequestOptions().centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default);
    }

    private RequestOptions optionsGroupAvatar() {
        return new RequestOptions().centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.avatar_group_default)
                .error(R.drawable.avatar_group_default);
    }
}
