/*
 * Downloads an app update package over HTTP into one fixed file in the external cache directory,
 * reporting the outcome through a DownloadCallback and a status-bar notification. A client binds,
 * takes the instance from DownloadBinder and calls loadFile, which shows the notification and
 * enqueues an OkHttp request whose body is streamed to disk on a background thread. That thread
 * only posts messages to a main-looper Handler, which calls the callback, updates the notification
 * and stops the service. The callback, notification objects and last progress values are fields
 * shared by every download on one instance.
 */
package com.almevan.team_common.filecachemanager;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.almevan.team_common.R;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownFileService extends Service {
    private static final String TAG = DownFileService.class.getName();

    /**
     * apk 下载文件路径
     **/
    private final static String DOWN_APK_FILE_PATH = Objects.requireNonNull(Utils.getContext()).getExternalCacheDir() + "/team_all";
    /**
     * apk下载文件名称
     **/
    private final static String DOWN_APK_FILE_NAME = "team.apk";

    /**
     * 空消息类型
     **/
    private static final int HANDLER_CODE_EMPTY = 0;
    /**
     * 下载成功消息类型
     **/
    private static final int HANDLER_CODE_SUCCESS = 32;
    /**
     * 下载失败消息类型
     **/
    private static final int HANDLER_CODE_FAILURE = 33;

    private Request.Builder request_builder;
    /**
     * Last percent sent to the handler, kept as a float and compared with the int percent; it
     * starts at 0, so a 0% step is never posted on a first download.
     */
    private float rate = 0.0f;
    //用于记录上次进度
    private int preProgress = 0;
    //获取当前通知管理器
    private NotificationManager notificationManager;

    /**
     * Replaced by each loadFile; the handler reads it when a message is handled, so pending
     * messages reach whichever callback was set last.
     */
    private DownloadCallback callback;


    /**
     * One id for every notification this service posts, so progress, completion and failure all
     * replace the same entry.
     */
    private int NOTIFY_ID = 1000;
    private Notification.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {
        public DownFileService getService() {
            return DownFileService.this;
        }
    }

    /**
     * 绑定服务
     */
    private DownloadBinder binder = new DownloadBinder();

    @Override
    public void unbindService(ServiceConnection conn) {
        // Besides unbinding, cancels all notifications this app posted and drops the manager and
        // builder; the next loadFile recreates both through initNotification.
        super.unbindService(conn);
        notificationManager.cancelAll();
        notificationManager = null;
        builder = null;
    }

    /**
     * 回调
     */
    public interface DownloadCallback {
        void onComplete(File file);

        /**
         * Called on the main thread via the handler, except for an empty URL, where loadFile calls
         * it directly on the caller's thread.
         */
        void onFail(String message);

        /**
         * Posted through the handler after the first notification, so when loadFile runs on the
         * main thread this fires only after loadFile returns.
         */
        void onPrepare();

        /**
         * Receives whole percents, posted only when the value differs from the last one sent; with
         * an unknown content length every computed value is 0.
         */
        void onProgress(int progress);

    }

    public void loadFile(String loadUrl, DownloadCallback callback) {
        this.callback = callback;

        // An empty or null URL fails at once: onFail runs directly, complete() posts a final
        // notification only if a builder already exists, then the service stops. The callback must
        // be non-null for this path.
        if (TextUtils.isEmpty(loadUrl)) {
            callback.onFail("下载地址错误");
            complete("下载地址错误");
            return;
        }
        // The notification is set up before enqueuing because the handler branches use builder and
        // notificationManager.
        initNotification();
        setNotification("下载更新包", "正在下载...");
        notificationManager.notify(NOTIFY_ID, builder.build());
        if (handler != null) {
            handler.sendEmptyMessage(HANDLER_CODE_EMPTY);
        }
        if (request_builder == null) {
            request_builder = new Request.Builder();
        }

        // A new client per call with a 100 second connect timeout; enqueue runs the callbacks
        // below on an OkHttp background thread.
        OkHttpClient okHttpClient = initOkHttpClient();
        okHttpClient.newCall(request_builder.get().url(loadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = HANDLER_CODE_FAILURE;
                message.obj = "下载失败";
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or missing body is closed and reported with the same text as a
                // network error.
                if (!response.isSuccessful() || null == response.body()) {
                    response.close();
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_FAILURE;
                    message.obj = "下载失败";
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    return;
                }
                InputStream inputStream = null;// 响应体输入流
                byte[] bytes = new byte[2 * 1024];
                FileOutputStream fileOutputStream = null;
                try {//在try-catch流关闭
                    inputStream = response.body().byteStream();// 响应体输入流
                    // contentLength is -1 when the server sends no length; the progress formula
                    // below then yields 0 for every chunk.
                    long totalSize = response.body().contentLength();// 获取流大小
                    long sum = 0;// 相当于是已下载大小
                    File destFileDir = new File(DOWN_APK_FILE_PATH);
                    LogUtil.d(TAG, "-----destFileDir:" + DOWN_APK_FILE_PATH);
                    if (!destFileDir.exists() || (!destFileDir.isDirectory()))
                        destFileDir.mkdirs();
                    File file = new File(DOWN_APK_FILE_PATH + "/" + DOWN_APK_FILE_NAME);
                    LogUtil.d(TAG, "file.getPath:" + file.getAbsolutePath());

                    // Deletes any previous download first; the catch block below does not delete,
                    // so a failed download leaves a partial file at this path.
                    if (file.exists()) {
                        file.delete();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    int len = 0;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                        sum += len;
                        // Example: totalSize 5,000,000 and sum 51,200 after 25 chunks of 2 KB
                        // gives 51,200 / 5,000,000 * 100 = 1.024, truncated to 1; when sum reaches
                        // totalSize the result is exactly 100.
                        int progress = totalSize > 0 ? (int) (sum * 1.0f / totalSize * 100) : 0;
                        if (rate != progress) {
                            Message message = Message.obtain();
                            // 进度更新消息类型
                            message.what = 2;
                            message.obj = progress;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                            rate = progress;
                        }
                        // 通过while循环不断写数据，直到读取到的内容为空，则停止循环，
                        // 每次循环的值会进行累加，相当于记录请求网络的读取情况（即文件的下载）
                        // 将获得的进度份值传到handler的sendMessage方法中，执行handleMessage方法

                    }

                    // Success is posted before the finally block closes the streams, so onComplete
                    // may run while the output stream is still open.
                    fileOutputStream.flush();
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_SUCCESS;
                    message.obj = file;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Any exception while writing, IO or storage alike, is logged and reported
                    // with the same failure text.
                    LogUtil.e(TAG, " saveFile is error " + e.getMessage());
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_FAILURE;
                    message.obj = "下载失败";
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "write bytes is finally error " + e.getMessage());
                    }
                }

            }
        });//网络请求

    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(100000, TimeUnit.MILLISECONDS);
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Response originalResponse = chain.proceed(original);
                return originalResponse.newBuilder()
                        .build();
            }
        });
        return builder.build();
    }

    /**
     * Bound to the main looper, so every callback method and notification change runs on the main
     * thread whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case HANDLER_CODE_EMPTY://空操作
                        try {
                            callback.onPrepare();
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                        }
                        break;
                    // Progress uses the literal code 2, shared with the download loop; it must
                    // stay different from 0, 32 and 33, and onDestroy does not remove it.
                    case 2://进度更新
                        try {
                            int progress = (int) msg.obj;
                            callback.onProgress(progress);
                            updateNotification(progress);
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                        }
                        break;
                    case HANDLER_CODE_SUCCESS://下载成功
                        try {
                            File file = (File) msg.obj;
                            // The caller is told first; the notification step after it can still
                            // throw and is then only logged.
                            callback.onComplete(file);
                            //更新在最后且状态栏通知
                            boolean isFront = onFront();
                            Intent intent;
                            if (isFront) {
                                notificationManager.cancel(NOTIFY_ID);
                            } else {
                                intent = installIntent(file);
                                // Request code 0 with FLAG_UPDATE_CURRENT makes a repeat download
                                // update the existing pending intent rather than add another.
                                PendingIntent contentIntent = PendingIntent.getActivity(DownFileService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                builder.setContentIntent(contentIntent)
                                        .setContentTitle(DownFileService.this.getPackageName())
                                        .setContentText("下载完成，点击安装")
                                        .setProgress(0, 0, false)
                                        .setDefaults(Notification.DEFAULT_ALL);
                                // The flags assignment below replaces all flags, dropping the
                                // ongoing flag from setNotification so the entry can be dismissed.
                                Notification notification = builder.build();
                                // 用户点击消息后，需要将通知直接移除掉，否则不会移除掉
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                                notificationManager.notify(NOTIFY_ID, notification);
                            }
                            // stopSelf ends a started service; while clients remain bound the
                            // service keeps running until they unbind.
                            stopSelf();
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                        }
                        break;
                    case HANDLER_CODE_FAILURE://下载失败
                        try {
                            // Order matters inside this try: if cancel throws, onFail is not
                            // reached and the error is only logged.
                            notificationManager.cancel(NOTIFY_ID);
                            callback.onFail((String) msg.obj);
                            stopSelf();
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    };

    //初始化通知
    public void initNotification() {
        if (null == notificationManager) {
            //获取当前通知管理器
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // From Android O a notification needs a registered channel, so it is created on every call
        // before the builder uses its id; IMPORTANCE_MIN makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("up_version", "版本更新", NotificationManager.IMPORTANCE_MIN);
            mChannel.setDescription("APP版本更新通知");
            notificationManager.createNotificationChannel(mChannel);
            // The builder is kept across downloads, so settings from an earlier download stay
            // unless overwritten.
            if (null == builder) {
                builder = new Notification.Builder(this, "up_version");
            }

        } else {
            if (null == builder) {
                builder = new Notification.Builder(this);
            }
        }
        builder.setDefaults(Notification.DEFAULT_LIGHTS).setVibrate(new long[]{0}).setSound(null);


    }

    private void setNotification(String tickerText, String contentText) {
        // Shows a determinate bar at 0 of 100; ongoing keeps the entry from being swiped away
        // while the download runs.
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(tickerText)
                .setContentText(contentText)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        builder.setProgress(100, 0, false);
    }

    /**
     * 更新通知消息的变化进度
     *
     * @param progress 进度
     */
    public void updateNotification(int progress) {
        //如果通知已显示
        if (null != builder && null != notificationManager) {
            // Only a rise repaints the notification, but preProgress takes every value, so after a
            // drop the next higher value posts again. Example: 40, then 30, then 35 posts 40 and
            // 35.
            if (preProgress < progress) {
                //设置内容
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
                notificationManager.notify(NOTIFY_ID, builder.build());
            }
            preProgress = progress;
        }

    }

    /**
     * 结束下载并提示
     */
    private void complete(String message) {
        // Without a builder, as on an empty URL before any download, no notification is shown and
        // only stopSelf runs.
        if (null != builder) {
            builder.setContentTitle("新版本")
                    .setContentText(message);
            Notification notification = builder.build();
            // Assigning replaces all flags, clearing the ongoing flag so this final entry can be
            // dismissed.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(NOTIFY_ID, notification);
        }

        stopSelf();
    }


    /**
     * 填充安装的intent
     *
     * @return 安装的intent
     */
    private Intent installIntent(File file) {
        try {
            Intent intent = null;
            // The authority must match a FileProvider declared for this package and covering the
            // file's directory, or getUriForFile throws and this returns null; that lookup runs
            // before the version check, so it applies on every version.
            String authority = Utils.getContext().getPackageName() + ".fileProvider";
            LogUtil.d(TAG, "installIntent.authority:" + authority);
            Uri uri = FileProvider.getUriForFile(Utils.getContext(), authority, file);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N a file URI cannot be handed to another app, so a content URI with a
            // read grant is used.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 此处必须是 FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uri, "application/vnd.android.package-archive");    // 自动授权
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        } catch (Exception e) {
            LogUtil.e(TAG, "installIntent error:" + e.getMessage());
        }
        return null;
    }

    /**
     * True only if a process named exactly like this package reports foreground importance; a null
     * or empty list counts as background.
     */
    private boolean onFront() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcessInfos = am.getRunningAppProcesses();
        if (runningProcessInfos != null && !runningProcessInfos.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcessInfos) {
                if (processInfo.processName.equals(getPackageName())) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes queued messages with codes 0, 32 and 33 so none of them run after destruction;
        // progress messages with code 2 stay queued.
        if (null != notificationManager) {
            notificationManager.cancel(NOTIFY_ID);
        }
        notificationManager = null;
        if (null != handler) {
            handler.removeMessages(HANDLER_CODE_EMPTY);
            handler.removeMessages(HANDLER_CODE_SUCCESS);
            handler.removeMessages(HANDLER_CODE_FAILURE);
        }
        super.onDestroy();
    }

}
