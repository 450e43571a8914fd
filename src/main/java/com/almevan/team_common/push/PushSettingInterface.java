/*
 * Contract for an offline push setup: start and stop it with a Context, and bind or unbind a user
 * id.
 */
package com.almevan.team_common.push;

import android.content.Context;

/**
 * 离线推送设置接口
 */
public interface PushSettingInterface {
    void init(Context context);
    void unInit(Context context);
    void bindUserID(String userId);
    void unBindUserID(Context context, String userId);
}
