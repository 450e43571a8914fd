/*
 * Delivers a request's outcome: onSuccess with the result, or onError with the response.
 */
package com.almevan.team_common.interfaces;

import com.almevan.team_common.base.BaseResponse;

public interface RequestCallBack<T> {
    void onSuccess(T t);

    void onError(BaseResponse baseResponse);
}
