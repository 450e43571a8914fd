// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_group
// (group card info, the mix square: blend launches, hot topics, next blends, member recommendations).
// Written for this project from the app's callers (IApiServiceGroup and the beans it returns); not
// the backend's code.
package devserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Field names follow the getters of GroupBean / FindGroupResponse, GroupNextMixBean,
 * GroupRecommendMixBean and GroupMixHotTopicBean. The blend data (launches, topics, blends, member
 * recommendations) lives in State bags, so the parts that write it (leisurely: launch/create,
 * topic/create, claims) use the helpers here: {@link #createLaunch}, {@link #createTopic},
 * {@link #addBlendInfo}.
 */
public final class GroupApi {

    static final int PAGE_SIZE = 10, HOT_TOPICS = 10;

    /** A group's published blend offer ("发起交融"); one a group. */
    public static final class Launch {
        public final long launchId;
        public final String groupId;
        public long categoryId, topicId;
        public String intro, audioUrl;
        public int audioDuration;
        public final long createTime;

        Launch(long launchId, String groupId, long now) {
            this.launchId = launchId;
            this.groupId = groupId;
            this.createTime = now;
        }
    }

    /** A blend topic; type 2 = made by a user for a group. */
    public static final class Topic {
        public final long topicId;
        public final String content;
        public final String groupId;
        public final long userId;
        public final int type;
        public final long createTime;

        Topic(long topicId, String content, String groupId, long userId, int type, long now) {
            this.topicId = topicId;
            this.content = content;
            this.groupId = groupId;
            this.userId = userId;
            this.type = type;
            this.createTime = now;
        }
    }

    /** An agreed blend between two groups at blendTime. */
    public static final class BlendInfo {
        public final long blendInfoId;
        public final String groupId, otherGroupId;
        public final long blendTime, topicId;
        public final String intro, audioUrl;
        public final int audioDuration, onlooker;
        public final long createTime;

        BlendInfo(long blendInfoId, String groupId, String otherGroupId, long blendTime, long topicId, String intro,
                  String audioUrl, int audioDuration, int onlooker, long now) {
            this.blendInfoId = blendInfoId;
            this.groupId = groupId;
            this.otherGroupId = otherGroupId;
            this.blendTime = blendTime;
            this.topicId = topicId;
            this.intro = intro;
            this.audioUrl = audioUrl;
            this.audioDuration = audioDuration;
            this.onlooker = onlooker;
            this.createTime = now;
        }
    }

    /** A member's recommendation of another group's launch to their own group (groupId). */
    public static final class MemberRecommend {
        public final long blendMemberRecommendId;
        public final String groupId;
        public final long launchId, userId, createTime;

        MemberRecommend(long id, String groupId, long launchId, long userId, long now) {
            this.blendMemberRecommendId = id;
            this.groupId = groupId;
            this.launchId = launchId;
            this.userId = userId;
            this.createTime = now;
        }
    }

    private GroupApi() {
    }

    static void register() {
        DevServer.route("POST", "v1/chat/sns/joined_group_list", true, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.Group group : State.get().groupsOf(call.userId())) {
                list.add(groupBean(group, call.userId()));
            }
            return Call.ok(list);
        });
        DevServer.route("POST", "v1/chat/sns/find_group_info", true, call -> {
            State.Group group = State.get().group(call.str("groupId"));
            return group == null ? Call.fail(4004, "团不存在或已解散") : Call.ok(groupBean(group, call.userId()));
        });
        DevServer.route("GET", "/v1/chat/blendInfo/query", true, GroupApi::nextBlends);
        DevServer.route("GET", "/v1/chat/topic/heat", true, GroupApi::hotTopics);
        DevServer.route("GET", "v1/chat/launch/recommend", true, call -> launchPage(call, launch -> true));
        DevServer.route("GET", "v1/chat/launch/category_list", true, call -> {
            Long categoryId = call.lng("categoryId");
            return categoryId == null ? Call.fail(2002, "参数验证异常")
                    : launchPage(call, launch -> launch.categoryId == categoryId);
        });
        DevServer.route("GET", "/v1/chat/launch/query_topic", true, GroupApi::topicLaunches);
        DevServer.route("POST", "/v1/chat/launch/search", true, call -> {
            String keyword = call.str("keyword");
            return keyword == null || keyword.trim().isEmpty() ? Call.fail(2002, "参数验证异常")
                    : launchPage(call, launch -> matches(launch, keyword.trim()));
        });
        DevServer.route("GET", "v1/chat/launch/topic_list", true, call -> {
            Long topicId = call.lng("topicId");
            return topicId == null ? Call.fail(2002, "参数验证异常")
                    : launchPage(call, launch -> launch.topicId == topicId);
        });
        DevServer.route("POST", "/v1/chat/blend_member_recommend/save", true, GroupApi::saveMemberRecommend);
    }

    // ---- the blend data, for the parts that write it and for tests ----

    public static List<Launch> launches() {
        return State.get().bag("launches", ArrayList::new);
    }

    public static List<Topic> topics() {
        return State.get().bag("topics", ArrayList::new);
    }

    public static List<BlendInfo> blendInfos() {
        return State.get().bag("blendInfos", ArrayList::new);
    }

    public static List<MemberRecommend> memberRecommends() {
        return State.get().bag("memberRecommends", ArrayList::new);
    }

    /** Publishes (or replaces) the group's launch; topicId 0 = none. */
    public static Launch createLaunch(String groupId, long categoryId, String intro, long topicId, String audioUrl, int audioDuration) {
        synchronized (State.get()) {
            launches().removeIf(x -> x.groupId.equals(groupId));
            Launch launch = new Launch(nextId("launch"), groupId, System.currentTimeMillis());
            launch.categoryId = categoryId;
            launch.intro = intro;
            launch.topicId = topicId;
            launch.audioUrl = audioUrl;
            launch.audioDuration = audioDuration;
            launches().add(launch);
            return launch;
        }
    }

    public static Topic createTopic(String content, String groupId, long userId, int type) {
        synchronized (State.get()) {
            Topic topic = new Topic(nextId("topic"), content, groupId, userId, type, System.currentTimeMillis());
            topics().add(topic);
            return topic;
        }
    }

    /** A blend of groupId with otherGroupId at blendTime (ms); listed for both groups. */
    public static BlendInfo addBlendInfo(String groupId, String otherGroupId, long blendTime, long topicId, String intro,
                                         String audioUrl, int audioDuration, int onlooker) {
        synchronized (State.get()) {
            BlendInfo blend = new BlendInfo(nextId("blendInfo"), groupId, otherGroupId, blendTime, topicId, intro,
                    audioUrl, audioDuration, onlooker, System.currentTimeMillis());
            blendInfos().add(blend);
            return blend;
        }
    }

    public static Launch launch(long launchId) {
        synchronized (State.get()) {
            return launches().stream().filter(x -> x.launchId == launchId).findFirst().orElse(null);
        }
    }

    public static Topic topic(long topicId) {
        synchronized (State.get()) {
            return topics().stream().filter(x -> x.topicId == topicId).findFirst().orElse(null);
        }
    }

    private static long nextId(String kind) {
        long[] next = State.get().bag("nextId." + kind, () -> new long[]{1});
        return next[0]++;
    }

    // ---- endpoints ----

    /** {groupId, pageNum}: the group's blends still to come, soonest first, the other group shown. */
    private static Call.Reply nextBlends(Call call) {
        String groupId = call.str("groupId");
        long pageNum = call.lng("pageNum") == null ? 1 : call.lng("pageNum");
        if (groupId == null || pageNum < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        long now = System.currentTimeMillis();
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (State.get()) {
            List<BlendInfo> list = new ArrayList<>();
            for (BlendInfo blend : blendInfos()) {
                if ((blend.groupId.equals(groupId) || blend.otherGroupId.equals(groupId)) && blend.blendTime >= now) {
                    list.add(blend);
                }
            }
            list.sort(Comparator.comparingLong(x -> x.blendTime));
            for (BlendInfo blend : page(list, pageNum, PAGE_SIZE)) {
                State.Group other = State.get().group(blend.groupId.equals(groupId) ? blend.otherGroupId : blend.groupId);
                if (other == null) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("blendInfoId", blend.blendInfoId);
                bean.put("blendTime", time(blend.blendTime));
                bean.put("blendTopic", topicBean(topic(blend.topicId)));
                bean.put("createTime", time(blend.createTime));
                bean.put("groupInfo", groupBean(other, call.userId()));
                bean.put("intro", blend.intro);
                bean.put("audioUrl", blend.audioUrl);
                bean.put("audioDuration", blend.audioDuration);
                bean.put("onlooker", blend.onlooker);
                bean.put("isJoin", other.members.containsKey(call.userId()) ? 1 : 0);
                page.add(bean);
            }
        }
        return Call.ok(page);
    }

    /** {groupId}: the topics most used by launches and blends, most used first. */
    private static Call.Reply hotTopics(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (State.get()) {
            Map<Long, Integer> heat = new LinkedHashMap<>();
            for (Launch launch : launches()) {
                heat.merge(launch.topicId, 1, Integer::sum);
            }
            for (BlendInfo blend : blendInfos()) {
                heat.merge(blend.topicId, 1, Integer::sum);
            }
            List<Topic> sorted = new ArrayList<>(topics());
            sorted.sort(Comparator.<Topic>comparingInt(t -> heat.getOrDefault(t.topicId, 0)).reversed()
                    .thenComparing(Comparator.<Topic>comparingLong(t -> t.createTime).reversed()));
            for (Topic topic : sorted.subList(0, Math.min(HOT_TOPICS, sorted.size()))) {
                Map<String, Object> bean = topicBean(topic);
                bean.put("heat", heat.getOrDefault(topic.topicId, 0));
                list.add(bean);
            }
        }
        return Call.ok(list);
    }

    /** {groupId, pageNum, pageSize}: other groups' launches with a topic, those on the group's own topic first. */
    private static Call.Reply topicLaunches(Call call) {
        long ownTopic;
        synchronized (State.get()) {
            ownTopic = launches().stream().filter(x -> x.groupId.equals(call.str("groupId")))
                    .mapToLong(x -> x.topicId).findFirst().orElse(0);
        }
        return launchPage(call, launch -> launch.topicId != 0,
                Comparator.comparingInt(launch -> ownTopic != 0 && launch.topicId == ownTopic ? 0 : 1));
    }

    private static Call.Reply launchPage(Call call, Predicate<Launch> filter) {
        return launchPage(call, filter, (a, b) -> 0);
    }

    /** One page of the launches of groups other than groupId that pass the filter, in order, then newest first. */
    private static Call.Reply launchPage(Call call, Predicate<Launch> filter, Comparator<Launch> order) {
        String groupId = call.str("groupId");
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (groupId == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (State.get()) {
            List<Launch> list = new ArrayList<>();
            for (Launch launch : launches()) {
                if (!launch.groupId.equals(groupId) && State.get().group(launch.groupId) != null && filter.test(launch)) {
                    list.add(launch);
                }
            }
            list.sort(order.thenComparing(Comparator.<Launch>comparingLong(x -> x.createTime).reversed()));
            for (Launch launch : page(list, pageNum, pageSize)) {
                State.Group group = State.get().group(launch.groupId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("launchId", launch.launchId);
                bean.put("categoryId", launch.categoryId);
                bean.put("intro", launch.intro);
                bean.put("audioUrl", launch.audioUrl);
                bean.put("audioDuration", launch.audioDuration);
                bean.put("blendTopic", topicBean(topic(launch.topicId)));
                bean.put("groupInfo", groupBean(group, call.userId()));
                bean.put("isJoin", group.members.containsKey(call.userId()) ? 1 : 0);
                page.add(bean);
            }
        }
        return Call.ok(page);
    }

    /** Keyword in the launch's group name, group number, labels, category, topic or intro. */
    private static boolean matches(Launch launch, String keyword) {
        State.Group group = State.get().group(launch.groupId);
        Map<String, Object> bean = groupBean(group, null);
        Topic topic = topic(launch.topicId);
        for (Object text : new Object[]{group.name, group.id, bean.get("prettyAccount"), bean.get("tags"),
                bean.get("categoryName"), topic == null ? null : topic.content, launch.intro}) {
            if (text != null && String.valueOf(text).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** {groupId, launchId}: the caller, a member of groupId, recommends the launch to the group. */
    private static Call.Reply saveMemberRecommend(Call call) {
        String groupId = call.str("groupId");
        Long launchId = call.lng("launchId");
        if (groupId == null || launchId == null) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            State.Group group = State.get().group(groupId);
            if (group == null || !group.members.containsKey(call.userId())) {
                return Call.fail(4003, "不是该团成员");
            }
            if (launch(launchId) == null) {
                return Call.fail(4004, "交融已取消");
            }
            boolean known = memberRecommends().stream().anyMatch(x -> x.groupId.equals(groupId) && x.launchId == launchId);
            if (!known) {
                memberRecommends().add(new MemberRecommend(nextId("memberRecommend"), groupId, launchId, call.userId(),
                        System.currentTimeMillis()));
            }
        }
        return Call.ok(true);
    }

    // ---- beans ----

    /**
     * A group as GroupBean / FindGroupResponse read it: the group's own fields, then the fields a
     * part stored in group.extra under the bean's names (logoUrl, coverUrl, tags, weal, notice,
     * categoryId, carouselList, videoUrl, ...). Media keys stay object keys: the beans add the host.
     */
    static Map<String, Object> groupBean(State.Group group, Long userId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (State.get()) {
            bean.put("groupId", group.id);
            bean.put("groupName", group.name);
            bean.put("avatar", State.fullUrl(group.faceUrl));
            bean.put("intro", group.introduction);
            bean.put("publish", group.notification);
            bean.put("tags", "");
            bean.put("prettyAccount", group.id);
            for (Map.Entry<String, Object> e : group.extra.entrySet()) {
                bean.put(e.getKey(), e.getValue());
            }
            State.Member member = userId == null ? null : group.members.get(userId);
            bean.put("userId", group.ownerId);
            bean.put("groupMemberNum", group.members.size());
            bean.put("isJoin", member != null ? 1 : 0);
            bean.put("isValid", 1);
            bean.put("role", member != null && member.role >= State.ROLE_ADMIN ? "admin" : "user");
            bean.put("createTime", time(group.createTime));
        }
        Object categoryId = bean.get("categoryId");
        if (categoryId != null && bean.get("categoryName") == null) {
            for (Map<String, Object> category : State.get().dictionary(1)) {
                if (String.valueOf(category.get("id")).equals(String.valueOf(categoryId))) {
                    bean.put("categoryName", category.get("name"));
                }
            }
        }
        Object carousel = bean.get("carouselList");
        if (carousel instanceof List) {
            // CreateGroupBody sends the carousel as object keys; the beans read objects with the key as
            // "url" (GroupBean.CarouselBean) or "URL" (ImgElem, FindGroupResponse).
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) carousel) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("url", item);
                image.put("URL", item);
                list.add(item instanceof String ? image : item);
            }
            bean.put("carouselList", list);
        }
        return bean;
    }

    static Map<String, Object> topicBean(Topic topic) {
        if (topic == null) {
            return null;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("topicId", topic.topicId);
        bean.put("content", topic.content);
        bean.put("type", topic.type);
        bean.put("userId", topic.userId);
        bean.put("createTime", time(topic.createTime));
        return bean;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    private static <T> List<T> page(List<T> list, long pageNum, long pageSize) {
        int from = (int) Math.min(list.size(), (pageNum - 1) * pageSize);
        return list.subList(from, (int) Math.min(list.size(), from + pageSize));
    }
}
