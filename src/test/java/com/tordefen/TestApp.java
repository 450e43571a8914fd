package com.tordefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.OssManager;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import devserver.DevServer;
import devserver.State;
import devserver.UserSig;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the job tests share: the replacement backend on loopback, a fresh install for each test, a
 * user signed in as the login page leaves one, other phones calling the backend, the main looper run
 * while the backend answers in real time, the views a finger finds and taps, the picture selector
 * answered, the last toast. {@link Runner} runs the screens the app starts as the phone would.
 */
public final class TestApp {

    /** App time of one step of the main looper, and the real time the backend's threads get after it. */
    private static final long STEP_MS = 100, SLEEP_MS = 15;

    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestApp() {
    }

    // ---- the process ----

    /** Starts the backend replacement (once a JVM) and points the app at it; returns its base URL. */
    public static String startBackend() {
        String url = DevServer.start(0);
        System.setProperty("app.baseUrl", url);
        System.setProperty("app.ossEndpoint", url);
        return url;
    }

    /**
     * Robolectric gives each test a new Application in the same JVM: the backend (and with it the IM
     * cloud) and the statics of the app and its libraries start again from nothing, as after a fresh
     * install. ARouter keeps the context and handler of the application it was first initialised
     * with, the IM cloud the listeners of earlier tests' screens, the OSS client the keys of an
     * earlier backend.
     */
    public static void resetProcessState() {
        Application app = RuntimeEnvironment.getApplication();
        startBackend();
        State.get().reset();
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            setStatic(router, "mContext", app);
            setStatic(router, "mHandler", new Handler(Looper.getMainLooper()));
            ((Map<?, ?>) staticField(Class.forName("org.litepal.crud.TableMapper"), "MAPPERS")).clear();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(MMKV.class, "sDefault", null);
        MMKV.initialize(app);
        setStatic(OssManager.class, "mInstance", null);
        setField(MessageRequestUtil.getIntance(), "mOSS", null);
        setStatic(LitePal.class, "sHelper", null);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        for (String name : new String[]{"groupListeners", "msgListeners", "conversationListeners", "friendListeners"}) {
            ((List<?>) staticField(V2TIMCloud.class, name)).clear();
        }
        ((RequestLoadingBean) staticField(LoginIntentService.class, "mIMLoginRequestLoading")).setRequestLoading(false);
        WaitDialog.dismiss();
        UIManager.getInstance().popAllActivity();
        PictureSelectionConfig.listener = null;
    }

    public static void grantPicturePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- users ----

    /** A user the backend knows, without an avatar (an empty one, as the app keeps it), not signed in on this phone. */
    public static State.User user(String phone, String nickname) {
        return State.get().createUser(phone, nickname, "");
    }

    /** Registers a user through the SMS endpoints as the login page does; returns the LoginBean JSON (with its token). */
    public static JsonObject register(String phone, String nickname) {
        post("v1/other/sms/send", null, params("phone", phone));
        return post("v1/user/newregister", null, params("loginName", phone, "nickname", nickname,
                "code", State.lastSmsCode(phone))).getAsJsonObject("data");
    }

    /** Registers a user and keeps the session on this phone as the login page leaves it; returns the id. */
    public static long signIn(String phone, String nickname) {
        JsonObject user = register(phone, nickname);
        long id = user.get("id").getAsLong();
        String token = user.get("token").getAsString();
        String sig = post("v1/chat/sign/user_gen", token, params("userId", String.valueOf(id))).get("data").getAsString();
        keepSession(id, token, sig, nickname);
        return id;
    }

