package com.tordefen.team_cooperation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.AppRunner;
import com.tordefen.team_cooperation.bean.CooperationMulti;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import devserver.State;
import devserver.UserSig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the forum screens in a test as the phone would: the main looper, the activities of this
 * part that the app starts (others are only recorded in held), the backend replacement on
 * loopback, and other users acting on it over HTTP as their own phones would.
 */
final class CoopRunner {

    static final String BASE_URL = AppRunner.startBackend();

    /** Holds one fragment, as the content manager holds the forum tab. */
    public static class Host extends AppCompatActivity {
        int box;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            this.box = box.getId();
            setContentView(box);
        }
    }

    final List<Activity> activities = new ArrayList<>();
    final List<Intent> held = new ArrayList<>();

    /** A fresh install: backend, IM cloud and the statics of the app and its libraries. */
    CoopRunner() {
        State.get().reset();
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(com.tencent.mmkv.MMKV.class, "sDefault", null);
            setStatic(org.litepal.LitePal.class, "sHelper", null);
            Field mappers = Class.forName("org.litepal.crud.TableMapper").getDeclaredField("MAPPERS");
            mappers.setAccessible(true);
            ((Map<?, ?>) mappers.get(null)).clear();
            Field oss = MessageRequestUtil.class.getDeclaredField("mOSS");
            oss.setAccessible(true);
            oss.set(MessageRequestUtil.getIntance(), null);
            setStatic(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
            com.kongzue.dialog.v3.WaitDialog.dismiss();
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

    /** A user made on the backend; returns {id, token}. */
    static String[] user(String phone, String nickname) {
        State.User user = State.get().createUser(phone, nickname, "");
        return new String[]{String.valueOf(user.id), State.get().issueToken(user.id)};
    }

    /** Signs the app in as this user, as the login page leaves it (prefs and IM). */
    static void signIn(String[] user) {
        PreferencesUtil.getInstance().saveData("id", Long.parseLong(user[0]));
        PreferencesUtil.getInstance().saveData("token", user[1]);
        PreferencesUtil.getInstance().saveData("user_sig", UserSig.gen(user[0]));
        V2TIMManager.getInstance().login(user[0], UserSig.gen(user[0]), null);
    }

    /** A group owned by the first user, with the others as members; returns its id. */
    static String group(String name, String[] owner, String[]... members) {
        State.Group group = State.get().createGroup(Long.parseLong(owner[0]), name, "");
        for (String[] member : members) {
            State.get().addMember(group.id, Long.parseLong(member[0]), State.ROLE_MEMBER);
        }
        return group.id;
    }

    /** Another phone calling the backend with key, value, ... */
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

    /** One content item of a post or reply: type 1 text, 2 picture, 3 video. */
    static Map<String, Object> item(int type, String content) {
        Map<String, Object> item = new HashMap<>();
        item.put("type", type);
        item.put("content", content);
        return item;
    }

    /** A post written through the backend by its author; returns its id. */
    static String postIn(String[] author, String groupId, String title, Map<?, ?>... content) {
        post("/v1/user/mutualaid/save", author[1], "groupId", groupId, "title", title, "contentParam", List.of(content));
        return post("/v1/user/mutualaid/publish", author[1]).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("mutualaidId").getAsString();
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        activities.add(activity);
        return activity;
    }

    /** A fragment made from its route, as its host screen gets it, shown in a host activity. */
    Fragment tab(String route) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        Host host = start(Host.class, new Intent(RuntimeEnvironment.getApplication(), Host.class));
        host.getSupportFragmentManager().beginTransaction().add(host.box, fragment).commitNow();
        step();
        return fragment;
    }

    /** The main looper for 100 ms of app time, then the activities of this part the app asked for. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.startsWith("com.tordefen.team_cooperation.")) {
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

    /** The newest recorded start of another part's screen with this class name, or null. */
    Intent heldFor(String className) {
        for (int i = held.size() - 1; i >= 0; i--) {
            if (held.get(i).getComponent() != null && held.get(i).getComponent().getClassName().equals(className)) {
                return held.get(i);
            }
        }
        return null;
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    static void deliver(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The rows of a forum list. */
    static List<CooperationMulti> rows(View root, int listId) {
        RecyclerView list = root == null ? null : root.findViewById(listId);
        if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)) {
            return List.of();
        }
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().map(CooperationMulti.class::cast)
                .collect(Collectors.toList());
    }

    /** The post titles of a forum list. */
    static List<String> titles(View root, int listId) {
        return rows(root, listId).stream().map(m -> m.getSingleTitle().getTitle()).collect(Collectors.toList());
    }

    /** Taps a row of a list as the adapter's item click does. */
    static void click(View root, int listId, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    /** Taps an entry of the shown CommonListPop (a bottom sheet in a Dialog). */
    static void choose(String entry) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            RecyclerView list = dialog.isShowing() ? dialog.findViewById(R.id.rv_common_list_pop) : null;
            if (list != null) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                int position = adapter.getData().indexOf(entry);
                if (position >= 0) {
                    adapter.getOnItemClickListener().onItemClick(adapter, null, position);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** The text of the last toast (ToastUtil shows it in a custom view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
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
}
