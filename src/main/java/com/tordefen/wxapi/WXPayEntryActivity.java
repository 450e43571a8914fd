/*
 * Receives the WeChat payment result and turns it into a toast plus a PayDetailEvent posted on the
 * event bus. Both a fresh launch and a relaunch of an existing instance route their intent through
 * the WeChat API, which calls back onResp. The activity finishes as soon as a pay response has
 * been handled.
 */
package com.tordefen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate before the first handleIn call, so every later handleIn finds it set.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handleIn(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the newest
        // callback.
        setIntent(intent);
        handleIn(intent);
    }

    private void handleIn(Intent intent) {
        // Lets the SDK decode the intent and call onReq or onResp on this activity.
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        PayResp payResp = (PayResp) resp;
        String extData = payResp.extData;
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
        PayDetailEvent mPayDetailEvent = new PayDetailEvent();
        // An errCode of 0 asks listeners to refresh, -1 reports failure, and every other code is
        // shown as a cancelled payment.
        if (resp.errCode == 0) {
            if (extData.equals("ServiceType")) {
            } else if (extData.equals("OrderType")) {
            }
            mPayDetailEvent.setRefresh(true);
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (resp.errCode == -1) {
            mPayDetailEvent.setRefresh(false);
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else {
            mPayDetailEvent.setRefresh(false);
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        }

        // The event goes out before finish, whatever the outcome.
        EventBusUtils.getIntance().eventSendMsg(mPayDetailEvent);
        finish();
    }
}
