/*
 * Acts as the model behind the cooperation release screen: it sends the release request,
 * initialises object storage, uploads files and turns content lists into display items, reporting
 * each outcome through the IListener given to the constructor. Upload results arrive as
 * FileUpLoadExecutor messages on a main-looper Handler, which forwards success and failure at once
 * and throttles progress to one callback per 100 ms window. upReleaseMulti maps content beans to
 * ReleaseMulti rows for editing, while refreshCooperationMulti picks a layout type for a
 * CooperationMulti from how many beans it holds and their kinds. ossAsyncTaskCancel stops OSS
 * tasks and clears the handler's queued messages so already-queued results are not delivered.
 */
package com.tordefen.team_cooperation.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiPicture;
import com.tordefen.team_cooperation.bean.MultiSubstancePicture;
import com.tordefen.team_cooperation.bean.MultiSubstanceVideo;
import com.tordefen.team_cooperation.bean.MultiText;
import com.tordefen.team_cooperation.bean.MultiTitlePicture;
import com.tordefen.team_cooperation.bean.MultiTitlePictureVideo;
import com.tordefen.team_cooperation.bean.MultiTitleSubstance;
import com.tordefen.team_cooperation.bean.MultiTitleVideo;
import com.tordefen.team_cooperation.bean.MultiVideo;
import com.tordefen.team_cooperation.bean.ReleaseMulti;
import com.tordefen.team_cooperation.contract.CooperationReleaseContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;
import com.tordefen.team_cooperation.http.body.CooperationReleaseBody;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布数据Impl
 */
public class CooperationReleaseImpl implements CooperationReleaseContract.IModel {

    /**
     * Progress messages use this code; the other codes the handler handles are
     * FileUpLoadExecutor's.
     */
    private static final String TAG = CooperationReleaseImpl.class.getName();
    //上传文件进度
    private static final int HANDLER_PROGRESS = 0x111;

    /**
     * Receiver of every result; it is set only by the constructor and null-checked before each
     * call, so with a null listener all results are dropped.
     */
    private CooperationReleaseContract.IListener listener;
    /**
     * Newest progress object from the executor; the throttled HANDLER_PROGRESS message delivers
     * this field rather than its own obj, so the listener gets whatever value is latest when the
     * delay ends.
     */
    private Object latestProgress;
    /**
     * Bound to the main looper, so handleMessage and every listener callback run on the UI thread
     * whichever thread the executor posts from.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS:
                    if (listener != null) {
                        listener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                // Throttles progress: the latest value reaches the listener at most once every
                // 100 ms.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS:
                    //开始上传，延迟转发进度
                    if (handler != null) {
                        // Worked example: progress 10, 40 and 70 arriving within 100 ms store 10,
                        // then 40, then 70 here; only the first one schedules HANDLER_PROGRESS,
                        // and when it fires the listener sees 70 once.
                        latestProgress = msg.obj;
                        // A delayed message is already pending for this window, and scheduling
                        // another would produce a second callback inside the same 100 ms.
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        message.obj = msg.obj;
                        // The 100 ms delay is the throttle window; once this message has been
                        // handled, the next progress message opens a new window.
                        handler.sendMessageDelayed(message, 100);
                    }
                    break;
                // Success and failure are passed on at once with the executor's payload and are
                // not throttled, so a pending progress callback can still fire after them.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS:
                    if (listener != null) {
                        listener.onUpLoadFileSuccess(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR:
                    if (listener != null) {
                        listener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keeps the listener for all later callbacks; the handler is created with the instance and
     * needs no further setup.
     */
    public CooperationReleaseImpl(CooperationReleaseContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRelease(Object request) {
        // Casts the request to CooperationReleaseBody, so any other type throws ClassCastException
        // before the call is made; the outcome reaches the listener through onReleaseSuccess or
        // onReleaseError.
        TeamCooperationHttpUtils.getInstance()
                .getIApiServiceCooperation()
                .requestCooperationRelease((CooperationReleaseBody) request)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    // Subscription and completion are only logged; results go to the listener
                    // solely through onSuccess and onFailure.
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestRelease onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestRelease onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestRelease onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onReleaseSuccess(data);
                        }
                    }

