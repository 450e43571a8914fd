// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_myline
// (profile read and update, search people and groups, friend requests, my posts and their likes,
// reports, account removal). Written for this project from the app's callers; not the backend's code.
package devserver;

import com.google.gson.JsonElement;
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

/** Field names follow the getters of LoginBean, SearchGroupBean, DynamicHotBean and the report bodies. */
public final class MylineApi {

    /** A post as the feed keeps it (bag "talks"); likes are user ids. */
    public static final class Talk {
        public final String id;
        public final long userId;
        public final String message;
        public final long createTime;
        public int dynamicType;
        public int commentAmount, shareAmount;
        public final List<Map<String, Object>> mediumVos = new ArrayList<>();
        public final Set<Long> praises = new LinkedHashSet<>();

        Talk(String id, long userId, String message, long createTime) {
            this.id = id;
            this.userId = userId;
            this.message = message;
            this.createTime = createTime;
        }
    }

    private MylineApi() {
    }

    static void register() {
        DevServer.route("GET", "v1/user/query_id", true, MylineApi::queryUser);
        DevServer.route("POST", "v1/user/update_nickname", true, call -> updateUser(call, "nickname"));
        DevServer.route("POST", "v1/user/update_intro", true, call -> updateUser(call, "intro"));
        DevServer.route("POST", "v1/user/update_birthday", true, call -> updateUser(call, "birthday"));
        DevServer.route("POST", "v1/user/update_gender", true, call -> updateUser(call, "gender"));
        DevServer.route("POST", "v1/user/update_avatar", true, call -> updateUser(call, "avatar"));
        DevServer.route("POST", "v1/user/update_image", true, call -> updateUser(call, "imageUrl"));
        DevServer.route("POST", "v1/user/update_phone", true, MylineApi::updatePhone);
        DevServer.route("POST", "v1/user/location/update_location", true, call -> updateDetail(call, "location",
                new String[]{"province", "city", "district"}));
        DevServer.route("POST", "v1/user/college/update_info", true, call -> updateDetail(call, "college",
                new String[]{"collegeName", "faculty", "enterTime", "degree"}));
        DevServer.route("POST", "v1/user/remove_user", true, MylineApi::removeUser);
        DevServer.route("GET", "v1/user/search_user", true, MylineApi::searchUser);
        DevServer.route("GET", "v1/chat/sns/search_group", true, MylineApi::searchGroup);
        DevServer.route("POST", "v1/chat/sns/friend_add", true, MylineApi::addFriend);
        DevServer.route("POST", "v1/talk/message/query_myself", true, MylineApi::queryMyself);
        // the feed's likes, on the same posts
        DevServer.routeIfAbsent("POST", "/v1/talk/praise/add", true, call -> praise(call, true));
        DevServer.routeIfAbsent("POST", "/v1/talk/praise/remove", true, call -> praise(call, false));
        DevServer.route("POST", "v1/other/report/chat", true, call -> report(call, "chat", "beUserId", "message"));
        DevServer.route("POST", "v1/other/report/group", true, call -> report(call, "group", "groupId", "message"));
        DevServer.route("POST", "v1/user/contacts/report", true, call -> report(call, "contacts", "contactsId", "content"));
        DevServer.route("POST", "/v1/user/mutualaid/report", true, call -> report(call, "mutualaid", "mutualaidId", "content"));
        DevServer.route("POST", "/v1/user/book/report", true, call -> report(call, "book", "bookId", "content"));
    }

    // ---- profile ----

    /** ?id=: the user as LoginBean reads it, with location, college and isFriend for the caller. */
    private static Call.Reply queryUser(Call call) {
        Long id = call.lng("id");
        State.User user = id == null ? null : State.get().user(id);
        if (user == null) {
            return Call.fail(4004, "用户不存在");
        }
        return Call.ok(userBean(user, call.userId()));
    }

    /** {id?, field}: sets one field of the caller's profile; the IM profile follows name and avatar. */
    private static Call.Reply updateUser(Call call, String field) {
        Long id = call.lng("id");
        String value = call.str(field);
        if ((id != null && !id.equals(call.userId())) || value == null) {
            return Call.fail(2002, "参数验证异常");
        }
        State.User user = State.get().user(call.userId());
        synchronized (State.get()) {
            switch (field) {
                case "nickname":
                    if (value.trim().isEmpty()) {
                        return Call.fail(2002, "昵称不能为空");
                    }
                    user.nickname = value.trim();
                    break;
                case "intro":
                    user.intro = value;
                    break;
                case "birthday":
                    user.birthday = value;
                    break;
                case "gender":
                    user.gender = Integer.parseInt(value);
                    break;
                case "avatar":
                    user.avatar = value;
                    break;
                default:
                    user.imageUrl = value;
                    break;
            }
            user.updateTime = System.currentTimeMillis();
        }
        if (field.equals("nickname") || field.equals("avatar")) {
            V2TIMCloud.setUserProfile(String.valueOf(user.id), user.nickname, State.fullUrl(user.avatar));
        }
        return Call.ok(null);
    }

