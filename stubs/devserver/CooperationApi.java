// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of
// team_cooperation (/v1/user/mutualaid/*: a group's forum posts, my browsed, answered and published
// posts, new and edited posts, replies, deletion, browse records and shielding). Written for this
// project from the app's callers (IApiServiceCooperation and the beans its screens read); not the
// backend's code. Reports (/v1/user/mutualaid/report) are MylineApi's.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
 * Field names follow the getters of CooperationListBean, CooperationReplyListBean and
 * ContentParamBean. Posts and replies live in the State bag "mutualaid". A user's shielded authors
 * and posts are left out of every list that user reads.
 */
final class CooperationApi {

    /** Limits the release and reply screens apply too. */
    static final int MIN_TITLE = 8, MAX_TITLE = 49, MAX_TEXT = 3000, MAX_PICTURES = 9, MAX_VIDEOS = 1;

    static final class Post {
        final long id, authorId, createTime;
        final String groupId;
        String title;
        JsonArray contentParam;
        final List<Reply> replies = new ArrayList<>();

        Post(long id, long authorId, String groupId, long now) {
            this.id = id;
            this.authorId = authorId;
            this.groupId = groupId;
            this.createTime = now;
        }
    }

    static final class Reply {
        final long id, userId, createTime;
        final Post post;
        final JsonArray contentParam;

        Reply(long id, Post post, long userId, JsonArray contentParam, long now) {
            this.id = id;
            this.post = post;
            this.userId = userId;
            this.contentParam = contentParam;
            this.createTime = now;
        }
    }

    static final class Store {
        long nextId = 1;
        final Map<Long, Post> posts = new LinkedHashMap<>();
        final Map<Long, Reply> replies = new HashMap<>();
        /** Per user: posts browsed, oldest first; shielded authors; shielded posts. */
        final Map<Long, LinkedHashSet<Long>> browsed = new HashMap<>();
        final Map<Long, Set<Long>> shieldedUsers = new HashMap<>(), shieldedPosts = new HashMap<>();
    }

    private CooperationApi() {
    }

    static void register() {
        post("list", call -> {
            String groupId = call.str("groupId");
            return isEmpty(groupId) ? Call.fail(2002, "参数验证异常")
                    : list(call, newestFirst(p -> groupId.equals(p.groupId)));
        });
        post("browse", CooperationApi::browsed);
        post("managerreply", CooperationApi::answered);
        post("publish", call -> list(call, newestFirst(p -> p.authorId == call.userId())));
        post("save", CooperationApi::save);
        post("del", CooperationApi::delete);
        post("replylist", CooperationApi::replies);
        post("reply", CooperationApi::reply);
        post("delreply", CooperationApi::deleteReply);
        post("browseadd", CooperationApi::browse);
        post("shield", CooperationApi::shield);
    }

    /** Every forum endpoint needs a session and runs under the one State lock. */
    private static void post(String name, DevServer.Api api) {
        DevServer.route("POST", "/v1/user/mutualaid/" + name, true, call -> {
            synchronized (State.get()) {
                return api.handle(call);
            }
        });
    }

    private static Store store() {
        return State.get().bag("mutualaid", Store::new);
    }

    // ---- lists ----

    private static List<Post> newestFirst(Predicate<Post> filter) {
        List<Post> posts = store().posts.values().stream().filter(filter).collect(Collectors.toList());
        Collections.reverse(posts);
        return posts;
    }

    /** The page asked for, without what the caller shielded. */
    private static Call.Reply list(Call call, List<Post> posts) {
        long userId = call.userId();
        Set<Long> users = store().shieldedUsers.getOrDefault(userId, Set.of());
        Set<Long> hidden = store().shieldedPosts.getOrDefault(userId, Set.of());
        List<Post> shown = posts.stream().filter(p -> !users.contains(p.authorId) && !hidden.contains(p.id))
                .collect(Collectors.toList());
        return Call.ok(page(shown, call).stream().map(CooperationApi::listItem).collect(Collectors.toList()));
    }

    /** The posts the caller opened, last opened first. */
    private static Call.Reply browsed(Call call) {
        List<Post> posts = new ArrayList<>();
        for (Long id : store().browsed.getOrDefault(call.userId(), new LinkedHashSet<>())) {
            Post post = store().posts.get(id);
            if (post != null) {
                posts.add(0, post);
            }
        }
        return list(call, posts);
    }

