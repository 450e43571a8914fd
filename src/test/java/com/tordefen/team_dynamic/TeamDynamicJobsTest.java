/*
 * Robolectric tests that drive the feed module's screens against an in-process backend, one
 * user-visible job per test: the three feed lists, likes, report/hide/delete, details with
 * pictures and comments, releasing a post, sharing and the LitePal cache. Each test first seeds
 * users, groups, friendships and posts on the backend through State.get() and the helpers at the
 * bottom, which call the backend as another user's phone would. Only then does it log in and open
 * the feed tab, so the first page load already sees that data. It swipes to a page with page(),
 * polls with run.runUntil until the adapter data matches, and then checks both the views and the
 * backend's records (MylineApi.talks(), DynamicApi) or the LitePal cache.
 */
package com.tordefen.team_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.adapter.PictureAdapter;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.sql.DynamicSql;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.TestApp;
import com.tordefen.team_dynamic.adapter.DynamicCommentAdapter;
import com.tordefen.team_dynamic.adapter.DynamicGroupAdapter;
import com.tordefen.team_dynamic.adapter.DynamicHotAdapter;
import com.tordefen.team_dynamic.ui.DynamicChooseActivity;
import com.tordefen.team_dynamic.ui.DynamicDetailsActivity;
import com.tordefen.team_dynamic.ui.DynamicHotFragment;
import com.tordefen.team_dynamic.ui.DynamicReleaseActivity;
import com.tordefen.team_dynamic.ui.FriendsFragment;
import com.tordefen.team_dynamic.ui.GroupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devserver.Call;
import devserver.DevServer;
import devserver.DynamicApi;
import devserver.MylineApi;
import devserver.State;

