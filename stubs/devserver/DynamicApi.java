// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_dynamic
// (the open, group and friends feeds, posting, likes, comments and their likes, delete, report,
// hiding a post or an author, share links). Written for this project from the app's callers; not
// the backend's code.
package devserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts are MylineApi's talks (bag "talks", so Mine lists them too); this adds who may see each one
 * and its comments (bag "dynamic.posts"). Field names follow DynamicHotBean, DynamicCommentBean,
 * TalkPraiseVo, ReleaseBody, CommentBody and ShareDialog.ShareBean.
 */
public final class DynamicApi {

    /** Feed types, as DynamicBody.type and DynamicHotBean.dynamicType number them; OTHER is one user's posts (query_other), of no feed. */
    static final int OPEN = 1, GROUP_ALL = 2, FRIEND = 3, ONE_GROUP = 4, OTHER = 0;

    /** Who sees a post (ReleaseBody.visibleType: 1 public, 2 the author's groups, 3 friends, 4 chosen groups) and its comments. */
    public static final class Post {
        public int visibleType = 1;
        public final List<String> groupIds = new ArrayList<>();
        /** Oldest first. */
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment {
        public final String id;
        public final long userId;
        public final String message;
        public final long createTime;
        public final Set<Long> praises = new LinkedHashSet<>();

        Comment(String id, long userId, String message, long createTime) {
            this.id = id;
            this.userId = userId;
            this.message = message;
            this.createTime = createTime;
        }
    }

    private DynamicApi() {
    }

    static void register() {
        DevServer.route("POST", "/v1/talk/message/add", true, DynamicApi::release);
        DevServer.route("POST", "/v1/talk/message/query_open", true, call -> feed(call, OPEN));
        DevServer.route("POST", "/v1/talk/group_message/query_group_all", true, call -> feed(call, GROUP_ALL));
        DevServer.route("POST", "/v1/talk/friend_message/query_friend", true, call -> feed(call, FRIEND));
        DevServer.route("POST", "/v1/talk/group_message/query_group", true, call -> feed(call, ONE_GROUP));
        DevServer.route("POST", "v1/talk/message/query_other", true, call -> feed(call, OTHER));
        DevServer.route("POST", "/v1/talk/praise/add", true, call -> praise(call, true));
        DevServer.route("POST", "/v1/talk/praise/remove", true, call -> praise(call, false));
        DevServer.route("POST", "/v1/talk/comment/add", true, DynamicApi::addComment);
        DevServer.route("POST", "/v1/talk/comment/query", true, DynamicApi::queryComment);
        DevServer.route("POST", "/v1/talk/comment_praise/add", true, call -> praiseComment(call, true));
        DevServer.route("POST", "/v1/talk/comment_praise/cancel", true, call -> praiseComment(call, false));
        DevServer.route("POST", "/v1/talk/message/delete", true, DynamicApi::delete);
        DevServer.route("POST", "/v1/talk/report/add", true, DynamicApi::report);
        DevServer.route("POST", "v1/talk/message/block/talk", true, call -> block(call, "dynamic.blockTalk", "talkId"));
        DevServer.route("POST", "v1/talk/message/block/friend", true, call -> block(call, "dynamic.blockUser", "friendUserId"));
        DevServer.route("POST", "/v1/user/invite/h5ShareV2", true, DynamicApi::share);
    }

    /** A talk's visibility and comments; talks added elsewhere (MylineApi.addTalk) are public. */
    public static Post post(String talkId) {
        synchronized (State.get()) {
            return State.get().<Map<String, Post>>bag("dynamic.posts", HashMap::new).computeIfAbsent(talkId, k -> new Post());
        }
    }

    /** The reports received ({userId, talkId, createTime}), oldest first. */
    public static List<Map<String, Object>> reports() {
        synchronized (State.get()) {
            return new ArrayList<>(State.get().<List<Map<String, Object>>>bag("dynamic.reports", ArrayList::new));
        }
    }

    // ---- posting and the feeds ----

