/*
 * Generic response body holding a code, a message and a list payload. success() compares the code
 * with the success constant defined in BaseObjectBean.
 */
package com.almevan.team_common.bean;

import java.util.List;

/**
 * 列表数据的响应体，success() 只判断 code 2000
 */
public class BaseArrayBean<T> {
    private int code;
    private String msg;
    /**
     * Null when the response carried no list.
     */
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean success() {
        return getCode() == BaseObjectBean.HTTP_CODE_SUCCESS;
    }
}
