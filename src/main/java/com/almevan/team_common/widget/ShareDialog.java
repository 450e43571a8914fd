/*
 * Shows a bottom sheet that fetches share content for one item from the server and posts it as a
 * web link to WeChat, WeChat Moments, QQ, QQ Zone or Weibo through the Umeng share SDK.
 * `initViews` starts the request, which stores the server's `ShareBean`. Each platform button
 * reads that bean, so a tap does nothing until a non-null result has arrived. If the dialog leaves
 * the window while the request is still running, the request is cancelled and flagged. Reattaching
 * to the window starts it again. One shared listener reports the share result as a toast.
 */
package com.almevan.team_common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.almevan.team_common.base.dialog.BaseBottomDialog;
import com.almevan.team_common.databinding.LayoutShareBottomBinding;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class ShareDialog extends BaseBottomDialog<LayoutShareBottomBinding> {

    /**
     * Sent as "shareObjectId"; the constructor turns a null id into an empty string, so the
     * request map never carries null here.
     */
    private String contentId = "";

    /**
     * Sent as "shareModule" to choose which kind of content the server builds share data for.
     */
    private int types;

    /**
     * Must be an Activity, because every platform button casts it to start a ShareAction; any
     * other Context throws ClassCastException on tap.
     */
    private Context contexts;

    public ShareDialog(@NonNull Context context, int type, String contentId) {
        super(context);
        this.contentId = (contentId == null ? "" : contentId);
        this.types = type;
        this.contexts = context;
    }

    /**
     * True only when FLAG_FULLSCREEN is set on the activity window's attributes; a null activity
     * counts as not full screen.
     */
    private boolean isFullScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    @Override
    protected void initEvents() {
        /* 取消 */
        mViewBinding.llCancel.setOnClickListener(v -> dismiss());

        /*
         * 圈子好友
         * */
        mViewBinding.tvCircleFriends.setOnClickListener(v -> {
            // Before getSharePath succeeds the bean is null, so the tap is ignored and the dialog
            // stays open.
            if (shareBean == null) return;
            if (onClickListener != null) {
                onClickListener.onClick(this, ShareType.WXFriends.getValue());
            }
            UMWeb web = new UMWeb(shareBean.getShareUrl());
            web.setTitle(shareBean.getShareTitle());
            web.setThumb(new UMImage(this.contexts, shareBean.getShareImageUrl()));
            web.setDescription(shareBean.getShareDescription());
            new ShareAction((Activity) this.contexts)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
            dismiss();
        });

        /*
         * 微信好友
         * */
        mViewBinding.tvWechatFriends.setOnClickListener(v -> {
            if (shareBean == null) return;
            if (onClickListener != null) {
                onClickListener.onClick(this, ShareType.WX.getValue());
            }
            UMWeb web = new UMWeb(shareBean.getShareUrl());
            web.setTitle(shareBean.getShareTitle());
            web.setThumb(new UMImage(this.contexts, shareBean.getShareImageUrl()));
            web.setDescription(shareBean.getShareDescription());
            new ShareAction((Activity) this.contexts)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
            dismiss();
        });

        /*
         * Q友空间
         * */
        mViewBinding.tvQqSpace.setOnClickListener(v -> {
            if (shareBean == null) return;
            if (onClickListener != null) {
                onClickListener.onClick(this, ShareType.QQZone.getValue());
            }
            UMWeb web = new UMWeb(shareBean.getShareUrl());
            web.setTitle(shareBean.getShareTitle());
            web.setThumb(new UMImage(this.contexts, shareBean.getShareImageUrl()));
            web.setDescription(shareBean.getShareDescription());
            new ShareAction((Activity) this.contexts)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).share();
            dismiss();
        });

        /*
         * Q友好友
         * */
        mViewBinding.tvQqFriends.setOnClickListener(v -> {
            if (shareBean == null) return;
            if (onClickListener != null) {
                onClickListener.onClick(this, ShareType.QQ.getValue());
            }
            UMWeb web = new UMWeb(shareBean.getShareUrl());
            web.setTitle(shareBean.getShareTitle());
            web.setThumb(new UMImage(this.contexts, shareBean.getShareImageUrl()));
            web.setDescription(shareBean.getShareDescription());
            new ShareAction((Activity) this.contexts)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener).share();
            dismiss();
        });

        /*
         * 微博
         * */
        mViewBinding.tvWeibo.setOnClickListener(v -> {
            if (shareBean == null) return;
            if (onClickListener != null) {
                onClickListener.onClick(this, ShareType.WeiBo.getValue());
            }
            UMWeb web = new UMWeb(shareBean.getShareUrl());
            web.setTitle(shareBean.getShareTitle());
            web.setThumb(new UMImage(this.contexts, shareBean.getShareImageUrl()));
            web.setDescription(shareBean.getShareDescription());
            new ShareAction((Activity) this.contexts)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(shareListener).share();
            dismiss();
        });

    }

    /**
     * Shared by all five buttons and only shows toasts: success, failure with the throwable's
     * message, or cancel. onStart does nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShort("分享失败:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShort("分享取消");
        }
    };

    @Override
    protected void initViews() {
        getSharePath();
    }

    /**
     * Share content returned by the server; every platform button reads all four fields to build
     * its UMWeb link.
     */
    public static class ShareBean {
        /* 分享描述*/
        private String shareDescription;
        /* 分享标题*/
        private String shareTitle;
        /* 分享封面*/
        private String shareImageUrl;
        /* 分享路径*/
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }

    /**
     * Stays null until the first non-null success; a later null result keeps the previous bean.
     */
    private ShareBean shareBean;

    /**
     * Captured in onSubscribe so onDetachedFromWindow can cancel a request still in flight.
     */
    private Disposable sharePathDisposable;

    /**
     * Set only when detaching cancels an unfinished request; the next attach clears it and fetches
     * again, so a cancelled load is not lost.
     */
    private boolean sharePathInterrupted;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sharePathInterrupted) {
            sharePathInterrupted = false;
            getSharePath();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only an undisposed request is cancelled and flagged; a finished one leaves the flag
        // false, so reattaching does not refetch.
        if (sharePathDisposable != null && !sharePathDisposable.isDisposed()) {
            sharePathDisposable.dispose();
            sharePathInterrupted = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Shows the loading layout as soon as the request subscribes and hides it on both success and
     * failure. Results are delivered through RxScheduler.Obs_io_main, so the binding is touched
     * from the callbacks.
     */
    public void getSharePath() {
        /*
         * shareModule 	int shareModule
         * shareObjectId 	string shareObjectId
         * */
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("shareModule", types);
        map.put("shareObjectId", this.contentId);
        RetrofitClient.getInstance().getiApiServiceDynamic()
                .requestSharePath(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<ShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sharePathDisposable = d;
                        mViewBinding.shareDialogLoadingLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(ShareBean o, String message) {
                        mViewBinding.shareDialogLoadingLayout.setVisibility(View.GONE);
                        if (null != o) {
                            shareBean = o;
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // On failure the bean stays as it was; if no request has succeeded yet,
                        // every share button keeps ignoring taps.
                        mViewBinding.shareDialogLoadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Integer codes passed to the click listener; the codes run 1 to 5 in declaration order.
     */
    public enum ShareType {
        WX(1), WXFriends(2), QQ(3), QQZone(4), WeiBo(5);
        private final int value;

        ShareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