    /** ReleaseBody: text and/or uploaded media (object keys), for the chosen viewers. */
    private static Call.Reply release(Call call) {
        String message = call.str("message");
        int visibleType = call.lng("visibleType") == null ? 1 : call.lng("visibleType").intValue();
        JsonElement mediums = call.json("mediums");
        boolean noMedia = mediums == null || !mediums.isJsonArray() || mediums.getAsJsonArray().size() == 0;
        if ((message == null || message.trim().isEmpty()) && noMedia) {
            return Call.fail(2002, "发布内容不能为空");
        }
        if (visibleType < 1 || visibleType > 4) {
            return Call.fail(2002, "参数验证异常");
        }
        List<String> groupIds = new ArrayList<>();
        JsonElement ids = call.json("groupIds");
        if (visibleType == 4) {
            List<String> joined = V2TIMCloud.getJoinedGroupIds(String.valueOf(call.userId()));
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return Call.fail(2002, "请选择可见的团");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!joined.contains(id.getAsString())) {
                    return Call.fail(2002, "不在该团内");
                }
                groupIds.add(id.getAsString());
            }
        }
        List<Map<String, Object>> media = new ArrayList<>();
        if (!noMedia) {
            for (JsonElement e : mediums.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                String url = m.has("url") && !m.get("url").isJsonNull() ? m.get("url").getAsString() : "";
                if (url.isEmpty() || (!url.startsWith("http") && State.get().object(url) == null)) {
                    return Call.fail(2002, "文件未上传");
                }
                Map<String, Object> medium = new LinkedHashMap<>();
                medium.put("type", m.has("type") ? m.get("type").getAsInt() : 1);
                medium.put("url", State.fullUrl(url));
                for (String key : new String[]{"width", "height", "size", "duration"}) {
                    medium.put(key, m.has(key) ? m.get(key).getAsLong() : 0L);
                }
                media.add(medium);
            }
        }
        MylineApi.Talk talk = MylineApi.addTalk(call.userId(), message == null ? "" : message.trim());
        synchronized (State.get()) {
            for (int i = 0; i < media.size(); i++) {
                media.get(i).put("id", talk.id + "_" + i);
                media.get(i).put("talkId", talk.id);
                talk.mediumVos.add(media.get(i));
            }
            Post post = post(talk.id);
            post.visibleType = visibleType;
            post.groupIds.addAll(groupIds);
        }
        return Call.ok(null);
    }

    /**
     * DynamicBody {type, groupId (type 4), pageNum from 1, pageSize}, or {otherId, pageNum, pageSize}
     * for OTHER: the posts the caller may see there (of that user), newest first.
     */
    private static Call.Reply feed(Call call, int type) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize"), otherId = call.lng("otherId");
        String onlyGroup = call.str("groupId");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1 || (type == ONE_GROUP && onlyGroup == null)
                || (type == OTHER && otherId == null)) {
            return Call.fail(2002, "参数验证异常");
        }
        long me = call.userId();
        List<String> joined = V2TIMCloud.getJoinedGroupIds(String.valueOf(me));
        List<String> friends = V2TIMCloud.getFriendIds(String.valueOf(me));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            Set<String> hiddenTalks = hidden("dynamic.blockTalk", me);
            Set<String> hiddenUsers = hidden("dynamic.blockUser", me);
            List<MylineApi.Talk> talks = MylineApi.talks();
            for (int i = talks.size() - 1; i >= 0; i--) {
                MylineApi.Talk talk = talks.get(i);
                Post post = post(talk.id);
                if (hiddenTalks.contains(talk.id) || hiddenUsers.contains(String.valueOf(talk.userId))) {
                    continue;
                }
                String group = null;
                if (type == OTHER) {
                    boolean friendSees = post.visibleType == 3 && (talk.userId == me || friends.contains(String.valueOf(talk.userId)));
                    if (talk.userId != otherId || (post.visibleType != 1 && !friendSees && groupShownIn(talk, post, joined, null) == null)) {
                        continue;
                    }
                } else if (type == OPEN) {
                    if (post.visibleType != 1) {
                        continue;
                    }
                } else if (type == FRIEND) {
                    if ((post.visibleType != 1 && post.visibleType != 3)
                            || (talk.userId != me && !friends.contains(String.valueOf(talk.userId)))) {
                        continue;
                    }
                } else {
                    group = groupShownIn(talk, post, joined, type == ONE_GROUP ? onlyGroup : null);
                    if (group == null) {
                        continue;
                    }
                }
                Map<String, Object> bean = MylineApi.talkBean(talk, me);
                bean.put("dynamicType", type);
                ((Map<String, Object>) bean.get("userVo")).put("seleft", talk.userId == me);
                if (type == OTHER) {
                    // QueryOtherInfoAdapter adds the media host to each medium: answer the uploaded object keys
                    List<Map<String, Object>> keyed = new ArrayList<>();
                    for (Map<String, Object> medium : talk.mediumVos) {
                        Map<String, Object> copy = new LinkedHashMap<>(medium);
                        copy.put("url", String.valueOf(medium.get("url")).replace(State.objectUrl(""), ""));
                        keyed.add(copy);
                    }
                    bean.put("mediumVos", keyed);
                }
                bean.put("commentAmount", post.comments.size());
                if (group != null) {
                    bean.put("groupInfo", groupInfo(group));
                }
                list.add(bean);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (long i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            page.add(list.get((int) i));
        }
        return Call.ok(page);
    }

    /** The first of the viewer's groups (or only the given one) that a group post goes to, else null. */
    private static String groupShownIn(MylineApi.Talk talk, Post post, List<String> joined, String only) {
        for (String id : joined) {
            if (only != null && !only.equals(id)) {
                continue;
            }
            if ((post.visibleType == 2 && V2TIMCloud.getGroupMemberIds(id).contains(String.valueOf(talk.userId)))
                    || (post.visibleType == 4 && post.groupIds.contains(id))) {
                return id;
            }
        }
        return null;
    }

    private static Map<String, Object> groupInfo(String groupId) {
        State.Group group = State.get().group(groupId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("groupId", groupId);
        if (group != null) {
            info.put("groupName", group.name);
            info.put("userId", String.valueOf(group.ownerId));
            info.put("avatar", State.fullUrl(group.faceUrl));
            info.put("intro", group.introduction);
            info.put("notice", group.notification);
            info.put("createTime", time(group.createTime));
        }
        return info;
    }

    // ---- likes, comments ----

    /** TalkPraiseVo {talkId}: the caller likes or stops liking a post. */
    private static Call.Reply praise(Call call, boolean add) {
        MylineApi.Talk talk = talk(call.str("talkId"));
        if (talk == null) {
            return Call.fail(4004, "动态不存在");
        }
        synchronized (State.get()) {
            if (add) {
                talk.praises.add(call.userId());
            } else {
                talk.praises.remove(call.userId());
            }
        }
        return Call.ok(null);
    }

    /** CommentBody {talkId, message}: the caller comments; answers the comment's id. */
    private static Call.Reply addComment(Call call) {
        MylineApi.Talk talk = talk(call.str("talkId"));
        String message = call.str("message");
        if (talk == null) {
            return Call.fail(4004, "动态不存在");
        }
        if (message == null || message.trim().isEmpty()) {
            return Call.fail(2002, "评论内容不能为空");
        }
        Comment comment = new Comment(String.valueOf(System.nanoTime()), call.userId(), message, System.currentTimeMillis());
        synchronized (State.get()) {
            Post post = post(talk.id);
            post.comments.add(comment);
            talk.commentAmount = post.comments.size();
        }
        return Call.ok(comment.id);
    }

    /** DetailsCommentBody {talkId, pageNum, pageSize}: a post's comments, newest first. */
    private static Call.Reply queryComment(Call call) {
        MylineApi.Talk talk = talk(call.str("talkId"));
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (talk == null) {
            return Call.fail(4004, "动态不存在");
        }
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            List<Comment> comments = post(talk.id).comments;
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", c.id);
                bean.put("message", c.message);
                bean.put("createTime", time(c.createTime));
                bean.put("praiseAmount", c.praises.size());
                State.User author = State.get().user(c.userId);
                if (author != null) {
                    Map<String, Object> userVo = new LinkedHashMap<>();
                    userVo.put("id", String.valueOf(author.id));
                    userVo.put("nickname", author.nickname);
                    // as kept (an object key): DynamicCommentAdapter adds the media host
                    userVo.put("avatar", author.avatar);
                    userVo.put("gender", author.gender);
                    userVo.put("birthday", author.birthday);
                    userVo.put("seleft", author.id == call.userId());
                    bean.put("userVo", userVo);
                }
                if (c.praises.contains(call.userId())) {
                    Map<String, Object> praise = new LinkedHashMap<>();
                    praise.put("talkId", talk.id);
                    praise.put("userId", String.valueOf(call.userId()));
                    praise.put("commentId", c.id);
                    bean.put("commentPraiseVo", praise);
                }
                list.add(bean);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (long i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            page.add(list.get((int) i));
        }
        return Call.ok(page);
    }

    /** TalkPraiseVo {commentId}: the caller likes or stops liking a comment. */
    private static Call.Reply praiseComment(Call call, boolean add) {
        String id = call.str("commentId");
        synchronized (State.get()) {
            for (Post post : State.get().<Map<String, Post>>bag("dynamic.posts", HashMap::new).values()) {
                for (Comment c : post.comments) {
                    if (c.id.equals(id)) {
                        if (add) {
                            c.praises.add(call.userId());
                        } else {
                            c.praises.remove(call.userId());
                        }
                        return Call.ok(null);
                    }
                }
            }
        }
        return Call.fail(4004, "评论不存在");
    }

    // ---- delete, report, hide, share ----

    /** TalkPraiseVo {talkId}: the author removes a post. */
    private static Call.Reply delete(Call call) {
        MylineApi.Talk talk = talk(call.str("talkId"));
        if (talk == null) {
            return Call.fail(4004, "动态不存在");
        }
        if (talk.userId != call.userId()) {
            return Call.fail(2002, "只能删除自己的动态");
        }
        synchronized (State.get()) {
            MylineApi.talks().remove(talk);
            State.get().<Map<String, Post>>bag("dynamic.posts", HashMap::new).remove(talk.id);
        }
        return Call.ok(null);
    }

    /** TalkPraiseVo {talkId}: keeps a report of a post. */
    private static Call.Reply report(Call call) {
        MylineApi.Talk talk = talk(call.str("talkId"));
        if (talk == null) {
            return Call.fail(4004, "动态不存在");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userId", call.userId());
        report.put("talkId", talk.id);
        report.put("createTime", time(System.currentTimeMillis()));
        synchronized (State.get()) {
            State.get().<List<Map<String, Object>>>bag("dynamic.reports", ArrayList::new).add(report);
        }
        return Call.ok(null);
    }

    /** {talkId} or {friendUserId}: the post or the author's posts leave the caller's feeds. */
    private static Call.Reply block(Call call, String bag, String field) {
        String id = call.str(field);
        if (id == null || id.isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            State.get().<Map<Long, Set<String>>>bag(bag, HashMap::new).computeIfAbsent(call.userId(), k -> new LinkedHashSet<>()).add(id);
        }
        return Call.ok(null);
    }

    private static Set<String> hidden(String bag, long userId) {
        return State.get().<Map<Long, Set<String>>>bag(bag, HashMap::new).getOrDefault(userId, new LinkedHashSet<>());
    }

    /** {shareModule (1 post, 3 group, 4 profile, ...), shareObjectId}: the page and card a share sends. */
    private static Call.Reply share(Call call) {
        Long module = call.lng("shareModule");
        String id = call.str("shareObjectId");
        if (module == null || id == null || id.isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("shareUrl", DevServer.baseUrl() + "share/" + module + "/" + id);
        bean.put("shareTitle", "团宇宙");
        bean.put("shareDescription", "");
        if (module == 1) {
            MylineApi.Talk talk = talk(id);
            if (talk == null) {
                return Call.fail(4004, "动态不存在");
            }
            State.User author = State.get().user(talk.userId);
            bean.put("shareTitle", (author == null ? "" : author.nickname) + "的动态");
            bean.put("shareDescription", talk.message);
            bean.put("shareImageUrl", author == null ? null : State.fullUrl(author.avatar));
        }
        return Call.ok(bean);
    }

    private static MylineApi.Talk talk(String id) {
        synchronized (State.get()) {
            for (MylineApi.Talk talk : MylineApi.talks()) {
                if (talk.id.equals(id)) {
                    return talk;
                }
            }
        }
        return null;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
