/*
 * Checks the screens that show another user: the profile with its posts, blocking from the profile
 * menu, and a single post's detail page. setUp creates two users and signs in as "me". profile
 * opens the other user's page and waits until their id is shown. find looks for pop-up views in
 * the activity first and then in the last dialog. The tests then check backend State or the IM
 * blacklist after each tap.
 */
package com.tordefen.team_leisurely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tordefen.TestApp;
import com.tordefen.team_leisurely.ui.bean.QueryOtherBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import devserver.DynamicApi;
import devserver.MylineApi;
import devserver.State;

/**
 * Another user's profile, blocking them, one of their posts.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserJobsTest {

    /**
     * Reset and recreated before each test.
     */
    private State.User me, other;

    @Before
    public void setUp() {
        TestApp.resetProcessState();
        me = TestApp.user("13800000061", "我");
        other = TestApp.user("13800000062", "别人");
        TestApp.logIn(me);
    }

    /**
     * The friend id is passed as a string. The page counts as loaded once the id label reads
     * "宇宙ID:" followed by that id.
     */
    private Activity profile() {
        Bundle extras = new Bundle();
        extras.putString("KEY_FRIEND_ID", String.valueOf(other.id));
        Activity profile = TestApp.open("/teamleisurely/ui/OtherFriendDetailActivity", extras);
        TextView id = profile.findViewById(R.id.tv_id);
        TestApp.await(() -> ("宇宙ID:" + other.id).equals(id.getText().toString()));
        return profile;
    }

    /** A view in the screen's window or in the dialog shown last (pop-ups use either). */
    private static View find(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        Dialog dialog = TestApp.latestDialog();
        // A view in the activity wins. The dialog is searched only when the view is absent and a
        // dialog has been shown, and the result is null if neither holds it.
        return view != null || dialog == null ? view : dialog.findViewById(id);
    }

    @Test
    public void profileShowsTheUserAndTheirPosts() {
        // a post with a picture, as the other user's phone uploads and sends it
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×6 bitmap encoded as PNG and stored as an object, so the post's medium points at an
        // image that can actually be fetched and decoded.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        State.get().putObject("image/hill.png", png.toByteArray(), "image/png");
        TestApp.call(other, "POST", "v1/talk/message/add", TestApp.params("message", "周末去爬山",
                "mediums", Collections.singletonList(TestApp.params("type", 1, "url", "image/hill.png"))));
        // The talk just posted is the first in the list, and its praises are checked after the
        // thumbs tap.
        MylineApi.Talk post = MylineApi.talks().get(0);
        // A second post with visibleType 3. The profile is expected to show one row only, so this
        // post must be left out.
        DynamicApi.post(MylineApi.addTalk(other.id, "只给朋友看").id).visibleType = 3;
        Activity profile = profile();
        RecyclerView posts = profile.findViewById(R.id.rv_apply);
        TestApp.await(() -> TestApp.rows(posts) == 1);
        assertEquals("周末去爬山", TestApp.text(TestApp.row(posts, 0), R.id.tv_sent_info));
        ImageView picture = TestApp.row(posts, 0).findViewById(R.id.iv_mediumVos);
        // The picture counts as loaded once the row's image holds a decoded bitmap drawable.
        TestApp.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertFalse(TestApp.row(posts, 0).findViewById(R.id.iv_play_type).isShown());
        TestApp.clickRow(posts, 0, R.id.ly_thumbs);
        TestApp.await(() -> post.praises.contains(me.id));
        TestApp.clickRow(posts, 0, 0);
        Activity details = TestApp.startNext();
        assertTrue(TestApp.hasText(details.getWindow().getDecorView(), "周末去爬山"));
        profile.findViewById(R.id.tv_add_group).performClick();
        // getLongExtra defaults to 0, so a missing userID extra fails this check instead of
        // throwing.
        assertEquals(other.id, TestApp.nextStarted().getLongExtra("userID", 0));
    }

    @Test
    public void blockingTheUser() {
        Activity profile = profile();
        profile.findViewById(R.id.tv_right).performClick();
        // The menu and the confirmation may each be a pop-up window or a dialog, which is why find
        // is used for both taps.
        find(profile, R.id.tv_common_pop_black_list).performClick();
        find(profile, R.id.tv_left_button).performClick();

        // Each poll issues a new blacklist query, and its callback writes the size here. The wait
        // ends once a callback reports exactly one blocked user. An error leaves the value
        // unchanged, so the wait keeps polling.
        int[] blocked = {-1};
        TestApp.await(() -> {
            V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> list) {
                    blocked[0] = list.size();
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return blocked[0] == 1;
        });
    }

    @Test
    public void onePostShowsItsTime() {
        // The JSON holds only the author id (as a string) and the creation time; the detail page
        // must show that time string exactly as given.
        QueryOtherBean post = new Gson().fromJson("{\"userVo\":{\"id\":\"" + other.id + "\"},\"createTime\":\"2024-05-01 10:00:00\"}",
                QueryOtherBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable(QueryOtherBean.class.getName(), post);
        Activity details = TestApp.open("/teamleisurely/ui/DetailsItemActivity", extras);
        assertEquals("2024-05-01 10:00:00", ((TextView) details.findViewById(R.id.tv_sent_time)).getText().toString());
    }
}
