/*
 * Robolectric tests that drive the chat module's screens and presenters against an in-process
 * backend (State) and an in-memory IM message store (V2TIMCloud), then check both what the UI
 * shows and what the stores hold. Every test starts from the setUp fixture: a logged-in user, a
 * second user, and a group owned by the first with the second as a member. Screens are opened in
 * one of two ways: through ARouter navigation, with started(...) then fetching the resulting
 * activity, or directly with start(...) and an Intent from extras. TestApp.runFor advances looper
 * time so queued requests and callbacks complete before each assertion, and tearDown calls
 * closeAll after every test.
 */
package com.tordefen.team_chat;

import static com.tordefen.team_chat.ChatTests.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.cache.CacheUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tordefen.TestApp;
import com.tordefen.team_chat.bean.RedEnvelopesSendEvent;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.presenter.GroupSettingPresenter;
import com.tordefen.team_chat.ui.ChatEmoticonsFragment;
import com.tordefen.team_chat.ui.ChatEmoticonsManagerActivity;
import com.tordefen.team_chat.ui.ChatFragment;
import com.tordefen.team_chat.ui.ChatMoreFragment;
import com.tordefen.team_chat.ui.ChatOsVoiceFragment;
import com.tordefen.team_chat.ui.ChatRootActivity;
import com.tordefen.team_chat.ui.ChatSettingActivity;
import com.tordefen.team_chat.ui.ChatSettingRemarkActivity;
import com.tordefen.team_chat.ui.ChatVoiceFragment;
import com.tordefen.team_chat.ui.ChatVoiceManagerActivity;
import com.tordefen.team_chat.ui.EditUserNicNameActivity;
import com.tordefen.team_chat.ui.EmojiFragment;
import com.tordefen.team_chat.ui.GroupMemberActivity;
import com.tordefen.team_chat.ui.GroupSettingActivity;
import com.tordefen.team_chat.ui.PrivateChatActivity;
import com.tordefen.team_chat.ui.RedEnvelopesReceiveActivity;
import com.tordefen.team_chat.ui.RedEnvelopesSendActivity;
import com.tordefen.team_chat.ui.SettingChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devserver.State;

