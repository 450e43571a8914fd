// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of
// team_contacts (a group's contact cards: list, publish or edit, detail, likes, delete, comments and
// their likes, my cards across groups). Written for this project from the app's callers
// (IApiServiceContacts and the beans it returns); not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Field names follow ContactsTeamBean, DetailsContactsItemBean (with ContactReleaseSpanItemBean),
 * SaveReleaseParamBean, CommentContactBean and ContactAssetManagerBean. Cards live in the bag
 * "contacts"; a card's intro and "meet friends" parts are kept as the app sent them.
 */
public final class ContactsApi {

    public static final class Contact {
        public final long contactsId, userId, createTime;
        public final String groupId;
        public String title;
        public JsonArray introParam = new JsonArray(), meetFriendsParam = new JsonArray();
        public final Set<Long> praises = new LinkedHashSet<>();
        /** Oldest first. */
        public final List<Comment> comments = new ArrayList<>();

        Contact(long contactsId, String groupId, long userId, long createTime) {
            this.contactsId = contactsId;
            this.groupId = groupId;
            this.userId = userId;
            this.createTime = createTime;
        }
    }

    public static final class Comment {
        public final long commentId, userId, createTime;
        public final String content;
        public final Set<Long> praises = new LinkedHashSet<>();

        Comment(long commentId, long userId, String content, long createTime) {
            this.commentId = commentId;
            this.userId = userId;
            this.content = content;
            this.createTime = createTime;
        }
    }

    static final class Store {
        /** By id, oldest first. */
        final Map<Long, Contact> contacts = new LinkedHashMap<>();
        long nextId = 1;
    }

    private ContactsApi() {
    }

    static void register() {
        DevServer.route("POST", "v1/user/contacts/list", true, ContactsApi::list);
        DevServer.route("POST", "v1/user/contacts/save", true, ContactsApi::save);
        DevServer.route("POST", "v1/user/contacts/detail", true, ContactsApi::detail);
        DevServer.route("POST", "v1/user/contacts/praise", true, ContactsApi::praise);
        DevServer.route("POST", "v1/user/contacts/del", true, ContactsApi::delete);
        DevServer.route("POST", "v1/user/contacts/managetlist", true, ContactsApi::mine);
        DevServer.route("POST", "v1/user/contacts/comment", true, ContactsApi::comment);
        DevServer.route("POST", "v1/user/contacts/commentlist", true, ContactsApi::comments);
        DevServer.route("POST", "v1/user/contacts/commentpraise", true, ContactsApi::praiseComment);
    }

    static Store store() {
        return State.get().bag("contacts", Store::new);
    }

    /** The cards of a group, newest first. */
    public static List<Contact> contactsOf(String groupId) {
        synchronized (State.get()) {
            List<Contact> list = new ArrayList<>();
            for (Contact c : store().contacts.values()) {
                if (c.groupId.equals(groupId)) {
                    list.add(0, c);
                }
            }
            return list;
        }
    }

    /** Publishes a card as v1/user/contacts/save does (texts only); for runs that need one ready. */
    public static Contact publish(String groupId, long userId, String title, String intro, String meetFriends) {
        synchronized (State.get()) {
            Contact contact = new Contact(store().nextId++, groupId, userId, System.currentTimeMillis());
            contact.title = title;
            contact.introParam.add(text(intro));
            if (meetFriends != null) {
                contact.meetFriendsParam.add(text(meetFriends));
            }
            store().contacts.put(contact.contactsId, contact);
            return contact;
        }
    }

    private static JsonObject text(String content) {
        JsonObject part = new JsonObject();
        part.addProperty("type", 1);
        part.addProperty("content", content);
        part.addProperty("width", 0);
        part.addProperty("height", 0);
        return part;
    }

    private static Contact contact(Call call) {
        Long id = call.lng("contactsId");
        return id == null ? null : store().contacts.get(id);
    }

