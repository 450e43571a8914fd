package com.tordefen.team_message;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Runs the app in a test as the phone would: the main looper, the activities and services it starts
 * (singleTask ones already running get the intent through onNewIntent, results go back to the
 * activity that asked for them), the backend replacement on loopback. Activities of held packages
 * (the picture picker, other parts' screens) are only recorded.
 */
final class AppRun {

    static final String BASE_URL = AppRunner.startBackend();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity parent;
        boolean done;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity parent) {
            this.controller = controller;
            this.intent = intent;
            this.parent = parent;
        }
    }

    private final List<Screen> screens = new ArrayList<>();
    final List<Intent> held = new ArrayList<>();
    private final List<String> hold;
    private long lastPick;

    AppRun(String... hold) {
        this.hold = Arrays.asList(hold);
        resetProcessState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Each test gets a new Application in the same JVM: backend, IM cloud and the app's statics start from nothing. */
    private static void resetProcessState() {
        State.get().reset();
        V2TIMCloud.reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(com.almevan.team_common.util.OssManager.class, "mInstance", null);
            Field oss = MessageRequestUtil.class.getDeclaredField("mOSS");
            oss.setAccessible(true);
            oss.set(MessageRequestUtil.getIntance(), null);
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
        return cls.cast(launch(cls, intent, null));
    }

    private Activity launch(Class<? extends Activity> cls, Intent intent, Activity parent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        screens.add(new Screen(controller, intent, parent));
        return controller.get();
    }

    /** One step: 100 ms of app time, then the activities/services asked for and the results of finished ones. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.isEmpty() || hold.stream().anyMatch(name::startsWith)) {
                held.add(next);
                continue;
            }
            Screen running = running(name);
            if (running != null && launchMode(next) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // singleTask: the activities above it are cleared and it gets the intent
                for (Screen s : screens.subList(screens.indexOf(running) + 1, screens.size())) {
                    s.controller.get().finish();
                }
                running.controller.newIntent(next);
                continue;
            }
            try {
                launch(Class.forName(name).asSubclass(Activity.class), next, top());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Screen s : new ArrayList<>(screens)) {
            if (!s.done && s.controller.get().isFinishing()) {
                s.done = true;
                if (s.parent != null && !s.parent.isFinishing()) {
                    try {
                        // only an activity started for a result gets one
                        shadowOf(s.parent).receiveResult(s.intent, shadowOf(s.controller.get()).getResultCode(),
                                shadowOf(s.controller.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started with startActivity
                    }
                }
                s.controller.pause().stop().destroy();
            }
        }
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private Screen running(String className) {
        for (Screen s : screens) {
            if (!s.done && !s.controller.get().isFinishing() && s.controller.get().getClass().getName().equals(className)) {
                return s;
            }
        }
        return null;
    }

    /** Steps until done holds, waiting for the backend in real time. */
    boolean runUntil(BooleanSupplier done, long realMs) {
        long end = System.currentTimeMillis() + realMs;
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

    /** The newest live activity, or of a class. */
    Activity top() {
        return top(Activity.class);
    }

    <T extends Activity> T top(Class<T> cls) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).controller.get();
            if (cls.isInstance(a) && !a.isFinishing() && !a.isDestroyed()) {
                return cls.cast(a);
            }
        }
        return null;
    }

    <T extends Activity> T await(Class<T> cls) {
        if (!runUntil(() -> top() != null && cls.isInstance(top()), 10000)) {
            throw new AssertionError("not opened: " + cls.getSimpleName() + ", top: " + top());
        }
        return top(cls);
    }

    /** A list's row, scrolled into view as the user would. */
    View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        step();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** A tap as the user makes it: only on a shown, enabled view. */
    static void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("cannot tap " + view + (view.isShown() ? " (disabled)" : " (not shown)"));
        }
        view.performClick();
    }

    /**
     * The user picks a file in the picture selector the app opened (PictureSelector.forResult):
     * a real file of the given size, answered through the listener the selector calls.
     */
    void pick(String suffix, int size) {
        if (!runUntil(() -> PictureSelectionConfig.listener != null && held.stream().anyMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().startsWith("com.luck.picture")), 5000)) {
            throw new AssertionError("the picture selector did not open");
        }
        held.removeIf(i -> i.getComponent() != null && i.getComponent().getClassName().startsWith("com.luck.picture"));
        try {
            File file = File.createTempFile("pick", suffix);
            byte[] bytes = new byte[size];
            new java.util.Random(size).nextBytes(bytes);
            Files.write(file.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setCutPath(file.getAbsolutePath());
            media.setSize(size);
            media.setCropImageWidth(160);
            media.setCropImageHeight(90);
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
            PictureSelectionConfig.listener = null;
            lastPick = System.currentTimeMillis();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture selector ignores a second opening within 800 ms. */
    void waitBeforeNextPick() throws InterruptedException {
        long wait = lastPick + 850 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
    }

    /** The text of the last toast (ToastUtil shows its text in a custom view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = text(((ViewGroup) view).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user by SMS and stores the session as the app's login does (prefs id, token, user_sig). */
    static long signIn(String phone, String nickname) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        post("v1/other/sms/send", null, body);
        body.clear();
        body.put("loginName", phone);
        body.put("nickname", nickname);
        body.put("code", State.lastSmsCode(phone));
        JsonObject user = post("v1/user/newregister", null, body).getAsJsonObject("data");
        long id = user.get("id").getAsLong();
        String token = user.get("token").getAsString();
        body.clear();
        body.put("userId", String.valueOf(id));
        String sig = post("v1/chat/sign/user_gen", token, body).get("data").getAsString();
        PreferencesUtil.getInstance().saveData("id", id);
        PreferencesUtil.getInstance().saveData("token", token);
        PreferencesUtil.getInstance().saveData("user_sig", sig);
        return id;
    }
}
