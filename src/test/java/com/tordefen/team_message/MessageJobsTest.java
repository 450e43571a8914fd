/*
 * Robolectric tests that drive the messaging screens end to end: each test seeds users,
 * friendships, messages or groups straight into devserver State and V2TIMCloud, signs in through
 * TestApp, then taps real views and waits on a TestApp.Runner. The checks cover the screen, the
 * server State, the IM side and the local LitePal cache. The private step helpers at the end hold
 * the navigation paths: opening the Messages tab after IM login, the plus menu into the group
 * form, a form row's own page, text entry with 保存, and feeding a generated file to the picture
 * selector. Order matters throughout: IM login finishes before the tab is built,
 * waitBeforeNextPick comes before the tap that opens the picker, and the form is awaited again
 * after each sub-page closes, before the next row is tapped.
 */
package com.tordefen.team_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.TestApp;
import com.tordefen.team_message.adapter.ChooseDefaultAdapter;
import com.tordefen.team_message.adapter.ChooseOnAdapter;
import com.tordefen.team_message.ui.AddGroupInfoActivity;
import com.tordefen.team_message.ui.CreateGroupActivity;
import com.tordefen.team_message.ui.FriendActivity;
import com.tordefen.team_message.ui.GroupBackgroundActivity;
import com.tordefen.team_message.ui.GroupCoverActivity;
import com.tordefen.team_message.ui.GroupLabelActivity;
import com.tordefen.team_message.ui.GroupReplacePictureActivity;
import com.tordefen.team_message.ui.GroupReplaceVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import devserver.State;

