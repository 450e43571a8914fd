/*
 * Covers how a visitor finds and joins a group: the public profile with a paid join, an
 * application that needs approval, listing one user's groups, and the group card sheet that leads
 * to the join page. Each test logs in as a visitor who is not a member of the owner's single
 * group. Outcomes are checked in server state (members, balance, approval queue) or in the intent
 * the screen starts.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.inner_group.GroupBean;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.ui.JoinGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devserver.LeisurelyApi;
import devserver.State;

/**
 * A group's public profile, applying to join (and paying the fee), a user's groups,
 * the group card sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class JoiningJobsTest {

    private State.User owner, me;
    private State.Group group;

    @Before
    public void setUp() {
        TestApp.resetProcessState();
        owner = TestApp.user("13800000041", "团长");
        me = TestApp.user("13800000042", "路人");
        group = TestApp.group("摄影团", owner.id);
        TestApp.logIn(me);
    }

    private Bundle groupExtras() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        return extras;
    }

    @Test
    public void profileShowsTheGroupAndPaysTheFeeToJoin() {
        // Turning charging on with an amount of 10, and crediting 50, lets the test check the
        // balance math: 50 minus 10 leaves 40.
        group.extra.put("chargeState", 1);
        group.extra.put("chargeAmount", 10);
        LeisurelyApi.changeBalance(me.id, 50, "充值");
        Activity profile = TestApp.open("/teamleisurely/ui/GroupAdditionActivity", groupExtras());
        TextView join = profile.findViewById(R.id.tv_jump_group);
        TestApp.await(() -> "申请加团".equals(join.getText().toString()));
        assertEquals("摄影团", ((TextView) profile.findViewById(R.id.tv_group_info_groupName)).getText().toString());
        TestApp.tap(profile.findViewById(R.id.cv_delegation));
        // The two profile cards open the same target with a different "type" extra, "1" for
        // delegation and "2" for welfare.
        assertEquals("1", TestApp.nextStarted().getStringExtra("type"));
        TestApp.tap(profile.findViewById(R.id.cv_welfare));
        assertEquals("2", TestApp.nextStarted().getStringExtra("type"));
        // the balance comes with the fee settings, apart from the profile
        TestApp.await(() -> TestApp.<Double>field(profile, "usableAmount") == 50);

        join.performClick();
        // The join asks for confirmation in a dialog; tv_sure confirms the payment.
        TestApp.latestDialog().findViewById(R.id.tv_sure).performClick();
        TestApp.await(() -> group.members.containsKey(me.id));
        assertEquals(40, LeisurelyApi.balance(me.id));
    }

    @Test
    public void applyingToAGroupWithApproval() {
        // With approval required, applying does not add a member; it leaves one request in the
        // owner's approval queue.
        group.extra.put("joinApprove", 1);
        Activity apply = TestApp.open("/teamleisurely/ui/JoinGroupActivity", groupExtras());
        // Runs a fixed 500 so the join page has loaded before it is submitted.
        TestApp.runUntil(() -> false, 500);
        apply.findViewById(R.id.tv_right).performClick();
        TestApp.await(() -> TestApp.call(owner, "GET", "v1/chat/group/approve/query",
                TestApp.params("groupId", group.id, "pageNum", 1, "pageSize", 20)).getAsJsonArray().size() == 1);
    }

    @Test
    public void aUsersGroupsAreListed() {
        TestApp.group("第二个团", owner.id);
        Bundle extras = new Bundle();
        // The screen reads the owner's id from the "userID" extra, as that key is spelled.
        extras.putLong("userID", owner.id);
        Activity groups = TestApp.open("/teamleisurely/ui/JoinFriendsGroupActivity", extras);
        RecyclerView list = groups.findViewById(R.id.rv_join);
        // The owner has two groups, the one from setUp and the one added here, so the list must
        // show two rows.
        TestApp.await(() -> TestApp.rows(list) == 2);
    }

    @Test
    public void groupCardSheetLeadsToApplying() {
        GroupBean bean = new GroupBean();
        bean.setGroupId(group.id);
        bean.setGroupName(group.name);
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_GROUP_BEAN", bean);
        Activity sheet = TestApp.open("/teamleisurely/ui/ApplyAddGroupDialogActivity", extras);
        assertEquals("摄影团", ((TextView) sheet.findViewById(R.id.tv_dialog_group_name)).getText().toString());

        sheet.findViewById(R.id.tv_dialog_apply_add_group).performClick();
        Intent next = TestApp.nextStarted();
        // The sheet's apply button hands the group's id on to the join page.
        assertEquals(JoinGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(group.id, next.getStringExtra("groupId"));
    }
}
