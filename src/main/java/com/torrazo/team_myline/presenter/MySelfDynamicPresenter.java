/*
 * Loads a user's own posts page by page and adds or removes praise on a post, reporting each
 * outcome to an attached view. Each method returns early without a view, then builds a small
 * HashMap and turns it into a JSON body with Gson. It passes that body to the matching
 * MySelfDynamicModel call and subscribes through the io-to-main transformer with the view's
 * auto-dispose binding. For the praise calls, the talkId and list position given by the caller
 * come back unchanged in the success callback.
 */
package com.torrazo.team_myline.presenter;

import com.google.gson.Gson;
import com.torrazo.team_myline.contract.MySelfDynamicContract;
import com.torrazo.team_myline.model.MySelfDynamicModel;
import com.almevan.team_common.base.myline.BasePresenter;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.http.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySelfDynamicPresenter extends BasePresenter<MySelfDynamicContract.View> implements MySelfDynamicContract.Presenter {

    /**
     * Package-private and created with the presenter; all three requests share it.
     */
    MySelfDynamicContract.Model model = new MySelfDynamicModel();

    @Override
    public void queryMyself(long userId, int page, int size) {
        if (!isViewAttached()){
            return;
        }
        // These three keys form the JSON body; for example, userId 42, page 1 and size 20 produce
        // userId 42, pageNum 1 and pageSize 20, with key order set by the HashMap.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", page);
        map.put("pageSize", size);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(map));
        model.queryMyself(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseArrayBean<DynamicHotBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mView != null){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(BaseArrayBean<DynamicHotBean> val) {
                if (mView != null){
                    // Only the list from getData is forwarded, not the wrapping bean.
                    mView.onSuccessMySelf(val.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.onError(e.getMessage());
                }
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void addPraise(String talkId, int position) {
        if (!isViewAttached()){
            return;
        }
        // The body holds the single key talkId, for example the talkId abc becomes a JSON object
        // with talkId set to abc.
        HashMap<String,Object> map = new HashMap<>();
        map.put("talkId", talkId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(map));
        model.add(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean>() {
            // Unlike the other two requests, this one shows no loading on subscribe, yet
            // hideLoading still runs when it ends.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean baseObjectBean) {
                if(mView != null){
                    // talkId and position are captured from the method arguments, so the view is
                    // told about the same post that was sent.
                    mView.addPraiseSuccess(talkId,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Failures go to addPraiseError instead of the general onError that
                    // queryMyself uses.
                    mView.addPraiseError(e.getMessage());
                }
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Builds the same one-key body as addPraise but calls model.remove, and does show loading on
     * subscribe.
     */
    @Override
    public void cancelPraise(String talkId, int position) {
        if (!isViewAttached()){
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("talkId", talkId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(map));
        model.remove(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mView != null){
                    mView.showLoading();
                }
            }

            @Override
            public void onNext(BaseObjectBean baseObjectBean) {
                if (mView != null){
                    mView.cancelPraiseSuccess(talkId,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Failures go to cancelPraiseError, so they stay apart from addPraise
                    // failures.
                    mView.cancelPraiseError(e.getMessage());
                }
                if (mView != null){
                    mView.hideLoading();
                }
            }


            @Override
            public void onComplete() {
                // Clears the loading shown in onSubscribe when the stream succeeds, because
                // onError handles the failed path.
                if (mView != null){
                    mView.hideLoading();
                }
            }
        });
    }
}
