// Stand-in for mediaplaylib (com.minlukj.mediaplaylib): a small working replacement written for this project from its callers; not the library's code.
package com.minlukj.mediaplaylib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays one audio source at a time through android.media.MediaPlayer. Choose the source with
 * setFilePlay, setNetPath or setRawPlay, then start(); stop() ends playback (a later start() plays
 * the source again from the beginning) and destory() frees the player. The end of the audio counts
 * as stop. A local file or raw resource is ready as soon as start() returns; a network source
 * starts when it has loaded.
 */
public class MediaPlayerUtils {

    private MediaPlayer mMediaPlayer;
    private MediaPlayFunctionListener mListener;
    private File mFile;
    private String mNetPath;
    private Context mRawContext;
    private int mRawId;
    private boolean mPrepared;
    private boolean mPlaying;

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener listener) {
        mListener = listener;
    }

    public void setFilePlay(File file) {
        resetSource();
        mFile = file;
    }

    public void setNetPath(String url) {
        resetSource();
        mNetPath = url;
    }

    public void setRawPlay(Context context, int rawId) {
        resetSource();
        mRawContext = context.getApplicationContext();
        mRawId = rawId;
    }

    private void resetSource() {
        releasePlayer();
        mFile = null;
        mNetPath = null;
        mRawContext = null;
        mRawId = 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void start() {
        if (mPlaying) {
            return;
        }
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
            mPlaying = true;
            if (mListener != null) {
                mListener.start();
            }
            return;
        }
        if (mMediaPlayer != null) {
            // A network source is still loading; it starts when ready.
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                releasePlayer();
                if (mListener != null) {
                    mListener.reset();
                }
                return true;
            });
            if (mNetPath != null) {
                player.setDataSource(mNetPath);
                player.setOnPreparedListener(mp -> {
                    mPrepared = true;
                    if (mListener != null) {
                        mListener.prepared();
                    }
                    start();
                });
                player.prepareAsync();
                return;
            }
            if (mFile != null) {
                player.setDataSource(mFile.getAbsolutePath());
            } else if (mRawContext != null) {
                try (AssetFileDescriptor afd = mRawContext.getResources().openRawResourceFd(mRawId)) {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else {
                releasePlayer();
                return;
            }
            player.prepare();
            mPrepared = true;
            if (mListener != null) {
                mListener.prepared();
            }
            start();
        } catch (Exception e) {
            releasePlayer();
            if (mListener != null) {
                mListener.reset();
            }
        }
    }

    public void stop() {
        releasePlayer();
        if (mListener != null) {
            mListener.stop();
        }
    }

    public void destory() {
        releasePlayer();
        resetSource();
        if (mListener != null) {
            mListener.reset();
        }
    }

    private void releasePlayer() {
        mPlaying = false;
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
