/*
 * Drives the shared module's user-facing jobs in Robolectric against a local backend: picture and
 * video preview, two kinds of pager, the share sheet, the privacy dialogs, two popups, and the
 * download, sticker-save and video-preload services. Each test builds an activity, dialog or
 * service, acts on it with clicks, pager moves or direct calls, then advances the main looper with
 * TestApp.runFor or TestApp.runUntil until the asynchronous work shows up. State shared across
 * helpers is the backend State singleton holding users and stored objects, the events list filled
 * by the EventBus subscriber, and me, which logIn sets. reset runs before each test; tests that
 * call the backend as a user must call logIn first.
 */
package com.tordefen.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseFragmentLoopPageAdapter;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.PictureReportEvent;
import com.almevan.team_common.eventbus.SaveRequestEvent;
import com.almevan.team_common.filecachemanager.DownFileService;
import com.almevan.team_common.service.SaveExpressionService;
import com.almevan.team_common.service.VideoPreloadService;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.widget.ShareDialog;
import com.almevan.team_common.widget.imageviewpager.ImageFragment;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.almevan.team_common.widget.popoup.CommonShareAndReportPop;
import com.almevan.team_common.widget.videoplayer.TeamCommonVideoPlayer;
import com.almevan.team_common.widget.viewpager2.widget.ViewPager2;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonArray;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mmkv.MMKV;
import com.tordefen.TestApp;
import com.tordefen.team_main.ui.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import devserver.State;

