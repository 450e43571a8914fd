/*
 * Robolectric tests for the blending screens: applications, member recommendations, timed blend
 * requests, publishing, viewing and withdrawing blend info, and topics. `setUp` gives each test
 * two owners with one group each and logs in the first owner. The other side's actions are seeded
 * through `TestApp.call` as that user or through `GroupApi`, and each screen is opened by its
 * ARouter path with `groupExtras`. Results are checked in the backend (`State`, `GroupApi`) or
 * through another API call. Voice tests record a clip with `recordClip`. Where the code holds the
 * `State` monitor, it lets the test tap publish while an upload is still pending.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.almevan.team_common.util.AudioPlayer;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.ui.GroupBendingActivity;
import com.tordefen.team_leisurely.ui.ui.InformationActivity;
import com.tordefen.team_leisurely.ui.ui.TopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import devserver.DevServer;
import devserver.GroupApi;
import devserver.State;

import java.io.FileOutputStream;
import java.util.Map;

/**
 * Blend applications, member recommendations, timed blending, publishing blend
 * info, viewing and withdrawing it, topics: each screen acts on what the other group's owner
 * or a member did through the backend, and leaves its own change there.
 */
@RunWith(RobolectricTestRunner.class)
public class BlendingJobsTest {

    /**
     * These are reassigned in every `setUp`. `owner` is the logged-in user of the app, and
     * `otherOwner` acts only through explicit API calls.
     */
    private State.User owner, otherOwner;
    private State.Group group, otherGroup;

    @Before
    public void setUp() {
        TestApp.resetProcessState();
        owner = TestApp.user("13800000021", "甲团长");
        otherOwner = TestApp.user("13800000022", "乙团长");
        group = TestApp.group("甲团", owner.id);
        otherGroup = TestApp.group("乙团", otherOwner.id);
        // The app is logged in as `owner`, so every screen opened below acts for the group "甲团".
        TestApp.logIn(owner);
    }

    /**
     * A new `Bundle` is built on each call, so a test can add keys such as acceptGroupId without
     * changing what another call returns.
     */
    private Bundle groupExtras() {
        Bundle extras = new Bundle();
        extras.putString("groupId", group.id);
        return extras;
    }

    @Test
    public void acceptingAnApplicationMakesABlendGroup() {
        // The other group applies to blend with mine, with a voice intro and a fixed blend time in
        // "yyyy-MM-dd HH:mm:ss" form.
        TestApp.call(otherOwner, "POST", "v1/chat/claimer/save", TestApp.params(
                "claimGroupId", otherGroup.id, "acceptGroupId", group.id, "userId", otherOwner.id, "launchId", 0,
                "onlooker", 1, "intro", "一起聊电影", "blendTime", "2030-01-01 20:00:00", "audioUrl", voice("apply"), "audioDuration", 5));
        GroupBendingActivity bending = TestApp.open("/teamleisurely/ui/GroupBendingActivity", groupExtras());
        RecyclerView applications = bending.findViewById(R.id.rv_apply);
        TestApp.await(() -> TestApp.rows(applications) == 1);
        playVoice(applications, R.id.cy_play_apply);

        TestApp.clickRow(applications, 0, R.id.tv_accept);
        TestApp.await(() -> TestApp.rows(applications) == 0);
        // Accepting creates a blend group in the backend. Its id contains "_GA", and the accepting
        // owner is now in it.
        assertTrue(State.get().groupsOf(owner.id).stream().anyMatch(g -> g.id.contains("_GA")));
        TestApp.tap(bending.findViewById(R.id.ly_back));
        // `isFinishing` becomes true as soon as the back tap calls `finish()`, so no wait is
        // needed.
        assertTrue(bending.isFinishing());
    }