                    // Wraps the failure code and message in a BaseResponse for onReleaseError.
                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestRelease onFailure code:" + code + ",msg:" + msg);
                        if (listener != null) {
                            listener.onReleaseError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    @Override
    public void requestOssAccess(Context context) {
        // Only failure is made visible, as a short toast; success is just logged, and the listener
        // is not told about either outcome.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG, "OSS对象存储初始化成功");
            }

            @Override
            public void onError(BaseResponse data) {
                LogUtil.e(TAG, "对象存储初始化失败");
                ToastUtil.showShort("文件服务初始失败");
            }
        });
    }

    @Override
    public void requestUpLoadFile(Object request) {
        // The request must be a non-null List whose elements are passed on unchecked; its size is
        // given to FileUpLoadExecutor, and the results come back as messages on this class's
        // handler.
        List fileSaveBeans = (List) request;
        new FileUpLoadExecutor(fileSaveBeans.size())
                .withHandler(handler)
                .requestUpLoadFile(fileSaveBeans);
    }


    @Override
    public void upReleaseMulti(CooperationMulti entity) {
        //发布支持多布局
        if (null != entity) {
            // The title callback does not depend on the content list: a non-empty title is
            // reported even when there is no content.
            if (entity.getSingleTitle() != null) {
                if (!TextUtils.isEmpty(entity.getSingleTitle().getTitle())) {
                    if (listener != null) {
                        listener.onRefreshTitleText(entity.getSingleTitle().getTitle());
                    }
                }
            }
            // With null or empty content, no rows are built and onRefreshReleaseMulti is not
            // called.
            if (entity.getContentParamBeanList() != null
                    && entity.getContentParamBeanList().size() > 0) {
                List<ContentParamBean> contentParamBeanList =
                        entity.getContentParamBeanList();

                List<ReleaseMulti> releaseMultiList = new ArrayList<>();

                for (int i = 0; i < contentParamBeanList.size(); i++) {
                    ContentParamBean bean = contentParamBeanList.get(i);
                    ReleaseMulti item = new ReleaseMulti();
                    // Types 1, 2 and 3 become text, picture and video rows; any other type adds no
                    // row and makes no callback, so the list can be shorter than the input.
                    switch (bean.getType()) {
                        case 1:
                            //文字
                            MultiText text = new MultiText();
                            text.setText(bean.getContent());
                            item.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
                            item.setMultiText(text);
                            releaseMultiList.add(item);
                            break;
                        case 2:
                            //图片
                            MultiPicture picture = new MultiPicture();
                            picture.setWidth(bean.getWidth());
                            picture.setHeight(bean.getHeight());
                            picture.setSuccess(true);
                            // The row gets the full URL from getFullImageUrl, while
                            // onPictureOrVideoUrl receives the raw content, with false marking a
                            // picture.
                            picture.setPicUrl(TeamCommonUtil
                                    .getFullImageUrl(bean.getContent()));
                            item.setItemType(ReleaseMulti.RELEASE_MULTI_PICTURE);
                            item.setMultiPicture(picture);
                            releaseMultiList.add(item);
                            if (listener != null) {
                                listener.onPictureOrVideoUrl(false, bean.getContent());
                            }
                            break;
                        case 3:
                            //视频
                            MultiVideo video = new MultiVideo();
                            video.setSuccess(true);
                            video.setVideoUrl(TeamCommonUtil
                                    .getFullImageUrl(bean.getContent()));
                            item.setItemType(ReleaseMulti.RELEASE_MULTI_VIDEO);
                            item.setMultiVideo(video);
                            releaseMultiList.add(item);
                            if (listener != null) {
                                // Here true marks a video; as with pictures, the listener gets the
                                // raw content, not the full URL.
                                listener.onPictureOrVideoUrl(true, bean.getContent());
                            }
                            break;
                    }
                }
                // Called once after the loop with all rows in input order, after every per-item
                // media callback.
                if (listener != null) {
                    listener.onRefreshReleaseMulti(releaseMultiList);
                }
            }

        }
    }

    /**
     * 合作发布支持多布局组合
     *
     * @param cooperationMulti  需要刷新的集合
     * @param contentParamBeans 内容集合
     */
    @Override
    public void refreshCooperationMulti(
            CooperationMulti cooperationMulti,
            List<ContentParamBean> contentParamBeans) {
        // Null or empty content leaves cooperationMulti untouched; with content present, a null
        // cooperationMulti throws NullPointerException.
        if (contentParamBeans == null || contentParamBeans.size() == 0) {
            return;
        }
        int totalSize = contentParamBeans.size();
        // Scratch value reused in the two-item branch, first for the text and then for the media
        // URL.
        String content = "";
        //判断内容集合中有几个内容
        if (totalSize == 1) {
            ContentParamBean bean = contentParamBeans.get(0);//获取内容
            // For a single item, type 1, 2 or 3 selects the titled text, picture or video layout;
            // any other type leaves the item type and content unchanged.
            switch (bean.getType()) {
                case 1:
                    //如果集合中只有一项文字，将cooperationMulti的布局为带标题的文字布局
                    cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                    MultiTitleSubstance multiTitleSubstance = new MultiTitleSubstance();
                    multiTitleSubstance.setSigleTitle(cooperationMulti.getSingleTitle());
                    multiTitleSubstance.setSubstance(bean.getContent());
                    cooperationMulti.setTitleSubstance(multiTitleSubstance);
                    break;
                case 2:
                    //如果集合中只有一项图片，将cooperationMulti的布局为带标题的图片布局
                    cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE);
                    MultiTitlePicture multiTitlePicture = new MultiTitlePicture();
                    multiTitlePicture.setSigleTitle(cooperationMulti.getSingleTitle());
                    multiTitlePicture.setPictureUrl(bean.getContent());
                    cooperationMulti.setTitlePicture(multiTitlePicture);
                    break;
                case 3:
                    //如果集合中只有一项视频，将cooperationMulti的布局为带标题的视频布局
                    cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_VIDEO);
                    MultiTitleVideo multiTitleVideo = new MultiTitleVideo();
                    multiTitleVideo.setSigleTitle(cooperationMulti.getSingleTitle());
                    multiTitleVideo.setVideoUrl(bean.getContent());
                    cooperationMulti.setTitleVideo(multiTitleVideo);
                    break;
            }
        } else if (totalSize == 2) {
            boolean isSubPic = false;//内容包含 文字+图片
            boolean isSubVid = false;//内容包含 文字+视频
            ContentParamBean paramBean1 = contentParamBeans.get(0);
            ContentParamBean paramBean2 = contentParamBeans.get(1);
            // 内容包含2项 如果是 文字+图片 的组合展示 文字+图片的布局
            if (isText(paramBean1) && isPic(paramBean2) || isText(paramBean2) && isPic(paramBean1)) {
                isSubPic = true;
            }
            //如果是文字 视频 或者 视频 文字的组合，展示文字+视频的布局
            if (isText(paramBean1) && isVideo(paramBean2) || isText(paramBean2) && isVideo(paramBean1)) {
                isSubVid = true;
            }
            if (isSubPic) {
                //内容包含文字+图片
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                MultiSubstancePicture multiSubstancePicture = new MultiSubstancePicture();
                multiSubstancePicture.setSigleTitle(cooperationMulti.getSingleTitle());
                //设置内容
                if (isText(paramBean1)) {
                    content = paramBean1.getContent();
                } else {
                    content = paramBean2.getContent();
                }
                multiSubstancePicture.setSubstance(content);
                //设置图片路径
                if (isPic(paramBean1)) {
                    content = paramBean1.getContent();
                } else {
                    content = paramBean2.getContent();
                }
                multiSubstancePicture.setPicUrl(content);
                cooperationMulti.setSubstancePicture(multiSubstancePicture);
            } else if (isSubVid) {
                //内容包含文字+视频
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                MultiSubstanceVideo multiSubstanceVideo = new MultiSubstanceVideo();
                multiSubstanceVideo.setSigleTitle(cooperationMulti.getSingleTitle());
                //设置文字内容
                if (isText(paramBean1)) {
                    content = paramBean1.getContent();
                } else {
                    content = paramBean2.getContent();
                }
                multiSubstanceVideo.setSubstance(content);
                //设置视频路径
                if (isVideo(paramBean1)) {
                    content = paramBean1.getContent();
                } else {
                    content = paramBean2.getContent();
                }
                multiSubstanceVideo.setVideoUrl(content);
                cooperationMulti.setSubstanceVideo(multiSubstanceVideo);
            } else {
                //其余组合
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO);
                MultiTitlePictureVideo pictureVideo = new MultiTitlePictureVideo();
                pictureVideo.setSigleTitle(cooperationMulti.getSingleTitle());
                pictureVideo.setPicVideos(contentParamBeans);
                cooperationMulti.setTitlePictureVideo(pictureVideo);
            }
        } else {
            // With three or more items, all text beans are joined, each followed by a newline, and
            // only the first picture or video is kept as the media.
            boolean isVideo = false;
            boolean isPic = false;
            StringBuffer text = new StringBuffer();
            String PV = "";
            // Worked example: types 1, 3, 2, 1 with contents a, v, p, b give the text "a\nb\n",
            // isVideo true and PV = v; the picture is ignored.
            for (int i = 0; i < totalSize; i++) {
                ContentParamBean bean = contentParamBeans.get(i);
                if (bean.getType() == 1) {
                    text.append(bean.getContent());
                    text.append("\n");
                    continue;
                }
                //只取第一个图片或视频
                if (isVideo || isPic) {
                    continue;
                }
                if (bean.getType() == 3) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
                if (bean.getType() == 2) {
                    isPic = true;
                } else {
                    isPic = false;
                }
                PV = bean.getContent();
            }
            // Text plus a picture or video selects a substance layout; text with no picture or
            // video matches neither branch and leaves cooperationMulti unchanged.
            if (!text.toString().isEmpty()) {
                if (isPic) {
                    cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                    MultiSubstancePicture multiSubstancePicture = new MultiSubstancePicture();
                    multiSubstancePicture.setSigleTitle(cooperationMulti.getSingleTitle());
                    multiSubstancePicture.setSubstance(text.toString());
                    multiSubstancePicture.setPicUrl(PV);
                    cooperationMulti.setSubstancePicture(multiSubstancePicture);
                    LogUtil.d(TAG, "标题数据：" + multiSubstancePicture
                            .parentSingleTitle().toString());
                } else if (isVideo) {
                    cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                    MultiSubstanceVideo multiSubstanceVideo = new MultiSubstanceVideo();
                    multiSubstanceVideo.setSigleTitle(cooperationMulti.getSingleTitle());
                    multiSubstanceVideo.setSubstance(text.toString());
                    multiSubstanceVideo.setVideoUrl(PV);
                    cooperationMulti.setSubstanceVideo(multiSubstanceVideo);
                }
            } else {
                //不包含文字的组合
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE);
                MultiTitlePictureVideo pictureVideo = new MultiTitlePictureVideo();
                pictureVideo.setSigleTitle(cooperationMulti.getSingleTitle());
                pictureVideo.setPicVideos(contentParamBeans);
                cooperationMulti.setTitlePictureVideoMore(pictureVideo);
            }
        }
    }

    /**
     * Helpers for the two-item branch, each comparing getItemType with 1 for text, 2 for picture
     * and 3 for video.
     */
    private boolean isText(ContentParamBean bean) {
        return bean.getItemType() == 1;
    }

    private boolean isPic(ContentParamBean bean) {
        return bean.getItemType() == 2;
    }

    private boolean isVideo(ContentParamBean bean) {
        return bean.getItemType() == 3;
    }

    /**
     * Cancels running OSS tasks first, then removes queued messages of all four codes, including a
     * pending throttled progress message; latestProgress keeps its last value.
     */
    public void ossAsyncTaskCancel() {
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        if (handler != null) {
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);
            handler.removeMessages(HANDLER_PROGRESS);
        }
    }
}
