package com.tordefen.team_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tordefen.TestApp;
import com.tordefen.team_chat.ui.ChatFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devserver.State;

/** What the chat jobs' tests have of their own: a logged-in user, the screens the app starts, the chat's messages, IM settings and coins. */
final class ChatTests {

    static {
        TestApp.startBackend();
    }

    /** Starts the screens of a test, which closeAll leaves. */
    private static TestApp.Runner run;

    private ChatTests() {
    }

    /** A fresh install with a new user who is logged in on this phone (session, IM). */
    static State.User login(String phone, String nickname) {
        run = new TestApp.Runner();
        State.User user = TestApp.user(phone, nickname);
        TestApp.logIn(user);
        return user;
    }

    /** The activity the app asked to start last (through a route or an intent), started. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent intent = TestApp.awaitStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = run.start(cls, intent);
        TestApp.runFor(1500);
        return activity;
    }

    /** Leaves every screen a test opened (so their IM listeners go). */
    static void closeAll() {
        run.closeAll();
    }

    static ChatFragment chat(FragmentActivity activity) {
        ChatFragment chat = TestApp.fragment(activity.getSupportFragmentManager().getFragments(), ChatFragment.class);
        assertNotNull("no chat on " + activity, chat);
        return chat;
    }

    /** The texts of the messages the chat screen lists. */
    static List<String> texts(ChatFragment fragment) {
        List<String> texts = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) fragment.mViewBinding.rvChat.getAdapter()).getData()) {
            V2TIMMessage m = (V2TIMMessage) o;
            texts.add(m.getTextElem() != null ? m.getTextElem().getText()
                    : m.getCustomElem() != null ? new String(m.getCustomElem().getData()) : "#" + m.getElemType());
        }
        return texts;
    }

    /** Gives a user coins (the balance the app reads). */
    static void coins(State.User user, long coins) {
        State.get().<Map<Long, Long>>bag("balances", HashMap::new).put(user.id, coins);
    }

    static long coins(State.User user) {
        return State.get().<Map<Long, Long>>bag("balances", HashMap::new).getOrDefault(user.id, 0L);
    }

    /** The presenter of a screen of the app (its mPresenter). */
    static <T> T presenter(Object screen) {
        return TestApp.field(screen, "mPresenter");
    }

    /** The view binding of a screen of the app (its mViewBinding). */
    static <T> T binding(Object screen) {
        return TestApp.field(screen, "mViewBinding");
    }

    /** A small PNG on this phone, as the gallery would give it. */
    static LocalMedia picture(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return TestApp.media(file, 40, 30);
    }

    /** The value an IM call of the logged-in user answers with. */
    static <T> T im(java.util.function.Consumer<V2TIMValueCallback<T>> call) {
        Object[] box = new Object[1];
        call.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T value) {
                box[0] = value;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        TestApp.runFor(100);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    static int unread(String conversationId) {
        V2TIMConversationResult result = ChatTests.<V2TIMConversationResult>im(cb -> V2TIMManager.getConversationManager().getConversationList(0, 100, cb));
        for (V2TIMConversation c : result.getConversationList()) {
            if (c.getConversationID().equals(conversationId)) {
                return c.getUnreadCount();
            }
        }
        return 0;
    }

    static int c2cOpt(State.User with) {
        return ChatTests.<List<V2TIMReceiveMessageOptInfo>>im(cb -> V2TIMManager.getMessageManager()
                .getC2CReceiveMessageOpt(Collections.singletonList(String.valueOf(with.id)), cb)).get(0).getC2CReceiveMessageOpt();
    }

    static int groupOpt(State.Group group) {
        return ChatTests.<List<V2TIMGroupInfoResult>>im(cb -> V2TIMManager.getGroupManager()
                .getGroupsInfo(Collections.singletonList(group.id), cb)).get(0).getGroupInfo().getRecvOpt();
    }

    static String remark(State.User friend) {
        return ChatTests.<List<V2TIMFriendInfoResult>>im(cb -> V2TIMManager.getFriendshipManager()
                .getFriendsInfo(Collections.singletonList(String.valueOf(friend.id)), cb)).get(0).getFriendInfo().getFriendRemark();
    }

    /** Whom a group text message mentions (the SDK keeps it for the receivers' "@" notices). */
    static List<String> mentioned(V2TIMMessage message) {
        return TestApp.field(message, "groupAtUserList");
    }

    /** Types text into the chat input and presses send. */
    static void send(ChatFragment fragment, String text) {
        fragment.mViewBinding.includeChat.etChatInput.setText(text);
        fragment.mViewBinding.includeChat.btnChatSend.performClick();
        TestApp.runFor(500);
    }
}
