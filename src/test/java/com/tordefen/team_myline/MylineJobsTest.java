/*
 * Robolectric tests that drive the profile module's screens against the in-process DevServer
 * backend, its State store and the IM SDK. Each test signs a user in through TestApp, seeds State
 * with users, friends, groups or posts, then opens a screen by ARouter route, run.start or a
 * hosted fragment. It taps views and polls with run.runUntil until the view tree or the stored
 * backend data reflects the action. The shared TestApp.Runner drives the main looper, finds the
 * top activity and answers gallery picks. The helpers at the bottom read private fields, supply a
 * picture, log in to IM and read the clipboard.
 */
package com.tordefen.team_myline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.notification.NotificationUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.TestApp;
import com.tordefen.team_main.ui.LoginActivity;
import com.tordefen.team_dynamic.ui.DynamicDetailsActivity;
import com.tordefen.team_dynamic.ui.DynamicReleaseActivity;
import com.tordefen.team_leisurely.ui.ui.OtherFriendDetailActivity;
import com.tordefen.team_main.ui.TeamWebViewActivity;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.friends_group.AddFriendsActivity;
import com.torrazo.team_myline.friends_group.CognitivePersonActivity;
import com.torrazo.team_myline.friends_group.FindGroupAndFriendActivity;
import com.torrazo.team_myline.friends_group.FriendAndGroupActivity;
import com.torrazo.team_myline.friends_group.GroupInfoReportActivity;
import com.torrazo.team_myline.friends_group.NewFriendListSawMoreActivity;
import com.torrazo.team_myline.friends_group.SearchFriendOrGroupChatActivity;
import com.torrazo.team_myline.friends_group.SearchPersonAndGroupActivity;
import com.torrazo.team_myline.friends_group.SearchPersonOrGroupMoreActivity;
import com.torrazo.team_myline.information.EditInformationActivity;
import com.torrazo.team_myline.information.EditNameAndIntroActivity;
import com.torrazo.team_myline.information.UpdateHomeImageActivity;
import com.torrazo.team_myline.site.AccountSecurityActivity;
import com.torrazo.team_myline.site.BindPhoneActivity;
import com.torrazo.team_myline.site.HelpAndFeedbackActivity;
import com.torrazo.team_myline.site.InputVerificationCodeActivity;
import com.torrazo.team_myline.site.ReportSuccessActivity;
import com.torrazo.team_myline.site.SecureAuthActivity;
import com.torrazo.team_myline.site.SiteActivity;
import com.torrazo.team_myline.site.about.AboutGroupUniverseActivity;
import com.torrazo.team_myline.site.about.ContactUsActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import devserver.Call;
import devserver.DevServer;
import devserver.MylineApi;
import devserver.State;