/** One test a job of team_dynamic, share and the cache, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TeamDynamicJobsTest {

    /**
     * Route of the feed tab; run.tab opens a fresh instance of it each time, and page() swipes its
     * ViewPager to one of the three lists.
     */
    private static final String FEED_TAB = "/teamDynamic/ui/dynamicFragment";

    // The hot tab lists public posts, newest first, 20 a page; load more and refresh.
    @Test
    public void hotTabListsOpenPostsLoadsMoreAndRefreshes() {
        // Each test builds its own runner, so only this module's activities actually start and
        // others are just recorded.
        TestApp.Runner run = runner();
        // Phone numbers differ in every test so users created by one test never collide with
        // another's.
        State.User a = TestApp.user("13800000001", "甲"), b = TestApp.user("13800000002", "乙");
        // 21 public posts: the first page of 20 fills up and exactly one is left over for load
        // more.
        for (int i = 0; i < 21; i++) {
            // visibleType 1 in these tests is a post anyone sees on the hot tab.
            release(a, "公开" + i, 1, null);
        }
        // A friends-only post (type 3) by a, who is not b's friend; it must never appear, which is
        // why the list stops at 21 after loading more.
        release(a, "只给好友", 3, null);
        TestApp.logIn(b);
        // Index 0 is the hot page; page() steps the looper so the pager has attached it before it
        // is looked up.
        DynamicHotFragment hot = page(run, run.tab(FEED_TAB), 0, DynamicHotFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.rv_hot);
        // runUntil polls the condition for up to the given milliseconds and returns whether it
        // became true.
        assertTrue(run.runUntil(() -> rows(list).size() == 20, 10000));
        // Newest first: posts were released 0..20, so "公开20" heads the list both in the adapter
        // data and in the bound row's text view.
        assertEquals("公开20", rows(list).get(0).getMessage());
        assertEquals("公开20", TestApp.text(TestApp.row(list, 0), R.id.tv_item_dynamic_content));
        SmartRefreshLayout srl = hot.getView().findViewById(R.id.srl_hot);
        // autoLoadMore returns true when the load actually started.
        assertTrue(srl.autoLoadMore());
        assertTrue(run.runUntil(() -> rows(list).size() == 21, 10000));
        // The 21st row (index 20) is the oldest post, "公开0"; the friends-only post was not
        // appended.
        assertEquals("公开0", rows(list).get(20).getMessage());
        // A 22nd public post appears on the server while the list still holds 21 rows.
        release(a, "新的一条", 1, null);
        // Waits for any load in progress to end; its result is deliberately not asserted, it only
        // keeps the refresh below from being refused mid-load.
        run.runUntil(() -> !srl.isLoading(), 3000);
        assertTrue(srl.autoRefresh());
        // A refresh replaces the list with the first page again: 20 rows out of the 22 public
        // posts, headed by the newest one.
        assertTrue(run.runUntil(() -> rows(list).size() == 20 && rows(list).get(0).getMessage().equals("新的一条"), 10000));
    }

    // The group tab lists posts of all my groups; a group chip narrows it to that group.
    @Test
    public void groupTabListsMyGroupsPostsAndOneChosenGroup() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000011", "甲"), b = TestApp.user("13800000012", "乙"),
                c = TestApp.user("13800000013", "丙");
        // a owns "读书团" and "跑步团", c owns "电影团"; b joins only 读书团 and 电影团, never 跑步团.
        State.Group reading = State.get().createGroup(a.id, "读书团", "");
        State.Group running = State.get().createGroup(a.id, "跑步团", "");
        State.Group films = State.get().createGroup(c.id, "电影团", "");
        State.get().addMember(reading.id, b.id, State.ROLE_MEMBER);
        State.get().addMember(films.id, b.id, State.ROLE_MEMBER);
        // Type 2 reaches members of all of a's groups, so b sees it through 读书团.
        release(a, "团友都能看", 2, null);
        // Type 4 restricts a post to the listed group ids; b is not in 跑步团, so this one must stay
        // hidden.
        release(a, "只给跑步团", 4, Collections.singletonList(running.id));
        release(c, "只给电影团", 4, Collections.singletonList(films.id));
        // A public post, which the group tab does not list at all.
        release(a, "公开的", 1, null);
        TestApp.logIn(b);
        GroupFragment group = page(run, run.tab(FEED_TAB), 1, GroupFragment.class);
        RecyclerView chips = group.getView().findViewById(R.id.rv_header), list = group.getView().findViewById(R.id.rv_list);
        // Three chips are "推荐" plus b's two groups; two rows are the posts from groups b belongs
        // to.
        assertTrue(run.runUntil(() -> chips.getAdapter() != null && ((DynamicGroupAdapter) chips.getAdapter()).getData().size() == 3
                && rows(list).size() == 2, 10000));
        assertEquals(Arrays.asList("推荐", "读书团", "电影团"), Arrays.asList(chip(chips, 0), chip(chips, 1), chip(chips, 2)));
        // Newest first: c's 电影团 post was released after a's type-2 post.
        assertEquals(Arrays.asList("只给电影团", "团友都能看"), messages(rows(list)));
        // The type-2 row carries 读书团, the group a and b share, as its groupInfo.
        assertEquals("读书团", rows(list).get(1).getGroupInfo().getGroupName());
        // Chip 1 is 读书团; tapping it reloads the list with that group's posts only.
        TestApp.row(chips, 1).findViewById(R.id.ll_dynamic_group).performClick();
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Collections.singletonList("团友都能看")), 10000));
        // opened through its comment icon while the chip is chosen and liked there: the like shows on its row
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.ll_comment));
        // await returns the DynamicDetailsActivity started by the tap.
        DynamicDetailsActivity details = run.await(DynamicDetailsActivity.class);
        View like = details.findViewById(R.id.div_dynamic);
        TestApp.tap(like.findViewById(R.id.ll_collection));
        // The like label leaves "点赞" once the post is liked.
        assertTrue(run.runUntil(() -> !"点赞".equals(TestApp.text(like, R.id.tv_collection)), 10000));
        TestApp.tap(details.findViewById(R.id.ctb_dynamic_details).findViewById(R.id.back));
        // One looper step after back lets the list apply what the details screen changed.
        run.step();
        assertFalse("点赞".equals(TestApp.text(TestApp.row(list, 0), R.id.tv_collection)));
    }

    // The friends tab lists my friends' public and friends-only posts, not strangers'.
    @Test
    public void friendsTabListsFriendsPosts() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000021", "甲"), b = TestApp.user("13800000022", "乙"),
                c = TestApp.user("13800000023", "丙");
        // Only a and b are friends; c is a stranger to b.
        State.get().addFriend(a.id, b.id);
        release(a, "好友可见", 3, null);
        release(c, "陌生人公开", 1, null);
        release(c, "陌生人的好友可见", 3, null);
        release(a, "甲公开", 1, null);
        TestApp.logIn(b);
        FriendsFragment friends = page(run, run.tab(FEED_TAB), 2, FriendsFragment.class);
        RecyclerView list = friends.getView().findViewById(R.id.rv_hot);
        // Two rows expected out of four posts: both of c's, public and friends-only alike, stay
        // out.
        assertTrue(run.runUntil(() -> rows(list).size() == 2, 10000));
        // Newest first, so a's later public post comes before the friends-only one.
        assertEquals(Arrays.asList("甲公开", "好友可见"), messages(rows(list)));
        assertEquals("甲", TestApp.text(TestApp.row(list, 0), R.id.tv_item_dynamic_user_name));
    }

    // Liking a post in a list counts on the server and shows; a second tap takes it back.
    @Test
    public void likeAndUnlikeAPost() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000031", "甲"), b = TestApp.user("13800000032", "乙");
        release(a, "点个赞吧", 1, null);
        TestApp.logIn(b);
        RecyclerView list = page(run, run.tab(FEED_TAB), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        // The backend's record of the post; its praises set holds the ids of users who liked it.
        MylineApi.Talk talk = MylineApi.talks().get(0);
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.ll_collection));
        // The like must reach the server (b's id in praises) and the row's label must show the
        // count "1".
        assertTrue(run.runUntil(() -> talk.praises.contains(b.id) && "1".equals(TestApp.text(TestApp.row(list, 0), R.id.tv_collection)), 10000));
        assertTrue(rows(list).get(0).isPraise());
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.ll_collection));
        // The second tap removes the like on the server, and the label falls back to "点赞" with no
        // likes left.
        assertTrue(run.runUntil(() -> talk.praises.isEmpty() && "点赞".equals(TestApp.text(TestApp.row(list, 0), R.id.tv_collection)), 10000));
        assertFalse(rows(list).get(0).isPraise());
    }

    // A post opened by tapping its row (hot and friends tabs) and liked there: the like shows on its
    // own row, not on the row touched before (the first).
    @Test
    public void likeAPostOpenedFromItsRow() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000101", "甲"), b = TestApp.user("13800000102", "乙");
        State.get().addFriend(a.id, b.id);
        // Three public posts by a friend, so they show on both the hot and the friends tab, newest
        // first ("三", "二", "一").
        for (String text : new String[]{"一", "二", "三"}) {
            release(a, text, 1, null);
        }
        TestApp.logIn(b);
        Fragment tab = run.tab(FEED_TAB);
        // Position 1 on the hot tab, then position 2 on the friends tab; row 0 is never opened, so
        // it must stay unliked after both passes.
        likeInDetails(run, page(run, tab, 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot), 1);
        likeInDetails(run, page(run, tab, 2, FriendsFragment.class).getView().findViewById(R.id.rv_hot), 2);
    }

    /** Opens a list's row by tapping it, likes the post in its details and comes back. */
    static void likeInDetails(TestApp.Runner run, RecyclerView list, int position) {
        // Each list is expected to hold the three posts before a row is tapped.
        assertTrue(run.runUntil(() -> rows(list).size() == 3, 10000));
        // Tapping the row body (not the comment icon) opens the details.
        TestApp.row(list, position).findViewById(R.id.cl_item_dynamic).performClick();
        DynamicDetailsActivity details = run.await(DynamicDetailsActivity.class);
        View like = details.findViewById(R.id.div_dynamic);
        TestApp.tap(like.findViewById(R.id.ll_collection));
        assertTrue(run.runUntil(() -> !"点赞".equals(TestApp.text(like, R.id.tv_collection)), 10000));
        TestApp.tap(details.findViewById(R.id.ctb_dynamic_details).findViewById(R.id.back));
        // One step after back lets the details' result reach the list.
        run.step();
        // The like must land on the row that was opened, and row 0 must show neither the flag nor
        // a count.
        assertTrue(rows(list).get(position).isPraise());
        assertFalse(rows(list).get(0).isPraise());
        assertEquals("点赞", TestApp.text(TestApp.row(list, 0), R.id.tv_collection));
    }

    // "…" on a post: report someone's post, hide another, delete my own.
    @Test
    public void reportHideAndDeleteFromTheList() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000041", "甲"), b = TestApp.user("13800000042", "乙");
        release(a, "要举报的", 1, null);
        release(a, "要屏蔽的", 1, null);
        release(b, "我自己的", 1, null);
        TestApp.logIn(b);
        DynamicHotFragment hot = page(run, run.tab(FEED_TAB), 0, DynamicHotFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.rv_hot);
        // Rows, newest first: "我自己的" (b's), "要屏蔽的", "要举报的".
        assertTrue(run.runUntil(() -> rows(list).size() == 3, 10000));
        // Row 2 is a's "要举报的"; its id is what the report must carry.
        String reported = rows(list).get(2).getId();

        TestApp.row(list, 2).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        // On someone else's post the dialog's title entry reads "举报" and reports the post.
        TextView title = TestApp.inDialog(R.id.tv_pop_title);
        assertEquals("举报", title.getText().toString());
        title.performClick();
        assertTrue(run.runUntil(() -> DynamicApi.reports().size() == 1, 10000));
        // The backend recorded exactly one report, keyed by the post's talkId.
        assertEquals(reported, DynamicApi.reports().get(0).get("talkId"));

        // Row 1 is "要屏蔽的"; its shield entry opens a second list of choices.
        TestApp.row(list, 1).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        TestApp.inDialog(R.id.tv_pop_shield).performClick();
        run.step();
        RecyclerView choices = TestApp.inDialog(R.id.rv_common_list_pop);
        // The choice list lays out asynchronously, so the test waits for the holder at position 1
        // before tapping it.
        assertTrue(run.runUntil(() -> choices.findViewHolderForAdapterPosition(1) != null, 3000));
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The hidden post leaves the list at once.
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Arrays.asList("我自己的", "要举报的")), 5000));
        // The hide is stored on the server: b's next open feed, read as raw JSON text, no longer
        // contains the post.
        assertTrue(feed(b, "v1/talk/message/query_open", null).toString().indexOf("要屏蔽的") < 0);

        // Row 0 is b's own post, so the same title entry now reads "删除".
        TestApp.row(list, 0).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        TextView delete = TestApp.inDialog(R.id.tv_pop_title);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Collections.singletonList("要举报的")), 10000));
        // The backend dropped the post: three released, two left.
        assertEquals(2, MylineApi.talks().size());
        assertEquals("删除成功", TestApp.toastText());
    }

    // My post in the group tab, opened by tapping its row and deleted there, leaves the list; the others stay.
    @Test
    public void deleteMyPostOpenedFromItsRow() {
        TestApp.Runner run = runner();
        State.User b = TestApp.user("13800000112", "乙");
        // b owns a group, so b's own type-2 posts show on b's group tab.
        State.get().createGroup(b.id, "读书团", "");
        release(b, "留下的", 2, null);
        release(b, "要删的", 2, null);
        release(b, "最新的", 2, null);
        TestApp.logIn(b);
        RecyclerView list = page(run, run.tab(FEED_TAB), 1, GroupFragment.class).getView().findViewById(R.id.rv_list);
        // Rows, newest first: "最新的", "要删的", "留下的"; row 1 is the one to delete.
        assertTrue(run.runUntil(() -> rows(list).size() == 3, 10000));
        TestApp.row(list, 1).findViewById(R.id.cl_item_dynamic).performClick();
        DynamicDetailsActivity details = run.await(DynamicDetailsActivity.class);
        // The toolbar's right button opens the post's menu; its title entry deletes the post.
        TestApp.tap(details.findViewById(R.id.ctb_dynamic_details).findViewById(R.id.ll_right));
        run.step();
        TestApp.inDialog(R.id.tv_pop_title).performClick();
        // The details screen closes itself and the list drops only the deleted row.
        assertTrue(run.runUntil(() -> details.isFinishing() && messages(rows(list)).equals(Arrays.asList("最新的", "留下的")), 10000));
        assertEquals(2, MylineApi.talks().size());
    }

    // A post opened from Mine's route (DETAILS_FROM 2) shows its text, pictures, likes and comments.
    @Test
    public void detailsShowPostPicturesAndComments() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000051", "甲"), b = TestApp.user("13800000052", "乙");
        // Stores a small payload under an object key with its content type; the post's picture
        // below refers to it by that key.
        State.get().putObject("image/park.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "image/png");
        Map<String, Object> picture = new HashMap<>();
        // A medium entry of type 1 with its storage key and pixel size, as release() sends it.
        picture.put("type", 1);
        picture.put("url", "image/park.png");
        picture.put("width", 300);
        picture.put("height", 200);
        release(a, "公园里", 1, null, Collections.singletonList(picture));
        // The only post on the backend, so index 0 is it.
        String talkId = MylineApi.talks().get(0).id;
        comment(b, talkId, "真好看");
        TestApp.logIn(a);
        // The details get a bean parsed from a real open-feed item, the same JSON shape the lists
        // receive.
        DynamicHotBean bean = new Gson().fromJson(feed(a, "v1/talk/message/query_open", null).get(0), DynamicHotBean.class);
        ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                .withSerializable(DynamicHotBean.class.getName(), bean)
                .withInt("DETAILS_FROM", 2)
                .navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicDetailsActivity.class) != null, 5000));
        DynamicDetailsActivity details = run.top(DynamicDetailsActivity.class);
        assertEquals(2, details.details_type);
        assertEquals("公园里", ((TextView) details.findViewById(R.id.tv_item_dynamic_content)).getText().toString());
        // The picture area becomes visible once the post's medium is bound.
        assertTrue(run.runUntil(() -> details.findViewById(R.id.fpl_item_dynamic).getVisibility() == View.VISIBLE, 5000));
        RecyclerView comments = details.findViewById(R.id.rv_details_comment);
        assertTrue(run.runUntil(() -> ((DynamicCommentAdapter) comments.getAdapter()).getData().size() == 1, 10000));
        assertEquals("真好看", ((DynamicCommentAdapter) comments.getAdapter()).getData().get(0).getMessage());
        // The comment comes back with its author's user info, here b's nickname.
        assertEquals("乙", ((DynamicCommentAdapter) comments.getAdapter()).getData().get(0).getUserVo().getNickname());
    }

    // A comment by someone who signed up without a picture (no avatar) shows in the details.
    @Test
    public void detailsShowACommentByAUserWithoutAvatar() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000121", "甲");
        // Registers 乙 without a picture, so that user has no avatar; the user is later found by
        // phone because register returns nothing here.
        TestApp.register("13800000122", "乙");
        release(a, "有人评论吗", 1, null);
        comment(State.get().userByPhone("13800000122"), MylineApi.talks().get(0).id, "我没有头像");
        TestApp.logIn(a);
        ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity").withSerializable(DynamicHotBean.class.getName(),
                new Gson().fromJson(feed(a, "v1/talk/message/query_open", null).get(0), DynamicHotBean.class)).navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicDetailsActivity.class) != null, 5000));
        RecyclerView comments = run.top(DynamicDetailsActivity.class).findViewById(R.id.rv_details_comment);
        assertTrue(run.runUntil(() -> ((DynamicCommentAdapter) comments.getAdapter()).getData().size() == 1, 10000));
        // The row binds fully even without an avatar, shown by the commenter's name.
        assertEquals("乙", TestApp.text(TestApp.row(comments, 0), R.id.tv_comment_user_name));
    }

    // From a list row into the details, comment (the input screen's result) and like a comment.
    @Test
    public void commentOnAPostAndLikeAComment() {
        TestApp.Runner run = runner();
        // a is created with an avatar object key; the bytes stored under it below are a real 4×4
        // PNG so the image loader can decode them.
        State.User a = State.get().createUser("13800000061", "甲", "image/jia.png"), b = TestApp.user("13800000062", "乙");
        Bitmap face = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.PNG, 100, png);
        State.get().putObject("image/jia.png", png.toByteArray(), "image/png");
        release(a, "说点什么", 1, null);
        String talkId = MylineApi.talks().get(0).id;
        // One existing comment ("沙发") by a before b opens the post.
        comment(a, talkId, "沙发");
        TestApp.logIn(b);
        RecyclerView list = page(run, run.tab(FEED_TAB), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        // The comment icon opens the details, as the row body does.
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.ll_comment));
        assertTrue(run.runUntil(() -> run.top(DynamicDetailsActivity.class) != null, 5000));
        DynamicDetailsActivity details = run.top(DynamicDetailsActivity.class);
        RecyclerView comments = details.findViewById(R.id.rv_details_comment);
        DynamicCommentAdapter adapter = (DynamicCommentAdapter) comments.getAdapter();
        assertTrue(run.runUntil(() -> adapter.getData().size() == 1, 10000));
        // the commenter's avatar, kept as its object key, loads from the backend's storage
        ImageView avatar = TestApp.row(comments, 0).findViewById(R.id.iv_comment_user_header);
        // The avatar counts as loaded when the view holds a RoundedBitmapDrawable built from the
        // stored PNG.
        assertTrue(run.runUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable, 10000));

        // Stands in for the comment input screen returning: request code 1 with the text under
        // "commentContent".
        details.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("commentContent", (CharSequence) "我也来说两句"));
        // The backend appends the new comment (index 1) and the adapter grows to two.
        assertTrue(run.runUntil(() -> DynamicApi.post(talkId).comments.size() == 2 && adapter.getData().size() == 2, 10000));
        assertEquals("我也来说两句", DynamicApi.post(talkId).comments.get(1).message);
        assertEquals(b.id, DynamicApi.post(talkId).comments.get(1).userId);
        // The adapter shows newest first, so the new comment is at 0 while on the backend it is at
        // 1.
        assertEquals("我也来说两句", adapter.getData().get(0).getMessage());
        // The post's comment count in the details header goes up to 2.
        assertEquals("2", TestApp.text(details.findViewById(R.id.div_dynamic), R.id.tv_comment));

        // Adapter row 1 is the older "沙发", which is comment 0 on the backend.
        TestApp.row(comments, 1).findViewById(R.id.iv_comment_praise).performClick();
        DynamicApi.Comment first = DynamicApi.post(talkId).comments.get(0);
        assertTrue(run.runUntil(() -> first.praises.contains(b.id) && adapter.getData().get(1).isPraise(), 10000));
        // A like on a comment counts on the server, sets the row's flag and raises its amount to
        // 1.
        assertEquals(1, adapter.getData().get(1).getPraiseAmount());
    }

    // Post text and a picture (uploaded to OSS) to one chosen group (DynamicChooseActivity).
    @Test
    public void releaseTextAndPictureToAChosenGroup() throws Exception {
        TestApp.Runner run = runner();
        State.User b = TestApp.user("13800000072", "乙"), c = TestApp.user("13800000073", "丙"),
                d = TestApp.user("13800000074", "丁");
        // b owns both groups; c is only in 读书团, d only in 跑步团, so each of them shows whether the
        // post reached one group only.
        State.Group reading = State.get().createGroup(b.id, "读书团", "");
        State.Group running = State.get().createGroup(b.id, "跑步团", "");
        State.get().addMember(reading.id, c.id, State.ROLE_MEMBER);
        State.get().addMember(running.id, d.id, State.ROLE_MEMBER);
        TestApp.logIn(b);
        // Granted before the picture button so the gallery can be opened without a permission
        // prompt.
        TestApp.grantPicturePermissions();
        ARouter.getInstance().build("/team_dynamic/ui/DynamicReleaseActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicReleaseActivity.class) != null, 5000));
        DynamicReleaseActivity release = run.top(DynamicReleaseActivity.class);
        ((EditText) release.findViewById(R.id.edit_release)).setText("今天读完一本书");

        // the gallery hands back one picture, which is uploaded at once
        release.findViewById(R.id.iv_release_picture).performClick();
        File file = TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7});
        // The runner hands the gallery's result back: the temp file as a 120×80 medium.
        run.pick(TestApp.media(file, 120, 80));
        RecyclerView pictures = release.findViewById(R.id.rv_release);
        // isRequest turns true once the picture's upload has finished.
        assertTrue(run.runUntil(() -> ((PictureAdapter) pictures.getAdapter()).getData().get(0).isRequest(), 10000));
        String key = ((PictureAdapter) pictures.getAdapter()).getData().get(0).getUrl();
        assertTrue(key.startsWith("image/"));
        // After the upload the url is the object key, and the stored object has exactly the file's
        // byte length.
        assertEquals(file.length(), State.get().object(key).bytes.length);

        // who sees it: only the chosen group
        release.findViewById(R.id.ll_open).performClick();
        run.step();
        // The visibility dialog's group option opens the chooser screen.
        TestApp.inDialog(R.id.rpv_group_more).performClick();
        assertTrue(run.runUntil(() -> run.top(DynamicChooseActivity.class) != null, 5000));
        DynamicChooseActivity choose = run.top(DynamicChooseActivity.class);
        RecyclerView groups = choose.findViewById(R.id.rv_choose_default);
        // Both of b's groups are offered; row 1 is 跑步团.
        assertTrue(run.runUntil(() -> groups.getAdapter().getItemCount() == 2, 5000));
        assertEquals("跑步团", TestApp.text(TestApp.row(groups, 1), R.id.tv_choose_name));
        TestApp.row(groups, 1).performClick();
        choose.findViewById(R.id.tv_choose_submit).performClick();
        // Submitting finishes the chooser; the step lets the release screen take its result.
        assertTrue(choose.isFinishing());
        run.step();

        release.findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(release::isFinishing, 10000));
        assertEquals("发布成功", TestApp.toastText());
        // d, a 跑步团 member, sees the post in the all-groups feed.
        JsonArray seen = feed(d, "v1/talk/group_message/query_group_all", null);
        assertEquals(1, seen.size());
        JsonObject post = seen.get(0).getAsJsonObject();
        assertEquals("今天读完一本书", post.get("message").getAsString());
        assertEquals("跑步团", post.getAsJsonObject("groupInfo").get("groupName").getAsString());
        // The backend returns the medium as a full URL, built from the uploaded key by
        // State.objectUrl.
        assertEquals(State.objectUrl(key), post.getAsJsonArray("mediumVos").get(0).getAsJsonObject().get("url").getAsString());
        // c, in 读书团 only, sees it neither among group posts nor in the open feed.
        assertEquals(0, feed(c, "v1/talk/group_message/query_group_all", null).size());
        assertEquals(0, feed(c, "v1/talk/message/query_open", null).size());
    }

    // The group chooser left with back: the post goes out as the label still says, public.
    @Test
    public void releaseStaysPublicWhenTheGroupChooserIsLeft() {
        TestApp.Runner run = runner();
        // c is neither in b's group nor b's friend, so c only sees public posts.
        State.User b = TestApp.user("13800000132", "乙"), c = TestApp.user("13800000133", "丙");
        State.get().createGroup(b.id, "读书团", "");
        TestApp.logIn(b);
        ARouter.getInstance().build("/team_dynamic/ui/DynamicReleaseActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicReleaseActivity.class) != null, 5000));
        DynamicReleaseActivity release = run.top(DynamicReleaseActivity.class);
        ((EditText) release.findViewById(R.id.edit_release)).setText("大家都能看");
        release.findViewById(R.id.ll_open).performClick();
        run.step();
        TestApp.inDialog(R.id.rpv_group_more).performClick();
        assertTrue(run.runUntil(() -> run.top(DynamicChooseActivity.class) != null, 5000));
        DynamicChooseActivity choose = run.top(DynamicChooseActivity.class);
        // Leaving the chooser with back returns no group choice.
        TestApp.tap(choose.findViewById(R.id.ctb_choose).findViewById(R.id.back));
        assertTrue(choose.isFinishing());
        run.step();

        release.findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(release::isFinishing, 10000));
        // The post went out public, as the visibility label still said.
        assertEquals("大家都能看", feed(c, "v1/talk/message/query_open", null).get(0).getAsJsonObject().get("message").getAsString());
    }

    // Share: the share sheet of a post fetches its link, then hands it to the share SDK.
    @Test
    public void shareAPostFromItsDetails() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000081", "甲"), b = TestApp.user("13800000082", "乙");
        release(a, "分享出去", 1, null);
        TestApp.logIn(b);
        RecyclerView list = page(run, run.tab(FEED_TAB), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        // The share icon opens the share sheet, which first fetches the post's link.
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.ll_share));
        run.step();
        View loading = TestApp.inDialog(R.id.share_dialog_loading_layout);
        assertNotNull(loading);
        // The loading layout hides once the link has arrived.
        assertTrue(run.runUntil(() -> loading.getVisibility() == View.GONE, 10000));
        TestApp.inDialog(R.id.tv_wechat_friends).performClick();
        // The tap on WeChat friends is expected to end in a toast starting "分享失败" from the share
        // SDK's result.
        assertTrue(run.runUntil(() -> TestApp.toastText() != null && TestApp.toastText().startsWith("分享失败"), 5000));
    }

    // The cache: the hot list shows its last page from LitePal at once, before the server answers;
    // the group list keeps its page there too.
    @Test
    public void listsShowTheirCachedPageFirst() {
        TestApp.Runner run = runner();
        State.User a = TestApp.user("13800000091", "甲"), b = TestApp.user("13800000092", "乙");
        State.Group reading = State.get().createGroup(a.id, "读书团", "");
        State.get().addMember(reading.id, b.id, State.ROLE_MEMBER);
        release(a, "第一条", 1, null);
        release(a, "团里的", 2, null);
        TestApp.logIn(b);
        Fragment tab = run.tab(FEED_TAB);
        // The tab opens on the group page (index 1), so its fragment is taken before swiping to
        // the hot page.
        RecyclerView group = child(tab, GroupFragment.class).getView().findViewById(R.id.rv_list);
        RecyclerView hot = page(run, tab, 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(hot).size() == 1 && rows(group).size() == 1, 10000));
        // Both lists wrote their page to LitePal: dynamicType 1 for the hot list, 2 for the group
        // list, one row each.
        assertTrue(run.runUntil(() -> cached(1) == 1 && cached(2) == 1, 5000));

        // the server changes; a new feed tab first shows what the hot list cached, then the server's page
        MylineApi.talks().clear();
        release(a, "第三条", 1, null);
        Fragment again = run.tab(FEED_TAB);
        ((ViewPager) again.getView().findViewById(R.id.viewpager)).setCurrentItem(0);
        // No step has run yet, so whatever rows the list holds now come from the cache.
        RecyclerView hotAgain = child(again, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        // Before any server answer, the new hot list already shows the cached "第一条".
        assertEquals(Collections.singletonList("第一条"), messages(rows(hotAgain)));
        // Then the server's page replaces it with "第三条".
        assertTrue(run.runUntil(() -> messages(rows(hotAgain)).equals(Collections.singletonList("第三条")), 10000));

        // a pull to refresh that fails after that still ends
        SmartRefreshLayout srl = child(again, DynamicHotFragment.class).getView().findViewById(R.id.srl_hot);
        // Saves the normal handler of the open-feed route, read by reflection from DevServer's
        // static ROUTES map under "POST /v1/talk/message/query_open", so it can be put back.
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/talk/message/query_open");
        DevServer.Api open = TestApp.field(route, "api");
        // Every call to that route now fails with code 5000.
        DevServer.route("POST", "/v1/talk/message/query_open", true, call -> Call.fail(5000, "网络异常"));
        try {
            assertTrue(srl.autoRefresh());
            // Even though the request fails, the refresh must stop spinning.
            assertTrue(run.runUntil(() -> !srl.isRefreshing(), 5000));
        } finally {
            // Restores the saved handler so the route serves later calls again.
            DevServer.route("POST", "/v1/talk/message/query_open", true, open);
        }
    }

    // ---- helpers ----

    /** The feed's screens run; the other parts' ones (the gallery, a profile) are only recorded. */
    static TestApp.Runner runner() {
        // Only activities whose class name starts with this module's package are started; the rest
        // are recorded.
        return TestApp.Runner.startingOnly("com.tordefen.team_dynamic.");
    }

    /**
     * Release without any pictures.
     */
    static void release(State.User user, String text, int visibleType, List<String> groupIds) {
        release(user, text, visibleType, groupIds, null);
    }

    /** Another user posts from their phone. */
    static void release(State.User user, String text, int visibleType, List<String> groupIds, List<Map<String, Object>> mediums) {
        // Posts through the backend's add endpoint as that user; visibleType in these tests is 1
        // public, 2 all the poster's groups, 3 friends, 4 only the given groupIds.
        TestApp.call(user, "POST", "v1/talk/message/add", TestApp.params("userId", String.valueOf(user.id),
                "message", text, "visibleType", visibleType, "groupIds", groupIds, "mediums", mediums));
    }

    static void comment(State.User user, String talkId, String text) {
        // replyUserId is the commenter's own id, as the comment is on the post itself, not on
        // another comment.
        TestApp.call(user, "POST", "v1/talk/comment/add", TestApp.params("talkId", talkId,
                "replyUserId", String.valueOf(user.id), "message", text));
    }

    /** A feed as another user's phone gets it (first page). */
    static JsonArray feed(State.User user, String path, String groupId) {
        // groupId may be null; always asks for page 1 of 20 and expects a JSON array back.
        return TestApp.call(user, "POST", path, TestApp.params("userId", String.valueOf(user.id), "groupId", groupId,
                "pageNum", 1, "pageSize", 20)).getAsJsonArray();
    }

    static int cached(int dynamicType) {
        // Counts the cached rows LitePal holds for one list type.
        return LitePal.where("dynamicType = ?", String.valueOf(dynamicType)).find(DynamicSql.class).size();
    }

    /** Swipes the feed tab's pager to a page (0 热门, 1 团内 — where it opens —, 2 好友) and returns it. */
    static <T extends Fragment> T page(TestApp.Runner run, Fragment tab, int index, Class<T> cls) {
        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        // One looper step lets the pager create and attach the page before it is looked up.
        run.step();
        return child(tab, cls);
    }

    static <T extends Fragment> T child(Fragment tab, Class<T> cls) {
        // Looks the page up among the tab's child fragments by class; a missing page fails the
        // test with its name.
        T child = TestApp.fragment(tab.getChildFragmentManager().getFragments(), cls);
        assertNotNull("no " + cls.getSimpleName() + " in the feed tab", child);
        return child;
    }

    static List<DynamicHotBean> rows(RecyclerView list) {
        // An empty list while the adapter is not yet set, so polling conditions can call this
        // safely; otherwise the adapter's own data.
        return list.getAdapter() == null ? new ArrayList<>() : ((DynamicHotAdapter) list.getAdapter()).getData();
    }

    static List<String> messages(List<DynamicHotBean> rows) {
        List<String> list = new ArrayList<>();
        for (DynamicHotBean row : rows) {
            // Keeps row order, so tests can compare the list against messages newest first.
            list.add(row.getMessage());
        }
        return list;
    }

    static String chip(RecyclerView chips, int position) {
        // A chip's group name; chip 0 reads "推荐" in the group tab test.
        return ((DynamicGroupAdapter) chips.getAdapter()).getData().get(position).getGroupName();
    }
}
