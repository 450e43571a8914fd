/*
 * Drives the group owner's member-management screens under Robolectric and checks that each action
 * lands in the in-process backend State or in the IM group. Every test starts from the same group,
 * which setUp builds: an owner plus two ordinary members, with the owner signed in. The list-based
 * tests open MemberTeamActivity through memberList, which waits until the member count is shown.
 * They then go through edit to reach the remove, admin or invite screen, tap rows, submit, and
 * wait until the backend group's members or extras change.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.CreateGroupBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.ui.MemberTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import devserver.State;

/**
 * Join requests, the member list, removing members, appointing admins,
 * inviting friends, the join fee: the owner's screens change the group in the backend and the
 * IM cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersJobsTest {

    /**
     * Rebuilt in setUp for every test, so no test sees users or members left behind by another.
     */
    private State.User owner, alice, bob;
    private State.Group group;

    /**
     * The reset comes first, so the users, the group and its two memberships are created in an
     * empty State. Logging in comes last, once the group the owner will open exists.
     */
    @Before
    public void setUp() {
        TestApp.resetProcessState();
        owner = TestApp.user("13800000031", "团长");
        alice = TestApp.user("13800000032", "Alice");
        bob = TestApp.user("13800000033", "Bob");
        group = TestApp.group("跑步团", owner.id);
        State.get().addMember(group.id, alice.id, State.ROLE_MEMBER);
        State.get().addMember(group.id, bob.id, State.ROLE_MEMBER);
        TestApp.logIn(owner);
    }

    /** The member list, loaded (it also fills the local member cache the editing screens read). */
    private MemberTeamActivity memberList() {
        // Two ordinary members, alice and bob, which is what setUp adds.
        return memberList(2);
    }

    /**
     * Waits until the ordinary-member label reads "团员 (n/2000)" for the expected n, so the list
     * has finished loading before the caller taps anything. A test that adds a third member must
     * pass 3, or the wait never ends.
     */
    private MemberTeamActivity memberList(int ordinaryCount) {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        extras.putString("groupName", group.name);
        extras.putString("groupAvatar", "");
        MemberTeamActivity members = TestApp.open("/teamleisurely/ui/MemberTeamActivity", extras);
        TextView ordinary = members.findViewById(R.id.tv_ordinary_count);
        TestApp.await(() -> ("团员 (" + ordinaryCount + "/2000)").equals(ordinary.getText().toString()));
        return members;
    }

    /** Taps the list's edit button, then an entry of the edit sheet; returns the screen it opens. */
    private Activity edit(MemberTeamActivity members, int entry) {
        members.findViewById(R.id.tv_right).performClick();
        // The edit sheet is a dialog, so the entry is looked up in the dialog shown last rather
        // than in the activity.
        TestApp.latestDialog().findViewById(entry).performClick();
        return TestApp.startNext();
    }

    @Test
    public void approvingAJoinRequest() {
        // Turns on approval for joining, so the applicant's request stays pending until the owner
        // answers it.
        group.extra.put("joinApprove", 1);
        State.User applicant = TestApp.user("13800000034", "新人");
        // The request is posted to the backend as the applicant, so it is waiting before the
        // owner's review screen loads.
        TestApp.call(applicant, "POST", "v1/chat/group/approve/create", TestApp.params(
                "description", "我是新人", "groupId", group.id, "userIds", new String[]{String.valueOf(applicant.id)}));
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        Activity examine = TestApp.open("/teamleisurely/ui/TeamToExamineActivity", extras);
        RecyclerView requests = examine.findViewById(R.id.rv_team_to_examine);
        TestApp.await(() -> TestApp.rows(requests) == 1);

        // Tapping the left button of the one row approves it; the test passes once the applicant
        // is a member in the backend.
        TestApp.clickRow(requests, 0, R.id.btn_left);
        TestApp.await(() -> group.members.containsKey(applicant.id));
    }

    @Test
    public void approvingTwoRequestsBeforeTheFirstAnswer() throws InterruptedException {
        group.extra.put("joinApprove", 1);
        for (State.User applicant : new State.User[]{TestApp.user("13800000034", "新人"), TestApp.user("13800000036", "新人二")}) {
            TestApp.call(applicant, "POST", "v1/chat/group/approve/create", TestApp.params(
                    "description", "我想加入", "groupId", group.id, "userIds", new String[]{String.valueOf(applicant.id)}));
        }
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        Activity examine = TestApp.open("/teamleisurely/ui/TeamToExamineActivity", extras);
        RecyclerView requests = examine.findViewById(R.id.rv_team_to_examine);
        TestApp.await(() -> TestApp.rows(requests) == 2);

        // Both buttons are looked up before the first tap, so the second tap goes to the row as it
        // was shown before the first answer can change the list.
        View first = TestApp.row(requests, 0).findViewById(R.id.btn_left);
        View second = TestApp.row(requests, 1).findViewById(R.id.btn_left);
        first.performClick();
        // Polls the backend for up to 10 seconds until the first approval is stored: 3 members
        // (owner, alice, bob) plus the first applicant makes 4. If the deadline passes, the loop
        // just ends and the final wait decides the outcome.
        for (long end = System.currentTimeMillis() + 10000; group.members.size() < 4 && System.currentTimeMillis() < end; ) {
            Thread.sleep(5); // the first answer is on its way, not yet shown
        }
        second.performClick();
        // Both approvals done gives 3 + 2 = 5 members, and the review list must then be empty.
        TestApp.await(() -> group.members.size() == 5 && TestApp.rows(requests) == 0);
    }

    @Test
    public void uncheckingOneOfTwoNamesakesKeepsTheOtherSelected() {
        // A second member with the same nickname as alice, so the two rows can only be told apart
        // by id.
        State.User namesake = TestApp.user("13800000036", "Alice");
        State.get().addMember(group.id, namesake.id, State.ROLE_MEMBER);
        MemberTeamActivity members = memberList(3);
        Activity remove = edit(members, R.id.ly_remove_member);
        RecyclerView candidates = remove.findViewById(R.id.rv_select_optional);
        TestApp.await(() -> TestApp.rows(candidates) == 3);
        // The rows are located by member id rather than by position, because the test does not
        // rely on the order the list shows.
        List<String> ids = TestApp.<ChangeAdmBean>data(candidates).stream().map(ChangeAdmBean::getOrdinaryID).collect(Collectors.toList());
        int first = ids.indexOf(String.valueOf(alice.id)), second = ids.indexOf(String.valueOf(namesake.id));
        // Selects alice, then selects the namesake and taps it again to unselect it. Only alice
        // should stay selected.
        TestApp.clickRow(candidates, first, 0);
        TestApp.clickRow(candidates, second, 0);
        TestApp.clickRow(candidates, second, 0);
        remove.findViewById(R.id.tv_submit).performClick();
        // Removal asks for confirmation in a dialog; btn_jump accepts it.
        TestApp.latestDialog().findViewById(R.id.btn_jump).performClick();
        TestApp.await(() -> !group.members.containsKey(alice.id));
        assertTrue(group.members.containsKey(namesake.id));
        // After the removal the member list shows 3 − 1 = 2 ordinary members again.
        TestApp.await(() -> "团员 (2/2000)".equals(TestApp.text(members, R.id.tv_ordinary_count)));
    }

    @Test
    public void memberListShowsOwnerAndMembersAndRemovesOne() {
        MemberTeamActivity members = memberList();
        TextView admins = members.findViewById(R.id.tv_adm_conut);
        // The owner is the only one counted among the leaders, so the label reads 1 out of a limit
        // of 11.
        TestApp.await(() -> "团长、管理员 (1/11)".equals(admins.getText().toString()));

        Activity remove = edit(members, R.id.ly_remove_member);
        RecyclerView candidates = remove.findViewById(R.id.rv_select_optional);
        TestApp.await(() -> TestApp.rows(candidates) == 2);
        TestApp.clickRow(candidates, 0, 0);
        remove.findViewById(R.id.tv_submit).performClick();
        TestApp.latestDialog().findViewById(R.id.btn_jump).performClick();
        TestApp.await(() -> group.members.size() == 2);
        // Only one of the two candidates was tapped, so at most one of alice and bob is gone. The
        // members go from 3 to 2, so exactly one was removed.
        assertFalse(group.members.containsKey(alice.id) && group.members.containsKey(bob.id));
    }

    @Test
    public void appointingAnAdmin() {
        Activity adm = edit(memberList(), R.id.ly_add_administrators);
        RecyclerView candidates = adm.findViewById(R.id.rv_adm);
        TestApp.await(() -> TestApp.rows(candidates) == 2);
        TestApp.clickRow(candidates, 0, 0);
        adm.findViewById(R.id.tv_right).performClick();
        TestApp.await(adm::isFinishing);

        // A one-slot array lets the callback write a result that the lambda below can read.
        // Starting at −1 tells "no answer yet" apart from an empty list.
        int[] admins = {-1};
        // Asks the IM group itself, not the backend, using filter 2 and offset 0. The appointment
        // must have reached the IM cloud as well.
        V2TIMManager.getGroupManager().getGroupMemberList(group.id, 2, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                admins[0] = result.getMemberInfoList().size();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // onError leaves −1, so a failing query makes this wait time out rather than pass.
        TestApp.await(() -> admins[0] == 1);
    }

    @Test
    public void invitingAFriend() {
        State.User friend = TestApp.user("13800000035", "好友");
        // The friendship makes this user the only invite candidate, which is why one row is
        // awaited.
        State.get().addFriend(owner.id, friend.id);
        Activity invite = edit(memberList(), R.id.ly_invitation_member);
        RecyclerView friends = invite.findViewById(R.id.rv_select_optional);
        TestApp.await(() -> TestApp.rows(friends) == 1);
        TestApp.clickRow(friends, 0, 0);
        // Unlike removal, inviting needs no confirmation dialog: submitting alone adds the friend.
        invite.findViewById(R.id.tv_submit).performClick();
        TestApp.await(() -> group.members.containsKey(friend.id));
    }

    @Test
    public void settingTheJoinFee() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        // The charge screen is given an empty CreateGroupBean under its class name as the extra
        // key.
        extras.putSerializable(CreateGroupBean.class.getName(), new CreateGroupBean());
        Activity charge = TestApp.open("/teamleisurely/ui/GroupChargeActivity", extras);
        ((EditText) charge.findViewById(R.id.et_group_price)).setText("88");
        charge.findViewById(R.id.tv_right).performClick();
        TestApp.await(charge::isFinishing);
        // assertEquals boxes 88 as an Integer, and the equals check on the next line also needs an
        // Integer. So both pass only if the backend stores the amount and the state as Integer,
        // not as Long or Double.
        assertEquals(88, group.extra.get("chargeAmount"));
        assertTrue(Integer.valueOf(1).equals(group.extra.get("chargeState")));
    }
}
