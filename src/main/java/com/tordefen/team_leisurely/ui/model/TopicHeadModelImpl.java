/*
 * Sends the topic-page network requests and reports each outcome to the one listener given to the
 * constructor. Every method builds its call from the shared TeamLeisurelyHttpUtils instance,
 * applies RxScheduler.Obs_io_main() and subscribes an anonymous Observer, whose onNext and onError
 * turn the response into one listener callback. No method returns anything and no Disposable is
 * kept, so results arrive only through the listener, in whatever order the server answers. Each
 * kind of request has its own success and error callbacks, except the head list, which reports
 * failures through the general onError.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.CreateTopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;
import com.tordefen.team_leisurely.ui.contract.TopicContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * description ：话题首页
 */
public class TopicHeadModelImpl implements TopicContract.Model {

    /**
     * Receives every result and error from the five requests; it is set once in the constructor
     * and never replaced.
     */
    private TopicContract.Listener mListener;

    public TopicHeadModelImpl(TopicContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getTopicHeadInfoApi(Map<String, Object> map) {
        // Fetches the head topic list for the given query map; the data list is passed on
        // unchecked, so an empty or null list reaches the listener as it came.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getTopicHeadApi(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<TopicHeadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<TopicHeadBean> mHeadBaseInfo) {
                        mListener.onTopicHeadListSuccess(mHeadBaseInfo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTopicMineInfoApi(String uid) {
        // Loads the topics of one user id; unlike the list requests, a response without data goes
        // to onMineError instead of the success callback.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getTopicMineApi(uid).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<TopicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TopicBean> baseArrayBean) {

                        // A missing data payload counts as a failure even though the request
                        // itself succeeded, and it is reported with the server's message.
                        if (baseArrayBean == null || baseArrayBean.getData() == null) {
                            mListener.onMineError(baseArrayBean.getMsg());
                            return;
                        }
                        mListener.onTopicMineListSuccess(baseArrayBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures use the same mine-error callback but pass only the
                        // exception's message text.
                        mListener.onMineError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTopicRemoveInfoApi(Map<String, Object> map) {
        // Sends a removal request; the outcome is decided by the wrapper's success() flag, not by
        // the Boolean payload.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestTopicRemoveApi(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> mBaseBean) {
                        // A null response is dropped, so the listener hears nothing at all for
                        // that request.
                        if (mBaseBean == null) {
                            return;
                        }
                        if (mBaseBean.success()) {
                            mListener.showRemoveView(mBaseBean.getMsg());
                        } else {
                            mListener.onRemoveError(mBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message gets the prefix "on Error"; by string concatenation a null
                        // throwable gives the text "on Errornull".
                        mListener.onRemoveError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTopicCreateInfoApi(Map<String, Object> map) {
        // Creates a topic and hands the returned data to showCreateView without checking the
        // wrapper's success flag.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestTopicCreateApi(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<CreateTopicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CreateTopicBean> mHeadBaseInfo) {
                        mListener.showCreateView(mHeadBaseInfo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same "on Error" prefix and null handling as the removal error.
                        mListener.onCreateError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTopicQueryInfoApi(Map<String, Object> map) {
        // Runs a topic search; the result has the same TopicHeadBean list type as the head list
        // but separate callbacks, so the view can tell search results from the head list.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestTopicQueryApi(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<TopicHeadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<TopicHeadBean> queryBaseInfo) {
                        mListener.onTopicQueryListSuccess(queryBaseInfo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onTopicQueryError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
