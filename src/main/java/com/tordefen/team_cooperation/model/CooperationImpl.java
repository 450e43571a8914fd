/*
 * Fetches a page of mutual-aid posts and turns each post into a CooperationMulti list row. The
 * row's layout type depends on how many content entries the post has and whether they are text
 * (type 1), picture (2) or video (3). requestCooperationList subscribes to the API call, and a
 * success goes through setMulitData, which calls getCooperationMultis to build the rows. Both the
 * success path and the failure path end in one listener callback. The isLoadMore flag chosen by
 * the caller is carried through unchanged and selects the load-more callbacks over the refresh
 * ones, and the listener given to the constructor is the only shared state.
 */
package com.tordefen.team_cooperation.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.MutualaIdListBody;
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
import com.tordefen.team_cooperation.contract.CooperationContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助文章模型层实现
 */
public class CooperationImpl implements CooperationContract.Model {
    private static final String TAG = CooperationImpl.class.getName();
    /**
     * Set once in the constructor and may be null; every callback site checks it, so with null the
     * request still runs and its results are dropped.
     */
    private CooperationContract.Listener listener;

    public CooperationImpl(CooperationContract.Listener listener) {
        this.listener = listener;
    }

    /**
     * isLoadMore does not change the request itself; it only selects the onLoadMore or onRefresh
     * pair of callbacks for whatever result arrives.
     */
    @Override
    public void requestCooperationList(MutualaIdListBody body, boolean isLoadMore) {
        TeamCooperationHttpUtils utils = TeamCooperationHttpUtils.getInstance();
        utils.getIApiServiceCooperation().requestUserMutualaidList(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<CooperationListBean>>() {
                    // Only logs; the Disposable is not stored.
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestCooperationList onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestCooperationList onComplete");
                    }

                    @Override
                    protected void onSuccess(List<CooperationListBean> s, String msg) {
                        LogUtil.d(TAG, "The requestCooperationList onSuccess msg:" + msg);
                        // Both empty and non-empty results are handled in setMulitData, so a
                        // success here can still end in an error callback.
                        setMulitData(s, isLoadMore);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestCooperationList onFailure code:" + code
                                + ",msg:" + msg);
                        // Network or server errors keep their own code and message in the
                        // BaseResponse passed on.
                        if (listener != null) {
                            if (isLoadMore) {
                                listener.onLoadMoreError(new BaseResponse(code, msg));
                            } else {
                                listener.onRefreshError(new BaseResponse(code, msg));
                            }
                        }
                    }
                });
    }

    /**
     * Turns a successful response into exactly one listener call. A null or empty list is reported
     * as an error with code 10004, with a different message for load-more than for refresh. A
     * non-empty list is converted and delivered as a success even if every row is filtered out, so
     * the listener can receive an empty list on success.
     */
    private void setMulitData(List<CooperationListBean> s, boolean isLoadMore) {
        if (s != null && s.size() != 0) {
            List<CooperationMulti> mutualList = getCooperationMultis(s);
            if (listener != null) {
                if (isLoadMore) {
                    listener.onLoadMoreSuccess(mutualList);
                } else {
                    listener.onRefreshSuccess(mutualList);
                }
            }
        } else {
            if (listener != null) {
                if (isLoadMore) {
                    listener.onLoadMoreError(new BaseResponse(10004,
                            "没有更多数据了~"));
                } else {
                    listener.onRefreshError(new BaseResponse(10004,
                            "无数据~"));
                }
            }
        }
    }

    /**
     * Builds one row per post, in input order, and skips any post whose resulting item type lies
     * outside 1..8. Every row carries the raw content list and a header from singleTitle. The
     * number of content entries then picks the branch: none, one, two, or three and more.
     */
    private List<CooperationMulti> getCooperationMultis(List<CooperationListBean> s) {
        List<CooperationMulti> mutualList = new ArrayList<>();
        for (CooperationListBean item : s) {
            CooperationMulti cooperationMulti = new CooperationMulti();
            cooperationMulti.setContentParamBeanList(item.getContentParam());
            //头部
            MultiSingleTitle titleBean = singleTitle(item);
            cooperationMulti.setSingleTitle(titleBean);
            // A null or empty content list falls through to the header-only layout at the end.
            if (item.getContentParam() != null && item.getContentParam().size() > 0) {
                if (item.getContentParam().size() == 1) {
                    //单条数据
                    ContentParamBean paramBean = item.getContentParam().get(0);
                    // Types other than 1, 2 and 3 match no case, so no item type is set here and
                    // the range check below decides whether the row is kept.
                    switch (paramBean.getType()) {
                        case 1:
                            //文本
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                            MultiTitleSubstance titleSubstance = new MultiTitleSubstance();
                            titleSubstance.setSigleTitle(titleBean);
                            titleSubstance.setSubstance(paramBean.getContent());
                            cooperationMulti.setTitleSubstance(titleSubstance);
                            break;
                        case 2:
                            //图片
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE);
                            MultiTitlePicture multiTitlePicture = new MultiTitlePicture();
                            multiTitlePicture.setSigleTitle(titleBean);
                            multiTitlePicture.setPictureUrl(paramBean.getContent());
                            cooperationMulti.setTitlePicture(multiTitlePicture);
                            break;
                        case 3:
                            //视频
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_VIDEO);
                            MultiTitleVideo multiTitleVideo = new MultiTitleVideo();
                            multiTitleVideo.setSigleTitle(titleBean);
                            multiTitleVideo.setVideoUrl(paramBean.getContent());
                            cooperationMulti.setTitleVideo(multiTitleVideo);
                            break;
                    }
                } else if (item.getContentParam().size() == 2) {
                    //双条数据
                    ContentParamBean paramBeanHead = item.getContentParam().get(0);
                    ContentParamBean paramBeanFoot = item.getContentParam().get(1);
                    // Order does not matter for the mixed flags: text then picture and picture
                    // then text both count. Example: types [2,1] set isFlagPic, so the substance
                    // comes from the second entry and the picture URL from the first.
                    boolean isFlagPic = (isText(paramBeanHead) && isPic(paramBeanFoot))
                            || (isText(paramBeanFoot) && isPic(paramBeanHead));
                    boolean isFlagVideo = (isText(paramBeanHead) && isVideo(paramBeanFoot))
                            || (isText(paramBeanFoot) && isVideo(paramBeanHead));
                    boolean isFlagSubstance = (isText(paramBeanHead) && isText(paramBeanFoot));
                    if (isFlagPic) {
                        //图+文
                        cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                        MultiSubstancePicture multiSubstancePicture = new MultiSubstancePicture();
                        multiSubstancePicture.setSigleTitle(titleBean);
                        multiSubstancePicture.setSubstance(isText(paramBeanHead) ? paramBeanHead.getContent() :
                                paramBeanFoot.getContent());
                        multiSubstancePicture.setPicUrl(isPic(paramBeanHead) ? paramBeanHead.getContent() :
                                paramBeanFoot.getContent());
                        cooperationMulti.setSubstancePicture(multiSubstancePicture);
                    } else if (isFlagVideo) {
                        //视频+文
                        cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                        MultiSubstanceVideo multiSubstanceVideo = new MultiSubstanceVideo();
                        multiSubstanceVideo.setSigleTitle(titleBean);
                        multiSubstanceVideo.setSubstance(isText(paramBeanHead) ? paramBeanHead.getContent() :
                                paramBeanFoot.getContent());
                        multiSubstanceVideo.setVideoUrl(isVideo(paramBeanHead) ? paramBeanHead.getContent() :
                                paramBeanFoot.getContent());
                        cooperationMulti.setSubstanceVideo(multiSubstanceVideo);
                    } else if (isFlagSubstance) {
                        //文+文
                        cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                        MultiTitleSubstance multiTitleSubstance = new MultiTitleSubstance();
                        multiTitleSubstance.setSigleTitle(titleBean);
                        // Two text entries are merged into one body separated by a single newline,
                        // with no trailing newline.
                        multiTitleSubstance.setSubstance(paramBeanHead.getContent() + "\n" + paramBeanFoot.getContent());
                        cooperationMulti.setTitleSubstance(multiTitleSubstance);
                    } else {
                        //图+视频
                        cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO);
                        MultiTitlePictureVideo multiTitlePictureVideo = new MultiTitlePictureVideo();
                        multiTitlePictureVideo.setSigleTitle(titleBean);
                        multiTitlePictureVideo.setPicVideos(item.getContentParam());
                        cooperationMulti.setTitlePictureVideo(multiTitlePictureVideo);
                    }
                } else {
                    //多条数据
                    StringBuffer substanceBuffer = new StringBuffer();
                    // For three or more entries, every text entry is appended with a trailing
                    // newline. Only the first picture or video entry supplies the flag and the
                    // URL, and later media entries are ignored.
                    boolean isFlagHasPic = false;
                    boolean isFlagHasVideo = false;
                    String picVideoUrl = "";
                    for (int i = 0; i < item.getContentParam().size(); i++) {
                        ContentParamBean contentBean = item.getContentParam().get(i);
                        if (contentBean.getType() == 1) {
                            substanceBuffer.append(contentBean.getContent()).append("\n");
                        } else {
                            // After a media entry of an unknown type both flags stay false, so the
                            // next non-text entry overwrites picVideoUrl; once a picture or video
                            // is seen, this guard closes. Example: types [1,3,1,2] with contents
                            // a, v, c, p give the substance a and c, each followed by a newline,
                            // set isFlagHasVideo, and keep v as the URL.
                            if (!isFlagHasPic && !isFlagHasVideo) {
                                isFlagHasVideo = contentBean.getType() == 3;
                                isFlagHasPic = contentBean.getType() == 2;
                                picVideoUrl = contentBean.getContent();
                            }
                        }
                    }
                    // Any text entry makes the buffer non-empty, since each append adds at least a
                    // newline, so this tests whether the post has any text at all.
                    if (!substanceBuffer.toString().isEmpty()) {
                        if (isFlagHasPic) {
                            //图+文
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE);
                            MultiSubstancePicture multiSubstancePicture = new MultiSubstancePicture();
                            multiSubstancePicture.setSigleTitle(titleBean);
                            multiSubstancePicture.setSubstance(substanceBuffer.toString());
                            multiSubstancePicture.setPicUrl(picVideoUrl);
                            cooperationMulti.setSubstancePicture(multiSubstancePicture);
                            LogUtil.d(TAG, "标题数据：" + multiSubstancePicture.parentSingleTitle().toString());
                        } else if (isFlagHasVideo) {
                            //视频+文
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO);
                            MultiSubstanceVideo multiSubstanceVideo = new MultiSubstanceVideo();
                            multiSubstanceVideo.setSigleTitle(titleBean);
                            multiSubstanceVideo.setSubstance(substanceBuffer.toString());
                            multiSubstanceVideo.setVideoUrl(picVideoUrl);
                            cooperationMulti.setSubstanceVideo(multiSubstanceVideo);
                        } else {
                            //文+文
                            cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE);
                            MultiTitleSubstance multiTitleSubstance = new MultiTitleSubstance();
                            multiTitleSubstance.setSigleTitle(titleBean);
                            multiTitleSubstance.setSubstance(substanceBuffer.toString());
                            cooperationMulti.setTitleSubstance(multiTitleSubstance);
                        }
                    } else {
                        //图+视频
                        cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE);
                        MultiTitlePictureVideo multiTitlePictureVideo = new MultiTitlePictureVideo();
                        multiTitlePictureVideo.setSigleTitle(titleBean);
                        multiTitlePictureVideo.setPicVideos(item.getContentParam());
                        cooperationMulti.setTitlePictureVideoMore(multiTitlePictureVideo);
                    }
                }
            } else {
                // 无数据
                cooperationMulti.setItemType(CooperationMulti.COOPERATION_TITLE_SINGLE);
                cooperationMulti.setSingleTitle(titleBean);
            }
            // Rows whose item type is outside 1..8 are logged and left out of the list the
            // listener receives.
            if (cooperationMulti.getItemType() < 1 ||
                    cooperationMulti.getItemType() > 8) {
                LogUtil.d(cooperationMulti);
                continue;
            }
            mutualList.add(cooperationMulti);
        }
        return mutualList;
    }

    /**
     * The codes 1, 2 and 3 tested by these helpers match the text, picture and video cases in
     * getCooperationMultis; each helper needs a non-null bean.
     */
    private boolean isText(ContentParamBean bean) {
        return bean.getType() == 1;
    }

    private boolean isPic(ContentParamBean bean) {
        return bean.getType() == 2;
    }

    private boolean isVideo(ContentParamBean bean) {
        return bean.getType() == 3;
    }

    /**
     * Copies the author, group, time and post id fields used in a row header. The same instance is
     * shared by the row and by its layout-specific object.
     */
    private MultiSingleTitle singleTitle(CooperationListBean item) {
        MultiSingleTitle singleTitle = new MultiSingleTitle();
        singleTitle.setTitle(item.getTitle());
        singleTitle.setAvatar(item.getAvatar());
        singleTitle.setCreateTime(item.getCreateTime());
        singleTitle.setMutualaidId(item.getMutualaidId());
        singleTitle.setNickname(item.getNickname());
        singleTitle.setUserId(item.getUserId());
        singleTitle.setGroupId(item.getGroupId());
        singleTitle.setGroupName(item.getGroupName());
        return singleTitle;
    }


}