    /** The posts the caller replied to, last answered first. */
    private static Call.Reply answered(Call call) {
        Map<Long, Long> lastReply = new HashMap<>();
        for (Reply reply : store().replies.values()) {
            if (reply.userId == call.userId()) {
                lastReply.merge(reply.post.id, reply.id, Math::max);
            }
        }
        List<Post> posts = lastReply.keySet().stream().map(store().posts::get)
                .sorted((a, b) -> Long.compare(lastReply.get(b.id), lastReply.get(a.id))).collect(Collectors.toList());
        return list(call, posts);
    }

    private static Map<String, Object> listItem(Post post) {
        Map<String, Object> bean = author(post.authorId, post.createTime);
        State.Group group = State.get().group(post.groupId);
        bean.put("title", post.title);
        bean.put("mutualaidId", String.valueOf(post.id));
        bean.put("groupId", post.groupId);
        bean.put("groupName", group == null ? null : group.name);
        bean.put("contentParam", content(post.contentParam));
        return bean;
    }

    // ---- a post ----

    /** CooperationReleaseBody {groupId, title, contentParam, mutualaidId when editing}. */
    private static Call.Reply save(Call call) {
        String title = call.str("title");
        JsonArray content = contentParam(call);
        if (title == null || title.trim().length() < MIN_TITLE || title.trim().length() > MAX_TITLE || content == null) {
            return Call.fail(2002, "参数验证异常");
        }
        Long id = call.lng("mutualaidId");
        Post post;
        if (id != null) {
            post = store().posts.get(id);
            if (post == null) {
                return gone();
            }
            if (post.authorId != call.userId()) {
                return Call.fail(4003, "只能修改自己发布的论坛");
            }
        } else {
            String groupId = call.str("groupId");
            if (memberRole(groupId, call.userId()) == 0) {
                return Call.fail(4003, "加入该团后才能发布");
            }
            Store store = store();
            post = new Post(store.nextId++, call.userId(), groupId, System.currentTimeMillis());
            store.posts.put(post.id, post);
        }
        post.title = title.trim();
        post.contentParam = content;
        return Call.ok(true);
    }

    /** {mutualaidId}: by its author, or by the group's owner or an admin. */
    private static Call.Reply delete(Call call) {
        Post post = target(call);
        if (post == null) {
            return gone();
        }
        if (post.authorId != call.userId() && memberRole(post.groupId, call.userId()) < State.ROLE_ADMIN) {
            return Call.fail(4003, "只有发布者、团长或管理员可以删除");
        }
        store().posts.remove(post.id);
        post.replies.forEach(r -> store().replies.remove(r.id));
        return Call.ok(true);
    }

    /** {mutualaidId}: the caller opened the post. */
    private static Call.Reply browse(Call call) {
        Post post = target(call);
        if (post == null) {
            return gone();
        }
        LinkedHashSet<Long> history = store().browsed.computeIfAbsent(call.userId(), k -> new LinkedHashSet<>());
        history.remove(post.id);
        history.add(post.id);
        return Call.ok(null);
    }

    /** {userId, type 3} hides an author's posts, {mutualaidId, type 4} one post, for the caller. */
    private static Call.Reply shield(Call call) {
        long me = call.userId();
        if ("3".equals(call.str("type"))) {
            Long userId = call.lng("userId");
            if (userId == null || State.get().user(userId) == null || userId == me) {
                return Call.fail(2002, "参数验证异常");
            }
            store().shieldedUsers.computeIfAbsent(me, k -> new HashSet<>()).add(userId);
        } else if ("4".equals(call.str("type"))) {
            Post post = target(call);
            if (post == null) {
                return gone();
            }
            store().shieldedPosts.computeIfAbsent(me, k -> new HashSet<>()).add(post.id);
        } else {
            return Call.fail(2002, "参数验证异常");
        }
        return Call.ok(true);
    }

    // ---- replies ----

