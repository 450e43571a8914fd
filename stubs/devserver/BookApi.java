// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_book
// (/v1/user/book/*: book lists, search, detail, chapters, reader content with its paywall, create
// and edit, settings and co-creators, comments, tips). Written for this project from the app's
// callers (IApiServiceBook, IApiServiceCommon.requestChargeGroupCoinApi and the beans their screens
// read); not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Field names follow the getters of BookListItemBean, BookDetailBean, BookChapterCatalogueBean,
 * BookReaderBean, BookSettingBean, BookVerifyBean, CommentBookBean, BookCommentResultBean and
 * ChargeGroupCoinBean. The books live in the State bag "books"; coins are LeisurelyApi's balances.
 * A paid chapter's content is given only to its author, co-creators and buyers; others get the
 * chapter without content, and a purchase without enough coins is refused.
 */
final class BookApi {

    /** Limits the app's screens apply too: paid from chapter 6 on, 1 to 700 coins a chapter. */
    static final int MIN_CHARGE_CHAPTER = 6, MAX_CHARGE_AMOUNT = 700, NOT_ENOUGH_COINS = 5001;
    /** Tip choices of the reader's end-of-book "充电" row: consumeId -> coins. */
    static final int[][] TIPS = {{1, 1}, {2, 10}, {3, 50}, {4, 100}};

    static final class Book {
        final long id, authorId, createTime;
        final String groupId;
        String name, coverUrl, content;
        int openState, chargeState, chargeChapter, chargeAmount, browseAmount;
        boolean customized;
        final Set<Long> coCreators = new LinkedHashSet<>(), praises = new HashSet<>();
        /** Groups whose library lists the book: the producing group first, then synced ones. */
        final Set<String> groups = new LinkedHashSet<>();
        final List<Chapter> chapters = new ArrayList<>();

        Book(long id, long authorId, String groupId, long now) {
            this.id = id;
            this.authorId = authorId;
            this.groupId = groupId;
            this.createTime = now;
            groups.add(groupId);
        }
    }

    static final class Chapter {
        final long id, bookId, userId;
        final int num;
        String title;
        JsonArray contentParam;
        final Set<Long> buyers = new HashSet<>();

        Chapter(long id, long bookId, long userId, int num) {
            this.id = id;
            this.bookId = bookId;
            this.userId = userId;
            this.num = num;
        }
    }

    static final class Comment {
        final long id, bookId, parentId, userId, createTime;
        final String content;
        final Set<Long> praises = new HashSet<>();

        Comment(long id, long bookId, long parentId, long userId, String content, long now) {
            this.id = id;
            this.bookId = bookId;
            this.parentId = parentId;
            this.userId = userId;
            this.content = content;
            this.createTime = now;
        }
    }

    static final class Store {
        long nextId = 1;
        final Map<Long, Book> books = new LinkedHashMap<>();
        final Map<Long, Chapter> chapters = new HashMap<>();
        final Map<Long, Comment> comments = new LinkedHashMap<>();
        /** Per user: books browsed, oldest first; and the books bought with "auto purchase" on. */
        final Map<Long, LinkedHashSet<Long>> browsed = new HashMap<>();
        final Map<Long, Set<Long>> autoPurchase = new HashMap<>();
    }

    private BookApi() {
    }