/** One test a job of team_myline, through the app's screens and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MylineJobsTest {

    /**
     * Robolectric's application context, used to build every explicit Intent and to look up the
     * clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test-class instance for each test method, so every test gets a fresh
     * runner; the prefix argument is passed through as given.
     */
    private final TestApp.Runner run = new TestApp.Runner("com.luck.");

    // The Mine tab shows my profile and my posts; liking one reaches the backend.
    @Test
    public void mineTabShowsProfileAndPostsAndLikes() {
        // signIn returns the new user's numeric id, which later keys State lookups and the praise
        // set of the post.
        long me = TestApp.signIn("13500000001", "我自己");
        // The returned Talk is kept so the test can read its praises set directly instead of
        // querying the backend.
        MylineApi.Talk talk = MylineApi.addTalk(me, "第一条动态");
        // MainActivity's fifth tab, as it loads it: the fragment behind the route
        Fragment mine = (Fragment) ARouter.getInstance().build("/teammyline/ui/mylineFragment").navigation();
        // host attaches the routed fragment to an activity, and the assertions below read views
        // from that activity's window.
        AppCompatActivity main = run.host(mine);
        // Both texts must appear, so the poll passes only after the profile request and the post
        // list request have both been answered and rendered.
        assertTrue(run.runUntil(() -> TestApp.hasText(main.getWindow().getDecorView(), "我自己")
                && TestApp.hasText(main.getWindow().getDecorView(), "第一条动态")));
        RecyclerView list = main.findViewById(R.id.rv_mine);
        // Adapter position 0 is the only post; performClick calls the like handler directly
        // without simulating touch events.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_collection).performClick();
        // The backend's praise handler adds the liker's id to the set, so this polls until the
        // request has been handled.
        assertTrue(run.runUntil(() -> talk.praises.contains(me)));
        // tap simulates a real touch, and await then waits for the release screen to come up from
        // this entry.
        TestApp.tap(main.findViewById(R.id.ly_to_sent));
        run.await(DynamicReleaseActivity.class);
    }

    // A like answered after I deleted another of my posts (list now shorter) leaves the list as it is.
    @Test
    public void likeAnsweredAfterMyListShrank() throws Exception {
        long me = TestApp.signIn("13500000031", "我自己");
        MylineApi.Talk liked = MylineApi.addTalk(me, "旧的");
        MylineApi.addTalk(me, "要删的");
        // ROUTES is read by reflection; its keys combine the HTTP method and path, and the entry
        // holds the handler currently registered for the like call.
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/talk/praise/add");
        // The original handler is kept so the wrapper can delegate to it and the finally block can
        // put it back.
        DevServer.Api praise = TestApp.field(route, "api");
        // The latch is counted down only after the deletion shows in the list, which holds the
        // like reply back until then.
        CountDownLatch deleted = new CountDownLatch(1);
        // The wrapper runs the real handler first, so the like is stored at once, then blocks
        // before returning the reply; the client therefore sees the answer only after the list has
        // changed.
        DevServer.route("POST", "/v1/talk/praise/add", true, call -> {
            Call.Reply reply = praise.handle(call);
            // The 10 second bound stops a test from hanging forever if the latch is never
            // released; the reply is returned either way.
            deleted.await(10, TimeUnit.SECONDS);
            return reply;
        });
        // an error thrown in an Rx callback goes to RxJavaPlugins, whose default ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected into the list instead of going to the default handler, so the check
        // below can assert that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            AppCompatActivity main = run.host((Fragment) ARouter.getInstance().build("/teammyline/ui/mylineFragment").navigation());
            RecyclerView list = main.findViewById(R.id.rv_mine);
            // Two seeded posts, so two rows once loading finishes.
            assertTrue(run.runUntil(() -> TestApp.rows(list) == 2));
            // The test expects row 1 to be the older post held in liked, and row 0, deleted below,
            // to be the newer one.
            TestApp.row(list, 1).findViewById(R.id.ll_collection).performClick();
            // This passes while the reply is still held, because the wrapped handler stored the
            // like before blocking.
            assertTrue(run.runUntil(() -> liked.praises.contains(me)));
            // the other post, opened elsewhere (as from the feed) and deleted there
            ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                    .withSerializable(DynamicHotBean.class.getName(), TestApp.<DynamicHotBean>data(list).get(0)).navigation();
            DynamicDetailsActivity details = run.await(DynamicDetailsActivity.class);
            // The right button of the title bar opens a popup; step lets the looper show it before
            // the popup entry is clicked.
            TestApp.tap(details.findViewById(R.id.ctb_dynamic_details).findViewById(R.id.ll_right));
            run.step();
            TestApp.inDialog(R.id.tv_pop_title).performClick();
            // The list has shrunk to one row while the like reply for the old row 1 is still
            // pending.
            assertTrue(run.runUntil(() -> TestApp.rows(list) == 1));
            // Releasing the latch lets the held reply arrive for a position that no longer exists
            // in a one-row list.
            deleted.countDown();
            // Gives the looper a second to deliver the late reply and run its callbacks.
            TestApp.runFor(1000);
            // The collected throwables form the failure message, so a crash is shown rather than
            // just a false.
            assertTrue(crashes.toString(), crashes.isEmpty());
            // The remaining row must still be the liked post, unchanged by the late reply.
            assertEquals("旧的", TestApp.<DynamicHotBean>data(list).get(0).getMessage());
        } finally {
            // Passing null restores RxJava's default error handling for the tests that follow.
            RxJavaPlugins.setErrorHandler(null);
            // Reinstalls the original handler so later tests see the unwrapped route.
            DevServer.route("POST", "/v1/talk/praise/add", true, praise);
        }
    }

    // Edit my profile: gender from the list, nickname on its own page.
    @Test
    public void editProfileGenderAndNickname() {
        long me = TestApp.signIn("13500000002", "旧名字");
        // run.start launches the activity from the given Intent and returns the created instance.
        EditInformationActivity edit = run.start(EditInformationActivity.class, new Intent(app, EditInformationActivity.class));
        edit.findViewById(R.id.gender).performClick();
        // step runs the looper once so the gender dialog is showing before its option is clicked.
        run.step();
        // Clicks the option by its visible text in the most recent dialog.
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // After this option is picked, the test expects the backend to store gender 2.
        assertTrue(run.runUntil(() -> State.get().user(me).gender == 2));

        edit.findViewById(R.id.location).performClick();
        run.step();
        // Confirms the location picker without scrolling, so its default selection is saved.
        TestApp.inDialog(R.id.btnConfirm).performClick();
        // The location is kept in a State bag created on demand; getOrDefault with an empty map
        // keeps the poll returning false, not throwing, until the user's entry exists.
        assertTrue(run.runUntil(() -> "东城区".equals(State.get().<Map<Long, Map<String, Object>>>bag("myline.location",
                java.util.HashMap::new).getOrDefault(me, Map.of()).get("district"))));

        edit.findViewById(R.id.nickname).performClick();
        // The nickname row opens a separate page, so the test waits for it to be on top.
        assertTrue(run.runUntil(() -> run.top(EditNameAndIntroActivity.class) != null));
        EditNameAndIntroActivity name = run.top(EditNameAndIntroActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("新名字");
        name.findViewById(R.id.tv_right).performClick();
        // The page finishes only after its save, and the nickname is then read once with no
        // polling.
        assertTrue(run.runUntil(name::isFinishing));
        assertEquals("新名字", State.get().user(me).nickname);

        // Permissions are granted up front so the avatar tap can go straight to the picker.
        TestApp.grantPicturePermissions();
        TestApp.tap(edit.findViewById(R.id.head_liner));
        pickPicture(run);
        // Only a non-empty avatar value is checked here; the bytes are compared in the home
        // background test.
        assertTrue(run.runUntil(() -> State.get().user(me).avatar != null && !State.get().user(me).avatar.isEmpty()));
    }

    // A new home background is uploaded to OSS and saved to the profile.
    @Test
    public void homeBackgroundUploadsAndSaves() {
        long me = TestApp.signIn("13500000003", "背景");
        TestApp.grantPicturePermissions();
        UpdateHomeImageActivity page = run.start(UpdateHomeImageActivity.class, new Intent(app, UpdateHomeImageActivity.class));
        TestApp.tap(page.findViewById(R.id.tv_update_image));
        // The returned array is the exact content handed to the picker.
        byte[] picture = pickPicture(run);
        // imageUrl becomes non-null once the upload finishes and the profile update is saved.
        assertTrue(run.runUntil(() -> State.get().user(me).imageUrl != null));
        // imageUrl is used as the stored object's key; matching bytes show that the uploaded
        // content reached storage unchanged.
        assertArrayEquals(picture, State.get().object(State.get().user(me).imageUrl).bytes);
        TestApp.tap(page.findViewById(R.id.back));
        // Checked right after the tap with no polling, so the back button must finish the page
        // during the tap.
        assertTrue(page.isFinishing());
    }

    // My friends and the groups I joined show on their two tabs.
    @Test
    public void friendsAndGroupsListed() {
        long me = TestApp.signIn("13500000004", "我");
        // createUser returns the created record, and its id is taken as the friend's key.
        long friend = State.get().createUser("13500000005", "好朋友", null).id;
        State.get().addFriend(me, friend);
        String group = State.get().createGroup(friend, "好友的团", "").id;
        State.get().addMember(group, me, State.ROLE_MEMBER);
        // The IM login finishes before any screen asks IM for friends or groups.
        imLogin(run, me);
        // run.tab returns the fragment behind that route as a main-screen tab, and the entry view
        // is looked up in its root view.
        TestApp.tap(run.tab("/teammyline/ui/mylineFragment").getView().findViewById(R.id.cl_friend_and_group));
        assertTrue(run.runUntil(() -> run.top(FriendAndGroupActivity.class) != null));
        View screen = run.top(FriendAndGroupActivity.class).getWindow().getDecorView();
        assertTrue(run.runUntil(() -> TestApp.hasText(screen, "好朋友")));
        // Switches to the second tab by its label text.
        TestApp.clickText(screen, "团聊");
        assertTrue(run.runUntil(() -> TestApp.hasText(screen, "好友的团")));
        TestApp.tap(screen.findViewById(R.id.fl_search_group_layout));
        run.await(SearchFriendOrGroupChatActivity.class);
    }

    // A friend request sent from another phone shows as a new friend; accepting makes us friends (in IM and the backend).
    @Test
    public void acceptFriendRequest() {
        long me = TestApp.signIn("13500000006", "我");
        // register returns the second account's JSON, with its id and token used below.
        JsonObject other = TestApp.register("13500000007", "新朋友");
        imLogin(run, me);
        // params turns alternating keys and values into a map; the request is addressed from the
        // other account to me.
        Map<String, Object> apply = TestApp.params("fromAccount", other.get("id").getAsString(),
                "toAccount", String.valueOf(me), "addWording", "认识一下");
        // Sent with the other account's token; the test expects backend code 2000 for an accepted
        // request.
        assertEquals(2000, TestApp.post("v1/chat/sns/friend_add", other.get("token").getAsString(), apply).get("code").getAsInt());
        ARouter.getInstance().build("/teammyline/friendsGroup/FriendAndGroupActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(FriendAndGroupActivity.class) != null
                && TestApp.hasText(run.top(FriendAndGroupActivity.class).getWindow().getDecorView(), "认识一下")));
        // tv_agree on the list opens the add-friend page rather than accepting at once.
        run.top(FriendAndGroupActivity.class).findViewById(R.id.tv_agree).performClick();
        assertTrue(run.runUntil(() -> run.top(AddFriendsActivity.class) != null));
        // Opening the requester's profile and finishing it checks that the add-friend page is
        // still there to accept from.
        TestApp.tap(run.top(AddFriendsActivity.class).findViewById(R.id.cl_friend_layout));
        run.await(OtherFriendDetailActivity.class).finish();
        run.top(AddFriendsActivity.class).findViewById(R.id.tv_agree).performClick();
        // IM's friend list for me must contain the requester, and the next line checks the backend
        // side.
        assertTrue(run.runUntil(() -> V2TIMCloud.getFriendIds(String.valueOf(me)).contains(other.get("id").getAsString())));
        assertTrue(State.get().areFriends(me, other.get("id").getAsLong()));
        // the accepted request leaves the new-friend rows
        assertTrue(run.runUntil(() -> !TestApp.hasText(run.top(FriendAndGroupActivity.class).getWindow().getDecorView(), "认识一下")));
    }

    // A request ignored on the new-friend list stays gone once the list reloads.
    @Test
    public void ignoreFriendRequest() {
        long me = TestApp.signIn("13500000023", "我");
        JsonObject other = TestApp.register("13500000024", "陌生人");
        imLogin(run, me);
        TestApp.post("v1/chat/sns/friend_add", other.get("token").getAsString(), TestApp.params("fromAccount",
                other.get("id").getAsString(), "toAccount", String.valueOf(me), "addWording", "认识一下"));
        NewFriendListSawMoreActivity page = run.start(NewFriendListSawMoreActivity.class, new Intent(app, NewFriendListSawMoreActivity.class));
        RecyclerView list = page.findViewById(R.id.rv_shin_tomo);
        assertTrue(run.runUntil(() -> TestApp.rows(list) == 1));
        // The current data list is kept so the reload can be detected by identity.
        List<?> shown = TestApp.data(list);
        // clickRow clicks the refuse button inside row 0.
        TestApp.clickRow(list, 0, R.id.iv_refuse);
        // The reference check passes only when the adapter holds a new list object, meaning it
        // reloaded rather than just removing the row in place.
        assertTrue(run.runUntil(() -> TestApp.data(list) != shown));
        // After the reload the ignored request must not come back.
        assertEquals(0, TestApp.rows(list));
    }

    // People I may know are listed on the find page and its "more" list; adding one sends a request.
    @Test
    public void findPeopleAndSendFriendRequest() {
        long me = TestApp.signIn("13500000008", "我");
        long other = State.get().createUser("13500000009", "可能认识", null).id;
        // KEY_INDEX 1 opens the tab on which the test expects people suggestions.
        ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").withInt("KEY_INDEX", 1).navigation();
        assertTrue(run.runUntil(() -> run.top(FindGroupAndFriendActivity.class) != null
                && TestApp.hasText(run.top(FindGroupAndFriendActivity.class).getWindow().getDecorView(), "可能认识")));
        FindGroupAndFriendActivity find = run.top(FindGroupAndFriendActivity.class);
        find.findViewById(R.id.tv_more).performClick();
        assertTrue(run.runUntil(() -> run.top(CognitivePersonActivity.class) != null
                && TestApp.hasText(run.top(CognitivePersonActivity.class).getWindow().getDecorView(), "可能认识")));
        run.top(CognitivePersonActivity.class).findViewById(R.id.tv_item_search_friend_add).performClick();
        assertTrue(run.runUntil(() -> run.top(AddFriendsActivity.class) != null));
        run.top(AddFriendsActivity.class).findViewById(R.id.tv_right).performClick();
        // applicationsOf lists the requests the other user has received; a non-empty list means
        // the add was sent.
        assertTrue(run.runUntil(() -> !State.get().applicationsOf(other).isEmpty()));
        assertEquals(me, State.get().applicationsOf(other).get(0).fromUserId);
    }

    // My own friends and groups are found by keyword.
    @Test
    public void searchOwnFriendsAndGroups() {
        long me = TestApp.signIn("13500000010", "我");
        // The friend's nickname and the group name share the keyword, so one search should match
        // both.
        State.get().addFriend(me, State.get().createUser("13500000011", "星星", null).id);
        State.get().createGroup(me, "星星团", "");
        imLogin(run, me);
        ARouter.getInstance().build("/teammyline/friendsGroup/FriendAndGroupActivity").navigation();
        TestApp.tap(run.await(FriendAndGroupActivity.class).findViewById(R.id.ll_friend_search));
        SearchFriendOrGroupChatActivity search = run.await(SearchFriendOrGroupChatActivity.class);
        EditText input = search.findViewById(R.id.edt_search);
        input.setText("星星");
        // onEditorAction with the search action runs the search the keyboard's search key would
        // start.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Beyond the group name, the friend results list must be visible too.
        assertTrue(run.runUntil(() -> TestApp.hasText(search.getWindow().getDecorView(), "星星团")
                && search.findViewById(R.id.rv_search_friend).isShown()));
    }

    // The find page lists groups to join with their category.
    @Test
    public void findGroupsWithCategory() {
        TestApp.signIn("13500000012", "我");
        State.Group group = State.get().createGroup(State.get().createUser("13500000013", "团长", null).id, "读书会", "");
        // The category is set in the group's extra data, and the screen is expected to show that
        // category's label next to the group.
        group.extra.put("categoryId", 2L);
        ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(FindGroupAndFriendActivity.class) != null));
        View screen = run.top(FindGroupAndFriendActivity.class).getWindow().getDecorView();
        assertTrue(run.runUntil(() -> TestApp.hasText(screen, "读书会") && TestApp.hasText(screen, "学习交流")));
        TestApp.tap(screen.findViewById(R.id.fl_search_group));
        run.await(SearchPersonAndGroupActivity.class);
    }

    // A keyword finds people and groups; "more" lists every matching group.
    @Test
    public void searchPeopleAndGroupsByKeyword() {
        TestApp.signIn("13500000014", "我");
        State.get().createUser("13500000015", "月亮", null);
        long owner = State.get().createUser("13500000016", "团长", null).id;
        State.get().createGroup(owner, "月亮团", "");
        State.get().createGroup(owner, "太阳团", "");
        ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").withInt("KEY_INDEX", 1).navigation();
        assertTrue(run.runUntil(() -> run.top(FindGroupAndFriendActivity.class) != null));
        TestApp.tap(run.top(FindGroupAndFriendActivity.class).findViewById(R.id.ll_person_search));
        assertTrue(run.runUntil(() -> run.top(SearchPersonAndGroupActivity.class) != null));
        SearchPersonAndGroupActivity search = run.top(SearchPersonAndGroupActivity.class);
        EditText input = search.findViewById(R.id.edt_search);
        input.setText("月亮");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = search.getWindow().getDecorView();
        RecyclerView people = search.findViewById(R.id.rv_person);
        // Only one user has the keyword in their nickname, so exactly one person row is expected.
        assertTrue(run.runUntil(() -> TestApp.hasText(screen, "月亮团") && TestApp.rows(people) == 1));
        assertEquals("月亮", TestApp.text(TestApp.row(people, 0), R.id.tv_item_search_friend_nickname));
        search.findViewById(R.id.tv_group_more).performClick();
        assertTrue(run.runUntil(() -> run.top(SearchPersonOrGroupMoreActivity.class) != null
                && TestApp.hasText(run.top(SearchPersonOrGroupMoreActivity.class).getWindow().getDecorView(), "月亮团")));
        // The group without the keyword must be absent, which shows the more list is filtered by
        // the keyword.
        assertFalse(TestApp.hasText(run.top(SearchPersonOrGroupMoreActivity.class).getWindow().getDecorView(), "太阳团"));
        // a new keyword typed but not submitted, then scrolling on: its groups replace the list
        SearchPersonOrGroupMoreActivity more = run.top(SearchPersonOrGroupMoreActivity.class);
        ((EditText) more.findViewById(R.id.edt_search)).setText("太阳");
        // autoLoadMore returns true when it starts a load; the load runs with the new text still
        // unsubmitted in the box.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) more.findViewById(R.id.smart_refresh_layout)).autoLoadMore());
        assertTrue(run.runUntil(() -> TestApp.hasText(more.getWindow().getDecorView(), "太阳团")));
        // The earlier results are replaced, not added to.
        assertFalse(TestApp.hasText(more.getWindow().getDecorView(), "月亮团"));
    }

    // A group report with a screenshot uploaded to OSS reaches the backend.
    @Test
    public void reportGroupWithScreenshot() throws Exception {
        long me = TestApp.signIn("13500000017", "我");
        TestApp.grantPicturePermissions();
        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", "@TGS#1ABC").withInt("reportType", 1).navigation();
        assertTrue(run.runUntil(() -> run.top(GroupInfoReportActivity.class) != null));
        GroupInfoReportActivity report = run.top(GroupInfoReportActivity.class);
        report.findViewById(R.id.iv_item_report_add).performClick();
        byte[] picture = pickPicture(run);
        ((EditText) report.findViewById(R.id.acet_report)).setText("发广告");
        // Waits for the screenshot upload before submitting, so the report carries the stored
        // picture key.
        assertTrue(run.runUntil(() -> !uploaded(report).isEmpty()));
        report.findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> run.top(ReportSuccessActivity.class) != null));
        // The first recorded report is the one just sent.
        Map<String, Object> sent = MylineApi.reports().get(0);
        assertEquals("group", sent.get("kind"));
        assertEquals(me, sent.get("userId"));
        assertEquals("发广告", sent.get("content"));
        // The report holds storage keys; the first key's object must hold the picked bytes.
        assertArrayEquals(picture, State.get().object(((List<?>) sent.get("pictures")).get(0).toString()).bytes);
    }

    // A screenshot removed and picked again is shown again and sent uploaded.
    @Test
    public void reportScreenshotRemovedAndPickedAgain() throws Exception {
        TestApp.signIn("13500000023", "我");
        TestApp.grantPicturePermissions();
        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", "@TGS#1ABC").withInt("reportType", 1).navigation();
        // The report page opens with only the add cell in its picture list.
        GroupInfoReportActivity report = run.await(GroupInfoReportActivity.class);
        RecyclerView pictures = report.findViewById(R.id.rv_report);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8};
        java.io.File file = TestApp.file(".png", picture);
        // Row 0 is the add cell before any picture is picked.
        TestApp.clickRow(pictures, 0, R.id.iv_item_report_add);
        run.pick(TestApp.media(file));
        assertTrue(run.runUntil(() -> !uploaded(report).isEmpty()));
        // After a pick, row 0 is the picture with its remove button.
        TestApp.clickRow(pictures, 0, R.id.iv_item_report_remove);
        // Prepares the runner to answer the second pick of the same file.
        run.waitBeforeNextPick();
        TestApp.clickRow(pictures, 0, R.id.iv_item_report_add);
        run.pick(TestApp.media(file));
        // Checked right after the pick with no polling: the picture row plus the add cell.
        assertEquals(2, TestApp.rows(pictures));
        ((EditText) report.findViewById(R.id.acet_report)).setText("发广告");
        // The re-picked picture must upload again before the report is sent.
        assertTrue(run.runUntil(() -> !uploaded(report).isEmpty()));
        report.findViewById(R.id.tv_right).performClick();
        assertTrue(run.runUntil(() -> run.top(ReportSuccessActivity.class) != null));
        List<?> sent = (List<?>) MylineApi.reports().get(0).get("pictures");
        // The sent key must point at the same bytes, showing the re-picked picture was uploaded,
        // not just shown.
        assertArrayEquals(picture, State.get().object(sent.get(0).toString()).bytes);
    }

    // Logging out clears the session and signs IM out.
    @Test
    public void logOut() {
        long me = TestApp.signIn("13500000018", "我");
        imLogin(run, me);
        SiteActivity site = run.start(SiteActivity.class, new Intent(app, SiteActivity.class));
        site.findViewById(R.id.exit).performClick();
        // step lets the confirm dialog appear before its button is clicked by text.
        run.step();
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        // IM reports no logged-in user once it has signed out.
        assertTrue(run.runUntil(() -> V2TIMManager.getInstance().getLoginUser() == null));
        // A cached user id of 0 is what this test treats as no session.
        assertEquals(0, CacheUtil.getInstance().getUserId());
        assertTrue(site.isFinishing());
    }

    // Deleting the account closes it at the backend and leads to the login page.
    @Test
    public void deleteAccount() {
        long me = TestApp.signIn("13500000019", "我");
        imLogin(run, me);
        AccountSecurityActivity security = run.start(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class));
        security.findViewById(R.id.logout_phone).performClick();
        run.step();
        // The confirm button is looked up by id in the most recent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        assertTrue(run.runUntil(() -> run.top(LoginActivity.class) != null));
        // The test expects the account record's state to be 2 after deletion.
        assertEquals(2, State.get().user(me).state);
        // The local session is cleared too.
        assertEquals(0, CacheUtil.getInstance().getUserId());
    }

    // Change phone: the old phone's code, then the new phone and its code, checked at the bind.
    @Test
    public void changePhoneBySms() throws Exception {
        long me = TestApp.signIn("13500000020", "我");
        // A local account record with this id and phone is stored in the app's DAO for the
        // secure-auth screen to use.
        LoginBean account = new LoginBean();
        account.setId(me);
        account.setLoginName("13500000020");
        Utils.getDao().addData(account);
        SecureAuthActivity auth = run.start(SecureAuthActivity.class, new Intent(app, SecureAuthActivity.class));
        auth.findViewById(R.id.tv_auth).performClick();
        // Both conditions are required: the verify page is on top and the backend has issued a
        // code for the old phone.
        assertTrue(run.runUntil(() -> run.top(InputVerificationCodeActivity.class) != null && State.lastSmsCode("13500000020") != null));
        InputVerificationCodeActivity verify = run.top(InputVerificationCodeActivity.class);
        // the code was sent: the countdown runs and the page waits for the code
        assertTrue(run.runUntil(() -> ((TextView) verify.findViewById(R.id.tv_hint_seconds)).getText().toString().endsWith("后可以重新获取")));
        // The page must wait for the code instead of moving on to binding by itself.
        assertNull(run.top(BindPhoneActivity.class));
        ((EditText) verify.findViewById(R.id.et_verification_code)).setText(State.lastSmsCode("13500000020"));
        verify.findViewById(R.id.tv_auth).performClick();
        assertTrue(run.runUntil(() -> run.top(BindPhoneActivity.class) != null));
        BindPhoneActivity bind = run.top(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13600000020");
        bind.findViewById(R.id.tv_getcode).performClick();
        assertTrue(run.runUntil(() -> State.lastSmsCode("13600000020") != null));
        // a wrong code binds nothing and says so
        EditText code = bind.findViewById(R.id.et_verification_code);
        // Prefixing a digit guarantees the code differs from the one issued.
        code.setText("1" + State.lastSmsCode("13600000020"));
        bind.findViewById(R.id.tv_sure).performClick();
        assertTrue(run.runUntil(() -> "绑定失败".equals(TestApp.toastText())));
        // The failed bind leaves the stored phone unchanged.
        assertEquals("13500000020", State.get().user(me).phone);
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        code.setText(State.lastSmsCode("13600000020"));
        bind.findViewById(R.id.tv_sure).performClick();
        // A successful bind returns to the settings screen.
        assertTrue(run.runUntil(() -> run.top(SiteActivity.class) != null));
        assertEquals("13600000020", State.get().user(me).phone);
    }

    // On a Xiaomi phone push registers once the terms are agreed; the new-message switch then
    // sets IM's offline push with the vendor token and keeps the choice.
    @Test
    public void pushSwitchTogglesOfflinePush() throws Exception {
        // Sets the device maker that Robolectric reports, so the app takes that vendor's push
        // path.
        ShadowBuild.setManufacturer("Xiaomi");
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        TestApp.signIn("13500000022", "我");
        // The state before the tap is kept, so the test passes on a change in either direction.
        boolean before = NotificationUtil.getPushSwitchState();
        // Flag 10 opens this page as the push switch page.
        EditNameAndIntroActivity page = run.start(EditNameAndIntroActivity.class, new Intent(app, EditNameAndIntroActivity.class).putExtra("flag", 10));
        // The name-editing texts must not show in this mode.
        assertFalse(TestApp.hasText(page.getWindow().getDecorView(), "名字") || TestApp.hasText(page.getWindow().getDecorView(), "保存"));
        page.findViewById(R.id.swt).performClick();
        assertTrue(run.runUntil(() -> NotificationUtil.getPushSwitchState() != before));
        // The private config of IM's offline push manager is read by reflection.
        Object config = TestApp.field(V2TIMManager.getOfflinePushManager(), "config");
        // IM must hold the same token the app's push manager registered.
        assertEquals(TUIOfflinePushManager.getInstance().getPushToken(), TestApp.field(config, "token"));
    }

    // About shows the version and agreement; contact and help details are copied.
    @Test
    public void aboutContactAndHelp() {
        TestApp.signIn("13500000021", "我");
        AboutGroupUniverseActivity about = run.start(AboutGroupUniverseActivity.class, new Intent(app, AboutGroupUniverseActivity.class));
        // The version text is expected on the About screen as soon as it starts, with no polling.
        assertTrue(TestApp.hasText(about.getWindow().getDecorView(), "v1.2.2"));
        about.findViewById(R.id.user_agreement).performClick();
        assertTrue(run.runUntil(() -> run.top(TeamWebViewActivity.class) != null));
        about.findViewById(R.id.contact_us).performClick();
        assertTrue(run.runUntil(() -> run.top(ContactUsActivity.class) != null));
        run.top(ContactUsActivity.class).findViewById(R.id.civ_email).performClick();
        // Tapping copies the email at once, so the clipboard is read without waiting.
        assertEquals("contact@mail.example", clipboard());
        ARouter.getInstance().build("/teammyline/friendsGroup/HelpAndFeedbackActivity").navigation();
        assertTrue(run.runUntil(() -> run.top(HelpAndFeedbackActivity.class) != null));
        run.top(HelpAndFeedbackActivity.class).findViewById(R.id.item_feedback_email).performClick();
        assertEquals("feedback@support.example", clipboard());
    }

    /** The pictures the report screen has uploaded, by file name. */
    private static Map<?, ?> uploaded(GroupInfoReportActivity report) {
        // A non-empty map means at least one picture upload has finished.
        return TestApp.field(report, "paths");
    }

    /** Answers the gallery picker the screen opened with one picture; returns its bytes. */
    private static byte[] pickPicture(TestApp.Runner run) {
        // A short fixed byte array; only its exact content matters, since the tests compare it
        // with what storage holds.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        // The bytes are written to a temp file with a .png suffix and handed to the picker the
        // screen has open.
        run.pick(TestApp.media(TestApp.file(".png", bytes)));
        // The same array is returned, so callers compare against exactly what was picked.
        return bytes;
    }

    /** Signs the app's user in to IM as the start-up does. */
    private static void imLogin(TestApp.Runner run, long id) {
        // Logs in with the user sig cached at sign-in; with a null callback, the result is seen
        // only through the poll below.
        V2TIMManager.getInstance().login(String.valueOf(id), CacheUtil.getInstance().getUserSig(), null);
        // The poll's boolean is not checked here; a login that never completes shows up in the
        // calling test's later assertions.
        run.runUntil(() -> String.valueOf(id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Fails with a clear assertion when nothing was copied, instead of a NullPointerException
        // on the next line.
        assertNotNull(cm.getPrimaryClip());
        // Returns the text of the first item of the primary clip, which is what the copy actions
        // set.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
