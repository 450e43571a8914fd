/*
 * Issues five cooperation API requests: loading a reply list, recording a browse, deleting, and
 * shielding either an item or a target user, each through TeamCooperationHttpUtils with
 * RxScheduler.Obs_io_main() applied before subscribing, and reports results on mListener. Reply
 * beans become CooperationMulti display items in getCooperationMultis, which picks each item's
 * type from how many content params a reply has and whether each is text (1), picture (2) or video
 * (3). The three Boolean endpoints report false on failure and stay silent when a success carries
 * a null result.
 */
package com.tordefen.team_cooperation.model;

import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.CooperationReplyListBean;
import com.tordefen.team_cooperation.bean.MultiSingleTitle;
import com.tordefen.team_cooperation.bean.MultiSubstancePicture;
import com.tordefen.team_cooperation.bean.MultiSubstanceVideo;
import com.tordefen.team_cooperation.bean.MultiTitlePicture;
import com.tordefen.team_cooperation.bean.MultiTitlePictureVideo;
import com.tordefen.team_cooperation.bean.MultiTitleSubstance;
import com.tordefen.team_cooperation.bean.MultiTitleVideo;
import com.tordefen.team_cooperation.contract.CooperationDetailContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CooperationDetailModelImpl implements CooperationDetailContract.Model {
    /**
     * Receives every result; each callback checks it for null, so requests still run with a null
     * listener but their outcomes are dropped.
     */
    private CooperationDetailContract.Listener mListener;

    public CooperationDetailModelImpl(CooperationDetailContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * Results go through setMulitData to onReplyListSuccess; failures call onReplyListError with
     * the message only, dropping the code.
     */
    @Override
    public void requestReplyList(Map requestBody) {
        TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation().requestCooperationReplyListApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<CooperationReplyListBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(List<CooperationReplyListBean> res, String msg) {
                        // Unlike the browse list, there is no empty check here: an empty list
                        // reaches onReplyListSuccess as an empty list, and the conversion iterates
                        // res directly.
                        setMulitData(res);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null)
                            mListener.onReplyListError(msg);
                    }
                });
    }

    @Override
    public void requestAddBrowser(Map requestBody) {
        // Fire-and-forget: the result and any error are ignored, so the listener is never told
        // whether this call succeeded or failed.
        TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation().requestCooperationAddBrowserApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    /**
     * Reports the server's Boolean through onDeleteGroupCooperationResult; a failure is reported
     * as false with the server message.
     */
    @Override
    public void requestDeleteGroupCooperation(Map requestBody) {
        TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation()
                .requestDeleteCooperationApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Boolean isDel, String msg) {
                        // A successful response with a null Boolean triggers no callback at all,
                        // so the listener hears nothing in that case.
                        if (mListener != null && isDel != null)
                            mListener.onDeleteGroupCooperationResult(isDel, msg);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null)
                            mListener.onDeleteGroupCooperationResult(false, msg);
                    }
                });
    }

    /**
     * Calls the same requestShieldCooperationApi endpoint as requestShieldTargetUserCooperation;
     * the two differ only in the requestBody passed in and in which listener callback receives the
     * result.
     */
    @Override
    public void requestShieldItemCooperation(Map requestBody) {
        TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation()
                .requestShieldCooperationApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Boolean isShield, String msg) {
                        // As with delete, a null Boolean on success produces no callback, while a
                        // failure reports false.
                        if (mListener != null && isShield != null)
                            mListener.onShieldCooperationItemResult(isShield, msg);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null)
                            mListener.onShieldCooperationItemResult(false, msg);
                    }
                });
    }

    /**
     * Shares the shield endpoint with requestShieldItemCooperation but reports through
     * onShieldTargetUserCooperationResult.
     */
    @Override
    public void requestShieldTargetUserCooperation(Map requestBody) {
        TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation()
                .requestShieldCooperationApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Boolean isShield, String msg) {
                        if (mListener != null && isShield != null)
                            mListener.onShieldTargetUserCooperationResult(isShield, msg);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null)
                            mListener.onShieldTargetUserCooperationResult(false, msg);
                    }
                });
    }

    /**
     * Converts and delivers in one step; any list, including an empty one, ends as a success.
     */
    private void setMulitData(List<CooperationReplyListBean> res) {
        List<CooperationMulti> cooperationMultiList = getCooperationMultis(res);
        if (mListener != null)
            mListener.onReplyListSuccess(cooperationMultiList);
    }

    /**
     * Builds one CooperationMulti per reply, in order, each carrying the raw content list and its
     * own MultiSingleTitle, which is also given to the typed sub-object built for it. The type
     * follows the content count: none gives COOPERATION_TITLE_SINGLE, one is typed by its kind,
     * two are paired, and three or more are summarised from their texts and first picture or
     * video.
     */
    private List<CooperationMulti> getCooperationMultis(List<CooperationReplyListBean> res) {
        List<CooperationMulti> multiList = new ArrayList<>();
        MultiSingleTitle singleTitle;
        for (CooperationReplyListBean bean : res) {
            //标题
            CooperationMulti cooperationMulti = new CooperationMulti();
            cooperationMulti.setContentParamBeanList(bean.getContentParam());
            singleTitle = singleTitle(bean);
            cooperationMulti.setSingleTitle(singleTitle);
            // Null or empty content falls to the title-only branch at the end.
            if (bean.getContentParam() != null && bean.getContentParam().size() > 0) {
                switch (bean.getContentParam().size()) {
                    case 1:
                        //有一个内容
                        ContentParamBean paramBean = bean.getContentParam().get(0);
                        // Type codes are 1 text, 2 picture, 3 video; any other code hits the empty
                        // default and no item type is set for that reply.
                        switch (paramBean.getType()) {
                            case 1:
                                //仅文字
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                                MultiTitleSubstance titleSubstance = new MultiTitleSubstance();
                                titleSubstance.setSigleTitle(singleTitle);
                                titleSubstance.setSubstance(paramBean.getContent());
                                cooperationMulti.setTitleSubstance(titleSubstance);
                                break;
                            case 2:
                                //仅图片
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE);
                                MultiTitlePicture multiTitlePicture = new MultiTitlePicture();
                                multiTitlePicture.setSigleTitle(singleTitle);
                                multiTitlePicture.setPictureUrl(paramBean.getContent());
                                cooperationMulti.setTitlePicture(multiTitlePicture);
                                break;
                            case 3:
                                //仅视频
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_VIDEO);
                                MultiTitleVideo multiTitleVideo = new MultiTitleVideo();
                                multiTitleVideo.setSigleTitle(singleTitle);
                                // Reads the same element as paramBean, index 0 of the content
                                // list.
                                multiTitleVideo.setVideoUrl(bean.getContentParam().get(0).getContent());
                                cooperationMulti.setTitleVideo(multiTitleVideo);
                                break;
                            default:
                        }
                        break;
                    // Two items: text with picture in either order gives SUBSTANCE_PICTURE, and
                    // text with video gives SUBSTANCE_VIDEO. There is no two-text branch here, so
                    // [text, text] falls to COOPERATION_TITLE_PICTURE_VIDEO along with picture
                    // plus video, two media of one kind and unknown types. Example: [video v, text
                    // t] makes haveVideo true through its second clause, giving substance t and
                    // video URL v.
                    case 2:
                        //有两个内容
                        ContentParamBean paramBean1 = bean.getContentParam().get(0);
                        ContentParamBean paramBean2 = bean.getContentParam().get(1);
                        //图文
                        boolean havePicture = (isText(paramBean1) && isPic(paramBean2)) ||
                                (isText(paramBean2) && isPic(paramBean1));
                        //视频
                        boolean haveVideo = (isText(paramBean1) && isVideo(paramBean2)) ||
                                (isText(paramBean2) && isVideo(paramBean1));
                        if (havePicture) {
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                            MultiSubstancePicture substancePicture = new MultiSubstancePicture();
                            substancePicture.setSigleTitle(singleTitle);
                            // havePicture guarantees one text and one picture among the two, so
                            // each ternary picks the other item when the first does not match.
                            substancePicture.setSubstance(isText(paramBean1) ? paramBean1.getContent() : paramBean2.getContent());
                            substancePicture.setPicUrl(isPic(paramBean1) ? paramBean1.getContent() : paramBean2.getContent());
                            cooperationMulti.setSubstancePicture(substancePicture);
                        } else if (haveVideo) {
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                            MultiSubstanceVideo substanceVideo = new MultiSubstanceVideo();
                            substanceVideo.setSigleTitle(singleTitle);
                            substanceVideo.setSubstance(isText(paramBean1) ? paramBean1.getContent() : paramBean2.getContent());
                            substanceVideo.setVideoUrl(isVideo(paramBean1) ? paramBean1.getContent() : paramBean2.getContent());
                            cooperationMulti.setSubstanceVideo(substanceVideo);
                        } else {
                            //仅多张图片或视频
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO);
                            MultiTitlePictureVideo multiTitlePictureVideo = new MultiTitlePictureVideo();
                            multiTitlePictureVideo.setSigleTitle(singleTitle);
                            multiTitlePictureVideo.setPicVideos(bean.getContentParam());
                            cooperationMulti.setTitlePictureVideo(multiTitlePictureVideo);
                        }
                        break;
                    // Three or more items: each text is appended with a trailing newline and only
                    // the first picture or video is kept. Example: [picture p, text a, text b]
                    // gives a buffer holding a and b each followed by a newline, isPicture true
                    // and firstPicVideo p, so the item is SUBSTANCE_PICTURE.
                    default:
                        //都是文字
                        //图片+视频
                        StringBuffer buffer = new StringBuffer();
                        boolean isVideo = false;
                        boolean isPicture = false;
                        String firstPicVideo = "";
                        for (int i = 0; i < bean.getContentParam().size(); i++) {
                            ContentParamBean paramData =
                                    bean.getContentParam().get(i);
                            if (paramData.getType() == 1) {
                                //文字
                                buffer.append(paramData.getContent());
                                buffer.append("\n");
                            } else {
                                // The flags lock after the first picture or video; an item of
                                // another type sets both false, leaving them open while still
                                // overwriting firstPicVideo.
                                if (!(isVideo || isPicture)) {
                                    isVideo = paramData.getType() == 3;
                                    isPicture = paramData.getType() == 2;
                                    //只取第一个图片或视频
                                    firstPicVideo = paramData.getContent();
                                }
                            }
                        }
                        // Non-empty exactly when at least one item has type 1, since a newline is
                        // appended even for empty text.
                        if (!buffer.toString().isEmpty()) {
                            if (isPicture) {
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                                MultiSubstancePicture substancePicture = new MultiSubstancePicture();
                                substancePicture.setSigleTitle(singleTitle);
                                substancePicture.setSubstance(buffer.toString());
                                substancePicture.setPicUrl(firstPicVideo);
                                cooperationMulti.setSubstancePicture(substancePicture);
                            } else if (isVideo) {
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                                MultiSubstanceVideo substanceVideo = new MultiSubstanceVideo();
                                substanceVideo.setSigleTitle(singleTitle);
                                substanceVideo.setSubstance(buffer.toString());
                                substanceVideo.setVideoUrl(firstPicVideo);
                                cooperationMulti.setSubstanceVideo(substanceVideo);
                            } else {
                                // Text only: the concatenated text keeps its final newline.
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                                MultiTitleSubstance titleSubstance = new MultiTitleSubstance();
                                titleSubstance.setSigleTitle(singleTitle);
                                titleSubstance.setSubstance(buffer.toString());
                                cooperationMulti.setTitleSubstance(titleSubstance);
                            }
                        } else {
                            //仅多张图片或视频
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE);
                            MultiTitlePictureVideo titlePictureVideoMore = new
                                    MultiTitlePictureVideo();
                            titlePictureVideoMore.setSigleTitle(singleTitle);
                            titlePictureVideoMore.setPicVideos(bean.getContentParam());
                            cooperationMulti.setTitlePictureVideoMore(titlePictureVideoMore);
                        }
                        break;
                }
            } else {
                //都是标题
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SINGLE);
                cooperationMulti.setSingleTitle(singleTitle);
            }
            // Every reply yields one entry, even when no item type was set.
            multiList.add(cooperationMulti);
        }
        return multiList;
    }

    /**
     * Type-code checks used by the two-item branch; the other branches compare getType() against
     * the same literals.
     */
    private boolean isText(ContentParamBean paramData) {
        return paramData.getType() == 1;
    }

    private boolean isPic(ContentParamBean paramData) {
        return paramData.getType() == 2;
    }

    private boolean isVideo(ContentParamBean paramData) {
        return paramData.getType() == 3;
    }

    /**
     * Copies a reply's header fields and its replyId into a new MultiSingleTitle; unlike the
     * browse list's title, no group id or name is set.
     */
    private MultiSingleTitle singleTitle(CooperationReplyListBean bean) {
        MultiSingleTitle singleTitle;
        singleTitle = new MultiSingleTitle();
        singleTitle.setTitle(bean.getTitle());
        singleTitle.setAvatar(bean.getAvatar());
        singleTitle.setCreateTime(bean.getCreateTime());
        singleTitle.setMutualaidId(bean.getMutualaidId());
        singleTitle.setNickname(bean.getNickname());
        singleTitle.setUserId(bean.getUserId());
        singleTitle.setReplyId(bean.getReplyId());
        return singleTitle;
    }

}
