// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written for this project from its callers; not the library's code.
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
