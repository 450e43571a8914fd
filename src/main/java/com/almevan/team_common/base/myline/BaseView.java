/*
 * View contract: toggle loading, report errors, supply an AutoDispose converter.
 */
package com.almevan.team_common.base.myline;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    <T> AutoDisposeConverter<T> bindAutoDispose();

}
