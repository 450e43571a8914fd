/*
 * RxJava observer base class for responses carrying a list, which turns the response envelope into
 * onSuccess or onFailure calls. Code 2000 means success and passes the list and message on; any
 * other code passes that code and message through; a null response or a stream error is reported
 * as -200. Subclasses must still implement onSubscribe and onComplete.
 */
package com.almevan.team_common.http;

import com.almevan.team_common.bean.BaseArrayBean;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public abstract class RxArrObservable<T> implements Observer<BaseArrayBean<T>> {
    @Override
    public void onNext(BaseArrayBean<T> tBaseArrayBean) {
        if(tBaseArrayBean != null){
            if(tBaseArrayBean.getCode() == 2000){
                onSuccess(tBaseArrayBean.getData(),tBaseArrayBean.getMsg());
            }else{
                onFailure(tBaseArrayBean.getCode(),tBaseArrayBean.getMsg());
            }
        }else{
            onFailure(-200,"请求失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message passed on may be null when the throwable has none.
        onFailure(-200,e.getMessage());
    }

    protected abstract void onSuccess(List<T> data, String msg);

    protected abstract void onFailure(int error, String msg);
}
