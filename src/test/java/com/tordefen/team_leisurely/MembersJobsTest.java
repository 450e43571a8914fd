package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.CreateGroupBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tordefen.team_leisurely.ui.ui.MemberTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devserver.State;

/**
 * J91 join requests, J92 the member list, J93 removing members, J94 appointing admins, J95
 * inviting friends, J96 the join fee: the owner's screens change the group in the backend and the
 * IM cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersJobsTest {

    private State.User owner, alice, bob;
    private State.Group group;

    @Before
    public void setUp() {
        LeisurelyTestSupport.reset();
        owner = LeisurelyTestSupport.user("13800000031", "团长");
        alice = LeisurelyTestSupport.user("13800000032", "Alice");
        bob = LeisurelyTestSupport.user("13800000033", "Bob");
        group = LeisurelyTestSupport.group(owner, "跑步团");
        State.get().addMember(group.id, alice.id, State.ROLE_MEMBER);
        State.get().addMember(group.id, bob.id, State.ROLE_MEMBER);
        LeisurelyTestSupport.signIn(owner);
    }

    /** The member list, loaded (it also fills the local member cache the editing screens read). */
    private MemberTeamActivity memberList() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        extras.putString("groupName", group.name);
        extras.putString("groupAvatar", "");
        MemberTeamActivity members = LeisurelyTestSupport.open("/teamleisurely/ui/MemberTeamActivity", extras);
        TextView ordinary = members.findViewById(R.id.tv_ordinary_count);
        LeisurelyTestSupport.await(() -> "团员 (2/2000)".equals(ordinary.getText().toString()));
        return members;
    }

    /** Taps the list's edit button, then an entry of the edit sheet; returns the screen it opens. */
    private Activity edit(MemberTeamActivity members, int entry) {
        members.findViewById(R.id.tv_right).performClick();
        LeisurelyTestSupport.latestDialog().findViewById(entry).performClick();
        Intent intent = LeisurelyTestSupport.nextStarted();
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            LeisurelyTestSupport.idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void approvingAJoinRequest() {
        group.extra.put("joinApprove", 1);
        State.User applicant = LeisurelyTestSupport.user("13800000034", "新人");
        LeisurelyTestSupport.call(applicant, "POST", "v1/chat/group/approve/create", LeisurelyTestSupport.params(
                "description", "我是新人", "groupId", group.id, "userIds", new String[]{String.valueOf(applicant.id)}));
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        Activity examine = LeisurelyTestSupport.open("/teamleisurely/ui/TeamToExamineActivity", extras);
        RecyclerView requests = examine.findViewById(R.id.rv_team_to_examine);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(requests) == 1);

        LeisurelyTestSupport.clickRow(requests, 0, R.id.btn_left);
        LeisurelyTestSupport.await(() -> group.members.containsKey(applicant.id));
    }

    @Test
    public void memberListShowsOwnerAndMembersAndRemovesOne() {
        MemberTeamActivity members = memberList();
        TextView admins = members.findViewById(R.id.tv_adm_conut);
        LeisurelyTestSupport.await(() -> "团长、管理员 (1/11)".equals(admins.getText().toString()));

        Activity remove = edit(members, R.id.ly_remove_member);
        RecyclerView candidates = remove.findViewById(R.id.rv_select_optional);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(candidates) == 2);
        LeisurelyTestSupport.clickRow(candidates, 0, 0);
        remove.findViewById(R.id.tv_submit).performClick();
        LeisurelyTestSupport.latestDialog().findViewById(R.id.btn_jump).performClick();
        LeisurelyTestSupport.await(() -> group.members.size() == 2);
        assertFalse(group.members.containsKey(alice.id) && group.members.containsKey(bob.id));
    }

    @Test
    public void appointingAnAdmin() {
        Activity adm = edit(memberList(), R.id.ly_add_administrators);
        RecyclerView candidates = adm.findViewById(R.id.rv_adm);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(candidates) == 2);
        LeisurelyTestSupport.clickRow(candidates, 0, 0);
        adm.findViewById(R.id.tv_right).performClick();
        LeisurelyTestSupport.await(adm::isFinishing);

        int[] admins = {-1};
        V2TIMManager.getGroupManager().getGroupMemberList(group.id, 2, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                admins[0] = result.getMemberInfoList().size();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        LeisurelyTestSupport.await(() -> admins[0] == 1);
    }

    @Test
    public void invitingAFriend() {
        State.User friend = LeisurelyTestSupport.user("13800000035", "好友");
        State.get().addFriend(owner.id, friend.id);
        Activity invite = edit(memberList(), R.id.ly_invitation_member);
        RecyclerView friends = invite.findViewById(R.id.rv_select_optional);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(friends) == 1);
        LeisurelyTestSupport.clickRow(friends, 0, 0);
        invite.findViewById(R.id.tv_submit).performClick();
        LeisurelyTestSupport.await(() -> group.members.containsKey(friend.id));
    }

    @Test
    public void settingTheJoinFee() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        extras.putSerializable(CreateGroupBean.class.getName(), new CreateGroupBean());
        Activity charge = LeisurelyTestSupport.open("/teamleisurely/ui/GroupChargeActivity", extras);
        ((EditText) charge.findViewById(R.id.et_group_price)).setText("88");
        charge.findViewById(R.id.tv_right).performClick();
        LeisurelyTestSupport.await(charge::isFinishing);
        assertEquals(88, group.extra.get("chargeAmount"));
        assertTrue(Integer.valueOf(1).equals(group.extra.get("chargeState")));
    }
}
