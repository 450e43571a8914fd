/*
 * Holds request paths for login, registration, SMS codes and OSS access, with no v1 prefix or
 * leading slash.
 */
package com.almevan.team_common.http.api;

public interface IHttpApiMain {





    /**
     * 登录
     */
    String API_LOGIN = "user/login";


    /**
     * 注册
     */
    String API_REGISTER = "user/register";


    /**
     * 发送验证码
     */
    String API_SEND_CODE = "other/sms/send";

    /**
     * oss上传
     */
    String API_OSS_ACCESS = "other/oss/access";


}
