/*
 * Runs one team_main job per test, from first launch to the main page, with the in-process backend
 * State and the V2TIMCloud IM. TestApp.Runner starts activities, steps the looper and clock, and
 * holds back the launches whose class names or package prefixes it is given, so tests can read
 * them with heldIntent. Most tests call CacheUtil.turnOffFirstInstall before opening the login
 * page, which keeps the privacy dialog away. Login goes through sendCode and typeAndSend, and
 * FailingIMLogout makes an IM logout fail while its flag is set.
 */
package com.tordefen.team_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.filecachemanager.DownFileService;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.OssManager;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tordefen.TestApp;
import com.tordefen.team_main.ui.ForceAddGroupActivity;
import com.tordefen.team_main.ui.LoginActivity;
import com.tordefen.team_main.ui.SplashActivity;
import com.tordefen.team_main.ui.SwitchAccountActivity;
import com.tordefen.team_main.ui.TeamWebViewActivity;
import com.tordefen.team_main.view.UpdateDialog;
import com.torrazo.team_myline.site.SiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import devserver.State;
import devserver.UserSig;

/** One test a job of team_main, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TeamMainJobsTest {

    /**
     * Robolectric's application, used to build intents and to reach system services and the
     * shadowed app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // On first install the privacy dialog shows; refusing offers a second chance, agreeing ends it.
    @Test
    public void privacyDialogsRefuseThenAgree() {
        TestApp.Runner run = new TestApp.Runner();
        run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // Lets the looper run, so the dialog posted by the login page is actually shown.
        run.step();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(com.almevan.team_common.R.id.tv_compliance_refuse).performClick();
        run.step();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotEquals(first, second);
        assertFalse(first.isShowing());
        // Refusing once does not end first-install mode. Only the second dialog's agree clears it.
        assertTrue(CacheUtil.getInstance().isFirstInstall());
        second.findViewById(com.almevan.team_common.R.id.tv_compliance_refuse_continue_agree).performClick();
        run.step();
        assertFalse(second.isShowing());
        assertFalse(CacheUtil.getInstance().isFirstInstall());
    }

    // The agreement link on the login page opens the titled in-app web page.
    @Test
    public void agreementLinkOpensWebPage() {
        TestApp.Runner run = new TestApp.Runner();
        CacheUtil.getInstance().turnOffFirstInstall();
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        TextView agreement = login.findViewById(R.id.tv_login_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span, index 1, is expected to open the privacy page; the checks
        // below confirm its title.
        links[1].onClick(agreement);
        assertTrue(run.runUntil(() -> run.top(TeamWebViewActivity.class) != null, 5000));
        TeamWebViewActivity web = run.top(TeamWebViewActivity.class);
        assertEquals("https://app.teamverse.example/privacyAgreement.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(TestApp.hasText(web.getWindow().getDecorView(), "团宇宙隐私协议"));
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    // Phone + SMS code logs an existing user in (IM too) and opens the main page; a wrong code
    // shows the backend's message.
    @Test
    public void smsLoginReachesMainAndWrongCodeShowsMessage() {
        // MainActivity is named, so its launch is held back and read with heldIntent rather than
        // started.
        TestApp.Runner run = new TestApp.Runner(MainActivity.class.getName());
        long id = TestApp.register("13800000001", "老用户").get("id").getAsLong();
        CacheUtil.getInstance().turnOffFirstInstall();
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        sendCode(run, login, "13800000001");

        String code = State.lastSmsCode("13800000001");
        // The wrong code is chosen so it never equals the one sent. If the sent code is "000000",
        // "111111" is typed instead.
        typeAndSend(login, code.equals("000000") ? "111111" : "000000");
        assertTrue(run.runUntil(() -> "短信验证码错误".equals(TestApp.toastText()), 5000));

        // The same field and button that took the phone number now take the code and submit it.
        typeAndSend(login, code);
        assertTrue(run.runUntil(() -> run.heldIntent(MainActivity.class.getName()) != null, 10000));
        assertTrue(run.heldIntent(MainActivity.class.getName()).getBooleanExtra("FROM_LOGIN", false));
        assertEquals(id, CacheUtil.getInstance().getUserId());
        assertEquals(String.valueOf(id), V2TIMManager.getInstance().getLoginUser());
        assertTrue(login.isFinishing());
    }

    // A phone without an account registers with a nickname and an avatar uploaded to OSS.
    @Test
    public void newPhoneRegistersWithNicknameAndAvatar() throws Exception {
        // Also holds launches from the "com.luck." package, so the picture picker does not open a
        // real screen; run.pick supplies its result.
        TestApp.Runner run = new TestApp.Runner(MainActivity.class.getName(), "com.luck.");
        CacheUtil.getInstance().turnOffFirstInstall();
        TestApp.grantPicturePermissions();
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        sendCode(run, login, "13900000002");
        typeAndSend(login, State.lastSmsCode("13900000002"));
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.almevan.team_common.R.id.tv_sure) != null, 5000));
        Dialog pop = ShadowDialog.getLatestDialog();

        // a picture given back uncropped (no cut path) registers nothing before 确定
        pop.findViewById(com.almevan.team_common.R.id.iv_iamge).performClick();
        LocalMedia uncropped = TestApp.media(TestApp.file(".gif", new byte[]{'G', 'I', 'F', '8', '9', 'a'}));
        uncropped.setCutPath(null);
        run.pick(uncropped);
        // The condition is never true, so this just runs the app for one second and gives any
        // registration time to happen.
        run.runUntil(() -> false, 1000);
        assertNull(State.get().userByPhone("13900000002"));
        // The runner needs to be told before a second picture result is delivered.
        run.waitBeforeNextPick();

        // the avatar: the gallery gives back a cropped picture, which is uploaded at once
        pop.findViewById(com.almevan.team_common.R.id.iv_iamge).performClick();
        File picture = TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        run.pick(TestApp.media(picture));
        // The uploader's private avatar field becomes non-empty once the upload has finished.
        assertTrue(run.runUntil(() -> !TestApp.<String>field(OssManager.getInstance(), "avatar").isEmpty(), 10000));
        run.step();

        ((EditText) pop.findViewById(com.almevan.team_common.R.id.tv_nicename)).setText("新朋友");
        pop.findViewById(com.almevan.team_common.R.id.tv_sure).performClick();
        assertTrue(run.runUntil(() -> run.heldIntent(MainActivity.class.getName()) != null, 10000));
        State.User user = State.get().userByPhone("13900000002");
        assertEquals("新朋友", user.nickname);
        // The stored object must hold exactly the bytes of the picked file, so the cropped picture
        // is the one uploaded.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), State.get().object(user.avatar).bytes);
        assertEquals(user.id, CacheUtil.getInstance().getUserId());
    }

    // The login page closed (by the system) while the avatar it picked still uploads lets go of
    // the upload: the shared uploader no longer holds the page when the upload ends.
    @Test
    public void loginPageClosedDuringAvatarUploadLetsGoOfIt() {
        TestApp.Runner run = new TestApp.Runner(MainActivity.class.getName(), "com.luck.");
        CacheUtil.getInstance().turnOffFirstInstall();
        TestApp.grantPicturePermissions();
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        sendCode(run, login, "13900000005");
        typeAndSend(login, State.lastSmsCode("13900000005"));
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.almevan.team_common.R.id.iv_iamge) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(com.almevan.team_common.R.id.iv_iamge).performClick();
        run.pick(TestApp.media(TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8})));
        // The uploader holds a listener while the upload is running; the page is closed only after
        // that, so the upload outlives it.
        assertTrue(run.runUntil(() -> OssManager.getInstance().getOnUploadListener() != null, 10000));
        run.closeAll();
        assertTrue(login.isDestroyed());
        // TestApp.runUntil rather than run.runUntil, because the pages are closed and the wait is
        // only for the upload to finish.
        assertTrue(TestApp.runUntil(() -> !TestApp.<String>field(OssManager.getInstance(), "avatar").isEmpty()));
        // The extra half second lets anything the finished upload posts run before the listener is
        // checked.
        run.runUntil(() -> false, 500);
        assertNull(OssManager.getInstance().getOnUploadListener());
    }

    // A number the backend refuses (a blocked account) leaves 发送 tappable for another number.
    @Test
    public void refusedNumberLeavesSendTappable() {
        TestApp.Runner run = new TestApp.Runner();
        TestApp.register("13800000003", "封禁用户");
        State.get().userByPhone("13800000003").banned = true;
        CacheUtil.getInstance().turnOffFirstInstall();
        LoginActivity login = run.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        typeAndSend(login, "13800000003");
        // Clickable again once the backend has refused the banned number.
        assertTrue(run.runUntil(() -> login.findViewById(R.id.tv_login_send).isClickable(), 5000));
        // Sending to another number works from the same page, which shows the button really is
        // usable.
        sendCode(run, login, "13800000004");
    }

    // Settings → switch account; a pick whose IM logout fails keeps the current account (IM, id
    // and token alike); picking another account stored on this phone signs the app and IM in as
    // that user.
    @Test
    @Config(shadows = FailingIMLogout.class)
    public void switchAccountSignsInAsChosenUser() {
        TestApp.Runner run = new TestApp.Runner();
        // Account a is signed in; account b is only registered, so its LoginBean comes from the
        // registration answer.
        long a = TestApp.signIn("13700000001", "甲");
        LoginBean b = new Gson().fromJson(TestApp.register("13700000002", "乙"), LoginBean.class);
        // accountOf reads the token cached for the current user, so it has to run while a is still
        // signed in.
        Utils.getDao().addData(accountOf(a));
        Utils.getDao().addData(b);
        run.start(SiteActivity.class, new Intent(app, SiteActivity.class))
                .findViewById(com.torrazo.team_myline.R.id.switch_account).performClick();
        assertTrue(run.runUntil(() -> run.top(SwitchAccountActivity.class) != null, 5000));
        RecyclerView list = run.top(SwitchAccountActivity.class).findViewById(R.id.rl_user_list);
        // Counts both the adapter's items and the laid-out rows, since
        // findViewHolderForAdapterPosition below needs the rows to exist.
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 5000));
        // signed in to IM as the current account, as the main page leaves it
        assertTrue(run.runUntil(() -> String.valueOf(a).equals(V2TIMManager.getInstance().getLoginUser()), 5000));
        String tokenOfA = CacheUtil.getInstance().getUserToken();
        // Static flag read by FailingIMLogout; it is set only around this one tap.
        FailingIMLogout.fails = true;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Never true, so this runs for 1.5 seconds and the posted logout error has time to arrive.
        run.runUntil(() -> false, 1500);
        FailingIMLogout.fails = false;
        assertEquals(a, CacheUtil.getInstance().getUserId());
        assertEquals(tokenOfA, CacheUtil.getInstance().getUserToken());
        assertEquals(String.valueOf(a), V2TIMManager.getInstance().getLoginUser());
        // The current account stays ticked and the chosen one does not, so the failed switch is
        // also visible in the list.
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select)).isChecked());
        assertFalse(((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select)).isChecked());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for a fresh UserSig as well, so the switch has completed IM login for b and not
        // just changed the cached id.
        assertTrue(run.runUntil(() -> String.valueOf(b.getId()).equals(V2TIMManager.getInstance().getLoginUser())
                && !CacheUtil.getInstance().getUserSig().isEmpty(), 10000));
        assertEquals(b.getId(), CacheUtil.getInstance().getUserId());
        assertEquals(b.getToken(), CacheUtil.getInstance().getUserToken());
    }

    // After login the server demands group joining; the user keeps the preselected group,
    // adds one and saves; a save the server refuses keeps the picker open for another try;
    // they are then members (IM too) and are not asked again.
    @Test
    public void forcedGroupJoiningSavesChosenGroups() {
        TestApp.Runner run = new TestApp.Runner();
        long owner = TestApp.register("13600000009", "团长").get("id").getAsLong();
        // All three are recommended groups owned by another user, so the picker lists three rows.
        List<State.Group> groups = Arrays.asList(recommendedGroup(owner, "读书团"), recommendedGroup(owner, "跑步团"),
                recommendedGroup(owner, "电影团"));
        long me = TestApp.signIn("13600000001", "新人");
        run.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("FROM_LOGIN", true));
        assertTrue(run.runUntil(() -> run.top(ForceAddGroupActivity.class) != null, 10000));
        ForceAddGroupActivity pick = run.top(ForceAddGroupActivity.class);
        RecyclerView list = pick.findViewById(R.id.rv_force_add_group);
        assertTrue(run.runUntil(() -> list.getChildCount() == 3, 5000));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // One group is preselected and tapping the third adds it: 2 of 10. The membership checks
        // below show the first group was the preselected one.
        assertEquals("(已选择2/10个) 我选好了", ((TextView) pick.findViewById(R.id.tv_select_over)).getText().toString());
        // Taking the third group off the recommended list makes the backend refuse this save.
        groups.get(2).recommend = false;
        TestApp.tap(pick.findViewById(R.id.fl_select_over));
        assertTrue(run.runUntil(() -> "团不存在或已解散".equals(TestApp.toastText()), 5000));
        assertFalse(pick.isFinishing());
        // Recommended again, so the next save succeeds.
        groups.get(2).recommend = true;
        run.runUntil(() -> false, 600); // a second tap within 500 ms is ignored
        TestApp.tap(pick.findViewById(R.id.fl_select_over));
        assertTrue(run.runUntil(pick::isFinishing, 5000));
        assertTrue(groups.get(0).members.containsKey(me));
        assertFalse(groups.get(1).members.containsKey(me));
        assertTrue(groups.get(2).members.containsKey(me));
        // The user must be in the same two groups in IM, in that order.
        assertEquals(Arrays.asList(groups.get(0).id, groups.get(2).id), V2TIMCloud.getJoinedGroupIds(String.valueOf(me)));
        // The value the backend stores once the user has chosen; the picker is not offered again
        // after that.
        assertEquals(1, State.get().user(me).recommendState);
    }

    // A newer release shows the update dialog; confirming downloads it and opens the installer.
    @Test
    public void updateDialogDownloadsAndInstalls() throws Exception {
        TestApp.Runner run = new TestApp.Runner();
        byte[] apk = "a new release of the app".getBytes();
        // The APK bytes are stored as an object, so the download has real content to compare at
        // the end.
        State.get().putObject("release/app-1.3.0.apk", apk, "application/vnd.android.package-archive");
        State.get().publishRelease(2, "1.3.0", "新版本#修复问题", "2", "release/app-1.3.0.apk");
        TestApp.signIn("13500000001", "用户");
        // The download service is created by hand and handed to the shadowed app, so binding to it
        // returns this instance.
        DownFileService service = org.robolectric.Robolectric.buildService(DownFileService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownFileService.class), service.onBind(null));
        run.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("FROM_LOGIN", true));
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The '#' in the release notes becomes a line break: "新版本#修复问题" is shown as two lines.
        assertEquals("新版本\n修复问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_close).getVisibility());
        dialog.findViewById(R.id.btn_jump).performClick();
        // The installer launch is held by the runner, not started; it is the first held intent.
        assertTrue(run.runUntil(() -> !run.held.isEmpty(), 10000));
        Intent install = run.held.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is named after the last segment of the install URI and lies under
        // the app's external cache.
        File file = new File(app.getExternalCacheDir() + "/team_all", install.getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    // The main page signs in to IM by itself; an expired UserSig is renewed (and reported). Closed,
    // it no longer listens for the network coming back.
    @Test
    public void imSignsInAndRenewsExpiredSig() throws Exception {
        TestApp.Runner run = new TestApp.Runner();
        long id = TestApp.signIn("13400000001", "用户");
        // UserSig.gen is not public, so reflection builds a signature for this user from a time 60
        // seconds before now, which the test treats as expired.
        Method gen = UserSig.class.getDeclaredMethod("gen", String.class, long.class);
        gen.setAccessible(true);
        String expired = (String) gen.invoke(null, String.valueOf(id), System.currentTimeMillis() / 1000 - 60);
        CacheUtil.getInstance().saveUserSig(expired);
        MainActivity main = run.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("FROM_LOGIN", true));
        assertTrue(run.runUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        assertEquals(String.valueOf(id), V2TIMManager.getInstance().getLoginUser());
        assertNotEquals(expired, CacheUtil.getInstance().getUserSig());
        assertTrue(UserSig.verify(String.valueOf(id), CacheUtil.getInstance().getUserSig()));
        // The renewal is also reported to the backend, which records it as an IM sign-out.
        assertTrue(run.runUntil(() -> !State.get().imSignOutRecords().isEmpty(), 5000));
        main.finish();
        run.step();
        // No receiver for connectivity changes is left registered after the main page is closed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }

    // A message that arrives while the app is in the background gives a notification.
    @Test
    public void newMessageInBackgroundNotifies() {
        TestApp.Runner run = new TestApp.Runner();
        long friend = TestApp.register("13200000002", "老友").get("id").getAsLong();
        long me = TestApp.signIn("13200000001", "用户");
        // The sender's IM nickname becomes the notification title checked below.
        V2TIMCloud.setUserProfile(String.valueOf(friend), "老友", "");
        run.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("FROM_LOGIN", true));
        assertTrue(run.runUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        // The message must arrive while the app is in the background, because only then is a
        // notification posted.
        run.background();
        V2TIMCloud.sendText(String.valueOf(friend), String.valueOf(me), null, "晚上一起吃饭吗");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(run.runUntil(() -> shadowOf(notifications).size() == 1, 5000));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("晚上一起吃饭吗", shadowOf(notification).getContentText().toString());
        assertEquals("老友", shadowOf(notification).getContentTitle().toString());
    }

    // A cold start when signed in shows the splash over the main page, whose five tabs open on
    // groups and switch on a tab event; a launch from a push opens the messages tab.
    @Test
    public void coldStartShowsSplashThenFiveTabs() {
        TestApp.Runner run = new TestApp.Runner();
        TestApp.signIn("13300000001", "用户");
        MainActivity main = run.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class));
        // The splash is launched on top of the main page and closes itself, so the list holds two
        // activities with the second one finishing.
        assertTrue(run.runUntil(() -> run.activities.size() == 2 && run.activities.get(1).isFinishing(), 15000));
        assertTrue(run.activities.get(1) instanceof SplashActivity);
        assertFalse(main.isFinishing());
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(5, pager.getAdapter().getCount());
        // Five tabs, opening on item 3, the groups tab.
        assertEquals(3, pager.getCurrentItem());
        // The tab event moves the pager synchronously: it reads 4 on the very next line.
        EventBusUtils.getIntance().eventSendMsg(new MainChangeTabEvent(4));
        assertEquals(4, pager.getCurrentItem());

        MainActivity pushed = run.start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("FROM_LOGIN", true).putExtra("platform_extra", "{}"));
        run.runUntil(() -> false, 500);
        assertEquals(0, ((ViewPager) pushed.findViewById(R.id.vp_main)).getCurrentItem());
    }

    // Logged out, the splash holds while the app is away (home key), plays again on return and then
    // opens the login page; a pause alone (the splash still shown) does not hold it.
    @Test
    public void splashHoldsWhileAwayThenOpensLogin() {
        // The login page's launch is held, so its arrival can be checked without starting it.
        TestApp.Runner run = new TestApp.Runner(LoginActivity.class.getName());
        // frames come as the clock moves, so the animation takes its time
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 600 ms into the animation the app goes away. Then 3 s pass with no login page, so the
        // splash waits while stopped.
        run.step(Duration.ofMillis(600));
        splash.pause().stop();
        run.step(Duration.ofMillis(3000));
        assertNull(run.heldIntent(LoginActivity.class.getName()));
        // away again while the picture fades in
        splash.restart().resume();
        run.step(Duration.ofMillis(1200));
        splash.pause().stop();
        run.step(Duration.ofMillis(3000));
        assertNull(run.heldIntent(LoginActivity.class.getName()));
        assertFalse(splash.get().isFinishing());
        splash.restart().resume();
        run.step(Duration.ofMillis(600));
        // Only paused, not stopped, for 300 ms: the splash keeps running and opens the login page
        // after it resumes.
        splash.pause();
        run.step(Duration.ofMillis(300));
        splash.resume();
        assertTrue(run.runUntil(() -> run.heldIntent(LoginActivity.class.getName()) != null, 5000));
        assertTrue(splash.get().isFinishing());
    }

    // ---- steps ----

    /** The IM cloud's logout, failing (as on a lost connection) while fails is set. */
    @Implements(V2TIMManager.class)
    public static class FailingIMLogout {
        /**
         * Static, so the test can switch it on and off while Robolectric creates the shadow.
         */
        static boolean fails;
        @RealObject
        private V2TIMManager real;

        @Implementation
        public void logout(V2TIMCallback callback) {
            // When not failing, the real logout runs through the reflector's direct call, which
            // does not go back into this shadow.
            if (!fails) {
                reflector(IMManager.class, real).logout(callback);
            } else if (callback != null) {
                // The error is posted to the main looper rather than called at once, so it arrives
                // later, like an answer from the network. A null callback gets nothing.
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(6012, "request timeout"));
            }
        }
    }

    @ForType(V2TIMManager.class)
    interface IMManager {
        @Direct
        void logout(V2TIMCallback callback);
    }

    private static void sendCode(TestApp.Runner run, LoginActivity login, String phone) {
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        typeAndSend(login, phone);
        // The send button's label changes to "验证" once a code has been requested, and the backend
        // must have recorded the code for that phone.
        assertTrue(run.runUntil(() -> "验证".equals(((TextView) login.findViewById(R.id.tv_login_send)).getText().toString()), 5000));
        assertNotNull(State.lastSmsCode(phone));
    }

    private static void typeAndSend(LoginActivity login, String text) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(text);
        login.findViewById(R.id.tv_login_send).performClick();
    }

    private static State.Group recommendedGroup(long owner, String name) {
        State.Group group = State.get().createGroup(owner, name, "");
        group.recommend = true;
        // The group is also created in IM with no members, so joining it later can be checked
        // there.
        V2TIMCloud.createGroup(String.valueOf(owner), group.id, name, "", Collections.emptyList());
        return group;
    }

    /** The signed-in account as the login page stores it (id, token, profile). */
    private static LoginBean accountOf(long id) {
        LoginBean bean = new LoginBean();
        bean.setId(id);
        // The token is read from the cache, so it belongs to whoever is signed in when this runs.
        bean.setToken(CacheUtil.getInstance().getUserToken());
        bean.setNickname(State.get().user(id).nickname);
        bean.setLoginName(State.get().user(id).phone);
        return bean;
    }

    private static void assertArrayEquals(byte[] expected, byte[] actual) {
        // JUnit's array comparison, reached by full name because it is not among this class's
        // static imports.
        org.junit.Assert.assertArrayEquals(expected, actual);
    }
}