    /** {userId?, fields..}: replaces the caller's location or college (bag "myline.location"/"myline.college"). */
    private static Call.Reply updateDetail(Call call, String kind, String[] fields) {
        Long id = call.lng("userId");
        if (id != null && !id.equals(call.userId())) {
            return Call.fail(2002, "参数验证异常");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", call.userId());
        for (String field : fields) {
            String value = call.str(field);
            detail.put(field, field.equals("degree") && value != null ? (Object) Integer.valueOf(value) : value);
        }
        String now = time(System.currentTimeMillis());
        synchronized (State.get()) {
            Map<Long, Map<String, Object>> details = State.get().bag("myline." + kind, HashMap::new);
            Map<String, Object> old = details.get(call.userId());
            detail.put("createTime", old == null ? now : old.get("createTime"));
            detail.put("updateTime", now);
            details.put(call.userId(), detail);
        }
        return Call.ok(null);
    }

    /** {id, loginName, code}: moves the caller to a new phone once the code sent to it is right. */
    private static Call.Reply updatePhone(Call call) {
        Long id = call.lng("id");
        String phone = call.str("loginName");
        if ((id != null && !id.equals(call.userId())) || phone == null || !phone.matches("\\d{5,15}")) {
            return Call.fail(2002, "参数验证异常");
        }
        int checked = State.get().checkSms(phone, call.str("code"));
        if (checked != 0) {
            return checked == 2007 ? Call.fail(2007, "短信验证码已过期，请重新获取") : Call.fail(2008, "短信验证码错误");
        }
        synchronized (State.get()) {
            State.User owner = State.get().userByPhone(phone);
            if (owner != null && owner.id != call.userId()) {
                return Call.fail(4000, "手机号已被注册");
            }
            State.User user = State.get().user(call.userId());
            user.phone = phone;
            user.updateTime = System.currentTimeMillis();
        }
        State.get().consumeSms(phone);
        return Call.ok(null);
    }

    /** {id}: closes the caller's account (state 2; the IM profile says "Closed" 2). */
    private static Call.Reply removeUser(Call call) {
        Long id = call.lng("id");
        if (id == null || !id.equals(call.userId())) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            State.get().user(id).state = 2;
        }
        V2TIMCloud.setUserCustomInfo(String.valueOf(id), "Closed", "2");
        return Call.ok(null);
    }

    // ---- search and friends ----

    /** {pageNum (from 0), pageSize, condition?}: open accounts but the caller's, matched by name, id or phone. */
    private static Call.Reply searchUser(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 0 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        String condition = call.str("condition");
        List<Map<String, Object>> found = new ArrayList<>();
        for (State.User user : State.get().users()) {
            if (user.id == call.userId() || user.state == 2) {
                continue;
            }
            if (condition == null || (user.nickname != null && user.nickname.contains(condition))
                    || condition.equals(String.valueOf(user.id)) || condition.equals(user.phone)) {
                found.add(userBean(user, call.userId()));
            }
        }
        return Call.ok(page(found, pageNum, pageSize));
    }

    /** {pageNum (from 1), pageSize, keyword?}: normal groups matched by name or id; isJoin for the caller. */
    private static Call.Reply searchGroup(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        String keyword = call.str("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (State.Group group : State.get().groups()) {
            if (group.id.matches(".*_G[ORTA].*")) {
                continue;
            }
            if (keyword == null || (group.name != null && group.name.contains(keyword)) || group.id.equals(keyword)) {
                Map<String, Object> bean = new LinkedHashMap<>(group.extra);
                bean.putAll(MainApi.groupBean(group));
                bean.put("isJoin", group.members.containsKey(call.userId()) ? 1 : 0);
                found.add(bean);
            }
        }
        return Call.ok(page(found, pageNum - 1, pageSize));
    }

    /** {fromAccount, toAccount, addWording, remark}: a friend application the receiver sees in IM. */
    private static Call.Reply addFriend(Call call) {
        Long from = call.lng("fromAccount"), to = call.lng("toAccount");
        if (from == null || !from.equals(call.userId()) || to == null || to.equals(from)) {
            return Call.fail(2002, "参数验证异常");
        }
        State.User target = State.get().user(to);
        if (target == null || target.state == 2) {
            return Call.fail(4004, "用户不存在");
        }
        if (V2TIMCloud.getFriendIds(String.valueOf(from)).contains(String.valueOf(to))) {
            return Call.fail(4001, "已经是好友了");
        }
        // accepted or refused in IM, where the receiver's friend list and applications live
        String wording = call.str("addWording") == null ? "" : call.str("addWording");
        State.get().applyFriend(from, to, wording);
        V2TIMCloud.addFriendApplication(String.valueOf(from), String.valueOf(to), wording);
        return Call.ok(new ArrayList<>());
    }

    // ---- posts ----

    /** The posts (bag "talks"), oldest first. */
    public static List<Talk> talks() {
        return State.get().bag("talks", ArrayList::new);
    }

