package com.tordefen.team_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devserver.DynamicApi;
import devserver.MylineApi;
import devserver.State;

/** One test a job of team_dynamic (JOBS.md J47–J54, share, the cache), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TeamDynamicJobsTest {

    // J47: the hot tab lists public posts, newest first, 20 a page; load more and refresh.
    @Test
    public void hotTabListsOpenPostsLoadsMoreAndRefreshes() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000001", "甲"), b = FeedRunner.user("13800000002", "乙");
        for (int i = 0; i < 21; i++) {
            release(a, "公开" + i, 1, null);
        }
        release(a, "只给好友", 3, null);
        FeedRunner.signIn(b);
        DynamicHotFragment hot = page(run, run.feedTab(), 0, DynamicHotFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 20, 10000));
        assertEquals("公开20", rows(list).get(0).getMessage());
        assertEquals("公开20", text(row(run, list, 0), R.id.tv_item_dynamic_content));
        SmartRefreshLayout srl = hot.getView().findViewById(R.id.srl_hot);
        assertTrue(srl.autoLoadMore());
        assertTrue(run.runUntil(() -> rows(list).size() == 21, 10000));
        assertEquals("公开0", rows(list).get(20).getMessage());
        release(a, "新的一条", 1, null);
        run.runUntil(() -> !srl.isLoading(), 3000);
        assertTrue(srl.autoRefresh());
        assertTrue(run.runUntil(() -> rows(list).size() == 20 && rows(list).get(0).getMessage().equals("新的一条"), 10000));
    }

    // J48: the group tab lists posts of all my groups; a group chip narrows it to that group.
    @Test
    public void groupTabListsMyGroupsPostsAndOneChosenGroup() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000011", "甲"), b = FeedRunner.user("13800000012", "乙"),
                c = FeedRunner.user("13800000013", "丙");
        State.Group reading = State.get().createGroup(id(a), "读书团", "");
        State.Group running = State.get().createGroup(id(a), "跑步团", "");
        State.Group films = State.get().createGroup(id(c), "电影团", "");
        State.get().addMember(reading.id, id(b), State.ROLE_MEMBER);
        State.get().addMember(films.id, id(b), State.ROLE_MEMBER);
        release(a, "团友都能看", 2, null);
        release(a, "只给跑步团", 4, Collections.singletonList(running.id));
        release(c, "只给电影团", 4, Collections.singletonList(films.id));
        release(a, "公开的", 1, null);
        FeedRunner.signIn(b);
        GroupFragment group = page(run, run.feedTab(), 1, GroupFragment.class);
        RecyclerView chips = group.getView().findViewById(R.id.rv_header), list = group.getView().findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> chips.getAdapter() != null && ((DynamicGroupAdapter) chips.getAdapter()).getData().size() == 3
                && rows(list).size() == 2, 10000));
        assertEquals(Arrays.asList("推荐", "读书团", "电影团"), Arrays.asList(chip(chips, 0), chip(chips, 1), chip(chips, 2)));
        assertEquals(Arrays.asList("只给电影团", "团友都能看"), messages(rows(list)));
        assertEquals("读书团", rows(list).get(1).getGroupInfo().getGroupName());
        row(run, chips, 1).findViewById(R.id.ll_dynamic_group).performClick();
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Collections.singletonList("团友都能看")), 10000));
    }

    // J49: the friends tab lists my friends' public and friends-only posts, not strangers'.
    @Test
    public void friendsTabListsFriendsPosts() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000021", "甲"), b = FeedRunner.user("13800000022", "乙"),
                c = FeedRunner.user("13800000023", "丙");
        State.get().addFriend(id(a), id(b));
        release(a, "好友可见", 3, null);
        release(c, "陌生人公开", 1, null);
        release(c, "陌生人的好友可见", 3, null);
        release(a, "甲公开", 1, null);
        FeedRunner.signIn(b);
        FriendsFragment friends = page(run, run.feedTab(), 2, FriendsFragment.class);
        RecyclerView list = friends.getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 2, 10000));
        assertEquals(Arrays.asList("甲公开", "好友可见"), messages(rows(list)));
        assertEquals("甲", text(row(run, list, 0), R.id.tv_item_dynamic_user_name));
    }

    // J50: liking a post in a list counts on the server and shows; a second tap takes it back.
    @Test
    public void likeAndUnlikeAPost() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000031", "甲"), b = FeedRunner.user("13800000032", "乙");
        release(a, "点个赞吧", 1, null);
        FeedRunner.signIn(b);
        RecyclerView list = page(run, run.feedTab(), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        MylineApi.Talk talk = MylineApi.talks().get(0);
        row(run, list, 0).findViewById(R.id.ll_collection).performClick();
        assertTrue(run.runUntil(() -> talk.praises.contains(id(b)) && "1".equals(text(row(run, list, 0), R.id.tv_collection)), 10000));
        assertTrue(rows(list).get(0).isPraise());
        row(run, list, 0).findViewById(R.id.ll_collection).performClick();
        assertTrue(run.runUntil(() -> talk.praises.isEmpty() && "点赞".equals(text(row(run, list, 0), R.id.tv_collection)), 10000));
        assertFalse(rows(list).get(0).isPraise());
    }

    // J51: "…" on a post: report someone's post, hide another, delete my own.
    @Test
    public void reportHideAndDeleteFromTheList() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000041", "甲"), b = FeedRunner.user("13800000042", "乙");
        release(a, "要举报的", 1, null);
        release(a, "要屏蔽的", 1, null);
        release(b, "我自己的", 1, null);
        FeedRunner.signIn(b);
        DynamicHotFragment hot = page(run, run.feedTab(), 0, DynamicHotFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 3, 10000));
        String reported = rows(list).get(2).getId();

        row(run, list, 2).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        TextView title = FeedRunner.inDialog(R.id.tv_pop_title);
        assertEquals("举报", title.getText().toString());
        title.performClick();
        assertTrue(run.runUntil(() -> DynamicApi.reports().size() == 1, 10000));
        assertEquals(reported, DynamicApi.reports().get(0).get("talkId"));

        row(run, list, 1).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        FeedRunner.inDialog(R.id.tv_pop_shield).performClick();
        run.step();
        RecyclerView choices = FeedRunner.inDialog(R.id.rv_common_list_pop);
        assertTrue(run.runUntil(() -> choices.findViewHolderForAdapterPosition(1) != null, 3000));
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Arrays.asList("我自己的", "要举报的")), 5000));
        assertTrue(feed(b, "v1/talk/message/query_open", null).toString().indexOf("要屏蔽的") < 0);

        row(run, list, 0).findViewById(R.id.iv_item_dynamic_setting).performClick();
        run.step();
        TextView delete = FeedRunner.inDialog(R.id.tv_pop_title);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        assertTrue(run.runUntil(() -> messages(rows(list)).equals(Collections.singletonList("要举报的")), 10000));
        assertEquals(2, MylineApi.talks().size());
        assertEquals("删除成功", FeedRunner.toast());
    }

    // J52: a post opened from Mine's route (DETAILS_FROM 2) shows its text, pictures, likes and comments.
    @Test
    public void detailsShowPostPicturesAndComments() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000051", "甲"), b = FeedRunner.user("13800000052", "乙");
        State.get().putObject("image/park.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "image/png");
        Map<String, Object> picture = new HashMap<>();
        picture.put("type", 1);
        picture.put("url", "image/park.png");
        picture.put("width", 300);
        picture.put("height", 200);
        release(a, "公园里", 1, null, Collections.singletonList(picture));
        String talkId = MylineApi.talks().get(0).id;
        comment(b, talkId, "真好看");
        FeedRunner.signIn(a);
        DynamicHotBean bean = new Gson().fromJson(feed(a, "v1/talk/message/query_open", null).get(0), DynamicHotBean.class);
        ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                .withSerializable(DynamicHotBean.class.getName(), bean)
                .withInt("DETAILS_FROM", 2)
                .navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicDetailsActivity.class) != null, 5000));
        DynamicDetailsActivity details = run.top(DynamicDetailsActivity.class);
        assertEquals(2, details.details_type);
        assertEquals("公园里", ((TextView) details.findViewById(R.id.tv_item_dynamic_content)).getText().toString());
        assertTrue(run.runUntil(() -> details.findViewById(R.id.fpl_item_dynamic).getVisibility() == View.VISIBLE, 5000));
        RecyclerView comments = details.findViewById(R.id.rv_details_comment);
        assertTrue(run.runUntil(() -> ((DynamicCommentAdapter) comments.getAdapter()).getData().size() == 1, 10000));
        assertEquals("真好看", ((DynamicCommentAdapter) comments.getAdapter()).getData().get(0).getMessage());
        assertEquals("乙", ((DynamicCommentAdapter) comments.getAdapter()).getData().get(0).getUserVo().getNickname());
    }

    // J53: from a list row into the details, comment (the input screen's result) and like a comment.
    @Test
    public void commentOnAPostAndLikeAComment() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000061", "甲"), b = FeedRunner.user("13800000062", "乙");
        release(a, "说点什么", 1, null);
        String talkId = MylineApi.talks().get(0).id;
        comment(a, talkId, "沙发");
        FeedRunner.signIn(b);
        RecyclerView list = page(run, run.feedTab(), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        row(run, list, 0).findViewById(R.id.ll_comment).performClick();
        assertTrue(run.runUntil(() -> run.top(DynamicDetailsActivity.class) != null, 5000));
        DynamicDetailsActivity details = run.top(DynamicDetailsActivity.class);
        RecyclerView comments = details.findViewById(R.id.rv_details_comment);
        DynamicCommentAdapter adapter = (DynamicCommentAdapter) comments.getAdapter();
        assertTrue(run.runUntil(() -> adapter.getData().size() == 1, 10000));

        details.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("commentContent", (CharSequence) "我也来说两句"));
        assertTrue(run.runUntil(() -> DynamicApi.post(talkId).comments.size() == 2 && adapter.getData().size() == 2, 10000));
        assertEquals("我也来说两句", DynamicApi.post(talkId).comments.get(1).message);
        assertEquals(id(b), DynamicApi.post(talkId).comments.get(1).userId);
        assertEquals("我也来说两句", adapter.getData().get(0).getMessage());
        assertEquals("2", text(details.findViewById(R.id.div_dynamic), R.id.tv_comment));

        row(run, comments, 1).findViewById(R.id.iv_comment_praise).performClick();
        DynamicApi.Comment first = DynamicApi.post(talkId).comments.get(0);
        assertTrue(run.runUntil(() -> first.praises.contains(id(b)) && adapter.getData().get(1).isPraise(), 10000));
        assertEquals(1, adapter.getData().get(1).getPraiseAmount());
    }

    // J54: post text and a picture (uploaded to OSS) to one chosen group (DynamicChooseActivity).
    @Test
    public void releaseTextAndPictureToAChosenGroup() throws Exception {
        FeedRunner run = new FeedRunner();
        String[] b = FeedRunner.user("13800000072", "乙"), c = FeedRunner.user("13800000073", "丙"),
                d = FeedRunner.user("13800000074", "丁");
        State.Group reading = State.get().createGroup(id(b), "读书团", "");
        State.Group running = State.get().createGroup(id(b), "跑步团", "");
        State.get().addMember(reading.id, id(c), State.ROLE_MEMBER);
        State.get().addMember(running.id, id(d), State.ROLE_MEMBER);
        FeedRunner.signIn(b);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/team_dynamic/ui/DynamicReleaseActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(DynamicReleaseActivity.class) != null, 5000));
        DynamicReleaseActivity release = run.top(DynamicReleaseActivity.class);
        ((EditText) release.findViewById(R.id.edit_release)).setText("今天读完一本书");

        // the gallery hands back one picture, which is uploaded at once
        release.findViewById(R.id.iv_release_picture).performClick();
        assertTrue(run.runUntil(() -> PictureSelectionConfig.listener != null, 5000));
        File file = File.createTempFile("book", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setWidth(120);
        media.setHeight(80);
        media.setSize(file.length());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        RecyclerView pictures = release.findViewById(R.id.rv_release);
        assertTrue(run.runUntil(() -> ((PictureAdapter) pictures.getAdapter()).getData().get(0).isRequest(), 10000));
        String key = ((PictureAdapter) pictures.getAdapter()).getData().get(0).getUrl();
        assertTrue(key.startsWith("image/"));
        assertEquals(file.length(), State.get().object(key).bytes.length);

        // who sees it: only the chosen group
        release.findViewById(R.id.ll_open).performClick();
        run.step();
        FeedRunner.inDialog(R.id.rpv_group_more).performClick();
        assertTrue(run.runUntil(() -> run.top(DynamicChooseActivity.class) != null, 5000));
        DynamicChooseActivity choose = run.top(DynamicChooseActivity.class);
        RecyclerView groups = choose.findViewById(R.id.rv_choose_default);
        assertTrue(run.runUntil(() -> groups.getAdapter().getItemCount() == 2, 5000));
        assertEquals("跑步团", text(row(run, groups, 1), R.id.tv_choose_name));
        row(run, groups, 1).performClick();
        choose.findViewById(R.id.tv_choose_submit).performClick();
        assertTrue(choose.isFinishing());
        Intent asked = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        run.step();

        release.findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(release::isFinishing, 10000));
        assertEquals("发布成功", FeedRunner.toast());
        JsonArray seen = feed(d, "v1/talk/group_message/query_group_all", null);
        assertEquals(1, seen.size());
        JsonObject post = seen.get(0).getAsJsonObject();
        assertEquals("今天读完一本书", post.get("message").getAsString());
        assertEquals("跑步团", post.getAsJsonObject("groupInfo").get("groupName").getAsString());
        assertEquals(State.objectUrl(key), post.getAsJsonArray("mediumVos").get(0).getAsJsonObject().get("url").getAsString());
        assertEquals(0, feed(c, "v1/talk/group_message/query_group_all", null).size());
        assertEquals(0, feed(c, "v1/talk/message/query_open", null).size());
    }

    // Share: the share sheet of a post fetches its link, then hands it to the share SDK.
    @Test
    public void shareAPostFromItsDetails() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000081", "甲"), b = FeedRunner.user("13800000082", "乙");
        release(a, "分享出去", 1, null);
        FeedRunner.signIn(b);
        RecyclerView list = page(run, run.feedTab(), 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(list).size() == 1, 10000));
        row(run, list, 0).findViewById(R.id.ll_share).performClick();
        run.step();
        View loading = FeedRunner.inDialog(R.id.share_dialog_loading_layout);
        assertNotNull(loading);
        assertTrue(run.runUntil(() -> loading.getVisibility() == View.GONE, 10000));
        FeedRunner.inDialog(R.id.tv_wechat_friends).performClick();
        assertTrue(run.runUntil(() -> FeedRunner.toast() != null && FeedRunner.toast().startsWith("分享失败"), 5000));
    }

    // The cache: the hot list shows its last page from LitePal at once, before the server answers;
    // the group list keeps its page there too.
    @Test
    public void listsShowTheirCachedPageFirst() {
        FeedRunner run = new FeedRunner();
        String[] a = FeedRunner.user("13800000091", "甲"), b = FeedRunner.user("13800000092", "乙");
        State.Group reading = State.get().createGroup(id(a), "读书团", "");
        State.get().addMember(reading.id, id(b), State.ROLE_MEMBER);
        release(a, "第一条", 1, null);
        release(a, "团里的", 2, null);
        FeedRunner.signIn(b);
        Fragment tab = run.feedTab();
        RecyclerView group = child(tab, GroupFragment.class).getView().findViewById(R.id.rv_list);
        RecyclerView hot = page(run, tab, 0, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertTrue(run.runUntil(() -> rows(hot).size() == 1 && rows(group).size() == 1, 10000));
        assertTrue(run.runUntil(() -> cached(1) == 1 && cached(2) == 1, 5000));

        // the server changes; a new feed tab first shows what the hot list cached, then the server's page
        MylineApi.talks().clear();
        release(a, "第三条", 1, null);
        Fragment again = run.feedTab();
        ((ViewPager) again.getView().findViewById(R.id.viewpager)).setCurrentItem(0);
        RecyclerView hot2 = child(again, DynamicHotFragment.class).getView().findViewById(R.id.rv_hot);
        assertEquals(Collections.singletonList("第一条"), messages(rows(hot2)));
        assertTrue(run.runUntil(() -> messages(rows(hot2)).equals(Collections.singletonList("第三条")), 10000));
    }

    // ---- helpers ----

    static long id(String[] user) {
        return Long.parseLong(user[0]);
    }

    static void release(String[] user, String text, int visibleType, List<String> groupIds) {
        release(user, text, visibleType, groupIds, null);
    }

    /** Another user posts from their phone. */
    static void release(String[] user, String text, int visibleType, List<String> groupIds, List<Map<String, Object>> mediums) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", user[0]);
        body.put("message", text);
        body.put("visibleType", visibleType);
        body.put("groupIds", groupIds);
        body.put("mediums", mediums);
        assertEquals(2000, FeedRunner.post("v1/talk/message/add", user[1], body).get("code").getAsInt());
    }

    static void comment(String[] user, String talkId, String text) {
        Map<String, Object> body = new HashMap<>();
        body.put("talkId", talkId);
        body.put("replyUserId", user[0]);
        body.put("message", text);
        assertEquals(2000, FeedRunner.post("v1/talk/comment/add", user[1], body).get("code").getAsInt());
    }

    /** A feed as another user's phone gets it (first page). */
    static JsonArray feed(String[] user, String path, String groupId) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", user[0]);
        body.put("groupId", groupId);
        body.put("pageNum", 1);
        body.put("pageSize", 20);
        return FeedRunner.post(path, user[1], body).getAsJsonArray("data");
    }

    static int cached(int dynamicType) {
        return LitePal.where("dynamicType = ?", String.valueOf(dynamicType)).find(DynamicSql.class).size();
    }

    /** Swipes the feed tab's pager to a page (0 热门, 1 团内 — where it opens —, 2 好友) and returns it. */
    static <T extends Fragment> T page(FeedRunner run, Fragment tab, int index, Class<T> cls) {
        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        run.step();
        return child(tab, cls);
    }

    static <T extends Fragment> T child(Fragment tab, Class<T> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in the feed tab");
    }

    static List<DynamicHotBean> rows(RecyclerView list) {
        return list.getAdapter() == null ? new ArrayList<>() : ((DynamicHotAdapter) list.getAdapter()).getData();
    }

    static List<String> messages(List<DynamicHotBean> rows) {
        List<String> list = new ArrayList<>();
        for (DynamicHotBean row : rows) {
            list.add(row.getMessage());
        }
        return list;
    }

    /** A row's view, scrolled to as a user would. */
    static View row(FeedRunner run, RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String chip(RecyclerView chips, int position) {
        return ((DynamicGroupAdapter) chips.getAdapter()).getData().get(position).getGroupName();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
