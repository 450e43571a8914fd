/*
 * Robolectric tests that drive the group screens (groups tab, group card, info page, label page
 * and the mix square's next, recommend, hot-topic and search pages) against an in-process backend
 * and IM cloud. The backend is started once in the static block, and `logIn` resets it before each
 * test. Each test seeds groups, topics, launches and blends straight into `State`, `GroupApi` and
 * `V2TIMCloud`, then builds the real activity or fragment. It waits with `TestApp.runUntil` for
 * the screen's asynchronous load and asserts on the adapter's rows or on the next started
 * `Intent`. The private helpers wrap the steps the tests repeat: creating a categorised group,
 * storing a voice clip, tapping play, and finding a recommend or search page and reading its
 * intros.
 */
package com.tordefen.team_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.TestApp;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;
import com.tordefen.team_group.bean.GroupNextMixBean;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.ui.GroupAllFragment;
import com.tordefen.team_group.ui.GroupCardOptionActivity;
import com.tordefen.team_group.ui.GroupInfoActivity;
import com.tordefen.team_group.ui.GroupLabelDisplayActivity;
import com.tordefen.team_group.ui.GroupMixActivity;
import com.tordefen.team_group.ui.GroupMixHotTopicActivity;
import com.tordefen.team_group.ui.GroupNextMixFragment;
import com.tordefen.team_group.ui.GroupRecommendMixContainerFragment;
import com.tordefen.team_group.ui.GroupRecommendMixFragment;
import com.tordefen.team_group.ui.GroupSearchContainerActivity;
import com.tordefen.team_group.ui.GroupMixSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import devserver.GroupApi;
import devserver.State;