    /** Adds a text post by a user (as the feed's release does) and returns it. */
    public static Talk addTalk(long userId, String message) {
        synchronized (State.get()) {
            Talk talk = new Talk(String.valueOf(System.nanoTime()), userId, message, System.currentTimeMillis());
            talks().add(talk);
            return talk;
        }
    }

    /** {userId, pageNum (from 1), pageSize}: the caller's own posts, newest first. */
    private static Call.Reply queryMyself(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (State.get()) {
            List<Talk> talks = talks();
            for (int i = talks.size() - 1; i >= 0; i--) {
                if (talks.get(i).userId == call.userId()) {
                    mine.add(talkBean(talks.get(i), call.userId()));
                }
            }
        }
        return Call.ok(page(mine, pageNum - 1, pageSize));
    }

    /** {talkId}: the caller likes or stops liking a post. */
    private static Call.Reply praise(Call call, boolean add) {
        String talkId = call.str("talkId");
        synchronized (State.get()) {
            for (Talk talk : talks()) {
                if (talk.id.equals(talkId)) {
                    if (add) {
                        talk.praises.add(call.userId());
                    } else {
                        talk.praises.remove(call.userId());
                    }
                    return Call.ok(null);
                }
            }
        }
        return Call.fail(4004, "动态不存在");
    }

    static Map<String, Object> talkBean(Talk talk, long viewer) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", talk.id);
        bean.put("dynamicType", talk.dynamicType);
        bean.put("message", talk.message);
        bean.put("createTime", time(talk.createTime));
        bean.put("praiseAmount", talk.praises.size());
        bean.put("commentAmount", talk.commentAmount);
        bean.put("shareAmount", talk.shareAmount);
        State.User author = State.get().user(talk.userId);
        Map<String, Object> userVo = new LinkedHashMap<>();
        userVo.put("id", String.valueOf(talk.userId));
        userVo.put("nickname", author == null ? "" : author.nickname);
        userVo.put("avatar", author == null ? "" : State.fullUrl(author.avatar));
        userVo.put("gender", author == null ? 0 : author.gender);
        userVo.put("birthday", author == null ? null : author.birthday);
        bean.put("userVo", userVo);
        bean.put("mediumVos", new ArrayList<>(talk.mediumVos));
        if (talk.praises.contains(viewer)) {
            Map<String, Object> praise = new LinkedHashMap<>();
            praise.put("talkId", talk.id);
            praise.put("userId", String.valueOf(viewer));
            bean.put("talkPraiseVo", praise);
        }
        return bean;
    }

    // ---- reports ----

    /** The reports received, oldest first (bag "myline.reports"). */
    public static List<Map<String, Object>> reports() {
        synchronized (State.get()) {
            return new ArrayList<>(State.get().<List<Map<String, Object>>>bag("myline.reports", ArrayList::new));
        }
    }

    /** Keeps a report of a user, group, contact card, forum post or book: its target, text and pictures. */
    private static Call.Reply report(Call call, String kind, String targetField, String textField) {
        String target = call.str(targetField);
        String text = call.str(textField);
        if (target == null || target.isEmpty() || text == null || text.trim().isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        List<String> pictures = new ArrayList<>();
        JsonElement list = call.json(kind.equals("chat") || kind.equals("group") ? "reportMediumParamList" : "pictureParam");
        if (list != null && list.isJsonArray()) {
            for (JsonElement picture : list.getAsJsonArray()) {
                if (picture.isJsonObject() && picture.getAsJsonObject().has("url")) {
                    pictures.add(picture.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("kind", kind);
        report.put("userId", call.userId());
        report.put("targetId", target);
        report.put("type", call.str("type"));
        report.put("beUserId", call.str("beUserId"));
        report.put("content", text);
        report.put("pictures", pictures);
        report.put("createTime", time(System.currentTimeMillis()));
        synchronized (State.get()) {
            State.get().<List<Map<String, Object>>>bag("myline.reports", ArrayList::new).add(report);
        }
        return Call.ok(null);
    }

    // ---- shared ----

    /** A user as LoginBean reads it, with isFriend for the viewer. */
    static Map<String, Object> userBean(State.User user, Long viewer) {
        Map<String, Object> bean = LoginApi.loginBean(user, null);
        bean.remove("token");
        String me = String.valueOf(viewer);
        bean.put("isFriend", viewer != null && V2TIMCloud.getFriendIds(me).contains(String.valueOf(user.id)));
        synchronized (State.get()) {
            bean.put("location", State.get().<Map<Long, Object>>bag("myline.location", HashMap::new).get(user.id));
            bean.put("college", State.get().<Map<Long, Object>>bag("myline.college", HashMap::new).get(user.id));
        }
        return bean;
    }

    private static <T> List<T> page(List<T> all, long index, long size) {
        List<T> page = new ArrayList<>();
        for (long i = index * size; i < all.size() && i < (index + 1) * size; i++) {
            page.add(all.get((int) i));
        }
        return page;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
