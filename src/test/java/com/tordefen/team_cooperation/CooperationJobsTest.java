/*
 * Robolectric tests that drive the forum screens as a user would. Each test creates accounts and a
 * group through TestApp, seeds posts and replies by calling the forum paths directly, and opens a
 * screen with ARouter or Runner.start. It then clicks views and checks two things: what the
 * RecyclerViews' adapter data holds, and what the server state answers afterwards. Screens load
 * asynchronously, so every check on loaded data waits first in run.runUntil, and a failed wait
 * fails the test through assertTrue. The helpers at the end wrap calls, menu choices and picture
 * picking, so each test reads as one user flow.
 */
package com.tordefen.team_cooperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.TestApp;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.ReleaseMulti;
import com.tordefen.team_cooperation.ui.AnswerFragment;
import com.tordefen.team_cooperation.ui.BrowseFragment;
import com.tordefen.team_cooperation.ui.CooperationHelpDetailActivity;
import com.tordefen.team_cooperation.ui.CooperationReleaseActivity;
import com.tordefen.team_cooperation.ui.CooperationReplyActivity;
import com.tordefen.team_cooperation.ui.GroupCooperationActivity;
import com.tordefen.team_cooperation.ui.GroupCooperationDetailActivity;
import com.tordefen.team_cooperation.ui.ReleaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import devserver.State;

