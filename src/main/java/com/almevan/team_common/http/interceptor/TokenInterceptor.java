/*
 * OkHttp interceptor that inspects each JSON response after the request has run. When a token is
 * stored and the body parses to a BaseObjectBean whose tokenError() is true, it posts a re-login
 * dialog request to the application on the main thread. The static volatile flag keeps another
 * request from being posted until the posted task has run. Every path returns the original
 * response.
 */
package com.almevan.team_common.http.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * token失效拦截：响应码 2009、2010、2011 时弹出重新登录
 */
public class TokenInterceptor implements Interceptor {

    private static final String TAG = TokenInterceptor.class.getSimpleName();

    // 同一时间只弹一次重新登录
    private static volatile boolean sReLoginShowing;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs first, so this interceptor only looks at results and never changes what
        // is sent.
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        // Only a subtype of exactly "json" is inspected. application/json passes, while text/plain
        // or application/problem+json are returned untouched.
        if (contentType == null || !"json".equals(contentType.subtype())) {
            return response;
        }
        // 未登录时没有token，不处理
        String token = (String) PreferencesUtil.getInstance().getData("token", "");
        if (TextUtils.isEmpty(token)) {
            return response;
        }
        // peekBody 不会消费原响应
        String bodyString = response.peekBody(Long.MAX_VALUE).string();
        BaseObjectBean bean = null;
        // A body that fails to parse is only logged and leaves bean null, so the response passes
        // through untouched.
        try {
            bean = new Gson().fromJson(bodyString, BaseObjectBean.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "parse error:" + e.getMessage());
        }
        // While the flag is set, further token errors skip this block entirely, including its log
        // line.
        if (bean != null && bean.tokenError() && !sReLoginShowing) {
            sReLoginShowing = true;
            String msg = bean.getResult();
            String debugLog = "token error code:" + bean.getCode() + ",url:" + request.url().encodedPath();
            LogUtil.e(TAG, debugLog);
            // intercept runs on OkHttp's calling thread, so the application call is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                BaseApplication application = BaseApplication.getInstance();
                if (application != null) {
                    application.reLoginDialog(msg, debugLog);
                }
                // The flag is reset even when no application instance exists, so a later token
                // error can post again.
                sReLoginShowing = false;
            });
        }
        return response;
    }
}
