// Stand-in for mediaplaylib (com.minlukj.mediaplaylib): a small working replacement written for this project from its callers; not the library's code.
package com.minlukj.mediaplaylib;

/**
 * Told of each change of a MediaPlayerUtils; isPlaying() already reflects the change.
 */
public interface MediaPlayFunctionListener {
    void prepared();

    void start();

    void pause();

    void stop();

    void reset();
}
