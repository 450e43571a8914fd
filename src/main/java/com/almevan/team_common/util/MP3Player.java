/*
 * Plays one audio URL at a time with MediaPlayer; play() and stop() post their work to a dedicated
 * "play_ring" HandlerThread, which runs the tasks in the order they were posted. The first play()
 * creates an AudioFocusManager, requests focus and leaves starting playback to that manager's
 * playAudio() callback; later calls play at once for as long as the manager exists. The posted
 * tasks and the player callbacks share mediaPlayer and focusManager, and both are released and
 * nulled when a non-looping track ends, when setup fails, or when stop() runs. An optional
 * onCompletion listener hears when playback starts and when it ends.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;

public class MP3Player {

    private static final String TAG = "MP3Player";
    /**
     * Volatile, so the double-checked getInstance() never hands another thread a partly built
     * player.
     */
    private static volatile MP3Player mp3Player = null;
    private MediaPlayer mediaPlayer;
    private Context mContext;
    /**
     * Created lazily by play() and nulled each time focus is abandoned, so the next play()
     * requests focus again.
     */
    private volatile AudioFocusManager focusManager;
    private HandlerThread mPlayThread;
    private Handler mPlayHandler;
    private onCompletion onCompletion;

    /**
     * Only the first call's context is kept; later calls ignore their argument.
     */
    public static MP3Player getInstance(Context context) {
        if (mp3Player == null) {
            synchronized (MP3Player.class) {
                if (mp3Player == null) {
                    mp3Player = new MP3Player(context);
                }
            }
        }
        return mp3Player;
    }

    /**
     * The thread is started before getLooper() is called because a HandlerThread has no looper
     * until it runs.
     */
    public MP3Player(Context context) {
        mContext = context;
        mPlayThread = new HandlerThread("play_ring");
        mPlayThread.start();
        mPlayHandler = new Handler(mPlayThread.getLooper());
    }

    //在播放线程中申请音频焦点后播放
    public void play(final String url, final boolean isLoop) {
        mPlayHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null manager means focus was already requested and not yet abandoned, so
                // the URL plays straight away.
                if (focusManager == null) {
                    Log.d(TAG, "创建focusManager");
                    focusManager = new AudioFocusManager(mContext, new AudioFocusManager.AudioFucusEventHanlder() {
                        @Override
                        public void playAudio() {
                            Log.d(TAG, "playAudio ");
                            // This callback captures url and isLoop from the play() call that
                            // created the manager, so if the manager calls it again later it
                            // replays that first URL.
                            playMP3Audio(url, isLoop);
                        }

                        @Override
                        public void pauseAudio() {
                            Log.d(TAG, "pauseAudio ");
                        }

                        @Override
                        public void stopAudio() {
                            Log.d(TAG, "stopAudio ");
                            // Losing focus goes through stop(), which also abandons focus and
                            // drops the manager.
                            stop();
                        }
                    });
                    Log.d(TAG, "requestAudioFocus... ");
                    focusManager.requestAudioFocus();
                } else {
                    Log.d(TAG, "playMP3Audio... ");
                    playMP3Audio(url, isLoop);
                }
            }
        });
    }

    private void playMP3Audio(final String url, final boolean isLoop) {
        // A previous player is stopped if it is still playing, then released and dropped.
        if (mediaPlayer != null) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            // reset() returns the old player to idle before release(), and nulling the field keeps
            // isPlaying() from touching a released player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 创建播放器
        mediaPlayer = new MediaPlayer();
        if (mediaPlayer == null) {
            return;
        }
        // prepareAsync returns immediately, so playback really begins here once preparation
        // finishes, and only then does the listener get playing().
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(TAG, "onPrepared:mediaPlayer=准备完毕");
                mp.start();
                if (onCompletion != null) {
                    onCompletion.playing();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // completion() fires on every natural end, including each pass of a looping track.
                if (onCompletion != null) {
                    onCompletion.completion();
                }
                Log.d(TAG, "onCompletion:mediaPlayer=" + mp);
                if (mp == null) {
                    return;
                }
                // Looping is done by hand, seeking to 0 and starting again, so the listener hears
                // completion() on every round.
                if (isLoop) {
                    Log.d(TAG, "onCompletion:isLoop=" + isLoop);
                    try {
                        mp.seekTo(0);
                    } catch (IllegalStateException e) {
                        Log.d(TAG, "IllegalStateException occur");
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        if (focusManager != null) {
                            focusManager.abandonAudioFocus();
                            focusManager = null;
                        }
                        return;
                    }
                    mp.start();
                } else {
                    Log.d(TAG, "isLoop = false... ");
                    // A non-looping track frees its player and gives up focus, so the next play()
                    // requests focus afresh.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (focusManager != null) {
                        Log.d(TAG, "requestAudio isLoop = false...abandonAudioFocus... ");
                        focusManager.abandonAudioFocus();
                        focusManager = null;
                    }
                }
            }
        });
        try {
            // STREAM_MUSIC routes the sound through media volume. setDataSource declares
            // IOException, which the catch below handles.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure the new player is released, focus is dropped and completion() is sent, so
            // the listener still sees the attempt end.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            if (focusManager != null) {
                focusManager.abandonAudioFocus();
                focusManager = null;
            }
            if (onCompletion != null) {
                onCompletion.completion();
            }
        }
    }


    /**
     * Reads the shared field directly, without posting to the play thread. It returns false when
     * there is no player, and also while a player is still preparing.
     */
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isPlaying();
        }
    }

    //停止播放
    public void stop() {
        Log.d(TAG, "begin stop... ");
        // Posted like play(), so a stop() issued after play() runs after that play task.
        mPlayHandler.post(new Runnable() {
            @Override
            public void run() {
                // Does nothing unless a player exists, playing or still preparing.
                if (mediaPlayer != null) {

                    Log.d(TAG, "execute stop... ... ");
                    // stop() is called only while playing, because release() alone is enough to
                    // free a player that is prepared or still preparing.
                    if (isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (focusManager != null) {
                        Log.d(TAG, "execute abandonAudioFocus... ... ");
                        focusManager.abandonAudioFocus();
                        focusManager = null;
                    }
                }
            }
        });
    }

    /**
     * playing() follows a successful prepare and start; completion() follows each natural end and
     * any setup IOException.
     */
    public interface onCompletion {
        void completion();

        void playing();
    }

    public MP3Player.onCompletion getOnCompletion() {
        return onCompletion;
    }

    public void setOnCompletion(MP3Player.onCompletion onCompletion) {
        this.onCompletion = onCompletion;
    }
}
