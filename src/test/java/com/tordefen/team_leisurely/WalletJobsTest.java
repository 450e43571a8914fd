/*
 * Checks the wallet side of the leisurely module: the tab fragment and its personal menu, the
 * balance page and its top-up, and the coin history with paging. setUp writes two ledger lines for
 * the signed-in user, and the balance and history tests count from them. The paging test swaps the
 * backend's detail route for a failing one and then puts it back. findRecycler locates the history
 * list, which the test does not reach by id.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.ui.BalanceActivity;
import com.tordefen.team_leisurely.ui.ui.PayTipsActivity;
import com.tordefen.team_leisurely.ui.ui.PayHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devserver.Call;
import devserver.DevServer;
import devserver.LeisurelyApi;
import devserver.State;

import java.util.Map;

/**
 * The leisurely tab with its personal menu, balance and top-up, coin history, the
 * payment help: the wallet screens read what the backend's ledger holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private State.User me;

    /**
     * A top-up of 120 and a spend of 20 leave a balance of 100 and two ledger lines, the numbers
     * the tests below expect.
     */
    @Before
    public void signIn() {
        TestApp.resetProcessState();
        me = TestApp.user("13800000001", "钱包用户");
        TestApp.logIn(me);
        LeisurelyApi.changeBalance(me.id, 120, "充值");
        LeisurelyApi.changeBalance(me.id, -20, "加入测试团");
    }

    @Test
    public void tabsOpenOnTheFeedAndThePersonalMenuLeadsOn() {
        // A bare FragmentActivity hosts the tab fragment built by the ARouter path. commitNow
        // attaches it at once, so its view exists on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tabs = (Fragment) ARouter.getInstance().build("/teamleisurely/leisurelyfragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        TestApp.idle();
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager_leisurely);
        // The pager opens on item 1, the feed.
        assertEquals(1, pager.getCurrentItem());

        // the "私人" tab
        pager.setCurrentItem(2);
        // The menu list exists only once the personal page has been created, so the wait checks
        // for null before it counts the three rows.
        TestApp.await(() -> tabs.getView().findViewById(R.id.rv_function_list) != null
                && TestApp.rows(tabs.getView().findViewById(R.id.rv_function_list)) == 3);
        RecyclerView menu = tabs.getView().findViewById(R.id.rv_function_list);
        TestApp.tap(TestApp.row(menu, 1).findViewById(R.id.ll_function));
        assertEquals(BalanceActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // The third menu entry does not start a screen; it moves the pager back to its first page.
        TestApp.clickRow(menu, 2, R.id.ll_function);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void balanceShowsCoinsAndTopUpOpensPay() {
        BalanceActivity balance = TestApp.open("/teamleisurely/ui/BalanceActivity", null);
        TextView coins = balance.findViewById(R.id.tv_coin_num);
        // 120 − 20 = 100, as written in setUp.
        TestApp.await(() -> "100".equals(coins.getText().toString()));

        balance.findViewById(R.id.tv_right).performClick();
        assertEquals(PayTipsActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        balance.findViewById(R.id.bt_pay).performClick();
        Intent pay = TestApp.nextStarted();
        assertEquals("com.tordefen.team_pay.ui.PayActivity", pay.getComponent().getClassName());
    }

    @Test
    public void historyListsLedgerLines() {
        PayHistoryActivity history = TestApp.open("/teamleisurely/ui/PayHistoryActivity", null);
        RecyclerView list = findRecycler(history.getWindow().getDecorView());
        // Two lines, the top-up and the spend from setUp. The adapter may still be null before the
        // first load, hence the null check.
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() {
        // Ten more lines make 12. The first page is expected to hold 10 of them, leaving 2 for a
        // later page.
        for (int i = 0; i < 10; i++) {
            LeisurelyApi.changeBalance(me.id, 1, "签到");
        }
        PayHistoryActivity history = TestApp.open("/teamleisurely/ui/PayHistoryActivity", null);
        RecyclerView list = findRecycler(history.getWindow().getDecorView());
        TestApp.await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = history.findViewById(R.id.srl_pay_history);
        // The handler registered for the detail route is read through reflection, so it can be put
        // back after the failing one.
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/balance/account/detail");
        DevServer.Api details = TestApp.field(route, "api");
        // Until restored, every detail request fails with code 5000, so the first load-more
        // attempt gets nothing.
        DevServer.route("POST", "/v1/balance/account/detail", true, call -> Call.fail(5000, "网络异常"));
        try {
            assertTrue(more.autoLoadMore());
            TestApp.await(() -> !more.isLoading());
        } finally {
            DevServer.route("POST", "/v1/balance/account/detail", true, details);
        }
        assertTrue(more.autoLoadMore());
        TestApp.await(() -> !more.isLoading());
        // The page that failed is fetched on the next pull: 10 + 2 = 12. If it were skipped, the
        // count would stay at 10.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree holds none.
     */
    static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