    @Test
    public void droppingAMemberRecommendation() {
        TestApp.call(otherOwner, "POST", "v1/chat/launch/create",
                TestApp.params("groupId", otherGroup.id, "categoryId", 1, "intro", "找个团一起看书", "audioUrl", voice("recommend"), "audioDuration", 5));
        State.User member = TestApp.user("13800000023", "甲团成员");
        State.get().addMember(group.id, member.id, State.ROLE_MEMBER);
        TestApp.call(member, "POST", "/v1/chat/blend_member_recommend/save",
                TestApp.params("groupId", group.id, "launchId", GroupApi.launches().get(0).launchId));

        GroupBendingActivity bending = TestApp.open("/teamleisurely/ui/GroupBendingActivity", groupExtras());
        // the "推荐人" tab
        bending.findViewById(R.id.tv_recommend).performClick();
        RecyclerView recommendations = bending.findViewById(R.id.rv_recommend);
        TestApp.await(() -> TestApp.rows(recommendations) == 1);
        playVoice(recommendations, R.id.cy_play);

        // The `tv_private_chat` button on a recommendation row removes it: the row goes, and the
        // backend keeps no member recommendation.
        TestApp.clickRow(recommendations, 0, R.id.tv_private_chat);
        TestApp.await(() -> TestApp.rows(recommendations) == 0);
        assertTrue(GroupApi.memberRecommends().isEmpty());
    }

    @Test
    public void droppingARecommendationAfterTheSecondPageKeepsTheOthers() {
        State.User member = TestApp.user("13800000023", "甲团成员");
        State.get().addMember(group.id, member.id, State.ROLE_MEMBER);
        // Eleven recommendations, one more than the 10 rows the first page shows, so the 11th only
        // arrives with load-more.
        for (int i = 0; i < 11; i++) {
            String other = TestApp.group("乙团" + i, otherOwner.id).id;
            TestApp.call(member, "POST", "/v1/chat/blend_member_recommend/save", TestApp.params("groupId", group.id,
                    "launchId", GroupApi.createLaunch(other, 1, "一起读书" + i, 0, voice("r" + i), 5).launchId));
        }
        GroupBendingActivity bending = TestApp.open("/teamleisurely/ui/GroupBendingActivity", groupExtras());
        bending.findViewById(R.id.tv_recommend).performClick();
        RecyclerView recommendations = bending.findViewById(R.id.rv_recommend);
        TestApp.await(() -> TestApp.rows(recommendations) == 10);
        SmartRefreshLayout more = bending.findViewById(R.id.srl_recommend);
        // The call is repeated until `autoLoadMore` reports that a load actually started.
        TestApp.await(more::autoLoadMore);
        TestApp.await(() -> TestApp.rows(recommendations) == 11);

        TestApp.clickRow(recommendations, 0, R.id.tv_private_chat);
        // The test first waits for any drop below 11 and then asserts exactly 10. A reload that
        // kept only the first page, or lost more than one row, fails here.
        TestApp.await(() -> TestApp.rows(recommendations) < 11);
        assertEquals(10, TestApp.rows(recommendations));
    }

    @Test
    public void applyingForATimedBlend() throws Exception {
        Bundle extras = groupExtras();
        extras.putString("acceptGroupId", otherGroup.id);
        // Launch id 0 is passed explicitly, as in the other group's application above.
        extras.putLong("KEY_LAUNCH_ID", 0L);
        android.app.Activity apply = TestApp.open("/teamleisurely/ui/TimeBlendingActivity", extras);
        // No clip has been recorded yet, so the play control is hidden.
        assertFalse(apply.findViewById(R.id.iv_play).isShown());
        ((EditText) apply.findViewById(R.id.ed_time_content)).setText("周末一起看电影");
        apply.findViewById(R.id.ly_time_select).performClick();
        TestApp.latestDialog().findViewById(R.id.tv_confirmation).performClick();
        // untouched, the picker holds its earliest time: two hours from now
        long picked = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                ((TextView) apply.findViewById(R.id.tv_select_time)).getText().toString()).getTime();
        // Expected is now plus 7 200 000 ms. The 120 000 ms tolerance covers the picker dropping
        // seconds and the time the test takes to run.
        assertEquals(System.currentTimeMillis() + 2 * 3600_000d, picked, 120_000d);
        apply.findViewById(R.id.tv_edit_release).performClick();

