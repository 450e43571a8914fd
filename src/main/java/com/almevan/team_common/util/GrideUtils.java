/*
 * Loads images into views with Glide, and also serves as the picture selector's ImageEngine. Each
 * public method builds one request from a model and a target view, picks placeholder, error and
 * fallback drawables from small private getters, and hands the request to Glide, which loads
 * asynchronously and updates the view later. Several of the app-facing loaders bind their requests
 * to the application context from BaseApplication, so those requests follow the application's
 * lifecycle rather than a screen's. One shared instance comes from getInstance(), and the class
 * holds no other state.
 */
package com.almevan.team_common.util;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseApplication;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * Acts both as a Glide module and as the ImageEngine the picture selector calls into; the
 * constructor is private, so callers reach it only through getInstance().
 */
public class GrideUtils extends AppGlideModule implements ImageEngine {

    /**
     * Created lazily by getInstance() and null until the first call.
     */
    private static GrideUtils instance = null;

    private GrideUtils() {
    }

    /**
     * Double-checked creation: the outer null test avoids taking the lock once the instance
     * exists, and the inner test under the class lock stops two threads that both saw null from
     * each building one.
     */
    public static GrideUtils getInstance() {
        if (instance == null) {
            synchronized (GrideUtils.class) {
                if (instance == null) {
                    instance = new GrideUtils();
                }
            }
        }
        return instance;
    }

    // isSkipMemoryCache
    private static boolean isSkipMemoryCache() {
        // Fixed at false, so every request that passes this value still reads and writes Glide's
        // memory cache.
        return false;
    }


    //加载图片
    public void loadImageType(Object object, ImageView iv) {
        // Returns early, starting no request, when the view reports no context.
        if (iv.getContext() == null) {
            return;
        }
        // The model's runtime type selects the request. A model that is not a String, Bitmap or
        // Drawable, including null, starts no request and leaves the view as it was.
        if (object instanceof String) {
            // String models keep Glide's default disk caching and show the grey selector drawable
            // while loading and on error.
            Glide.with(BaseApplication.getInstance().getContext())
                    .load(object)
                    .error(R.drawable.selector_color_dedede)
                    .placeholder(R.drawable.selector_color_dedede)
                    .into(iv);
        }
        if (object instanceof Bitmap) {
            // Bitmap and Drawable models go through initOptions(), which writes nothing to the
            // disk cache.
            Glide.with(BaseApplication.getInstance().getContext())
                    .load(object)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(R.drawable.selector_color_dedede)
                    .fallback(R.drawable.selector_color_dedede)
                    .placeholder(R.drawable.selector_color_dedede)
                    .into(iv);
        }
        if (object instanceof Drawable) {
            Glide.with(BaseApplication.getInstance().getContext())
                    .load(object)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(R.drawable.selector_color_dedede)
                    .fallback(R.drawable.selector_color_dedede)
                    .placeholder(R.drawable.selector_color_dedede)
                    .into(iv);
        }
    }

    //加载图片（头像）
    public void loadImageAvatar(Object object, ImageView iv) {
        if (iv.getContext() == null) {
            return;
        }
        // Any exception thrown while building or starting one of these requests is caught and
        // dropped, so the view keeps whatever it showed before.
        try {
            if (object instanceof String) {
                // String avatars are center-cropped, and they show the default avatar, fetched
                // through the view's own context, while loading and on error.
                Glide.with(BaseApplication.getInstance().getContext())
                        .load(object)
                        .centerCrop()
                        .error(iv.getContext().getDrawable(R.drawable.avatar_default))
                        .placeholder(iv.getContext().getDrawable(R.drawable.avatar_default))
                        .into(iv);
            }
            // The error and placeholder drawables are the default avatar, while the fallback is
            // the grey drawable from getErrorImage(); Glide shows the fallback only for a null
            // model.
            if (object instanceof Bitmap) {
                Glide.with(BaseApplication.getInstance().getContext())
                        .load(object)
                        .apply(initOptions())
                        .error(getErrorImageAvatar())
                        .centerCrop()
                        .fallback(getErrorImage())
                        .placeholder(getPlaceholderAvatar())
                        .into(iv);
            }
            // Unlike the Bitmap branch, this one has no centerCrop() call.
            if (object instanceof Drawable) {
                Glide.with(BaseApplication.getInstance().getContext())
                        .load(object)
                        .apply(initOptions())
                        .error(getErrorImageAvatar())
                        .fallback(getErrorImage())
                        .placeholder(getPlaceholderAvatar())
                        .into(iv);
            }
        } catch (Exception e) {

        }
    }