/** One test a chat job, each from the screen or presenter the app opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Reassigned by setUp before each test, so no test sees another's users or group;
     * voteInOnlookerRound alone replaces group so the shared chat helpers open a different group.
     */
    private State.User me, other;
    private State.Group group;

    /**
     * The order matters: the group must exist before the second user can be added to it with the
     * member role, and that membership is what the member-count and member-list tests expect.
     */
    @Before
    public void setUp() {
        me = login("13800000001", "我");
        other = TestApp.user("13800000002", "小李");
        group = State.get().createGroup(me.id, "读书团", "");
        State.get().addMember(group.id, other.id, State.ROLE_MEMBER);
        // These permissions are granted on the Robolectric application before any screen opens, so
        // the recording, camera and gallery paths run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, because JUnit calls @After methods
        // regardless of the test's outcome.
        closeAll();
    }

    /**
     * Opens the group chat by route, with chat type 2 and the current group field's id and name,
     * then returns the ChatFragment of the ChatRootActivity that the navigation started. Because
     * it reads the field at call time, reassigning group beforehand makes it open that other
     * group.
     */
    private ChatFragment openGroupChat() {
        ARouter.getInstance().build("/teamchat/ui/chatActivity")
                .withString("KEY_BUNDLE_CHAT_ID", group.id)
                .withInt("KEY_BUNDLE_CHAT_TYPE", 2)
                .withString("KEY_BUNDLE_CHAT_TITLE", group.name)
                .navigation();
        return chat(started(ChatRootActivity.class));
    }

    /**
     * The private-chat route uses chat type 1 and passes the user's id as a string, and the
     * fragment is taken from PrivateChatActivity instead of ChatRootActivity.
     */
    private ChatFragment openPrivateChat(State.User with) {
        ARouter.getInstance().build("/teamchat/ui/privateChatActivity")
                .withString("KEY_BUNDLE_CHAT_ID", String.valueOf(with.id))
                .withInt("KEY_BUNDLE_CHAT_TYPE", 1)
                .withString("KEY_BUNDLE_CHAT_TITLE", with.nickname)
                .navigation();
        return chat(started(PrivateChatActivity.class));
    }

    private List<V2TIMMessage> groupMessages() {
        // Passing the group id with two nulls selects that group's history;
        // nonFriendGetsThreeMessagesUntilReply uses the other form, with a null group and two user
        // ids.
        return V2TIMCloud.getChatMessages(group.id, null, null);
    }

    /**
     * On an empty history this calls get(-1), which throws, so callers use it only after a message
     * has been sent into the group.
     */
    private V2TIMMessage lastGroupMessage() {
        List<V2TIMMessage> all = groupMessages();
        return all.get(all.size() - 1);
    }

    /**
     * Builds an Intent from alternating key and value arguments. An odd count throws at
     * keyValues[i + 1], and a key that is not a String throws on the cast. For example,
     * extras("groupName", "x", "KEY_BUNDLE_CHAT_TYPE", 1) puts a String extra and an int extra.
     */
    private static Intent extras(Object... keyValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            // Boolean and Integer keep their primitive extra types, so a screen that reads them
            // with getBooleanExtra or getIntExtra finds them.
            if (v instanceof Boolean) {
                intent.putExtra((String) keyValues[i], (Boolean) v);
            } else if (v instanceof Integer) {
                intent.putExtra((String) keyValues[i], (Integer) v);
            } else {
                // Any other value, including a null or an id that is not an Integer, is stored as
                // its String.valueOf text. A null therefore becomes the four-letter string "null".
                intent.putExtra((String) keyValues[i], String.valueOf(v));
            }
        }
        return intent;
    }

    @Test
    public void readGroupChatWithLiveMessages() {
        // Sent before the chat opens, so this message can only appear through the history loaded
        // when the screen starts.
        V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "早上好");
        ChatFragment chat = openGroupChat();
        assertTrue(texts(chat).toString(), texts(chat).contains("早上好"));
        // Sent after the chat is open, so this message has to arrive through the live path;
        // runFor(500) gives that delivery time to reach the list.
        V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "今天读第三章");
        TestApp.runFor(500);
        // The row is found by the message's index in texts(chat), so its position in the list
        // matches its position in that text list.
        View row = TestApp.row(chat.mViewBinding.rvChat, texts(chat).indexOf("今天读第三章"));
        assertTrue(TestApp.hasText(row, "今天读第三章"));
        assertFalse(TestApp.hasText(row, "立即加入")); // a text row shows none of a join card's words
        // While the group chat is on screen, its conversation, keyed "group_" plus the group id,
        // must keep an unread count of zero even though a new message came in.
        assertEquals(0, unread("group_" + group.id));
        // a friend deleted meanwhile does not stop the group chat from sending
        State.get().addFriend(me.id, other.id);
        // A friendship is added and then removed on the backend, and a group message sent
        // afterwards must still succeed.
        State.get().removeFriend(me.id, other.id);
        TestApp.runFor(500);
        send(chat, "好的");
        assertEquals("好的", lastGroupMessage().getTextElem().getText());
        // Checks the send status as well as the text, so a message that was only shown locally
        // without being delivered would fail here.
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, lastGroupMessage().getStatus());
    }

    @Test
    public void customMessageThatIsNotJsonIsSkipped() {
        // Malformed custom payloads are sent both before and after opening, covering the history
        // path and the live path. Each is followed by a text message that must still show.
        V2TIMCloud.sendCustom(String.valueOf(other.id), null, group.id, "{not json");
        V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "早上好");
        ChatFragment chat = openGroupChat();
        assertTrue(texts(chat).toString(), texts(chat).contains("早上好"));
        V2TIMCloud.sendCustom(String.valueOf(other.id), null, group.id, "{not json");
        V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "今天读第三章");
        TestApp.runFor(500);
        assertTrue(TestApp.hasText(TestApp.row(chat.mViewBinding.rvChat, texts(chat).indexOf("今天读第三章")), "今天读第三章"));
    }

    @Test
    public void longPressOnAPictureNoticeInARecycledRowOffersNoMenuOfAnotherMessage() {
        // A picture notice is built as an AudionLocalTextBean and serialized with Gson into a
        // custom message, so it comes first in the group's history.
        AudionLocalTextBean notice = new AudionLocalTextBean();
        notice.setType(String.valueOf(AudionLocalTextBean.TYPE_OFFICIAL));
        notice.setMessageType(AudionLocalTextBean.MESSAGE_TYPE_PICTURE);
        notice.setImgUrl("image/notice.png");
        V2TIMCloud.sendCustom(String.valueOf(other.id), null, group.id, new Gson().toJson(notice));
        // Nineteen text messages after the notice push it up the list, so the notice is reached
        // only by scrolling, which makes its row reuse a view that last showed text.
        for (int i = 1; i <= 19; i++) {
            V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "第" + i + "条消息");
        }
        ChatFragment chat = openGroupChat();
        // the chat opens on its last messages; scrolled up by a finger, the notice takes a row that showed text messages
        androidx.recyclerview.widget.RecyclerView list = chat.mViewBinding.rvChat;
        // Fetches the last row first, matching the chat's opening position at the end of the
        // history, before scrolling upward.
        TestApp.row(list, texts(chat).size() - 1);
        // Scrolls in 100-pixel steps, giving the looper 50 ms after each, until the list cannot go
        // further up. Rows are then bound and recycled step by step, as they would be under a
        // finger.
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -100);
            TestApp.runFor(50);
        }
        // After the scroll, adapter position 0 holds the notice, and its picture view must be
        // visible for the long press to mean anything.
        View picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_chat_message_picture);
        assertTrue(picture.isShown());
        longPress(picture);
        // A long press on the notice's picture must open no popup window at all, not even one that
        // belongs to the text message this row last showed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // a text message's row still offers its own menu
        longPress(TestApp.row(list, 1).findViewById(R.id.tv_message));
        assertNotNull(TestApp.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制"));
    }

    /** Holds a finger on a view until it counts as a long press. */
    private static void longPress(View view) {
        // The down and up events share the same down time t, so the view treats them as one
        // gesture, and both land at the view's centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 800 ms of looper time between down and up is longer than the platform's long-press
        // timeout, so the long-click fires before the finger lifts.
        TestApp.runFor(800);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The extra 300 ms lets any popup the long press opens be shown before the caller inspects
        // it.
        TestApp.runFor(300);
    }

    @Test
    public void nonFriendGetsThreeMessagesUntilReply() {
        // setUp makes no friendship between the two users, so this private chat is with a
        // non-friend.
        ChatFragment chat = openPrivateChat(other);
        for (int i = 1; i <= 4; i++) {
            send(chat, "你好" + i);
        }
        // the fourth waits on this phone, marked, until the other one answers
        int delivered = 0;
        // Reads the private history between the two user ids and counts only the messages whose
        // status is sent-successfully.
        for (V2TIMMessage m : V2TIMCloud.getChatMessages(null, String.valueOf(me.id), String.valueOf(other.id))) {
            delivered += m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? 1 : 0;
        }
        // Exactly three messages are delivered, while the fourth still appears in the chat list,
        // as the next line checks.
        assertEquals(3, delivered);
        assertTrue(texts(chat).contains("你好4"));
    }

    @Test
    public void mentionEmojiAndDraft() {
        ChatFragment chat = openGroupChat();
        // Typing an @ into the input must open the mention dialog, which gets 1000 ms to appear.
        chat.mViewBinding.includeChat.etChatInput.setText("@");
        TestApp.runFor(1000);
        android.app.Dialog at = ShadowDialog.getLatestDialog();
        assertTrue(at instanceof com.tordefen.team_chat.widget.ChatAtDialog);
        // The member is picked by tapping the nickname shown in the dialog.
        TestApp.clickText(at.getWindow().getDecorView(), "小李");
        TestApp.runFor(800);
        // append keeps the mention that the dialog inserted, and the bracketed code is an emoji
        // that must be sent as plain text.
        chat.mViewBinding.includeChat.etChatInput.append("一起读[微笑]");
        chat.mViewBinding.includeChat.btnChatSend.performClick();
        TestApp.runFor(800);
        V2TIMMessage sent = lastGroupMessage();
        // The expected text is the mention, a space, and then the appended words exactly as typed.
        assertEquals("@小李 一起读[微笑]", sent.getTextElem().getText());
        // The sent message must mention exactly one user id, the other member's, as a string.
        assertEquals(Collections.singletonList(String.valueOf(other.id)), mentioned(sent));
        // a draft stays when the chat is left and comes back when it is opened again
        chat.mViewBinding.includeChat.etChatInput.setText("还没写完");
        // closeAll leaves the chat, and the next openGroupChat is a fresh screen that must refill
        // its input from the saved draft.
        closeAll();
        TestApp.runFor(500);
        assertEquals("还没写完", String.valueOf(openGroupChat().mViewBinding.includeChat.etChatInput.getText()));
    }

    @Test
    public void sendPictureFromGallery() {
        ChatFragment chat = openGroupChat();
        chat.mViewBinding.includeChat.ivChatMore.performClick();
        TestApp.runFor(500);
        ChatMoreFragment more = TestApp.fragment(chat.getChildFragmentManager().getFragments(), ChatMoreFragment.class);
        assertNotNull(more);
        // This static listener is not reset by setUp, so it is cleared to null before the gallery
        // is opened from the more panel.
        PictureSelectionConfig.listener = null;
        TestApp.clickText(more.getView(), "图片");
        TestApp.runFor(800);
        // The picked file is handed back as the gallery's result, and 3000 ms then covers the
        // upload and the send before the element type is checked.
        TestApp.pick(picture("photo.png"));
        TestApp.runFor(3000);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, lastGroupMessage().getElemType());
    }

    @Test
    public void recordAndSendVoice() throws Exception {
        ChatFragment chat = openGroupChat();
        // Switches the input bar to recording mode so that btnChatInputRecord is the view that
        // receives the touches.
        chat.mViewBinding.includeChat.ivChatRecord.performClick();
        TestApp.runFor(300);
        View button = chat.mViewBinding.includeChat.btnChatInputRecord;
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // The touch point is 50 pixels right and down from the button's screen origin, and the
        // event goes straight to onTouchEvent instead of through dispatch.
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0));
        TestApp.runFor(300);
        // the microphone's recording, as the recorder leaves it
        try (FileOutputStream out = new FileOutputStream(AudioPlayer.getInstance().getPath())) {
            // Writes 2048 zero bytes to the path AudioPlayer reports, so a non-empty recording
            // file exists when the finger lifts.
            out.write(new byte[2048]);
        }
        // Real time passes as well as event time, so the recording measures longer than one second
        // whichever clock it uses; the up event's time is t + 1200.
        Thread.sleep(1100);
        MotionEvent up = MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, at[0] + 50, at[1] + 50, 0);
        button.onTouchEvent(up);
        TestApp.runFor(1500);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, lastGroupMessage().getElemType());
        // a tap on one's own voice bubble plays it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TestApp.tap(TestApp.row(chat.mViewBinding.rvChat, texts(chat).size() - 1).findViewById(R.id.crv_record));
        // runUntil keeps advancing the looper until the player reports that it is playing, and the
        // assertion needs that to happen.
        assertTrue(TestApp.runUntil(AudioPlayer.getInstance()::isPlaying));
    }

    @Test
    public void sendSavedSticker() {
        // The image sticker is saved through the backend API, so the sticker page loads it from
        // the server instead of from local state.
        TestApp.call(me, "POST", "v1/chat/image_expression/add",
                "{\"url\":\"image/sticker1.png\",\"width\":40,\"height\":30,\"size\":100}");
        // a voice clip saved earlier: uploaded to the backend's storage, kept there by its key
        State.get().putObject("audio/clip1.m4a", new byte[]{7, 1, 2, 3}, "audio/mp4");
        // Registers the stored voice clip under the same key as its URL, along with a 3-second
        // duration and a caption.
        TestApp.call(me, "POST", "v1/chat/audio_expression/add", "{\"url\":\"audio/clip1.m4a\",\"duration\":3,\"message\":\"你好\"}");
        ChatFragment chat = openGroupChat();
        chat.mViewBinding.includeChat.ivChatFace.performClick();
        TestApp.runFor(1500);
        // Page 1 of the emoji pager must hold the sticker fragment, as the lookup and assertion
        // that follow confirm.
        chat.mViewBinding.includeChat.vpChatEmoji.setCurrentItem(1, false);
        TestApp.runFor(1500);
        ChatEmoticonsFragment stickers = TestApp.fragment(chat.getChildFragmentManager().getFragments(), ChatEmoticonsFragment.class);
        assertNotNull(stickers);
        // Row 1 of the sticker grid is the sticker saved above, and clicking its picture sends it.
        TestApp.row(stickers.getView().findViewById(R.id.rv_chat_expression), 1).findViewById(R.id.iv_item_picture).performClick();
        TestApp.runFor(800);
        V2TIMMessage sent = lastGroupMessage();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, sent.getElemType());
        // The face element's data bytes, read with the default charset, must contain the sticker's
        // URL.
        assertTrue(new String(sent.getFaceElem().getData()).contains("image/sticker1.png"));
        // a tap on a tile of the built-in voice pack sends that voice
        chat.mViewBinding.includeChat.vpChatEmoji.setCurrentItem(3, false);
        TestApp.runFor(1500);
        ChatOsVoiceFragment voices = TestApp.fragment(chat.getChildFragmentManager().getFragments(), ChatOsVoiceFragment.class);
        androidx.recyclerview.widget.RecyclerView grid = voices.getView().findViewById(R.id.rv_chat_expression);
        View tile = TestApp.row(grid, 0);
        // getX and getY are relative to the grid, so the tile's centre in grid coordinates is
        // where the tap lands. Dispatching to the grid, not the tile, lets the grid's own touch
        // handling see the tap.
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.runFor(800);
        // The sent face payload must name the first built-in voice, the one at tile 0.
        assertTrue(new String(lastGroupMessage().getFaceElem().getData()).contains("os_yz_voice_id_0"));
        // a tap on the saved clip sends it; a tap on its bubble plays it as the player streams it from its URL
        chat.mViewBinding.includeChat.vpChatEmoji.setCurrentItem(2, false);
        TestApp.runFor(1500);
        ChatVoiceFragment clips = TestApp.fragment(chat.getChildFragmentManager().getFragments(), ChatVoiceFragment.class);
        TestApp.tap(TestApp.row(clips.getView().findViewById(R.id.rv_chat_expression), 1).findViewById(R.id.cl_item_voice));
        TestApp.runFor(800);
        assertTrue(new String(lastGroupMessage().getFaceElem().getData()).contains("audio/clip1.m4a"));
        // A one-slot array lets the lambda below store the streamed bytes, since a captured local
        // must be effectively final.
        byte[][] streamed = new byte[1][];
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The player's dataSource field is read reflectively and opened as a URL, so the bytes
            // come from wherever the sent clip points.
            try (java.io.InputStream in = new java.net.URL(TestApp.<String>field(source, "dataSource")).openStream()) {
                streamed[0] = in.readAllBytes();
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            } catch (java.io.IOException e) {
                return null; // a URL the phone cannot fetch does not play
            }
        });
        TestApp.tap(TestApp.row(chat.mViewBinding.rvChat, texts(chat).size() - 1).findViewById(R.id.crv_record));
        assertTrue(TestApp.runUntil(AudioPlayer.getInstance()::isPlaying));
        // The streamed bytes must equal the object stored under the clip's key, which proves the
        // bubble played that exact file.
        assertArrayEquals(State.get().object("audio/clip1.m4a").bytes, streamed[0]);
    }

    @Test
    public void manageStickers() {
        // The sticker saved here is the one the test later deletes.
        TestApp.call(me, "POST", "v1/chat/image_expression/add", "{\"url\":\"image/old.png\",\"width\":40,\"height\":30,\"size\":100}");
        ChatEmoticonsManagerActivity manager = start(ChatEmoticonsManagerActivity.class, new Intent());
        // The adapter is cast to a raw type and read through the data binding, so the test sees
        // the same list the screen shows.
        BaseQuickAdapter<com.almevan.team_common.bean.message.ChatEmoticonsBean, ?> adapter =
                (BaseQuickAdapter) ((com.tordefen.team_chat.databinding.ActivityChatEmoticonsManagerBinding) binding(manager)).rvChatEmoticonsManager.getAdapter();
        assertEquals(2, adapter.getData().size()); // the add entry and the saved sticker
        // add one from the gallery: uploaded to OSS, then saved
        ((com.tordefen.team_chat.databinding.ActivityChatEmoticonsManagerBinding) binding(manager)).rvChatEmoticonsManager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_add).performClick();
        TestApp.runFor(500);
        TestApp.pick(picture("new.png"));
        TestApp.runFor(3000);
        // After the upload and save, the backend lists two stickers: the old one and the new one.
        assertEquals(2, ((JsonArray) TestApp.call(me, "POST", "v1/chat/image_expression/find", "{}")).size());
        // delete the old one
        for (com.almevan.team_common.bean.message.ChatEmoticonsBean bean : adapter.getData()) {
            // Marks the old sticker selected and clears every other entry, so only that one is
            // sent for deletion.
            bean.setSelect("image/old.png".equals(bean.getUrl()));
        }
        Map<String, Object> selected = new HashMap<>();
        selected.put("body", adapter.getData());
        selected.put("userId", String.valueOf(me.id));
        // The map passes the adapter's full list together with the user id, and the presenter is
        // expected to delete only the selected entries.
        manager.mPresenter.requestDelete(selected);
        TestApp.runFor(1000);
        JsonArray left = (JsonArray) TestApp.call(me, "POST", "v1/chat/image_expression/find", "{}");
        assertEquals(1, left.size());
        assertFalse(left.toString().contains("image/old.png"));
    }

    @Test
    public void deleteSavedVoiceClip() {
        // One clip is saved, so the manager's list has exactly one entry and no add entry is
        // counted here.
        TestApp.call(me, "POST", "v1/chat/audio_expression/add", "{\"url\":\"audio/a.m4a\",\"duration\":3,\"message\":\"你好\"}");
        ChatVoiceManagerActivity manager = start(ChatVoiceManagerActivity.class, new Intent());
        BaseQuickAdapter<com.almevan.team_common.http.body.ChatVoiceBody, ?> adapter =
                (BaseQuickAdapter) ((com.tordefen.team_chat.databinding.ActivityChatEmoticonsManagerBinding) binding(manager)).rvChatEmoticonsManager.getAdapter();
        assertEquals(1, adapter.getData().size());
        adapter.getData().get(0).setSelect(true);
        Map<String, Object> body = new HashMap<>();
        body.put("userId", String.valueOf(me.id));
        body.put("body", adapter.getData());
        // Only the single entry is marked selected before the delete request is sent.
        manager.mPresenter.requestDelete(body);
        TestApp.runFor(1000);
        assertEquals(0, ((JsonArray) TestApp.call(me, "POST", "v1/chat/audio_expression/find", "{}")).size());
        // an add the backend refuses is told on the screen
        manager.mPresenter.requestAdd(new com.almevan.team_common.http.body.ChatVoiceBody());
        TestApp.runFor(1000);
        assertEquals("参数验证异常", TestApp.toastText());
    }

    @Test
    public void ownerRecallsMembersMessage() {
        // sendText returns the new message's id, which is compared later with the id of the
        // message recalled.
        String msgId = V2TIMCloud.sendText(String.valueOf(other.id), null, group.id, "广告");
        ChatFragment chat = openGroupChat();
        // The status is read from this same object after the recall, so the check relies on the
        // store updating the message instance it returned.
        V2TIMMessage message = groupMessages().get(groupMessages().size() - 1);
        ChatRecallBody body = new ChatRecallBody();
        ChatRecallBody.MessageIdInfo info = new ChatRecallBody.MessageIdInfo();
        // The message is identified for the recall by its sequence number and sender, not by its
        // id.
        info.setMsgSeq(String.valueOf(message.getSeq()));
        info.setUserId(message.getSender());
        body.setMsgList(Collections.singletonList(info));
        body.setUserId(String.valueOf(me.id));
        body.setGroupId(group.id);
        // Calls the presenter directly, leaving out the long-press menu, with the owner as the
        // requesting user.
        ChatTests.<ChatPresenter>presenter(chat).requestChatRecall(body);
        TestApp.runFor(1000);
        assertEquals(msgId, message.getMsgID());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, message.getStatus());
    }

    @Test
    public void voiceToTextIsUnavailableHere() throws Exception {
        ChatFragment chat = openGroupChat();
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            // 1024 zero bytes are enough to make a file the SDK can wrap as a 2-second sound
            // message.
            out.write(new byte[1024]);
        }
        V2TIMMessage sound = V2TIMManager.getMessageManager().createSoundMessage(voice.getAbsolutePath(), 2);
        V2TIMManager.getMessageManager().sendMessage(sound, null, group.id, 0, false, null, null);
        TestApp.runFor(500);
        // Asks for speech-to-text on the sound just sent, and after 3000 ms the failure toast must
        // be the one shown.
        ChatTests.<ChatPresenter>presenter(chat).popTransferText(lastGroupMessage());
        TestApp.runFor(3000);
        assertEquals("语音解析失败", TestApp.toastText());
    }

    @Test
    public void saveChatPictureAsSticker() {
        ChatFragment chat = openGroupChat();
        V2TIMMessage image = V2TIMManager.getMessageManager().createImageMessage(picture("cat.png").getPath());
        V2TIMManager.getMessageManager().sendMessage(image, null, group.id, 0, false, null, null);
        TestApp.runFor(500);
        // Saves the image from the last chat message as a sticker, and the backend then lists
        // exactly one.
        ChatTests.<ChatPresenter>presenter(chat).requestNewlyIncreased(lastGroupMessage());
        TestApp.runFor(3000);
        assertEquals(1, ((JsonArray) TestApp.call(me, "POST", "v1/chat/image_expression/find", "{}")).size());
    }

    @Test
    public void openRedEnvelope() {
        // coins(other, 10) sets up the sender's balance, and the assertions below check that the
        // full 10 moves to the receiver.
        coins(other, 10);
        // The first entry of the response array carries the id of the envelope just created.
        String id = TestApp.call(other, "POST", "v1/user/gift/sendredenvelopesgroup",
                "{\"redEnvelopesMoney\":\"10\",\"redEnvelopesNumber\":1,\"redEnvelopesType\":1,\"redEnvelopesContent\":\"恭喜发财\"}")
                .getAsJsonArray().get(0).getAsJsonObject().get("redEnvelopesId").getAsString();
        AudionLocalTextBean card = new AudionLocalTextBean();
        // A card of type 8 with state 1, one share and the same money and content as the envelope,
        // so the chat treats it as an envelope that can still be opened.
        card.setType("8");
        card.setRedEnvelopesId(id);
        card.setRedEnvelopesContent("恭喜发财");
        card.setRedEnvelopesMoney("10");
        card.setRedEnvelopesNumber(1);
        card.setRedEnvelopesState(1);
        card.setSenderId(String.valueOf(other.id));
        V2TIMCloud.sendCustom(String.valueOf(other.id), null, group.id, new Gson().toJson(card));
        ChatFragment chat = openGroupChat();
        // These keys are the ones requestRedEnvelopesGroupState reads: the message, its decoded
        // card, and the envelope id.
        Map<String, Object> tap = new HashMap<>();
        tap.put("KEY_MAP_V2TMESSAGE", lastGroupMessage());
        tap.put("KEY_MAP_AUDION_LOCAL_TEXT_BEAN", card);
        tap.put("redEnvelopesId", id);
        ChatTests.<ChatPresenter>presenter(chat).requestRedEnvelopesGroupState(tap);
        TestApp.runFor(1000);
        // The state check opens a dialog, and clicking its open button claims the envelope.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        TestApp.runFor(2500);
        assertEquals(10, coins(me));
        assertEquals(0, coins(other));
        // Claiming leads to the detail screen, which must show the amount of 10.
        RedEnvelopesReceiveActivity detail = started(RedEnvelopesReceiveActivity.class);
        assertEquals("10", String.valueOf(((com.tordefen.team_chat.databinding.ActivityRedEnvelopesReceiveBinding) binding(detail)).tvReceiveMoney.getText()));
    }

    /**
     * JUnit makes a new instance of this class for each test, so this list starts empty in every
     * test and fills only while the instance is registered on EventBus.
     */
    private final List<RedEnvelopesSendEvent> envelopesSent = new ArrayList<>();

    @Subscribe
    public void onEnvelope(RedEnvelopesSendEvent event) {
        envelopesSent.add(event);
    }

    @Test
    public void sendRedEnvelopeNeedsCoins() {
        ChatFragment chat = openGroupChat();
        chat.mViewBinding.includeChat.ivChatMore.performClick();
        TestApp.runFor(500);
        TestApp.clickText(TestApp.fragment(chat.getChildFragmentManager().getFragments(), ChatMoreFragment.class).getView(), "红包");
        TestApp.runFor(800);
        RedEnvelopesSendActivity send = started(RedEnvelopesSendActivity.class);
        // Registered only around the submit, so the list catches just the events caused by this
        // click.
        EventBus.getDefault().register(this);
        ((com.tordefen.team_chat.databinding.ActivityRedEnvelopesSendBinding) binding(send)).acetMoney.setText("10");
        ((com.tordefen.team_chat.databinding.ActivityRedEnvelopesSendBinding) binding(send)).acetCount.setText("2");
        ((com.tordefen.team_chat.databinding.ActivityRedEnvelopesSendBinding) binding(send)).tvRedEnvelopesSubmit.performClick();
        TestApp.runFor(1500);
        EventBus.getDefault().unregister(this);
        // the balance from the backend is 0: nothing is sent, nothing is paid
        assertEquals("团币余额不足", TestApp.toastText());
        assertTrue(envelopesSent.isEmpty());
        assertFalse(send.isFinishing());
        assertEquals(0, coins(me));
        assertFalse(groupMessages().stream().anyMatch(m -> m.getCustomElem() != null));
    }

    @Test
    public void joinOnlookerGroupFromCard() {
        // The onlooker group is created by the other user, so the current user is not a member
        // before the join.
        State.Group onlooker = State.get().createGroup(other.id, "围观读书团", "_GO");
        ChatFragment chat = openGroupChat();
        AudionLocalTextBean card = new AudionLocalTextBean();
        // The card is marked as type 6 both in its type string and in its message type.
        card.setType("6");
        card.setMessageType(6);
        card.setGroupId(onlooker.id);
        card.setGroupName(onlooker.name);
        // The join request lists only the current user as the member to add.
        RecommendBody body = new RecommendBody();
        body.setGroupId(onlooker.id);
        MemberInfo member = new MemberInfo();
        member.setMemberAccount(String.valueOf(me.id));
        body.setMemberList(Collections.singletonList(member));
        ChatTests.<ChatPresenter>presenter(chat).requestJoinMember(body, card);
        TestApp.runFor(1000);
        assertTrue(State.get().group(onlooker.id).members.containsKey(me.id));
        // The join must show in both places: the backend's member map and the IM side's joined
        // groups.
        assertTrue(V2TIMCloud.getJoinedGroupIds(String.valueOf(me.id)).contains(onlooker.id));
        assertEquals("加入成功", TestApp.toastText());
    }

    @Test
    public void voteInOnlookerRound() {
        // Starts onlooking on the group through the API, which creates a second group the owner
        // belongs to.
        TestApp.call(me, "POST", "v1/chat/onlooker/create_group", "{\"rebaseGroupId\":\"" + group.id + "\"}");
        // The onlooker group is the one whose id ends in _GO; get() throws if none was created.
        State.Group onlooker = State.get().groupsOf(me.id).stream().filter(g -> g.id.endsWith("_GO")).findFirst().get();
        // Replacing the field makes openGroupChat open the onlooker group, not the original.
        group = onlooker;
        ChatFragment chat = openGroupChat();
        OnlookerGroupVote vote = new OnlookerGroupVote();
        vote.setGroupId(onlooker.id);
        // Casts a vote for round 1 with vote type 1.
        vote.setOnlookerRounds(1);
        vote.setVoteType(1);
        ChatTests.<ChatPresenter>presenter(chat).requestOnlookerVote(vote);
        // 6500 ms covers the wait before the result dialog appears.
        TestApp.runFor(6500);
        // the result dialog shows the round goes on, and it does
        assertNotNull(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投票结果"));
        assertNotNull(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "被围观的团聊继续"));
        // The round counter on the backend has moved from 1 to 2.
        assertEquals(2, TestApp.call(me, "POST", "v1/chat/onlooker/chatFind", "{\"groupId\":\"" + onlooker.id + "\"}")
                .getAsJsonObject().get("onlookerRounds").getAsInt());
    }

    @Test
    public void friendSettingsMuteAndDelete() {
        State.get().addFriend(me.id, other.id);
        ChatSettingActivity settings = start(ChatSettingActivity.class,
                extras("friendUserId", other.id, "groupName", other.nickname, "KEY_BUNDLE_CHAT_TYPE", 0));
        TestApp.tap(settings.findViewById(R.id.cl_chat_setting_header));
        // Tapping the header must start a screen that receives the friend's id as KEY_FRIEND_ID.
        assertEquals(String.valueOf(other.id), TestApp.awaitStarted().getStringExtra("KEY_FRIEND_ID"));
        ((com.tordefen.team_chat.databinding.ActivityChatSettingBinding) binding(settings)).ocvSetting.findViewById(R.id.oov_off_disturb).performClick();
        TestApp.runFor(500);
        // After the do-not-disturb switch, the private conversation's receive option must read 2.
        assertEquals(2, c2cOpt(other));
        ((com.tordefen.team_chat.databinding.ActivityChatSettingBinding) binding(settings)).cscvSettingDelete.performClick();
        TestApp.runFor(500);
        // The delete button only asks; clicking the confirm text in the dialog carries out the
        // delete.
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        TestApp.runFor(800);
        TestApp.runFor(1000);
        // The friendship must be gone from both the IM side and the backend.
        assertFalse(V2TIMCloud.getFriendIds(String.valueOf(me.id)).contains(String.valueOf(other.id)));
        assertFalse(State.get().areFriends(me.id, other.id));
    }

    @Test
    public void friendRemark() {
        State.get().addFriend(me.id, other.id);
        ChatSettingActivity settings = start(ChatSettingActivity.class,
                extras("friendUserId", other.id, "groupName", other.nickname, "KEY_BUNDLE_CHAT_TYPE", 0));
        ((com.tordefen.team_chat.databinding.ActivityChatSettingBinding) binding(settings)).cscvSettingRemark.performClick();
        ChatSettingRemarkActivity remark = started(ChatSettingRemarkActivity.class);
        ((com.tordefen.team_chat.databinding.ActivityChatSettingRemarkBinding) binding(remark)).acetRemarkName.setText("老李");
        ((com.tordefen.team_chat.databinding.ActivityChatSettingRemarkBinding) binding(remark)).ctbRemark.findViewById(R.id.tv_right).performClick();
        TestApp.runFor(1000);
        // The remark saved from the friend settings flow is read back as the friend's remark.
        assertEquals("老李", remark(other));
        // opened before the friend's info has come, saving changes nothing and does not crash
        ChatSettingRemarkActivity early = start(ChatSettingRemarkActivity.class, new Intent());
        ((com.tordefen.team_chat.databinding.ActivityChatSettingRemarkBinding) binding(early)).acetRemarkName.setText("小李子");
        ((com.tordefen.team_chat.databinding.ActivityChatSettingRemarkBinding) binding(early)).ctbRemark.findViewById(R.id.tv_right).performClick();
        TestApp.runFor(500);
        // The remark from the earlier save stays, so the screen opened without extras changed
        // nothing.
        assertEquals("老李", remark(other));
    }

    @Test
    public void groupSettingsMembersAndMute() {
        GroupSettingActivity settings = start(GroupSettingActivity.class,
                extras("friendUserId", group.id, "groupName", group.name, "KEY_BUNDLE_CHAT_TYPE", 1));
        TestApp.runFor(1000);
        // The header text must show a member count of 2, the owner plus the member added in setUp.
        assertNotNull(TestApp.findText(settings.getWindow().getDecorView(), "团信息（2）"));
        ((com.tordefen.team_chat.databinding.ActivityGroupSettingBinding) binding(settings)).ocvGroupDisturb.findViewById(R.id.oov_off_disturb).performClick();
        TestApp.runFor(500);
        // The group's receive option must read 2 after the do-not-disturb switch.
        assertEquals(2, groupOpt(group));
    }

    @Test
    public void renameGroupAndNotice() {
        EditUserNicNameActivity edit = start(EditUserNicNameActivity.class,
                extras("groupId", group.id, "KEY_BUNDLE_EDIT_GROUP_NAME", group.name));
        UpdateGroupBody body = new UpdateGroupBody();
        body.setGroupId(group.id);
        body.setGroupName("夜读团");
        // The rename and the notice go through this screen's presenter, with the group id set in
        // the body.
        edit.mPresenter.requestUpGroupName(body);
        TestApp.runFor(1000);
        assertEquals("夜读团", State.get().group(group.id).name);
        UpdateGroupBody notice = new UpdateGroupBody();
        notice.setGroupId(group.id);
        notice.setPublish("每晚九点");
        edit.mPresenter.requestUpGroupPublish(notice);
        TestApp.runFor(1000);
        // The notice is read back through the group-info API rather than from State.
        assertEquals("每晚九点", TestApp.call(me, "POST", "v1/chat/sns/chatFindGroupInfo", "{\"groupId\":\"" + group.id + "\"}")
                .getAsJsonObject().get("publish").getAsString());
    }

    @Test
    public void inviteFriendAndRemoveMember() {
        // A third user who is a friend but not in the group, while the second user is both a
        // friend and a member.
        State.User friend = TestApp.user("13800000003", "小王");
        State.get().addFriend(me.id, friend.id);
        // the friends offered for inviting are those not in the group yet
        State.get().addFriend(me.id, other.id);
        SettingChooseActivity choose = start(SettingChooseActivity.class,
                extras("groupId", group.id, "friendInfo", "friendInfo", "groupName", group.name));
        List<String> offered = new ArrayList<>();
        // Collects the display names of the offered friends, taken from the adapter behind the
        // default list.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((com.tordefen.team_chat.databinding.ActivitySettingChooseBinding) binding(choose)).rvSettingChooseDefault.getAdapter()).getData()) {
            offered.add(((com.tordefen.team_chat.bean.SettingChooseBean) o).getName());
        }
        // Only the friend outside the group is offered; a friend who is already a member is left
        // out.
        assertEquals(Collections.singletonList("小王"), offered);
        GroupSettingActivity settings = start(GroupSettingActivity.class,
                extras("friendUserId", group.id, "groupName", group.name, "KEY_BUNDLE_CHAT_TYPE", 1));
        GroupSettingPresenter presenter = settings.mPresenter;
        RecommendBody invite = new RecommendBody();
        invite.setGroupId(group.id);
        invite.setUserId(String.valueOf(me.id));
        MemberInfo member = new MemberInfo();
        member.setMemberAccount(String.valueOf(friend.id));
        invite.setMemberList(Collections.singletonList(member));
        // Invites the third user through the group settings presenter, and the backend must then
        // list that user as a member.
        presenter.requestRecommendMember(invite);
        TestApp.runFor(1000);
        assertTrue(State.get().group(group.id).members.containsKey(friend.id));
        com.almevan.team_common.http.body.DeleteBody remove = new com.almevan.team_common.http.body.DeleteBody();
        remove.setGroupId(group.id);
        remove.setMemberToDelAccount(Collections.singletonList(String.valueOf(other.id)));
        // Removes the second user by account id, and that user must then be gone from the member
        // map.
        presenter.requestDeleteMember(remove);
        TestApp.runFor(1000);
        assertFalse(State.get().group(group.id).members.containsKey(other.id));
    }

    @Test
    public void fullMemberList() {
        GroupSettingActivity settings = start(GroupSettingActivity.class,
                extras("friendUserId", group.id, "groupName", group.name, "KEY_BUNDLE_CHAT_TYPE", 1));
        // Tapping this header row opens the member list screen.
        TestApp.tap(settings.findViewById(R.id.ll_group_first));
        GroupMemberActivity members = started(GroupMemberActivity.class);
        List<String> shown = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((com.tordefen.team_chat.databinding.ActivityGroupMemberBinding) binding(members)).rvGroupMember.getAdapter()).getData()) {
            com.almevan.team_common.bean.message.GroupCustomBean bean = (com.almevan.team_common.bean.message.GroupCustomBean) o;
            // Plus and minus entries are action tiles, so only real members are collected.
            if (!bean.isPlus() && !bean.isMinus()) {
                shown.add(bean.getUserName());
            }
        }
        // The owner comes first, followed by the member added in setUp.
        assertEquals(java.util.Arrays.asList("我", "小李"), shown);
        // 小李 leaves, one with no nickname joins: pulled again, 小李's old row shows no name of his
        State.get().removeMember(group.id, other.id);
        // The newly joined user has an empty nickname, so any name still shown in row 1 would be
        // left over from before.
        State.get().addMember(group.id, TestApp.user("13800000003", "").id, State.ROLE_MEMBER);
        com.tordefen.team_chat.databinding.ActivityGroupMemberBinding list = binding(members);
        // autoRefresh must report that a refresh started, and 1500 ms then lets the new list load.
        assertTrue(list.srlMember.autoRefresh());
        TestApp.runFor(1500);
        assertFalse(TestApp.hasText(TestApp.row(list.rvGroupMember, 1), "小李"));
    }

    @Test
    public void quitAGroupAndDismissMine() {
        // A group owned by the other user with the current user as member, so the settings screen
        // offers leaving instead of dismissing.
        State.Group theirs = TestApp.group("跑步团", other.id, me.id);
        GroupSettingActivity joined = start(GroupSettingActivity.class,
                extras("friendUserId", theirs.id, "groupName", theirs.name, "KEY_BUNDLE_CHAT_TYPE", 1));
        ((com.tordefen.team_chat.databinding.ActivityGroupSettingBinding) binding(joined)).tvGroupDeleteOut.performClick();
        TestApp.runFor(500);
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        TestApp.runFor(1000);
        // Only the current user's membership is removed; the group itself stays.
        assertFalse(State.get().group(theirs.id).members.containsKey(me.id));

        ChatFragment chat = openGroupChat();
        // The title bar's right button opens the group settings for the user's own group.
        chat.mViewBinding.ctbChat.findViewById(R.id.ll_right).performClick();
        GroupSettingActivity settings = started(GroupSettingActivity.class);
        // In the owner's settings the same button dismisses the group, and its dialog confirms
        // with a different label.
        TestApp.tap(settings.findViewById(R.id.tv_group_delete_out));
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.runFor(1000);
        // The dismissed group must be gone from the backend and from the user's joined groups on
        // the IM side.
        assertNull(State.get().group(group.id));
        assertFalse(V2TIMCloud.getJoinedGroupIds(String.valueOf(me.id)).contains(group.id));
        // the chat closes, also when IM's dismissal notice comes after it has gone
        assertTrue(chat.getActivity().isFinishing());
        // The chat root activity fetched from the started screens must be finishing as well.
        assertTrue(started(ChatRootActivity.class).isFinishing());
    }

    @Test
    public void openOnlooking() {
        GroupSettingActivity settings = start(GroupSettingActivity.class,
                extras("friendUserId", group.id, "groupName", group.name, "KEY_BUNDLE_CHAT_TYPE", 1));
        GroupIdBody body = new GroupIdBody();
        body.setRebaseGroupId(group.id);
        // Starts onlooking from the group settings presenter, given the original group id.
        settings.mPresenter.requestCreateOnLooker(body);
        TestApp.runFor(1000);
        assertEquals("围观已开启", TestApp.toastText());
        // Success is shown in a toast, and the user must now be in a group whose id ends in _GO.
        assertTrue(V2TIMCloud.getJoinedGroupIds(String.valueOf(me.id)).stream().anyMatch(id -> id.endsWith("_GO")));
    }

    @Test
    public void sendNumberedTestMessages() {
        ChatFragment chat = openGroupChat();
        chat.mViewBinding.includeChat.ivChatFace.performClick();
        TestApp.runFor(1000);
        View emoji = TestApp.fragment(chat.getChildFragmentManager().getFragments(), EmojiFragment.class).getView();
        ((android.widget.EditText) emoji.findViewById(R.id.acet_test)).setText("3");
        emoji.findViewById(R.id.btn_test).performClick();
        TestApp.runFor(3000);
        // Counts only the text messages whose text begins with the test prefix, and exactly three
        // must be present.
        assertEquals(3, groupMessages().stream().filter(m -> m.getTextElem() != null
                && m.getTextElem().getText().startsWith("测试数据")).count());
    }
}