    /** {mutualaidId, pageNum, pageSize}: the replies, oldest first, without shielded authors. */
    private static Call.Reply replies(Call call) {
        Post post = target(call);
        if (post == null) {
            return gone();
        }
        Set<Long> users = store().shieldedUsers.getOrDefault(call.userId(), Set.of());
        List<Reply> shown = post.replies.stream().filter(r -> !users.contains(r.userId)).collect(Collectors.toList());
        return Call.ok(page(shown, call).stream().map(r -> {
            Map<String, Object> bean = author(r.userId, r.createTime);
            bean.put("title", post.title);
            bean.put("mutualaidId", String.valueOf(post.id));
            bean.put("replyId", String.valueOf(r.id));
            bean.put("contentParam", content(r.contentParam));
            return bean;
        }).collect(Collectors.toList()));
    }

    /** CooperationReplyBody {mutualaidId, contentParam}. */
    private static Call.Reply reply(Call call) {
        Post post = target(call);
        JsonArray content = contentParam(call);
        if (post == null) {
            return gone();
        }
        if (content == null || content.size() == 0) {
            return Call.fail(2002, "回复内容不能空");
        }
        Store store = store();
        Reply reply = new Reply(store.nextId++, post, call.userId(), content, System.currentTimeMillis());
        post.replies.add(reply);
        store.replies.put(reply.id, reply);
        return Call.ok(true);
    }

    /** {replyId}: by its writer, or by the group's owner or an admin. */
    private static Call.Reply deleteReply(Call call) {
        Long id = call.lng("replyId");
        Reply reply = id == null ? null : store().replies.get(id);
        if (reply == null) {
            return Call.fail(4004, "回复已不存在");
        }
        if (reply.userId != call.userId() && memberRole(reply.post.groupId, call.userId()) < State.ROLE_ADMIN) {
            return Call.fail(4003, "只有回复者、团长或管理员可以删除");
        }
        store().replies.remove(reply.id);
        reply.post.replies.remove(reply);
        return Call.ok(true);
    }

    // ---- helpers ----

    /**
     * The body's contentParam when every item is text (1), picture (2) or video (3) with content,
     * within 3000 characters of text, 9 pictures and 1 video; else null.
     */
    private static JsonArray contentParam(Call call) {
        JsonElement list = call.json("contentParam");
        JsonArray kept = new JsonArray();
        int text = 0, pictures = 0, videos = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : null;
                JsonElement content = item == null ? null : item.get("content");
                int type = item == null || !item.has("type") ? 0 : item.get("type").getAsInt();
                if (content == null || content.isJsonNull() || content.getAsString().isEmpty() || type < 1 || type > 3) {
                    return null;
                }
                text += type == 1 ? content.getAsString().length() : 0;
                pictures += type == 2 ? 1 : 0;
                videos += type == 3 ? 1 : 0;
                kept.add(item);
            }
        } else if (list != null && !list.isJsonNull()) {
            return null;
        }
        return text > MAX_TEXT || pictures > MAX_PICTURES || videos > MAX_VIDEOS ? null : kept;
    }

    /** ContentParamBean items, media as URLs of this server. */
    private static List<Map<String, Object>> content(JsonArray contentParam) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : contentParam) {
            JsonObject item = e.getAsJsonObject();
            int type = item.get("type").getAsInt();
            String content = item.get("content").getAsString();
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("type", type);
            param.put("content", type == 1 ? content : State.fullUrl(content));
            param.put("width", item.has("width") ? item.get("width").getAsInt() : 0);
            param.put("height", item.has("height") ? item.get("height").getAsInt() : 0);
            list.add(param);
        }
        return list;
    }

    /** The writer's userId, nickname and avatar with the time written. */
    private static Map<String, Object> author(long userId, long time) {
        State.User user = State.get().user(userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", String.valueOf(userId));
        bean.put("nickname", user == null ? null : user.nickname);
        bean.put("avatar", user == null ? null : State.fullUrl(user.avatar));
        bean.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        return bean;
    }

    /** The caller's role in a group of the backend (State.ROLE_*), 0 when not a member. */
    private static int memberRole(String groupId, long userId) {
        State.Group group = groupId == null ? null : State.get().group(groupId);
        State.Member member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.role;
    }

    private static Post target(Call call) {
        Long id = call.lng("mutualaidId");
        return id == null ? null : store().posts.get(id);
    }

    private static <T> List<T> page(List<T> all, Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        int size = pageSize == null || pageSize < 1 ? 10 : pageSize.intValue();
        int from = (pageNum == null || pageNum < 1 ? 0 : pageNum.intValue() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Call.Reply gone() {
        return Call.fail(4004, "该论坛已不存在");
    }
}
