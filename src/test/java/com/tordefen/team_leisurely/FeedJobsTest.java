/*
 * Drives the discover-feed screens in Robolectric against the in-process dev server and checks
 * each user action by reading the server's state back. setUp builds two fast-matched groups and
 * their blend chat, plus a group with an intro video, then logs the visitor in. The feed's type-3
 * item is the group video and the type-1 item is the blend chat. Helpers open routed fragments,
 * look up views in a dialog or page, post and like a comment, and hand a comment input's result
 * back to the video page. Each test starts from a reset process state, so tests do not depend on
 * each other's order.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.widget.videoplayer.TeamSimpleVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.ui.ApplyAddGroupDialogActivity;
import com.tordefen.team_leisurely.ui.ui.CommentInputActivity;
import com.tordefen.team_leisurely.ui.ui.CommentInputLandActivity;
import com.tordefen.team_leisurely.ui.ui.JoinGroupActivity;
import com.tordefen.team_leisurely.ui.ui.LeisurelyChatLookDetailContainerActivity;
import com.tordefen.team_leisurely.ui.ui.LeisurelyLookFragment;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import devserver.State;

/**
 * The discover feed, liking a group video, commenting on it, spectating a
 * blend chat, commenting on it, onlooking ended, a blend ended: the feed is built
 * from groups with an intro video and blend chats with messages; likes and comments are read back.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    private State.User ownerA, ownerB, me;
    private State.Group groupA, groupB, videoGroup;
    private String blendGroupId;

    @Before
    public void setUp() {
        // Reset first, so users, groups and IM data left by an earlier test cannot leak into this
        // one.
        TestApp.resetProcessState();
        ownerA = TestApp.user("13800000051", "甲团长");
        ownerB = TestApp.user("13800000052", "乙团长");
        me = TestApp.user("13800000053", "游客");
        groupA = TestApp.group("甲团", ownerA.id);
        groupB = TestApp.group("乙团", ownerB.id);
        videoGroup = TestApp.group("视频团", ownerA.id);
        videoGroup.extra.put("videoUrl", "video/intro.mp4");
        // the two groups fast-match into a blend group, where they talk
        TestApp.call(ownerA, "POST", "v1/chat/fast/blend/match", TestApp.params("groupId", groupA.id, "userId", ownerA.id));
        TestApp.call(ownerB, "POST", "v1/chat/fast/blend/match", TestApp.params("groupId", groupB.id, "userId", ownerB.id));
        // The blend group is the one among ownerA's groups whose id contains "_GR". get() throws
        // if the match made none, which fails setUp instead of running tests on a missing chat.
        blendGroupId = State.get().groupsOf(ownerA.id).stream().filter(g -> g.id.contains("_GR")).findFirst().get().id;
        // A message is posted so the blend chat has content, which the feed needs before it will
        // list the chat.
        V2TIMCloud.sendText(String.valueOf(ownerA.id), null, blendGroupId, "大家好");
        // Logging in comes last, so the UI acts as the visitor while the setup calls above name
        // their owner explicitly.
        TestApp.logIn(me);
    }

    /**
     * Fetches feed page 1 fresh on each call, so tests can poll it inside await to see likes and
     * counts change. Returns the first item whose contentType matches, or null when there is none;
     * callers then fail with a NullPointerException.
     */
    private JsonObject feedItem(int contentType) {
        JsonArray feed = TestApp.call(me, "POST", "v1/chat/travel/content/list",
                TestApp.params("pageNum", 1, "pageSize", 10)).getAsJsonArray();
        for (JsonElement item : feed) {
            if (item.getAsJsonObject().get("contentType").getAsInt() == contentType) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Resolves the route through ARouter and attaches the result to a new host activity. A
     * DialogFragment is shown with showNow, anything else is added to the content view with
     * commitNow. Both are synchronous, so the views exist when show returns. The unchecked cast
     * fails only at the caller if the route yields another type.
     */
    private static <T extends Fragment> T show(String path, Bundle args) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        @SuppressWarnings("unchecked")
        T fragment = (T) ARouter.getInstance().build(path).with(args).navigation();
        // A sheet must be shown as a dialog to get its window. Adding it as a plain fragment would
        // leave getDialog() null.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).showNow(host.getSupportFragmentManager(), "sheet");
        } else {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        TestApp.idle();
        return fragment;
    }

    /**
     * Looks in the dialog's window first, because a shown DialogFragment's content lives there.
     * Otherwise it falls back to the fragment's own view, which also covers a dialog fragment
     * whose dialog lacks the id.
     */
    private static View find(Fragment fragment, int id) {
        View view = fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                ? ((DialogFragment) fragment).getDialog().findViewById(id) : null;
        return view != null ? view : fragment.getView().findViewById(id);
    }

    /** Types a comment into a comment sheet, sends it, and waits for the list to show it. */
    private static void comment(Fragment sheet, String text) {
        ((EditText) find(sheet, R.id.edt_comment_input)).setText(text);
        // The send button posts the typed text.
        find(sheet, R.id.tv_comment_input_send).performClick();
        RecyclerView list = (RecyclerView) find(sheet, R.id.rv_team_comment);
        // Exactly one row is expected, so the sheet must start with no comments. The only row is
        // then liked, so callers can wait for praiseAmount 1.
        TestApp.await(() -> TestApp.rows(list) == 1);
        TestApp.clickRow(list, 0, R.id.tv_item_comment_praise_num);
    }

    @Test
    public void feedShowsTheVideoAndTheBlendChat() {
        Fragment feed = show("/teamleisurely/ui/LeisurelyListFragment", new Bundle());
        ViewPager2 pager = feed.getView().findViewById(R.id.vp2_leisurely_list);
        // At least two pages, one for the intro-video group and one for the blend chat.
        TestApp.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void likingAGroupVideo() {
        Bundle args = new Bundle();
        // The feed's JSON is turned into the bean the video page expects, just as the feed would
        // pass it.
        args.putSerializable("groupVideoBean", new Gson().fromJson(feedItem(3), LeisurelyListItemBean.class));
        Fragment video = show("/teamleisurely/ui/LeisurelyVideoFragment", args);
        video.getView().findViewById(R.id.tv_leisurely_like).performClick();
        // Success is read from the server: the video item's isLike turns 1.
        TestApp.await(() -> feedItem(3).get("isLike").getAsInt() == 1);
    }

    @Test
    public void commentingOnAGroupVideo() {
        Bundle page = new Bundle();
        page.putSerializable("groupVideoBean", new Gson().fromJson(feedItem(3), LeisurelyListItemBean.class));
        Fragment otherVideo = show("/teamleisurely/ui/LeisurelyVideoFragment", page);
        // a newer group's video is commented on while the page of the first stays alive in the feed
        State.Group commented = TestApp.group("新视频团", ownerB.id);
        commented.extra.put("videoUrl", "video/new.mp4");
        // The video id is read after the new group exists, so feedItem(3) returns whichever video
        // item the feed lists first at that point.
        long videoId = feedItem(3).get("videoId").getAsLong();
        Bundle args = new Bundle();
        args.putString("groupId", commented.id);
        args.putLong("KEY_VIDEO_ID", videoId);
        // Comment type 3 selects the group-video comment sheet and its query; type 1 is used
        // further down for the blend chat.
        args.putInt("KEY_COMMENT_TYPE", 3);
        comment(show("/teamleisurely/ui/TeamCommentVideoFragment", args), "好看");
        // The page opened before the comment still shows "0", because nothing in this flow
        // refreshes it.
        assertEquals("0", TestApp.text(otherVideo.getView(), R.id.tv_leisurely_comment));
        TestApp.await(() -> TestApp.call(me, "GET", "v1/travel/group_video_comment_message/query",
                TestApp.params("videoId", videoId)).getAsJsonArray().get(0).getAsJsonObject().get("praiseAmount").getAsInt() == 1);
        // After the comment, the feed's commentAmount for the video item is 1.
        assertEquals(1, feedItem(3).get("commentAmount").getAsInt());
    }

    @Test
    public void backFromTheFullScreenEmojiPanelKeepsTheComment() {
        Fragment video = fullScreenComments();
        // a comment is typed, and the input left by a tap beside it
        TestApp.tap(TestApp.inDialog(R.id.tv_comment_input_land));
        returnFromCommentInput(video, in -> {
            ((EditText) in.findViewById(R.id.edt_comment_input_land)).setText("好看");
            TestApp.tap(in.findViewById(R.id.v_comment_input_blank_area_land));
        });
        // The text typed in the input screen comes back into the full-screen comment layer.
        assertEquals("好看", ((TextView) TestApp.inDialog(R.id.tv_comment_input_land)).getText().toString());
        // back to it through the emoji button; with the emoji panel up and no keyboard, back leaves
        TestApp.tap(TestApp.inDialog(R.id.iv_team_comment_expression_land));
        returnFromCommentInput(video, in -> {
            assertEquals(View.VISIBLE, in.findViewById(R.id.fl_comment_expression_container).getVisibility());
            // A full DOWN then UP pair is sent, so the screen sees one complete back press.
            in.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            in.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        });
        assertEquals("好看", ((TextView) TestApp.inDialog(R.id.tv_comment_input_land)).getText().toString());
        // With text present, the full-screen send button is visible.
        assertEquals(View.VISIBLE, TestApp.inDialog(R.id.tv_comment_input_send_land).getVisibility());
    }

    /** Shows the video page in full screen with its comment layer open. */
    private Fragment fullScreenComments() {
        Bundle args = new Bundle();
        args.putSerializable("groupVideoBean", new Gson().fromJson(feedItem(3), LeisurelyListItemBean.class));
        Fragment video = show("/teamleisurely/ui/LeisurelyVideoFragment", args);
        // the full-screen button (shown once the phone's decoder knows the video's size)
        ((TeamSimpleVideoPlayer) video.getView().findViewById(R.id.gsy_video_player)).getFullScreenView().performClick();
        TestApp.idle();
        TestApp.tap(video.getActivity().findViewById(R.id.tv_leisurely_comment_land));
        // The comment layer is a dialog, so the test waits for its input line to exist before
        // anything taps it.
        TestApp.await(() -> TestApp.inDialog(R.id.tv_comment_input_land) != null);
        return video;
    }

    /** Starts the comment input the video page asked for, lets the user leave it, and hands its result back as the system does. */
    private static void returnFromCommentInput(Fragment video, Consumer<Activity> leave) {
        // Takes the intent the video page just started. The caller must have triggered that start,
        // or there is nothing to take.
        Intent asked = TestApp.nextStarted();
        Activity input = Robolectric.buildActivity(CommentInputLandActivity.class, asked).setup().get();
        TestApp.idle();
        leave.accept(input);
        // Leaving must finish the input activity; otherwise no result would be delivered.
        assertTrue(input.isFinishing());
        // The same intent that started the input is passed as the request, so Robolectric matches
        // the result to the page's pending request, with the input's result code and data.
        shadowOf(video.getActivity()).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        TestApp.idle();
    }

    @Test
    public void pickingAnEmojiPutsItInTheCommentInput() {
        // the comment sheet's emoji button opens the input with the emoji panel up
        Bundle args = new Bundle();
        args.putString("groupId", videoGroup.id);
        args.putLong("KEY_VIDEO_ID", feedItem(3).get("videoId").getAsLong());
        args.putInt("KEY_COMMENT_TYPE", 3);
        TestApp.tap(find(show("/teamleisurely/ui/TeamCommentVideoFragment", args), R.id.iv_team_comment_expression));
        Activity input = Robolectric.buildActivity(CommentInputActivity.class, TestApp.nextStarted()).setup().get();
        TestApp.idle();
        // Picks the first emoji in the panel; the assertion expects its bracketed token in the
        // input text.
        TestApp.clickRow(input.findViewById(R.id.rv_emoji), 0, 0);
        assertEquals("[呲牙]", TestApp.text(input, R.id.edt_comment_input));
        // the same in full screen
        fullScreenComments();
        TestApp.tap(TestApp.inDialog(R.id.iv_team_comment_expression_land));
        Activity land = Robolectric.buildActivity(CommentInputLandActivity.class, TestApp.nextStarted()).setup().get();
        TestApp.idle();
        TestApp.clickRow(land.findViewById(R.id.rv_emoji), 0, 0);
        assertEquals("[呲牙]", TestApp.text(land, R.id.edt_comment_input_land));
    }

    @Test
    public void spectatingABlendChatAndLikingIt() {
        // the feed's chat preview, as the feed's pager shows it
        Fragment preview = LeisurelyLookFragment.newInstance(new Gson().fromJson(feedItem(1), LeisurelyListItemBean.class));
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, preview).commitNow();
        TestApp.tap(preview.getView().findViewById(R.id.cl_enter_look));
        // Tapping enter starts the spectating screen. The chat's left side is expected to be
        // groupA, named "甲团".
        Activity look = TestApp.startNext(LeisurelyChatLookDetailContainerActivity.class);
        TextView left = look.findViewById(R.id.tv_left_group_name);
        TestApp.await(() -> "甲团".equals(left.getText().toString()));

        look.findViewById(R.id.tv_leisurely_like).performClick();
        // The like on the spectating screen shows up as isLike 1 on the feed's chat item.
        TestApp.await(() -> feedItem(1).get("isLike").getAsInt() == 1);
    }

    @Test
    public void chatPreviewKeepsItsGroupWhenRecreated() {
        LeisurelyListItemBean item = new Gson().fromJson(feedItem(1), LeisurelyListItemBean.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LeisurelyLookFragment.newInstance(item), "preview").commitNow();
        // recreate() destroys and rebuilds the host. The fragment manager restores the page from
        // its saved state, and the tag lets the test find the new instance.
        host.recreate();
        TestApp.idle();
        Fragment preview = host.get().getSupportFragmentManager().findFragmentByTag("preview");
        // The restored page must still show the group name of the item it was created with.
        assertEquals(item.getGroupName(), TestApp.text(preview.getView(), R.id.tv_leisurely_look_group_name));
    }

    @Test
    public void joiningASideOfTheSpectatedBlendKeepsMeInItsChat() {
        Bundle extras = new Bundle();
        // Look type 1, with the blend group id, opens the spectating screen for the blend chat.
        extras.putInt("KEY_GROUP_LOOK_TYPE", 1);
        extras.putString("groupId", blendGroupId);
        // Going through ARouter records the start with the route's real extras. The next line
        // builds the activity from that same intent.
        ARouter.getInstance().build("/teamleisurely/ui/LeisurelyChatLookDetailContainerActivity").with(extras).navigation();
        ActivityController<LeisurelyChatLookDetailContainerActivity> look =
                Robolectric.buildActivity(LeisurelyChatLookDetailContainerActivity.class, TestApp.nextStarted()).setup();
        TextView left = look.get().findViewById(R.id.tv_left_group_name);
        TestApp.await(() -> "甲团".equals(left.getText().toString()));

        TestApp.tap(look.get().findViewById(R.id.ll_left_group_name));
        Activity dialog = TestApp.startNext(ApplyAddGroupDialogActivity.class);
        TestApp.tap(dialog.findViewById(R.id.tv_dialog_apply_add_group));
        Activity apply = TestApp.startNext(JoinGroupActivity.class);
        // The condition is never true, so this just runs the loop for a fixed 500 and lets the
        // join page finish loading before it is submitted.
        TestApp.runUntil(() -> false, 500);
        apply.findViewById(R.id.tv_right).performClick();
        // ev_join becoming visible is taken as the sign that the application went through.
        TestApp.await(() -> apply.findViewById(R.id.ev_join).getVisibility() == View.VISIBLE);
        // The spectating screen is torn down before the check, so the assertion covers what its
        // teardown leaves in the IM group.
        look.pause().stop().destroy();
        // Joining a side of the blend must leave the visitor in the blend chat's IM group after
        // the spectating screen is gone.
        assertTrue(V2TIMCloud.getGroupMemberIds(blendGroupId).contains(String.valueOf(me.id)));
    }

    @Test
    public void commentingOnASpectatedChat() {
        Bundle args = new Bundle();
        args.putString("groupId", blendGroupId);
        args.putInt("KEY_COMMENT_TYPE", 1);
        comment(show("/teamleisurely/ui/TeamCommentFragment", args), "围观一下");
        // Group-chat comments are queried by group and user. The first entry must carry the like
        // posted in comment().
        TestApp.await(() -> TestApp.call(me, "GET", "v1/travel/group_comment_message/query",
                TestApp.params("groupId", blendGroupId, "userId", me.id)).getAsJsonArray().get(0)
                .getAsJsonObject().get("praiseAmount").getAsInt() == 1);
    }

    @Test
    public void onlookingEndedLeadsToJoiningTheGroup() {
        // An onlooker group uses the "_GO" id suffix. The rebaseGroupId extra points it back at
        // groupA, so the end screen shows and joins groupA.
        State.Group onlooker = State.get().createGroup(ownerA.id, "甲团围观", "_GO");
        onlooker.extra.put("rebaseGroupId", groupA.id);
        Bundle extras = new Bundle();
        extras.putString("groupId", onlooker.id);
        Activity end = TestApp.open("/teamleisurely/ui/OnlookerGroupChatEndActivity", extras);
        TextView name = end.findViewById(R.id.tv_group_name);
        TestApp.await(() -> "甲团".equals(name.getText().toString()));

        end.findViewById(R.id.btn_apply_add_group).performClick();
        Intent join = TestApp.nextStarted();
        // The apply button must lead to the join page and not to another screen.
        assertEquals(JoinGroupActivity.class.getName(), join.getComponent().getClassName());
        Activity apply = Robolectric.buildActivity(JoinGroupActivity.class, join).setup().get();
        TestApp.runUntil(() -> false, 500);
        apply.findViewById(R.id.tv_right).performClick();
        TextView button = end.findViewById(R.id.btn_apply_add_group);
        // The end screen's button changes to its joined text once the application completes.
        TestApp.await(() -> "已加入".equals(button.getText().toString()));
        assertTrue(groupA.members.containsKey(me.id));
    }

    @Test
    public void blendEndedLetsMeApplyToAGroup() {
        Bundle extras = new Bundle();
        extras.putString("groupId", blendGroupId);
        // The end screen for the blend group lists both sides. The left side is expected to be
        // groupA.
        Activity end = TestApp.open("/teamleisurely/ui/OnlookerGroupMixEndActivity", extras);
        TextView left = end.findViewById(R.id.tv_left_group_name);
        TestApp.await(() -> "甲团".equals(left.getText().toString()));

        end.findViewById(R.id.btn_left_group_apply).performClick();
        // Applying from the left side adds the visitor to groupA's members on the server.
        TestApp.await(() -> groupA.members.containsKey(me.id));
    }
}
