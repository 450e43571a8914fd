/*
 * Tests the owner's group screens: the "my groups" list, the group hub with its daily match quota,
 * and fast matching. Every test logs in as the owner of one group. State is changed either through
 * the UI or by direct server calls, then checked on screen or in the server's State. The
 * fast-match test has a second owner's group waiting in the match queue before the hub is opened,
 * so the owner's request pairs with it at once.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.ui.MatchingActivity;
import com.tordefen.team_leisurely.ui.ui.RapidBlendingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devserver.State;

/**
 * My groups, the group hub, fast match: an owner's group is listed, its hub shows the
 * day's quota, and a fast match pairs it with a group that already waits.
 */
@RunWith(RobolectricTestRunner.class)
public class HubJobsTest {

    private State.User owner;
    private State.Group group;

    @Before
    public void setUp() {
        // Clears the process state so the owner's group count starts from a known value of 1.
        TestApp.resetProcessState();
        owner = TestApp.user("13800000011", "团长");
        group = TestApp.group("读书团", owner.id);
        TestApp.logIn(owner);
    }

    @Test
    public void myGroupsListsTheGroupIOwn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/teamleisurely/ui/mineteanfragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView owned = mine.getView().findViewById(R.id.recyclerView_mine_team);
        TestApp.await(() -> owned.getAdapter().getItemCount() == 1);
        TextView count = mine.getView().findViewById(R.id.tv_team_number);
        assertEquals("1", count.getText().toString());
        // Tapping a section header collapses its list; both the owned and the admin section are
        // checked.
        TestApp.tap(mine.getView().findViewById(R.id.ly_mine_time));
        assertEquals(View.GONE, owned.getVisibility());
        TestApp.tap(mine.getView().findViewById(R.id.ly_mine_adm));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.recyclerView_mine_adm).getVisibility());
    }

    @Test
    public void myGroupsDropsTheGroupIDismiss() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/teamleisurely/ui/mineteanfragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView count = mine.getView().findViewById(R.id.tv_team_number);
        TestApp.await(() -> "1".equals(count.getText().toString()));
        // The group is destroyed through the server, not the UI. The visible count must drop to 0
        // on its own.
        TestApp.call(owner, "POST", "v1/chat/sns/destroy_group", TestApp.params("groupId", group.id));
        TestApp.await(() -> "0".equals(count.getText().toString()));
    }

    @Test
    public void hubShowsQuotaAndFastMatchPairsWithWaitingGroup() {
        State.User other = TestApp.user("13800000012", "另一个团长");
        State.Group otherGroup = TestApp.group("电影团", other.id);
        // The other group asks for a match first, so it is already waiting when the owner's match
        // starts.
        TestApp.call(other, "POST", "v1/chat/fast/blend/match",
                TestApp.params("groupId", otherGroup.id, "userId", other.id));

        RapidBlendingActivity hub = TestApp.open("/teamleisurely/ui/RapidBlendingActivity", hubExtras());
        // The title comes from the groupName extra passed to the hub.
        assertEquals("读书团", TestApp.text(hub.findViewById(R.id.title_back), R.id.title));
        TextView quota = hub.findViewById(R.id.tv_fast);
        // The hub fetches the day's remaining match count; a fresh group expects the text for
        // three left.
        TestApp.await(() -> "(今日剩余3次)".equals(quota.getText().toString()));

        TestApp.tap(hub.findViewById(R.id.ly_team_fast));
        Intent matching = TestApp.awaitStarted();
        assertEquals(MatchingActivity.class.getName(), matching.getComponent().getClassName());
        MatchingActivity screen = Robolectric.buildActivity(MatchingActivity.class, matching).setup().get();
        TextView otherName = screen.findViewById(R.id.tv_other_name);
        TestApp.await(() -> "电影团".equals(otherName.getText().toString()));
        // The server created a blend group whose id contains "_GR" among the owner's groups.
        assertTrue(State.get().groupsOf(owner.id).stream().anyMatch(g -> g.id.contains("_GR")));
    }

    /**
     * The hub reads the group's id, name and avatar from its extras.
     */
    private Bundle hubExtras() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        extras.putString("groupName", group.name);
        extras.putString("groupAvatar", "");
        return extras;
    }
}
