/*
 * Records microphone audio to an AAC MPEG-4 file and plays audio from a file path or raw resource,
 * through one shared instance. Recording and playback each hold their own MediaRecorder or
 * MediaPlayer and Callback. Starting either one releases its previous instance first, and the
 * callback hears true or false when it ends. mAudioRecordPath is shared: startRecord and the
 * path-based startPlay both overwrite it, and getPath and getDuration read whatever was set last.
 */
package com.almevan.team_common.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.almevan.team_common.base.BaseApplication;

public class AudioPlayer {

    public static final int MIN_INTERVAL_TIME = 1000;// 1000ms
    private static final String TAG = AudioPlayer.class.getName();

    private MediaRecorder mRecorder;

    /**
     * The directory string is joined directly to the file name, so it needs a trailing separator.
     */
    private String currentRecordFile = TUIConfig.getRecordDir();
    private MediaPlayer mPlayer;
    private String mAudioRecordPath;
    private Callback mRecordCallback;
    private Callback mPlayCallback;

    private Handler mHandler;
    /**
     * 61000 ms, that is sixty seconds plus one second. It is read each time startRecord schedules
     * its timeout, so setMaxIntervalTime affects the next recording only.
     */
    public int maxIntervalTime = 60 * 1000 + 1000 ;// 最大录音时长
    private String fileName = "";


    /**
     * The holder's field is created when getInstance first touches this class, relying on class
     * initialisation for a single instance.
     */
    private static class SendCodeHelper {
        private static AudioPlayer INSTANCE = new AudioPlayer();
    }

    private AudioPlayer() {
        // Bound to the main looper, so the recording timeout runs on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 得到实例
     *
     * @return 结果
     */
    public static final AudioPlayer getInstance() {
        return SendCodeHelper.INSTANCE;
    }

    /**
     * 开始录制
     *
     * @param callback 回调
     */
    public void startRecord(Callback callback) {
        // Names the file by the current millisecond timestamp, replacing any name set through
        // setFileName.
        fileName = System.currentTimeMillis() + ".mp4";
        LogUtil.d(TAG, "startRecord fileName:" + fileName);
        mRecordCallback = callback;
        try {
            mAudioRecordPath = currentRecordFile + fileName;
            // Releases a recorder left from an earlier call and clears its timeout before a new
            // one starts.
            stopInternalRecord();
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();

            mHandler.removeCallbacksAndMessages(null);
            //设置最大时长
            mHandler.postDelayed(() -> {
                LogUtil.d(TAG, " mHandler.postDelayed");
                stopInternalRecord();
                onRecordCompleted(true);
                mRecordCallback = null;
            }, maxIntervalTime);
        } catch (Exception e) {
            LogUtil.e(TAG, "startRecord failed" + e.getMessage());
            // On failure the recorder is released and the callback is told false; the callback
            // reference stays set here.
            stopInternalRecord();
            onRecordCompleted(false);
        }
    }

    public void setMaxIntervalTime(int time) {
        maxIntervalTime = time;
    }

    public void setCurrentRecordFile(String currentRecordFile) {
        this.currentRecordFile = currentRecordFile;
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }

    public String getCurrentRecordFile() {
        return this.currentRecordFile;
    }
    public int getMaxIntervalTime() {
        return this.maxIntervalTime;
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Releases first, then reports success, then drops the callback so a later completion
        // cannot reach it again.
        stopInternalRecord();
        onRecordCompleted(true);
        mRecordCallback = null;
    }

    /**
     * 停止录制
     */
    private void stopInternalRecord() {
        // Clearing posted callbacks first stops the timeout from firing after a manual stop.
        mHandler.removeCallbacksAndMessages(null);
        if (mRecorder == null) {
            return;
        }
        mRecorder.release();
        mRecorder = null;

    }

    /**
     * 启动播放
     *
     * @param audioPath 播放器
     * @param callback  回调
     */
    public void startPlay(String audioPath, Callback callback) {
        // A previous player is released without notifying its callback, which is replaced below.
        stopInternalPlay();
        mAudioRecordPath = audioPath;
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(audioPath);
            // A natural end of playback releases the player and reports true.
            mPlayer.setOnCompletionListener(mp -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            // 异步准备
            mPlayer.prepareAsync();
            // 准备播放
            mPlayer.setOnPreparedListener(MediaPlayer::start);

        } catch (Exception e) {
            LogUtil.e(TAG, "startPlay failed");
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    /**
     * 启动播放
     *
     * @param audioId  音频文件ID
     * @param callback 回调
     */
    public void startPlay(int audioId, Callback callback) {
        stopInternalPlay();
        mPlayCallback = callback;
        try {
            mPlayer = MediaPlayer.create(BaseApplication.getInstance(), audioId);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(mp -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            // 准备播放
            mPlayer.setOnPreparedListener(MediaPlayer::start);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "startPlay failed====error===" + e.getMessage());
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    /**
     * 获取音量
     */
    public int getMaxAmplitude() {
        // Returns 0 when nothing is recording or the call throws.
        int dbLevel = 0;
        try {
            if (mRecorder != null) {
                dbLevel = mRecorder.getMaxAmplitude();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return dbLevel;
    }

    /**
     * 播放停止
     */
    public void stopPlay() {
        // A manual stop reports false, unlike a natural end, then drops the callback.
        stopInternalPlay();
        onPlayCompleted(false);
        mPlayCallback = null;
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * 播放状态
     */
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void onPlayCompleted(boolean isCom) {
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(isCom);
        }
        mPlayer = null;
    }

    /**
     * Clears fileName after every recording, successful or not.
     */
    private void onRecordCompleted(boolean isCom) {
        fileName = "";
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(isCom);
        }
        mRecorder = null;
    }

    public String getPath() {
        return mAudioRecordPath;
    }

    private static int MAGIC_NUMBER = 500;  //录音时长补偿(ms)
    private static int MIN_RECORD_DURATION = 1000;//最短录音时长(ms)

    /**
     * Measures the last recorded or played path with a separate, synchronously prepared player
     * that is always released. Under 1000 ms counts as 0, so 800 ms gives 0; otherwise 500 ms is
     * added, so 3200 ms gives 3700. An empty path or a failed prepare gives 0.
     */
    public int getDuration() {
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mAudioRecordPath);
            mPlayer.prepare();
            duration = mPlayer.getDuration();
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            }else {
                //加补偿
                duration = duration + MAGIC_NUMBER;
            }
        } catch (Exception e) {
            Log.e(TAG, "getDuration failed", e);
        } finally {
            mPlayer.release();
        }
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
