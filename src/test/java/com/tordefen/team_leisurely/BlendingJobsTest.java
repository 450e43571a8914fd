package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.tordefen.team_leisurely.ui.ui.GroupBendingActivity;
import com.tordefen.team_leisurely.ui.ui.InformationActivity;
import com.tordefen.team_leisurely.ui.ui.TopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devserver.GroupApi;
import devserver.State;

/**
 * J85 blend applications, J86 member recommendations, J87 timed blending, J88 publishing blend
 * info, J89 viewing and withdrawing it, J90 topics: each screen acts on what the other group's owner
 * or a member did through the backend, and leaves its own change there.
 */
@RunWith(RobolectricTestRunner.class)
public class BlendingJobsTest {

    private State.User owner, otherOwner;
    private State.Group group, otherGroup;

    @Before
    public void setUp() {
        LeisurelyTestSupport.reset();
        owner = LeisurelyTestSupport.user("13800000021", "甲团长");
        otherOwner = LeisurelyTestSupport.user("13800000022", "乙团长");
        group = LeisurelyTestSupport.group(owner, "甲团");
        otherGroup = LeisurelyTestSupport.group(otherOwner, "乙团");
        LeisurelyTestSupport.signIn(owner);
    }

    private Bundle groupExtras() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        return extras;
    }

    @Test
    public void acceptingAnApplicationMakesABlendGroup() {
        LeisurelyTestSupport.call(otherOwner, "POST", "v1/chat/claimer/save", LeisurelyTestSupport.params(
                "claimGroupId", otherGroup.id, "acceptGroupId", group.id, "userId", otherOwner.id, "launchId", 0,
                "onlooker", 1, "intro", "一起聊电影", "blendTime", "2030-01-01 20:00:00", "audioUrl", "", "audioDuration", 0));
        GroupBendingActivity bending = LeisurelyTestSupport.open("/teamleisurely/ui/GroupBendingActivity", groupExtras());
        RecyclerView applications = bending.findViewById(R.id.rv_apply);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(applications) == 1);

        LeisurelyTestSupport.clickRow(applications, 0, R.id.tv_accept);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(applications) == 0);
        assertTrue(State.get().groupsOf(owner.id).stream().anyMatch(g -> g.id.contains("_GA")));
    }

    @Test
    public void droppingAMemberRecommendation() {
        LeisurelyTestSupport.call(otherOwner, "POST", "v1/chat/launch/create",
                LeisurelyTestSupport.params("groupId", otherGroup.id, "categoryId", 1, "intro", "找个团一起看书"));
        State.User member = LeisurelyTestSupport.user("13800000023", "甲团成员");
        State.get().addMember(group.id, member.id, State.ROLE_MEMBER);
        LeisurelyTestSupport.call(member, "POST", "/v1/chat/blend_member_recommend/save",
                LeisurelyTestSupport.params("groupId", group.id, "launchId", GroupApi.launches().get(0).launchId));

        GroupBendingActivity bending = LeisurelyTestSupport.open("/teamleisurely/ui/GroupBendingActivity", groupExtras());
        // the "推荐人" tab
        bending.findViewById(R.id.tv_recommend).performClick();
        RecyclerView recommendations = bending.findViewById(R.id.rv_recommend);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(recommendations) == 1);

        LeisurelyTestSupport.clickRow(recommendations, 0, R.id.tv_private_chat);
        LeisurelyTestSupport.await(() -> LeisurelyTestSupport.rows(recommendations) == 0);
        assertTrue(GroupApi.memberRecommends().isEmpty());
    }

    @Test
    public void applyingForATimedBlend() {
        Bundle extras = groupExtras();
        extras.putString("acceptGroupId", otherGroup.id);
        extras.putLong("KEY_LAUNCH_ID", 0L);
        android.app.Activity apply = LeisurelyTestSupport.open("/teamleisurely/ui/TimeBlendingActivity", extras);
        ((EditText) apply.findViewById(R.id.ed_time_content)).setText("周末一起看电影");
        apply.findViewById(R.id.ly_time_select).performClick();
        LeisurelyTestSupport.latestDialog().findViewById(R.id.tv_confirmation).performClick();
        apply.findViewById(R.id.tv_edit_release).performClick();

        LeisurelyTestSupport.await(apply::isFinishing);
        JsonElement waiting = LeisurelyTestSupport.call(otherOwner, "GET", "v1/chat/claimer/query/waiting",
                LeisurelyTestSupport.params("acceptGroupId", otherGroup.id, "pageNum", 1, "pageSize", 10));
        assertEquals("周末一起看电影", waiting.getAsJsonArray().get(0).getAsJsonObject().get("intro").getAsString());
    }

    @Test
    public void publishingBlendInfo() {
        android.app.Activity edit = LeisurelyTestSupport.open("/teamleisurely/ui/EditContentActivity", groupExtras());
        ((EditText) edit.findViewById(R.id.edit_comment)).setText("我们团爱看书");
        edit.findViewById(R.id.tv_edit_release).performClick();

        LeisurelyTestSupport.await(edit::isFinishing);
        assertEquals("我们团爱看书", GroupApi.launches().get(0).intro);
    }

    @Test
    public void viewingAndWithdrawingBlendInfo() {
        LeisurelyTestSupport.call(owner, "POST", "v1/chat/launch/create",
                LeisurelyTestSupport.params("groupId", group.id, "categoryId", 1, "intro", "周五晚上聊天"));
        InformationActivity info = LeisurelyTestSupport.open("/teamleisurely/ui/InformationActivity", groupExtras());
        TextView intro = info.findViewById(R.id.tv_introduce_content);
        LeisurelyTestSupport.await(() -> "周五晚上聊天".equals(intro.getText().toString()));

        info.findViewById(R.id.tv_empty).performClick();
        LeisurelyTestSupport.latestDialog().findViewById(R.id.btn_jump).performClick();
        LeisurelyTestSupport.await(info::isFinishing);
        assertTrue(GroupApi.launches().isEmpty());
    }

    @Test
    public void creatingAndPickingATopic() {
        TopicActivity topics = LeisurelyTestSupport.open("/teamleisurely/ui/TopicActivity", groupExtras());
        topics.findViewById(R.id.iv_add_topic).performClick();
        Dialog add = LeisurelyTestSupport.latestDialog();
        ((EditText) add.findViewById(R.id.edit_add_topic)).setText("宠物");
        add.findViewById(R.id.tv_add_submit).performClick();
        TextView mine = topics.findViewById(R.id.tv_mine_add_topic);
        LeisurelyTestSupport.await(() -> "#宠物".equals(mine.getText().toString()));

        topics.findViewById(R.id.ly_mine_topic).performClick();
        assertEquals(1, shadowOf(topics).getResultCode());
        assertEquals(GroupApi.topics().get(0).topicId, shadowOf(topics).getResultIntent().getLongExtra("topicId", 0));
    }
}
