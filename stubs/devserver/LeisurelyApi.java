// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of
// team_leisurely (fast match, blend applications, member recommendations, blend info, topics, join
// requests, members, join fees, the leisurely feed with its likes and comments, the coin wallet).
// Written for this project from the app's callers (IApiServiceLeisurely and the beans it returns);
// not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Field names follow the getters of the leisurely beans (FastBlendBean, FastBlendMatchBean,
 * FastBlendQueryBean, ApplyBlendBean, RecommendBean, LaunchQueryBean, GroupAuditBean,
 * LeisurelyListItemBean, CommentBean, GroupMixBean, GroupLookBean, GroupChargeBean, PurseInfo,
 * PayHistoryDetail). Launches, topics, blends and member recommendations are GroupApi's; join fees
 * live in group.extra (chargeState, chargeAmount, joinApprove); coins in the bag "balances".
 */
public final class LeisurelyApi {

    /** Fast matches a group may start a day. */
    static final int MAX_FAST_BLEND = 3;
    static final int RECENT_MESSAGES = 10;
    static final String BLEND_MARK_FAST = "_GR", BLEND_MARK_APPOINTED = "_GA";

    /** A fast match request; state 0 waiting, 1 matched, 2 cancelled. */
    static final class Batch {
        final String batchCode, groupId;
        final long userId;
        int state;
        String otherGroupId;

        Batch(String batchCode, String groupId, long userId) {
            this.batchCode = batchCode;
            this.groupId = groupId;
            this.userId = userId;
        }
    }

    /** A blend application from claimGroupId to acceptGroupId; state 0 waiting, 1 accepted, 2 rejected. */
    static final class Claim {
        long claimerId, userId, launchId, createTime;
        String claimGroupId, acceptGroupId, intro, blendTime, audioUrl;
        int onlooker, audioDuration, state;
    }

    /** A request to join a group; state 0 waiting, 1 passed, 2 refused. */
    static final class Approve {
        long groupApproveId, userId, createTime;
        String groupId, description, recommendUserName;
        int state;
    }

    /** A blend group made from two groups. */
    static final class Blend {
        String blendGroupId, claimerGroupId, acceptGroupId, topic;
        long createTime;
    }

    static final class Comment {
        long id, userId, createTime;
        String target, message;
        final Set<Long> likes = new HashSet<>();
    }

    /** This part's data; State.reset() forgets it. */
    static final class Store {
        final Map<String, Batch> batches = new LinkedHashMap<>();
        final Map<String, int[]> fastBlendCounts = new HashMap<>();   // groupId + day -> count
        final List<Claim> claims = new ArrayList<>();
        final List<Approve> approves = new ArrayList<>();
        final Map<String, Blend> blends = new LinkedHashMap<>();
        final Map<String, Long> contentIds = new HashMap<>();          // contentType:groupId -> travelContentId
        final Map<String, Long> videoIds = new HashMap<>();            // groupId -> videoId
        final Map<Long, Set<Long>> blocked = new HashMap<>();          // user -> travelContentIds
        final Map<String, Set<Long>> praises = new HashMap<>();        // "video:<id>" or "group:<id>" -> users
        final List<Comment> comments = new ArrayList<>();
        long nextId = 1;
    }

    private LeisurelyApi() {
    }

