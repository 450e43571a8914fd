/*
 * Shows a bottom sheet that fetches share details (title, description, image, link) from the
 * server for a share type and content id, then shares them as a web card through the Umeng share
 * SDK to WeChat Moments, WeChat, QZone, QQ or Weibo. getSharePath fills the shared shareBean field
 * from its success callback, and every platform button ignores taps until that field is set. The
 * request is started from onCreate. onShow starts another only when none is in flight and nothing
 * has loaded. onDismiss cancels the request and clears its handle so a later show can fetch again.
 * Toasts report share success, failure and cancellation.
 */
package com.almevan.team_common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.almevan.team_common.R;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class SharePop extends BottomPopupView {
    /**
     * Kept separately because each platform handler casts it to Activity for ShareAction, so the
     * popup must be built with an Activity context.
     */
    private Context contexts;
    private View loading;
    /**
     * Sent as the shareModule request parameter.
     */
    private int types;
    /**
     * Sent as shareObjectId; never null, because the constructor swaps null for an empty string.
     */
    private String contentId = "";
    /**
     * Null until a successful response arrives; every platform handler checks it and returns early
     * while it is null.
     */
    private ShareDialog.ShareBean shareBean;
    private OnShareClickListener mOnShareClickListener;
    /**
     * Handle of the current share-path request; non-null from subscription until onDismiss clears
     * it. onShow uses it to tell whether a request has already been started.
     */
    private Disposable shareDisposable;
    /**
     * One listener shared by all five platforms, so the result toasts are the same wherever the
     * user shared.
     */
    private final UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShort("分享失败:"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShort("分享取消");
        }
    };

    @Deprecated
    public SharePop(Context context, int type, OnShareClickListener listener) {
        // Uses an empty content id, so the request is sent with only the share type.
        this(context,type,"",listener);
    }
    public SharePop(Context context, int type,String contentId, OnShareClickListener listener) {
        super(context);
        // Normalising null to "" keeps shareObjectId a string in the request parameters.
        this.contentId = contentId==null?"":contentId;
        this.mOnShareClickListener = listener;
        this.types =type;
        this.contexts=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must be found before getSharePath runs, because the subscriber callbacks change its
        // visibility.
        loading = findViewById(R.id.share_dialog_loading_layout);
        LinearLayout layoutCancel = findViewById(R.id.ll_cancel);
        TextView tvCircleFriends = findViewById(R.id.tv_circle_friends);
        TextView tvWeChatFriends = findViewById(R.id.tv_wechat_friends);
        TextView tvQQSpace = findViewById(R.id.tv_qq_space);
        TextView tvQQFriends = findViewById(R.id.tv_qq_friends);
        TextView tvWeiBo = findViewById(R.id.tv_weibo);
        layoutCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each platform handler follows the same steps: give up while shareBean is null (the sheet
        // stays open), notify the caller's listener, build a web card from shareBean with the
        // image URL as thumbnail, start the share with the shared result listener, then dismiss.
        // Only the SHARE_MEDIA target differs.
        tvCircleFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the server answers does nothing and leaves the sheet open, so the
                // user can retry once loading finishes.
                if(shareBean==null){return;}
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onCircleFriendsClick();
                }
                UMWeb web = new UMWeb(shareBean.getShareUrl());
                web.setTitle(shareBean.getShareTitle());
                web.setThumb(new UMImage(contexts, shareBean.getShareImageUrl()));
                web.setDescription(shareBean.getShareDescription());
                new ShareAction((Activity) contexts)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                dismiss();
            }
        });

        // Same flow as above, aimed at a WeChat chat.
        tvWeChatFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareBean==null){return;}
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onWeChatFriendsClick();
                }
                UMWeb web = new UMWeb(shareBean.getShareUrl());
                web.setTitle(shareBean.getShareTitle());
                web.setThumb(new UMImage(contexts, shareBean.getShareImageUrl()));
                web.setDescription(shareBean.getShareDescription());
                new ShareAction((Activity) contexts)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                dismiss();
            }
        });

        // Same flow, aimed at QZone.
        tvQQSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareBean==null){return;}
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onQQSpaceClick();
                }
                UMWeb web = new UMWeb(shareBean.getShareUrl());
                web.setTitle(shareBean.getShareTitle());
                web.setThumb(new UMImage(contexts, shareBean.getShareImageUrl()));
                web.setDescription(shareBean.getShareDescription());
                new ShareAction((Activity) contexts)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
                dismiss();
            }
        });

        // Same flow, aimed at a QQ chat.
        tvQQFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareBean==null){return;}
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onQQFriendsClick();
                }

                UMWeb web = new UMWeb(shareBean.getShareUrl());
                web.setTitle(shareBean.getShareTitle());
                web.setThumb(new UMImage(contexts, shareBean.getShareImageUrl()));
                web.setDescription(shareBean.getShareDescription());
                new ShareAction((Activity) contexts)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
                dismiss();
            }
        });

        // Same flow, aimed at Weibo.
        tvWeiBo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareBean==null){return;}
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onWeiBoClick();
                }
                UMWeb web = new UMWeb(shareBean.getShareUrl());
                web.setTitle(shareBean.getShareTitle());
                web.setThumb(new UMImage(contexts, shareBean.getShareImageUrl()));
                web.setDescription(shareBean.getShareDescription());
                new ShareAction((Activity) contexts)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
                dismiss();
            }
        });
        // Runs once the views exist, so the loading layout can be shown while the request is
        // pending.
        getSharePath();
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("later", " onShow");
        // Refetches only when nothing is in flight and nothing has loaded. For example, a sheet
        // dismissed mid-request has a null handle and no bean, so it fetches again. A sheet whose
        // request has succeeded keeps its bean and does not.
        if (shareDisposable == null && shareBean == null) {
            getSharePath();
        }
    }

    @Override
    protected void onDismiss() {
        Log.e("later", " onDismiss");
        // Disposing drops any late response, and nulling the handle lets the next onShow fetch
        // again if no bean was loaded.
        if (shareDisposable != null) {
            shareDisposable.dispose();
            shareDisposable = null;
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen; a 2000 px tall screen gives 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * Callbacks fired on a tap once share data is present, before the share starts.
     */
    public interface OnShareClickListener {
        void onCircleFriendsClick();

        void onWeChatFriendsClick();

        void onQQSpaceClick();

        void onQQFriendsClick();

        void onWeiBoClick();
    }
    public void getSharePath(){
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("shareModule",types);
        params.put("shareObjectId",contentId);
        RetrofitClient.getInstance().getiApiServiceDynamic().requestSharePath(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<ShareDialog.ShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                      // Stores the handle before the response can arrive, so onShow and onDismiss
                      // see the request as in flight.
                      shareDisposable = d;
                      loading.setVisibility(VISIBLE);
                    }

                    @Override
                    protected void onSuccess(ShareDialog.ShareBean shareBean, String response) {
                        loading.setVisibility(GONE);
                        // A null payload keeps whatever bean was already loaded, so buttons stay
                        // inert if none was.
                        if(shareBean!=null){
                            SharePop.this.shareBean=shareBean;
                        }
                    }

                    @Override
                    protected void onFailure(int code, String response) {
                        // Failure only hides the spinner. shareBean stays null, so the buttons
                        // stay inert until a later onShow refetches after a dismiss.
                        loading.setVisibility(GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Plain holder of the four strings a web share card needs.
     */
    public static class ShareBean{
        private String shareTitle;
        private String shareDescription;
        private String shareImageUrl;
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
}