    static void register() {
        post("list", call -> list(call, b -> b.groups.contains(call.str("groupId")), call.str("groupId")));
        post("worldlist", call -> list(call, b -> b.openState == 1, null));
        post("hotsearch", BookApi::hotList);
        post("search", BookApi::search);
        post("mybook", call -> list(call, b -> role(b, call.userId()) != null, null));
        post("mybrowse", BookApi::myBrowse);
        post("save", BookApi::save);
        post("detail", BookApi::detail);
        post("praise", BookApi::praise);
        post("browse", BookApi::browse);
        post("removegroupbook", BookApi::removeFromGroup);
        post("delbook", BookApi::deleteBook);
        post("chapter", BookApi::chapters);
        post("singlechapter", BookApi::singleChapter);
        post("checkchapter", BookApi::chapterContent);
        post("savechapter", call -> saveChapter(call, false));
        post("updatechapter", call -> saveChapter(call, true));
        post("verify", BookApi::verify);
        post("customize", BookApi::customize);
        post("mysetup", BookApi::setup);
        post("updatesetup", BookApi::updateSetup);
        post("purchase", BookApi::purchase);
        post("groupcoin", BookApi::tipChoices);
        post("recharge", BookApi::tip);
        post("commentlist", call -> comments(call, 0L));
        post("secondcommentlist", call -> comments(call, call.lng("commentId")));
        post("comment", call -> comment(call, 0L));
        post("secondcomment", call -> comment(call, call.lng("commentId")));
        post("commentpraise", BookApi::praiseComment);
        post("delcomment", BookApi::deleteComment);
    }

    /** Every book endpoint needs a session and runs under the one State lock. */
    private static void post(String name, DevServer.Api api) {
        DevServer.route("POST", "/v1/user/book/" + name, true, call -> {
            synchronized (State.get()) {
                return api.handle(call);
            }
        });
    }

    private static Store store() {
        return State.get().bag("books", Store::new);
    }

    // ---- lists ----

    private static Call.Reply list(Call call, Predicate<Book> filter, String groupId) {
        List<Book> books = store().books.values().stream().filter(filter)
                .sorted(Comparator.comparingLong((Book b) -> b.createTime).thenComparingLong(b -> b.id).reversed())
                .collect(Collectors.toList());
        return Call.ok(page(books, call).stream().map(b -> listItem(b, groupId)).collect(Collectors.toList()));
    }

    private static Call.Reply hotList(Call call) {
        List<Book> books = store().books.values().stream().filter(b -> b.openState == 1)
                .sorted(Comparator.comparingInt((Book b) -> b.browseAmount + b.praises.size()).reversed())
                .collect(Collectors.toList());
        return Call.ok(page(books, call).stream().map(b -> listItem(b, null)).collect(Collectors.toList()));
    }

    /** {keyword}: books whose name holds it, among the world books and those the caller may see. */
    private static Call.Reply search(Call call) {
        String keyword = call.str("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return Call.fail(2002, "请输入书名");
        }
        long userId = call.userId();
        return list(call, b -> b.name.contains(keyword.trim()) && (b.openState == 1 || role(b, userId) != null
                || b.groups.stream().anyMatch(g -> memberRole(g, userId) > 0)), null);
    }

    private static Call.Reply myBrowse(Call call) {
        List<Book> books = new ArrayList<>();
        for (Long id : store().browsed.getOrDefault(call.userId(), new LinkedHashSet<>())) {
            Book book = store().books.get(id);
            if (book != null) {
                books.add(0, book);
            }
        }
        return Call.ok(page(books, call).stream().map(b -> listItem(b, null)).collect(Collectors.toList()));
    }

    // ---- a book ----

    /** {groupId, bookName, coverUrl, content}: a new book of the caller in that group; answers {bookId}. */
    private static Call.Reply save(Call call) {
        String groupId = call.str("groupId"), name = call.str("bookName"), content = call.str("content");
        if (isEmpty(groupId) || isEmpty(name) || content == null || content.trim().length() < 5 || content.length() > 500) {
            return Call.fail(2002, "参数验证异常");
        }
        Store store = store();
        Book book = new Book(store.nextId++, call.userId(), groupId, System.currentTimeMillis());
        book.name = name.trim();
        book.coverUrl = call.str("coverUrl");
        book.content = content.trim();
        store.books.put(book.id, book);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("bookId", String.valueOf(book.id));
        return Call.ok(bean);
    }