    /** Signs a user the backend knows in on this phone: the session as the login page leaves it, and IM. */
    public static void logIn(State.User user) {
        String id = String.valueOf(user.id);
        String sig = UserSig.gen(id);
        keepSession(user.id, State.get().issueToken(user.id), sig, user.nickname);
        boolean[] done = new boolean[1];
        V2TIMManager.getInstance().logout(null);
        V2TIMManager.getInstance().login(id, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError("IM login: " + desc);
            }
        });
        if (!runUntil(() -> done[0])) {
            throw new AssertionError("IM login of " + id + " did not finish");
        }
    }

    /** The session as the login page stores it (prefs id, token, name) and its UserSig request leaves it. */
    private static void keepSession(long id, String token, String userSig, String nickname) {
        PreferencesUtil.getInstance().saveData("id", id);
        PreferencesUtil.getInstance().saveData("token", token);
        PreferencesUtil.getInstance().saveData("user_sig", userSig);
        PreferencesUtil.getInstance().saveData("SP_USER_NAME", nickname);
    }

    /** A group in the backend and the IM cloud, owned by ownerId, with the others as plain members. */
    public static State.Group group(String name, long ownerId, long... memberIds) {
        State.Group group = State.get().createGroup(ownerId, name, "");
        for (long member : memberIds) {
            State.get().addMember(group.id, member, State.ROLE_MEMBER);
        }
        return group;
    }

    // ---- the backend, called as another phone would ----

    /** POSTs body (an object Gson writes, or JSON text) as the token's user (none when null); returns the answer's envelope. */
    public static JsonObject post(String path, String token, Object body) {
        Request.Builder request = new Request.Builder().url(url(path)).post(json(body));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return execute(request);
    }

    /**
     * A call as the user's phone makes it (GET: the params in the query; otherwise a JSON body);
     * returns the envelope's data, failing when its code is not 2000.
     */
    public static JsonElement call(State.User user, String method, String path, Object params) {
        HttpUrl.Builder url = HttpUrl.get(url(path)).newBuilder();
        Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + State.get().issueToken(user.id));
        if ("GET".equals(method)) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        } else {
            request.method(method, json(params));
        }
        JsonObject envelope = execute(request.url(url.build()));
        assertEquals(path + ": " + envelope, 2000, envelope.get("code").getAsInt());
        return envelope.get("data");
    }

    /** A call's parameters: key, value, key, value, ... */
    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String url(String path) {
        return startBackend() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                body instanceof String ? (String) body : new Gson().toJson(body));
    }

    private static JsonObject execute(Request.Builder request) {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the main looper, while the backend answers on its own threads ----

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for appMs of app time, giving the backend real time after each step. */
    public static void runFor(long appMs) {
        for (long ms = 0; ms < appMs; ms += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            if (!sleep()) {
                return;
            }
        }
    }

    /** Runs the main looper until done holds; false after 10 s of real time. */
    public static boolean runUntil(BooleanSupplier done) {
        return runUntil(done, 10000);
    }

    /** Runs the main looper until done holds; false after realMs. */
    public static boolean runUntil(BooleanSupplier done, long realMs) {
        return repeat(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS)), done, realMs);
    }

    /** Runs the main looper until done holds, failing after 10 s. */
    public static void await(BooleanSupplier done) {
        if (!runUntil(done)) {
            throw new AssertionError("timed out waiting for the app");
        }
        idle();
    }

    private static boolean repeat(Runnable step, BooleanSupplier done, long realMs) {
        long end = System.currentTimeMillis() + realMs;
        while (System.currentTimeMillis() < end) {
            step.run();
            if (done.getAsBoolean()) {
                return true;
            }
            if (!sleep()) {
                return false;
            }
        }
        return false;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(SLEEP_MS);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    // ---- activities the app asks for, started by the test ----

    /** The next activity the app asked to start (through a route or an intent), not started yet. */
    public static Intent nextStarted() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Waits until the app asks for an activity; the one it asked for last. */
    public static Intent awaitStarted() {
        Intent[] last = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                last[0] = next;
            }
            return last[0] != null;
        });
        return last[0];
    }

    /** Starts, as the system would, the activity the app asked for next, which must be a cls; returns it shown. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return show(cls, intent);
    }

    /** Starts, as the system would, the activity the app asked for next; returns it shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent intent = nextStarted();
        try {
            return (T) show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen through its ARouter route, as the app's callers do, and returns it shown. */
    public static <T extends Activity> T open(String route, Bundle extras) {
        ARouter.getInstance().build(route).with(extras).navigation();
        return startNext();
    }

    private static <T extends Activity> T show(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    // ---- views ----

    /** A list's row, scrolled to and laid out as the phone lays out the list's window (its screen, or its dialog). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        View window = list.getRootView();
        ViewGroup.LayoutParams params = window.getLayoutParams();
        android.util.DisplayMetrics screen = list.getResources().getDisplayMetrics();
        window.measure(windowSpec(screen.widthPixels, params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width),
                windowSpec(screen.heightPixels, params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A window's measure spec as the phone gives it: the screen for match_parent, at most the screen for wrap_content. */
    private static int windowSpec(int screen, int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size == ViewGroup.LayoutParams.MATCH_PARENT ? screen : size, View.MeasureSpec.EXACTLY);
    }

    /** Taps a row (childId 0) or a view in it, as a finger would. */
    public static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idle();
    }

    /** The rows of data a list shows (an empty view or a header is not a row). */
    public static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The data of a list's adapter (none without one). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return list == null || !(list.getAdapter() instanceof BaseQuickAdapter) ? new ArrayList<>()
                : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The data of the list listId under root (none when it is not there). */
    public static <T> List<T> data(View root, int listId) {
        return data(root == null ? null : (RecyclerView) root.findViewById(listId));
    }

    /** Taps a row of the list listId under root, as the adapter's item click does. */
    public static void clickItem(View root, int listId, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first shown view under root that shows text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    /** Taps what shows text under root (the text, or the nearest clickable view around it). */
    public static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull("no view showing " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        tap(found);
    }

    /** A tap as the user makes it: only on a shown, enabled view that has a size on the screen. */
    public static void tap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            runFor(STEP_MS); // a finger waits for the screen's next frame
        }
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("cannot tap " + view + (!view.isShown() ? " (not shown)" : view.isEnabled() ? " (0 px)" : " (disabled)"));
        }
        view.performClick();
    }

    /** The first fragment of the class, or null. */
    public static <T> T fragment(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The dialog shown last, once the main looper has run. */
    public static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** A view in the newest shown dialog (popups, bottom sheets) that has it, or null. */
    public static <V extends View> V inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().findViewById(id) != null) {
                return d.getWindow().getDecorView().findViewById(id);
            }
        }
        return null;
    }

    /** The text of the last toast: ToastUtil's custom view shows it in a TextView, a plain toast has its own. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = firstText(toast.getView());
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = firstText(((ViewGroup) view).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    // ---- the gallery and the picture selector ----

    /** A file in the phone's gallery with the given content. */
    public static File file(String suffix, byte[] content) {
        try {
            File file = File.createTempFile("pick", suffix);
            Files.write(file.toPath(), content);
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture selector's entry for a gallery file as it hands it back (its size in pixels unknown). */
    public static LocalMedia media(File file) {
        return media(file, 0, 0);
    }

    /** The picture selector's entry for a gallery file as it hands it back, cropped to width x height. */
    public static LocalMedia media(File file, int width, int height) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCutPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType(URLConnection.guessContentTypeFromName(file.getName()));
        media.setSize(file.length());
        media.setWidth(width);
        media.setHeight(height);
        media.setCropImageWidth(width);
        media.setCropImageHeight(height);
        return media;
    }

    /** The user picks media in the picture selector the app opened (the listener it calls). */
    public static void pick(LocalMedia media) {
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        assertNotNull("the picture selector is not open", listener);
        PictureSelectionConfig.listener = null;
        listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    // ---- reflection ----

    /** A field of target (declared by its class or a superclass). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            return (T) declared(target.getClass(), name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            declared(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T staticField(Class<?> cls, String name) {
        try {
            return (T) declared(cls, name).get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            declared(cls, name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field declared(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new AssertionError("no field " + name + " in " + cls.getName());
    }

    // ---- the runner ----

    /**
     * Runs the app in a test as the phone would, each test a fresh install: the main looper, the
     * activities and services the app starts (one instance a service; a singleTask activity already
     * running gets the intent; a finished activity hands its result to the one that started it and
     * is destroyed). The activities it does not start (held ones, implicit intents) are kept in held.
     */
    public static class Runner {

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

        /** Every activity started, oldest first (also one that finished in onCreate). */
        public final List<Activity> activities = new ArrayList<>();
        /** The activities the app asked for that this runner did not start. */
        public final List<Intent> held = new ArrayList<>();
        private final List<Screen> screens = new ArrayList<>();
        private final Predicate<String> starts;
        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        private int startId;
        private long lastPick;

        /** hold: class-name prefixes of activities to record in held instead of starting. */
        public Runner(String... hold) {
            this(name -> Arrays.stream(hold).noneMatch(name::startsWith));
        }

        private Runner(Predicate<String> starts) {
            this.starts = starts;
            resetProcessState();
        }

        /** A runner that starts only the activities of one part (a class-name prefix) and holds the others. */
        public static Runner startingOnly(String prefix) {
            return new Runner(name -> name.startsWith(prefix));
        }

        /** Starts an activity as the system does; one that finishes in onCreate goes no further. */
        public <T extends Activity> T start(Class<T> cls, Intent intent) {
            return cls.cast(launch(cls, intent, null));
        }

        private Activity launch(Class<? extends Activity> cls, Intent intent, Activity parent) {
            if (intent.getComponent() == null) {
                intent.setClass(RuntimeEnvironment.getApplication(), cls);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            boolean finished = controller.get().isFinishing();
            if (finished) {
                controller.destroy();
            } else {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            screens.add(new Screen(controller, intent, parent));
            activities.add(controller.get());
            if (!finished) {
                shown(controller.get());
            }
            return controller.get();
        }

        /** Called with each activity this runner has shown. */
        protected void shown(Activity activity) {
        }

        /** A plain screen showing one fragment, as MainActivity's pager shows a tab. */
        public AppCompatActivity host(Fragment fragment) {
            AppCompatActivity host = start(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            step();
            return host;
        }

        /** The fragment of a route, as its host screen gets it, shown in a plain screen. */
        public Fragment tab(String route) {
            Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
            host(fragment);
            return fragment;
        }

        /** One step: 100 ms of app time, then the activities and services asked for and the results of finished ones. */
        public void step() {
            step(Duration.ofMillis(STEP_MS));
        }

        public void step(Duration appTime) {
            shadowOf(Looper.getMainLooper()).idleFor(appTime);
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
                if (name.isEmpty() || !starts.test(name)) {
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
                launch(classOf(name).asSubclass(Activity.class), next, top());
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                // one instance a service, as the system keeps it: an IntentService works its intents in turn
                String name = next.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService(classOf(name).asSubclass(Service.class), next).create();
                    services.put(name, service);
                }
                service.withIntent(next).startCommand(0, ++startId);
            }
            for (Screen s : new ArrayList<>(screens)) {
                Activity activity = s.controller.get();
                if (!s.done && activity.isFinishing()) {
                    s.done = true;
                    if (s.parent != null && !s.parent.isFinishing()) {
                        try {
                            // only an activity started for a result gets one
                            shadowOf(s.parent).receiveResult(s.intent, shadowOf(activity).getResultCode(),
                                    shadowOf(activity).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started with startActivity
                        }
                    }
                    if (!activity.isDestroyed()) {
                        s.controller.pause().stop().destroy();
                    }
                }
            }
        }

        private static Class<?> classOf(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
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

        /** Steps until done holds, waiting for the backend in real time; false after 10 s. */
        public boolean runUntil(BooleanSupplier done) {
            return runUntil(done, 10000);
        }

        /** Steps until done holds, waiting for the backend in real time; false after realMs. */
        public boolean runUntil(BooleanSupplier done, long realMs) {
            return repeat(this::step, done, realMs);
        }

        /** The newest live activity, or null. */
        public Activity top() {
            return top(Activity.class);
        }

        /** The newest live activity of a class, or null. */
        public <T extends Activity> T top(Class<T> cls) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                Activity a = screens.get(i).controller.get();
                if (cls.isInstance(a) && !a.isFinishing() && !a.isDestroyed()) {
                    return cls.cast(a);
                }
            }
            return null;
        }

        /** Steps until an activity of the class is on top; fails after 10 s. */
        public <T extends Activity> T await(Class<T> cls) {
            if (!runUntil(() -> top() != null && cls.isInstance(top()))) {
                throw new AssertionError("not opened: " + cls.getSimpleName() + ", top: " + top());
            }
            return top(cls);
        }

        /** The newest held start of an activity of this class name, or null. */
        public Intent heldIntent(String className) {
            for (int i = held.size() - 1; i >= 0; i--) {
                if (held.get(i).getComponent() != null && held.get(i).getComponent().getClassName().equals(className)) {
                    return held.get(i);
                }
            }
            return null;
        }

        /** The user leaves the app (home key): every live activity is paused and stopped. */
        public void background() {
            for (Screen s : screens) {
                if (!s.controller.get().isFinishing() && !s.controller.get().isDestroyed()) {
                    s.controller.pause().stop();
                }
            }
        }

        /** Leaves every screen started (so their listeners go). */
        public void closeAll() {
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen s = screens.get(i);
                s.done = true;
                if (!s.controller.get().isDestroyed()) {
                    try {
                        s.controller.pause().stop().destroy();
                    } catch (RuntimeException e) {
                        // already gone
                    }
                }
            }
        }

        /** Waits for the picture selector the app opens and picks media in it. */
        public void pick(LocalMedia media) {
            if (!runUntil(() -> PictureSelectionConfig.listener != null)) {
                throw new AssertionError("the picture selector did not open");
            }
            held.removeIf(i -> i.getComponent() != null && i.getComponent().getClassName().startsWith("com.luck.picture"));
            TestApp.pick(media);
            lastPick = System.currentTimeMillis();
        }

        /** The picture selector ignores a second opening within 800 ms. */
        public void waitBeforeNextPick() throws InterruptedException {
            long wait = lastPick + 850 - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        }
    }
}
