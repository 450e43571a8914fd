/*
 * Contract for objects that expose and set a request-in-progress flag.
 */
package com.almevan.team_common.bean;

public interface IRequestLoading {

    boolean isRequestLoading();

    void setRequestLoading(boolean requestLoading);

}
