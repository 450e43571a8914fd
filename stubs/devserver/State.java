// Stand-in for the app's HTTP backend: its in-memory data, shared with the other stand-ins in the
// same JVM; users, groups and friends are mirrored into the IM SDK stand-in's cloud (V2TIMCloud).
// Written for this project.
package devserver;

import com.tencent.imsdk.v2.V2TIMCloud;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Everything the backend knows. All methods are synchronized on the one instance, {@link #get()}.
 * It hears from the IM cloud what changes through IM ({@link V2TIMCloud.Callbacks}).
 */
public final class State implements V2TIMCloud.Callbacks {

    public static final String BUCKET = "teamall-prod";
    /** Group member roles, as V2TIMGroupMemberFullInfo numbers them. */
    public static final int ROLE_MEMBER = 200, ROLE_ADMIN = 300, ROLE_OWNER = 400;
    static final long SMS_LIFETIME_MS = 5 * 60_000L, OSS_KEY_LIFETIME_MS = 60 * 60_000L;

    public static final class User {
        public final long id;
        public String phone;
        public String nickname;
        /** Object key or URL as the app sent it; {@link State#fullUrl} makes it loadable. */
        public String avatar;
        public String imageUrl;
        public String intro = "";
        public String birthday;
        public int gender;
        public int state;
        /** 0 until the user has picked recommended groups (v1/chat/sns/recommendsave). */
        public int recommendState;
        public boolean banned;
        public final long createTime;
        public long updateTime;

        User(long id, String phone, long now) {
            this.id = id;
            this.phone = phone;
            this.createTime = now;
            this.updateTime = now;
        }
    }

    public static final class Member {
        public final long userId;
        public int role;
        public String nameCard = "";
        public final long joinTime;

        Member(long userId, int role, long joinTime) {
            this.userId = userId;
            this.role = role;
            this.joinTime = joinTime;
        }
    }

    public static final class Group {
        public final String id;
        public final long ownerId;
        public String name;
        public String faceUrl;
        public String introduction = "";
        public String notification = "";
        /** Offered by v1/chat/sns/recommendgroup. */
        public boolean recommend;
        public final long createTime;
        /** By user id, in joining order. */
        public final Map<Long, Member> members = new LinkedHashMap<>();
        /** Fields a part adds (logo, cover, tags, ...). */
        public final Map<String, Object> extra = new HashMap<>();

        Group(String id, long ownerId, String name, long now) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.createTime = now;
        }
    }

    public static final class FriendApplication {
        public final long fromUserId, toUserId;
        public final String wording;
        public final long addTime;

        FriendApplication(long fromUserId, long toUserId, String wording, long addTime) {
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.wording = wording;
            this.addTime = addTime;
        }
    }

    public static final class OssKeys {
        public final String accessKeyId, accessKeySecret, securityToken;
        public final long expiresAt;

        OssKeys(String accessKeyId, String accessKeySecret, String securityToken, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    public static final class StoredObject {
        public final byte[] bytes;
        public final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static final class Release {
        public final String version, description, updateState, updateUrl;

        Release(String version, String description, String updateState, String updateUrl) {
            this.version = version;
            this.description = description;
            this.updateState = updateState;
            this.updateUrl = updateUrl;
        }
    }

    private static final State INSTANCE = new State();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, expiresAt}
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, OssKeys> ossKeys = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> friends = new HashMap<>();
    private final List<FriendApplication> applications = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> dictionary = new HashMap<>();
    private final Map<Integer, Release> releases = new HashMap<>();
    private final List<String> imSignOutRecords = new ArrayList<>();
    private final Map<String, Object> bags = new HashMap<>();
    private long nextUserId;
    private long nextGroupId;

    private State() {
        reset();
    }

    public static State get() {
        return INSTANCE;
    }

    /** Shortcut for tests and runs: the last SMS code sent to this phone (null if none). */
    public static String lastSmsCode(String phone) {
        return get().smsCode(phone);
    }

    /** Forgets everything and puts back the seed data (dictionary, current release). */
    public synchronized void reset() {
        V2TIMCloud.reset();
        users.clear();
        smsCodes.clear();
        tokens.clear();
        ossKeys.clear();
        objects.clear();
        groups.clear();
        friends.clear();
        applications.clear();
        dictionary.clear();
        releases.clear();
        imSignOutRecords.clear();
        bags.clear();
        nextUserId = 10001;
        nextGroupId = 1;
        List<Map<String, Object>> categories = new ArrayList<>();
        String[] names = {"兴趣爱好", "学习交流", "游戏电竞", "运动健身", "音乐影视", "旅行户外", "美食生活", "其他"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", (long) i + 1);
            item.put("name", names[i]);
            item.put("type", 1);
            categories.add(item);
        }
        dictionary.put(1, categories);
        releases.put(2, new Release("1.2.2", "", "1", ""));
    }

    // ---- users and sessions ----

    public synchronized User createUser(String phone, String nickname, String avatar) {
        User user = new User(nextUserId++, phone, System.currentTimeMillis());
        user.nickname = nickname;
        user.avatar = avatar;
        users.put(user.id, user);
        // the IM cloud knows every user; "Closed" 1 = an open account (2 = closed)
        V2TIMCloud.setUserProfile(String.valueOf(user.id), nickname, avatar);
        V2TIMCloud.setUserCustomInfo(String.valueOf(user.id), "Closed", "1");
        return user;
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized String issueToken(long userId) {
        String token = randomHex(24);
        tokens.put(token, userId);
        return token;
    }

    public synchronized Long userIdOfToken(String token) {
        return tokens.get(token);
    }

    // ---- SMS codes ----

    /** Makes and keeps a new random 6-digit code for the phone. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_LIFETIME_MS)});
        return code;
    }

    public synchronized String smsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    /** 0 when the code is the one sent and still fresh, 2007 when none is fresh, 2008 when wrong. */
    public synchronized int checkSms(String phone, String code) {
        String[] entry = smsCodes.get(phone);
        if (entry == null || Long.parseLong(entry[1]) < System.currentTimeMillis()) {
            return 2007;
        }
        return entry[0].equals(code) ? 0 : 2008;
    }

    public synchronized void consumeSms(String phone) {
        smsCodes.remove(phone);
    }

    // ---- OSS ----

    public synchronized OssKeys issueOssKeys() {
        OssKeys keys = new OssKeys("STS." + randomHex(8), randomHex(16), randomHex(32),
                System.currentTimeMillis() + OSS_KEY_LIFETIME_MS);
        ossKeys.put(keys.accessKeyId, keys);
        return keys;
    }

    public synchronized boolean ossKeysValid(String accessKeyId, String securityToken) {
        OssKeys keys = accessKeyId == null ? null : ossKeys.get(accessKeyId);
        return keys != null && keys.securityToken.equals(securityToken) && keys.expiresAt > System.currentTimeMillis();
    }

    public synchronized void putObject(String key, byte[] bytes, String contentType) {
        objects.put(key, new StoredObject(bytes, contentType));
    }

    public synchronized StoredObject object(String key) {
        return objects.get(key);
    }

    /** The URL this server serves an object key under. */
    public static String objectUrl(String key) {
        String base = DevServer.baseUrl();
        return (base == null ? "/" : base) + BUCKET + "/" + key;
    }

    /** Leaves URLs and empty values alone and turns an object key into its URL here. */
    public static String fullUrl(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) {
            return keyOrUrl;
        }
        return objectUrl(keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl);
    }

    // ---- groups ----

    /** A new group owned by ownerId (its first member); idSuffix marks kinds (_GO, _GR, _GT, _GA) or "". */
    public synchronized Group createGroup(long ownerId, String name, String idSuffix) {
        long now = System.currentTimeMillis();
        Group group = new Group("@TGS#" + (nextGroupId++) + randomHex(3).toUpperCase() + idSuffix, ownerId, name, now);
        group.members.put(ownerId, new Member(ownerId, ROLE_OWNER, now));
        groups.put(group.id, group);
        // the same group in the IM cloud, so getJoinedGroupList has it
        V2TIMCloud.createGroup(String.valueOf(ownerId), group.id, name, null, new ArrayList<>());
        return group;
    }

    public synchronized Group group(String id) {
        return groups.get(id);
    }

    public synchronized List<Group> groups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized List<Group> groupsOf(long userId) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(userId)) {
                list.add(group);
            }
        }
        return list;
    }

    public synchronized Member addMember(String groupId, long userId, int role) {
        Group group = groups.get(groupId);
        if (group == null) {
            return null;
        }
        if (!group.members.containsKey(userId)) {
            V2TIMCloud.addGroupMembers(groupId, String.valueOf(group.ownerId), Collections.singletonList(String.valueOf(userId)));
        }
        return group.members.computeIfAbsent(userId, id -> new Member(id, role, System.currentTimeMillis()));
    }

    public synchronized boolean removeMember(String groupId, long userId) {
        Group group = groups.get(groupId);
        if (group != null && group.members.containsKey(userId)) {
            V2TIMCloud.removeGroupMembers(groupId, String.valueOf(group.ownerId), Collections.singletonList(String.valueOf(userId)));
        }
        return group != null && group.members.remove(userId) != null;
    }

    public synchronized boolean dismissGroup(String groupId) {
        Group group = groups.get(groupId);
        if (group != null) {
            V2TIMCloud.dismissGroup(groupId, String.valueOf(group.ownerId));
        }
        return groups.remove(groupId) != null;
    }

    // ---- friends ----

    public synchronized void addFriend(long a, long b) {
        onFriendship(String.valueOf(a), String.valueOf(b), true);
        V2TIMCloud.addFriend(String.valueOf(a), String.valueOf(b));
    }

    public synchronized void removeFriend(long a, long b) {
        onFriendship(String.valueOf(a), String.valueOf(b), false);
        V2TIMCloud.deleteFriend(String.valueOf(a), String.valueOf(b));
    }

    /** The IM cloud's callback (and addFriend's, removeFriend's own part): the friendship as IM has it now. */
    @Override
    public synchronized void onFriendship(String userA, String userB, boolean friend) {
        long a = Long.parseLong(userA), b = Long.parseLong(userB);
        if (friend) {
            friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
            friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
            applications.removeIf(x -> (x.fromUserId == a && x.toUserId == b) || (x.fromUserId == b && x.toUserId == a));
        } else {
            friends.getOrDefault(a, Collections.emptySet()).remove(b);
            friends.getOrDefault(b, Collections.emptySet()).remove(a);
        }
    }

    /** The IM cloud's callback: the user quit the group through IM. */
    @Override
    public synchronized void onMemberQuit(String groupId, String userId) {
        Group group = groups.get(groupId);
        if (group != null) {
            group.members.remove(Long.parseLong(userId));
        }
    }

    public synchronized boolean areFriends(long a, long b) {
        return friends.getOrDefault(a, Collections.emptySet()).contains(b);
    }

    public synchronized List<Long> friendsOf(long userId) {
        return new ArrayList<>(friends.getOrDefault(userId, Collections.emptySet()));
    }

    public synchronized FriendApplication applyFriend(long from, long to, String wording) {
        applications.removeIf(x -> x.fromUserId == from && x.toUserId == to);
        FriendApplication application = new FriendApplication(from, to, wording, System.currentTimeMillis());
        applications.add(application);
        return application;
    }

    /** Applications to or from the user. */
    public synchronized List<FriendApplication> applicationsOf(long userId) {
        List<FriendApplication> list = new ArrayList<>();
        for (FriendApplication x : applications) {
            if (x.toUserId == userId || x.fromUserId == userId) {
                list.add(x);
            }
        }
        return list;
    }

    public synchronized boolean removeApplication(long from, long to) {
        return applications.removeIf(x -> x.fromUserId == from && x.toUserId == to);
    }

    // ---- start-up data ----

    public synchronized List<Map<String, Object>> dictionary(int type) {
        return new ArrayList<>(dictionary.getOrDefault(type, Collections.emptyList()));
    }

    /** Makes a new latest release for a client type (2 = Android); updateState "1" optional, "2" forced. */
    public synchronized void publishRelease(int clientType, String version, String description, String updateState, String updateUrl) {
        releases.put(clientType, new Release(version, description, updateState, updateUrl));
    }

    public synchronized Release latestRelease(int clientType) {
        return releases.get(clientType);
    }

    public synchronized void recordImSignOut(long userId, String name) {
        imSignOutRecords.add(userId + ": " + name);
    }

    public synchronized List<String> imSignOutRecords() {
        return new ArrayList<>(imSignOutRecords);
    }

    /** A part's own store, made on first use: e.g. bag("messages", ArrayList::new). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T bag(String name, Supplier<T> create) {
        return (T) bags.computeIfAbsent(name, k -> create.get());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
