/*
 * Makes four server calls for another user's detail page: that user's profile, that user's
 * dynamics, and adding or removing a praise. Each call subscribes an Observer that, when a
 * listener is set, sends a successful body to the matching success callback, and sends both an
 * unsuccessful body and a stream error to the matching error callback. In the praise calls the
 * dynamic id and list position are not part of the request; they are only passed back on success
 * so the caller can update that item.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.OtherFriendDetailContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 其他好友依赖model的处理过程
 */
public class OtherFriendDetailModelImpl implements OtherFriendDetailContract.Model {
    /**
     * Every callback in this class null-checks the listener, so with no listener each result is
     * silently dropped.
     */
    private OtherFriendDetailContract.Listener mListener;

    public OtherFriendDetailModelImpl(OtherFriendDetailContract.Listener listener) {
        this.mListener = listener;
    }


    /**
     * 根据id获取当前用户信息
     *
     * @param params 请求参数
     */
    @Override
    public void getUserInfoApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestUserQueryIdApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> bean) {
                        // A failed response is reported through the error callback with the
                        // server message.
                        if (mListener != null) {
                            if (bean.success()) {
                                mListener.onUserInfoSuccess(bean.getData());
                            } else {
                                // Wrapping the server message in a Throwable lets failed bodies
                                // and stream errors share the same Throwable-typed error callback.
                                mListener.onUserInfoError(new Throwable(bean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUserInfoError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据用户id获取好友动态信息
     *
     * @param params 请求参数
     */
    @Override
    public void getQueryOtherInfoApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestQueryOtherApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<DynamicHotBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<DynamicHotBean> bean) {
                        if (mListener != null) {
                            // As with the user info call, a failed response is reported through
                            // the error callback with the server message.
                            if (bean.success()) {
                                mListener.onQueryOtherInfoSuccess(bean.getData());
                            } else {
                                // Wrapped the same way as in getUserInfoApi, so onQueryOtherError
                                // always receives a Throwable.
                                mListener.onQueryOtherError(new Throwable(bean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onQueryOtherError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getPraiseAddApi(Map<String, Object> params, String dynamicId, int position) {
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestPraiseAddApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> Bean) {
                        // A null body ends with no callback at all, unlike a failed body, which
                        // reaches onPraiseAddError.
                        if (Bean == null) {
                            return;
                        }
                        if (Bean.success()) {
                            if (mListener != null) {
                                mListener.onPraiseAddSuccess(Bean.getMsg(), dynamicId, position);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onPraiseAddError(Bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            // Only the exception's message is passed on, and that message may be
                            // null.
                            mListener.onPraiseAddError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPraiseRemoveApi(Map<String, Object> params, String dynamicId, int position) {
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestPraiseRemoveApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> Bean) {
                        // As in the add call, a null body produces no callback.
                        if (Bean == null) {
                            return;
                        }
                        if (Bean.success()) {
                            if (mListener != null) {
                                mListener.onPraiseRemoveSuccess(Bean.getMsg(), dynamicId, position);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onPraiseRemoveError(Bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onPraiseRemoveError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