    //群聊头像加载
    public void loadImageAvatarGroup(Object object, ImageView iv) {
        if (iv.getContext() == null) {
            return;
        }
        // Dispatches on type just as loadImageType does, but uses the group avatar drawable for
        // every state.
        if (object instanceof String) {
            Glide.with(BaseApplication.getInstance().getContext())
                    .load(object)
                    .error(R.drawable.avatar_group_default)
                    .placeholder(R.drawable.avatar_group_default)
                    .into(iv);
        }
        if (object instanceof Bitmap) {
            Glide.with(BaseApplication.getInstance().getContext())
                    .load(object)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(R.drawable.avatar_group_default)
                    .fallback(R.drawable.avatar_group_default)
                    .placeholder(R.drawable.avatar_group_default)
                    .into(iv);
        }
        if (object instanceof Drawable) {
            // Only this branch binds to the view's context, so its request follows that screen's
            // lifecycle; the other two use the application context.
            Glide.with(iv.getContext())
                    .load(object)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(R.drawable.avatar_group_default)
                    .fallback(R.drawable.avatar_group_default)
                    .placeholder(R.drawable.avatar_group_default)
                    .into(iv);
        }
    }

    //获取视频图片
    public void loadVideoImage(Context context, String url, final ImageView imageView) {
        // The black background and fit-center scale are applied before the context check, so the
        // view gets them even when no load starts.
        if (imageView != null) {
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (context == null) {
            return;
        }
        // 取视频第 4 秒的帧
        RequestOptions requestOptions = new RequestOptions()
                .frame(4000 * 1000)
                .centerCrop();
        // frame() takes microseconds, so 4000 * 1000 = 4,000,000 µs, the frame at 4 s. These
        // options apply only to this request.
        Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(TeamCommonUtil.getFullImageUrl(url))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        // A CustomTarget built without a size asks Glide for the original-size
                        // frame. The bitmap is then placed on the view by hand rather than through
                        // an ImageView target.
                        imageView.setImageBitmap(resource);
                        imageView.buildDrawingCache();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Runs when Glide clears the request and frees the bitmap. Swapping in the
                        // placeholder, which may be null, keeps the view from drawing a bitmap
                        // Glide has taken back.
                        imageView.setImageDrawable(placeholder);
                    }
                });
    }


    /**
     * 按最大宽度等比缩放 ImageView 后加载图片
     */
    public void loadImageByImageWH(Context context, String url, ImageView imageView, int imageWidth, int imageHeigh, int maxWidth) {
        if (context == null) {
            return;
        }
        // A maxWidth of zero or less turns off the resize below, though the image still loads.
        boolean hasWidth = maxWidth > 0;
        // PREFER_RGB_565 lets Glide decode images without alpha at 2 bytes per pixel instead of 4,
        // which halves bitmap memory. The builder is finished only after the optional resize.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565);

        int sizeW, sizeH;
        // The view is resized only when the view is present and the source width, source height
        // and maxWidth are all positive; otherwise its layout params are left alone.
        if (imageView != null && imageHeigh > 0 && imageWidth > 0 && hasWidth) {
            // 根据传入的宽高和最大宽度，算出图片的宽高信息
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            sizeW = maxWidth;
            // The height keeps the source aspect ratio at the new width. For a 1000×500 source and
            // a maxWidth of 300: 500 × 300 / 1000 = 150. Multiplying by 1F keeps the division in
            // float, and the cast then drops any fraction.
            sizeH = (int) (imageHeigh * 1F * sizeW / imageWidth);
            params.width = sizeW;
            params.height = sizeH;
            // Setting the params again makes the view lay itself out at the changed size.
            imageView.setLayoutParams(params);
        }
        // 按原始尺寸加载，跳过内存缓存
        builder.override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .skipMemoryCache(true)
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .optionalFitCenter()
                .into(imageView);
    }

    /**
     * Passes zeros, so the resize step is skipped and only the shared load settings apply.
     */
    public void loadImageByImageWH(Context context, String url, ImageView imageView) {
        loadImageByImageWH(context, url, imageView, 0, 0, 0);
    }

    /**
     * 加载图片，没有占位图或error图
     */
    public void loadImageWithNoPlaceholder(ImageView view, String url) {
        // With no placeholder or error drawable, Glide leaves the view empty while loading and
        // after a failure.
        Glide.with(BaseApplication.getInstance().getContext())
                .load(url)
                .skipMemoryCache(false)
                .into(view);
    }

    public void loadCircleImage(Context context, Object object, final ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(object)
                .centerCrop()
                .error(getCircleErrorImage())
                .placeholder(getPlaceholder())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Glide runs centerCrop before this, so the circle is cut from the cropped
                        // bitmap, using the caller's context resources.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    private static int getCircleErrorImage() {
        return R.drawable.avatar_default;
    }

    public void loadGrayscaleImage(Context context, String url, ImageView imageView, int radius) {
        // Center-crops first and then rounds the corners by radius pixels, so the rounding applies
        // to the cropped result.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .into(imageView);

    }

    public void loadAsGifImageRound(Context context, String url, ImageView imageView, int radius) {
        if (context == null) {
            return;
        }
        // Uses the same crop-and-round transform as loadGrayscaleImage. Because of asGif(), Glide
        // must decode an animated GIF, and a non-GIF source fails and shows the grey error
        // drawable.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .placeholder(R.drawable.selector_color_dedede)
                .error(R.drawable.selector_color_dedede)
                .into(imageView);

    }

    private static int getErrorImage() {
        return R.drawable.selector_color_dedede;
    }

    private static int getErrorImageAvatar() {
        return R.drawable.avatar_default;
    }

    private static int getPlaceholder() {
        return R.drawable.selector_color_dedede;
    }

    private static int getPlaceholderAvatar() {
        return R.drawable.avatar_default;
    }

    private static RequestOptions initOptions(BitmapTransformation transform) {
        return new RequestOptions()
                .transform(transform)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Stores nothing on disk. Because isSkipMemoryCache()
     * returns false, the memory cache is still consulted.
     */
    private static RequestOptions initOptions() {
        // onlyRetrieveFromCache(false) lets the request decode the model itself when no cached
        // copy exists.
        return new RequestOptions()
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }


    /**
     * load image with Glide
     *
     * @param context context
     * @param url     resource url
     * @param imageView imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The placeholder, error and fallback are all the grey selector drawable; the fallback
        // appears when url is null, in which case Glide starts no load.
        Glide.with(context).load(url)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(imageView);
    }

    /**
     * load image and Bitmap with Glide
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView imageView
     * @param longImageView longImageView
     */
    @Override
    public void loadImage(Context context, String url,
                          ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // super applies the placeholder (none is set here) to imageView before the
                        // callback shows the loading indicator.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure hides the indicator just as success does in setResource.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // Glide also calls setResource with null when it clears or resets the
                        // target, so a null resource changes nothing here.
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from the decoded width and height which
                            // view is shown; one becomes VISIBLE and the other GONE.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                // Double-tap zoom animates over 100 ms, and at minimum scale the
                                // long image is center-cropped to fill the view.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The initial state places the view's center at the bitmap's
                                // top-left point, so a long image opens at its top.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Does the same as the overload above, but without a loading callback.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * load image with Glide
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView imageView
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide request 180 × 0.5 = 90
        // pixels per side, and centerCrop fills that 90×90 box.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // Rounds the corners by 8 pixels on the small decoded bitmap, rather than
                        // drawing a full circle.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * load gif with Glide
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView imageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Sets no placeholder, error drawable or transform; a source that is not a GIF fails and
        // leaves the view empty.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * load image with Glide
     *
     * @param context   Context
     * @param url       resource url
     * @param imageView imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Requests a 200×200 center-cropped image whatever the view's size, which caps decode
        // memory for each grid cell.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