        TestApp.await(apply::isFinishing);
        // The application went to the other group, so the test queries that group's waiting list
        // as its owner.
        JsonElement waiting = TestApp.call(otherOwner, "GET", "v1/chat/claimer/query/waiting",
                TestApp.params("acceptGroupId", otherGroup.id, "pageNum", 1, "pageSize", 10));
        assertEquals("周末一起看电影", waiting.getAsJsonArray().get(0).getAsJsonObject().get("intro").getAsString());
    }

    @Test
    public void aTimedBlendWaitsForItsVoiceUpload() throws Exception {
        // Recording and storage permissions are granted up front, so the recorder never stops on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Bundle extras = groupExtras();
        extras.putString("acceptGroupId", otherGroup.id);
        android.app.Activity apply = TestApp.open("/teamleisurely/ui/TimeBlendingActivity", extras);
        // Reaches the presenter's model by field names. While `mOSS` is null the upload cannot
        // start, so the test waits for it first.
        Object model = TestApp.field(TestApp.field(apply, "mPresenter"), "time_blending_contract");
        TestApp.await(() -> TestApp.field(model, "mOSS") != null);
        ((EditText) apply.findViewById(R.id.ed_time_content)).setText("周末一起听歌");
        apply.findViewById(R.id.ly_time_select).performClick();
        TestApp.latestDialog().findViewById(R.id.tv_confirmation).performClick();
        // These two taps open the recorder dialog that `recordClip` then drives.
        apply.findViewById(R.id.iv_watch_recording).performClick();
        apply.findViewById(R.id.ly_watch_recording).performClick();
        Dialog recorder = recordClip();
        // the backend takes the upload only after the first tap on publish
        synchronized (State.get()) {
            recorder.findViewById(R.id.iv_confirm).performClick();
            apply.findViewById(R.id.tv_edit_release).performClick();
        }
        // The test itself stores no object, so the first key in the backend's object map is taken
        // as the uploaded clip.
        Map<String, ?> objects = TestApp.field(State.get(), "objects");
        // the screen learns of the stored clip from the upload's answer, a little after the backend
        TestApp.await(() -> !TestApp.<Boolean>field(apply, "isUploading") && !TestApp.<String>field(apply, "audioUrl").isEmpty());
        // This second tap, once the upload has finished, is the one that publishes the request.
        apply.findViewById(R.id.tv_edit_release).performClick();

        TestApp.await(apply::isFinishing);
        JsonElement waiting = TestApp.call(otherOwner, "GET", "v1/chat/claimer/query/waiting",
                TestApp.params("acceptGroupId", otherGroup.id, "pageNum", 1, "pageSize", 10));
        assertEquals(1, waiting.getAsJsonArray().size());
        // The application's audioUrl is the storage key of the uploaded clip, not a local path.
        assertEquals(new JsonPrimitive(objects.keySet().iterator().next()), waiting.getAsJsonArray().get(0).getAsJsonObject().get("audioUrl"));
    }

    @Test
    public void publishingBlendInfo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        android.app.Activity edit = TestApp.open("/teamleisurely/ui/EditContentActivity", groupExtras());
        Object model = TestApp.field(TestApp.field(edit, "mPresenter"), "edit_content_contract");
        TestApp.await(() -> TestApp.field(model, "mOSS") != null);
        ((EditText) edit.findViewById(R.id.edit_comment)).setText("我们团爱看书");
        edit.findViewById(R.id.iv_recording).performClick();
        edit.findViewById(R.id.ly_recording).performClick();
        Dialog recorder = recordClip();
        // publish tapped while the backend still holds the voice upload
        synchronized (State.get()) {
            recorder.findViewById(R.id.iv_confirm).performClick();
            edit.findViewById(R.id.tv_edit_release).performClick();
        }
        // The first publish tap, made while the upload is pending, only shows this toast and does
        // not publish.
        assertEquals("音频上传中，请稍候", TestApp.toastText());
        Map<String, ?> objects = TestApp.field(State.get(), "objects");
        TestApp.await(() -> !TestApp.<Boolean>field(edit, "isUploading") && !TestApp.<String>field(edit, "audioUrl").isEmpty());
        edit.findViewById(R.id.tv_edit_release).performClick();

        TestApp.await(edit::isFinishing);
        // Publishing creates exactly one launch, with the typed intro and the uploaded clip's key.
        assertEquals("我们团爱看书", GroupApi.launches().get(0).intro);
        assertEquals(objects.keySet().iterator().next(), GroupApi.launches().get(0).audioUrl);
    }

    @Test
    public void aBlendInfoVoiceThatFailsToUploadIsDroppedAndSaidSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        android.app.Activity edit;
        // recorded before the storage keys have come: the upload cannot start
        synchronized (State.get()) {
            edit = TestApp.open("/teamleisurely/ui/EditContentActivity", groupExtras());
            edit.findViewById(R.id.iv_recording).performClick();
            edit.findViewById(R.id.ly_recording).performClick();
            recordClip().findViewById(R.id.iv_confirm).performClick();
        }
        // Lets the failed upload report back before the toast is checked.
        TestApp.idle();
        assertEquals("录音上传失败", TestApp.toastText());
        // After the failure the clip row is hidden, so no unsent clip stays attached.
        assertFalse(edit.findViewById(R.id.cy_local).isShown());
        // recorded once the keys have come, but storage refuses them by then
        Object model = TestApp.field(TestApp.field(edit, "mPresenter"), "edit_content_contract");
        TestApp.await(() -> TestApp.field(model, "mOSS") != null);
        // Clearing the backend's stored keys makes the next upload fail even though the client now
        // has `mOSS`.
        TestApp.<Map<?, ?>>field(State.get(), "ossKeys").clear();
        edit.findViewById(R.id.iv_recording).performClick();
        edit.findViewById(R.id.ly_recording).performClick();
        recordClip().findViewById(R.id.iv_confirm).performClick();
        // The clip row shows as soon as the recording ends and is hidden again when its upload
        // fails.
        assertTrue(edit.findViewById(R.id.cy_local).isShown());
        TestApp.await(() -> !edit.findViewById(R.id.cy_local).isShown());
        assertEquals("录音上传失败", TestApp.toastText());

        ((EditText) edit.findViewById(R.id.edit_comment)).setText("我们团爱看书");
        edit.findViewById(R.id.tv_edit_release).performClick();
        TestApp.await(edit::isFinishing);
        // The launch is still published, with an empty audioUrl and a duration of 0.
        assertEquals("", GroupApi.launches().get(0).audioUrl);
        assertEquals(0, GroupApi.launches().get(0).audioDuration);
    }

    @Test
    public void publishingBlendInfoAfterChangingTheTopic() {
        long reading = GroupApi.createTopic("读书会", group.id, owner.id, 2).topicId;
        GroupApi.createTopic("电影", group.id, owner.id, 2);
        android.app.Activity edit = TestApp.open("/teamleisurely/ui/EditContentActivity", groupExtras());
        EditText text = edit.findViewById(R.id.edit_comment);
        text.setText("爱看书");
        pickTopic(edit, "读书会");
        pickTopic(edit, "电影");
        // Picking a second topic replaces the first "#…#" prefix instead of adding another.
        assertEquals("#电影#爱看书", text.getText().toString());
        // backspace with the caret right after the topic drops the topic alone
        text.setSelection("#电影#".length());
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // The delete key is sent with the caret at the end of the prefix, so the whole "#电影#" goes
        // and the intro text is untouched.
        assertEquals("爱看书", text.getText().toString());
        pickTopic(edit, "读书会");
        assertEquals("#读书会#爱看书", text.getText().toString());

        edit.findViewById(R.id.tv_edit_release).performClick();
        TestApp.await(edit::isFinishing);
        // The published intro has no "#…#" prefix, and the last-picked topic's id is sent
        // separately.
        assertEquals("爱看书", GroupApi.launches().get(0).intro);
        assertEquals(reading, GroupApi.launches().get(0).topicId);
    }

    @Test
    public void viewingAndWithdrawingBlendInfo() {
        TestApp.call(owner, "POST", "v1/chat/launch/create",
                TestApp.params("groupId", group.id, "categoryId", 1, "intro", "周五晚上聊天", "audioUrl", voice("info"), "audioDuration", 5));
        InformationActivity info = TestApp.open("/teamleisurely/ui/InformationActivity", groupExtras());
        TextView intro = info.findViewById(R.id.tv_introduce_content);
        TestApp.await(() -> "周五晚上聊天".equals(intro.getText().toString()));
        // the intro streams from where the backend keeps it: only that address plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DevServer.baseUrl() + "audio/info.m4a"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        TestApp.tap(info.findViewById(R.id.cy_play_apply));
        MediaPlayerUtils player = TestApp.field(info, "mMediaPlayerUtils");
        TestApp.await(player::isPlaying);

        info.findViewById(R.id.tv_empty).performClick();
        // The withdraw tap opens a confirmation dialog, and `btn_jump` confirms it. Afterwards the
        // screen closes and the launch is deleted.
        TestApp.latestDialog().findViewById(R.id.btn_jump).performClick();
        TestApp.await(info::isFinishing);
        assertTrue(GroupApi.launches().isEmpty());
    }

    @Test
    public void creatingAndPickingATopic() {
        TopicActivity topics = TestApp.open("/teamleisurely/ui/TopicActivity", groupExtras());
        // A new group has no topics, yet the "no topics found" text must not show before anything
        // is searched.
        assertFalse(TestApp.hasText(topics.getWindow().getDecorView(), "没有找到相关话题"));
        topics.findViewById(R.id.iv_add_topic).performClick();
        Dialog add = TestApp.latestDialog();
        ((EditText) add.findViewById(R.id.edit_add_topic)).setText("宠物");
        add.findViewById(R.id.tv_add_submit).performClick();
        TextView mine = topics.findViewById(R.id.tv_mine_add_topic);
        // The new topic appears under the group's own topics with a leading "#".
        TestApp.await(() -> "#宠物".equals(mine.getText().toString()));

        topics.findViewById(R.id.ly_mine_topic).performClick();
        // Picking the topic finishes with result code 1 and the created topic's id as the topicId
        // extra.
        assertEquals(1, shadowOf(topics).getResultCode());
        assertEquals(GroupApi.topics().get(0).topicId, shadowOf(topics).getResultIntent().getLongExtra("topicId", 0));
    }

    /** Records a clip in the recorder dialog that has just opened; the dialog stays open. */
    private static Dialog recordClip() throws Exception {
        Dialog recorder = TestApp.latestDialog();
        // The first tap starts recording. The file is then filled with 2048 zero bytes at the
        // recorder's own path, so the clip is not empty, and the second tap stops it.
        recorder.findViewById(R.id.ly_local_recording).performClick();
        try (FileOutputStream out = new FileOutputStream(AudioPlayer.getInstance().getPath())) {
            out.write(new byte[2048]);
        }
        recorder.findViewById(R.id.ly_local_recording).performClick();
        return recorder;
    }

    /** Taps the label on the publish screen and picks the topic in the topic list that opens. */
    private static void pickTopic(android.app.Activity edit, String topic) {
        edit.findViewById(R.id.iv_label).performClick();
        // The publish screen starts the topic list for a result. `nextStarted` takes that exact
        // intent so it can be reused below.
        Intent asked = TestApp.nextStarted();
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, asked).setup().get();
        TestApp.await(() -> TestApp.hasText(topics.getWindow().getDecorView(), "#" + topic));
        TestApp.clickText(topics.getWindow().getDecorView(), "#" + topic);
        // The topic list's result is handed back to the publish screen by hand, which then writes
        // the "#topic#" prefix into the text.
        shadowOf(edit).receiveResult(asked, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
    }

    /** A voice intro the other phone uploaded to the backend's storage; its object key, as the app sends it. */
    private static String voice(String name) {
        // The key ends in .m4a with type audio/mp4, matching the address the info screen streams
        // from.
        State.get().putObject("audio/" + name + ".m4a", new byte[]{1, 2, 3}, "audio/mp4");
        return "audio/" + name + ".m4a";
    }

    /** Taps the first row's voice intro: it is downloaded from the backend's storage and plays. */
    private static void playVoice(RecyclerView list, int playId) {
        // Each data source is answered with a 60-second clip, so whatever address the row's
        // adapter builds can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        TestApp.tap(TestApp.row(list, 0).findViewById(playId));
        MediaPlayerUtils player = TestApp.field(list.getAdapter(), "mMediaPlayerUtils");
        TestApp.await(player::isPlaying);
    }
}
