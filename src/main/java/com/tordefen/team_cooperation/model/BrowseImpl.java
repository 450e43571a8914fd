/*
 * Loads one of three cooperation lists from the API, selected by an int type, turns each returned
 * CooperationListBean into a CooperationMulti display item and hands the result to a listener
 * through either the refresh or the load-more callbacks, chosen by isLoadMore. requestBrowse picks
 * the endpoint and subscribes. onSuccess goes to setMulitData, which rejects null or empty lists,
 * and then to getCooperationMultis, which picks each item's type from how many content params it
 * has and whether each is text (1), picture (2) or video (3). The typeName field is shared with
 * the callbacks and only feeds log messages.
 */
package com.tordefen.team_cooperation.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_cooperation.bean.CooperationListBean;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiSingleTitle;
import com.tordefen.team_cooperation.bean.MultiSubstancePicture;
import com.tordefen.team_cooperation.bean.MultiSubstanceVideo;
import com.tordefen.team_cooperation.bean.MultiTitlePicture;
import com.tordefen.team_cooperation.bean.MultiTitlePictureVideo;
import com.tordefen.team_cooperation.bean.MultiTitleSubstance;
import com.tordefen.team_cooperation.bean.MultiTitleVideo;
import com.tordefen.team_cooperation.contract.BrowseContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;
import com.tordefen.team_cooperation.http.body.BrowseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BrowseImpl implements BrowseContract.Model {
    /**
     * Log tag for every LogUtil call below; it is the fully qualified class name.
     */
    private static final String TAG = BrowseImpl.class.getName();
    /**
     * Receives every outcome; each call site checks it for null, so with a null listener a request
     * still runs but its result is only logged.
     */
    private BrowseContract.Listener listener;
    /**
     * Label of the latest request kind, read only by the log lines; requestBrowse sets it before
     * subscribing and leaves it unchanged for an unknown type, so it starts out empty.
     */
    private String typeName="";

    public BrowseImpl(BrowseContract.Listener listener) {
        this.listener = listener;
    }

    /**
     * type 1 calls requestBrowse, 2 requestAnswer and 3 requestRelease; any other value makes no
     * request and reports error 10004 at once. isLoadMore is captured by the callbacks and only
     * decides whether the load-more or the refresh callbacks fire, e.g. type 2 with isLoadMore
     * true ends in onLoadMoreSuccess or onLoadMoreError.
     */
    @Override
    public void requestBrowse(BrowseBody body, boolean isLoadMore, int type) {
        // Kept raw so any of the three endpoints can be assigned; it stays null when type matches
        // no case, which is what the check below tests.
        Observable obs = null;
        switch (type){
            case 1:
                typeName = "我预览的";
                obs = TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation().requestBrowse(body);
                break;
            case 2:
                typeName = "我回答的";
                obs = TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation().requestAnswer(body);
                break;
            case 3:
                typeName = "我发布的";
                obs = TeamCooperationHttpUtils.getInstance().getIApiServiceCooperation().requestRelease(body);
                break;
            default:
                break;
        }
        if (obs !=null){
            obs.compose(RxScheduler.Obs_io_main()).
                    subscribe(new RxObservable<List<CooperationListBean>>() {
                        @Override
                        public void onComplete() {
                            LogUtil.d(TAG,"类型："+typeName+" The requestBrowse onComplete type");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtil.d(TAG,"类型："+typeName+" The requestBrowse onSubscribe");
                        }

                        @Override
                        protected void onSuccess(List<CooperationListBean> res, String msg) {
                            LogUtil.d(TAG,"类型："+typeName+" The requestBrowse onSuccess msg:"+msg);
                            // Null or empty results are handled inside setMulitData, so they reach
                            // the listener as errors, not as an empty success.
                            setMulitData(res,isLoadMore);
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            // The server's code and message are passed on unchanged inside a
                            // BaseResponse.
                            LogUtil.d(TAG,"类型："+typeName+" The requestBrowse onFailure code:"+code+",msg:"+msg);
                            if (listener!=null){
                                if (isLoadMore){
                                    listener.onLoadMoreError(new BaseResponse(code,msg));
                                }else {
                                    listener.onRefreshError(new BaseResponse(code,msg));
                                }
                            }
                        }
                    });
        }else {
            // Reached only for an unknown type: no network call is made and the listener gets the
            // same 10004 code the empty-result path uses.
            if (listener!=null){
                if (isLoadMore){
                    listener.onLoadMoreError(new BaseResponse(10004,"无数据"));
                }else {
                    listener.onRefreshError(new BaseResponse(10004,"无数据"));
                }
            }
        }
    }

    /**
     * Splits on emptiness before converting: a null or empty list becomes an error with code
     * 10004, whose message differs for load-more and refresh, while any non-empty list is
     * converted and sent as a success.
     */
    private void setMulitData(List<CooperationListBean> res, boolean isLoadMore) {
        if (res==null||res.size()==0){
            if (listener!=null){
                if (isLoadMore){
                    listener.onLoadMoreError(new BaseResponse(10004,"没有更多数据了~"));
                }else {
                    listener.onRefreshError(new BaseResponse(10004,"无数据~"));
                }
            }
            // Returning here keeps the success callbacks from ever receiving an empty list.
            return;
        }
        List<CooperationMulti> cooperationMultiList = getCooperationMultis(res);
        if (listener!=null){
            if (isLoadMore){
                listener.onLoadMoreSuccess(cooperationMultiList);
            }else {
                listener.onRefreshSuccess(cooperationMultiList);
            }
        }

    }

    /**
     * Builds exactly one CooperationMulti per bean, in input order. Every item gets the raw
     * content list and a fresh MultiSingleTitle; the same title object is also handed to whichever
     * typed sub-object is built, so it is shared between them. The item type follows the content
     * count: none gives COOPERATION_TITLE_SINGLE, one is typed by its own kind, two are paired,
     * three or more are summarised.
     */
    private List<CooperationMulti> getCooperationMultis(List<CooperationListBean> res) {
        List<CooperationMulti> multiList = new ArrayList<>();
        MultiSingleTitle singleTitle;
        for (CooperationListBean bean : res) {
            //标题
            CooperationMulti cooperationMulti = new CooperationMulti();
            cooperationMulti.setContentParamBeanList(bean.getContentParam());
            singleTitle = singleTitle(bean);
            cooperationMulti.setSingleTitle(singleTitle);
            // A null or empty content list skips the switch and falls to the title-only branch at
            // the end.
            if (bean.getContentParam() != null && bean.getContentParam().size() > 0) {
                switch (bean.getContentParam().size()) {
                    case 1:
                        //有一个内容
                        ContentParamBean paramBean = bean.getContentParam().get(0);
                        // A content type outside 1 to 3 hits the empty default, so the item gets
                        // no setItemType call here and carries only its title and raw list.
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
                                multiTitleVideo.setVideoUrl(paramBean.getContent());
                                cooperationMulti.setTitleVideo(multiTitleVideo);
                                break;
                            default:
                        }
                        break;
                    // With exactly two items, order does not matter: text with picture gives
                    // SUBSTANCE_PICTURE, text with video gives SUBSTANCE_VIDEO, two texts give
                    // TITLE_SUBSTANCE, and every other pair, such as picture plus video, two
                    // pictures or any unknown type, keeps the whole list under
                    // COOPERATION_TITLE_PICTURE_VIDEO. Example: [picture p, text t] sets
                    // havePicture through its second clause, giving substance t and picUrl p.
                    case 2:
						//有两个内容
						ContentParamBean paramBean1 = bean.getContentParam().get(0);
						ContentParamBean paramBean2 = bean.getContentParam().get(1);
						//图文
						boolean havePicture = (isText(paramBean1) && isPic(paramBean2)) ||
								(isText(paramBean2) && isPic(paramBean1));
						//视频
						boolean haveVideo = (isText(paramBean1) && isVideo(paramBean2))
								|| (isText(paramBean2) && isVideo(paramBean1));
						boolean onlyTitle = isText(paramBean1) && isText(paramBean2);
						if (havePicture) {
							cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
							MultiSubstancePicture substancePicture = new MultiSubstancePicture();
							substancePicture.setSigleTitle(singleTitle);
							// havePicture guarantees one text and one picture, so if the first
							// item is not text the second must be, and the picture is whichever of
							// them isPic matches.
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
						} else if (onlyTitle) {
							cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
							MultiTitleSubstance titleSubstance = new MultiTitleSubstance();
							titleSubstance.setSigleTitle(singleTitle);
							// The two texts are joined with a single newline and no trailing one,
							// unlike the three-or-more branch, which ends each text with a
							// newline.
							titleSubstance.setSubstance(paramBean1.getContent()+"\n"+paramBean2.getContent());
							cooperationMulti.setTitleSubstance(titleSubstance);
						} else {
							//仅多张图片或视频
							cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO);
							MultiTitlePictureVideo multiTitlePictureVideo = new MultiTitlePictureVideo();
							multiTitlePictureVideo.setSigleTitle(singleTitle);
							multiTitlePictureVideo.setPicVideos(bean.getContentParam());
							cooperationMulti.setTitlePictureVideo(multiTitlePictureVideo);
						}
						break;
                    // Three or more items: every text is appended followed by a newline, and only
                    // the first picture or video is kept; later media are ignored. Example: [text
                    // a, video v, picture p, text b] gives a buffer holding a and b each followed
                    // by a newline, isVideo true and firstPicVideo v, so the item becomes
                    // SUBSTANCE_VIDEO.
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
                                // The flags lock after the first picture or video. An item of an
                                // unknown type sets both flags false, so it leaves them open but
                                // still overwrites firstPicVideo until a real picture or video
                                // arrives.
                                if (!(isVideo || isPicture)) {
                                    isVideo = paramData.getType() == 3;
                                    isPicture = paramData.getType() == 2;
                                    //只取第一个图片或视频
                                    firstPicVideo = paramData.getContent();
                                }
                            }
                        }
                        // The buffer is non-empty whenever at least one item has type 1, because a
                        // newline is appended even for empty content, so this tests for any text
                        // at all.
                        if (!buffer.toString().isEmpty()) {
                            // At most one of isPicture and isVideo can be true, since both are
                            // assigned together from the same item.
                            if (isPicture) {
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                                MultiSubstancePicture substancePicture = new MultiSubstancePicture();
                                substancePicture.setSigleTitle(singleTitle);
                                substancePicture.setSubstance(buffer.toString());
                                substancePicture.setPicUrl(firstPicVideo);
                                cooperationMulti.setSubstancePicture(substancePicture);
								LogUtil.d(TAG,"标题数据："+substancePicture.parentSingleTitle().toString());
                            } else if (isVideo) {
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                                MultiSubstanceVideo substanceVideo = new MultiSubstanceVideo();
                                substanceVideo.setSigleTitle(singleTitle);
                                substanceVideo.setSubstance(buffer.toString());
                                substanceVideo.setVideoUrl(firstPicVideo);
                                cooperationMulti.setSubstanceVideo(substanceVideo);
                            } else {
                                //仅文字
                                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                                MultiTitleSubstance titleSubstance = new MultiTitleSubstance();
                                titleSubstance.setSigleTitle(singleTitle);
                                titleSubstance.setSubstance(buffer.toString());
                                cooperationMulti.setTitleSubstance(titleSubstance);
                            }
                        } else {
                            //仅多张图片或视频
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE);
                            MultiTitlePictureVideo titlePictureVideoMore = new MultiTitlePictureVideo();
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
            // Added whether or not a type was set, so the output has one entry per input bean.
            multiList.add(cooperationMulti);
        }
        return multiList;
    }

    /**
     * Content types are the ints 1 text, 2 picture and 3 video, the same codes the switch
     * statements above test directly.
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
     * Copies the header fields of a list bean, including group id and name, into a new
     * MultiSingleTitle; called once per bean, so titles are not shared between items.
     */
    private MultiSingleTitle singleTitle(CooperationListBean bean) {
        MultiSingleTitle singleTitle;
        singleTitle = new MultiSingleTitle();
        singleTitle.setTitle(bean.getTitle());
        singleTitle.setAvatar(bean.getAvatar());
        singleTitle.setCreateTime(bean.getCreateTime());
        singleTitle.setMutualaidId(bean.getMutualaidId());
        singleTitle.setNickname(bean.getNickname());
        singleTitle.setUserId(bean.getUserId());
		singleTitle.setGroupId(bean.getGroupId());
		singleTitle.setGroupName(bean.getGroupName());
        return singleTitle;
    }

}