    private static <T> List<T> page(List<T> list, Call call, long defaultSize) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        long size = pageSize == null || pageSize <= 0 ? defaultSize : pageSize;
        int from = (int) Math.min(list.size(), (Math.max(1, pageNum == null ? 1 : pageNum) - 1) * size);
        return new ArrayList<>(list.subList(from, (int) Math.min(list.size(), from + size)));
    }

    private static void putUser(Map<String, Object> bean, long userId) {
        State.User user = State.get().user(userId);
        bean.put("userId", String.valueOf(userId));
        bean.put("nickname", user == null ? "" : user.nickname);
        bean.put("avatar", user == null ? "" : State.fullUrl(user.avatar));
    }

    /** The parts as sent, picture addresses made loadable here. */
    private static JsonArray parts(JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject part = e.getAsJsonObject().deepCopy();
            if (part.has("type") && part.get("type").getAsInt() == 2 && part.has("content")) {
                part.addProperty("content", State.fullUrl(part.get("content").getAsString()));
            }
            out.add(part);
        }
        return out;
    }

    private static Call.Reply list(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Contact c : page(contactsOf(groupId == null ? "" : groupId), call, 10)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("contactsId", c.contactsId);
                putUser(bean, c.userId);
                bean.put("title", c.title);
                bean.put("praiseAmount", c.praises.size());
                rows.add(bean);
            }
            return Call.ok(rows);
        }
    }

    private static Call.Reply save(Call call) {
        long me = call.userId();
        String title = call.str("title");
        JsonElement intro = call.json("introParam"), meet = call.json("meetFriendsParam");
        if (title == null || title.trim().isEmpty() || intro == null || !intro.isJsonArray() || intro.getAsJsonArray().size() == 0) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            Contact contact;
            Long id = call.lng("contactsId");
            if (id == null) {
                String groupId = call.str("groupId");
                State.Group group = groupId == null ? null : State.get().group(groupId);
                if (group == null) {
                    return Call.fail(4004, "团不存在");
                }
                if (!group.members.containsKey(me)) {
                    return Call.fail(4003, "不是该团成员");
                }
                contact = new Contact(store().nextId++, groupId, me, System.currentTimeMillis());
                store().contacts.put(contact.contactsId, contact);
            } else {
                contact = store().contacts.get(id);
                if (contact == null) {
                    return Call.fail(4004, "人脉不存在");
                }
                if (contact.userId != me) {
                    return Call.fail(4003, "只能修改自己的人脉");
                }
            }
            contact.title = title.trim();
            contact.introParam = intro.getAsJsonArray().deepCopy();
            contact.meetFriendsParam = meet != null && meet.isJsonArray() ? meet.getAsJsonArray().deepCopy() : new JsonArray();
            return Call.ok(contact.contactsId);
        }
    }

    private static Call.Reply detail(Call call) {
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c == null) {
                return Call.fail(4004, "人脉不存在");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("contactsId", c.contactsId);
            bean.put("title", c.title);
            bean.put("createTime", GroupApi.time(c.createTime));
            bean.put("praiseAmount", c.praises.size());
            bean.put("commentAmount", c.comments.size());
            bean.put("praiseFlag", c.praises.contains(call.userId()) ? 1 : 0);
            bean.put("introParam", parts(c.introParam));
            bean.put("meetFriendsParam", parts(c.meetFriendsParam));
            List<Object> list = new ArrayList<>();
            list.add(bean);
            return Call.ok(list);
        }
    }

    private static Call.Reply praise(Call call) {
        Long type = call.lng("type");
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c == null) {
                return Call.fail(4004, "人脉不存在");
            }
            if (type != null && type == 1) {
                c.praises.add(call.userId());
            } else {
                c.praises.remove(call.userId());
            }
            return Call.ok(c.praises.size());
        }
    }

    /** The author, or the owner or an admin of the card's group. */
    private static Call.Reply delete(Call call) {
        long me = call.userId();
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c == null) {
                return Call.fail(4004, "人脉不存在");
            }
            State.Group group = State.get().group(c.groupId);
            State.Member member = group == null ? null : group.members.get(me);
            boolean manages = member != null && (member.role == State.ROLE_OWNER || member.role == State.ROLE_ADMIN);
            if (c.userId != me && !manages) {
                return Call.fail(4003, "无权删除");
            }
            store().contacts.remove(c.contactsId);
            return Call.ok(c.contactsId);
        }
    }

    /** My cards across groups, newest first. */
    private static Call.Reply mine(Call call) {
        long me = call.userId();
        synchronized (State.get()) {
            List<Contact> all = new ArrayList<>();
            for (Contact c : store().contacts.values()) {
                if (c.userId == me) {
                    all.add(0, c);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Contact c : page(all, call, 20)) {
                State.Group group = State.get().group(c.groupId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("contactsId", c.contactsId);
                putUser(bean, c.userId);
                bean.put("groupId", c.groupId);
                bean.put("groupName", group == null ? "" : group.name);
                bean.put("title", c.title);
                rows.add(bean);
            }
            return Call.ok(rows);
        }
    }

    private static Call.Reply comment(Call call) {
        String content = call.str("commentContent");
        if (content == null || content.trim().isEmpty()) {
            return Call.fail(2002, "评论内容不能为空");
        }
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c == null) {
                return Call.fail(4004, "人脉不存在");
            }
            Comment comment = new Comment(store().nextId++, call.userId(), content, System.currentTimeMillis());
            c.comments.add(comment);
            return Call.ok(comment.commentId);
        }
    }

    /** Newest first. */
    private static Call.Reply comments(Call call) {
        long me = call.userId();
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c == null) {
                return Call.fail(4004, "人脉不存在");
            }
            List<Comment> all = new ArrayList<>(c.comments);
            Collections.reverse(all);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment comment : page(all, call, 20)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("commentId", comment.commentId);
                putUser(bean, comment.userId);
                bean.put("commentContent", comment.content);
                bean.put("createTime", GroupApi.time(comment.createTime));
                bean.put("praiseAmount", comment.praises.size());
                bean.put("praiseFlag", comment.praises.contains(me) ? 1 : 0);
                rows.add(bean);
            }
            return Call.ok(rows);
        }
    }

    /** type "1" likes, "0" unlikes (both calls share this path). */
    private static Call.Reply praiseComment(Call call) {
        Long commentId = call.lng("commentId"), type = call.lng("type");
        synchronized (State.get()) {
            Contact c = contact(call);
            if (c != null && commentId != null) {
                for (Comment comment : c.comments) {
                    if (comment.commentId == commentId) {
                        if (type != null && type == 1) {
                            comment.praises.add(call.userId());
                        } else {
                            comment.praises.remove(call.userId());
                        }
                        return Call.ok(comment.praises.size());
                    }
                }
            }
            return Call.fail(4004, "评论不存在");
        }
    }
}
