package com.tordefen.team_myline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.UIManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

/** The app run in a test: the main looper, the activities it starts, the backend replacement on loopback. */
final class MylineRun {

    static final String BASE_URL = AppRunner.startBackend();

    final List<Activity> activities = new ArrayList<>();

    /** Each test is a fresh install: backend, IM cloud and the app's statics start from nothing. */
    MylineRun() {
        State.get().reset();
        V2TIMCloud.reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(com.almevan.team_common.util.OssManager.class, "mInstance", null);
            Field oss = com.almevan.team_common.util.http.MessageRequestUtil.class.getDeclaredField("mOSS");
            oss.setAccessible(true);
            oss.set(com.almevan.team_common.util.http.MessageRequestUtil.getIntance(), null);
            Field guard = com.almevan.team_common.service.LoginIntentService.class.getDeclaredField("mIMLoginRequestLoading");
            guard.setAccessible(true);
            ((com.almevan.team_common.bean.RequestLoadingBean) guard.get(null)).setRequestLoading(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UIManager.getInstance().popAllActivity();
        PictureSelectionConfig.listener = null;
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

    /** A plain screen showing one fragment, as MainActivity's pager does for a tab. */
    AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = start(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        step();
        return host;
    }

    /** The main looper for 100 ms, then the activities the app asked for. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // the gallery picker is answered by the test through PictureSelectionConfig.listener
            if (next.getComponent() != null && !next.getComponent().getClassName().startsWith("com.luck.")) {
                try {
                    start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Steps until done holds (the backend answers in real time); false after 10 s. */
    boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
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

    /** Clicks the first view under root whose text is text; false when there is none. */
    static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Answers the gallery picker the screen opened with one picture; returns its bytes. */
    byte[] pickPicture() {
        if (!until(() -> PictureSelectionConfig.listener != null)) {
            throw new IllegalStateException("no picker opened");
        }
        try {
            File picture = File.createTempFile("pick", ".png");
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
            Files.write(picture.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getAbsolutePath());
            media.setCutPath(picture.getAbsolutePath());
            media.setFileName(picture.getName());
            media.setSize(bytes.length);
            OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
            PictureSelectionConfig.listener = null;
            listener.onResult(new ArrayList<>(Collections.singletonList(media)));
            return bytes;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the app's user in to IM as the start-up does. */
    void imLogin(long id) {
        V2TIMManager.getInstance().login(String.valueOf(id), CacheUtil.getInstance().getUserSig(), null);
        until(() -> String.valueOf(id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- the backend, called as another phone would ----

    static JsonObject post(String path, String token, Map<String, Object> body) {
        Request.Builder request = new Request.Builder().url(BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user through the SMS endpoints; returns the LoginBean JSON with its token. */
    static JsonObject register(String phone, String nickname) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        post("v1/other/sms/send", null, body);
        body.clear();
        body.put("loginName", phone);
        body.put("nickname", nickname);
        body.put("code", State.lastSmsCode(phone));
        return post("v1/user/newregister", null, body).getAsJsonObject("data");
    }

    /** Registers a user and stores the session as the login page does (prefs id, token, user_sig). */
    static long signIn(String phone, String nickname) {
        JsonObject user = register(phone, nickname);
        long id = user.get("id").getAsLong();
        String token = user.get("token").getAsString();
        Map<String, Object> body = new HashMap<>();
        body.put("userId", String.valueOf(id));
        PreferencesUtil.getInstance().saveData("id", id);
        PreferencesUtil.getInstance().saveData("token", token);
        PreferencesUtil.getInstance().saveData("user_sig", post("v1/chat/sign/user_gen", token, body).get("data").getAsString());
        return id;
    }
}