/**
 * team_common's own jobs (notes/common.md §1): picture preview with save and report, the share
 * dialog, the privacy dialogs, the report and list popups, and the download, expression-save and
 * video-preload services, each run through the app's code against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /**
     * Initialised when the class loads, so the backend is running before the first test; the share
     * test compares the fetched link against this base.
     */
    private static final String BASE_URL = TestApp.startBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time; tests read
     * it by index, so the order of posts matters.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Null until logIn runs; TestApp.call(me, ...) needs it set.
     */
    private State.User me;

    /** Receives what the app posts on its EventBus. */
    public class Events {
        /**
         * EventBus finds handlers by this annotation, and they must be public; being an inner
         * class, the handler writes into this test instance's list.
         */
        @Subscribe
        public void onReport(PictureReportEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onSaved(SaveRequestEvent event) {
            events.add(event);
        }
    }

    /** A fresh backend, IM cloud and app statics (one JVM runs every test of this class). */
    @Before
    public void reset() {
        TestApp.resetProcessState();
        // Registered after the process reset, so the subscriber is in place before the test posts
        // anything.
        EventBusUtils.getIntance().register(new Events());
    }

    /** "me" logged in on the backend and in IM, as after the login screen. */
    private void logIn() {
        // Creates the account on the backend; TestApp.logIn then puts it in session on the backend
        // and in IM.
        me = TestApp.user("13800000001", "我");
        TestApp.logIn(me);
    }

    // Preview: a feed picture opened full screen; save downloads it through the cache into the
    // album, report posts PictureReportEvent with the caller's reportType.
    @Test
    public void previewSavesThePictureAndReportsIt() throws Exception {
        byte[] png = png();
        // The URL is built before anything is stored under the key, so the first load fails and
        // the page shows its retry view.
        String url = State.objectUrl("image/feed.png");
        Bundle bundle = new Bundle();
        // PreviewPictureActivity reads these keys: the start index, the list of paths, whether the
        // picture belongs to someone else (this offers report), and the type that report must hand
        // back.
        bundle.putInt("previewPosition", 0);
        bundle.putStringArrayList("previewPaths", new ArrayList<>(Arrays.asList(url)));
        bundle.putBoolean("notSelf", true);
        bundle.putInt("reportType", 2);
        // Robolectric records the started activity instead of launching it, so the intent is taken
        // back and the activity is built by hand.
        IntentUtils.getIntance().intent(app, PreviewPictureActivity.class, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, intent).setup().get();
        TestApp.runFor(100);
        // The title is position plus one over the count, so index 0 of one path reads "1/1".
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        // not on the server yet: the page offers a retry, which loads it once it is there
        View retry = preview.findViewById(R.id.ll_error);
        // runUntil returns whether the condition became true within its limit, so a timeout fails
        // the assert rather than hanging.
        assertTrue(TestApp.runUntil(retry::isShown));
        State.get().putObject("image/feed.png", png, "image/png");
        TestApp.tap(retry);
        // Succeeds only once the image view holds a decoded bitmap.
        assertTrue(TestApp.runUntil(() -> ((ImageView) preview.findViewById(R.id.pv_picture)).getDrawable() instanceof BitmapDrawable));

        // Granted up front so saving goes straight to writing without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the album: the first picture the fragment's resolver inserts there
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // If the insert gets another row id, the album stream stays empty and the JPEG check below
        // fails.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        // Opens the action sheet that holds save, report and cancel.
        preview.findViewById(R.id.ll_right).performClick();
        TestApp.runFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertTrue(TestApp.runUntil(() -> "保存成功".equals(TestApp.toastText())));
        // MMKV maps the picture URL to its cached file; the "" default makes a missing entry fail
        // the startsWith check instead of throwing.
        String cached = MMKV.defaultMMKV().getString(url, "");
        assertTrue(cached.startsWith(TUIConfig.getImageDownloadDir() + "pic_"));
        // The cache keeps the downloaded PNG byte for byte, while the album receives a re-encoded
        // copy.
        assertArrayEquals(png, Files.readAllBytes(new File(cached).toPath()));
        byte[] jpeg = album.toByteArray();
        // The length check guards the two index reads; those two bytes are the start marker of a
        // JPEG stream.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        preview.findViewById(R.id.ll_right).performClick();
        TestApp.runFor(100);
        // Cancel only closes the sheet and posts nothing on the bus.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        preview.findViewById(R.id.ll_right).performClick();
        TestApp.runFor(100);
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        TestApp.runFor(100);
        // Index 0 holds only if neither the save nor the cancel posted a subscribed event.
        PictureReportEvent report = (PictureReportEvent) events.get(0);
        assertEquals(2, report.getDynamicType());

        // a picture whose key has no extension is saved as well; my own picture offers no report
        State.get().putObject("image/plain", png, "image/png");
        // The bundle is reused, so previewPosition and reportType carry over; only ownership and
        // the path change.
        bundle.putBoolean("notSelf", false);
        // A bare object key without extension, not a full URL.
        bundle.putStringArrayList("previewPaths", new ArrayList<>(Arrays.asList("image/plain")));
        IntentUtils.getIntance().intent(app, PreviewPictureActivity.class, bundle);
        PreviewPictureActivity plain = Robolectric.buildActivity(PreviewPictureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestApp.runFor(100);
        // A second inserted picture gets the next row id; its bytes are not checked.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), new ByteArrayOutputStream());
        plain.findViewById(R.id.ll_right).performClick();
        TestApp.runFor(100);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).isShown());
        // Clears the first save's toast so runUntil cannot match that older text.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertTrue(TestApp.runUntil(() -> "保存成功".equals(TestApp.toastText())));
    }

    // Preview of a chat's pictures and video: the video plays; swiped so far away that its page is
    // recycled, then back, it plays again in its new view.
    @Test
    public void previewPlaysTheVideoAgainWhenSwipedBackToIt() {
        // Every media source reports a 5000 ms duration and no preparation delay, so players
        // become ready at once whatever bytes they load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        State.get().putObject("video/clip.mp4", "a video".getBytes(), "video/mp4");
        State.get().putObject("image/page.png", png(), "image/png");
        ArrayList<PicVideoPathInfo> paths = new ArrayList<>();
        // Index 0 is the video and indexes 1 to 4 show the same picture.
        for (int i = 0; i < 5; i++) {
            PicVideoPathInfo path = new PicVideoPathInfo();
            path.setPath(State.objectUrl(i == 0 ? "video/clip.mp4" : "image/page.png"));
            path.setVideo(i == 0);
            paths.add(path);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS", paths);
        IntentUtils.getIntance().intent(app, PreviewPictureActivity.class, bundle);
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // videoState searches the whole pager, so it finds whichever player view is attached at
        // the time.
        assertTrue(TestApp.runUntil(() -> videoState(preview.findViewById(R.id.vp_preview)) == TeamCommonVideoPlayer.CURRENT_STATE_PLAYING));
        ViewPager2 pager = preview.findViewById(R.id.vp_preview);
        // Moves forward one page at a time to the last page, letting each smooth scroll settle for
        // a second.
        for (int page = 1; page < paths.size(); page++) {
            pager.setCurrentItem(page, true);
            TestApp.runFor(1000);
        }
        // -1 means no player view is left anywhere in the pager: the video page's view has been
        // recycled.
        assertEquals(-1, videoState(pager));
        // Starts at paths.size() - 2, one page before the last, and walks back to index 0.
        for (int page = paths.size() - 2; page >= 0; page--) {
            pager.setCurrentItem(page, true);
            TestApp.runFor(1000);
        }
        // Back at index 0 of five entries, the title reads "1/5".
        assertEquals("1/5", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        assertTrue(TestApp.runUntil(() -> videoState(pager) == TeamCommonVideoPlayer.CURRENT_STATE_PLAYING));
    }

    // A picture and a video in a pager that tells its pages when they show (FragmentAdapter): the
    // video plays once swiped to, pauses when swiped away and plays on when swiped back.
    @Test
    public void videoPagerPlaysTheVideoSwipedTo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        State.get().putObject("image/pager.png", png(), "image/png");
        State.get().putObject("video/pager.mp4", "a video".getBytes(), "video/mp4");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Gives the pager an id so the page fragments can be placed inside it.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        Bundle picture = new Bundle();
        // The picture page and the video page read their URL under different keys.
        picture.putString("KEY_BUNDLE_IMAGE_URL", State.objectUrl("image/pager.png"));
        Bundle video = new Bundle();
        video.putString("url", State.objectUrl("video/pager.mp4"));
        List<Fragment> pages = Arrays.asList(ImageFragment.newInstance(picture), VideoFragment.newInstance(video));
        pager.setAdapter(new FragmentAdapter(host.getSupportFragmentManager(), pages));
        // While the picture is current, the video page already has a view but its player stays
        // idle in the normal state.
        TestApp.runFor(500);
        assertEquals(TeamCommonVideoPlayer.CURRENT_STATE_NORMAL, videoState(pages.get(1).getView()));
        pager.setCurrentItem(1);
        assertTrue(TestApp.runUntil(() -> videoState(pages.get(1).getView()) == TeamCommonVideoPlayer.CURRENT_STATE_PLAYING));
        // Swiping away must pause the player, not stop or release it, so the later swipe back
        // resumes it.
        pager.setCurrentItem(0);
        TestApp.runFor(500);
        assertEquals(TeamCommonVideoPlayer.CURRENT_STATE_PAUSE, videoState(pages.get(1).getView()));
        pager.setCurrentItem(1);
        assertTrue(TestApp.runUntil(() -> videoState(pages.get(1).getView()) == TeamCommonVideoPlayer.CURRENT_STATE_PLAYING));
    }

    // A looping pager (BaseFragmentLoopPageAdapter) over a single picture: dragged halfway to the
    // next page, both pages on screen show the picture.
    @Test
    public void loopPagerShowsEveryPageOfAShortList() {
        State.get().putObject("image/loop.png", png(), "image/png");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fully qualified because the imported ViewPager2 is a different class with the same
        // simple name.
        androidx.viewpager2.widget.ViewPager2 pager = new androidx.viewpager2.widget.ViewPager2(host);
        host.setContentView(pager);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_IMAGE_URL", State.objectUrl("image/loop.png"));
        // A one-element list, so every shown page has to come from the same picture.
        List<Fragment> pictures = new ArrayList<>(Arrays.asList(ImageFragment.newInstance(bundle)));
        pager.setAdapter(new BaseFragmentLoopPageAdapter(host, pictures));
        // Jumps without animation to position 1000; with a single picture the test expects this
        // position and the next to both show it.
        pager.setCurrentItem(1000, false);
        TestApp.runFor(100);
        pager.beginFakeDrag();
        // A negative drag of half the width moves toward the next page and leaves two pages on
        // screen, hence the child count of 2.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        TestApp.runFor(100);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Held in a local so the lambda can capture it.
            ViewGroup page = (ViewGroup) pages.getChildAt(i);
            assertTrue(TestApp.runUntil(() -> page.findViewById(R.id.pv_picture) != null
                    && ((ImageView) page.findViewById(R.id.pv_picture)).getDrawable() instanceof BitmapDrawable));
        }
        // Ends the fake drag so the pager can settle.
        pager.endFakeDrag();
    }

    // Share: the sheet fetches the share link from POST /v1/user/invite/h5ShareV2; a platform
    // button hands it to Umeng, whose stand-in reports the platform unavailable.
    @Test
    public void shareDialogFetchesTheLinkAndUmengReportsThePlatformUnavailable() throws Exception {
        logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The type 3 and id "1001" given here reappear as the path of the expected share link.
        ShareDialog dialog = new ShareDialog(host, 3, "1001");
        dialog.show();
        View loading = dialog.findViewById(R.id.share_dialog_loading_layout);
        // The loading layout is hidden once the link request has finished.
        assertTrue(TestApp.runUntil(() -> loading.getVisibility() == View.GONE));
        // Reads the dialog's shareBean field, which holds the fetched link.
        ShareDialog.ShareBean bean = TestApp.field(dialog, "shareBean");
        assertEquals(BASE_URL + "share/3/1001", bean.getShareUrl());

        // A platform tap closes the sheet first, then the failure toast names the platform.
        dialog.findViewById(R.id.tv_wechat_friends).performClick();
        TestApp.runFor(100);
        assertFalse(dialog.isShowing());
        assertEquals("分享失败:分享平台不可用：WEIXIN", TestApp.toastText());
        // Shown again so the cancel row can be checked on its own.
        dialog.show();
        TestApp.tap(dialog.findViewById(R.id.ll_cancel));
        assertFalse(dialog.isShowing());
    }

    // Privacy: on first install the login page shows the agreement; agreeing ends first-install.
    @Test
    public void agreeingToThePrivacyDialogEndsFirstInstall() {
        // After reset the first-install flag is still set, so building the login screen raises the
        // agreement dialog.
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.runFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog is open, first install has not ended yet.
        assertTrue(CacheUtil.getInstance().isFirstInstall());
        dialog.findViewById(R.id.tv_compliance_agree).performClick();
        TestApp.runFor(100);
        assertFalse(dialog.isShowing());
        assertFalse(CacheUtil.getInstance().isFirstInstall());
    }

    // Privacy: refusing twice closes every screen and ends the process.
    @Test
    public void refusingThePrivacyDialogTwiceExits() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.runFor(100);
        // The first refusal does not exit; it opens a second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_compliance_refuse).performClick();
        TestApp.runFor(100);
        Dialog second = ShadowDialog.getLatestDialog();
        // A one-element array lets the anonymous class record the exit status.
        int[] exit = {-1};
        SecurityManager previous = System.getSecurityManager();
        // An empty checkPermission lets every other check pass, so only exit is intercepted;
        // checkExit records the status and throws, so System.exit comes back to the test as an
        // exception instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            second.findViewById(R.id.tv_compliance_refuse_continue_exit).performClick();
        } catch (SecurityException expected) {
            // System.exit(0) stopped here
        } finally {
            // Restored in finally, even when the click fails, so no other test runs with the
            // interceptor.
            System.setSecurityManager(previous);
        }
        assertEquals(0, exit[0]);
        // Refusing finishes the login screen and leaves the first-install flag set, so the
        // agreement appears again on the next start.
        assertTrue(login.isFinishing());
        assertTrue(CacheUtil.getInstance().isFirstInstall());
    }

    // Report popup: report / share / not interested, each reaching the caller once, then closing.
    @Test
    public void reportPopupHandsTheChoiceToItsCaller() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // Built with true; the test expects the not-interested row to be visible.
        new CommonShareAndReportPop(host, true, new CommonShareAndReportPop.OnCallback() {
            public void onNoInteresting() {
                chosen.add("not interested");
            }

            public void onReportClick() {
                chosen.add("report");
            }

            public void onShareClick() {
                chosen.add("share");
            }

            public void onCancelClick() {
                chosen.add("cancel");
            }
        });
        TestApp.runFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_common_pop_no_interesting).getVisibility());
        dialog.findViewById(R.id.tv_common_pop_report).performClick();
        TestApp.runFor(100);
        // Exactly one entry: the report callback fires once, and closing the popup does not also
        // fire the cancel callback.
        assertEquals(Arrays.asList("report"), chosen);
        assertFalse(dialog.isShowing());
    }

    // List popup: the rows the caller gives, a tap reports its position and closes the sheet.
    @Test
    public void listPopupReportsTheTappedRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] tapped = {-1};
        // The listener receives the zero-based position of the tapped row.
        new CommonListPop.Builder(host)
                .list(Arrays.asList("屏蔽此人", "屏蔽此条动态"))
                .listener((adapter, view, position) -> tapped[0] = position)
                .build().show();
        TestApp.runFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_common_list_pop);
        // TestApp.row fetches the row at index 1, the second label.
        View row = TestApp.row(list, 1);
        // One row is created for each of the two labels given.
        assertEquals(2, list.getChildCount());
        assertEquals("屏蔽此条动态", ((TextView) row.findViewById(R.id.tv_item_common_pop)).getText().toString());
        row.performClick();
        TestApp.runFor(100);
        assertEquals(1, tapped[0]);
        assertFalse(dialog.isShowing());
    }

    // Download: the update download service, bound as MainModelImpl binds it, writes the file and
    // leaves an install notification when the app is in the background.
    @Test
    public void downloadServiceWritesTheFileAndOffersTheInstall() throws Exception {
        byte[] apk = "a new release of the app".getBytes();
        State.get().putObject("release/app.apk", apk, "application/vnd.android.package-archive");
        // the app is in the background (the update dialog, in front, installs by itself)
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
        // The service is built by hand; registering its binder makes bindService deliver that same
        // instance to the connection.
        DownFileService service = Robolectric.buildService(DownFileService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownFileService.class), service.onBind(null));
        DownFileService[] bound = new DownFileService[1];
        // The connection callback runs on the main looper, so the runFor below must pass before
        // bound[0] is read.
        app.bindService(new Intent(app, DownFileService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ((DownFileService.DownloadBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        TestApp.runFor(100);
        File[] done = new File[1];
        // onFail turns a reported failure into an assertion error; prepare and progress are
        // ignored.
        bound[0].loadFile(State.objectUrl("release/app.apk"), new DownFileService.DownloadCallback() {
            public void onComplete(File file) {
                done[0] = file;
            }

            public void onFail(String message) {
                throw new AssertionError(message);
            }

            public void onPrepare() {
            }

            public void onProgress(int progress) {
            }
        });
        assertTrue(TestApp.runUntil(() -> done[0] != null));
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        // Reads the notification posted under id 1000 and checks its text.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals("下载完成，点击安装", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // Expression save: a picture received in chat is saved as my sticker: downloaded, uploaded to
    // OSS, added through v1/chat/image_expression/add, and the result posted as SaveRequestEvent.
    @Test
    public void saveExpressionServiceAddsAReceivedPictureToMyStickers() throws Exception {
        logIn();
        // The friend exists only on the backend; it is never logged in.
        State.User friend = State.get().createUser("13800000002", "朋友", null);
        File picture = new File(app.getCacheDir(), "sent.png");
        Files.write(picture.toPath(), png());
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(picture.getPath());
        boolean[] sent = new boolean[1];
        // The V2TIM arguments after the receiver are group id, priority, online-only, offline push
        // info and the callback; only a one-to-one send to the friend is used here.
        V2TIMManager.getMessageManager().sendMessage(message, String.valueOf(friend.id), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            public void onProgress(int progress) {
            }

            public void onSuccess(V2TIMMessage m) {
                sent[0] = true;
            }

            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        // Waits until IM acknowledges the send.
        assertTrue(TestApp.runUntil(() -> sent[0]));
        // the chat screen has set up OSS by the time a picture can be long-pressed
        boolean[] oss = new boolean[1];
        MessageRequestUtil.getIntance().initOss(app, new com.almevan.team_common.interfaces.RequestCallBack() {
            public void onSuccess(Object o) {
                oss[0] = true;
            }

            public void onError(com.almevan.team_common.base.BaseResponse response) {
                throw new AssertionError(response.getMsg());
            }
        });
        assertTrue(TestApp.runUntil(() -> oss[0]));

        // The same bind-by-hand steps as in the download test, for the sticker service.
        SaveExpressionService service = Robolectric.buildService(SaveExpressionService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SaveExpressionService.class), service.onBind(null));
        SaveExpressionService[] bound = new SaveExpressionService[1];
        app.bindService(new Intent(app, SaveExpressionService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ((SaveExpressionService.SaveBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        TestApp.runFor(100);
        bound[0].requestNewlyIncreased(message);
        assertTrue(TestApp.runUntil(() -> !events.isEmpty()));
        // The first posted event is the result of this request.
        SaveRequestEvent event = (SaveRequestEvent) events.get(0);
        assertTrue(event.isSuccess());
        String key = event.getEmoticonsBean().getEmoticonsBody().getUrl();
        // The uploaded object holds the exact PNG bytes that were sent.
        assertArrayEquals(png(), State.get().object(key).bytes);
        // Asks the backend for my stickers; exactly one must exist, with the uploaded key.
        JsonArray mine = TestApp.call(me, "POST", "v1/chat/image_expression/find", TestApp.params()).getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals(key, mine.get(0).getAsJsonObject().get("url").getAsString());
        // 8 is the pixel width of the bitmap that png() builds.
        assertEquals(8, mine.get(0).getAsJsonObject().get("width").getAsInt());
        // a sticker whose picture is no longer on the server: the failure is posted too
        V2TIMMessage sticker = V2TIMManager.getMessageManager().createFaceMessage(0, "{\"type\":1,\"url\":\"image/gone.png\",\"width\":8,\"height\":6}".getBytes());
        // Sent without a callback and not waited for.
        V2TIMManager.getMessageManager().sendMessage(sticker, String.valueOf(friend.id), null, 0, false, null, null);
        bound[0].requestNewlyIncreased(sticker);
        // Waits for a second event, which must report an error.
        assertTrue(TestApp.runUntil(() -> events.size() > 1));
        assertTrue(((SaveRequestEvent) events.get(1)).isError());
    }

    // Video preload: started by intent with the next videos, the service fetches each through the
    // cache proxy, so they are cached before they play.
    @Test
    public void videoPreloadServiceCachesTheNextVideos() throws Exception {
        byte[] first = "first video".getBytes(), second = "second video".getBytes();
        State.get().putObject("video/a.mp4", first, "video/mp4");
        State.get().putObject("video/b.mp4", second, "video/mp4");
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(State.objectUrl("video/a.mp4"), State.objectUrl("video/b.mp4")));
        // The service is started with startService; Robolectric only records the intent.
        VideoPreloadService.startVideoPreloadService(app, urls);
        Intent intent = shadowOf(app).getNextStartedService();
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        VideoPreloadService service = Robolectric.buildService(VideoPreloadService.class, intent).create().startCommand(0, 1).get();
        // A second proxy on the same app context; isCached looks at the shared cache files, so it
        // sees what the service stored.
        HttpProxyCacheServer cache = new HttpProxyCacheServer(app);
        assertTrue(TestApp.runUntil(() -> cache.isCached(urls.get(0)) && cache.isCached(urls.get(1))));
        // Once a URL is fully cached the proxy returns a file URI instead of a local server
        // address.
        String local = cache.getProxyUrl(urls.get(1));
        assertTrue(local.startsWith("file:"));
        assertArrayEquals(second, Files.readAllBytes(new File(Uri.parse(local).getPath()).toPath()));
        // the next page's videos, sent once the first ones are cached, are preloaded too
        State.get().putObject("video/c.mp4", first, "video/mp4");
        State.get().putObject("video/d.mp4", second, "video/mp4");
        List<String> next = Arrays.asList(State.objectUrl("video/c.mp4"), State.objectUrl("video/d.mp4"));
        VideoPreloadService.startVideoPreloadService(app, new ArrayList<>(next));
        // The same service instance gets the next intent with start id 2, as a running service
        // would.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertTrue(TestApp.runUntil(() -> cache.isCached(next.get(0)) && cache.isCached(next.get(1))));
        // Stops the proxy server this test opened.
        cache.shutdown();
    }

    // ---- helpers ----

    /** The state of the video player under root; -1 when there is none. */
    private static int videoState(View root) {
        // findViewById returns the first player in the subtree; a null root counts as no player.
        TeamCommonVideoPlayer player = root == null ? null : root.findViewById(R.id.sglsv_video);
        return player == null ? -1 : player.getCurrentState();
    }

    private static byte[] png() {
        // An 8 by 6 bitmap filled with one colour; the PNG quality argument does not change the
        // output.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
