// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written for this project from its callers; not the library's code.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Rotation options for OrientationUtils; the stand-in has none to tune.
 */
public class OrientationOption {
}
