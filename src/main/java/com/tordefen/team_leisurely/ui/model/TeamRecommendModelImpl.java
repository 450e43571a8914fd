/*
 * Requests the recommendation list and sends accept and remove actions on single recommendations,
 * reporting each result to RecommendFragmentContract.Listener. Each request goes through the
 * shared TeamLeisurelyHttpUtils API service and RxScheduler.Obs_io_main() and is subscribed here,
 * so callers get results only through the listener. The list path drops entries without group
 * info, while the two action paths echo the caller's position back with the server message. The
 * listener given to the constructor is the only state.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;
import com.tordefen.team_leisurely.ui.contract.RecommendFragmentContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 推荐
 */
public class TeamRecommendModelImpl implements RecommendFragmentContract.Model {
    /**
     * Set once by the constructor and read by every observer.
     */
    private RecommendFragmentContract.Listener mListener;

    public TeamRecommendModelImpl(RecommendFragmentContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * Loads recommendations; a null or empty array is reported through onError with code 10004
     * rather than as an empty success.
     */
    @Override
    public void getRecommendInfoApi(Map<String,Object> map)
    {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getRecommend(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<RecommendBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<RecommendBean> data) {
                        // Holds only items whose getGroupInfo() is non-null; for example, five
                        // items with two lacking group info give a list of three, which can also
                        // end up empty.
                        List<RecommendBean> dataList=new ArrayList<>();
                        if (data.getData()==null||data.getData().size()<=0)
                        {
                            if (mListener != null) {
                                mListener.onError(new BaseResponse(10004,"无数据"));
                            }
                            return;
                        }

                        for (RecommendBean info:data.getData()) {
                            if (info.getGroupInfo()!=null)
                            {
                                dataList.add(info);
                            }
                        }

                        mListener.onRecommendListSuccess(dataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable is reduced to code 10004 with a fixed message, and its
                        // details are not passed on.
                        mListener.onError(new BaseResponse(10004,"请求失败"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拒绝
     */
    @Override
    public void getRecommendRemoveInfoApi(Map<String,Object> map, int position)
    {
        // Sends a remove request; position is only passed back to showRemoveRecommendListView so
        // the caller can find the row.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getRecommendRemove(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null body returns without any callback.
                        if(booleanBaseObjectBean == null){
                            return;
                        }
                        if(booleanBaseObjectBean.success()){   //请求成功
                            mListener.showRemoveRecommendListView(booleanBaseObjectBean.getMsg(), position);
                        }else{
                            mListener.onRemoveError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is "on Error" plus the exception message, which gives "on
                        // Errornull" if e or its message is null.
                        mListener.onRemoveError("on Error"+(e==null?null:e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Accept follows the same flow as remove but reports to onAcceptRecommendListView or
     * onAcceptError.
     */
    @Override
    public void getRecommendAcceptInfoApi(Map<String,Object> map, int position)
    {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .getRecommendAccept(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        if(booleanBaseObjectBean == null){
                            return;
                        }
                        // success() decides the branch, and the server message is forwarded either
                        // way.
                        if(booleanBaseObjectBean.success()){   //请求成功
                            mListener.onAcceptRecommendListView(booleanBaseObjectBean.getMsg(), position);
                        }else{
                            mListener.onAcceptError(booleanBaseObjectBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onAcceptError("on Error"+(e==null?null:e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
