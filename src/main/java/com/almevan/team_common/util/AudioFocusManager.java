/*
 * Requests transient audio focus from AudioManager and turns focus changes into play and pause
 * calls on a caller-supplied handler. requestAudioFocus builds an AudioFocusRequest on Android 8.0
 * and later and uses the older stream-based call below that. Both paths register the same
 * listener, and playAudio runs at once only when focus is granted immediately. abandonAudioFocus
 * relies on the request or listener registered by an earlier requestAudioFocus call. stopAudio on
 * the handler is not called by this class.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

/**
 * 注意：音频焦点 audio focus
 */
public class AudioFocusManager {
    private static final String TAG = "AudioFocusManager";
    //音频管理器
    private AudioManager mAudioManager;
    /**
     * May be null; every call through it is guarded, so with a null handler focus events only
     * produce log output.
     */
    private AudioFucusEventHanlder mAudioEventHandler;
    //音频焦点
    private AudioFocusRequest mAudioFocusRequest;

    //音频焦点监听回调
    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus gain resumes playback through the handler, and permanent loss requests focus
            // again, which plays at once if granted. Transient loss pauses, and duck only logs,
            // leaving playback at its current volume.
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                /*获取到音频焦点，执行播放
                 * 该方法在获取音频焦点时触发，故而我们可以在这个地方去实现播放音频
                 * */
                if (mAudioEventHandler != null) {
                    Log.d(TAG, "AUDIOFOCUS_GAIN");
                    mAudioEventHandler.playAudio();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //音频焦点资源被其他的播放器获得，重新请求焦点
                requestAudioFocus();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                //音频焦点暂时性丢失，需要暂停音频播放
                if (mAudioEventHandler != null) {
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioEventHandler.pauseAudio();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //音频焦点暂时性丢失，但是允许暂时降低播放音量（闹闹铃等）
                Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }

        }
    };

    /**
     * The context is used only to fetch the AudioManager and is not kept.
     */
    public AudioFocusManager(Context context, AudioFucusEventHanlder handler) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioEventHandler = handler;
    }

    /**
     * Each call on 8.0 and later builds and stores a fresh request, replacing the one
     * abandonAudioFocus will pass.
     */
    public void requestAudioFocus() {
        //8.0及以上需要如下方式去请求音频焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)//音频类型：音乐
                    .setUsage(AudioAttributes.USAGE_MEDIA)//设置使用，多媒体
                    .build();
            /* 构建请求 */
            mAudioFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusChangeListener)
                            .build();
            /* 发起请求，请求通过 */
            int res = mAudioManager.requestAudioFocus(mAudioFocusRequest);
            // A delayed result is possible because delayed gain is accepted; playback then starts
            // later from the listener's gain branch, not here.
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d(TAG, "requestAudio -> request granted");
                /* 真正的播放器播放逻辑 */
                if (mAudioEventHandler != null) {
                    mAudioEventHandler.playAudio();
                }
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                Log.d(TAG, "requestAudio -> request failed");
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                Log.d(TAG, "requestAudio -> request delay");
            }
        } else {
            //请求音频焦点
            int result = mAudioManager.requestAudioFocus(
                    focusChangeListener,//此参数是音频焦点监听器，注意需要实现音频焦点监听，才能判断有无获取焦点
                    AudioManager.STREAM_MUSIC,//此参数提示是要获取音频焦点的音频类型
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);//暂时性获取焦点
            // Below 8.0 there is no delayed result, so any answer other than granted leaves
            // playback unstarted.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                //播放逻辑
                if (mAudioEventHandler != null) {
                    mAudioEventHandler.playAudio();
                }
            }
        }
    }

    /**
     * 抛弃 音频焦点
     */
    public void abandonAudioFocus() {
        // The branch must match how focus was taken: on 8.0 and later it passes the request stored
        // by the last requestAudioFocus call, and below that the shared listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
        else mAudioManager.abandonAudioFocus(focusChangeListener);
    }

    /**
     * 该类主要作用是解决音频唯一性，暂时性丢失焦点，播放状态冲突的问题
     * -------------------------------------------------------
     * playAudio、pauseAudio、stopAudio 为音频播放的最基础API
     * 由用户自己实现，请根据自己的音频播放器做相应的处理
     */
    public interface AudioFucusEventHanlder {
        /**
         * 暂停播放音频
         */
        void pauseAudio();

        /**
         * 播放音频
         */
        void playAudio();

        /**
         * 停止播放
         */
        void stopAudio();
    }
}
