package com.tordefen.team_leisurely;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.util.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.AppRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import devserver.DevServer;
import devserver.State;
import devserver.UserSig;

/**
 * What the leisurely job tests share: the backend replacement, a signed-in user (as LoginActivity
 * leaves one: SP id and token, IM login), starting a screen as ARouter's intent does, and running
 * the main looper until the backend's answer has arrived.
 */
final class LeisurelyTestSupport {

    static {
        AppRunner.startBackend();
    }

    private LeisurelyTestSupport() {
    }

    /**
     * Forgets the backend's data. ARouter keeps, in statics, the context of the application it was
     * first initialised with (the first test's); navigation() without a context must use this
     * test's application.
     */
    static void reset() {
        State.get().reset();
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new backend user (not signed in). */
    static State.User user(String phone, String nickname) {
        return State.get().createUser(phone, nickname, "avatar/" + phone + ".png");
    }

    /** Signs the user in on this device: SP id, token and name as login stores them, IM login. */
    static void signIn(State.User user) {
        PreferencesUtil.getInstance().saveData("id", user.id);
        PreferencesUtil.getInstance().saveData("token", State.get().issueToken(user.id));
        PreferencesUtil.getInstance().saveData("user_sig", UserSig.gen(String.valueOf(user.id)));
        PreferencesUtil.getInstance().saveData("SP_USER_NAME", user.nickname);
        V2TIMManager.getInstance().logout(null);
        V2TIMManager.getInstance().login(String.valueOf(user.id), UserSig.gen(String.valueOf(user.id)), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new IllegalStateException("IM login: " + desc);
            }
        });
        idle();
    }

    /**
     * A call to the backend as another user's phone makes it (JSON body for POST, query for GET);
     * returns the envelope's data, or fails when the code is not 2000.
     */
    static JsonElement call(State.User user, String method, String path, Map<String, Object> params) {
        try {
            String query = "";
            if ("GET".equals(method)) {
                StringBuilder q = new StringBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                query = q.toString();
            }
            HttpURLConnection http = (HttpURLConnection) new URL(DevServer.baseUrl() + (path.startsWith("/") ? path.substring(1) : path) + query).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + State.get().issueToken(user.id));
            if ("POST".equals(method)) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (envelope.get("code").getAsInt() != 2000) {
                    throw new AssertionError(path + ": " + envelope);
                }
                return envelope.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A group owned by owner, in the backend and in the IM cloud. */
    static State.Group group(State.User owner, String name) {
        return State.get().createGroup(owner.id, name, "");
    }

    /** Opens a screen through its ARouter route, as the app's callers do, and returns it shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("route " + path + " started nothing");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** Clicks a row (childId 0) or a view in it, as a finger would once the list is laid out. */
    static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        view.performClick();
        idle();
    }

    /** The rows of data a list shows (an empty view or a header is not a row). */
    static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The dialog shown last, for tapping its buttons. */
    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where the app's answers land) until the condition holds, at most 10 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /** Runs the main looper for a while (for answers the screen keeps without showing them). */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** The next activity the app started (ARouter or startActivity), or null. */
    static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
