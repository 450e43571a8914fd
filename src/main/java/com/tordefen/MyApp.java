/*
 * Application class that extends BaseApplication and installs MultiDex once the base context is
 * attached.
 */
package com.tordefen;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.almevan.team_common.base.BaseApplication;

public class MyApp extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


}
