package com.tordefen.team_message.debug;

import com.almevan.team_common.base.BaseApplication;

/**
 * 模块打包独立运行的Application
 */
public class MessageApplication extends BaseApplication {
}
