/*
 * RxJava observer base class for single-object responses that maps the envelope to onSuccess or
 * onFailure. Code 2000 passes data and message to onSuccess; any other code passes through to
 * onFailure; a null response or a stream error is reported as -200. Subclasses implement
 * onSubscribe and onComplete.
 */
package com.almevan.team_common.http;

import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observer;

public abstract class RxObservable<T> implements Observer<BaseObjectBean<T>> {
    @Override
    public void onNext(BaseObjectBean<T> baseObjectBean) {
        if(baseObjectBean != null){
            if(baseObjectBean.getCode() == 2000){
                onSuccess(baseObjectBean.getData(),baseObjectBean.getMsg());
            }else{
                onFailure(baseObjectBean.getCode(),baseObjectBean.getMsg());
            }
        }else{
            onFailure(-200,"请求失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-200,e.getMessage());
    }

    protected abstract void onSuccess(T data, String msg);

    protected abstract void onFailure(int error, String msg);
}
