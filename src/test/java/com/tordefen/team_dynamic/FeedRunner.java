package com.tordefen.team_dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.util.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import devserver.State;
import devserver.UserSig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the feed in a test as the phone would: the main looper, the activities of this part that
 * the app starts (others, such as the gallery, are only recorded), the backend replacement on loopback, and other users acting on it
 * over HTTP as their own phones would.
 */
final class FeedRunner {

    static final String BASE_URL = AppRunner.startBackend();

    /** Holds one fragment, as MainActivity's pager holds the feed tab. */
    public static class Host extends AppCompatActivity {
        int box;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.tordefen.team_dynamic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            this.box = box.getId();
            setContentView(box);
        }
    }

    final List<Activity> activities = new ArrayList<>();
    final List<Intent> held = new ArrayList<>();

    /** A fresh process: empty backend and IM cloud, no LitePal handle, no EventBus, no ARouter context. */
    FeedRunner() {
        State.get().reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(org.litepal.LitePal.class, "sHelper", null);
            Field mappers = Class.forName("org.litepal.crud.TableMapper").getDeclaredField("MAPPERS");
            mappers.setAccessible(true);
            ((Map<?, ?>) mappers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A user made on the backend; returns {id, token}. */
    static String[] user(String phone, String nickname) {
        State.User user = State.get().createUser(phone, nickname, "");
        return new String[]{String.valueOf(user.id), State.get().issueToken(user.id)};
    }

    /** Signs the app in as this user, as the login page and MainActivity leave it (prefs and IM). */
    static void signIn(String[] user) {
        PreferencesUtil.getInstance().saveData("id", Long.parseLong(user[0]));
        PreferencesUtil.getInstance().saveData("token", user[1]);
        PreferencesUtil.getInstance().saveData("user_sig", UserSig.gen(user[0]));
        V2TIMManager.getInstance().login(user[0], UserSig.gen(user[0]), null);
    }

    /** Another phone calling the backend. */
    static JsonObject post(String path, String token, Object body) {
        Request request = new Request.Builder().url(BASE_URL + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity as the system does. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        activities.add(controller.get());
        return controller.get();
    }

    /**
     * The feed tab in a host activity, made from its route as MainActivity gets it (resolved
     * through the route table: ARouter's own fragment navigation needs the old support library's
     * lifecycle classes, which the build lacks).
     */
    Fragment feedTab() {
        Postcard route = ARouter.getInstance().build("/teamDynamic/ui/dynamicFragment");
        LogisticsCenter.completion(route);
        Fragment tab;
        try {
            tab = (Fragment) route.getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        tab.setArguments(route.getExtras());
        Host host = start(Host.class, new Intent(RuntimeEnvironment.getApplication(), Host.class));
        host.getSupportFragmentManager().beginTransaction().add(host.box, tab).commitNow();
        step();
        return tab;
    }

    /** One step: the main looper for 100 ms of app time, then the activities the app asked for. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.startsWith("com.tordefen.team_dynamic.")) {
                try {
                    start(Class.forName(name).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                held.add(next);
            }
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

    /** The text of the last toast (ToastUtil shows it in a custom view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String s = text(((android.view.ViewGroup) view).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** A view in the newest shown dialog (popups, bottom sheets) that has it, or null. */
    static <V extends View> V inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().findViewById(id) != null) {
                return d.getWindow().getDecorView().findViewById(id);
            }
        }
        return null;
    }
}