/** One test a job of team_message, run from the app's own screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MessageJobsTest {

    /**
     * Robolectric's application, used by openMessagesTab to start the IM login service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // The Messages tab lists my IM conversations with the last message and the unread count; a tap opens the chat.
    @Test
    public void conversationListShowsLastMessageAndUnreadCount() {
        // The chat package is passed so the chat screen's launch is held, which lets the end of
        // this test read its Intent from run.held.
        TestApp.Runner run = runner("com.tordefen.team_chat");
        long me = TestApp.signIn("13500000001", "小明");
        State.User friend = State.get().createUser("13500000002", "小红", null);
        State.get().addFriend(me, friend.id);
        // Two texts from the friend to me: the second becomes the row's last message, and together
        // they give the unread count of 2.
        V2TIMCloud.sendText(String.valueOf(friend.id), String.valueOf(me), null, "你好呀");
        V2TIMCloud.sendText(String.valueOf(friend.id), String.valueOf(me), null, "在吗");
        RecyclerView list = openMessagesTab(run);
        // Both messages belong to one conversation, so exactly one row is expected, and it names
        // the friend.
        assertTrue(run.runUntil(() -> list.getChildCount() == 1 && TestApp.hasText(list, "小红"), 10000));
        View row = list.getChildAt(0);
        assertTrue(TestApp.hasText(row, "在吗"));
        TextView badge = row.findViewById(R.id.tv_message_num);
        assertEquals("2", badge.getText().toString());
        // The conversation is cached under my own id; a one-to-one conversation's id is "c2c_"
        // followed by the friend's id.
        List<MessageConverstion> cached = LitepalUtils.getIntance().findConverstions(String.valueOf(me));
        assertEquals("c2c_" + friend.id, cached.get(0).getConversationId());

        TestApp.tap(row.findViewById(R.id.cl_item_conversation_list));
        // One step lets the click handler run; the badge is then hidden as INVISIBLE, not GONE.
        run.step();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // The chat Intent is checked only when the teamchat route group class is on the classpath;
        // the last held Intent carries the friend's id and the unread count of 2 from before the
        // tap.
        if (routeGroupBuilt("teamchat")) {
            Intent chat = run.held.get(run.held.size() - 1);
            assertEquals(String.valueOf(friend.id), chat.getStringExtra("KEY_BUNDLE_CHAT_ID"));
            assertEquals(2, chat.getIntExtra("KEY_BUNDLE_CHAT_UNREAD_COUNT", 0));
        }
    }

    // Swiping a conversation and tapping 删除 removes it from the list, from IM and from the local cache.
    @Test
    public void swipeDeletesConversation() {
        TestApp.Runner run = runner();
        long me = TestApp.signIn("13500000003", "小明");
        State.User friend = State.get().createUser("13500000004", "小刚", null);
        State.get().addFriend(me, friend.id);
        V2TIMCloud.sendText(String.valueOf(friend.id), String.valueOf(me), null, "周末见");
        RecyclerView list = openMessagesTab(run);
        assertTrue(run.runUntil(() -> list.getChildCount() == 1, 10000));
        assertEquals(1, LitepalUtils.getIntance().findConverstions(String.valueOf(me)).size());

        ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).smoothOpenRightMenu(0);
        run.step();
        View delete = TestApp.findText(list.getChildAt(0), "删除");
        // The tap goes to the parent of the 删除 label rather than to the label itself.
        TestApp.tap((View) delete.getParent());
        // Deleting must empty the list and, on the next line, the cached conversations for me.
        assertTrue(run.runUntil(() -> list.getChildCount() == 0, 5000));
        assertTrue(LitepalUtils.getIntance().findConverstions(String.valueOf(me)).isEmpty());
        // IM no longer lists it: a fresh tab shows the empty view
        RecyclerView again = openMessagesTab(run);
        // The condition is never true, so this just runs the loop for 300 ms to let the new tab
        // load from IM; the result is ignored.
        run.runUntil(() -> false, 300);
        assertEquals(0, again.getAdapter().getItemCount());
    }

    // "+" → 创建团: every row of the form filled through its own screen, submitted; the group is on the server and in IM.
    @Test
    public void createGroupFromPlusMenuWithTheWholeForm() throws Exception {
        // The picture selector's package is held so run.pick can answer it instead of a real
        // gallery.
        TestApp.Runner run = runner("com.luck.picture");
        long me = TestApp.signIn("13500000005", "团长");
        List<Long> friends = new ArrayList<>();
        // Four friends with phones 13600000000 to 13600000003 ("1360000000" + i) and names 好友0 to
        // 好友3.
        for (int i = 0; i < 4; i++) {
            State.User friend = State.get().createUser("1360000000" + i, "好友" + i, null);
            State.get().addFriend(me, friend.id);
            friends.add(friend.id);
        }
        openMessagesTab(run);
        CreateGroupActivity form = plusCreateGroup(run);
        // A nonzero height shows the form was laid out before any row is tapped.
        assertTrue(form.findViewById(R.id.cgv_name).findViewById(R.id.cv_item_create_group).getHeight() > 0); // a row a finger can tap

        enterText(run, form, R.id.cgv_name, "周末登山团");
        tapRow(form, R.id.cgv_friend);
        FriendActivity choose = run.await(FriendActivity.class);
        RecyclerView friendList = choose.findViewById(R.id.rv_choose_default);
        // The chooser loads my friends asynchronously; all four must be listed before they are
        // ticked.
        assertTrue(run.runUntil(() -> friendList.getAdapter().getItemCount() == 4, 5000));
        for (int i = 0; i < 4; i++) {
            TestApp.tap(TestApp.row(friendList, i));
        }
        TestApp.tap(choose.findViewById(R.id.tv_choose_submit));
        run.await(CreateGroupActivity.class);
        // The friend row shows one child per chosen member, so 4 here.
        assertEquals(4, shown(form, R.id.cgv_friend));

        // These three rows open the picker straight from the form; each waits for its upload
        // before the next.
        pickInForm(run, form, R.id.cgv_header, ".jpg");
        pickInForm(run, form, R.id.cgv_video, ".mp4");
        pickInForm(run, form, R.id.cgv_video_greetin, ".mp4");
        // Logo and banner both use GroupBackgroundActivity, told apart by the button tapped; the
        // cover has its own page with a title-bar back.
        pickOnPage(run, form, R.id.cgv_logo, GroupBackgroundActivity.class, R.id.btn_group_bg, R.id.iv_group_bg_back);
        pickOnPage(run, form, R.id.cgv_cover, GroupCoverActivity.class, R.id.btn_group_cover, R.id.ctb_group_cover);
        pickOnPage(run, form, R.id.cgv_banner, GroupBackgroundActivity.class, R.id.btn_group_banner, R.id.iv_group_bg_back);
        enterText(run, form, R.id.cgv_intro, "一起去爬山");
        enterText(run, form, R.id.cgv_notice, "注意安全，结伴而行");
        enterText(run, form, R.id.cgv_weal, "每月一次免费活动");
        enterText(run, form, R.id.cgv_publish, "本周六早上八点集合");

        tapRow(form, R.id.cgv_category);
        AddGroupInfoActivity category = run.await(AddGroupInfoActivity.class);
        RecyclerView types = category.findViewById(R.id.rv_group_category);
        // Group types load from the server; the first one is chosen, which the checks further down
        // expect to be 兴趣爱好.
        assertTrue(run.runUntil(() -> types.getChildCount() > 0, 5000));
        TestApp.tap(types.getChildAt(0).findViewById(R.id.tv_item_group_type_name));
        save(category, R.id.ctb_add_group);
        run.await(CreateGroupActivity.class);

        tapRow(form, R.id.cgv_label);
        GroupLabelActivity labels = run.await(GroupLabelActivity.class);
        // Each label is typed and then added; the server later stores them joined by commas,
        // "登山,徒步".
        for (String label : new String[]{"登山", "徒步"}) {
            ((EditText) labels.findViewById(R.id.acet_label_input)).setText(label);
            TestApp.tap(labels.findViewById(R.id.tv_label_add));
        }
        save(labels, R.id.ctb_label);
        run.await(CreateGroupActivity.class);
        // This switch turns join approval on; the server keeps it as joinApprove 1.
        TestApp.tap(form.findViewById(R.id.oov_off_create));

        // 创建 is under the rows, within reach once the form is scrolled to its end
        View submit = form.findViewById(R.id.tv_submit);
        // Walk up from the submit button to the nearest ScrollView; the loop relies on the button
        // sitting inside one.
        ViewParent scroll = submit.getParent();
        while (!(scroll instanceof ScrollView)) {
            scroll = scroll.getParent();
        }
        ((ScrollView) scroll).scrollTo(0, submit.getBottom() - ((ScrollView) scroll).getHeight());
        // getGlobalVisibleRect returns true only if some of the button is on screen, as a finger
        // would need.
        assertTrue(submit.getGlobalVisibleRect(new Rect()));
        TestApp.tap(submit);
        // The form finishing is the sign that creation succeeded.
        assertTrue(run.runUntil(form::isFinishing, 10000));
        // Only one group exists for me here, so the first one is the new group.
        State.Group group = State.get().groupsOf(me).get(0);
        assertEquals("周末登山团", group.name);
        assertEquals("一起去爬山", group.introduction);
        assertTrue(group.members.keySet().containsAll(friends));
        // Each URL must resolve to a stored object, meaning the file was really uploaded.
        assertNotNull(State.get().object(group.faceUrl));
        for (String key : new String[]{"videoUrl", "greetingUrl", "logoUrl", "coverUrl"}) {
            assertNotNull(key, State.get().object((String) group.extra.get(key)));
        }
        assertEquals(1, ((List<?>) group.extra.get("carouselList")).size());
        assertEquals("登山,徒步", group.extra.get("tags"));
        assertEquals("兴趣爱好", group.extra.get("categoryName"));
        assertEquals(1, group.extra.get("joinApprove"));
        assertTrue(V2TIMCloud.getJoinedGroupIds(String.valueOf(me)).contains(group.id));
        assertTrue(V2TIMCloud.getJoinedGroupIds(String.valueOf(friends.get(0))).contains(group.id));

        // one group a day
        plusMenu(run);
        // A second 创建团 the same day is refused with a toast; the wait's result is ignored and the
        // next line asserts it.
        run.runUntil(() -> TestApp.toastText() != null && TestApp.toastText().contains("一天只能创建一个团"), 5000);
        assertTrue(TestApp.toastText().contains("一天只能创建一个团"));
    }

    // Of two friends with one nickname, unticking the second leaves the first chosen.
    @Test
    public void untickingOneOfTwoNamesakesKeepsTheOther() {
        // No package is held: this test never leaves the friend chooser.
        TestApp.Runner run = runner();
        long me = TestApp.signIn("13500000008", "团长");
        for (int i = 0; i < 2; i++) {
            // Two friends share the nickname 同名, with phones 13610000000 and 13610000001.
            State.get().addFriend(me, State.get().createUser("1361000000" + i, "同名", null).id);
        }
        openMessagesTab(run);
        tapRow(plusCreateGroup(run), R.id.cgv_friend);
        FriendActivity choose = run.await(FriendActivity.class);
        RecyclerView friendList = choose.findViewById(R.id.rv_choose_default);
        assertTrue(run.runUntil(() -> friendList.getAdapter().getItemCount() == 2, 5000));
        // Tick row 0, tick row 1, untick row 1: the chosen list must match by id, not by nickname,
        // or the wrong one would be dropped.
        TestApp.tap(TestApp.row(friendList, 0));
        TestApp.tap(TestApp.row(friendList, 1));
        TestApp.tap(TestApp.row(friendList, 1));
        List<ChooseBean> chosen = ((ChooseOnAdapter) ((RecyclerView) choose.findViewById(R.id.rv_choose_on)).getAdapter()).getData();
        assertEquals(1, chosen.size());
        assertEquals(((ChooseDefaultAdapter) friendList.getAdapter()).getItem(0).getId(), chosen.get(0).getId());
    }

    // 团设置 of my group: name, notice, labels and join approval go to the server one by one.
    @Test
    public void editGroupTextsLabelsAndApproval() {
        TestApp.Runner run = runner("com.luck.picture");
        long me = TestApp.signIn("13500000006", "团长");
        // The seeded group has one label, 旧标签, so the label page lists one row.
        String groupId = createGroupOnServer(me, "旧团名字");
        CreateGroupActivity form = openGroupSettings(run, groupId);
        assertTrue(TestApp.hasText(form.findViewById(R.id.cgv_name), "旧团名字"));

        // In edit mode each saved text goes to the server at once, so State already holds the new
        // name when enterText returns.
        enterText(run, form, R.id.cgv_name, "新的团名字");
        assertEquals("新的团名字", State.get().group(groupId).name);
        assertTrue(TestApp.hasText(form.findViewById(R.id.cgv_name), "新的团名字"));
        enterText(run, form, R.id.cgv_notice, "每周六早上八点集合");
        assertEquals("每周六早上八点集合", State.get().group(groupId).extra.get("notice"));

        tapRow(form, R.id.cgv_label);
        GroupLabelActivity labels = run.await(GroupLabelActivity.class);
        RecyclerView list = labels.findViewById(R.id.rv_label);
        assertTrue(run.runUntil(() -> list.getChildCount() == 1, 3000));
        // Deleting a label takes two taps, the delete icon and then its confirm; afterwards tags
        // hold only 露营.
        TestApp.tap(list.getChildAt(0).findViewById(R.id.ivDel));
        TestApp.tap(list.getChildAt(0).findViewById(R.id.tvLabelDel));
        ((EditText) labels.findViewById(R.id.acet_label_input)).setText("露营");
        TestApp.tap(labels.findViewById(R.id.tv_label_add));
        save(labels, R.id.ctb_label);
        run.await(CreateGroupActivity.class);
        assertEquals("露营", State.get().group(groupId).extra.get("tags"));

        TestApp.tap(form.findViewById(R.id.oov_off_create));
        // Integer.valueOf(1).equals still works while joinApprove is null.
        assertTrue(run.runUntil(() -> Integer.valueOf(1).equals(State.get().group(groupId).extra.get("joinApprove")), 5000));
    }

    // 团设置: replace the face and the banner, set a first cover, replace the intro video; each is uploaded and saved on the server.
    @Test
    public void replaceGroupFaceCoverAndVideo() throws Exception {
        TestApp.Runner run = runner("com.luck.picture");
        long me = TestApp.signIn("13500000007", "团长");
        String groupId = createGroupOnServer(me, "换图测试团");
        CreateGroupActivity form = openGroupSettings(run, groupId);
        // The same State.Group object is read after each change, so these checks rely on the
        // server updating it in place.
        State.Group group = State.get().group(groupId);

        tapRow(form, R.id.cgv_header);
        GroupReplacePictureActivity picture = run.await(GroupReplacePictureActivity.class);
        // The pick must be armed before the tap that opens the picker.
        run.waitBeforeNextPick();
        TestApp.tap(picture.findViewById(R.id.tv_replace_picture));
        // File sizes 3000, 3500 and 5000 differ, and the bytes are seeded by size, so each upload
        // has different content.
        pick(run, ".jpg", 3000);
        // Success means faceUrl has moved away from the seeded "image/old-face.jpg".
        assertTrue(run.runUntil(() -> !"image/old-face.jpg".equals(group.faceUrl), 10000));
        assertNotNull(State.get().object(group.faceUrl));
        picture.onBackPressed();
        run.await(CreateGroupActivity.class);

        tapRow(form, R.id.cgv_banner);
        GroupReplacePictureActivity banner = run.await(GroupReplacePictureActivity.class);
        run.waitBeforeNextPick();
        TestApp.tap(banner.findViewById(R.id.tv_replace_picture));
        pick(run, ".jpg", 3500);
        // The carousel must differ from the seeded one-element list holding
        // "image/old-banner.jpg".
        assertTrue(run.runUntil(() -> !Collections.singletonList("image/old-banner.jpg").equals(group.extra.get("carouselList")), 10000));
        assertNotNull(State.get().object(((List<?>) group.extra.get("carouselList")).get(0).toString()));
        banner.onBackPressed();
        run.await(CreateGroupActivity.class);

        // no cover yet: the cover page uploads it and hands it back to the form, which saves it
        pickOnPage(run, form, R.id.cgv_cover, GroupCoverActivity.class, R.id.btn_group_cover, R.id.ctb_group_cover);
        assertTrue(run.runUntil(() -> group.extra.get("coverUrl") != null, 5000));
        assertNotNull(State.get().object((String) group.extra.get("coverUrl")));

        tapRow(form, R.id.cgv_video);
        GroupReplaceVideoActivity video = run.await(GroupReplaceVideoActivity.class);
        run.waitBeforeNextPick();
        TestApp.tap(video.findViewById(R.id.tv_replace_video));
        pick(run, ".mp4", 5000);
        assertTrue(run.runUntil(() -> !"video/old.mp4".equals(group.extra.get("videoUrl")), 10000));
        assertNotNull(State.get().object((String) group.extra.get("videoUrl")));
        // The preview URL is the video URL followed by "?x-oss-process", in the same form as the
        // seeded "video/old.mp4?x-oss-process=video/snapshot".
        assertTrue(((String) group.extra.get("videoPreviewUrl")).startsWith(group.extra.get("videoUrl") + "?x-oss-process"));
    }

    // ---- steps ----

    /**
     * The Messages tab as the main page makes it (route /teammessage/ui/messageFragment), signed in
     * to IM as the main page does, in a plain window (the main page's other tabs are other parts).
     */
    private RecyclerView openMessagesTab(TestApp.Runner run) {
        // IM login is started the way the main page starts it, and the tab is built only after
        // login completes, so its first load sees my conversations.
        LoginIntentService.startActionTencentIMLogin(app);
        assertTrue(run.runUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        // run.tab builds the fragment from its route; the message list is returned for the caller
        // to watch.
        return run.tab("/teammessage/ui/messageFragment").getView().findViewById(R.id.rv_message);
    }

    /** A runner holding the activities of these packages, with the camera and storage granted. */
    private static TestApp.Runner runner(String... hold) {
        TestApp.Runner run = new TestApp.Runner(hold);
        // Granted up front so the picker opens with no permission prompt.
        TestApp.grantPicturePermissions();
        return run;
    }

    /** The user picks, in the picture selector the app opened, a gallery file of size bytes. */
    private static void pick(TestApp.Runner run, String suffix, int size) {
        byte[] bytes = new byte[size];
        // Random is seeded with the size, so a given size always yields the same bytes; the media
        // is reported as 160 by 90.
        new Random(size).nextBytes(bytes);
        run.pick(TestApp.media(TestApp.file(suffix, bytes), 160, 90));
    }

    /** The "+" on the Messages tab, then 创建团. */
    private static void plusMenu(TestApp.Runner run) {
        // The "+" is ll_right in the Messages tab's title bar on the top activity; the step shows
        // the dialog, which is then read through ShadowDialog.
        TestApp.tap(run.top().findViewById(R.id.ctb_message).findViewById(R.id.ll_right));
        run.step();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_group));
    }

    private static CreateGroupActivity plusCreateGroup(TestApp.Runner run) {
        plusMenu(run);
        return run.await(CreateGroupActivity.class);
    }

    /** 团设置 of a group, opened through the form's route as the group hub does. */
    private static CreateGroupActivity openGroupSettings(TestApp.Runner run, String groupId) {
        // Passing groupId puts the form into edit mode, titled 团设置.
        ARouter.getInstance().build("/teammessage/ui/CreateGroupActivity").withString("groupId", groupId).navigation();
        CreateGroupActivity form = run.await(CreateGroupActivity.class);
        assertTrue(TestApp.hasText(form.getWindow().getDecorView(), "团设置"));
        // In edit mode the rows fill from the server, so the name row must show something before
        // the form is returned.
        assertTrue(run.runUntil(() -> shown(form, R.id.cgv_name) > 0, 5000));
        return form;
    }

    private static void tapRow(Activity form, int row) {
        // Rows are tapped on their inner cv_item_create_group card.
        TestApp.tap(form.findViewById(row).findViewById(R.id.cv_item_create_group));
    }

    /** How many items a form row shows (name, member faces, pictures, ...). */
    private static int shown(Activity form, int row) {
        // Counts the children of the row's ll_item_create_group, which holds what the row
        // displays.
        return ((ViewGroup) form.findViewById(row).findViewById(R.id.ll_item_create_group)).getChildCount();
    }

    private static void save(Activity page, int titleBar) {
        // The title bar's tv_right is the page's 保存.
        TestApp.tap(page.findViewById(titleBar).findViewById(R.id.tv_right));
    }

    /** A text row: its page, the text, 保存, back on the form (after the server in edit mode). */
    private static void enterText(TestApp.Runner run, CreateGroupActivity form, int row, String text) {
        tapRow(form, row);
        AddGroupInfoActivity page = run.await(AddGroupInfoActivity.class);
        ((EditText) page.findViewById(row == R.id.cgv_name ? R.id.acet_group_name : R.id.acet_group_input)).setText(text);
        save(page, R.id.ctb_add_group);
        run.await(CreateGroupActivity.class);
        // After saving, the row must display at least one item.
        assertTrue(shown(form, row) > 0);
    }

    /** A picture or video row that opens the picker from the form itself; waits for the upload. */
    private static void pickInForm(TestApp.Runner run, CreateGroupActivity form, int row, String suffix) throws InterruptedException {
        // Armed before the tap because the tap itself opens the picker; every upload here is 4000
        // bytes.
        run.waitBeforeNextPick();
        tapRow(form, row);
        pick(run, suffix, 4000);
        assertTrue(run.runUntil(() -> shown(form, row) > 0, 10000));
    }

    /** A picture row with its own page: pick and upload there, then back to the form, which shows it. */
    private static void pickOnPage(TestApp.Runner run, CreateGroupActivity form, int row, Class<? extends Activity> pageClass,
                                   int button, int back) throws InterruptedException {
        tapRow(form, row);
        Activity page = run.await(pageClass);
        run.waitBeforeNextPick();
        TestApp.tap(page.findViewById(button));
        pick(run, ".jpg", 3000);
        // Waits on the form's row while the page is still open, since the page hands the upload
        // back to the form.
        assertTrue(run.runUntil(() -> shown(form, row) > 0, 10000));
        View backView = page.findViewById(back);
        // A back view holding an R.id.back child, such as a title bar, is tapped on that child;
        // otherwise the back view itself is tapped.
        TestApp.tap(backView.findViewById(R.id.back) != null ? backView.findViewById(R.id.back) : backView);
        run.await(CreateGroupActivity.class);
    }

    /** My group made on the server as the form's submit makes it, without a cover. */
    private static String createGroupOnServer(long owner, String name) {
        // The body has the same fields the form's submit sends, except coverUrl, which
        // replaceGroupFaceCoverAndVideo relies on.
        Map<String, Object> body = new HashMap<>();
        List<Map<String, Object>> members = new ArrayList<>();
        // Four new friends, phones 13700000000 to 13700000003, join as memberAccount entries.
        for (int i = 0; i < 4; i++) {
            State.User friend = State.get().createUser("1370000000" + i, "团员" + i, null);
            State.get().addFriend(owner, friend.id);
            members.add(Collections.singletonMap("memberAccount", String.valueOf(friend.id)));
        }
        body.put("name", name);
        body.put("memberList", members);
        body.put("faceUrl", "image/old-face.jpg");
        body.put("videoUrl", "video/old.mp4");
        body.put("videoPreviewUrl", "video/old.mp4?x-oss-process=video/snapshot");
        body.put("greetingUrl", "video/old-greeting.mp4");
        body.put("greetingPreviewUrl", "video/old-greeting.mp4?x-oss-process=video/snapshot");
        body.put("logoUrl", "image/old-logo.jpg");
        body.put("carouselList", Collections.singletonList("image/old-banner.jpg"));
        body.put("intro", "简介");
        body.put("notice", "须知");
        body.put("weal", "福利");
        body.put("publish", "公告");
        body.put("tags", "旧标签");
        body.put("categoryId", "1");
        body.put("categoryName", "兴趣爱好");
        // Posted with my stored token; 2000 is the success code, and the new id is read from
        // data.groupId.
        JsonObject reply = TestApp.post("v1/chat/sns/create_group", CacheUtil.getInstance().getUserToken(), body);
        assertEquals(2000, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("groupId").getAsString();
    }

    /** Whether a part's route table is in this build (the chat screen is another part). */
    private static boolean routeGroupBuilt(String group) {
        try {
            // ARouter generates one class named ARouter$$Group$$ plus the group name per route
            // group, so loading it shows whether that group's routes exist.
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
