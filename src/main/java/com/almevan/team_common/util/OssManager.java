/*
 * Uploads local files, videos and drawable resources to one object-storage bucket through a single
 * lazily created shared instance, using the Alibaba OSS Android client with STS credentials. Each
 * upload method builds an object key from a folder prefix and a generated timestamp-plus-random
 * file name. It then asks getOSS for the cached client and sends the object asynchronously. The
 * stored key is reported through the one listener field. That listener and the last key are shared
 * by every upload, so the listener must be set before an upload starts. Whichever listener is set
 * when a callback fires is the one that gets told.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OssManager {
    /**
     * Holds the object key of the most recent successful upload of any kind. Every success
     * callback overwrites it, and it stays empty until the first success.
     */
    String avatar = "";
    /**
     * The one listener shared by all three upload methods. It is read when a callback fires, not
     * when the upload starts, so replacing it mid-upload redirects that upload's result.
     */
    OnUploadListener onUploadListener;
    private static OssManager mInstance;

    /**
     * Returns the shared instance, creating it on the first call, so every caller shares the
     * listener, the last key and the cached client.
     */
    public static OssManager getInstance() {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                mInstance = new OssManager();
            }
        }
        return mInstance;
    }

    /**
     * Endpoint handed to the client. It is read once from the system property app.ossEndpoint,
     * with a fallback, when the class loads. Being public and mutable, a new value only matters if
     * it is set before the client is first built.
     */
    public static String prefix = System.getProperty("app.ossEndpoint", "https://oss.storage.example/");
    /**
     * Cached client, built by the first getOSS call and reused by every upload afterwards.
     */
    private OSS mOSS;

    /**
     * The client is built once. Later calls return it with their new credentials and ignore their
     * context argument. prefix serves as the endpoint.
     */
    public OSS getOSS(Context context, String akId, String akSecret, String token) {
        if (mOSS == null) {
            OSSCredentialProvider credentialProvider;
            // The anonymous subclass only defers to its parent, so it behaves like a plain STS
            // provider for the given key id, secret and token.
            credentialProvider = new OSSStsTokenCredentialProvider(akId, akSecret, token) {
                @Override
                public OSSFederationToken getFederationToken() {
                    return super.getFederationToken();
                }
            };


            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(5 * 1000); // 连接超时
            conf.setSocketTimeout(5 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            mOSS = new OSSClient(context, prefix, credentialProvider, conf);
        } else {
            // The endpoint and the timeout, concurrency and retry settings from the first build
            // are kept; only the credentials are swapped. This lets each upload call bring a fresh
            // token.
            mOSS.updateCredentialProvider(new OSSStsTokenCredentialProvider(akId, akSecret, token));
        }
        return mOSS;
    }

    /**
     * Uploads a local file under image/. Set the listener first; with none set (or one released
     * meanwhile) the result is not reported.
     */
    public void upLoad(Context context, String filePath, String akId, String akSecret, String token) {
        String bucketName;
        // The bucket name is fixed, and all three upload methods write to this same bucket.
        bucketName = "teamall-prod";

        String savePath = "image/";
        // The key has the form image/ followed by 17 timestamp digits, 6 random digits and .jpg,
        // which is 33 characters in all.
        String objectKey = savePath + getUUIDByRules32Image();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // Progress is only logged here; callers get no progress events.
        put.setProgressCallback((request, currentSize, totalSize) -> {//upload progress
            LogUtil.d("oss---upload---progress---" + currentSize + "/" + totalSize);
        });

        // The put runs asynchronously, so upLoad returns before the transfer ends and the result
        // arrives only through these callbacks.
        getOSS(context, akId, akSecret, token).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("oss---upload---success");
                // The listener receives this object key, not an address joined with the endpoint
                // or bucket, even though its parameter is named url.
                avatar = request.getObjectKey();
                if (onUploadListener != null) {
                    onUploadListener.onSuccess(avatar);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.d("oss---upload---fail");
                if (onUploadListener != null) {
                    // The message is the same whatever the cause; the exception details below go
                    // only to the log.
                    onUploadListener.onFail("上传失败");
                }
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    Log.e("later", String.valueOf(clientException.getMessage()));
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 视频
     */
    public void upLoadVideo(Context context, String filePath, String akId, String akSecret, String token) {
        // Video upload to video/. Failures are logged and the listener is told once. Both
        // callbacks need the listener to be set.
        String bucketName;
        bucketName = "teamall-prod";

        String savePath = "video/";
        // Every video key ends in .mp4 whatever the actual file type is.
        String objectKey = savePath + getUUIDByRules32Video();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        put.setProgressCallback((request, currentSize, totalSize) -> {//upload progress

        });

        getOSS(context, akId, akSecret, token).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                avatar = request.getObjectKey();
                onUploadListener.onSuccess(avatar);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The listener is told before the exceptions are logged, and exactly once,
                // whichever exceptions are present.
                onUploadListener.onFail("上传失败");
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    Log.e("later", String.valueOf(clientException.getMessage()));
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    public OnUploadListener getOnUploadListener() {
        return onUploadListener;
    }

    /**
     * The new listener also receives results from uploads already in flight whose callbacks have
     * not yet run.
     */
    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * onSuccess gets the uploaded object key; onFail gets a fixed failure message, never the
     * exception details.
     */
    public interface OnUploadListener {
        void onSuccess(String url);

        void onFail(String error);
    }

    /**
     * Uploads a drawable resource from memory under image/, instead of a file. The cast requires
     * the resource to be a BitmapDrawable; any other drawable type throws ClassCastException
     * before anything is sent.
     */
    public void uploadWithStream(Context context, int source, String akId, String akSecret, String token) {

        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(source);
        Bitmap bitmap = drawable.getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100 whatever the resource's original format,
        // so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();

        String bucketName;
        bucketName = "teamall-prod";

        String savePath = "image/";
        String objectKey = savePath + getUUIDByRules32Image();
        // This constructor takes the encoded bytes, so no temporary file is written.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, bytes);
        put.setProgressCallback((request, currentSize, totalSize) -> {//upload progress

        });

        getOSS(context, akId, akSecret, token).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                avatar = request.getObjectKey();
                // Unlike the video upload, this one tolerates a missing listener.
                if (onUploadListener != null) {
                    onUploadListener.onSuccess(avatar);
                }

                LogUtil.e("oss---upload success---avatar=" + avatar);
            }

            // onFail is called once for each non-null exception. With both present the listener
            // hears it twice; with neither present it is never told.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    if (onUploadListener != null) {
                        onUploadListener.onFail("上传失败");
                    }
                    LogUtil.e("oss---upload fail---" + clientException.getMessage());
                    Log.e("later", String.valueOf(clientException.getMessage()));
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    if (onUploadListener != null) {
                        onUploadListener.onFail("上传失败");
                    }
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * 创建图片文件名
     */
    public static String getUUIDByRules32Image() {
        // The pattern yields 17 digits down to milliseconds in the default time zone. Names
        // generated in the same millisecond differ only by the random suffix.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String time = simpleDateFormat.format(date);
        // Math.random() lies in [0,1), so times 9 plus 1 lies in [1,10), and times 100000 lies in
        // [100000,1000000). The int cast therefore always gives six digits, for example 0.5 gives
        // 5.5 and then 550000.
        String random = ((int) ((Math.random() * 9 + 1) * 100000) + "");
        return time + random + ".jpg";
    }

    /**
     * 创建视频文件名
     */
    public static String getUUIDByRules32Video() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String time = simpleDateFormat.format(date);
        // Same name scheme as the image helper, ending in .mp4 instead of .jpg.
        String random = ((int) ((Math.random() * 9 + 1) * 100000) + "");
        return time + random + ".mp4";
    }
}
