package com.tordefen.team_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.normevan.team_pay.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tordefen.TestApp;
import com.tordefen.team_pay.ui.AlpayEntryActivity;
import com.tordefen.team_pay.ui.PayActivity;
import com.tordefen.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import devserver.LeisurelyApi;
import devserver.PayApi;
import devserver.State;

/**
 * Coin recharge through the app's screens against the backend replacement. WeChat and
 * Alipay are the served SDKs; here they reach no wallet, so every payment ends unpaid and no coins
 * are credited.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    static {
        TestApp.startBackend();
    }

    /** Stands for a waiting screen (BalanceActivity and the like) listening for the result. */
    public static class Waiting {
        final List<PayDetailEvent> events = new ArrayList<>();

        @Subscribe
        public void onPayDetailEvent(PayDetailEvent event) {
            events.add(event);
        }
    }

    private State.User me;
    private final Waiting waiting = new Waiting();

    @Before
    public void logIn() {
        TestApp.resetProcessState();
        me = TestApp.user("13800000001", "我");
        TestApp.logIn(me);
        LeisurelyApi.changeBalance(me.id, 25, "测试初始");
        EventBusUtils.getIntance().register(waiting);
    }

    @After
    public void stopListening() {
        EventBusUtils.getIntance().unregister(waiting);
    }

    /** The recharge screen shows the packages and makes a WeChat order, which stays unpaid. */
    @Test
    public void rechargeWithWechatMakesAnUnpaidOrder() {
        PayActivity pay = openPay();
        RecyclerView coins = pay.findViewById(R.id.rv_coin_list);
        assertTrue(TestApp.runUntil(() -> coins.getAdapter().getItemCount() == 6));
        TestApp.row(coins, 1).performClick();
        assertEquals("￥30.00", ((TextView) TestApp.row(coins, 1).findViewById(R.id.tv_money)).getText().toString());

        TestApp.tap(pay.findViewById(R.id.ll_pay)); // a tap on the sheet keeps it open
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.rb_wx_pay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(TestApp.runUntil(pay::isFinishing));

        List<PayApi.Order> orders = PayApi.orders();
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).balancePackageId);
        assertEquals(PayApi.WECHAT, orders.get(0).payChannel);
        assertEquals(25, LeisurelyApi.balance(me.id));
    }

    /** Alipay gets the order string, reaches no wallet, reports the failure and posts a not-paid result. */
    @Test
    public void alipayEndsUnpaid() {
        PayActivity pay = openPay();
        RecyclerView coins = pay.findViewById(R.id.rv_coin_list);
        assertTrue(TestApp.runUntil(() -> coins.getAdapter().getItemCount() == 6));
        pay.findViewById(R.id.rb_al_pay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(TestApp.runUntil(pay::isFinishing));

        Intent next = TestApp.nextStarted();
        assertEquals(AlpayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("orderInfo").contains(PayApi.orders().get(0).orderNo));
        AlpayEntryActivity alipay = Robolectric.buildActivity(AlpayEntryActivity.class, next).setup().get();
        assertTrue(TestApp.runUntil(() -> !waiting.events.isEmpty(), 60_000));
        assertFalse(waiting.events.get(0).isRefresh());
        assertTrue(alipay.isFinishing());
        assertTrue(TestApp.toastText(), TestApp.toastText().startsWith("支付失败"));
        assertEquals(25, LeisurelyApi.balance(me.id));
    }

    /** WeChat's pay result reaches WXPayEntryActivity, which tells waiting screens; a cancel does not refresh. */
    @Test
    public void wechatResultIsPassedOn() {
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(-2)).setup().get();
        assertEquals(1, waiting.events.size());
        assertFalse(waiting.events.get(0).isRefresh());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // paid only here, in the test: waiting screens are told to refresh; coins come from the backend alone
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(0)).setup();
        assertTrue(waiting.events.get(1).isRefresh());
        assertEquals(25, LeisurelyApi.balance(me.id));
    }

    /** The intent WeChat sends back to the app's WXPayEntryActivity, built with the SDK's own channel. */
    private static Intent wechatResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-test";
        resp.extData = "app data";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat marks its messages with this token
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return TestApp.nextStarted();
    }

    private PayActivity openPay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/team_pay/ui/PayActivity").navigation(host, 10004);
        Intent intent = TestApp.nextStarted();
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }
}
