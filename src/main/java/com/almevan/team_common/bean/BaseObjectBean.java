/*
 * Generic response envelope that holds an integer status code, a message, a typed payload and a
 * text result derived from the code. Callers branch on the code through getCode, success,
 * tokenError and accountBlock, and they call getResult to turn the code into a Chinese status
 * description.
 */
package com.almevan.team_common.bean;

public class BaseObjectBean<T> {

    public final static int HTTP_CODE_200 = 200;
    public final static int HTTP_CODE_400 = 400;
    /**
     * success() compares the code against this value, so a code of 200 does not count as success.
     */
    public final static int HTTP_CODE_SUCCESS = 2000;  //请求成功
    public final static int HTTP_CODE_FAIL = 3000;     //请求失败
    public final static int HTTP_CODE_ERROR = -200;
    public final static int HTTP_CODE_TOKEN_INVALID = 2011;
    /**
     * 账号被封禁
     */
    public final static int HTTP_CODE_ACCOUNT_DISABLE = 2012;

    public final static int HTTP_FILE_ERROR = 60_0001;


    private int code;
    private String msg;
    private T data;

    /**
     * getResult overwrites this field whenever the code matches a case, so a value passed to
     * setResult survives only for codes the switch does not list.
     */
    private String result;

    /**
     * Each call maps the current code to a fixed text. For example, 2010 gives the login-expired
     * text. For an unlisted code such as 200, nothing is assigned, and the method returns whatever
     * result already held, which may be null.
     */
    public String getResult() {

        switch (getCode()) {
            case HTTP_CODE_SUCCESS:
                result = "请求成功";
                break;
            case 2002:
                result = "参数验证验证异常";
                break;
            case 2004:
                result = " 时间格式解析异常";
                break;
            case 2005:
                result = "OSS临时token生成异常";
                break;
            case 2006:
                result = "短信验证发送失败";
                break;
            case 2007:
                result = "短信验证码过期";
                break;
            case 2008:
                result = " 短信验证码错误";
                break;
            case 2009:
            case 2010:
            case 2011:
                result = "登录过期，请重新登录";
                break;
            case 2012:
                result = "账号被封禁";
                break;
            case HTTP_CODE_FAIL:
                result = "请求失败";
                break;
            case 4000:
                result = " 手机号已被注册";
                break;
            case 6002:
                result = "视频类型不支持";
                break;
        }
        return result;
    }

    public boolean success() {
        return getCode() == HTTP_CODE_SUCCESS;
    }

    public void setResult(String result) {
        this.result = result;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    /**
     * token 相关的异常（2009、2010、2011）
     *
     * @return is error
     */
    public boolean tokenError() {
        // These are the same three codes that share the login-expired text in getResult, while
        // HTTP_CODE_TOKEN_INVALID names only 2011.
        return getCode() == 2011 || getCode() == 2010 || getCode() == 2009;
    }

    public boolean accountBlock() {
        return getCode() == 2012;
    }
}
