package com.tordefen.team_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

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
 * Runs the app in a test as the phone would: the main looper, the activities and services the app
 * starts (activities named in hold are only recorded), and the backend replacement on loopback.
 */
final class JobRunner {

    static final String BASE_URL = AppRunner.startBackend();

    final List<Activity> activities = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities the app asked for that this runner did not start (held classes, implicit intents). */
    final List<Intent> held = new ArrayList<>();
    private final List<String> hold;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** hold: class-name prefixes of activities to record instead of starting. */
    JobRunner(String... hold) {
        this.hold = Arrays.asList(hold);
        resetProcessState();
    }

    /**
     * Robolectric gives each test a new Application in the same JVM: the backend, the IM cloud and
     * the app's own statics (ARouter's context, EventBus, the activity stack, the IM login guard,
     * MMKV) start again from nothing, as after a fresh install.
     */
    private static void resetProcessState() {
        State.get().reset();
        V2TIMCloud.reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(com.almevan.team_common.util.OssManager.class, "mInstance", null);
            // listeners of the activities of earlier tests
            for (String name : new String[]{"groupListeners", "msgListeners", "conversationListeners", "friendListeners"}) {
                Field field = V2TIMCloud.class.getDeclaredField(name);
                field.setAccessible(true);
                ((List<?>) field.get(null)).clear();
            }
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

    /** Starts an activity as the system does; one that finishes in onCreate goes no further. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        activities.add(controller.get());
        controllers.add(controller);
        return controller.get();
    }

    /** The user leaves the app (home key): every live activity is paused and stopped. */
    void background() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop();
            }
        }
    }

    /** One step: the main looper for 100 ms of app time, then what the app asked to start. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.isEmpty() || hold.stream().anyMatch(name::startsWith)) {
                held.add(next);
            } else {
                try {
                    start(Class.forName(name).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // one instance a service, as the system keeps it: an IntentService works its intents in turn
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next).create();
                    services.put(name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.withIntent(next).startCommand(0, ++startId);
        }
    }

    /** Steps until done holds, waiting for the backend in real time; false after realMs. */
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

    Intent heldIntent(Class<?> cls) {
        for (Intent intent : held) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The text of the last toast (ToastUtil shows its text in a custom view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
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

    /** Registers a user through the SMS endpoints; returns the LoginBean JSON (with its token). */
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

    /** Registers a user and stores the session as the app's login does (prefs id, token, user_sig). */
    static long signIn(String phone, String nickname) {
        JsonObject user = register(phone, nickname);
        long id = user.get("id").getAsLong();
        String token = user.get("token").getAsString();
        Map<String, Object> body = new HashMap<>();
        body.put("userId", String.valueOf(id));
        String sig = post("v1/chat/sign/user_gen", token, body).get("data").getAsString();
        PreferencesUtil.getInstance().saveData("id", id);
        PreferencesUtil.getInstance().saveData("token", token);
        PreferencesUtil.getInstance().saveData("user_sig", sig);
        return id;
    }
}
