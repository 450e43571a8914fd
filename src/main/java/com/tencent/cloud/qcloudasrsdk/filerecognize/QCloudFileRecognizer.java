/*
 * Submits file-recognition requests as async tasks, then polls the service every 3 seconds per
 * returned service task id until a Finish or Failure status arrives, passing results to the
 * listener on the main thread. recognize() copies the credentials into the params, adds a
 * timestamp shifted by diffTime, validates and runs the task. recognizeResult() handles both the
 * submit response and every poll response, telling them apart by the request's action.
 * requestResultMap links each service task id to the local id that recognize() returned. timersMap
 * holds the polling Timer for each service task id so that stopPolling() and clear() can cancel
 * it.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudRecognizeBaseAsyncTask;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudRecognizeBaseAsyncTaskListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeClient;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.QCloudServiceTimeManager;
import com.tencent.cloud.qcloudasrsdk.filerecognize.network.utils.QCloudParamsValidator;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFilePollingResultParams;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFileRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFileRecognizeStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class QCloudFileRecognizer extends QCloudBaseRecognizer implements QCloudRecognizeBaseAsyncTaskListener {

    private static final String TAG = QCloudFileRecognizer.class.getSimpleName();

    private QCloudFileRecognizerListener callback;

    private static volatile boolean authorized = false;
    private static volatile boolean deviceNumberIsEmpty = false;

    /**
     * Keys are service task ids as decimal strings and values are local request ids. An entry is
     * written on every poll tick and removed once a terminal status is handled.
     */
    private Map<String, String> requestResultMap;
    private QCloudParamsValidator paramsValidator ;

    private Map<String, Timer> timersMap;

    /**
     * Server time minus local time, in seconds. The value -1 means no reply yet, and until a reply
     * arrives timestamps are offset by that -1.
     */
    private long diffTime = -1;

    @Deprecated
    public QCloudFileRecognizer(String appid, String secretid, String pwd) {
        super(appid, secretid, pwd);
        paramsValidator = new QCloudParamsValidator();
        requestResultMap  = new ConcurrentHashMap<String, String>();
        timersMap = new ConcurrentHashMap<String, Timer>();

        // The server-time request is asynchronous, so a recognize() issued before the reply still
        // uses diffTime -1.
        initServiceTime();
    }

    @Deprecated
    public QCloudFileRecognizer(String appid, String secretid, String pwd, String token) {
        super(appid, secretid, pwd, token);
        paramsValidator = new QCloudParamsValidator();
        requestResultMap  = new ConcurrentHashMap<String, String>();
        timersMap = new ConcurrentHashMap<String, Timer>();

        initServiceTime();
    }

    /**
     * A null listener makes callback() drop every result.
     */
    public void setCallback(QCloudFileRecognizerListener callback) {
        this.callback = callback;
    }

    @Deprecated
    public long recognize(QCloudFileRecognitionParams params) throws Exception {
        params.setSecretId(getSecretId());
        params.setSecretKey(getSecretKey());
        params.setToken(getToken());
        System.out.println("before recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());

        long taskId = -1;
        try {
            Log.d(TAG, "recognize: diffTime=" + diffTime + ",System.currentTimeMillis() / 1000L=" + System.currentTimeMillis() / 1000);
            // Seconds since the epoch plus the server offset; with local time 5000 s and diffTime
            // 20 the timestamp is 5020.
            params.setTimestamp(System.currentTimeMillis() / 1000 + diffTime);

            // Validation runs before the task is built, so if it throws, no request is sent and
            // the exception reaches the caller.
            paramsValidator.validParams(params);
            QCloudRecognizeBaseAsyncTask async = new QCloudRecognizeBaseAsyncTask(params, this, getSecretKey());
            Log.d(TAG, "recognize: Timestamp=" + params.getTimestamp());
            // This local id is what pollingResult later maps to, and it comes back to the listener
            // as requestId.
            taskId = async.getTaskId();
            async.execute();
        } catch (Exception e) {
            throw e;
        }finally {
            System.out.println("finally recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
            // The exception rethrown above reaches the caller.
        }
        return taskId;
    }

    @Deprecated
    public void clear() {
        // Cancels every polling timer but leaves requestResultMap entries in place.
        for(Map.Entry<String, Timer> entry : timersMap.entrySet()) {
            entry.getValue().cancel();
        }
        timersMap.clear();
    }

    /**
     * Failures are reported with requestId and status both -1. Delivery is direct on the main
     * thread; otherwise it is posted to the main handler.
     */
    private void callback(final String result, final long requestId, final int status, final Exception e) {
        if (callback == null)
            return;
        if (isMainThread()) {
            callback.recognizeResult(this, requestId, result, status, e);
        } else {
            QCloudMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.recognizeResult(QCloudFileRecognizer.this, requestId, result, status, e);
                }
            });
        }
    }

    @Deprecated
    private void pollingResult(final long requestId, long taskId) {
        // Each tick builds fresh params so that every poll carries a current timestamp.
        QCloudFilePollingResultParams params = (QCloudFilePollingResultParams)QCloudFilePollingResultParams.defaultRequestParams();
        params.setSecretId(getSecretId());
        params.setSecretKey(getSecretKey());
        params.setToken(getToken());
        params.setTaskId(taskId);

        params.setTimestamp(System.currentTimeMillis() / 1000 + diffTime);
        String taskIdKey = Long.toString(taskId);
        String requestIdValue = Long.toString(requestId);
        // Re-put on every tick with the same value, so the mapping exists before the poll response
        // is handled.
        requestResultMap.put(taskIdKey, requestIdValue);

        QCloudRecognizeBaseAsyncTask async = new QCloudRecognizeBaseAsyncTask(params, this, getSecretKey());
        async.execute();
    }

    @Deprecated
    private void startPoiing(final long requestId, final long taskId) {
        // Fires at once and then every 3000 ms on the Timer's own thread. Each tick starts a new
        // async task, so polls can overlap when a response takes longer than 3 s.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollingResult(requestId, taskId);
            }
        }, 0, 3000);
        String taskIdStr = String.valueOf(taskId);
        // Keyed with String.valueOf, the same format stopPolling() looks up.
        timersMap.put(taskIdStr, timer);
    }


    @Deprecated
    private void stopPolling(long taskId) {
        // Non-positive ids are only logged; no timer is touched.
        if (taskId <= 0) {
            System.out.println("polling result error");
            return;
        }
        String taskIdStr = String.valueOf(taskId);
        Timer pollingTimer = timersMap.get(taskIdStr);
        if(pollingTimer != null) {
            pollingTimer.cancel();
        }
        timersMap.remove(taskIdStr);
    }

    @Override
    @Deprecated
    public void recognizeResult(QCloudRecognizeBaseAsyncTask task, String result, Exception exception) {
        // Transport errors are reported with ids -1, and any polling timer for the task keeps
        // running.
        if (exception != null) {
            callback(result, -1, -1, exception);
            return;
        }


        // Only the recognition action counts as a submit response; every other action is handled
        // as a poll response.
        boolean valid = task.getParams().getAction().equals(QCloudFileRecognitionParams.interfaceAction());

        if (valid) {
            try {
                Gson gson = new Gson();
                // Gson reads JSON numbers in an untyped Map as Double, which is why TaskId and
                // Status are cast to Double. A missing Response, Data or TaskId throws and is
                // reported through the catch below.
                Map<String, Object> resultMap = gson.fromJson(result, Map.class);
                Map<String, Object> responseMap = (Map<String, Object>) resultMap.get("Response");
                Map<String, Object> dataMap = (Map<String, Object>) responseMap.get("Data");
                long pollingTaskId = ((Double)dataMap.get("TaskId")).longValue();
                // Polling is keyed by the service TaskId, while the local task id is carried along
                // as the request id.
                startPoiing(task.getTaskId(), pollingTaskId);
            } catch (Exception e) {
                callback(result, -1, -1, e);
                e.printStackTrace();
            }
        } else {//polling result
            // This branch has no surrounding try, so a parse failure or a missing Status escapes
            // recognizeResult.
            Gson gson = new Gson();
            Map<String, Object> resultMap = gson.fromJson(result, Map.class);
            Map<String, Object> responseMap = (Map<String, Object>) resultMap.get("Response");
            if(responseMap != null) {
                Map<String, Object> errorMap = (Map<String, Object>) responseMap.get("Error");
                if(errorMap != null) {
                    // The stop uses the task id from the request params, because this response has
                    // no Data to read it from.
                    stopPolling(((QCloudFilePollingResultParams) task.getParams()).getTaskId());
                    callback(result, -1, -1, new RuntimeException(errorMap.toString()));
                } else {
                    Map<String, Object> dataMap = (Map<String, Object>) responseMap.get("Data");
                    if (dataMap == null) {
                        // exception is null at this point, so the listener gets the raw body with
                        // status -1 and no exception.
                        callback(result, -1, -1, exception);
                        stopPolling(((QCloudFilePollingResultParams) task.getParams()).getTaskId());
                    } else {
                        // 轮询时空格内容为null, 与成功的情况需要区分
                        boolean isSuccess = false;
                        try{
                            // A missing or JSON-null ResultDetail makes get() return null, so
                            // toString() throws, the exception is caught, and isSuccess stays
                            // false.
                            isSuccess = !dataMap.get("ResultDetail").toString().equals("null");
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        Double taskID = (Double) dataMap.get("TaskId");
                        Double stauts = (Double) dataMap.get("Status");
                        QCloudFileRecognizeStatus recognizeStatus = QCloudFileRecognizeStatus.fromInt(stauts.intValue());
                        // Only Finish and Failure end polling; any other status leaves the timer
                        // running and reports progress on each tick.
                        boolean interrupt = QCloudFileRecognizeStatus.Finish == recognizeStatus
                                || QCloudFileRecognizeStatus.Failure == recognizeStatus;
                        if (interrupt) {
                            long taskId = taskID.longValue();
                            stopPolling(taskId);
                            // The mapping is null when an overlapping poll already handled the
                            // terminal status; then no second callback fires.
                            String requestId = requestResultMap.get(String.valueOf(taskId));
                            if (requestId != null) {
                                long requestIdNumber = Long.parseLong(requestId);
                                requestResultMap.remove(String.valueOf(taskId));
                                // On success or failure the full JSON body is passed on; otherwise
                                // only the Data.Result string is.
                                if (isSuccess || QCloudFileRecognizeStatus.Failure == recognizeStatus)
                                    callback(result, requestIdNumber, stauts.intValue(), exception);
                                else
                                    callback((String) dataMap.get("Result"), requestIdNumber, stauts.intValue(), exception);
                            }
                        } else {
                            long taskId = taskID.longValue();
                            // The mapping is kept here so that later ticks can still report
                            // progress.
                            String requestId = requestResultMap.get(String.valueOf(taskId));
                            if (requestId != null) {
                                long requestIdNumber = Long.parseLong(requestId);
                                if (isSuccess)
                                    callback(result, requestIdNumber, stauts.intValue(), exception);
                                else
                                    callback((String) dataMap.get("Result"), requestIdNumber, stauts.intValue(), exception);
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean isAuthorized() {
        return authorized;
    }

    private void initServiceTime() {
        // diffTime starts at -1 in every instance, so each new recognizer sends its own
        // server-time request.
        if(diffTime == -1) {
            QCloudServiceTimeClient serviceTimeClient = new QCloudServiceTimeClient();
            serviceTimeClient.requestServiceTime();
            serviceTimeClient.setServiceTimeListener(new QCloudServiceTimeListener() {
                @Override
                public void onServiceTime(long serviceTime) {
                // A server time of 0 means no offset is applied. With a server time of 5030 and a
                // local time of 5000, diffTime becomes 30.
                if(serviceTime != 0) {
                    diffTime = serviceTime - System.currentTimeMillis() / 1000;
                    Log.d(TAG, "onServiceTime: diffTime=" + diffTime);
                    } else {
                        diffTime = 0;
                    }

                    // Publishes the offset to the shared time manager so that other users of it
                    // apply the same correction.
                    QCloudServiceTimeManager.getInstance().setDiffTime(diffTime);
                }
            });
        }
    }
}
