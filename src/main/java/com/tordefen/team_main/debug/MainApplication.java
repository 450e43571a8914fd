/*
 * Application subclass whose onCreate only runs BaseApplication's startup.
 */
package com.tordefen.team_main.debug;

import com.almevan.team_common.base.BaseApplication;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
