/*
 * Runs an Alipay payment for an order string taken from the launch intent, reports the outcome,
 * then closes. payV2 is called on a new thread and its result map is posted to a main-looper
 * Handler. There the status is turned into a toast and a PayDetailEvent whose refresh flag is true
 * only on success.
 */
package com.tordefen.team_pay.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.normevan.team_pay.R;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_pay.PayResult;

import java.util.Map;

public class AlpayEntryActivity extends Activity {
    private final String TAG = AlpayEntryActivity.class.getName();
    /**
     * Tags the result message. handleMessage does not check it, so every message it gets is
     * treated as a pay result.
     */
    int SDK_PAY_FLAG = 10001;

    /**
     * 支付宝支付
     */
    Handler payHandler = new Handler(Looper.getMainLooper()) {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();


            LogUtil.d(TAG, "阿里返回状态：" + payResult.getResultStatus() + " 返回值：" + resultInfo + " 返回原因：" + payResult.getMemo());

            PayDetailEvent payDetailEvent = new PayDetailEvent();


            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showShort("支付成功");
                payDetailEvent.setRefresh(true);

            } else {
                ToastUtil.showShort("支付失败：" + payResult.getMemo());
                payDetailEvent.setRefresh(false);
            }
            // The event is posted for both outcomes before the activity closes, so receivers learn
            // the result through the refresh flag.
            EventBusUtils.getIntance().eventSendMsg(payDetailEvent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        initPay();
    }

    private void initPay() {
        // PayActivity passes the prepay string through ARouter under the key orderInfo; it is null
        // if the extra is absent.
        String orderInfo = getIntent().getStringExtra("orderInfo");
        Runnable payRun = () -> {
            PayTask alipay = new PayTask(AlpayEntryActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message message = new Message();
            message.what = SDK_PAY_FLAG;
            message.obj = result;
            // Posting to the main-looper Handler moves the toast, the event and finish() off the
            // worker thread.
            payHandler.sendMessage(message);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRun);
        payThread.start();

    }


}