/** One test a job of team_cooperation, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CooperationJobsTest {

    /**
     * Account identifiers passed to TestApp.user. ME is the logged-in account in every test, OTHER
     * writes the posts that are not mine, and OWNER appears only in the reply-and-author test.
     */
    private static final String ME = "13800000151", OTHER = "13800000152", OWNER = "13800000153";

    // The group card's 团论坛 lists the group's posts, newest first, in the layout their content needs.
    @Test
    public void groupForumListsTheGroupsPosts() {
        // Each test builds its own Runner, so no activity stack carries over between tests.
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        postIn(other, groupId, "第一个求助问题的标题", item(1, "问题的说明"));
        postIn(other, groupId, "第二个带图片问题的标题", item(2, "image/p1"));
        // A post in a second group is seeded so that the list below must filter by groupId;
        // finding three titles instead of two would mean the filter is lost.
        postIn(other, TestApp.group("别的团", other.id).id, "别的团里问题的标题");

        // The list is opened through its route with the groupId extra; the Runner starts it
        // because its class lies in this package.
        ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationActivity").withString("groupId", groupId).navigation();
        assertTrue(run.runUntil(() -> titles(list(run), R.id.rv_cooperation).size() == 2));
        // Newest first, so the post seeded second is row 0 even though it was written later.
        assertEquals(List.of("第二个带图片问题的标题", "第一个求助问题的标题"), titles(list(run), R.id.rv_cooperation));
        // Row 0 is the post whose only content item is type 2, a picture, and the list gives it
        // layout type 3.
        assertEquals(3, rows(list(run), R.id.rv_cooperation).get(0).getItemType());
        // Row 1's text comes from its type 1 content item, and its nickname comes from its
        // author's account.
        assertEquals("问题的说明", rows(list(run), R.id.rv_cooperation).get(1).getTitleSubstance().getSubstance());
        assertEquals("乙", rows(list(run), R.id.rv_cooperation).get(1).getSingleTitle().getNickname());
    }

    // A post opened from the list shows its replies and offers to add its author; the visit is recorded.
    @Test
    public void postDetailShowsRepliesAndItsAuthor() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙"), owner = TestApp.user(OWNER, "团长");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", owner.id, me.id, other.id).id;
        String postId = postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        // The owner's reply is seeded straight through the reply path, so the detail screen has
        // exactly one reply to load.
        post(owner, "/v1/user/mutualaid/reply", "mutualaidId", postId, "contentParam", List.of(item(1, "团长的回答")));

        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);
        assertTrue(run.runUntil(() -> replies(detail).size() == 1));
        assertEquals("团长的回答", replies(detail).get(0).getTitleSubstance().getSubstance());
        assertEquals("团长", replies(detail).get(0).getSingleTitle().getNickname());
        assertEquals("一个需要回答的问题", ((TextView) detail.findViewById(R.id.tv_coop_title)).getText().toString());
        // The add-friend button is waited for because it becomes visible only after the post's
        // author is known.
        assertTrue(run.runUntil(() -> detail.findViewById(R.id.tv_coop_add_friend).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.tv_coop_add_friend).performClick();
        // One step lets the click's navigation run; AddFriendsActivity lies outside this package,
        // so the Runner holds its intent instead of starting it.
        run.step();
        Intent add = run.heldIntent("com.torrazo.team_myline.friends_group.AddFriendsActivity");
        assertNotNull(add);
        // The friend to add is the post's author, passed as the string form of that account's id.
        assertEquals(String.valueOf(other.id), add.getStringExtra("KEY_FRIEND_ADD_ID"));
        // Opening the detail must have recorded a visit, so my browse list now begins with this
        // post.
        assertEquals(postId, post(me, "/v1/user/mutualaid/browse").getAsJsonArray().get(0).getAsJsonObject()
                .get("mutualaidId").getAsString());
    }

    // A reply of three texts is listed as one text under the post.
    @Test
    public void aReplyOfThreeTextsIsListedAsText() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        String postId = postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        post(other, "/v1/user/mutualaid/reply", "mutualaidId", postId, "contentParam",
                List.of(item(1, "第一段"), item(1, "第二段"), item(1, "第三段")));

        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);
        assertTrue(run.runUntil(() -> replies(detail).size() == 1));
        // A reply made only of text items is listed with layout type 2.
        assertEquals(2, replies(detail).get(0).getItemType());
        // The three texts are joined into one string, and each is followed by a newline, including
        // the last.
        assertEquals("第一段\n第二段\n第三段\n", replies(detail).get(0).getTitleSubstance().getSubstance());
    }

    // A new post with a title, text and a picture uploaded to OSS is saved and listed.
    @Test
    public void writeANewPostWithTextAndAPicture() throws Exception {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationActivity").withString("groupId", groupId).navigation();
        assertTrue(run.runUntil(() -> run.top(GroupCooperationActivity.class) != null));
        GroupCooperationActivity list = run.top(GroupCooperationActivity.class);

        list.findViewById(R.id.tv_release).performClick();
        assertTrue(run.runUntil(() -> run.top(CooperationReleaseActivity.class) != null));
        CooperationReleaseActivity release = run.top(CooperationReleaseActivity.class);
        ((EditText) release.findViewById(R.id.acet_request)).setText("怎样才能坚持每天读书");
        EditText supplement = release.findViewById(R.id.acet_supplement);
        supplement.setText("试过很多办法都没用");
        // The cursor goes to the end of the text so that the picture picked next is placed after
        // that text.
        supplement.setSelection(supplement.length());
        ReleaseMulti picture = pickPicture(run, release, image(true));
        // Publishing waits for the upload to succeed so that the picture's URL is part of what
        // gets sent.
        assertTrue(run.runUntil(() -> picture.getMultiPicture().isSuccess()));
        RecyclerView rows = release.findViewById(R.id.rv_release);
        // Looks up the picture's row in the list by its index in the adapter data.
        TestApp.row(rows, TestApp.data(rows).indexOf(picture));
        // The right-hand view of the release title bar is the publish action; the screen finishes
        // once the save succeeds.
        release.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(release::isFinishing));
        assertEquals("发布成功", TestApp.toastText());
        // The same list activity refreshes after the release screen closes, so its decor view is
        // read again rather than reopened.
        assertTrue(run.runUntil(() -> titles(list.getWindow().getDecorView(), R.id.rv_cooperation).size() == 1));
        assertEquals("怎样才能坚持每天读书", titles(list.getWindow().getDecorView(), R.id.rv_cooperation).get(0));

        // The server keeps the post's content apart from its title, so the content holds two
        // items: the supplement text first, then the picture URL.
        JsonArray content = post(me, "/v1/user/mutualaid/list", "groupId", groupId).getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonArray("contentParam");
        assertEquals(2, content.size());
        assertEquals("试过很多办法都没用", content.get(0).getAsJsonObject().get("content").getAsString());
        String url = content.get(1).getAsJsonObject().get("content").getAsString();
        assertTrue(url, url.contains("/image/"));
        // The part of the URL from "image/" onward is the key under which devserver.State stores
        // the uploaded object; a non-null result shows the file really arrived.
        assertNotNull(devserver.State.get().object(url.substring(url.indexOf("image/"))));
    }

    // My post, opened from 我发布的 in edit mode, is edited and shown with its new title.
    @Test
    public void editMyPost() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        String postId = postIn(me, groupId, "原来写的问题标题", item(1, "原来的说明"));

        // This tab lists my own published posts, and a post opened from it comes up in edit mode.
        Fragment tab = run.tab("/team_cooperation/ui/CooperationReleaseFragment");
        assertTrue(run.runUntil(() -> titles(tab.getView(), R.id.rv_cooperation).size() == 1));
        TestApp.clickItem(tab.getView(), R.id.rv_cooperation, 0);
        assertTrue(run.runUntil(() -> run.top(GroupCooperationDetailActivity.class) != null));
        GroupCooperationDetailActivity detail = run.top(GroupCooperationDetailActivity.class);
        // The modify button is shown here because the post is mine and was opened from my
        // published list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_coop_detail_modify_content).getVisibility());
        detail.findViewById(R.id.tv_coop_detail_modify_content).performClick();
        assertTrue(run.runUntil(() -> run.top(CooperationReleaseActivity.class) != null));
        CooperationReleaseActivity release = run.top(CooperationReleaseActivity.class);
        EditText title = release.findViewById(R.id.acet_request);
        // The title field is filled asynchronously from the saved post, so the test waits before
        // overwriting it.
        assertTrue(run.runUntil(() -> title.getText().toString().equals("原来写的问题标题")));
        title.setText("改过以后的问题标题");
        release.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(release::isFinishing));
        assertEquals("更新成功", TestApp.toastText());
        // One step lets the detail screen apply the update after the editor finishes.
        run.step();
        assertEquals("改过以后的问题标题", ((TextView) detail.findViewById(R.id.tv_coop_title)).getText().toString());
        // The publish path lists my posts; the edit must keep the same id, take the new title and
        // leave the content untouched.
        JsonObject saved = post(me, "/v1/user/mutualaid/publish").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(postId, saved.get("mutualaidId").getAsString());
        assertEquals("改过以后的问题标题", saved.get("title").getAsString());
        assertEquals("原来的说明", saved.getAsJsonArray("contentParam").get(0).getAsJsonObject().get("content").getAsString());
    }

    // A reply written from the post's reply bar is sent and listed under the post.
    @Test
    public void replyToAPost() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);

        // The reply action is found by its text inside the reply bar rather than by an id.
        TestApp.clickText(detail.findViewById(R.id.ll_cooperation_reply), "回复");
        assertTrue(run.runUntil(() -> run.top(CooperationReplyActivity.class) != null));
        CooperationReplyActivity reply = run.top(CooperationReplyActivity.class);
        // The reply screen shows the title of the post being answered.
        assertEquals("一个需要回答的问题", ((TextView) reply.findViewById(R.id.tv_comment_title)).getText().toString());
        ((EditText) reply.findViewById(R.id.acet_supplement)).setText("我来回答这个问题");
        reply.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(reply::isFinishing));
        assertEquals("回复成功", TestApp.toastText());
        assertTrue(run.runUntil(() -> replies(detail).size() == 1));
        assertEquals("我来回答这个问题", replies(detail).get(0).getTitleSubstance().getSubstance());
        assertEquals("我", replies(detail).get(0).getSingleTitle().getNickname());
    }

    // A reply posted after the second page of replies was loaded leaves each reply listed once.
    @Test
    public void replyingReloadsTheRepliesFromTheFirstPage() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        String postId = postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        // Twenty-one replies fill one page of twenty plus one row on a second page, as the size
        // checks below show.
        for (int i = 0; i < 21; i++) {
            post(other, "/v1/user/mutualaid/reply", "mutualaidId", postId, "contentParam", List.of(item(1, "回答" + i)));
        }
        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);
        SmartRefreshLayout srl = detail.findViewById(R.id.srl_coop_detail);
        assertTrue(run.runUntil(() -> replies(detail).size() == 20));
        // autoLoadMore starts loading the second page, and it returns true when the load was
        // triggered.
        assertTrue(srl.autoLoadMore());
        assertTrue(run.runUntil(() -> replies(detail).size() == 21));

        TestApp.clickText(detail.findViewById(R.id.ll_cooperation_reply), "回复");
        assertTrue(run.runUntil(() -> run.top(CooperationReplyActivity.class) != null));
        CooperationReplyActivity reply = run.top(CooperationReplyActivity.class);
        ((EditText) reply.findViewById(R.id.acet_supplement)).setText("我来回答这个问题");
        reply.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(reply::isFinishing));
        // After replying, the list falls back to 20 rows, which shows it was reloaded from the
        // first page and not appended to.
        assertTrue(run.runUntil(() -> replies(detail).size() == 20));
        assertTrue(srl.autoLoadMore());
        // 22 is the 21 seeded replies plus the new one; the distinct count of reply ids proves
        // none is listed twice.
        assertTrue(run.runUntil(() -> replies(detail).size() == 22));
        assertEquals(22, replies(detail).stream().map(r -> r.getSingleTitle().getReplyId()).distinct().count());
    }

    // A reply whose only picture failed to upload is refused, and the loading box goes away.
    @Test
    public void replyWithNothingValidLeftClosesItsLoadingBox() throws Exception {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        // The post is seeded with no content items, since only its id and title matter here.
        String postId = postIn(other, TestApp.group("互助团", other.id, me.id).id, "一个需要回答的问题");
        Bundle extras = new Bundle();
        extras.putString("KEY_PARAMS_MUTUALAID_ID", postId);
        extras.putString("KEY_PARAMS_MUTUALAID_TITLE", "一个需要回答的问题");
        // The reply screen is started directly with the two extras it reads, bypassing the detail
        // screen.
        CooperationReplyActivity reply = run.start(CooperationReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CooperationReplyActivity.class).putExtras(extras));

        // The picked file no longer exists, so its upload ends in error and the reply is left with
        // nothing valid to send.
        ReleaseMulti picture = pickPicture(run, reply, image(false));
        assertTrue(run.runUntil(() -> picture.getMultiPicture().isError()));
        reply.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
        // One step lets the publish click run before the toast and the loading box are checked.
        run.step();
        assertEquals("回复内容不能空", TestApp.toastText());
        // No loading box may remain on screen once the empty reply has been refused.
        assertNull(waitBox());
        assertFalse(reply.isFinishing());
        // Nothing was sent, so the post still has no replies on the server.
        assertEquals(0, post(me, "/v1/user/mutualaid/replylist", "mutualaidId", postId).getAsJsonArray().size());
    }

    // A failed picture retried after the text above it was deleted updates itself, not the picture below it.
    @Test
    public void aRetriedUploadUpdatesItsOwnRowAfterARowAboveIsDeleted() throws Exception {
        TestApp.Runner run = runner();
        // Rows after the picks below: the text, the failed picture, then the uploaded picture.
        CooperationReplyActivity reply = openReply(run);
        EditText supplement = reply.findViewById(R.id.acet_supplement);
        supplement.setText("图上面的话");
        supplement.setSelection(supplement.length());
        ReleaseMulti failed = pickPicture(run, reply, image(false));
        assertTrue(run.runUntil(() -> failed.getMultiPicture().isError()));
        File second = image(true);
        // Every pick after the first one in a test is preceded by this call on the Runner.
        run.waitBeforeNextPick();
        pickPicture(run, reply, second);
        RecyclerView rows = reply.findViewById(R.id.rv_comment);
        List<ReleaseMulti> data = TestApp.data(rows);
        // The second picture sits at index 2, behind the text and the failed picture.
        ReleaseMulti uploaded = data.get(2);
        assertEquals(second.getName(), uploaded.getMultiPicture().getFileName());
        assertTrue(run.runUntil(() -> uploaded.getMultiPicture().isSuccess()));

        ((EditText) TestApp.row(rows, 0).findViewById(R.id.acet_release_text)).setText("");
        assertEquals(2, data.size());
        // The current picture object is kept so the retry can be recognised by its replacement.
        Object before = failed.getMultiPicture();
        TestApp.tap(TestApp.row(rows, 0).findViewById(R.id.cl_progress));
        // The retry gives the failed row a new picture object; it errors again because the file is
        // still absent, while the row below keeps its type, its file and its success.
        assertTrue(run.runUntil(() -> failed.getMultiPicture() != before && failed.getMultiPicture().isError()));
        assertEquals(ReleaseMulti.RELEASE_MULTI_PICTURE, uploaded.getItemType());
        assertEquals(second.getName(), uploaded.getMultiPicture().getFileName());
        assertTrue(uploaded.getMultiPicture().isSuccess());
    }

    // A picture above the text being written is deleted, which puts that text's cursor at its end; a picture then
    // picked goes in right after that text.
    @Test
    public void aPictureIsPutAfterTheWrittenTextOnceAPictureAboveIsDeleted() throws Exception {
        TestApp.Runner run = runner();
        CooperationReplyActivity reply = openReply(run);
        EditText supplement = reply.findViewById(R.id.acet_supplement);
        // This text and its cursor at the end make the first picture land right after it.
        supplement.setText("上面");
        supplement.setSelection(supplement.length());
        pickPicture(run, reply, image(true));
        supplement.setText("下面的文字");
        supplement.setSelection(supplement.length());
        run.waitBeforeNextPick();
        pickPicture(run, reply, image(true));
        RecyclerView rows = reply.findViewById(R.id.rv_comment);
        List<ReleaseMulti> data = TestApp.data(rows);
        // Rows at this point: text, first picture, second text, second picture; the last row is
        // kept to check it stays last.
        ReleaseMulti last = data.get(3);

        EditText written = TestApp.row(rows, 2).findViewById(R.id.acet_release_text);
        written.requestFocus();
        // The cursor is put in the middle of the second text, at offset 2 of five characters.
        written.setSelection(2);
        // Deleting the picture at row 1 leaves the two texts as separate rows and moves the second
        // text's cursor to its end.
        TestApp.tap(TestApp.row(rows, 1).findViewById(R.id.iv_del));
        run.waitBeforeNextPick();
        File picked = image(true);
        TestApp.tap(reply.findViewById(R.id.iv_picture));
        // The pick goes straight to the Runner; permissions were already granted by the earlier
        // pickPicture calls.
        run.pick(TestApp.media(picked, 120, 80));
        assertEquals(4, data.size());
        assertEquals("上面", data.get(0).getMultiText().getText());
        assertEquals("下面的文字", data.get(1).getMultiText().getText());
        // The new picture goes after the whole second text rather than splitting it at offset 2,
        // and the earlier last row stays last.
        assertEquals(picked.getName(), data.get(2).getMultiPicture().getFileName());
        assertEquals(last, data.get(3));
    }

    // Two texts joined by deleting the picture between them may still grow to the post's 3000 characters.
    @Test
    public void joinedTextsKeepRoomUpToTheCharacterCap() throws Exception {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        Bundle extras = new Bundle();
        extras.putString("groupId", TestApp.group("互助团", other.id, me.id).id);
        CooperationReleaseActivity release = run.start(CooperationReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CooperationReleaseActivity.class).putExtras(extras));
        EditText supplement = release.findViewById(R.id.acet_supplement);
        // 2000 characters with the cursor at 1000, so the picked picture splits the text into two
        // rows of 1000 around it.
        supplement.setText("甲".repeat(1000) + "乙".repeat(1000));
        supplement.setSelection(1000);
        ReleaseMulti picture = pickPicture(run, release, image(true));
        assertTrue(run.runUntil(() -> picture.getMultiPicture().isSuccess()));
        RecyclerView rows = release.findViewById(R.id.rv_release);
        // Three rows: the first 1000 characters, the picture, and the remaining 1000.
        assertEquals(3, TestApp.data(rows).size());

        // Deleting the picture between the two halves joins them back into one 2000-character row
        // at index 0.
        TestApp.tap(TestApp.row(rows, 1).findViewById(R.id.iv_del));
        run.step();
        EditText joined = TestApp.row(rows, 0).findViewById(R.id.acet_release_text);
        assertEquals(2000, joined.length());
        // A touch down and up on the joined field gives it focus the way a tap would.
        joined.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        joined.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        joined.getText().append("丙".repeat(10));
        // Ten more characters are accepted, so the joined field has no length limit at its former
        // 1000.
        assertEquals(2010, joined.length());
    }

    // My reply, opened in full from the post, is deleted from its menu and leaves the post's list.
    @Test
    public void replyDetailDeletesMyReply() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        String postId = postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        post(me, "/v1/user/mutualaid/reply", "mutualaidId", postId, "contentParam", List.of(item(1, "我写的回答")));
        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);
        assertTrue(run.runUntil(() -> replies(detail).size() == 1));

        RecyclerView replyList = detail.findViewById(R.id.rv_cooperation_reply);
        // Tapping the reply row opens the reply in full on its own screen.
        TestApp.clickItem(replyList, R.id.rv_cooperation_reply, 0);
        assertTrue(run.runUntil(() -> run.top(CooperationHelpDetailActivity.class) != null));
        CooperationHelpDetailActivity help = run.top(CooperationHelpDetailActivity.class);
        // The right-hand view of the title bar opens the menu of actions for the reply.
        help.findViewById(R.id.common_title_bar).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> menuShows("删除")));
        choose("删除");
        assertTrue(run.runUntil(help::isFinishing));
        assertEquals("已删除", TestApp.toastText());
        // The post's detail screen drops the deleted reply from its list.
        assertTrue(run.runUntil(() -> replies(detail).isEmpty()));
        assertEquals(0, post(me, "/v1/user/mutualaid/replylist", "mutualaidId", postId).getAsJsonArray().size());
    }

    // Reporting someone else's reply files the reply's own id.
    @Test
    public void reportingAReplySendsTheReplysId() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        String postId = postIn(other, groupId, "一个需要回答的问题", item(1, "问题的说明"));
        post(other, "/v1/user/mutualaid/reply", "mutualaidId", postId, "contentParam", List.of(item(1, "不友好的回答")));
        // The reply's id is read from the server first, so the report can be checked against it.
        String replyId = post(me, "/v1/user/mutualaid/replylist", "mutualaidId", postId).getAsJsonArray().get(0)
                .getAsJsonObject().get("replyId").getAsString();
        GroupCooperationDetailActivity detail = openDetail(run, groupId, 0);
        assertTrue(run.runUntil(() -> replies(detail).size() == 1));

        TestApp.clickItem(detail.findViewById(R.id.rv_cooperation_reply), R.id.rv_cooperation_reply, 0);
        assertTrue(run.runUntil(() -> run.top(CooperationHelpDetailActivity.class) != null));
        run.top(CooperationHelpDetailActivity.class).findViewById(R.id.common_title_bar).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> menuShows("举报")));
        choose("举报");
        run.step();
        Intent report = run.heldIntent("com.torrazo.team_myline.friends_group.GroupInfoReportActivity");
        assertNotNull(report);
        // The report must carry the reply's own id, not the id of the post it answers.
        assertEquals(replyId, report.getStringExtra("reportId"));
        // Report type 2 is expected for a reply; 0 is only the default if the extra is absent.
        assertEquals(2, report.getIntExtra("KEY_REPORT_COOP_TYPE", 0));
    }

    // Someone else's post is shielded from its menu and my own is deleted; both leave the list.
    @Test
    public void shieldAPostAndDeleteMine() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        postIn(other, groupId, "别人写的一个问题标题", item(1, "说明"));
        postIn(me, groupId, "我自己写的问题标题", item(1, "说明"));

        // Newest first, so row 1 is the other user's post and row 0 is mine.
        GroupCooperationDetailActivity detail = openDetail(run, groupId, 1);
        // The list activity still sits under the detail screen and is kept so its rows can be
        // checked later.
        GroupCooperationActivity list = run.top(GroupCooperationActivity.class);
        detail.findViewById(R.id.common_title_bar).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> menuShows("屏蔽")));
        choose("屏蔽");
        run.step();
        // Choosing 屏蔽 opens a second menu, and its entry is picked after one step.
        choose("屏蔽此条论坛");
        assertTrue(run.runUntil(detail::isFinishing));
        assertEquals("已屏蔽", TestApp.toastText());
        // The shielded post leaves my list at once, without reopening the screen.
        assertEquals(List.of("我自己写的问题标题"), titles(list.getWindow().getDecorView(), R.id.rv_cooperation));

        TestApp.clickItem(list.getWindow().getDecorView(), R.id.rv_cooperation, 0);
        assertTrue(run.runUntil(() -> run.top(GroupCooperationDetailActivity.class) != null));
        GroupCooperationDetailActivity mine = run.top(GroupCooperationDetailActivity.class);
        mine.findViewById(R.id.common_title_bar).findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> menuShows("删除")));
        choose("删除");
        assertTrue(run.runUntil(mine::isFinishing));
        assertEquals("删除成功", TestApp.toastText());
        assertTrue(titles(list.getWindow().getDecorView(), R.id.rv_cooperation).isEmpty());
        assertEquals(0, post(me, "/v1/user/mutualaid/list", "groupId", groupId).getAsJsonArray().size());
        // The other user still sees their own post, so shielding affects only the account that
        // chose it.
        assertEquals(1, post(other, "/v1/user/mutualaid/list", "groupId", groupId).getAsJsonArray().size());
    }

    // The content manager's 论坛 shows, in its three tabs, the posts I browsed, answered and published.
    @Test
    public void myBrowsedAnsweredAndPublishedTabs() {
        TestApp.Runner run = runner();
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        String groupId = TestApp.group("互助团", other.id, me.id).id;
        postIn(me, groupId, "我自己发布的问题标题");
        // browseadd records a visit by me without opening any screen.
        post(me, "/v1/user/mutualaid/browseadd", "mutualaidId", postIn(other, groupId, "我看过的一个问题标题"));
        post(me, "/v1/user/mutualaid/reply", "mutualaidId", postIn(other, groupId, "我回答过的问题标题"),
                "contentParam", List.of(item(1, "回答")));

        // The forum tab holds one child fragment per list, switched by the ctv_ views.
        Fragment forum = run.tab("/team_cooperation/ui/CooperationFragment");
        assertTrue(run.runUntil(() -> titles(child(forum, BrowseFragment.class), R.id.rv_cooperation).size() == 1));
        assertEquals(List.of("我看过的一个问题标题"), titles(child(forum, BrowseFragment.class), R.id.rv_cooperation));
        // Switching the tab loads the answered list in its own child fragment.
        forum.getView().findViewById(R.id.ctv_answer).performClick();
        assertTrue(run.runUntil(() -> titles(child(forum, AnswerFragment.class), R.id.rv_cooperation).size() == 1));
        assertEquals(List.of("我回答过的问题标题"), titles(child(forum, AnswerFragment.class), R.id.rv_cooperation));
        forum.getView().findViewById(R.id.ctv_release).performClick();
        assertTrue(run.runUntil(() -> titles(child(forum, ReleaseFragment.class), R.id.rv_cooperation).size() == 1));
        assertEquals(List.of("我自己发布的问题标题"), titles(child(forum, ReleaseFragment.class), R.id.rv_cooperation));
    }

    // ---- helpers ----

    /** The forum's screens run; the other parts' ones (a profile, a report) are only recorded. */
    private static TestApp.Runner runner() {
        // Only activities whose class name starts with this package prefix are started; any other
        // navigation is held as an intent for the tests to inspect.
        return TestApp.Runner.startingOnly("com.tordefen.team_cooperation.");
    }

    /** A forum call from the user's phone, with key, value, ...; returns the answer's data. */
    private static JsonElement post(State.User user, String path, Object... keysAndValues) {
        // The arguments alternate key and value, and TestApp.params turns them into the request
        // parameters.
        return TestApp.call(user, "POST", path, TestApp.params(keysAndValues));
    }

    /** One content item of a post or reply: type 1 text, 2 picture, 3 video. */
    private static Map<String, Object> item(int type, String content) {
        // The map has the same keys, type and content, that the contentParam lists use on the
        // server.
        return TestApp.params("type", type, "content", content);
    }

    /** A post written through the backend by its author; returns its id. */
    private static String postIn(State.User author, String groupId, String title, Map<?, ?>... content) {
        // The post is saved with the content items in the order given; with none, contentParam is
        // an empty list.
        post(author, "/v1/user/mutualaid/save", "groupId", groupId, "title", title, "contentParam", List.of(content));
        // Takes the id of the first entry in the author's publish list, which these tests treat as
        // the post just saved, since that list is newest first.
        return post(author, "/v1/user/mutualaid/publish").getAsJsonArray().get(0).getAsJsonObject()
                .get("mutualaidId").getAsString();
    }

    /** The rows of a forum list. */
    private static List<CooperationMulti> rows(View root, int listId) {
        // Reads the adapter data of the list with this id under the root, typed as the forum's
        // multi-item rows.
        return TestApp.data(root, listId);
    }

    /** The post titles of a forum list. */
    private static List<String> titles(View root, int listId) {
        // The title of each row comes from its single-title part, in list order.
        return rows(root, listId).stream().map(m -> m.getSingleTitle().getTitle()).collect(Collectors.toList());
    }

    /** Taps an entry of the shown CommonListPop (a bottom sheet in a Dialog). */
    private static void choose(String entry) {
        // Every dialog that has been shown is scanned, but only one still showing can hold the
        // menu.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            RecyclerView list = dialog.isShowing() ? dialog.findViewById(R.id.rv_common_list_pop) : null;
            if (list != null) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                // The menu's data holds the entries as strings, so the entry text is its own key.
                int position = adapter.getData().indexOf(entry);
                if (position >= 0) {
                    // The adapter's item click listener is called directly with no view, which
                    // runs the same handler a tap would.
                    adapter.getOnItemClickListener().onItemClick(adapter, null, position);
                    return;
                }
            }
        }
        // The menu may be shown but lack the entry; this error names the entry that was not found.
        throw new AssertionError("no menu entry " + entry);
    }

    /**
     * Returns the decor view of the forum list activity found by the Runner, or null when there is
     * none.
     */
    private static View list(TestApp.Runner run) {
        GroupCooperationActivity list = run.top(GroupCooperationActivity.class);
        return list == null ? null : list.getWindow().getDecorView();
    }

    /** Opens the group's forum and the post at the row given. */
    private static GroupCooperationDetailActivity openDetail(TestApp.Runner run, String groupId, int row) {
        ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationActivity").withString("groupId", groupId).navigation();
        // Waits until the list holds more rows than the index, so the click lands on an existing
        // row.
        assertTrue(run.runUntil(() -> titles(list(run), R.id.rv_cooperation).size() > row));
        TestApp.clickItem(list(run), R.id.rv_cooperation, row);
        assertTrue(run.runUntil(() -> run.top(GroupCooperationDetailActivity.class) != null));
        // The detail screen the click opened is returned for the test to act on.
        return run.top(GroupCooperationDetailActivity.class);
    }

    /**
     * The detail screen's reply rows, read from its whole window.
     */
    private static List<CooperationMulti> replies(Activity detail) {
        return rows(detail.getWindow().getDecorView(), R.id.rv_cooperation_reply);
    }

    /**
     * Returns the view of the first child fragment of the given class, or null if no such child is
     * attached yet.
     */
    private static View child(Fragment parent, Class<? extends Fragment> cls) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Like choose, but only reports whether a showing menu holds the entry; runUntil polls it
     * until the menu appears.
     */
    private static boolean menuShows(String entry) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            RecyclerView list = dialog.isShowing() ? dialog.findViewById(R.id.rv_common_list_pop) : null;
            if (list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().contains(entry)) {
                return true;
            }
        }
        return false;
    }

    /** A picture in the phone's gallery; a missing file when exists is false. */
    private static File image(boolean exists) {
        // TestApp.file writes the bytes to a new file with this suffix.
        File file = TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        if (!exists) {
            // The file is deleted, so picking it gives a path that nothing backs, and its upload
            // ends in error.
            assertTrue(file.delete());
        }
        return file;
    }

    /** Opens the gallery with the picture button and picks the file; returns its row in the editor. */
    private static ReleaseMulti pickPicture(TestApp.Runner run, Activity editor, File file) {
        // Permissions are granted before every click so that the gallery opens without a prompt.
        TestApp.grantPicturePermissions();
        editor.findViewById(R.id.iv_picture).performClick();
        run.pick(TestApp.media(file, 120, 80));
        // The reply screen keeps its rows in rv_comment and the release screen in rv_release.
        RecyclerView rows = editor.findViewById(editor instanceof CooperationReplyActivity ? R.id.rv_comment : R.id.rv_release);
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            // The first picture row in the data is returned, so with several pictures the earlier
            // one comes back; tests that pick more index the data directly.
            if (((ReleaseMulti) row).getItemType() == ReleaseMulti.RELEASE_MULTI_PICTURE) {
                return (ReleaseMulti) row;
            }
        }
        throw new AssertionError("the picture is not in the editor");
    }

    /** The loading box shown by BaseViewBindingActivity.showDialog, or null when none is up. */
    private static CooperationReplyActivity openReply(TestApp.Runner run) {
        // Logs me in and seeds a group and an empty post by the other user.
        State.User me = TestApp.user(ME, "我"), other = TestApp.user(OTHER, "乙");
        TestApp.logIn(me);
        Bundle extras = new Bundle();
        extras.putString("KEY_PARAMS_MUTUALAID_ID", postIn(other, TestApp.group("互助团", other.id, me.id).id, "一个需要回答的问题"));
        // Only the post id is passed, so the reply screen starts without a title extra.
        return run.start(CooperationReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CooperationReplyActivity.class).putExtras(extras));
    }

    private static Object waitBox() {
        // Reads WaitDialog's static field "current"; tests expect it to be null once the loading
        // box has closed.
        return TestApp.staticField(com.kongzue.dialog.v3.WaitDialog.class, "current");
    }
}
