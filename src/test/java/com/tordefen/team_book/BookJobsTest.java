/*
 * Drives the team_book screens under Robolectric. Each test makes users, groups, books and
 * chapters through backend calls, then opens a screen by route or builds a fragment directly. It
 * taps that screen's views and waits with TestApp.Runner.runUntil until the list data or the
 * backend state shows the expected result. The helpers at the bottom carry that path: register and
 * signIn make users, book and post build data through TestApp.post, and items, bookNames and names
 * read a RecyclerView's adapter data from an activity, a fragment or a view. Two tests swap a
 * DevServer route handler for one that fails or waits, and put the saved handler back in a finally
 * block so later tests get the normal route.
 */
package com.tordefen.team_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordefen.TestApp;
import com.tordefen.team_book.bean.BookReleaseMulti;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.CommentBookBean;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.ui.BookAssetManagerFragment;
import com.tordefen.team_book.ui.BookChargeSettingActivity;
import com.tordefen.team_book.ui.BookContentActivity;
import com.tordefen.team_book.ui.BookCreateActivity;
import com.tordefen.team_book.ui.BookDetailActivity;
import com.tordefen.team_book.ui.BookDirActivity;
import com.tordefen.team_book.ui.BookGroupMemberActivity;
import com.tordefen.team_book.ui.BookOpenRangeActivity;
import com.tordefen.team_book.ui.BookReaderActivity;
import com.tordefen.team_book.ui.BookReleaseActivity;
import com.tordefen.team_book.ui.BookSettingActivity;
import com.tordefen.team_book.ui.BookUnionEditActivity;
import com.tordefen.team_book.ui.HotWorldBookActivity;
import com.tordefen.team_book.ui.SearchBookActivity;
import com.tordefen.team_book.ui.TeamBookContainerActivity;
import com.tordefen.team_book.ui.TeamBookFragment;
import com.tordefen.team_book.ui.TeamCommentBookFragment;
import com.tordefen.team_book.ui.WorldBookFragment;
import com.tordefen.team_book.widget.dialog.BookRechargePurchaseDialog;
import com.tordefen.team_book.widget.dialog.CreateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import devserver.Call;
import devserver.DevServer;
import devserver.LeisurelyApi;
import devserver.State;

