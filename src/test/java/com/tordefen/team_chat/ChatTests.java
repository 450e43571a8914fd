package com.tordefen.team_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.almevan.team_common.util.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tordefen.AppRunner;
import com.tordefen.team_chat.ui.ChatFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import devserver.DevServer;
import devserver.State;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import devserver.UserSig;

/** What the chat jobs' tests share: the backend, a logged-in user, opening the screens the app starts. */
final class ChatTests {

    static {
        AppRunner.startBackend();
    }

    private ChatTests() {
    }

    /** A fresh backend with a new user who is logged in on this phone (token, cache, IM). */
    static State.User login(String phone, String nickname) {
        // ARouter keeps the first test's application as its context (its statics outlive a test)
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        State.get().reset();
        // the app's OSS client holds keys of an earlier test's backend: a fresh phone has none
        setField(com.almevan.team_common.util.http.MessageRequestUtil.getIntance(), "mOSS", null);
        State.User user = State.get().createUser(phone, nickname, null);
        PreferencesUtil.getInstance().saveData("id", user.id);
        PreferencesUtil.getInstance().saveData("token", State.get().issueToken(user.id));
        PreferencesUtil.getInstance().saveData("SP_USER_NAME", nickname);
        String id = String.valueOf(user.id);
        V2TIMManager.getInstance().login(id, UserSig.gen(id), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new IllegalStateException(desc);
            }
        });
        idle(100);
        return user;
    }

    static State.User user(String phone, String nickname) {
        return State.get().createUser(phone, nickname, null);
    }

    /** Runs the main looper for a while, so HTTP answers and IM callbacks arrive. */
    static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The activity the app asked to start last (through a route or an intent), started. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent intent = null, next;
        for (int i = 0; i < 40 && intent == null; i++) {
            idle(50);
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                intent = next;
            }
        }
        assertNotNull("nothing was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        OPEN.add(controller);
        idle(1500);
        return controller.get();
    }

    /** Leaves every screen a test opened (so their IM listeners go). */
    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        OPEN.clear();
    }

    static ChatFragment chat(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                return (ChatFragment) fragment;
            }
        }
        throw new AssertionError("no chat on " + activity);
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

    /** A call to the backend as the given user; answers the envelope's data ("code" must be 2000). */
    static JsonElement http(State.User as, String method, String path, String json) {
        Request.Builder request = new Request.Builder().url(DevServer.baseUrl() + path)
                .header("Authorization", "Bearer " + State.get().issueToken(as.id));
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 2000, envelope.get("code").getAsInt());
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
        return field(screen, "mPresenter");
    }

    /** The view binding of a screen of the app (its mViewBinding). */
    static <T> T binding(Object screen) {
        return field(screen, "mViewBinding");
    }

    private static void setField(Object target, String name, Object value) {
        try {
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object screen, String name) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no presenter on " + screen);
    }

    /** The text of the app's last toast (ToastUtil's custom view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_name)).getText());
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
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        media.setSize(file.length());
        return media;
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
        idle(100);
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
    @SuppressWarnings("unchecked")
    static List<String> mentioned(V2TIMMessage message) {
        try {
            java.lang.reflect.Field field = V2TIMMessage.class.getDeclaredField("groupAtUserList");
            field.setAccessible(true);
            return (List<String>) field.get(message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into the chat input and presses send. */
    static void send(ChatFragment fragment, String text) {
        fragment.mViewBinding.includeChat.etChatInput.setText(text);
        fragment.mViewBinding.includeChat.btnChatSend.performClick();
        idle(500);
    }
}