    static void register() {
        // my groups and the hub
        DevServer.route("POST", "v1/chat/mine/group/bubble", true, LeisurelyApi::bubbles);
        DevServer.route("GET", "v1/chat/restrict/fast/blend", true, LeisurelyApi::fastBlendQuota);
        DevServer.route("POST", "v1/chat/fast/blend/match", true, LeisurelyApi::fastBlendMatch);
        DevServer.route("GET", "v1/chat/fast/blend/query", true, LeisurelyApi::fastBlendQuery);
        DevServer.route("GET", "v1/chat/fast/blend/cancel", true, LeisurelyApi::fastBlendCancel);
        // blending
        DevServer.route("POST", "v1/chat/claimer/save", true, LeisurelyApi::saveClaim);
        DevServer.route("GET", "v1/chat/claimer/query/waiting", true, LeisurelyApi::waitingClaims);
        DevServer.route("POST", "v1/chat/claimer/accept", true, call -> decideClaim(call, true));
        DevServer.route("POST", "v1/chat/claimer/reject", true, call -> decideClaim(call, false));
        DevServer.route("GET", "v1/chat/blend_member_recommend/query_recommended_group", true, LeisurelyApi::recommendations);
        DevServer.route("GET", "v1/chat/blend_member_recommend/remove", true, call -> removeRecommendation(call, false));
        DevServer.route("GET", "v1/chat/blend_member_recommend/accept", true, call -> removeRecommendation(call, true));
        DevServer.route("POST", "v1/chat/launch/create", true, LeisurelyApi::createLaunch);
        DevServer.route("POST", "v1/chat/launch/query", true, LeisurelyApi::queryLaunch);
        DevServer.route("POST", "v1/chat/launch/update", true, LeisurelyApi::updateLaunch);
        DevServer.route("POST", "v1/chat/launch/remove", true, LeisurelyApi::removeLaunch);
        DevServer.routeIfAbsent("GET", "v1/chat/topic/heat", true, LeisurelyApi::searchTopics);
        DevServer.route("GET", "v1/chat/topic/query_by_content", true, LeisurelyApi::searchTopics);
        DevServer.route("POST", "v1/chat/topic/create", true, LeisurelyApi::createTopic);
        DevServer.route("GET", "v1/chat/topic/remove", true, LeisurelyApi::removeTopic);
        // join requests, members, fees
        DevServer.route("POST", "v1/chat/group/approve/create", true, LeisurelyApi::applyToJoin);
        DevServer.route("GET", "v1/chat/group/approve/query", true, LeisurelyApi::waitingApproves);
        DevServer.route("GET", "v1/chat/group/approve/pass", true, call -> decideApprove(call, true));
        DevServer.route("GET", "v1/chat/group/approve/refuse", true, call -> decideApprove(call, false));
        DevServer.routeIfAbsent("POST", "v1/chat/sns/delete_group_member", true, LeisurelyApi::deleteMembers);
        DevServer.routeIfAbsent("POST", "v1/chat/sns/recommend_group_member", true, LeisurelyApi::inviteMembers);
        DevServer.routeIfAbsent("POST", "v1/chat/sns/charge", true, LeisurelyApi::chargeInfo);
        DevServer.routeIfAbsent("POST", "v1/chat/sns/updatecharge", true, LeisurelyApi::updateCharge);
        // GroupApi's version lists the caller's own groups; this one also answers for a friend
        DevServer.route("POST", "v1/chat/sns/joined_group_list", true, LeisurelyApi::joinedGroups);
        DevServer.routeIfAbsent("GET", "v1/user/query_id", true, call -> {
            Long id = call.lng("id");
            State.User user = id == null ? null : State.get().user(id);
            return user == null ? Call.fail(4004, "用户不存在") : Call.ok(LoginApi.loginBean(user, null));
        });
        // the leisurely feed
        DevServer.route("POST", "v1/chat/travel/content/list", true, LeisurelyApi::feed);
        DevServer.route("POST", "v1/chat/travel/content/block", true, LeisurelyApi::block);
        DevServer.route("POST", "v1/travel/video_praise/save", true, call -> praise(call, "video:" + call.str("videoId"), true));
        DevServer.route("POST", "v1/travel/video_praise/remove", true, call -> praise(call, "video:" + call.str("videoId"), false));
        DevServer.route("POST", "v1/travel/praise/save", true, call -> praise(call, "group:" + call.str("groupId"), true));
        DevServer.route("POST", "v1/travel/praise/remove", true, call -> praise(call, "group:" + call.str("groupId"), false));
        DevServer.route("GET", "v1/travel/group_video_comment_message/query", true, call -> comments(call, "video:" + call.str("videoId")));
        DevServer.route("GET", "v1/travel/group_comment_message/query", true, call -> comments(call, "group:" + call.str("groupId")));
        DevServer.route("POST", "v1/travel/group_video_comment_message/save", true, call -> comment(call, "video:" + call.str("videoId")));
        DevServer.route("POST", "v1/travel/group_comment_message/save", true, call -> comment(call, "group:" + call.str("groupId")));
        DevServer.route("POST", "v1/travel/group_video_comment_praise/save", true, call -> likeComment(call, true));
        DevServer.route("POST", "v1/travel/group_video_comment_praise/remove", true, call -> likeComment(call, false));
        DevServer.route("POST", "v1/travel/comment_praise/save", true, call -> likeComment(call, true));
        DevServer.route("POST", "v1/travel/comment_praise/remove", true, call -> likeComment(call, false));
        DevServer.route("POST", "v1/chat/blend_group/find", true, LeisurelyApi::blendGroup);
        DevServer.route("POST", "v1/chat/onlooker/find", true, LeisurelyApi::onlookerGroup);
        // wallet
        DevServer.routeIfAbsent("GET", "/v1/balance/account/queryByUserId", true, call -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("accountState", 1);
            bean.put("usableAmount", String.valueOf(balance(call.userId())));
            return Call.ok(bean);
        });
        DevServer.routeIfAbsent("POST", "/v1/balance/account/detail", true, LeisurelyApi::balanceDetails);
    }

    static Store store() {
        return State.get().bag("leisurely", Store::new);
    }

    // ---- coins (shared with team_pay and team_book through the bags) ----

    static Map<Long, Long> balances() {
        return State.get().bag("balances", HashMap::new);
    }

    static Map<Long, List<Map<String, Object>>> balanceDetails() {
        return State.get().bag("balanceDetails", HashMap::new);
    }

    public static long balance(long userId) {
        synchronized (State.get()) {
            return balances().getOrDefault(userId, 0L);
        }
    }

    /** Adds (positive) or takes (negative) coins with a ledger line; false when too few are left. */
    public static boolean changeBalance(long userId, long amount, String businessName) {
        synchronized (State.get()) {
            long now = balance(userId);
            if (now + amount < 0) {
                return false;
            }
            balances().put(userId, now + amount);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("businessName", businessName);
            line.put("changeAmount", (double) Math.abs(amount));
            line.put("createTime", GroupApi.time(System.currentTimeMillis()));
            line.put("operationType", amount >= 0 ? 1 : 2);
            balanceDetails().computeIfAbsent(userId, k -> new ArrayList<>()).add(0, line);
            return true;
        }
    }

    private static Call.Reply balanceDetails(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            return Call.ok(new ArrayList<>(page(balanceDetails().getOrDefault(call.userId(), Collections.emptyList()), pageNum, pageSize)));
        }
    }

    // ---- helpers ----

    private static long nextId() {
        return store().nextId++;
    }

    private static <T> List<T> page(List<T> list, long pageNum, long pageSize) {
        int from = (int) Math.min(list.size(), (pageNum - 1) * pageSize);
        return list.subList(from, (int) Math.min(list.size(), from + pageSize));
    }

    private static int role(State.Group group, long userId) {
        State.Member member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.role;
    }

    private static boolean manages(State.Group group, long userId) {
        return role(group, userId) >= State.ROLE_ADMIN;
    }

    private static int extraInt(State.Group group, String key) {
        Object value = group.extra.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** GroupApi's bean, with isJoin 2 while the viewer's join request waits. */
    private static Map<String, Object> groupBean(State.Group group, Long viewer) {
        Map<String, Object> bean = GroupApi.groupBean(group, viewer);
        if (viewer != null && !group.members.containsKey(viewer) && waitingApprove(group.id, viewer) != null) {
            bean.put("isJoin", 2);
        }
        return bean;
    }

    private static Approve waitingApprove(String groupId, long userId) {
        for (Approve approve : store().approves) {
            if (approve.state == 0 && approve.userId == userId && approve.groupId.equals(groupId)) {
                return approve;
            }
        }
        return null;
    }

    private static List<String> ids(JsonElement array, String field) {
        List<String> ids = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : (JsonArray) array) {
                JsonElement id = e.isJsonObject() ? ((JsonObject) e).get(field) : e;
                if (id != null && !id.isJsonNull()) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    /** A blend group of two groups: their owners and the caller are its first members. */
    private static Blend makeBlend(String claimerGroupId, String acceptGroupId, String mark, String topic, long starter) {
        State.Group claimer = State.get().group(claimerGroupId), accept = State.get().group(acceptGroupId);
        State.Group group = State.get().createGroup(claimer.ownerId, claimer.name + "&" + accept.name, mark);
        for (long userId : new long[]{accept.ownerId, starter}) {
            State.get().addMember(group.id, userId, State.ROLE_MEMBER);
        }
        Blend blend = new Blend();
        blend.blendGroupId = group.id;
        blend.claimerGroupId = claimerGroupId;
        blend.acceptGroupId = acceptGroupId;
        blend.topic = topic;
        blend.createTime = System.currentTimeMillis();
        store().blends.put(group.id, blend);
        return blend;
    }

    // ---- my groups and the hub ----

    /** {groupIds}: per group, whether blend applications (blendBubble) or join requests (approveBubble) wait. */
    private static Call.Reply bubbles(Call call) {
        Map<String, Object> map = new LinkedHashMap<>();
        synchronized (State.get()) {
            for (String groupId : ids(call.json("groupIds"), "groupId")) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("approveBubble", store().approves.stream().anyMatch(x -> x.state == 0 && x.groupId.equals(groupId)) ? 1 : 0);
                bean.put("blendBubble", store().claims.stream().anyMatch(x -> x.state == 0 && groupId.equals(x.acceptGroupId)) ? 1 : 0);
                map.put(groupId, bean);
            }
        }
        return Call.ok(map);
    }

    private static int[] fastBlendCount(String groupId) {
        return store().fastBlendCounts.computeIfAbsent(groupId + "@" + GroupApi.time(System.currentTimeMillis()).substring(0, 10),
                k -> new int[1]);
    }

    /** {groupId, blendType}: today's fast matches of the group and the daily limit. */
    private static Call.Reply fastBlendQuota(Call call) {
        String groupId = call.str("groupId");
        if (groupId == null) {
            return Call.fail(2002, "参数验证异常");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (State.get()) {
            bean.put("blendCount", fastBlendCount(groupId)[0]);
        }
        bean.put("groupId", groupId);
        bean.put("maxBlendCount", MAX_FAST_BLEND);
        return Call.ok(bean);
    }

    /**
     * {groupId, userId}: the owner or an admin queues the group for a fast match. When another
     * group waits, the two are matched at once and get a blend group ("_GR").
     */
    private static Call.Reply fastBlendMatch(Call call) {
        String groupId = call.str("groupId");
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            if (!manages(group, call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以发起交融");
            }
            for (Batch batch : store().batches.values()) {
                if (batch.state == 0 && batch.groupId.equals(groupId)) {
                    bean.put("batchCode", batch.batchCode);
                    bean.put("state", 1);
                    bean.put("describe", "正在匹配中");
                    return Call.ok(bean);
                }
            }
            int[] count = fastBlendCount(groupId);
            if (count[0] >= MAX_FAST_BLEND) {
                bean.put("state", 2);
                bean.put("describe", "今日快速交融次数已用完");
                return Call.ok(bean);
            }
            count[0]++;
            Batch batch = new Batch(State.randomHex(8), groupId, call.userId());
            for (Batch other : store().batches.values()) {
                if (other.state == 0 && !other.groupId.equals(groupId) && State.get().group(other.groupId) != null) {
                    other.state = 1;
                    other.otherGroupId = groupId;
                    batch.state = 1;
                    batch.otherGroupId = other.groupId;
                    makeBlend(other.groupId, groupId, BLEND_MARK_FAST, null, call.userId());
                    break;
                }
            }
            store().batches.put(batch.batchCode, batch);
            bean.put("batchCode", batch.batchCode);
            bean.put("state", 1);
            bean.put("describe", "开始匹配");
        }
        return Call.ok(bean);
    }

    /** {batchCode}: state 1 with the other group once matched; 0 while waiting, 2 once cancelled. */
    private static Call.Reply fastBlendQuery(Call call) {
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (State.get()) {
            Batch batch = store().batches.get(call.str("batchCode"));
            if (batch == null) {
                return Call.fail(4004, "匹配不存在");
            }
            bean.put("state", batch.state);
            State.Group other = batch.otherGroupId == null ? null : State.get().group(batch.otherGroupId);
            if (other != null) {
                bean.put("groupInfo", groupBean(other, call.userId()));
                bean.put("isJoin", other.members.containsKey(call.userId()) ? 1 : 0);
            }
        }
        return Call.ok(bean);
    }

    /** {batchCode, groupId}: takes a waiting group out of the queue. */
    private static Call.Reply fastBlendCancel(Call call) {
        synchronized (State.get()) {
            Batch batch = store().batches.get(call.str("batchCode"));
            if (batch == null || !batch.groupId.equals(call.str("groupId"))) {
                return Call.fail(4004, "匹配不存在");
            }
            if (batch.state == 1) {
                return Call.fail(4005, "已匹配成功，无法取消");
            }
            batch.state = 2;
        }
        return Call.ok(true);
    }

    // ---- blending ----

    /**
     * {claimGroupId, userId, acceptGroupId, launchId, onlooker, intro, blendTime, audioUrl,
     * audioDuration}: the caller's group applies to blend with another group.
     */
    private static Call.Reply saveClaim(Call call) {
        String claimGroupId = call.str("claimGroupId"), acceptGroupId = call.str("acceptGroupId");
        if (claimGroupId == null || acceptGroupId == null || claimGroupId.equals(acceptGroupId) || call.str("intro") == null) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            if (State.get().group(acceptGroupId) == null || !manages(State.get().group(claimGroupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以申请交融");
            }
            Claim claim = new Claim();
            claim.claimerId = nextId();
            claim.userId = call.userId();
            claim.claimGroupId = claimGroupId;
            claim.acceptGroupId = acceptGroupId;
            claim.launchId = call.lng("launchId") == null ? 0 : call.lng("launchId");
            claim.onlooker = call.lng("onlooker") == null ? 0 : call.lng("onlooker").intValue();
            claim.intro = call.str("intro");
            claim.blendTime = call.str("blendTime");
            claim.audioUrl = call.str("audioUrl");
            claim.audioDuration = call.lng("audioDuration") == null ? 0 : call.lng("audioDuration").intValue();
            claim.createTime = System.currentTimeMillis();
            store().claims.add(claim);
        }
        return Call.ok(true);
    }

    /** {acceptGroupId, pageNum, pageSize}: applications waiting for the group, newest first. */
    private static Call.Reply waitingClaims(Call call) {
        String groupId = call.str("acceptGroupId");
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (groupId == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            List<Claim> waiting = new ArrayList<>();
            for (Claim claim : store().claims) {
                if (claim.state == 0 && groupId.equals(claim.acceptGroupId) && State.get().group(claim.claimGroupId) != null) {
                    waiting.add(0, claim);
                }
            }
            for (Claim claim : page(waiting, pageNum, pageSize)) {
                State.Group claimGroup = State.get().group(claim.claimGroupId);
                State.User user = State.get().user(claim.userId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("userId", claim.userId);
                bean.put("userName", user == null ? "" : user.nickname);
                bean.put("claimerId", claim.claimerId);
                bean.put("claimGroupId", claim.claimGroupId);
                bean.put("acceptGroupId", claim.acceptGroupId);
                bean.put("claimGroupInfo", groupBean(claimGroup, call.userId()));
                bean.put("intro", claim.intro);
                bean.put("onlooker", claim.onlooker);
                bean.put("createTime", GroupApi.time(claim.createTime));
                bean.put("blendTime", claim.blendTime);
                bean.put("audioUrl", claim.audioUrl);
                bean.put("audioDuration", claim.audioDuration);
                bean.put("isJoin", claimGroup.members.containsKey(call.userId()) ? 1 : 0);
                list.add(bean);
            }
        }
        return Call.ok(list);
    }

    /** {claimerId}: the accepting group's owner or admin agrees (a blend group is made) or refuses. */
    private static Call.Reply decideClaim(Call call, boolean accept) {
        Long claimerId = call.lng("claimerId");
        synchronized (State.get()) {
            Claim claim = null;
            for (Claim x : store().claims) {
                if (claimerId != null && x.claimerId == claimerId) {
                    claim = x;
                }
            }
            if (claim == null || claim.state != 0) {
                return Call.fail(4004, "申请不存在或已处理");
            }
            if (!manages(State.get().group(claim.acceptGroupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以处理申请");
            }
            if (accept && State.get().group(claim.claimGroupId) == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            claim.state = accept ? 1 : 2;
            if (accept) {
                GroupApi.Launch launch = GroupApi.launch(claim.launchId);
                long topicId = launch == null ? 0 : launch.topicId;
                GroupApi.Topic topic = GroupApi.topic(topicId);
                makeBlend(claim.claimGroupId, claim.acceptGroupId, BLEND_MARK_APPOINTED, topic == null ? null : topic.content, call.userId());
                long blendTime = System.currentTimeMillis();
                try {
                    blendTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(claim.blendTime).getTime();
                } catch (Exception ignored) {
                    // no time given: the blend is now
                }
                GroupApi.addBlendInfo(claim.claimGroupId, claim.acceptGroupId, blendTime, topicId, claim.intro,
                        claim.audioUrl, claim.audioDuration, claim.onlooker);
            }
        }
        return Call.ok(true);
    }

    /** {groupId, pageNum, pageSize}: launches the group's members recommended to it, newest first. */
    private static Call.Reply recommendations(Call call) {
        String groupId = call.str("groupId");
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (groupId == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            List<GroupApi.MemberRecommend> mine = new ArrayList<>();
            for (GroupApi.MemberRecommend x : GroupApi.memberRecommends()) {
                GroupApi.Launch launch = GroupApi.launch(x.launchId);
                if (x.groupId.equals(groupId) && launch != null && State.get().group(launch.groupId) != null) {
                    mine.add(0, x);
                }
            }
            for (GroupApi.MemberRecommend x : page(mine, pageNum, pageSize)) {
                GroupApi.Launch launch = GroupApi.launch(x.launchId);
                State.Group group = State.get().group(launch.groupId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("blendMemberRecommendId", x.blendMemberRecommendId);
                bean.put("launchId", launch.launchId);
                bean.put("groupInfo", groupBean(group, call.userId()));
                bean.put("isJoin", group.members.containsKey(call.userId()) ? 1 : 0);
                bean.put("intro", launch.intro);
                bean.put("blendTopic", GroupApi.topicBean(GroupApi.topic(launch.topicId)));
                bean.put("audioUrl", launch.audioUrl);
                bean.put("audioDuration", launch.audioDuration);
                list.add(bean);
            }
        }
        return Call.ok(list);
    }

    /** {blendMemberRecommendId}: drops a recommendation (accept drops it too, once acted on). */
    private static Call.Reply removeRecommendation(Call call, boolean accept) {
        Long id = call.lng("blendMemberRecommendId");
        synchronized (State.get()) {
            GroupApi.MemberRecommend found = null;
            for (GroupApi.MemberRecommend x : GroupApi.memberRecommends()) {
                if (id != null && x.blendMemberRecommendId == id) {
                    found = x;
                }
            }
            if (found == null) {
                return Call.fail(4004, "推荐不存在");
            }
            if (!manages(State.get().group(found.groupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以处理推荐");
            }
            GroupApi.memberRecommends().remove(found);
        }
        return Call.ok(true);
    }

    /** {groupId, categoryId, intro, topicId, audioUrl, audioDuration}: publishes the group's blend info. */
    private static Call.Reply createLaunch(Call call) {
        String groupId = call.str("groupId");
        if (groupId == null || call.str("intro") == null || call.str("intro").trim().isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            if (!manages(State.get().group(groupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以发布交融信息");
            }
            GroupApi.createLaunch(groupId, call.lng("categoryId") == null ? 0 : call.lng("categoryId"), call.str("intro"),
                    call.lng("topicId") == null ? 0 : call.lng("topicId"), call.str("audioUrl"),
                    call.lng("audioDuration") == null ? 0 : call.lng("audioDuration").intValue());
        }
        return Call.ok(true);
    }

    private static Map<String, Object> launchBean(GroupApi.Launch launch) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("launchId", launch.launchId);
        bean.put("groupId", launch.groupId);
        bean.put("categoryId", launch.categoryId);
        bean.put("intro", launch.intro);
        bean.put("blendTopic", GroupApi.topicBean(GroupApi.topic(launch.topicId)));
        bean.put("audioUrl", launch.audioUrl);
        bean.put("audioDuration", launch.audioDuration);
        return bean;
    }

    /** {groupId}: the group's blend info, or no data when none is published. */
    private static Call.Reply queryLaunch(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            for (GroupApi.Launch launch : GroupApi.launches()) {
                if (launch.groupId.equals(groupId)) {
                    return Call.ok(launchBean(launch));
                }
            }
        }
        return Call.ok(null);
    }

    /** {launchId, categoryId, intro, topicId, audioUrl, audioDuration}: changes the published info. */
    private static Call.Reply updateLaunch(Call call) {
        Long launchId = call.lng("launchId");
        synchronized (State.get()) {
            GroupApi.Launch launch = launchId == null ? null : GroupApi.launch(launchId);
            if (launch == null) {
                return Call.fail(4004, "交融信息不存在");
            }
            if (!manages(State.get().group(launch.groupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以修改交融信息");
            }
            if (call.str("intro") != null) {
                launch.intro = call.str("intro");
            }
            if (call.lng("categoryId") != null) {
                launch.categoryId = call.lng("categoryId");
            }
            launch.topicId = call.lng("topicId") == null ? 0 : call.lng("topicId");
            launch.audioUrl = call.str("audioUrl");
            launch.audioDuration = call.lng("audioDuration") == null ? 0 : call.lng("audioDuration").intValue();
        }
        return Call.ok(true);
    }

    /** {launchId}: withdraws the published info. */
    private static Call.Reply removeLaunch(Call call) {
        Long launchId = call.lng("launchId");
        synchronized (State.get()) {
            GroupApi.Launch launch = launchId == null ? null : GroupApi.launch(launchId);
            if (launch == null) {
                return Call.fail(4004, "交融信息不存在");
            }
            if (!manages(State.get().group(launch.groupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以撤回交融信息");
            }
            GroupApi.launches().remove(launch);
        }
        return Call.ok(true);
    }

    /** {content}: topics whose text holds content (all of them, newest first, without content). */
    private static Call.Reply searchTopics(Call call) {
        String content = call.str("content");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            for (GroupApi.Topic topic : GroupApi.topics()) {
                if (content == null || topic.content.contains(content.trim())) {
                    list.add(0, GroupApi.topicBean(topic));
                }
            }
        }
        return Call.ok(list);
    }

    /** {content, groupId, type, userId}: a new topic, or the existing one with the same text. */
    private static Call.Reply createTopic(Call call) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        GroupApi.Topic topic = null;
        synchronized (State.get()) {
            for (GroupApi.Topic x : GroupApi.topics()) {
                if (x.content.equals(content.trim())) {
                    topic = x;
                }
            }
            if (topic == null) {
                topic = GroupApi.createTopic(content.trim(), call.str("groupId"), call.userId(),
                        call.lng("type") == null ? 2 : call.lng("type").intValue());
            }
        }
        return Call.ok(GroupApi.topicBean(topic));
    }

    /** {topicId}: the topic's author deletes it. */
    private static Call.Reply removeTopic(Call call) {
        Long topicId = call.lng("topicId");
        synchronized (State.get()) {
            GroupApi.Topic topic = topicId == null ? null : GroupApi.topic(topicId);
            if (topic == null) {
                return Call.fail(4004, "话题不存在");
            }
            if (topic.userId != call.userId()) {
                return Call.fail(4003, "只能删除自己创建的话题");
            }
            GroupApi.topics().remove(topic);
        }
        return Call.ok(true);
    }

    // ---- join requests, members, fees ----

    /**
     * {description, groupId, userIds}: a group without approval takes the caller at once (a paid
     * one after taking its fee); otherwise the request waits for the owner or an admin.
     */
    private static Call.Reply applyToJoin(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            long userId = call.userId();
            if (group.members.containsKey(userId)) {
                return Call.fail(4005, "已经是团成员");
            }
            if (extraInt(group, "joinApprove") == 1) {
                if (waitingApprove(groupId, userId) == null) {
                    addApprove(group, userId, call.str("description"), null);
                }
                // true: the request is taken (the callers show "applied" for groups with approval)
                return Call.ok(true);
            }
            int fee = extraInt(group, "chargeState") == 1 ? extraInt(group, "chargeAmount") : 0;
            if (fee > 0) {
                if (!changeBalance(userId, -fee, "加入" + group.name)) {
                    return Call.fail(4006, "团币余额不足");
                }
                changeBalance(group.ownerId, fee, "新成员加入" + group.name);
            }
            State.get().addMember(groupId, userId, State.ROLE_MEMBER);
        }
        return Call.ok(true);
    }

    private static void addApprove(State.Group group, long userId, String description, String recommendUserName) {
        Approve approve = new Approve();
        approve.groupApproveId = nextId();
        approve.groupId = group.id;
        approve.userId = userId;
        approve.description = description;
        approve.recommendUserName = recommendUserName;
        approve.createTime = System.currentTimeMillis();
        store().approves.add(approve);
    }

    /** {groupId, pageNum, pageSize}: join requests waiting for the group, oldest first. */
    private static Call.Reply waitingApproves(Call call) {
        String groupId = call.str("groupId");
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (groupId == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            if (!manages(State.get().group(groupId), call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以审核");
            }
            List<Approve> waiting = new ArrayList<>();
            for (Approve approve : store().approves) {
                if (approve.state == 0 && approve.groupId.equals(groupId)) {
                    waiting.add(approve);
                }
            }
            for (Approve approve : page(waiting, pageNum, pageSize)) {
                State.User user = State.get().user(approve.userId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("groupApproveId", approve.groupApproveId);
                bean.put("groupId", approve.groupId);
                bean.put("userId", String.valueOf(approve.userId));
                bean.put("userName", user == null ? "" : user.nickname);
                bean.put("avatar", user == null ? null : State.fullUrl(user.avatar));
                bean.put("description", approve.description);
                bean.put("recommendUserName", approve.recommendUserName);
                bean.put("createTime", GroupApi.time(approve.createTime));
                list.add(bean);
            }
        }
        return Call.ok(list);
    }

    /** {groupApproveId, operatorUserId}: lets the user in, or refuses. */
    private static Call.Reply decideApprove(Call call, boolean pass) {
        Long id = call.lng("groupApproveId");
        synchronized (State.get()) {
            Approve approve = null;
            for (Approve x : store().approves) {
                if (id != null && x.groupApproveId == id) {
                    approve = x;
                }
            }
            if (approve == null || approve.state != 0) {
                return Call.fail(4004, "申请不存在或已处理");
            }
            State.Group group = State.get().group(approve.groupId);
            if (!manages(group, call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以审核");
            }
            approve.state = pass ? 1 : 2;
            if (pass) {
                State.get().addMember(group.id, approve.userId, State.ROLE_MEMBER);
            }
        }
        return Call.ok(true);
    }

    /** {groupId, memberToDelAccount[]}: the owner or an admin removes members (not the owner, admins only by the owner). */
    private static Call.Reply deleteMembers(Call call) {
        String groupId = call.str("groupId");
        List<String> ids = ids(call.json("memberToDelAccount"), "memberAccount");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null || ids.isEmpty()) {
                return Call.fail(2002, "参数验证异常");
            }
            int myRole = role(group, call.userId());
            if (myRole < State.ROLE_ADMIN) {
                return Call.fail(4003, "只有团长或管理员可以移除成员");
            }
            for (String id : ids) {
                int role = role(group, Long.parseLong(id));
                if (role >= myRole) {
                    return Call.fail(4003, "不能移除团长或同级管理员");
                }
            }
            for (String id : ids) {
                State.get().removeMember(groupId, Long.parseLong(id));
            }
        }
        return Call.ok(true);
    }

    /**
     * {groupId, memberList[{memberAccount}], userId}: a member invites friends; a group with
     * approval gets join requests naming the inviter, any other takes them in.
     */
    private static Call.Reply inviteMembers(Call call) {
        String groupId = call.str("groupId");
        List<String> ids = ids(call.json("memberList"), "memberAccount");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null || ids.isEmpty()) {
                return Call.fail(2002, "参数验证异常");
            }
            if (!group.members.containsKey(call.userId())) {
                return Call.fail(4003, "不是该团成员");
            }
            State.User inviter = State.get().user(call.userId());
            for (String id : ids) {
                long userId = Long.parseLong(id);
                if (State.get().user(userId) == null || group.members.containsKey(userId)) {
                    continue;
                }
                if (extraInt(group, "joinApprove") == 1 && !manages(group, call.userId())) {
                    if (waitingApprove(groupId, userId) == null) {
                        addApprove(group, userId, "", inviter.nickname);
                    }
                } else {
                    State.get().addMember(groupId, userId, State.ROLE_MEMBER);
                }
            }
        }
        return Call.ok(true);
    }

    /** {groupId}: the group's join fee and approval switch, with the caller's coins. */
    private static Call.Reply chargeInfo(Call call) {
        String groupId = call.str("groupId");
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            bean.put("accountState", 1);
            bean.put("usableAmount", (double) balance(call.userId()));
            bean.put("chargeAmount", extraInt(group, "chargeAmount"));
            bean.put("chargeState", extraInt(group, "chargeState"));
            bean.put("joinApprove", extraInt(group, "joinApprove"));
        }
        return Call.ok(Collections.singletonList(bean));
    }

    /** {groupId, chargeState, chargeAmount}: the owner sets the join fee (1 to 50000 coins) or turns it off. */
    private static Call.Reply updateCharge(Call call) {
        String groupId = call.str("groupId");
        Long state = call.lng("chargeState"), amount = call.lng("chargeAmount");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null || state == null) {
                return Call.fail(2002, "参数验证异常");
            }
            if (role(group, call.userId()) != State.ROLE_OWNER) {
                return Call.fail(4003, "只有团长可以设置收费");
            }
            if (state == 1 && (amount == null || amount < 1 || amount > 50000)) {
                return Call.fail(2002, "收费金额需在1到50000之间");
            }
            group.extra.put("chargeState", state.intValue());
            group.extra.put("chargeAmount", state == 1 ? amount.intValue() : 0);
        }
        return Call.ok(null);
    }

    /**
     * {friendUserId, pageNum (from 0), pageSize, userId}: a user's groups with the caller's join
     * state and that user's role; without friendUserId, all of the caller's own groups.
     */
    private static Call.Reply joinedGroups(Call call) {
        Long friendId = call.lng("friendUserId");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            List<State.Group> groups = State.get().groupsOf(friendId == null ? call.userId() : friendId);
            if (friendId != null) {
                Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
                if (pageNum == null || pageSize == null || pageNum < 0 || pageSize < 1) {
                    return Call.fail(2002, "参数验证异常");
                }
                groups = page(groups, pageNum + 1, pageSize);
            }
            for (State.Group group : groups) {
                Map<String, Object> bean = groupBean(group, call.userId());
                if (friendId != null) {
                    int role = role(group, friendId);
                    bean.put("role", role == State.ROLE_OWNER ? "Owner" : role == State.ROLE_ADMIN ? "Admin" : "Member");
                    // JoinFriendsGroupAdapter adds the media host to the avatar: answer the object key
                    bean.put("avatar", group.faceUrl == null ? null : group.faceUrl.replace(State.objectUrl(""), ""));
                }
                list.add(bean);
            }
        }
        return Call.ok(list);
    }

    // ---- the leisurely feed ----

    private static long contentId(int contentType, String groupId) {
        return store().contentIds.computeIfAbsent(contentType + ":" + groupId, k -> nextId());
    }

    private static long videoId(String groupId) {
        return store().videoIds.computeIfAbsent(groupId, k -> nextId());
    }

    private static String videoGroup(String videoId) {
        for (Map.Entry<String, Long> e : store().videoIds.entrySet()) {
            if (String.valueOf(e.getValue()).equals(videoId)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The last text messages of a group, as the IM server's callbacks write them (the chat preview parses them). */
    private static List<String> recentMessages(String groupId) {
        List<String> list = new ArrayList<>();
        for (V2TIMMessage message : V2TIMCloud.getGroupMessages(groupId)) {
            if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || message.getTextElem() == null) {
                continue;
            }
            JsonObject content = new JsonObject();
            content.addProperty("Text", message.getTextElem().getText());
            JsonObject body = new JsonObject();
            body.addProperty("MsgType", "TIMTextElem");
            body.add("MsgContent", content);
            JsonArray bodies = new JsonArray();
            bodies.add(body);
            JsonObject json = new JsonObject();
            json.addProperty("From_Account", message.getSender());
            json.addProperty("From_AccountNick", message.getNickName());
            json.addProperty("From_AccountHeadurl", message.getFaceUrl());
            json.addProperty("MsgTimeStamp", message.getTimestamp());
            json.add("MsgBody", bodies);
            list.add(json.toString());
        }
        // newest first; the preview turns the list round again
        Collections.reverse(list);
        return list.size() > RECENT_MESSAGES ? new ArrayList<>(list.subList(0, RECENT_MESSAGES)) : list;
    }

    private static int commentCount(String target) {
        int n = 0;
        for (Comment comment : store().comments) {
            if (comment.target.equals(target)) {
                n++;
            }
        }
        return n;
    }

    /**
     * {pageNum, pageSize}: group videos (contentType 3, groups with an intro video), live blend chats
     * (1) and onlooker chats (2) with messages, newest groups first, without what the caller blocked.
     */
    private static Call.Reply feed(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        long me = call.userId();
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (State.get()) {
            Set<Long> blocked = store().blocked.getOrDefault(me, Collections.emptySet());
            List<State.Group> groups = State.get().groups();
            Collections.reverse(groups);
            for (State.Group group : groups) {
                Object video = group.extra.get("videoUrl");
                int contentType = 0;
                List<String> messages = null;
                if (video != null && !String.valueOf(video).isEmpty()) {
                    contentType = 3;
                } else if (group.id.contains("_GR") || group.id.contains("_GT") || group.id.contains("_GA")
                        || group.id.contains("_GO")) {
                    messages = recentMessages(group.id);
                    contentType = messages.isEmpty() ? 0 : group.id.contains("_GO") ? 2 : 1;
                }
                if (contentType == 0 || blocked.contains(contentId(contentType, group.id))) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("travelContentId", contentId(contentType, group.id));
                bean.put("contentType", contentType);
                bean.put("groupId", group.id);
                bean.put("groupName", group.name);
                bean.put("groupAvatar", State.fullUrl(group.faceUrl));
                bean.put("groupIntro", group.introduction);
                bean.put("prettyAccount", group.id);
                bean.put("isJoin", group.members.containsKey(me) ? 1 : waitingApprove(group.id, me) != null ? 2 : 0);
                String target;
                if (contentType == 3) {
                    long videoId = videoId(group.id);
                    target = "video:" + videoId;
                    bean.put("videoId", videoId);
                    bean.put("videoUrl", video);
                    bean.put("videoPreviewUrl", group.extra.get("videoPreviewUrl"));
                } else {
                    target = "group:" + group.id;
                    bean.put("recentMsgContentList", messages);
                    Blend blend = store().blends.get(group.id);
                    if (blend != null) {
                        State.Group claimer = State.get().group(blend.claimerGroupId), accept = State.get().group(blend.acceptGroupId);
                        bean.put("blendTopic", blend.topic);
                        bean.put("claimerGroupAvatar", claimer == null ? null : State.fullUrl(claimer.faceUrl));
                        bean.put("acceptGroupAvatar", accept == null ? null : State.fullUrl(accept.faceUrl));
                    }
                }
                Set<Long> likes = store().praises.getOrDefault(target, Collections.emptySet());
                bean.put("praiseAmount", likes.size());
                bean.put("isLike", likes.contains(me) ? 1 : 0);
                bean.put("commentAmount", commentCount(target));
                items.add(bean);
            }
        }
        return Call.ok(new ArrayList<>(page(items, pageNum, pageSize)));
    }

    /** {travelContentId}: the caller sees this content no more. */
    private static Call.Reply block(Call call) {
        Long id = call.lng("travelContentId");
        if (id == null) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            store().blocked.computeIfAbsent(call.userId(), k -> new HashSet<>()).add(id);
        }
        return Call.ok("");
    }

    /** Likes or unlikes a video ("video:id") or a spectated group ("group:id"). */
    private static Call.Reply praise(Call call, String target, boolean add) {
        synchronized (State.get()) {
            String id = target.substring(target.indexOf(':') + 1);
            boolean known = target.startsWith("video:") ? videoGroup(id) != null : State.get().group(id) != null;
            if (!known) {
                return Call.fail(4004, "内容不存在");
            }
            Set<Long> likes = store().praises.computeIfAbsent(target, k -> new HashSet<>());
            if (add ? !likes.add(call.userId()) : !likes.remove(call.userId())) {
                return Call.fail(4005, add ? "已点赞" : "未点赞");
            }
        }
        return Call.ok(null);
    }

    /** The comments on a target, newest first; a liked one carries commentPraiseVo and isLike 1. */
    private static Call.Reply comments(Call call, String target) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            for (Comment comment : store().comments) {
                if (!comment.target.equals(target)) {
                    continue;
                }
                State.User user = State.get().user(comment.userId);
                Map<String, Object> userVo = new LinkedHashMap<>();
                userVo.put("id", comment.userId);
                userVo.put("nickname", user == null ? "" : user.nickname);
                userVo.put("avatar", user == null ? null : State.fullUrl(user.avatar));
                boolean liked = comment.likes.contains(call.userId());
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", comment.id);
                bean.put("message", comment.message);
                bean.put("createTime", GroupApi.time(comment.createTime));
                bean.put("praiseAmount", comment.likes.size());
                bean.put("isLike", liked ? 1 : 0);
                bean.put("commentPraiseVo", liked ? new LinkedHashMap<>() : null);
                bean.put("userVo", userVo);
                list.add(0, bean);
            }
        }
        return Call.ok(list);
    }

    /** {groupId or videoId, message}: a new comment by the caller. */
    private static Call.Reply comment(Call call, String target) {
        String message = call.str("message");
        if (message == null || message.trim().isEmpty()) {
            return Call.fail(2002, "评论内容不能为空");
        }
        synchronized (State.get()) {
            String id = target.substring(target.indexOf(':') + 1);
            if (target.startsWith("video:") ? videoGroup(id) == null : State.get().group(id) == null) {
                return Call.fail(4004, "内容不存在");
            }
            Comment comment = new Comment();
            comment.id = nextId();
            comment.userId = call.userId();
            comment.target = target;
            comment.message = message;
            comment.createTime = System.currentTimeMillis();
            store().comments.add(comment);
        }
        return Call.ok(null);
    }

    /** {commentId}: likes or unlikes a comment. */
    private static Call.Reply likeComment(Call call, boolean add) {
        Long id = call.lng("commentId");
        synchronized (State.get()) {
            for (Comment comment : store().comments) {
                if (id != null && comment.id == id) {
                    if (add ? !comment.likes.add(call.userId()) : !comment.likes.remove(call.userId())) {
                        return Call.fail(4005, add ? "已点赞" : "未点赞");
                    }
                    return Call.ok(null);
                }
            }
        }
        return Call.fail(4004, "评论不存在");
    }

    private static void putSpectated(Map<String, Object> bean, String groupId, long me) {
        Set<Long> likes = store().praises.getOrDefault("group:" + groupId, Collections.emptySet());
        bean.put("praiseAmount", likes.size());
        bean.put("commentAmount", commentCount("group:" + groupId));
        if (likes.contains(me)) {
            Map<String, Object> praise = new LinkedHashMap<>();
            praise.put("isPraise", 1);
            bean.put("swimPraiseVo", praise);
        }
    }

    /** {groupId}: a blend group with the two groups it joins. */
    private static Call.Reply blendGroup(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "交融已结束");
            }
            Map<String, Object> bean = groupBean(group, call.userId());
            Blend blend = store().blends.get(groupId);
            if (blend != null) {
                State.Group claimer = State.get().group(blend.claimerGroupId), accept = State.get().group(blend.acceptGroupId);
                bean.put("claimerGroup", claimer == null ? null : groupBean(claimer, call.userId()));
                bean.put("acceptGroup", accept == null ? null : groupBean(accept, call.userId()));
                bean.put("topic", blend.topic);
            }
            bean.put("name", group.name);
            bean.put("type", 1);
            putSpectated(bean, groupId, call.userId());
            return Call.ok(bean);
        }
    }

    /** {groupId}: an onlooker group and the group it shows (group.extra rebaseGroupId). */
    private static Call.Reply onlookerGroup(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "围观已结束");
            }
            Map<String, Object> bean = groupBean(group, call.userId());
            Object rebase = group.extra.get("rebaseGroupId");
            State.Group rebaseGroup = rebase == null ? null : State.get().group(String.valueOf(rebase));
            bean.put("rebaseGroupVo", rebaseGroup == null ? null : groupBean(rebaseGroup, call.userId()));
            bean.put("type", 2);
            bean.put("state", 1);
            bean.put("joinOnlooker", group.members.containsKey(call.userId()));
            putSpectated(bean, groupId, call.userId());
            return Call.ok(bean);
        }
    }
}