/** One test a job of team_book, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Phone numbers of the users the tests make. register and signIn create them, and id() maps
     * each back to the backend's numeric user id through State.
     */
    private static final String READER = "13800000001", AUTHOR = "13800000002", MEMBER = "13800000003";

    // The group card's 团书库 shows the group's books, and its second tab the world books.
    @Test
    public void groupLibraryShowsTheGroupsBooksAndTheWorldBooks() {
        // Each test makes its own Runner, and the waits (runUntil, step) and activity lookups
        // (top) below all go through it.
        TestApp.Runner run = new TestApp.Runner();
        // The app session belongs to the reader, while the author exists only on the backend, so
        // the screens show what a group member sees of someone else's book.
        signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        // Both users are members, so the group's book list is the one the signed-in reader gets
        // for this groupId.
        String groupId = TestApp.group("书友团", id(AUTHOR), id(READER)).id;
        book(author, groupId, "团里的书", 1);
        // The world book lives in a second group that has only the author, so it can't appear in
        // the first group's tab by membership. The next call opens it with type 4 and openState 1,
        // and the test relies on that to put it on the world list.
        String world = book(author, TestApp.group("别的团", id(AUTHOR)).id, "全网的书", 1);
        post("/v1/user/book/updatesetup", author, "bookId", world, "type", "4", "openState", "1");

        // The container screen is opened by its route with the group id as its only extra.
        ARouter.getInstance().build("/team_book/ui/TeamBookContainerActivity").withString("groupId", groupId).navigation();
        // Waits only until the name shows up, because the list loads after the screen opens.
        assertTrue(run.runUntil(() -> names(run, TeamBookFragment.class, R.id.rv_team_book).contains("团里的书")));
        // Exact equality rather than contains: it proves the book from the other group is not
        // listed in the group tab.
        assertEquals(List.of("团里的书"), names(run, TeamBookFragment.class, R.id.rv_team_book));
        ((ViewPager2) run.top(TeamBookContainerActivity.class).findViewById(R.id.vp2_book_container)).setCurrentItem(1);
        // After the pager moves to index 1, the world fragment loads its own list, so the test
        // waits for it separately.
        assertTrue(run.runUntil(() -> names(run, WorldBookFragment.class, R.id.rv_world_book).contains("全网的书")));
        // Exact equality again: the group book was never opened to the world, so it must stay out
        // of this list.
        assertEquals(List.of("全网的书"), names(run, WorldBookFragment.class, R.id.rv_world_book));
    }

    // The hot list shows the world books; a keyword searched there opens the matching ones.
    @Test
    public void hotListAndKeywordSearch() {
        TestApp.Runner run = new TestApp.Runner();
        signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR)).id;
        // Every book is opened to the world right after it is made, so all three are expected on
        // the hot list, and two of them contain the keyword.
        for (String name : new String[]{"星河往事", "月光小镇", "星河日记"}) {
            post("/v1/user/book/updatesetup", author, "bookId", book(author, groupId, name, 1),
                    "type", "4", "openState", "1");
        }

        // The search card sits on the world fragment, which run.tab finds by its route, and
        // tapping it opens the hot list screen.
        TestApp.tap(run.tab("/team_book/ui/WorldBookFragment").getView().findViewById(R.id.cv_world_book_search));
        // Three rows means all three world books have loaded before a keyword is typed.
        assertTrue(run.runUntil(() -> bookNames(run.top(HotWorldBookActivity.class), R.id.rv_hot_book).size() == 3));
        EditText search = run.top(HotWorldBookActivity.class).findViewById(R.id.edt_search);
        search.setText("星河");
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's
        // search key, which leads to SearchBookActivity.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for exactly 2 results means 月光小镇 is filtered out by the keyword.
        assertTrue(run.runUntil(() -> bookNames(run.top(SearchBookActivity.class), R.id.rv_book_search_result).size() == 2));
        // The expected order is the reverse of the order the books were made in, so the result
        // order is checked as well as the set.
        assertEquals(List.of("星河日记", "星河往事"), bookNames(run.top(SearchBookActivity.class), R.id.rv_book_search_result));
    }

    // The content manager's 书库 lists the books I wrote and the books I browsed; mine open their settings.
    @Test
    public void myCreatedAndBrowsedBooks() {
        TestApp.Runner run = new TestApp.Runner();
        // Here the signed-in user is the author, so the created tab should list the author's own
        // book.
        String me = signIn(AUTHOR, "作者");
        String other = register(READER, "别人");
        String mine = book(me, TestApp.group("我的团", id(AUTHOR)).id, "我写的书", 1);
        String read = book(other, TestApp.group("别的团", id(READER)).id, "我看过的书", 1);
        // Records a browse of the other user's book for me with type 1, which is what puts it on
        // the browsed tab.
        post("/v1/user/book/browse", me, "bookId", read, "type", 1);

        // A bare FragmentActivity hosts the two fragments, so no container screen is needed to
        // build them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookAssetManagerFragment created = assetFragment(host, 2), browsed = assetFragment(host, 1);
        // Both lists load on their own, so the wait covers both before either is compared.
        assertTrue(run.runUntil(() -> bookNames(created.getView(), R.id.rv_book_manager).size() == 1
                && bookNames(browsed.getView(), R.id.rv_book_manager).size() == 1));
        assertEquals(List.of("我写的书"), bookNames(created.getView(), R.id.rv_book_manager));
        assertEquals(List.of("我看过的书"), bookNames(browsed.getView(), R.id.rv_book_manager));
        // Row 0 of the created list is the only row, and clicking it should open that book's
        // settings.
        TestApp.clickItem(created.getView(), R.id.rv_book_manager, 0);
        assertTrue(run.runUntil(() -> run.top(BookSettingActivity.class) != null));
        // Checks the settings screen got the id of the created book, not of the browsed one.
        assertEquals(mine, run.top(BookSettingActivity.class).mBookId);
    }

    // A book's detail shows it with its chapters; a like is counted by the backend.
    @Test
    public void bookDetailWithChaptersAndLike() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR), id(READER)).id;
        // Two chapters, so the detail's chapter list must reach size 2 before the page counts as
        // loaded.
        String bookId = book(author, groupId, "团里的书", 2);

        ARouterJumpUtils.getInstance().jump2BookDetailPage(bookId, groupId, true);
        // The activity and its chapter list appear at different moments, so both are part of the
        // wait.
        assertTrue(run.runUntil(() -> run.top(BookDetailActivity.class) != null
                && items(run.top(BookDetailActivity.class), R.id.rv_book_detail_chapter_list).size() == 2));
        BookDetailActivity detail = run.top(BookDetailActivity.class);
        assertEquals("团里的书", TestApp.text(detail, R.id.ftv_book_name));
        assertEquals("作者", TestApp.text(detail, R.id.tv_book_author_nick_name));
        // A reader sees 开始阅读 here, while the author of a book sees 继续创作 (see authorisationWizard).
        assertEquals("开始阅读", TestApp.text(detail, R.id.tv_book_detail_start));
        TestApp.row(detail.findViewById(R.id.rv_book_detail_chapter_list), 1);
        // The like goes to the backend, which is read back as praiseAmount.
        detail.findViewById(R.id.itv_item_like_view).performClick();
        assertTrue(run.runUntil(() -> detail(me, bookId).get("praiseAmount").getAsInt() == 1));
        // Opening the detail page once counted as exactly one browse.
        assertEquals(1, detail(me, bookId).get("browseAmount").getAsInt());
    }

    // A comment written in the detail's comment sheet is posted and listed; a reply shows under it.
    @Test
    public void commentOnABook() {
        TestApp.Runner run = new TestApp.Runner();
        signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR), id(READER)).id;
        String bookId = book(author, groupId, "团里的书", 1);
        ARouterJumpUtils.getInstance().jump2BookDetailPage(bookId, groupId, true);
        assertTrue(run.runUntil(() -> run.top(BookDetailActivity.class) != null));

        // The sheet is shown the way the detail page shows it, with only the book id as an
        // argument.
        TeamCommentBookFragment sheet = commentSheet(run.top(BookDetailActivity.class), bookId);
        assertTrue(run.runUntil(() -> sheet.getView() != null));
        // Feeds the sheet the result of the comment input screen: request code 1, RESULT_OK and
        // the text in commentContent. That sends the comment to the backend.
        sheet.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("commentContent", "写得真好"));
        // The comment is read back as the author, so it is the stored comment that is checked, not
        // the reader's own screen.
        assertTrue(run.runUntil(() -> post("/v1/user/book/commentlist", author, "bookId", bookId)
                .getAsJsonArray("data").size() == 1));
        JsonObject comment = post("/v1/user/book/commentlist", author, "bookId", bookId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("写得真好", comment.get("content").getAsString());
        assertEquals("读者", comment.get("nickname").getAsString());
        // The reply is posted straight through the backend as the author, using the first
        // comment's id as a long.
        post("/v1/user/book/secondcomment", author, "bookId", bookId, "commentId", comment.get("commentId").getAsLong(),
                "content", "谢谢");

        // A new sheet loads the list again, so the reply count comes from the backend and not from
        // the earlier sheet's state.
        TeamCommentBookFragment again = commentSheet(run.top(BookDetailActivity.class), bookId);
        assertTrue(run.runUntil(() -> again.getView() != null && !items(again.getView(), R.id.rv_team_book_comment).isEmpty()));
        CommentBookBean listed = (CommentBookBean) items(again.getView(), R.id.rv_team_book_comment).get(0);
        assertEquals("写得真好", listed.getContent());
        // The one reply shows as a second-comment count on the listed comment.
        assertEquals(1, listed.getSecondCommentAmount());
    }

    // The chapter list opened from a book shows its chapters and opens the reader at the one tapped.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text is measured as on a phone
    public void chapterListOpensTheReader() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        // Three chapters, each with a short text from book().
        String bookId = book(author, TestApp.group("书友团", id(AUTHOR)).id, "三章书", 3);
        // chapter 1 is longer than the screen; the text of chapter 3, the next one, fails to come at first
        post("/v1/user/book/updatechapter", author, "bookId", bookId, "chapterId", chapterId(me, bookId, 1),
                "title", "标题1", "contentParam", List.of(TestApp.params("type", 1, "content", "第1章的正文。".repeat(500))));
        // The id of chapter 3, the chapter the swapped route will refuse.
        String third = chapterId(me, bookId, 3);
        // The original handler is taken from DevServer's private ROUTES map, keyed by method and
        // path, and then from its api field, so it can be called and put back.
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/user/book/checkchapter");
        DevServer.Api texts = TestApp.field(route, "api");
        AtomicBoolean failed = new AtomicBoolean();
        // The replacement hands every chapter but the third to the original handler. For the third
        // it sets the flag and returns a failure with code 5000.
        DevServer.route("POST", "/v1/user/book/checkchapter", true, call -> {
            if (!third.equals(call.str("chapterId"))) {
                return texts.handle(call);
            }
            failed.set(true);
            return Call.fail(5000, "网络异常");
        });
        // The finally block restores the original route even if an assertion fails, so no other
        // test gets the failing handler.
        try {
            ARouterJumpUtils.getInstance().jump2BookDirPage(bookId, "三章书");
            assertTrue(run.runUntil(() -> run.top(BookDirActivity.class) != null
                    && items(run.top(BookDirActivity.class), R.id.rv_book_dir).size() == 3));
            assertEquals("三章书", run.top(BookDirActivity.class).mBookName);
            // Row 1 is chapter 2, so the reader opens between a loaded chapter 1 and the failing
            // chapter 3.
            click(run.top(BookDirActivity.class), R.id.rv_book_dir, 1);
            // Two reader items together with the flag means the request for chapter 3 was made and
            // failed, and the list stayed at two.
            assertTrue(run.runUntil(() -> run.top(BookReaderActivity.class) != null
                    && items(run.top(BookReaderActivity.class), R.id.rv_book_reader).size() == 2 && failed.get()));
            // Gives the reader a further second with the failing route still in place, before the
            // original is restored.
            TestApp.runFor(1000);
        } finally {
            DevServer.route("POST", "/v1/user/book/checkchapter", true, texts);
        }
        // The reader is taken once the route is back to normal, so the later requests for chapter
        // 3 can succeed.
        BookReaderActivity reader = run.top(BookReaderActivity.class);
        assertEquals("三章书", reader.mBookName);
        // Chapters are found by number, not by position, because the list holds more than one
        // chapter.
        BookReaderBean chapter = (BookReaderBean) items(reader, R.id.rv_book_reader).stream()
                .filter(c -> ((BookReaderBean) c).getChapterNum() == 2).findFirst().get();
        assertEquals("第2章的正文", chapter.getContentParam().get(0).getContent());
        // scrolled up and then to the bottom, the reader asks for chapter 3 again
        RecyclerView list = reader.findViewById(R.id.rv_book_reader);
        // Scrolling to the top, running one step, and then scrolling far down reaches the bottom
        // again, which makes the reader ask for chapter 3 once more. This time it succeeds and a
        // third item appears.
        list.scrollToPosition(0);
        run.step();
        list.scrollBy(0, 100000);
        assertTrue(run.runUntil(() -> items(reader, R.id.rv_book_reader).size() == 3));
    }

    // A paid chapter opens behind the purchase dialog, without its content; buying without coins is refused.
    @Test
    public void paidChapterStaysLockedWithoutCoins() throws Exception {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        // Six chapters, because the charge setting below makes chapter 6 the paid one.
        String bookId = book(author, TestApp.group("书友团", id(AUTHOR)).id, "付费书", 6);
        // Opens the book with charging on from chapter 6 at 10 coins, and no co-creation.
        post("/v1/user/book/customize", author, "bookId", bookId, "openState", 1, "chargeState", 1,
                "chargeChapter", 6, "chargeAmount", 10, "coCreation", 0);

        // openReader clicks row 5, which is chapter 6, the locked one.
        BookReaderActivity reader = openReader(run, bookId, 6);
        BookReaderBean chapter = (BookReaderBean) items(reader, R.id.rv_book_reader).stream()
                .filter(c -> ((BookReaderBean) c).getChapterNum() == 6).findFirst().get();
        // The locked chapter is listed with no content items.
        assertTrue(chapter.getContentParam().isEmpty());
        // The purchase dialog is a private field of the reader, read through purchaseDialog, and
        // it must be showing.
        assertTrue(run.runUntil(() -> purchaseDialog(reader) != null && purchaseDialog(reader).isShow()));

        // The reader's current chapter supplies the id for the purchase and later gets its
        // payState checked.
        BookChapterCatalogueBean catalogue = reader.mChapterBean;
        // Builds the same map the purchase dialog hands to the presenter, with autoPurchase "0"
        // and fromDialog true.
        Map<String, Object> buy = new HashMap<>();
        buy.put("bookId", bookId);
        buy.put("autoPurchase", "0");
        buy.put("chapterId", catalogue.getChapterId());
        buy.put("chargeAmount", "10");
        buy.put("chapterCatalogueBean", catalogue);
        buy.put("fromDialog", true);
        reader.mPresenter.requestBookPurchaseChapterApi(buy);
        // The reader has no coins yet, so the presenter's call ends in this toast.
        assertTrue(run.runUntil(() -> "团币余额不足".equals(TestApp.toastText())));
        // A refused purchase leaves the dialog up and the chapter unpaid.
        assertTrue(purchaseDialog(reader).isShow());
        assertEquals(0, catalogue.getPayState());
        // Read as the reader on the backend, the chapter still has no content.
        assertEquals(0, content(me, catalogue.getChapterId()).size());
        // The author's balance stays 0, so nothing moved on the refused purchase.
        assertEquals(0, LeisurelyApi.balance(id(AUTHOR)));

        // coins given by the test alone (payments here end unpaid): now the purchase goes through
        LeisurelyApi.changeBalance(id(READER), 10, "test");
        // With 10 coins the same purchase, sent straight to the backend, answers code 2000.
        assertEquals(2000, post("/v1/user/book/purchase", me, "bookId", bookId, "chapterId",
                catalogue.getChapterId(), "autoPurchase", "0").get("code").getAsInt());
        // Once bought, the chapter returns its one content item.
        assertEquals(1, content(me, catalogue.getChapterId()).size());
        // The 10 coins the reader paid end up in the author's balance.
        assertEquals(10, LeisurelyApi.balance(id(AUTHOR)));
    }

    /**
     * Returns the contentParam array of a chapter as the token's user sees it. The tests read an
     * empty array as a locked chapter.
     */
    private static JsonArray content(String token, String chapterId) {
        return post("/v1/user/book/checkchapter", token, "chapterId", chapterId)
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("contentParam");
    }

    // The tip (充电) row shows at the end of a book; a tip is refused without coins, and the author gets nothing.
    @Test
    public void tipTheAuthorNeedsCoins() {
        TestApp.Runner run = new TestApp.Runner();
        signIn(READER, "读者");
        String author = register(AUTHOR, "作者");
        // A one-chapter book, so the reader opens at its last chapter, where the tip row belongs.
        String bookId = book(author, TestApp.group("书友团", id(AUTHOR)).id, "短篇", 1);
        // the tip choices come late, after the last chapter is drawn
        CountDownLatch drawn = new CountDownLatch(1);
        // The original groupcoin handler is taken from ROUTES in the same way as in
        // chapterListOpensTheReader.
        Object route = TestApp.<Map<String, Object>>staticField(DevServer.class, "ROUTES").get("POST /v1/user/book/groupcoin");
        DevServer.Api choices = TestApp.field(route, "api");
        // The replacement waits up to ten seconds for the latch. It then hands the call to the
        // original handler, or returns null if the time runs out.
        DevServer.route("POST", "/v1/user/book/groupcoin", true, call -> drawn.await(10, TimeUnit.SECONDS) ? choices.handle(call) : null);
        BookReaderActivity reader;
        try {
            // The route is already swapped when the reader opens, so the reader's request for tip
            // choices is held back.
            reader = openReader(run, bookId, 1);
            run.step();
            // While the choices are held back, the tip row stays hidden even after a step.
            assertFalse(reader.findViewById(R.id.item_reader_chargeToOtherView).isShown());
            // Releasing the latch lets the choices arrive after the chapter is drawn, which is the
            // case under test.
            drawn.countDown();
            assertTrue(run.runUntil(() -> reader.findViewById(R.id.item_reader_chargeToOtherView).isShown()));
        } finally {
            // Restores the original groupcoin handler whether or not the waits above passed.
            DevServer.route("POST", "/v1/user/book/groupcoin", true, choices);
        }

        // Builds the tip request as the presenter takes it: 10 coins, consumeId "2", the current
        // chapter, and no success callback.
        Map<String, Object> tip = new HashMap<>();
        tip.put("bookId", bookId);
        tip.put("chargeAmount", "10");
        tip.put("consumeId", "2");
        tip.put("chapterId", reader.mChapterBean.getChapterId());
        tip.put("rechargeSuccessCallback", null);
        reader.mPresenter.requestBookRecharge(tip);
        // The reader has no coins, so the tip is refused with this toast.
        assertTrue(run.runUntil(() -> "团币余额不足".equals(TestApp.toastText())));
        // The author received nothing from the refused tip.
        assertEquals(0, LeisurelyApi.balance(id(AUTHOR)));
    }

    // Creating a book: the notice, then name, cover and intro are saved and the chapter editor opens.
    @Test
    public void createABookWithItsIntro() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR)).id;

        ARouter.getInstance().build("/team_book/ui/BookCreateActivity").withString("groupId", groupId).navigation();
        // Opening the create screen also shows its notice dialog, which the test waits for.
        assertTrue(run.runUntil(() -> run.top(BookCreateActivity.class) != null && ShadowDialog.getLatestDialog() != null));
        // Keeps the submit button of the dialog that is actually showing.
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_create_submit);
        // A second dialog, created but never shown, proves that submit starts out disabled.
        CreateDialog unread = new CreateDialog(run.top(BookCreateActivity.class));
        unread.create();
        assertFalse(unread.findViewById(R.id.tv_dialog_create_submit).isEnabled());
        // The shown dialog's submit only turns on after a while, so the test waits for it.
        assertTrue(run.runUntil(submit::isEnabled));
        submit.performClick();
        // Submitting closes the notice.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // what BookCreateActivity hands on after the cover upload and the name
        Bundle bundle = new Bundle();
        // The keys and values BookContentActivity receives from the create screen. The picture
        // path is the same as the cover path book() uses.
        bundle.putString("KEY_BUNDLE_BOOK_PICTURE_PATH", "image/cover");
        bundle.putString("KEY_BUNDLE_BOOK_NAME", "新书");
        bundle.putString("groupId", groupId);
        ARouter.getInstance().build("/team_book/ui/BookContentActivity").with(bundle).navigation();
        assertTrue(run.runUntil(() -> run.top(BookContentActivity.class) != null));
        BookContentActivity content = run.top(BookContentActivity.class);
        ((EditText) content.findViewById(R.id.acet_book_content)).setText("这是一本新书的介绍");
        // tv_right is the action in the intro screen's title bar, and it saves the book.
        content.findViewById(R.id.ctb_content).findViewById(R.id.tv_right).performClick();
        // After saving, the intro screen moves on to the chapter editor.
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null));
        // The backend's list of my books shows that the name and intro were saved as one book.
        JsonArray mine = post("/v1/user/book/mybook", me).getAsJsonArray("data");
        assertEquals(1, mine.size());
        assertEquals("新书", mine.get(0).getAsJsonObject().get("bookName").getAsString());
        assertEquals("这是一本新书的介绍", mine.get(0).getAsJsonObject().get("content").getAsString());
    }

    // A chapter with a picture, written and published in the editor, is listed and read back; opened again it is edited.
    @Test
    public void publishAChapterAndEditIt() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR)).id;
        // A book with no chapters, so the one published below is chapter 0 in the backend list.
        String bookId = book(me, groupId, "新书", 0);

        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_BOOK_ID", bookId);
        bundle.putString("KEY_BUNDLE_BOOK_NAME", "新书");
        bundle.putString("KEY_BUNDLE_BOOK_CONTENT", "这是一本新书的介绍");
        bundle.putString("groupId", groupId);
        // Opens the editor for a new chapter: it has the book id, name, intro and group, but no
        // chapter id.
        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(bundle).navigation();
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null));
        BookReleaseActivity editor = run.top(BookReleaseActivity.class);
        ((EditText) editor.findViewById(R.id.acet_title)).setText("开端");
        EditText text = editor.findViewById(R.id.acet_release);
        // Forty lines of text, so the body is longer than one short paragraph.
        text.setText("第一章的一行正文。\n".repeat(40));
        // The picture goes in at the cursor, so placing the cursor at the end puts it after the
        // text.
        text.setSelection(text.length());
        // Permissions are granted first, so the picture button goes to the picker and not to a
        // permission prompt.
        TestApp.grantPicturePermissions();
        editor.findViewById(R.id.iv_picture).performClick();
        // The picked file is a tiny picture given as 120 by 80.
        run.pick(TestApp.media(TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1}), 120, 80));
        // Item type 2 is the picture item, and isSuccess shows its upload finished. Publishing
        // before that would save no picture path.
        assertTrue(run.runUntil(() -> TestApp.<BookReleaseMulti>data(editor.findViewById(R.id.rv_release)).stream()
                .anyMatch(item -> item.getItemType() == 2 && item.getMultiPicture().isSuccess())));
        // publish waits out the editor's measuring delay before tapping 发布.
        publish(run, editor);
        // A finished publish leads back to the container screen.
        assertTrue(run.runUntil(() -> run.top(TeamBookContainerActivity.class) != null));

        JsonObject chapter = post("/v1/user/book/chapter", me, "bookId", bookId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("开端", chapter.get("title").getAsString());
        JsonArray read = post("/v1/user/book/checkchapter", me, "chapterId", chapter.get("chapterId").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("contentParam");
        // The saved chapter has two items: the text first and then the picture, whose content
        // holds an /image/ path.
        assertEquals(2, read.size());
        assertTrue(read.get(1).getAsJsonObject().get("content").getAsString().contains("/image/"));

        // Opening the editor with a chapter id and index 0 makes it load that chapter for editing.
        Bundle edit = new Bundle();
        edit.putString("KEY_BUNDLE_BOOK_ID", bookId);
        edit.putString("KEY_BUNDLE_CHAPTER_ID", chapter.get("chapterId").getAsString());
        edit.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX", 0);
        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(edit).navigation();
        // Waiting for the loaded title ensures the text is replaced only after the chapter has
        // arrived.
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null
                && "开端".equals(TestApp.text(run.top(BookReleaseActivity.class), R.id.acet_title))));
        ((EditText) run.top(BookReleaseActivity.class).findViewById(R.id.acet_title)).setText("新的开端");
        // Publishing from the edit screen updates the same chapter rather than adding one, which
        // the next check reads as chapter 0.
        publish(run, run.top(BookReleaseActivity.class));
        assertTrue(run.runUntil(() -> "新的开端".equals(post("/v1/user/book/chapter", me, "bookId", bookId)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString())));

        // a chapter of three paragraphs keeps their order when it is edited
        List<String> paragraphs = List.of("甲段的一行。\n".repeat(15).trim(), "乙段的一行。\n".repeat(15).trim(),
                "丙段的一行。\n".repeat(15).trim());
        // Saves a second chapter through the backend, made of three text items in a known order.
        post("/v1/user/book/savechapter", me, "bookId", bookId, "title", "三段", "contentParam",
                paragraphs.stream().map(p -> TestApp.params("type", 1, "content", p)).collect(Collectors.toList()));
        // Index 1 is that second chapter, since index 0 is the one edited above.
        String three = post("/v1/user/book/chapter", me, "bookId", bookId).getAsJsonArray("data").get(1)
                .getAsJsonObject().get("chapterId").getAsString();
        // The same bundle is reused, so only the chapter id changes and the index stays 0.
        edit.putString("KEY_BUNDLE_CHAPTER_ID", three);
        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(edit).navigation();
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null
                && "三段".equals(TestApp.text(run.top(BookReleaseActivity.class), R.id.acet_title))));
        // Published again with no edits: the three paragraphs must come back in the same order.
        publish(run, run.top(BookReleaseActivity.class));
        // The paragraphs were trimmed, so joining the stored items with newlines gives exactly the
        // joined paragraph list if order and text are kept.
        assertTrue(run.runUntil(() -> String.join("\n", paragraphs).equals(StreamSupport.stream(content(me, three).spliterator(), false)
                .map(item -> item.getAsJsonObject().get("content").getAsString()).collect(Collectors.joining("\n")))));
    }

    // Two texts joined by deleting the picture between them may still grow to the chapter's 5000 characters.
    @Test
    public void joinedTextsKeepRoomUpToTheCharacterCap() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_BOOK_ID", book(me, TestApp.group("书友团", id(AUTHOR)).id, "新书", 0));
        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(bundle).navigation();
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null));
        BookReleaseActivity editor = run.top(BookReleaseActivity.class);
        EditText text = editor.findViewById(R.id.acet_release);
        // 4000 characters in one text item, below the 5000 cap the test title names.
        text.setText("甲".repeat(2000) + "乙".repeat(2000));
        // The cursor at 2000 puts the picture between the two halves, so the list becomes text,
        // picture, text.
        text.setSelection(2000);
        TestApp.grantPicturePermissions();
        editor.findViewById(R.id.iv_picture).performClick();
        run.pick(TestApp.media(TestApp.file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1}), 120, 80));
        RecyclerView list = editor.findViewById(R.id.rv_release);
        // Three items with a finished upload at index 1 means the picture split the text.
        assertTrue(run.runUntil(() -> TestApp.<BookReleaseMulti>data(list).size() == 3
                && TestApp.<BookReleaseMulti>data(list).get(1).getMultiPicture().isSuccess()));

        // Deleting the picture joins the two texts back into row 0.
        TestApp.row(list, 1).findViewById(R.id.iv_del).performClick();
        run.step();
        EditText joined = TestApp.row(list, 0).findViewById(R.id.acet_release_text);
        // The joined text keeps all 4000 characters.
        assertEquals(4000, joined.length());
        // A down and an up touch focus the joined field before typing.
        joined.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        joined.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // Ten more characters take it to 4010, so the joined field still takes input below the
        // 5000 cap.
        joined.getText().append("丙".repeat(10));
        assertEquals(4010, joined.length());
    }

    /** Taps 发布 once the editor has measured its content (half a second after the last change). */
    private static void publish(TestApp.Runner run, BookReleaseActivity editor) {
        // The condition is never true, so this simply runs the app for one second, longer than the
        // half second the editor waits after the last change.
        run.runUntil(() -> false, 1000);
        editor.findViewById(R.id.ctb_release).findViewById(R.id.tv_right).performClick();
    }

    // The author of a 5-chapter book goes through the authorisation wizard before writing on.
    @Test
    public void authorisationWizard() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        String groupId = TestApp.group("书友团", id(AUTHOR)).id;
        // Five chapters, the count at which the wizard is expected on continuing.
        String bookId = book(me, groupId, "五章书", 5);

        ARouterJumpUtils.getInstance().jump2BookDetailPage(bookId, groupId, true);
        assertTrue(run.runUntil(() -> run.top(BookDetailActivity.class) != null
                && items(run.top(BookDetailActivity.class), R.id.rv_book_detail_chapter_list).size() == 5));
        // For the author the start button reads 继续创作 instead of 开始阅读.
        assertEquals("继续创作", TestApp.text(run.top(BookDetailActivity.class), R.id.tv_book_detail_start));
        run.top(BookDetailActivity.class).findViewById(R.id.tv_book_detail_start).performClick();
        // Tapping it shows a dialog whose submit starts the wizard.
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_create_submit).performClick();
        assertTrue(run.runUntil(() -> run.top(BookOpenRangeActivity.class) != null));
        // Picks the world range, which the final check on the world list depends on.
        run.top(BookOpenRangeActivity.class).findViewById(R.id.tv_range_world).performClick();
        run.top(BookOpenRangeActivity.class).findViewById(R.id.tv_range_submit).performClick();
        assertTrue(run.runUntil(() -> run.top(BookChargeSettingActivity.class) != null));
        // a chapter changed to one below 6 keeps Next off, whatever amount is typed after it
        BookChargeSettingActivity charge = run.top(BookChargeSettingActivity.class);
        EditText chapter = charge.findViewById(R.id.acet_charge_pay_chapter), amount = charge.findViewById(R.id.acet_charge_money);
        // Switches to paid, so the chapter and amount fields apply.
        charge.findViewById(R.id.tv_charge_pay).performClick();
        // The order matters: a valid chapter, then an amount, then a chapter below 6, then a new
        // amount, so Next must stay off after a later amount change too.
        chapter.setText("6");
        amount.setText("10");
        chapter.setText("3");
        amount.setText("20");
        assertFalse(charge.findViewById(R.id.tv_charge_next).isEnabled());
        // Choosing free is what makes Next usable here.
        charge.findViewById(R.id.tv_charge_free).performClick();
        charge.findViewById(R.id.tv_charge_next).performClick();
        assertTrue(run.runUntil(() -> run.top(BookUnionEditActivity.class) != null));
        // Declines co-creation before submitting the last step.
        run.top(BookUnionEditActivity.class).findViewById(R.id.tv_union_not).performClick();
        run.top(BookUnionEditActivity.class).findViewById(R.id.tv_union_submit).performClick();
        // The wizard ends in the chapter editor.
        assertTrue(run.runUntil(() -> run.top(BookReleaseActivity.class) != null));

        // verifyState 1 and a world list of one book show that the wizard's choices reached the
        // backend.
        assertEquals(1, post("/v1/user/book/verify", me, "bookId", bookId).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("verifyState").getAsInt());
        assertEquals(1, post("/v1/user/book/worldlist", me).getAsJsonArray("data").size());
    }

    // The author's settings change the visibility and, through the intro editor, the intro.
    @Test
    public void authorSettings() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        String bookId = book(me, TestApp.group("书友团", id(AUTHOR)).id, "我的书", 1);

        ARouter.getInstance().build("/team_book/ui/BookSettingActivity").withString("KEY_PARAMS_BOOK_ID", bookId)
                .withString("KEY_PARAMS_BOOK_NAME", "我的书").navigation();
        // The author-only area appears once the settings load, so the wait is on its visibility.
        assertTrue(run.runUntil(() -> run.top(BookSettingActivity.class) != null
                && run.top(BookSettingActivity.class).findViewById(R.id.ll_book_setting_role_author_area).getVisibility() == View.VISIBLE));
        run.top(BookSettingActivity.class).findViewById(R.id.tv_book_setting_open_scope_world).performClick();
        // Choosing world scope is saved at once as openState "1".
        assertTrue(run.runUntil(() -> setup(me, bookId).get("openState").getAsString().equals("1")));
        ((NestedScrollView) run.top(BookSettingActivity.class).findViewById(R.id.nsv_book_setting_root)).scrollTo(0, 100000);
        // After scrolling to the bottom, the delete button lies on screen, so the scroll view
        // reaches it.
        assertTrue(run.top(BookSettingActivity.class).findViewById(R.id.tv_book_setting_delete_book).getGlobalVisibleRect(new Rect()));

        run.top(BookSettingActivity.class).findViewById(R.id.civ_book_setting_book_intro).performClick();
        assertTrue(run.runUntil(() -> run.top(BookContentActivity.class) != null));
        // One tap on the intro row opens exactly one intro screen.
        assertEquals(1, run.activities.stream().filter(BookContentActivity.class::isInstance).count());
        BookContentActivity intro = run.top(BookContentActivity.class);
        // The intro screen starts with the text book() saved for every book.
        assertEquals("一本书的介绍文字", TestApp.text(intro, R.id.acet_book_content));
        ((EditText) intro.findViewById(R.id.acet_book_content)).setText("改过的作品介绍");
        intro.findViewById(R.id.ctb_content).findViewById(R.id.tv_right).performClick();
        // Saving from the intro screen writes the new intro into the book's setup.
        assertTrue(run.runUntil(() -> setup(me, bookId).get("content").getAsString().equals("改过的作品介绍")));
    }

    // Members picked in the co-creator picker (opened with no ids yet, as from the wizard) become co-creators.
    @Test
    public void pickCoCreatorsFromGroupMembers() {
        TestApp.Runner run = new TestApp.Runner();
        String me = signIn(AUTHOR, "作者");
        // The member is registered only on the backend but belongs to the group, so the picker
        // lists them.
        register(MEMBER, "组员");
        String groupId = TestApp.group("书友团", id(AUTHOR), id(MEMBER)).id;
        String bookId = book(me, groupId, "合写的书", 1);
        ARouter.getInstance().build("/team_book/ui/BookSettingActivity").withString("KEY_PARAMS_BOOK_ID", bookId)
                .withString("KEY_PARAMS_BOOK_NAME", "合写的书").navigation();
        assertTrue(run.runUntil(() -> run.top(BookSettingActivity.class) != null));

        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // An empty CustomizeBody stands for opening from the wizard, where no co-creator ids are
        // chosen yet.
        bundle.putSerializable(CustomizeBody.class.getName(), new CustomizeBody());
        ARouter.getInstance().build("/team_book/ui/BookGroupMemberActivity").with(bundle).navigation();
        // The picker's default list must have loaded before a row can be found by user id.
        assertTrue(run.runUntil(() -> run.top(BookGroupMemberActivity.class) != null
                && !items(run.top(BookGroupMemberActivity.class), R.id.rv_member_default).isEmpty()));
        BookGroupMemberActivity picker = run.top(BookGroupMemberActivity.class);
        RecyclerView members = picker.findViewById(R.id.rv_member_default);
        // The row is found by user id, not by position, because the author is listed too.
        TestApp.row(members, indexOfMember(members, String.valueOf(id(MEMBER)))).findViewById(R.id.cl_setting_choose).performClick();
        picker.findViewById(R.id.tv_member_submit).performClick();
        // Submitting saves the pick, and the book's setup then lists one co-creator id.
        assertTrue(run.runUntil(() -> setup(me, bookId).getAsJsonArray("cocreationList").size() == 1));
        assertEquals(String.valueOf(id(MEMBER)), setup(me, bookId).getAsJsonArray("cocreationList").get(0).getAsString());
        // The book detail shows the co-creator's nickname.
        assertEquals("组员", detail(me, bookId).get("coCreationName").getAsString());
    }

    // ---- helpers ----

    /** A user made through the backend; returns the token (the id is id(phone)). */
    private static String register(String phone, String nickname) {
        // Only the backend registers the user, and the app session stays unchanged.
        return TestApp.register(phone, nickname).get("token").getAsString();
    }

    /** Registers a user and keeps the session in the app as its login does; returns the token. */
    private static String signIn(String phone, String nickname) {
        // TestApp.signIn stores the session in the app, and the token is read back from the app's
        // own cache.
        TestApp.signIn(phone, nickname);
        return CacheUtil.getInstance().getUserToken();
    }

    private static long id(String phone) {
        // Looks the user up by phone in the backend state, which is how every test gets numeric
        // ids for groups and checks.
        return State.get().userByPhone(phone).id;
    }

    /** A call to the backend as the token's user, with key, value, ...; returns the envelope. */
    private static JsonObject post(String path, String token, Object... keysAndValues) {
        // Sends the alternating keys and values as one parameter map and returns the whole
        // response, not only its data.
        return TestApp.post(path, token, TestApp.params(keysAndValues));
    }

    /** A book made by its author through the backend, with chapters of text; returns its id. */
    private static String book(String token, String groupId, String name, int chapters) {
        // Saves the book with a fixed cover and intro, which authorSettings checks.
        String bookId = post("/v1/user/book/save", token, "groupId", groupId, "bookName", name,
                "coverUrl", "image/cover", "content", "一本书的介绍文字").getAsJsonObject("data").get("bookId").getAsString();
        // Chapters are saved one by one from 1, each with one text item, "第" + i + "章的正文". With 0
        // no chapter is saved.
        for (int i = 1; i <= chapters; i++) {
            post("/v1/user/book/savechapter", token, "bookId", bookId, "title", "标题" + i,
                    "contentParam", List.of(TestApp.params("type", 1, "content", "第" + i + "章的正文")));
        }
        return bookId;
    }

    private static String chapterId(String token, String bookId, int chapterNum) {
        // Finds a chapter's id by its 1-based number through singlechapter.
        return post("/v1/user/book/singlechapter", token, "bookId", bookId, "chapterNum", chapterNum)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("chapterId").getAsString();
    }

    private static BookReaderActivity openReader(TestApp.Runner run, String bookId, int chapterNum) {
        // The catalogue opens with the name "书". The wait needs at least chapterNum rows, so the
        // row to click exists.
        ARouterJumpUtils.getInstance().jump2BookDirPage(bookId, "书");
        assertTrue(run.runUntil(() -> run.top(BookDirActivity.class) != null
                && items(run.top(BookDirActivity.class), R.id.rv_book_dir).size() >= chapterNum));
        // Rows are 0-based, so chapter n is row n - 1.
        click(run.top(BookDirActivity.class), R.id.rv_book_dir, chapterNum - 1);
        // Returns once the reader lists at least one item.
        assertTrue(run.runUntil(() -> run.top(BookReaderActivity.class) != null
                && !items(run.top(BookReaderActivity.class), R.id.rv_book_reader).isEmpty()));
        return run.top(BookReaderActivity.class);
    }

    private static BookAssetManagerFragment assetFragment(FragmentActivity host, int type) {
        BookAssetManagerFragment fragment = new BookAssetManagerFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_PARAMS_CONTENT_BOOK_TYPE", type);
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so its view exists when the test starts reading its
        // list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The comment sheet as the detail page opens it, with the arguments of its route. */
    private static TeamCommentBookFragment commentSheet(BookDetailActivity detail, String bookId) {
        TeamCommentBookFragment sheet = new TeamCommentBookFragment();
        Bundle args = new Bundle();
        args.putString("KEY_PARAMS_BOOK_ID", bookId);
        sheet.setArguments(args);
        // Shown on the detail's own fragment manager, as a dialog.
        sheet.show(detail.getSupportFragmentManager(), "dialog");
        return sheet;
    }

    private static BookRechargePurchaseDialog purchaseDialog(BookReaderActivity reader) {
        // Reads the reader's private dialog field, which is null until the reader creates it.
        return TestApp.field(reader, "mBookRechargePurchaseDialog");
    }

    private static JsonObject detail(String token, String bookId) {
        // Returns the first item of data, where the tests read counts and the co-creator name.
        return post("/v1/user/book/detail", token, "bookId", bookId).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject setup(String token, String bookId) {
        // The setup as its owner reads it, with openState, content and cocreationList.
        return post("/v1/user/book/mysetup", token, "bookId", bookId).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static List<?> items(Activity activity, int listId) {
        // A missing activity gives an empty list, so the waits can check it before the screen
        // exists.
        return activity == null ? List.of() : items(activity.getWindow().getDecorView(), listId);
    }

    private static List<?> items(View root, int listId) {
        // Reads the adapter data of the list with that id under the root.
        return TestApp.data(root, listId);
    }

    private static List<String> bookNames(Activity activity, int listId) {
        return activity == null ? List.of() : bookNames(activity.getWindow().getDecorView(), listId);
    }

    private static List<String> bookNames(View root, int listId) {
        // Only for lists whose items are BookListItemBean; the cast fails on any other item.
        return items(root, listId).stream().map(b -> ((BookListItemBean) b).getBookName()).collect(Collectors.toList());
    }

    /** The book names a list fragment of the container shows. */
    private static List<String> names(TestApp.Runner run, Class<? extends Fragment> cls, int listId) {
        // A missing container or fragment gives an empty list, so runUntil can poll it before the
        // screen is ready.
        TeamBookContainerActivity container = run.top(TeamBookContainerActivity.class);
        if (container != null) {
            for (Fragment fragment : container.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(fragment)) {
                    return bookNames(fragment.getView(), listId);
                }
            }
        }
        return List.of();
    }

    /** Taps a row of a list as the adapter's item click does. */
    private static void click(Activity activity, int listId, int position) {
        // Goes through TestApp.clickItem, so the adapter's item click listener runs rather than a
        // plain view click.
        TestApp.clickItem(activity.getWindow().getDecorView(), listId, position);
    }

    private static int indexOfMember(RecyclerView list, String userId) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Compares the member's user id as a string with the id asked for.
            if (userId.equals(((com.almevan.team_common.bean.message.GroupCustomBean) data.get(i)).getUserId())) {
                return i;
            }
        }
        // A member who is not listed fails the test here instead of tapping a wrong row.
        throw new AssertionError("member " + userId + " not listed");
    }
}