/**
 * The groups tab, the group card, the group info page and the mix square, each run
 * through the app's screens against the backend replacement on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    static {
        // A static initializer runs once when the class loads, before the runner calls any
        // `@Before` or test method, so every test finds the backend already listening. Per-test
        // data is cleared in `logIn`, not here.
        TestApp.startBackend();
    }

    /**
     * Reassigned by `logIn` before every test. Tests use its id as a group owner or member, so it
     * must never be read from a previous test.
     */
    private State.User me;

    /** A fresh backend and IM cloud, and "me" logged in on both, as after the login screen. */
    @Before
    public void logIn() {
        // Several tests create users with the same phone number, 13800000002, so each test must
        // start from this reset rather than from what the previous test left behind.
        TestApp.resetProcessState();
        me = TestApp.user("13800000001", "我");
        TestApp.logIn(me);
    }

    /** The groups tab lists the groups I joined in IM (not onlooker groups) and opens a group's card. */
    @Test
    public void groupsTabListsMyGroupsAndOpensTheCard() {
        // This owner holds every group in the test, so only the `me.id` arguments decide which
        // groups the tab should show.
        State.User owner = State.get().createUser("13800000002", "团长", null);
        group("羽毛球团", owner.id, 4, "", me.id);
        group("网球团", owner.id, 4, "", me.id);
        // This group is made directly in `State` with "_GO" and then in IM with me as a member. So
        // me belongs to its IM group, and the expected count of 2 checks that the tab still leaves
        // it out.
        State.Group onlooker = State.get().createGroup(owner.id, "围观", "_GO");
        V2TIMCloud.createGroup(String.valueOf(owner.id), onlooker.id, onlooker.name, null, Collections.singletonList(String.valueOf(me.id)));
        // No member ids are passed, so me is in neither the backend group nor its IM group.
        group("别人的团", owner.id, 4, "");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment comes from the ARouter path, not a constructor, so a path that stops
        // resolving makes the cast or the transaction fail here.
        Fragment tab = (Fragment) ARouter.getInstance().build("/teamgroup/groupallfragment").navigation();
        // `commitNow` runs the transaction synchronously, so the fragment's view and
        // `mViewBinding` exist when the binding is read next.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = ((GroupAllFragment) tab).mViewBinding.groupAllRV;
        // The rows arrive asynchronously from IM and the backend. Waiting for exactly 2 also fails
        // if the onlooker group or the unjoined group slips in.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 2));
        List<GroupBean> rows = TestApp.data(list);
        // Checks the order as well as the names: the two joined groups appear in the order they
        // were created.
        assertEquals(Arrays.asList("羽毛球团", "网球团"), Arrays.asList(rows.get(0).getGroupName(), rows.get(1).getGroupName()));

        TestApp.row(list, 0).performClick();
        // `nextStarted` takes the intent the row click queued on the application. The card gets
        // both the id and the display name as extras.
        Intent card = TestApp.nextStarted();
        assertEquals(GroupCardOptionActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(rows.get(0).getGroupId(), card.getStringExtra("groupId"));
        assertEquals("羽毛球团", card.getStringExtra("groupName"));
    }

    /** The card loads the group's info; 团交融 then opens the mix square with its category, 团信息 the info page. */
    @Test
    public void groupCardLoadsInfoAndOpensItsOptions() {
        // The group is owned by me, in category 4, with no tags and no extra members.
        State.Group group = group("羽毛球团", me.id, 4, "");
        // the logo as the backend keeps it: the key it was uploaded under
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×6 ARGB bitmap encoded as PNG at quality 100. It only has to decode back into a
        // bitmap when the card fetches the logo.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        State.get().putObject("image/logo.png", png.toByteArray(), "image/png");
        // The group stores the storage key, not a URL, so the card has to turn the key into a
        // download address to show the image.
        group.extra.put("logoUrl", "image/logo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCardOptionActivity.class)
                .putExtra("groupId", group.id).putExtra("groupName", group.name);
        GroupCardOptionActivity card = Robolectric.buildActivity(GroupCardOptionActivity.class, intent).setup().get();
        RecyclerView options = card.findViewById(R.id.rv_group_card_option);
        // The option rows are a fixed list of six, present right after `setup()` without waiting
        // for any network answer.
        assertEquals(6, options.getAdapter().getItemCount());

        // 团交融 (row 1) acts only once the info has come back.
        assertTrue(TestApp.runUntil(() -> {
            // The click repeats inside the polling loop because the row does nothing until the
            // group info has loaded. Because `peekNextStartedActivity` does not consume the
            // intent, `nextStarted` below still gets it.
            TestApp.row(options, 1).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        Intent mix = TestApp.nextStarted();
        assertEquals(GroupMixActivity.class.getName(), mix.getComponent().getClassName());
        assertEquals(group.id, mix.getStringExtra("groupId"));
        // The intent that opened the card carries only groupId and groupName. The 4 can only come
        // from the categoryId the card read from the loaded group info.
        assertEquals(4L, mix.getLongExtra("categoryId", 0));
        // The background image counts as loaded once the stored PNG has been fetched and decoded
        // into a `BitmapDrawable`.
        assertTrue(TestApp.runUntil(() -> ((ImageView) card.findViewById(R.id.iv_bottom_bg)).getDrawable() instanceof BitmapDrawable));

        TestApp.row(options, 2).performClick();
        Intent info = TestApp.nextStarted();
        assertEquals(GroupInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(group.id, info.getStringExtra("groupId"));
    }

    /** The info page shows the group's name, number, members, intro, rules and labels; the arrow lists all labels. */
    @Test
    public void groupInfoPageShowsTheGroup() {
        State.User other = State.get().createUser("13800000003", "团员", null);
        // The tags string is comma-separated, giving four labels. `other` is the only member
        // besides the owner.
        State.Group group = group("羽毛球团", me.id, 4, "周末,室内,新手,约球", other.id);
        group.introduction = "每周六打球";
        group.extra.put("notice", "准时到场");
        group.extra.put("weal", "球拍免费借");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupId", group.id);
        GroupInfoActivity page = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_group_info_groupName);
        // Everything on the page fills in from one asynchronous load, so the test waits only for
        // the name and then reads the other fields directly.
        assertTrue(TestApp.runUntil(() -> "羽毛球团".contentEquals(name.getText())));
        assertEquals("团号:" + group.id, TestApp.text(page, R.id.tv_group_info_groupNo));
        // Two people: me as owner plus `other`, so the owner is counted in the total.
        assertEquals("2人", TestApp.text(page, R.id.tv_group_member_number));
        assertEquals("每周六打球", TestApp.text(page, R.id.tv_group_group_introduce));
        assertEquals("准时到场", TestApp.text(page, R.id.tv_member_need_know));
        assertEquals("球拍免费借", TestApp.text(page, R.id.tv_member_weal));
        // The category (4 = 运动健身) leads the labels; three show inline.
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.ll_group_info_label_container)).getChildCount());

        page.findViewById(R.id.iv_group_more_label).performClick();
        Intent labels = TestApp.nextStarted();
        assertEquals(GroupLabelDisplayActivity.class.getName(), labels.getComponent().getClassName());
        // The full list is the category's name followed by the four tags in their comma order,
        // five in all, while only three were shown inline.
        assertEquals(Arrays.asList("运动健身", "周末", "室内", "新手", "约球"), labels.getSerializableExtra("groupLabels"));
    }

    /** The label page lists every label it is given. */
    @Test
    public void labelPageListsTheLabels() {
        // The extra is an `ArrayList`, so `putExtra` stores it as a `Serializable`, the same form
        // the info page sends and reads back with `getSerializableExtra`.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupLabelDisplayActivity.class)
                .putExtra("groupLabels", new ArrayList<>(Arrays.asList("运动健身", "周末", "室内")));
        GroupLabelDisplayActivity page = Robolectric.buildActivity(GroupLabelDisplayActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_labels);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 2 is the third label, which shows the rows keep the order of the list they were
        // given.
        assertEquals("室内", ((TextView) TestApp.row(list, 2).findViewById(R.id.tv_group_label)).getText().toString());
    }

    /** The mix square's first page lists the group's coming blends with the other group; a blend's voice intro plays. */
    @Test
    public void nextMixListsComingBlends() {
        State.User owner = State.get().createUser("13800000002", "团长", null);
        State.Group mine = group("羽毛球团", me.id, 4, "");
        State.Group other = group("登山团", owner.id, 4, "");
        GroupApi.Topic topic = GroupApi.createTopic("周末徒步", other.id, owner.id, 2);
        // This blend is one day (86 400 000 ms) ahead and has a voice intro. The one on the next
        // line is a day past and has no voice, and only the future blend should be listed.
        GroupApi.addBlendInfo(other.id, mine.id, System.currentTimeMillis() + 86_400_000L, topic.topicId, "一起爬山", voice("intro"), 5, 1);
        GroupApi.addBlendInfo(other.id, mine.id, System.currentTimeMillis() - 86_400_000L, topic.topicId, "已结束", "", 0, 0);

        GroupMixActivity square = openMixSquare(mine);
        GroupNextMixFragment next = TestApp.fragment(square.getSupportFragmentManager().getFragments(), GroupNextMixFragment.class);
        RecyclerView list = next.mViewBinding.rvNextMix;
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1));
        GroupNextMixBean blend = (GroupNextMixBean) TestApp.data(list).get(0);
        assertEquals("登山团", blend.getGroupInfo().getGroupName());
        assertEquals("一起爬山", blend.getIntro());
        assertEquals("周末徒步", blend.getBlendTopic().getContent());
        // An isJoin of 0 means me has not joined this coming blend.
        assertEquals(0, blend.getIsJoin());
        assertTrue(TestApp.hasText(TestApp.row(list, 0), "登山团"));
        playVoice(list, 0, R.id.cl_voice_layout);
    }

    /** Recommended, same-category and topic launches; a launch's voice intro plays; recommending one to my group removes its row. */
    @Test
    public void recommendMixListsLaunchesAndRecommendsOne() {
        State.User owner = State.get().createUser("13800000002", "团长", null);
        State.Group mine = group("羽毛球团", me.id, 4, "");
        // My own group's launch must not appear among the launches recommended to it.
        GroupApi.createLaunch(mine.id, 4, "我们的", 0, "", 0);
        State.Group sameKind = group("网球团", owner.id, 4, "");
        // This launch has the same category (4) as my group and a 5-second voice intro, so it is
        // the only row on the same-category page.
        GroupApi.Launch sameKindLaunch = GroupApi.createLaunch(sameKind.id, 4, "同类的", 0, voice("same"), 5);
        State.Group otherKind = group("读书团", owner.id, 2, "");
        GroupApi.Topic topic = GroupApi.createTopic("好书分享", otherKind.id, owner.id, 2);
        // This launch has a different category (2) but is tied to a topic, so it appears only on
        // the topic page and on the all-recommended page.
        GroupApi.createLaunch(otherKind.id, 2, "话题的", topic.topicId, "", 0);

        GroupMixActivity square = openMixSquare(mine);
        square.findViewById(R.id.tv_recommend_mix).performClick();
        // The condition is always false and the result is ignored, so the call is used only for
        // the time it waits before the container's pages are looked up.
        TestApp.runUntil(() -> false, 300);
        GroupRecommendMixContainerFragment container = TestApp.fragment(square.getSupportFragmentManager().getFragments(),
                GroupRecommendMixContainerFragment.class);
        // Flag 0 lists every recommended launch except my group's own, sorted by intro.
        assertEquals(Arrays.asList("同类的", "话题的"), intros(recommendList(container, 0), 2));

        RecyclerView conditions = container.mViewBinding.rvRecommendMixCondition;
        // The first and third condition rows share the same top, so the conditions are laid out
        // side by side in a single line.
        assertEquals(TestApp.row(conditions, 0).getTop(), TestApp.row(conditions, 2).getTop());
        TestApp.row(conditions, 1).findViewById(R.id.tv_recommend_mix_filter_condition).performClick();
        RecyclerView sameCategory = recommendList(container, 1);
        assertEquals(Collections.singletonList("同类的"), intros(sameCategory, 1));
        playVoice(sameCategory, 0, R.id.cl_recommend_voice_layout);

        TestApp.row(conditions, 2).findViewById(R.id.tv_recommend_mix_filter_condition).performClick();
        assertEquals(Collections.singletonList("话题的"), intros(recommendList(container, 2), 1));

        // Returns to the same-category page before applying. `sameCategory` still points at that
        // page's list, so its count can be watched after the tap.
        TestApp.row(conditions, 1).findViewById(R.id.tv_recommend_mix_filter_condition).performClick();
        TestApp.row(recommendList(container, 1), 0).findViewById(R.id.tv_recommend_apply_mix).performClick();
        // Recommending removes the row on the client, and the backend then holds exactly one
        // member recommendation tying my group to that launch.
        assertTrue(TestApp.runUntil(() -> sameCategory.getAdapter().getItemCount() == 0));
        assertEquals(1, GroupApi.memberRecommends().size());
        assertEquals(mine.id, GroupApi.memberRecommends().get(0).groupId);
        assertEquals(sameKindLaunch.launchId, GroupApi.memberRecommends().get(0).launchId);
    }

    /** Hot topics by use; a topic opens the search by topic, a keyword the search by keyword. */
    @Test
    public void hotTopicsAndSearch() {
        State.User owner = State.get().createUser("13800000002", "团长", null);
        State.Group mine = group("羽毛球团", me.id, 4, "");
        State.Group hiking = group("登山团", owner.id, 4, "");
        State.Group reading = group("读书团", owner.id, 2, "");
        GroupApi.Topic books = GroupApi.createTopic("好书分享", reading.id, owner.id, 2);
        GroupApi.Topic walks = GroupApi.createTopic("周末徒步", hiking.id, owner.id, 2);
        // Both launches use the "周末徒步" topic and none uses "好书分享", so the hot list by use puts it
        // first, while a topic with no uses is still listed.
        GroupApi.createLaunch(hiking.id, 4, "一起走", walks.topicId, "", 0);
        GroupApi.createLaunch(reading.id, 2, "一起读", walks.topicId, "", 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMixHotTopicActivity.class).putExtra("groupId", mine.id);
        GroupMixHotTopicActivity hot = Robolectric.buildActivity(GroupMixHotTopicActivity.class, intent).setup().get();
        RecyclerView topics = hot.findViewById(R.id.rv_hot_topic);
        assertTrue(TestApp.runUntil(() -> topics.getAdapter().getItemCount() == 2));
        List<GroupMixHotTopicBean> rows = TestApp.data(topics);
        assertEquals(Arrays.asList("周末徒步", "好书分享"), Arrays.asList(rows.get(0).getContent(), rows.get(1).getContent()));

        TestApp.row(topics, 0).performClick();
        Intent byTopic = TestApp.nextStarted();
        assertEquals(walks.topicId, byTopic.getLongExtra("topicId", 0));
        GroupMixSearchFragment search = searchPage(byTopic);
        // Searching by topic returns launches from both categories, one from each group.
        assertEquals(Arrays.asList("一起读", "一起走"), intros(search.mViewBinding.rvSearchResult, 2));
        // a keyword typed on the topic's page: the results, and a refresh of them, follow the keyword
        EditText box = search.getView().findViewById(R.id.edt_mix_search);
        box.setText("读书");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("一起读"), intros(search.mViewBinding.rvSearchResult, 1));
        // `autoRefresh` returns true when a refresh actually starts. The later check shows the
        // refreshed results still hold only the keyword match, not the topic's two.
        assertTrue(search.mViewBinding.srlGroupMixSearch.autoRefresh());
        assertTrue(TestApp.runUntil(() -> !search.mViewBinding.srlGroupMixSearch.isRefreshing()));
        assertEquals(Collections.singletonList("一起读"), intros(search.mViewBinding.rvSearchResult, 1));

        // A separate page is opened from scratch, with the keyword as an extra instead of typed
        // text.
        Intent byKeyword = new Intent(RuntimeEnvironment.getApplication(), GroupSearchContainerActivity.class)
                .putExtra("groupId", mine.id).putExtra("searchKeyword", "读书");
        assertEquals(Collections.singletonList("一起读"), searchResults(byKeyword, 1));
    }

    // ---- helpers ----

    /** A group owned by ownerId in the backend and in the IM cloud, with a category, labels and members. */
    private static State.Group group(String name, long ownerId, long categoryId, String tags, long... members) {
        // The category and tags go into `extra`, which is where the card, the info page and the
        // mix pages read them from.
        State.Group group = TestApp.group(name, ownerId, members);
        group.extra.put("categoryId", categoryId);
        group.extra.put("tags", tags);
        return group;
    }

    /** A voice intro uploaded to the backend's storage; its object key, as the backend keeps it. */
    private static String voice(String name) {
        // The three bytes are never decoded. Playback length comes from the `ShadowMediaPlayer`
        // info provider set in `playVoice`.
        State.get().putObject("audio/" + name + ".mp3", new byte[]{1, 2, 3}, "audio/mpeg");
        return "audio/" + name + ".mp3";
    }

    /** Taps a row's voice intro: it is fetched from where the backend keeps it and plays (as a one-minute clip). */
    private static void playVoice(RecyclerView list, int position, int voiceLayout) {
        // Each data source is answered with a 60 000 ms clip and 0 ms preparation delay, so the
        // player can start at once whatever address the adapter builds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        TestApp.clickRow(list, position, voiceLayout);
        // Reads the adapter's private field by name, so renaming that field breaks the lookup, not
        // the app.
        MediaPlayerUtils player = TestApp.field(list.getAdapter(), "mMediaPlayerUtils");
        assertTrue(TestApp.runUntil(player::isPlaying));
    }

    private GroupMixActivity openMixSquare(State.Group group) {
        // categoryId is always 4L, which matches every group passed in here. A group from another
        // category would still be opened as category 4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMixActivity.class)
                .putExtra("groupId", group.id).putExtra("categoryId", 4L);
        return Robolectric.buildActivity(GroupMixActivity.class, intent).setup().get();
    }

    private static RecyclerView recommendList(GroupRecommendMixContainerFragment container, int flag) {
        // Waits before searching, because the container creates its child pages asynchronously
        // after it is shown or a condition is tapped.
        TestApp.runUntil(() -> false, 300);
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            // The flag selects the page: 0 is recommended, 1 same category, 2 topic. If no page
            // matches, an `AssertionError` is thrown instead of returning null.
            if (f instanceof GroupRecommendMixFragment && ((GroupRecommendMixFragment) f).recommendMixTypeFlag == flag) {
                return ((GroupRecommendMixFragment) f).mViewBinding.rvRecommendMix;
            }
        }
        throw new AssertionError("no recommend page " + flag);
    }

    private static List<String> intros(RecyclerView list, int count) {
        // Waits for exactly `count` rows. Each row is cast to `GroupRecommendMixBean`, so search
        // results must use that bean too.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == count));
        List<String> intros = new ArrayList<>();
        for (Object row : TestApp.data(list)) {
            intros.add(((GroupRecommendMixBean) row).getIntro());
        }
        // Launches made in the same millisecond may come in either order.
        Collections.sort(intros);
        return intros;
    }

    private static List<String> searchResults(Intent intent, int count) {
        return intros(searchPage(intent).mViewBinding.rvSearchResult, count);
    }

    private static GroupMixSearchFragment searchPage(Intent intent) {
        GroupSearchContainerActivity page = Robolectric.buildActivity(GroupSearchContainerActivity.class, intent).setup().get();
        // The container adds `GroupMixSearchFragment` after `setup()`, so the wait gives it time
        // before the fragment list is searched.
        TestApp.runUntil(() -> false, 200);
        return TestApp.fragment(page.getSupportFragmentManager().getFragments(), GroupMixSearchFragment.class);
    }
}
