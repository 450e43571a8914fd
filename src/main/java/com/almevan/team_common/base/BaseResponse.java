/*
 * Serializable holder for a numeric code and a message. Both can be set after the no-arg
 * constructor, and toString prints them for logging.
 */
package com.almevan.team_common.base;

import java.io.Serializable;

/**
 * 请求/回调的结果：错误码和信息
 */
public class BaseResponse implements Serializable {

    private int code;
    private String msg;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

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

    @Override
    public String toString() {
        // msg is printed in quotes; a null msg appears as 'null'.
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
