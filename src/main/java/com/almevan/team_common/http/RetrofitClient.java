/*
 * Builds the app's Retrofit networking stack from one lazily created singleton. getOkHttpClient
 * creates a single shared OkHttpClient on first use, adding an interceptor for the stored bearer
 * token and device headers plus a TokenInterceptor. Debug builds also get thirty-second timeouts,
 * retry on connection failure and full body logging. initRxjava wraps that client in a Retrofit
 * that uses Gson conversion and RxJava3 call adapters. The service getters cache one proxy per API
 * interface.
 */
package com.almevan.team_common.http;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.eventbus.CommonErrorEvent;
import com.almevan.team_common.http.interceptor.TokenInterceptor;
import com.almevan.team_common.http.server.IApiServiceDynamic;
import com.almevan.team_common.http.server.IApiServiceMain;
import com.almevan.team_common.http.server.IApiServiceMessage;
import com.almevan.team_common.util.BuildUtil;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile RetrofitClient instance;
    private OkHttpClient okHttpClient;

    private RetrofitClient() {
    }

    /**
     * The first null check skips locking once the instance exists, and the second stops two racing
     * threads from each creating one.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    /**
     * A new Retrofit is built on every call; it reuses the cached OkHttpClient. The base URL comes
     * from the "app.baseUrl" system property and falls back to the fixed default.
     */
    public Retrofit initRxjava() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", "https://api.service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            // The token is read for every request, so a newly saved token applies to the next
            // request without rebuilding the client.
            String token = (String) PreferencesUtil.getInstance().getData("token", "");
            Request.Builder builder = chain.request().newBuilder();
            // If the token is empty, no Authorization header is sent.
            if (!TextUtils.isEmpty(token)) {
                builder.header("Authorization", "Bearer " + token);
            }
            String brand = Build.MANUFACTURER + "-" + Build.MODEL;// 获取品牌
            String phoneVersion = "Android-" + BuildUtil.VERSION_2;
            // header() replaces any existing value with the same name, while addHeader() appends a
            // value; requestTime is stamped separately for each request.
            builder.header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("Accept-Encoding", "identity")
                    .header("version", "1.2.2")
                    .header("brand", BuildUtil.DEVICE)
                    .header("clientType", "android")
                    .header("requestTime", String.valueOf(System.currentTimeMillis()))
                    .header("deviceName", brand)
                    .header("phoneVersion", phoneVersion)
                    .addHeader("Connection", "close")
                    .header("systemVersion", BuildUtil.VERSION_2);
            return chain.proceed(builder.build());
        };
    }

    /**
     * Logs full request and response bodies and masks the Authorization header's value in the log.
     */
    private Interceptor getInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        logInterceptor.redactHeader("Authorization");
        return logInterceptor;
    }

    public OkHttpClient getOkHttpClient() {
        // The client is built once and then reused by every Retrofit instance built by initRxjava.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            if (Utils.isAppDebug()) {
                // Application interceptors run in the order they are added, so the logger sees the
                // request after the header interceptor has added its headers.
                builder.addInterceptor(getHeaderInterceptor())
                        .connectTimeout(30L, TimeUnit.SECONDS)//设置连接超时
                        .readTimeout(30L, TimeUnit.SECONDS)//设置读的超时时间
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(getInterceptor())
                        .addInterceptor(new TokenInterceptor());
                okHttpClient = builder.build();
            } else {
                // Release builds keep OkHttp's default timeouts and add no logging.
                okHttpClient = builder.addInterceptor(getHeaderInterceptor())
                        .addInterceptor(new TokenInterceptor()).build();
            }

        }
        return okHttpClient;
    }

    /**
     * Posts a CommonErrorEvent either for a non-2xx HTTP status or for a body whose BaseObjectBean
     * reports failure.
     */
    private Interceptor getInterceptorErrorHandler() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                if (!response.isSuccessful()) {
                    LogUtil.d("response---interceptor---111---code="+response.code());
                    EventBusUtils.getIntance().eventSendMsg(new CommonErrorEvent("网络连接失败"));
                    return response;
                }
                // Reading the body consumes it, so this response cannot be passed on.
                String bodyString = response.body().string();
                LogUtil.d("response---interceptor---222---code="+response.code()+",bodyString="+bodyString);
                // The body must parse as a BaseObjectBean; a null parse result fails when
                // success() is called.
                BaseObjectBean baseObjectBean = new Gson().fromJson(bodyString, BaseObjectBean.class);
                LogUtil.d("response---interceptor---333---code="+response.code()+",errorCode="+baseObjectBean.getCode());
                if (!baseObjectBean.success()) {
                    EventBusUtils.getIntance().eventSendMsg(new CommonErrorEvent(baseObjectBean.getCode() + "," + baseObjectBean.getMsg()));
                }
                Request newRequest = chain.request().newBuilder().build();
                // The same request is sent a second time, and that second response is what the
                // caller receives.
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * Each call builds a new Retrofit and proxy; nothing is cached here.
     */
    public <T> T getApiServerInterface(Class<T> tClass) {
        return initRxjava().create(tClass);
    }

    /**
     * One proxy per service interface, each created on first access by its getter.
     */
    private IApiServiceMain iApiServiceMain;
    private IApiServiceMessage iApiServiceMessage;
    private IApiServiceDynamic iApiServiceDynamic;

    public IApiServiceMain getiApiServiceMain() {
        if (iApiServiceMain == null) {
            iApiServiceMain = initRxjava().create(IApiServiceMain.class);
        }
        return iApiServiceMain;
    }

    public IApiServiceMessage getiApiServiceMessage() {
        if (iApiServiceMessage == null) {
            iApiServiceMessage = initRxjava().create(IApiServiceMessage.class);
        }
        return iApiServiceMessage;
    }

    public IApiServiceDynamic getiApiServiceDynamic() {
        if (iApiServiceDynamic == null) {
            iApiServiceDynamic = initRxjava().create(IApiServiceDynamic.class);
        }
        return iApiServiceDynamic;
    }
}
