/*
 * Holds one lazily created instance that hands out the chat request interface; the interface is
 * built once through the shared Retrofit client and is reused for every later call.
 */
package com.tordefen.team_chat.http;

import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.TeamCommonHttpUtils;

/**
 * 聊天模块 网络请求
 */
public class TeamChatHttpUtils {
    private static TeamChatHttpUtils mCInstance;
    private IApiServiceChat iApiServiceChat;

    /**
     * 单例
     *
     * @return 实例
     */
    public static TeamChatHttpUtils getInstance() {
        if (mCInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TeamCommonHttpUtils.class) {
                if (mCInstance == null) {
                    mCInstance = new TeamChatHttpUtils();
                }
            }
        }
        return mCInstance;
    }

    /**
     * 获取请求类
     */
    public IApiServiceChat getApiServiceChat() {
        if (iApiServiceChat == null) {
            iApiServiceChat = getApiServerInterface(IApiServiceChat.class);
        }
        return iApiServiceChat;
    }

    /**
     * 获取泛型接口
     */
    public <T> T getApiServerInterface(Class<T> clsService) {
        return RetrofitClient.getInstance().getApiServerInterface(clsService);
    }
}
