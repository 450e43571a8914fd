package com.almevan.team_common.util;

import android.os.Build;

/**
 * 设备信息，用于请求头
 */
public class BuildUtil {

    /**
     * 手机品牌
     */
    public static final String DEVICE = Build.BRAND;

    /**
     * 系统版本号，例如 "12"
     */
    public static final String VERSION_2 = Build.VERSION.RELEASE;
}
