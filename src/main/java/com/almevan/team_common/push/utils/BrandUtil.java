/*
 * Detects the phone's vendor from Build.BRAND and Build.MANUFACTURER and maps it to that vendor's
 * push business id from PrivateConstants.
 */
package com.almevan.team_common.push.utils;

import android.os.Build;

import com.almevan.team_common.push.PrivateConstants;

/**
 * 手机品牌判断与对应的推送证书 ID（BuzId）
 */
public class BrandUtil {

    /**
     * Both fields are lowercased and matched by substring, so either the brand or the manufacturer
     * can match, e.g. brand "Redmi". A null field becomes "" and matches none of the names.
     */
    private static boolean isBrand(String... names) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi", "redmi");
    }

    /**
     * 当前品牌的推送证书 ID，不支持的品牌为 0
     */
    public static long getPushBusinessId() {
        // Vendors are tested in this order and the first match wins; a brand matching none of them
        // yields 0.
        if (isBrandXiaoMi()) {
            return PrivateConstants.XM_PUSH_BUZID;
        } else if (isBrand("huawei", "honor")) {
            return PrivateConstants.HW_PUSH_BUZID;
        } else if (isBrand("meizu")) {
            return PrivateConstants.MZ_PUSH_BUZID;
        } else if (isBrand("vivo")) {
            return PrivateConstants.VIVO_PUSH_BUZID;
        } else if (isBrand("oppo", "realme", "oneplus")) {
            return PrivateConstants.OPPO_PUSH_BUZID;
        }
        return 0;
    }
}
