/*
 * Base model that builds a Retrofit service proxy for the given interface and subscribes
 * observables through the RxScheduler.Obs_io_main transformer; a null observable or observer is
 * ignored without error.
 */
package com.almevan.team_common.base;

import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class BaseModel <T> {
    protected T mAPI;

    public BaseModel(Class<T> tClass){
        mAPI = RetrofitClient.getInstance().initRxjava().create(tClass);
    }

    public void subscriber(Observable<?> observable, Observer observer) {
        if (observable == null || observer == null) {
            return;
        }
        observable.compose(RxScheduler.Obs_io_main())
                .subscribe(observer);
    }

}
