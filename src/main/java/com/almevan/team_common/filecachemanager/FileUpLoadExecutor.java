/*
 * Runs batches of work on a fixed thread pool and reports each outcome to an Android Handler.
 * There are three batch paths: exec hands each list index to a listener, sendExecPictureOrVideoMsg
 * sends prepared IM messages, and requestUpLoadFile uploads files to OSS after making sure the OSS
 * client is initialised. Every list element becomes one pool task keyed by its index. Results
 * arrive as Handler messages whose what is one of the HANDER_ constants and whose obj depends on
 * the path. Set the handler with withHandler before submitting work, because sendHandlerMessage
 * drops messages while no handler is set.
 */
package com.almevan.team_common.filecachemanager;

import android.os.Handler;
import android.os.Message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.http.MessageRequestUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUpLoadExecutor {
    /**
     * These values go into Message.what, so the handler tells progress, success and failure apart
     * by these numbers alone.
     */
    public static final int HANDER_UP_LOAD_FILE_PROGRESS = 768;//上传文件进程POMS
    public static final int HANDER_UP_LOAD_FILE_SUCCESS = 512;//上传文件成功POMS
    public static final int HANDER_UP_LOAD_FILE_ERROR = 1028;//上传文件失败POMS

    static final String TAG = FileUpLoadExecutor.class.getName();
    private ExecRunnableListenter runnableListenter;
    /**
     * The pool is held both softly and strongly; the strong holder field stops the soft reference
     * from being cleared while this executor lives, so get() keeps returning the pool.
     */
    private SoftReference<ExecutorService> fixedThreadPool = null;
    private ExecutorService fixedThreadPoolHolder = null;
    private int poolSize = 1;
    private Handler handler = null;
    /**
     * The thread count given here fixes the pool size for the life of this executor; with one
     * thread, tasks run one after another in submission order.
     */
    public FileUpLoadExecutor(int threadNumber){
        fixedThreadPoolHolder = Executors.newFixedThreadPool(threadNumber);
        fixedThreadPool = new SoftReference<>(fixedThreadPoolHolder);
    }

    /**默认线程池为1*/
    public FileUpLoadExecutor withPoolSize(short size){
        this.poolSize = size;
        return this;
    }

    public FileUpLoadExecutor withHandler(Handler handler){
        this.handler = handler;
        return this;
    }

    public FileUpLoadExecutor withExecRunnableListenter(ExecRunnableListenter runnableListenter){
        this.runnableListenter = runnableListenter;
        return this;
    }

    /**
     * @return 固定线程池
     * */
    public ExecutorService getFixedThreadPool(){
        // Returns the pool built in the constructor, kept reachable by the strong holder field.
        return fixedThreadPool.get();
    }

    /**使用线程池维护线程*/
    public void exec(List<String> fileList,ExecRunnableListenter runnableListenter){
        // An empty list submits nothing; a null list throws before any work starts.
        if(fileList.isEmpty())return;

        // With a null listener, no task is submitted at all.
        if(runnableListenter != null){
            int size = fileList.size();

            for (int index = 0;index < size;index ++){
                // The loop index is copied into an effectively final local so the lambda can
                // capture it.
                int finalIndex = index;
                // With more than one thread, tasks may start and finish in any order, so onRun
                // calls are not ordered by index.
                fixedThreadPool.get().execute(()->{
                    runnableListenter.onRun(finalIndex);
                });
            }
        }
    }

    /**执行发送消息任务*/
    final void sendHandlerMessage(int what,Object object){
        // Messages are dropped silently when no handler is set.
        if(handler != null){
            // Message.obtain takes a message from the shared pool; the handler delivers it on its
            // own looper's thread, so results from pool or SDK threads reach that thread.
            Message message = Message.obtain();
            message.what  = what;
            message.obj = object;
            handler.sendMessage(message);
        }
    }

    /**
     * The listener receives only the list index and must look up the element itself.
     */
    public interface ExecRunnableListenter{
        void onRun(int index);
    }
    /**
     * @param messageList
     * 异步发送文本图片消息
     * */
    public void sendExecPictureOrVideoMsg(List<Map<String,Object>> messageList){
        // Each map must hold a V2TIMMessage under "v2TIMMessage", Strings under "id" and
        // "groupId", and an Integer under "priority"; a wrong type causes a ClassCastException,
        // and a missing priority causes a NullPointerException when it is unboxed.
        if(messageList.isEmpty())return ;

        int size = messageList.size();
        for(int index = 0;index < size;index ++){
            int finalIdx = index;
            fixedThreadPool.get().execute(()->{
                //根据索引，拿出发送的对象
                Map<String, Object>  messageObject = messageList.get(finalIdx);
                V2TIMMessage oldMsg = (V2TIMMessage) messageObject.get("v2TIMMessage");
                V2TIMMessageManager v2TIMMessageManager = V2TIMManager.getMessageManager();

                StringBuffer oldBuffer = new StringBuffer();
                oldBuffer.append("发送前消息的状态：")
                        .append(oldMsg.getStatus())
                        .append(",发送前消息的ID：")
                        .append(oldMsg.getMsgID());

                LogUtil.d(TAG,oldBuffer.toString());
                // Arguments are the message, receiver id, group id, priority, false for
                // online-only delivery, no offline push info, and the callback; the send itself
                // completes asynchronously in the SDK.
                v2TIMMessageManager.sendMessage(oldMsg,(String)messageObject.get("id"),(String)messageObject.get("groupId"),(Integer)messageObject.get("priority"),false,null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtil.d(TAG,"消息发送线程"+ finalIdx +",发送成功---> " + v2TIMMessage.getMsgID());
                        StringBuffer newBuffer = new StringBuffer();
                        newBuffer.append("发送后消息的状态：")
                                .append(v2TIMMessage.getStatus())
                                .append(",发送后消息的ID：")
                                .append(v2TIMMessage.getMsgID());
                        LogUtil.d(TAG,newBuffer.toString());
                        // On success, obj is the message returned by the SDK, which may carry a
                        // different status or ID than before the send.
                        sendHandlerMessage(HANDER_UP_LOAD_FILE_SUCCESS,v2TIMMessage);
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e(TAG,"消息发送线程"+ finalIdx +",发送失败" + " code：" + i + ",错误日志: " + s);
                        // On failure, obj is the original message; the error code and text are
                        // only logged.
                        sendHandlerMessage(HANDER_UP_LOAD_FILE_ERROR,oldMsg);
                    }

                    @Override
                    public void onProgress(int i) {
                        LogUtil.d(TAG,"消息发送线程"+ finalIdx +"发送进度---> " + i);
                        // Progress obj is the SDK's Integer value, with no index, so the handler
                        // cannot tell which message it belongs to.
                        sendHandlerMessage(HANDER_UP_LOAD_FILE_PROGRESS,i);
                    }
                });
            });
        }
    }
    
    /**上传文件到OSS地址*/
    public void requestUpLoadFile(List<Map<String,Object>> files) {
        if(files.isEmpty())return ;

        // If OSS is not initialised yet, it is initialised first with the current top activity,
        // and the uploads start from its callback.
        if(!MessageRequestUtil.getIntance().isOssInit()){
            MessageRequestUtil.getIntance().initOss(UIManager.getInstance().getTopActivity(), new RequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    startUpload(files);
                }

                @Override
                public void onError(BaseResponse baseResponse) {
                    // Uploads start even when initialisation fails; the failure is only shown as a
                    // toast.
                    startUpload(files);
                    if(baseResponse != null)ToastUtil.showError(baseResponse.getMsg());
                }
            });
        }else{
            startUpload(files);
        }
    }

    private void startUpload(List<Map<String, Object>> files) {
        int listSize = files.size();
        // Example: three maps on a one-thread pool run as three tasks in order 0, 1, 2, and each
        // sends its own progress, success or error messages to the handler.
        for (int index = 0; index < listSize; index++) {
            int finalIndex = index;

            fixedThreadPool.get().execute(() -> {
                Map<String, Object> map = files.get(finalIndex);
                Map<String, Object> requestMap = new HashMap<>();
                // "filePath" may be a ReportPictureBean, whose url is used as the source and which
                // is marked as in progress, or a plain String; any other type leaves "filePath"
                // out of the request.
                if(map.get("filePath") instanceof ReportPictureBean){
                    ReportPictureBean reportPictureBean = (ReportPictureBean) map.get("filePath");
                    reportPictureBean.setProgress(true);
                    requestMap.put("filePath",reportPictureBean.getUrl());
                }else if(map.get("filePath") instanceof String){
                    requestMap.put("filePath",map.get("filePath"));
                }
                // fileType is copied as is and may be null.
                requestMap.put("fileType",map.get("fileType"));

                MessageRequestUtil.getIntance().requestUpLoadFile(requestMap, new RequestProgressCallBack() {
                    @Override
                    public void onProgress(long progress) {//进度
                        // For a bean, progress is cast to int and stored on the bean, which is
                        // sent as obj; for a String path, obj is the Long progress value.
                        if(map.get("filePath") instanceof ReportPictureBean){
                            ReportPictureBean reportPictureBean = (ReportPictureBean) map.get("filePath");
                            reportPictureBean.setProgress((int)progress);
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_PROGRESS, reportPictureBean);
                        }else if(map.get("filePath") instanceof String){
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_PROGRESS, progress);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if(map.get("filePath") instanceof ReportPictureBean){
                            ReportPictureBean reportPictureBean = (ReportPictureBean) map.get("filePath");
                            reportPictureBean.setError(false);
                            reportPictureBean.setProgress(false);
                            reportPictureBean.setRequest(true);
                            // On success, the bean's url is replaced with the string form of the
                            // result, so the same bean then holds the uploaded address instead of
                            // the source path.
                            reportPictureBean.setUrl(result.toString());
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_SUCCESS, reportPictureBean);
                        }else if(map.get("filePath") instanceof String){
                            // For String paths, the raw result object is passed on unchanged.
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_SUCCESS, result);
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        if(map.get("filePath") instanceof ReportPictureBean){
                            ReportPictureBean reportPictureBean = (ReportPictureBean) map.get("filePath");
                            // Failure flags are set so that error is true and both progress and
                            // request are false, which lets the caller show a retry state.
                            reportPictureBean.setError(true);
                            reportPictureBean.setProgress(false);
                            reportPictureBean.setRequest(false);
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_ERROR, reportPictureBean);
                        }else if(map.get("filePath") instanceof String){
                            // For String paths, the response message is overwritten with the file
                            // path so the handler can tell which file failed.
                            baseResponse.setMsg((String) map.get("filePath"));
                            sendHandlerMessage(HANDER_UP_LOAD_FILE_ERROR, baseResponse);
                        }
                    }
                });
            });

        }
    }
}
