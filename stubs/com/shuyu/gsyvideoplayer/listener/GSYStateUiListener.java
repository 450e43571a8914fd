// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written for this project from its callers; not the library's code.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told each state a player enters (the CURRENT_STATE_* values of StandardGSYVideoPlayer).
 */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