    private static Call.Reply detail(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        long userId = call.userId();
        State.Group group = State.get().group(book.groupId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("bookName", book.name);
        bean.put("userId", book.authorId);
        bean.put("nickname", nickname(book.authorId));
        bean.put("productGroupId", book.groupId);
        bean.put("productGroupName", group == null ? null : group.name);
        bean.put("coCreationName", book.coCreators.stream().map(BookApi::nickname).collect(Collectors.joining("、")));
        bean.put("content", book.content);
        bean.put("coverUrl", State.fullUrl(book.coverUrl));
        bean.put("browseAmount", book.browseAmount);
        bean.put("praiseAmount", book.praises.size());
        bean.put("commentAmount", store().comments.values().stream().filter(c -> c.bookId == book.id).count());
        bean.put("praiseFlag", book.praises.contains(userId) ? 1 : 0);
        bean.put("roleState", role(book, userId));
        bean.put("chargeState", book.chargeState);
        return Call.ok(List.of(bean));
    }

    /** {bookId, type "1" like / "0" unlike}. */
    private static Call.Reply praise(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        if ("1".equals(call.str("type"))) {
            book.praises.add(call.userId());
        } else {
            book.praises.remove(call.userId());
        }
        return Call.ok(null);
    }

    /** {bookId, type 1} opening the book, {bookId, chapterId, type 2} reading a chapter. */
    private static Call.Reply browse(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        if ("1".equals(call.str("type"))) {
            book.browseAmount++;
        }
        LinkedHashSet<Long> history = store().browsed.computeIfAbsent(call.userId(), k -> new LinkedHashSet<>());
        history.remove(book.id);
        history.add(book.id);
        return Call.ok(null);
    }

    /** {bookId, groupId}: the group's owner or an admin takes the book out of the group's library. */
    private static Call.Reply removeFromGroup(Call call) {
        Book book = book(call);
        String groupId = call.str("groupId");
        if (book == null || !book.groups.contains(groupId)) {
            return gone();
        }
        if (memberRole(groupId, call.userId()) < State.ROLE_ADMIN) {
            return Call.fail(4003, "只有团长或管理员可以删除");
        }
        book.groups.remove(groupId);
        return Call.ok(null);
    }

    private static Call.Reply deleteBook(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        if (!"0".equals(role(book, call.userId()))) {
            return Call.fail(4003, "只有作者可以删除作品");
        }
        Store store = store();
        store.books.remove(book.id);
        book.chapters.forEach(c -> store.chapters.remove(c.id));
        store.comments.values().removeIf(c -> c.bookId == book.id);
        return Call.ok(null);
    }

    // ---- chapters ----

    private static Call.Reply chapters(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        return Call.ok(page(book.chapters, call).stream().map(c -> catalogue(book, c, call.userId()))
                .collect(Collectors.toList()));
    }

    /** {bookId, chapterNum}: that chapter's catalogue entry, or an empty list. */
    private static Call.Reply singleChapter(Call call) {
        Book book = book(call);
        Long num = call.lng("chapterNum");
        if (book == null || num == null) {
            return gone();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (num >= 1 && num <= book.chapters.size()) {
            list.add(catalogue(book, book.chapters.get(num.intValue() - 1), call.userId()));
        }
        return Call.ok(list);
    }

    /** {chapterId}: the chapter to read; a locked paid chapter comes without its content. */
    private static Call.Reply chapterContent(Call call) {
        Long id = call.lng("chapterId");
        Chapter chapter = id == null ? null : store().chapters.get(id);
        Book book = chapter == null ? null : store().books.get(chapter.bookId);
        if (book == null) {
            return Call.fail(4004, "章节不存在");
        }
        List<Map<String, Object>> content = new ArrayList<>();
        if (!locked(book, chapter, call.userId())) {
            for (JsonElement e : chapter.contentParam) {
                JsonObject item = e.getAsJsonObject();
                int type = item.get("type").getAsInt();
                Map<String, Object> param = new LinkedHashMap<>();
                param.put("type", type);
                String text = item.get("content").getAsString();
                param.put("content", type == 1 ? text : State.fullUrl(text));
                param.put("width", item.has("width") ? item.get("width").getAsInt() : 0);
                param.put("height", item.has("height") ? item.get("height").getAsInt() : 0);
                content.add(param);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("chapterId", String.valueOf(chapter.id));
        bean.put("chapterNum", chapter.num);
        bean.put("chapterName", chapterName(chapter.num));
        bean.put("title", chapter.title);
        bean.put("contentParam", content);
        bean.put("isLastChapter", chapter.num == book.chapters.size() ? 1 : 0);
        return Call.ok(List.of(bean));
    }

    /** {bookId, title, contentParam} a new chapter, or with chapterId an edit; the author and co-creators only. */
    private static Call.Reply saveChapter(Call call, boolean update) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        if (role(book, call.userId()) == null) {
            return Call.fail(4003, "没有创作权限");
        }
        String title = call.str("title");
        JsonElement content = call.json("contentParam");
        if (isEmpty(title) || content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
            return Call.fail(2002, "参数验证异常");
        }
        for (JsonElement e : content.getAsJsonArray()) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (item == null || !item.has("type") || item.get("type").getAsInt() < 1 || item.get("type").getAsInt() > 3
                    || !item.has("content") || item.get("content").getAsString().isEmpty()) {
                return Call.fail(2002, "参数验证异常");
            }
        }
        Chapter chapter;
        if (update) {
            Long id = call.lng("chapterId");
            chapter = id == null ? null : store().chapters.get(id);
            if (chapter == null || chapter.bookId != book.id) {
                return Call.fail(4004, "章节不存在");
            }
        } else {
            chapter = new Chapter(store().nextId++, book.id, call.userId(), book.chapters.size() + 1);
            book.chapters.add(chapter);
            store().chapters.put(chapter.id, chapter);
        }
        chapter.title = title.trim();
        chapter.contentParam = content.getAsJsonArray();
        return Call.ok(null);
    }

    // ---- authorisation, settings, co-creators ----

    /** {bookId}: verifyState 0 while the author has not set visibility, charging and co-creators. */
    private static Call.Reply verify(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("verifyState", book.customized ? 1 : 0);
        return Call.ok(List.of(bean));
    }

    /** CustomizeBody: {bookId, openState, chargeState, chargeChapter, chargeAmount, coCreation, userIds}. */
    private static Call.Reply customize(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        if (!"0".equals(role(book, call.userId()))) {
            return Call.fail(4003, "只有作者可以设置");
        }
        Call.Reply refused = setCharge(book, call.str("chargeState"), call.str("chargeChapter"), call.str("chargeAmount"));
        if (refused != null) {
            return refused;
        }
        book.openState = "1".equals(call.str("openState")) ? 1 : 0;
        if ("1".equals(call.str("coCreation"))) {
            book.coCreators.addAll(userIds(call, "userIds"));
            book.coCreators.remove(book.authorId);
        }
        book.customized = true;
        return Call.ok(null);
    }

    private static Call.Reply setup(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        String role = role(book, call.userId());
        if (role == null) {
            return Call.fail(4003, "没有设置权限");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("bookId", String.valueOf(book.id));
        bean.put("groupId", book.groupId);
        bean.put("content", book.content);
        bean.put("coverUrl", State.fullUrl(book.coverUrl));
        bean.put("roleState", role);
        bean.put("openState", String.valueOf(book.openState));
        bean.put("chargeState", String.valueOf(book.chargeState));
        bean.put("chargeChapter", book.chargeState == 1 ? String.valueOf(book.chargeChapter) : "");
        bean.put("chargeAmount", book.chargeState == 1 ? String.valueOf(book.chargeAmount) : "");
        bean.put("nextChapter", book.chapters.size() + 1);
        bean.put("groupList", new ArrayList<>(book.groups));
        bean.put("cocreationList", book.coCreators.stream().map(String::valueOf).collect(Collectors.toList()));
        return Call.ok(List.of(bean));
    }

    /** BookSetBody: type 1 cover, 2 intro, 6 sync to groups (author, co-creators); 3 charge, 4 visibility, 5 co-creators (author). */
    private static Call.Reply updateSetup(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        String role = role(book, call.userId()), type = String.valueOf(call.str("type"));
        if (role == null || (!"0".equals(role) && "345".contains(type))) {
            return Call.fail(4003, "没有设置权限");
        }
        switch (type) {
            case "1":
                if (isEmpty(call.str("coverUrl"))) {
                    return Call.fail(2002, "参数验证异常");
                }
                book.coverUrl = call.str("coverUrl");
                break;
            case "2":
                String content = call.str("content");
                if (content == null || content.trim().length() < 5 || content.length() > 500) {
                    return Call.fail(2002, "参数验证异常");
                }
                book.content = content.trim();
                break;
            case "3":
                return orOk(setCharge(book, call.str("chargeState"), call.str("chargeChapter"), call.str("chargeAmount")));
            case "4":
                book.openState = "1".equals(call.str("openState")) ? 1 : 0;
                break;
            case "5":
                List<Long> ids = userIds(call, "userIds");
                ids.remove(book.authorId);
                if ("1".equals(call.str("coCreation"))) {
                    book.coCreators.addAll(ids);
                } else {
                    book.coCreators.removeAll(ids);
                }
                break;
            case "6":
                JsonElement groupIds = call.json("groupIds");
                if (groupIds == null || !groupIds.isJsonArray()) {
                    return Call.fail(2002, "参数验证异常");
                }
                for (JsonElement id : groupIds.getAsJsonArray()) {
                    if (memberRole(id.getAsString(), call.userId()) == 0) {
                        return Call.fail(4003, "只能同步到自己加入的团");
                    }
                    book.groups.add(id.getAsString());
                }
                break;
            default:
                return Call.fail(2002, "参数验证异常");
        }
        return Call.ok(null);
    }

    /** chargeState "1" needs chapter >= 6 and 1..700 coins; "0" makes the book free. */
    private static Call.Reply setCharge(Book book, String state, String chapter, String amount) {
        if (!"1".equals(state)) {
            book.chargeState = 0;
            return null;
        }
        int from, coins;
        try {
            from = Integer.parseInt(String.valueOf(chapter).trim());
            coins = Integer.parseInt(String.valueOf(amount).trim());
        } catch (NumberFormatException e) {
            return Call.fail(2002, "参数验证异常");
        }
        if (from < MIN_CHARGE_CHAPTER || coins < 1 || coins > MAX_CHARGE_AMOUNT) {
            return Call.fail(2002, "只可以从第" + MIN_CHARGE_CHAPTER + "章起收费，每章1～" + MAX_CHARGE_AMOUNT + "团币");
        }
        book.chargeState = 1;
        book.chargeChapter = from;
        book.chargeAmount = coins;
        return null;
    }

    // ---- coins: chapter purchase and tips ----

    /** {bookId, chapterId, autoPurchase}: pays the book's chapter price to the author; refused without enough coins. */
    private static Call.Reply purchase(Call call) {
        Book book = book(call);
        Long id = call.lng("chapterId");
        Chapter chapter = id == null ? null : store().chapters.get(id);
        if (book == null || chapter == null || chapter.bookId != book.id) {
            return Call.fail(4004, "章节不存在");
        }
        long userId = call.userId();
        if (locked(book, chapter, userId)) {
            Call.Reply refused = pay(userId, book.authorId, book.chargeAmount, "购买《" + book.name + "》" + chapterName(chapter.num));
            if (refused != null) {
                return refused;
            }
            chapter.buyers.add(userId);
        }
        Set<Long> auto = store().autoPurchase.computeIfAbsent(userId, k -> new HashSet<>());
        if ("1".equals(call.str("autoPurchase"))) {
            auto.add(book.id);
        } else {
            auto.remove(book.id);
        }
        return Call.ok(null);
    }

    private static Call.Reply tipChoices(Call call) {
        List<Map<String, Object>> choices = new ArrayList<>();
        for (int[] tip : TIPS) {
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("consumeId", tip[0]);
            choice.put("amount", tip[1]);
            choices.add(choice);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("usable_amount", String.valueOf(LeisurelyApi.balance(call.userId())));
        bean.put("contentParam", choices);
        return Call.ok(List.of(bean));
    }

    /** {bookId, consumeId, chargeAmount}: gives the author one of the tip choices. */
    private static Call.Reply tip(Call call) {
        Book book = book(call);
        if (book == null) {
            return gone();
        }
        Long consumeId = call.lng("consumeId"), amount = call.lng("chargeAmount");
        for (int[] tip : TIPS) {
            if (consumeId != null && tip[0] == consumeId && amount != null && tip[1] == amount) {
                return orOk(pay(call.userId(), book.authorId, tip[1], "为《" + book.name + "》充电"));
            }
        }
        return Call.fail(2002, "参数验证异常");
    }

    /** Moves coins through LeisurelyApi's shared balances (with their ledger lines). */
    private static Call.Reply pay(long from, long to, long coins, String what) {
        if (!LeisurelyApi.changeBalance(from, -coins, what)) {
            return Call.fail(NOT_ENOUGH_COINS, "团币余额不足");
        }
        LeisurelyApi.changeBalance(to, coins, what);
        return null;
    }

    // ---- comments ----

    /** First-level comments of a book, newest first (parentId 0), or one comment's replies, oldest first. */
    private static Call.Reply comments(Call call, Long parentId) {
        Book book = book(call);
        if (book == null || parentId == null) {
            return gone();
        }
        List<Comment> list = store().comments.values().stream()
                .filter(c -> c.bookId == book.id && c.parentId == parentId).collect(Collectors.toList());
        if (parentId == 0) {
            java.util.Collections.reverse(list);
        }
        return Call.ok(page(list, call).stream().map(c -> commentBean(book, c, call.userId())).collect(Collectors.toList()));
    }

    /** {bookId, content}, or with commentId a reply to that first-level comment; answers {commentId, commentTwoId}. */
    private static Call.Reply comment(Call call, Long parentId) {
        Book book = book(call);
        String content = call.str("content");
        if (book == null || parentId == null) {
            return gone();
        }
        Comment parent = store().comments.get(parentId);
        if (parentId != 0 && (parent == null || parent.parentId != 0 || parent.bookId != book.id)) {
            return Call.fail(4004, "评论已不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Call.fail(2002, "评论内容不能为空");
        }
        Comment comment = new Comment(store().nextId++, book.id, parentId, call.userId(), content, System.currentTimeMillis());
        store().comments.put(comment.id, comment);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("commentId", parentId == 0 ? comment.id : parentId);
        bean.put("commentTwoId", parentId == 0 ? 0 : comment.id);
        return Call.ok(bean);
    }

    /** {commentId (level "1") or commentTwoId (level "2"), type "1" like / "0" unlike}. */
    private static Call.Reply praiseComment(Call call) {
        Comment comment = commentOf(call, "2".equals(call.str("level")));
        if (comment == null) {
            return Call.fail(4004, "评论已不存在");
        }
        if ("1".equals(call.str("type"))) {
            comment.praises.add(call.userId());
        } else {
            comment.praises.remove(call.userId());
        }
        return Call.ok(null);
    }

    /** {commentId, type 1} or {commentTwoId, type 2}: by the writer, or the book's author and co-creators. */
    private static Call.Reply deleteComment(Call call) {
        Comment comment = commentOf(call, "2".equals(call.str("type")));
        if (comment == null) {
            return Call.fail(4004, "评论已不存在");
        }
        Book book = store().books.get(comment.bookId);
        if (comment.userId != call.userId() && (book == null || role(book, call.userId()) == null)) {
            return Call.fail(4003, "不能删除别人的评论");
        }
        store().comments.values().removeIf(c -> c.id == comment.id || c.parentId == comment.id);
        return Call.ok(null);
    }

    private static Comment commentOf(Call call, boolean reply) {
        Long id = call.lng(reply ? "commentTwoId" : "commentId");
        Comment comment = id == null ? null : store().comments.get(id);
        return comment != null && (comment.parentId != 0) == reply ? comment : null;
    }

    // ---- beans and helpers ----

    private static Map<String, Object> listItem(Book book, String groupId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("bookId", book.id);
        bean.put("groupId", groupId != null ? groupId : book.groupId);
        bean.put("bookName", book.name);
        bean.put("content", book.content);
        bean.put("coverUrl", State.fullUrl(book.coverUrl));
        bean.put("chargeState", book.chargeState);
        return bean;
    }

    private static Map<String, Object> catalogue(Book book, Chapter chapter, long userId) {
        String role = role(book, userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("isLastChapter", chapter.num == book.chapters.size() ? 1 : 0);
        bean.put("roleState", role == null ? null : Integer.valueOf(role));
        bean.put("chapterId", String.valueOf(chapter.id));
        bean.put("chapterName", chapterName(chapter.num));
        bean.put("chapterNum", chapter.num);
        bean.put("nickname", nickname(chapter.userId));
        bean.put("chargeAmount", charged(book, chapter) ? book.chargeAmount : 0);
        bean.put("isCharge", charged(book, chapter) ? 1 : 0);
        bean.put("payState", chapter.buyers.contains(userId) ? 1 : 0);
        bean.put("autoPurchase", store().autoPurchase.getOrDefault(userId, Set.of()).contains(book.id) ? "1" : "0");
        bean.put("title", chapter.title);
        bean.put("userId", chapter.userId);
        bean.put("bookId", String.valueOf(book.id));
        return bean;
    }

    private static Map<String, Object> commentBean(Book book, Comment comment, long userId) {
        State.User writer = State.get().user(comment.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("commentId", comment.parentId == 0 ? comment.id : comment.parentId);
        bean.put("commentTwoId", comment.parentId == 0 ? 0 : comment.id);
        bean.put("secondCommentAmount", store().comments.values().stream().filter(c -> c.parentId == comment.id).count());
        bean.put("bookId", String.valueOf(book.id));
        bean.put("content", comment.content);
        bean.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(comment.createTime)));
        bean.put("avatar", writer == null ? null : State.fullUrl(writer.avatar));
        bean.put("nickname", writer == null ? null : writer.nickname);
        bean.put("userId", comment.userId);
        bean.put("roleState", role(book, comment.userId));
        bean.put("praiseFlag", comment.praises.contains(userId) ? 1 : 0);
        bean.put("praiseAmount", comment.praises.size());
        return bean;
    }

    /** "0" the author, "1" a co-creator, null a reader. */
    private static String role(Book book, long userId) {
        return book.authorId == userId ? "0" : book.coCreators.contains(userId) ? "1" : null;
    }

    private static boolean charged(Book book, Chapter chapter) {
        return book.chargeState == 1 && chapter.num >= book.chargeChapter;
    }

    private static boolean locked(Book book, Chapter chapter, long userId) {
        return charged(book, chapter) && role(book, userId) == null && !chapter.buyers.contains(userId);
    }

    /** The caller's role in a group of the backend (State.ROLE_*), 0 when not a member. */
    private static int memberRole(String groupId, long userId) {
        State.Group group = groupId == null ? null : State.get().group(groupId);
        State.Member member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.role;
    }

    private static Book book(Call call) {
        Long id = call.lng("bookId");
        return id == null ? null : store().books.get(id);
    }

    private static List<Long> userIds(Call call, String name) {
        List<Long> ids = new ArrayList<>();
        JsonElement array = call.json(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                if (State.get().user(id.getAsLong()) != null) {
                    ids.add(id.getAsLong());
                }
            }
        }
        return ids;
    }

    private static String nickname(long userId) {
        State.User user = State.get().user(userId);
        return user == null ? null : user.nickname;
    }

    private static String chapterName(int num) {
        return "第" + num + "章";
    }

    private static <T> List<T> page(List<T> all, Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        int size = pageSize == null || pageSize < 1 ? 20 : pageSize.intValue();
        int from = (pageNum == null || pageNum < 1 ? 0 : pageNum.intValue() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Call.Reply orOk(Call.Reply refused) {
        return refused != null ? refused : Call.ok(null);
    }

    private static Call.Reply gone() {
        return Call.fail(4004, "图书已不存在");
    }
}
