/*
 * Drives the group contact-card screens end to end under Robolectric, with each test seeding cards
 * straight into the backend's state through ContactsApi and then checking both what the screens
 * show and what the backend holds afterwards. A @Before method resets process state, creates the
 * same two users and group, and logs in "me" before every test, so no test depends on another's
 * cards. Screens are reached either through ARouter routes from a throwaway host activity, picked
 * up with TestApp.startNext, or by building the detail intent directly in openDetail. Asynchronous
 * loads are awaited with TestApp.runUntil or runFor.
 */
package com.tordefen.team_contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordefen.TestApp;
import com.tordefen.team_contacts.ui.ContactsActivity;
import com.tordefen.team_contacts.ui.ContactsDetailsActivity;
import com.tordefen.team_contacts.ui.GroupAssetManagerActivity;
import com.tordefen.team_contacts.ui.GroupContactManagerFragment;
import com.tordefen.team_contacts.ui.SentContactsActivity;
import com.tordefen.team_contacts.ui.TeamContactCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import devserver.Call;
import devserver.ContactsApi;
import devserver.DevServer;
import devserver.State;

/**
 * A group's contact cards, each run through the app's screens against the backend
 * replacement on loopback, with "me" a member of the group 羽毛球团 that "团长" owns.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    static {
        // The static block runs once, when the class is loaded, so the backend replacement is up
        // before the first test.
        TestApp.startBackend();
    }

    /**
     * Assigned afresh by logIn before each test, so each test sees new users rather than ones an
     * earlier test changed.
     */
    private State.User me, owner;
    private State.Group group;

    @Before
    public void logIn() {
        // Clearing process state first keeps cards, sessions and members from an earlier test out
        // of this one.
        TestApp.resetProcessState();
        me = TestApp.user("13800000001", "我");
        owner = TestApp.user("13800000002", "团长");
        // The owner is passed as owner and me as a member, which decides whose cards may be
        // deleted and which popup row each user sees.
        group = TestApp.group("羽毛球团", owner.id, me.id);
        TestApp.logIn(me);
    }

    /** The group's card list shows every card, opens a card's detail and a chat with its author. */
    @Test
    public void listShowsTheGroupsCards() {
        ContactsApi.publish(group.id, owner.id, "周末一起打羽毛球", "打球八年的老球友", null);
        ContactsApi.publish(group.id, me.id, "找人组队参加比赛", "业余二级水平选手", null);
        // A bare activity only serves as the context ARouter navigates from; the started screen is
        // then picked up by startNext.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/team_contacts/ui/ContactsActivity").withString("groupId", group.id).navigation(host);
        ContactsActivity list = TestApp.startNext(ContactsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_contacts);
        // The list loads asynchronously, so the test waits until both seeded cards are in the
        // adapter; assertTrue fails if that never happens.
        assertTrue(TestApp.runUntil(() -> rows.getAdapter().getItemCount() == 2));
        // My card, published second, is row 0 and the owner's is row 1, so the list puts the later
        // card first.
        assertEquals("找人组队参加比赛", TestApp.text(TestApp.row(rows, 0), R.id.tv_title));
        assertEquals("周末一起打羽毛球", TestApp.text(TestApp.row(rows, 1), R.id.tv_title));
        assertEquals("团长", TestApp.text(TestApp.row(rows, 1), R.id.tv_name));
        // no chat with myself
        assertEquals(View.GONE, TestApp.row(rows, 0).findViewById(R.id.tv_chat).getVisibility());

        // Only the owner's row shows the chat button, so the chat is opened from row 1.
        TestApp.row(rows, 1).findViewById(R.id.tv_chat).performClick();
        Intent chat = TestApp.nextStarted();
        assertEquals(String.valueOf(owner.id), chat.getStringExtra("KEY_BUNDLE_CHAT_ID"));
        // Besides the owner's id as a string, the chat intent must carry 1 under
        // KEY_BUNDLE_CHAT_TYPE.
        assertEquals(1, chat.getIntExtra("KEY_BUNDLE_CHAT_TYPE", 0));

        TestApp.row(rows, 1).performClick();
        Intent detail = TestApp.nextStarted();
        assertEquals(ContactsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the card id as a long under contactsID and the author id as a
        // string under id, the same keys openDetail sets by hand.
        assertEquals(ContactsApi.contactsOf(group.id).get(1).contactsId, detail.getLongExtra("contactsID", 0));
        assertEquals(String.valueOf(owner.id), detail.getStringExtra("id"));
    }

    /** A card's detail shows its texts, likes it, and offers to add its author as a friend. */
    @Test
    public void detailShowsTheCardAndLikesIt() {
        ContactsApi.Contact card = ContactsApi.publish(group.id, owner.id, "周末一起打羽毛球", "打球八年的老球友", "想认识会打双打的朋友");
        ContactsDetailsActivity detail = openDetail(card, owner, false);
        // The card's title is shown in tv_comment_help; waiting for it means the detail has
        // loaded.
        assertTrue(TestApp.runUntil(() -> "周末一起打羽毛球".equals(TestApp.text(detail, R.id.tv_comment_help))));
        assertEquals("打球八年的老球友", TestApp.text(detail, R.id.tv_profile));
        assertEquals("想认识会打双打的朋友", TestApp.text(detail, R.id.tv_meet_friend_desc));
        // Add-friend shows because the card's author is not the logged-in user.
        assertTrue(TestApp.runUntil(() -> detail.findViewById(R.id.iv_add_friends).getVisibility() == View.VISIBLE));

        // Tapping the thumbs area must both raise the shown count to 1 and record me in the
        // backend card's praises.
        TestApp.tap(detail.findViewById(R.id.ly_thumbs));
        assertTrue(TestApp.runUntil(() -> "1".equals(TestApp.text(detail, R.id.tv_like))));
        assertTrue(card.praises.contains(me.id));

        detail.findViewById(R.id.iv_add_friends).performClick();
        Intent add = TestApp.nextStarted();
        assertEquals(String.valueOf(owner.id), add.getStringExtra("KEY_FRIEND_ADD_ID"));
    }

    /** The comment sheet sends a comment, lists it, counts it on the card and likes it. */
    @Test
    public void commentSheetSendsAndLikesComments() {
        ContactsApi.Contact card = ContactsApi.publish(group.id, owner.id, "周末一起打羽毛球", "打球八年的老球友", null);
        ContactsDetailsActivity detail = openDetail(card, owner, false);
        // A comment count of 0 means the detail has loaded before the comment sheet is opened.
        assertTrue(TestApp.runUntil(() -> "0".equals(TestApp.text(detail, R.id.tv_msg))));
        TestApp.tap(detail.findViewById(R.id.ly_comment));
        // Idling lets the sheet's fragment transaction run so it can be found by its "dialog" tag.
        TestApp.idle();
        TeamContactCommentFragment sheet = (TeamContactCommentFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(sheet);
        View view = sheet.getView();
        ((EditText) view.findViewById(R.id.edt_comment_input)).setText("算我一个");
        view.findViewById(R.id.tv_comment_input_send).performClick();
        RecyclerView comments = view.findViewById(R.id.rv_team_comment);
        // the list reloads with the new comment (before, it held only the empty view)
        assertTrue(TestApp.runUntil(() -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 1));
        // The comment is checked in the backend card itself, not only in the list.
        assertEquals("算我一个", card.comments.get(0).content);
        // The detail's count rises from 0 to 1 without reopening the screen.
        assertEquals("1", TestApp.text(detail, R.id.tv_msg));

        // Tapping the praise count on the comment row likes the comment; the test waits for the
        // backend to record it.
        TestApp.row(comments, 0).findViewById(R.id.tv_item_comment_praise_num).performClick();
        assertTrue(TestApp.runUntil(() -> card.comments.get(0).praises.contains(me.id)));
        assertEquals("1", TestApp.text(TestApp.row(comments, 0), R.id.tv_item_comment_praise_num));
    }

    /** Publishing from the list makes a new card; editing it from my detail changes it. */
    @Test
    public void publishAndEditMyCard() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/team_contacts/ui/ContactsActivity").withString("groupId", group.id).navigation(host);
        ContactsActivity list = TestApp.startNext(ContactsActivity.class);
        // The publish button on the list opens the card editor in create mode.
        list.findViewById(R.id.iv_contacts_sent).performClick();
        SentContactsActivity sent = TestApp.startNext(SentContactsActivity.class);
        ((EditText) sent.findViewById(R.id.edit_title)).setText("找人组队参加比赛");
        ((EditText) sent.findViewById(R.id.edit_introduce)).setText("业余二级水平选手");
        ((EditText) sent.findViewById(R.id.edt_meet_friend_desc)).setText("想认识会打双打的朋友");
        // two intro pictures picked, then one deselected when the picker is opened again
        TestApp.grantPicturePermissions();
        LocalMedia kept = TestApp.media(TestApp.file(".png", new byte[]{1}), 40, 30);
        LocalMedia dropped = TestApp.media(TestApp.file(".png", new byte[]{2}), 40, 30);
        sent.findViewById(R.id.iv_intro_select_photo).performClick();
        // The picker registers a static result listener once it opens; the test waits for it and
        // then hands both pictures straight to it.
        assertTrue(TestApp.runUntil(() -> PictureSelectionConfig.listener != null));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(kept, dropped)));
        Thread.sleep(850); // the picker ignores a second opening within 800 ms
        // Clearing the listener makes the next wait see the second opening's listener, not the
        // stale one from the first.
        PictureSelectionConfig.listener = null;
        sent.findViewById(R.id.iv_intro_select_photo).performClick();
        assertTrue(TestApp.runUntil(() -> PictureSelectionConfig.listener != null));
        // The second opening returns only the kept picture.
        TestApp.pick(kept);
        // The adapter counts 2 after the second pick returned only the kept picture.
        assertEquals(2, ((RecyclerView) sent.findViewById(R.id.rv_intro_select_photo)).getAdapter().getItemCount());
        // Scheduled work is advanced two seconds before the submit button is pressed.
        TestApp.runFor(2000);
        sent.findViewById(R.id.tv_right).performClick();
        // Submitting finishes the editor with RESULT_OK once the backend has stored the card.
        assertTrue(TestApp.runUntil(sent::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(sent).getResultCode());
        List<ContactsApi.Contact> cards = ContactsApi.contactsOf(group.id);
        assertEquals(1, cards.size());
        assertEquals("找人组队参加比赛", cards.get(0).title);
        assertEquals(2, cards.get(0).introParam.size()); // the text and the one picture kept

        // Opened with modify set to true and me as author, the detail offers the edit button for
        // my own card.
        ContactsDetailsActivity detail = openDetail(cards.get(0), me, true);
        TextView modify = detail.findViewById(R.id.tv_modify_contact);
        assertTrue(TestApp.runUntil(() -> modify.getVisibility() == View.VISIBLE));
        modify.performClick();
        // The edit button reopens the same editor, pre-filled from the stored card.
        SentContactsActivity edit = TestApp.startNext(SentContactsActivity.class);
        EditText title = edit.findViewById(R.id.edit_title);
        assertEquals("找人组队参加比赛", title.getText().toString());
        title.setText("找人组队参加市级比赛");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(TestApp.runUntil(edit::isFinishing));
        // The change is stored on the same card, not added as a second one, since the group still
        // has its single card at index 0.
        assertEquals("找人组队参加市级比赛", ContactsApi.contactsOf(group.id).get(0).title);
        // the detail hears of the change and reloads
        assertTrue(TestApp.runUntil(() -> "找人组队参加市级比赛".equals(TestApp.text(detail, R.id.tv_comment_help))));
    }

    /** The group owner deletes a member's card from its detail, after confirming; a plain member may only report it. */
    @Test
    public void ownerDeletesACard() {
        ContactsApi.Contact card = ContactsApi.publish(group.id, me.id, "找人组队参加比赛", "业余二级水平选手", null);
        State.User member = TestApp.user("13800000003", "团员");
        // A third user joins as a plain member so the popup can be compared across roles.
        State.get().addMember(group.id, member.id, State.ROLE_MEMBER);
        // Logging in as another user switches the session the detail screen calls the backend
        // with.
        TestApp.logIn(member);
        // As a plain member, the popup row reads 举报.
        assertEquals("举报", popRow(openDetail(card, me, false)).getText().toString());
        TestApp.logIn(owner);
        ContactsDetailsActivity detail = openDetail(card, me, false);
        // The same card, opened as the group owner, gets 删除 in that row instead.
        TextView title = popRow(detail);
        assertEquals("删除", title.getText().toString());
        // the server answers the delete with no data, as a delete may
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/user/contacts/del");
        // The route's own handler is read out of DevServer's static ROUTES map so the wrapper can
        // delegate to it and the finally block can put it back.
        DevServer.Api delete = TestApp.field(route, "api");
        DevServer.route("POST", "/v1/user/contacts/del", true, call -> {
            Call.Reply reply = delete.handle(call);
            // Only a reply with code 2000 is swapped for Call.ok(null); any other reply from the
            // real handler passes through unchanged.
            return reply.code == 2000 ? Call.ok(null) : reply;
        });
        // Routes live in DevServer's static state, so the original delete handler is restored even
        // when an assertion fails.
        try {
            title.performClick();
            TestApp.idle();
            // The delete only goes ahead once the confirmation dialog's 确定 button is clicked.
            TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            TestApp.idle();
            assertTrue(TestApp.runUntil(detail::isFinishing));
        } finally {
            DevServer.route("POST", "/v1/user/contacts/del", true, delete);
        }
        // The detail finishes with RESULT_OK, and the backend no longer holds any card for the
        // group.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(ContactsApi.contactsOf(group.id).isEmpty());
    }

    /** The content manager has the book, forum and contact-card tabs; the last lists my cards. */
    @Test
    public void contentManagerHasThreeTabs() {
        ContactsApi.publish(group.id, me.id, "找人组队参加比赛", "业余二级水平选手", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/team_contacts/ui/GroupAssetManagerActivity").navigation(host);
        GroupAssetManagerActivity manager = TestApp.startNext(GroupAssetManagerActivity.class);
        ViewPager pager = manager.findViewById(R.id.vp_group_asset_manager);
        // The pager must have three pages, index 2 being the contact-card tab.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        TestApp.idle();
        // The tab's fragment is looked up only after idling, once the pager has created it.
        GroupContactManagerFragment cards = TestApp.fragment(manager.getSupportFragmentManager().getFragments(), GroupContactManagerFragment.class);
        RecyclerView rows = cards.mViewBinding.rvContactManager;
        // The adapter may still be null while the fragment sets up, hence the null check inside
        // the wait.
        assertTrue(TestApp.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertEquals("找人组队参加比赛", TestApp.text(TestApp.row(rows, 0), R.id.tv_contact_mgr_title));
    }

    /** My cards across groups, each with its group; a card opens in edit mode, another is deleted. */
    @Test
    public void myCardsAcrossGroups() {
        // A second group owned by the same owner, with me added as a member, lets the list span
        // two groups.
        State.Group other = State.get().createGroup(owner.id, "网球团", "");
        State.get().addMember(other.id, me.id, State.ROLE_MEMBER);
        ContactsApi.publish(group.id, me.id, "找人组队参加比赛", "业余二级水平选手", null);
        ContactsApi.publish(other.id, me.id, "找网球搭子一起", "每周三晚上有空", null);
        // The owner's own card in the second group must not appear, so the list holds 2 rows, not
        // 3.
        ContactsApi.publish(other.id, owner.id, "不是我的人脉卡片", "团长自己的人脉", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // navigation() with no context returns the fragment instance instead of starting an
        // activity.
        Fragment tab = (Fragment) ARouter.getInstance().build("/team_contacts/ui/GroupContactManagerFragment").navigation();
        // commitNow attaches the fragment at once, so its view binding exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = ((GroupContactManagerFragment) tab).mViewBinding.rvContactManager;
        assertTrue(TestApp.runUntil(() -> rows.getAdapter().getItemCount() == 2));
        // The card published later, the one in the second group, is row 0.
        assertEquals("网球团", TestApp.text(TestApp.row(rows, 0), R.id.tv_contact_mgr_group_name));
        assertEquals("羽毛球团", TestApp.text(TestApp.row(rows, 1), R.id.tv_contact_mgr_group_name));

        TestApp.row(rows, 0).performClick();
        Intent open = TestApp.nextStarted();
        assertEquals(ContactsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // A card opened from this list starts its detail in edit mode.
        assertTrue(open.getBooleanExtra("KEY_MODIFY_CONTACT", false));

        // Row 1 is my card in 羽毛球团; deleting it is confirmed through the dialog's 确定 button.
        TestApp.row(rows, 1).findViewById(R.id.tv_contact_mgr_delete).performClick();
        TestApp.idle();
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.idle();
        assertTrue(TestApp.runUntil(() -> ContactsApi.contactsOf(group.id).isEmpty()));
        // The deleted row also leaves the shown list.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The second group keeps both its cards, mine and the owner's, so only the chosen card
        // went.
        assertEquals(2, ContactsApi.contactsOf(other.id).size());
    }

    /** Taps a card's "…" and returns the row of the popup it opens (删除 or 举报). */
    private static TextView popRow(ContactsDetailsActivity detail) {
        // The dialog shown before the tap is remembered so the wait below needs a new dialog, not
        // one left from an earlier popRow call.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.iv_remove).performClick();
        assertTrue(TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_title);
    }

    /**
     * Builds the detail intent by hand with the extras the list sends, so a test can open any card
     * as any author and choose edit mode.
     */
    private ContactsDetailsActivity openDetail(ContactsApi.Contact card, State.User author, boolean modify) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsDetailsActivity.class)
                .putExtra("contactsID", card.contactsId)
                .putExtra("nickName", author.nickname)
                .putExtra("id", String.valueOf(author.id))
                .putExtra("groupId", group.id)
                .putExtra("KEY_MODIFY_CONTACT", modify);
        // setup() drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ContactsDetailsActivity.class, intent).setup().get();
    }
}
