package com.tordefen.team_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.PreferencesUtil;
import com.normevan.team_pay.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tordefen.AppRunner;
import com.tordefen.team_pay.ui.AlpayEntryActivity;
import com.tordefen.team_pay.ui.PayActivity;
import com.tordefen.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import devserver.LeisurelyApi;
import devserver.PayApi;
import devserver.State;

/**
 * Coin recharge (J133–J135) through the app's screens against the backend replacement. WeChat and
 * Alipay are the served SDKs; here they reach no wallet, so every payment ends unpaid and no coins
 * are credited.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    static {
        AppRunner.startBackend();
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
    public void logIn() throws Exception {
        State.get().reset();
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        setStatic(EventBus.class, "defaultInstance", null);
        me = State.get().createUser("13800000001", "我", null);
        PreferencesUtil.getInstance().saveData("id", me.id);
        PreferencesUtil.getInstance().saveData("token", State.get().issueToken(me.id));
        LeisurelyApi.changeBalance(me.id, 25, "测试初始");
        EventBusUtils.getIntance().register(waiting);
    }

    @After
    public void stopListening() {
        EventBusUtils.getIntance().unregister(waiting);
    }

    /** J133: the recharge screen shows the packages, makes a WeChat order and says it is not paid. */
    @Test
    public void rechargeWithWechatMakesAnUnpaidOrder() {
        PayActivity pay = openPay();
        RecyclerView coins = pay.findViewById(R.id.rv_coin_list);
        assertTrue(runUntil(() -> coins.getAdapter().getItemCount() == 6));
        row(coins, 1).performClick();
        assertEquals("￥30.00", ((TextView) row(coins, 1).findViewById(R.id.tv_money)).getText().toString());

        pay.findViewById(R.id.rb_wx_pay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(runUntil(pay::isFinishing));

        List<PayApi.Order> orders = PayApi.orders();
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).balancePackageId);
        assertEquals(PayApi.WECHAT, orders.get(0).payChannel);
        assertEquals("支付失败：未能打开微信", toast());
        assertEquals(25, LeisurelyApi.balance(me.id));
    }

    /** J134: Alipay gets the order string, reaches no wallet, reports the failure and posts a not-paid result. */
    @Test
    public void alipayEndsUnpaid() {
        PayActivity pay = openPay();
        RecyclerView coins = pay.findViewById(R.id.rv_coin_list);
        assertTrue(runUntil(() -> coins.getAdapter().getItemCount() == 6));
        pay.findViewById(R.id.rb_al_pay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(runUntil(pay::isFinishing));

        Intent next = nextStarted();
        assertEquals(AlpayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("orderInfo").contains(PayApi.orders().get(0).orderNo));
        AlpayEntryActivity alipay = Robolectric.buildActivity(AlpayEntryActivity.class, next).setup().get();
        assertTrue(runUntil(() -> !waiting.events.isEmpty(), 60_000));
        assertFalse(waiting.events.get(0).isRefresh());
        assertTrue(alipay.isFinishing());
        assertTrue(toast(), toast().startsWith("支付失败"));
        assertEquals(25, LeisurelyApi.balance(me.id));
    }

    /** J135: WeChat's pay result reaches WXPayEntryActivity, which tells waiting screens; a cancel does not refresh. */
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
        return nextStarted();
    }

    private PayActivity openPay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/team_pay/ui/PayActivity").navigation(host, 10004);
        Intent intent = nextStarted();
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : findText(ShadowToast.getLatestToast().getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String s = findText(((android.view.ViewGroup) view).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static boolean runUntil(BooleanSupplier done) {
        return runUntil(done, 8000);
    }

    /** Runs the main looper while the backend answers on its own threads; false after realMs. */
    private static boolean runUntil(BooleanSupplier done, long realMs) {
        long end = System.currentTimeMillis() + realMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
