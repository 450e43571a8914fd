package com.tordefen.team_book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import devserver.State;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the book screens in a test as the phone would: the main looper, the activities and services
 * the app starts, and the backend replacement on loopback. Other users act through the backend.
 */
final class BookRunner {

    static final String BASE_URL = AppRunner.startBackend();

    final List<Activity> activities = new ArrayList<>();

    /** Each test starts from a fresh install: backend, IM cloud and the app's statics. */
    BookRunner() {
        State.get().reset();
        V2TIMCloud.reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(com.almevan.team_common.util.OssManager.class, "mInstance", null);
            Field guard = com.almevan.team_common.service.LoginIntentService.class.getDeclaredField("mIMLoginRequestLoading");
            guard.setAccessible(true);
            ((com.almevan.team_common.bean.RequestLoadingBean) guard.get(null)).setRequestLoading(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UIManager.getInstance().popAllActivity();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        activities.add(controller.get());
        return controller.get();
    }

    /** The main looper for 100 ms of app time, then the activities and services the app asked for. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        try {
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next)
                        .create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Steps until done holds, waiting for the backend in real time; false after 10 s. */
    boolean runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The newest live activity of a class, or null. */
    <T extends Activity> T top(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (cls.isInstance(a) && !a.isFinishing() && !a.isDestroyed()) {
                return cls.cast(a);
            }
        }
        return null;
    }

    // ---- the backend, called as a phone would ----

    static JsonObject post(String path, String token, Object... keyValues) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(BASE_URL + path.replaceFirst("^/", "")).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user made through the backend; returns its token (the id is State.get().userByPhone(phone).id). */
    static String register(String phone, String nickname) {
        post("v1/other/sms/send", "", "phone", phone);
        JsonObject user = post("v1/user/newregister", "", "loginName", phone, "nickname", nickname,
                "code", State.lastSmsCode(phone)).getAsJsonObject("data");
        return user.get("token").getAsString();
    }

    /** Registers a user and keeps the session in the app as its login does; returns the token. */
    static String signIn(String phone, String nickname) {
        String token = register(phone, nickname);
        long id = State.get().userByPhone(phone).id;
        String sig = post("v1/chat/sign/user_gen", token, "userId", String.valueOf(id)).get("data").getAsString();
        PreferencesUtil.getInstance().saveData("id", id);
        PreferencesUtil.getInstance().saveData("token", token);
        PreferencesUtil.getInstance().saveData("user_sig", sig);
        return token;
    }

    static long id(String phone) {
        return State.get().userByPhone(phone).id;
    }

    /** A group in the backend and in the IM cloud, owned by the first user, with the others as members. */
    static String group(String name, long owner, Long... members) {
        State.Group group = State.get().createGroup(owner, name, "");
        List<String> ids = new ArrayList<>();
        for (Long member : members) {
            State.get().addMember(group.id, member, State.ROLE_MEMBER);
            ids.add(String.valueOf(member));
        }
        V2TIMCloud.createGroup(String.valueOf(owner), group.id, name, null, ids);
        return group.id;
    }

    /** A book made by its author through the backend, with chapters of text; returns its id. */
    static String book(String token, String groupId, String name, int chapters) {
        String bookId = post("/v1/user/book/save", token, "groupId", groupId, "bookName", name,
                "coverUrl", "image/cover", "content", "一本书的介绍文字").getAsJsonObject("data").get("bookId").getAsString();
        for (int i = 1; i <= chapters; i++) {
            Map<String, Object> text = new HashMap<>();
            text.put("type", 1);
            text.put("content", "第" + i + "章的正文");
            post("/v1/user/book/savechapter", token, "bookId", bookId, "title", "标题" + i, "contentParam", Arrays.asList(text));
        }
        return bookId;
    }
}
