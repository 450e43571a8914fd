// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of
// team_message (the daily group-creation quota, creating a group from the 14-field form, changing
// one field of a group, join approval). Written for this project from the app's callers
// (IApiServiceMessage, CreateGroupBody, UpdateGroupBody, JoinApproveBody); not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A group's form fields live in State.Group (name, faceUrl = avatar, introduction = intro) and in
 * group.extra under the names GroupBean / FindGroupResponse read, so GroupApi's find_group_info
 * answers them back: logoUrl, coverUrl, carouselList (object keys), videoUrl, videoPreviewUrl,
 * greetingUrl, greetingPreviewUrl, notice, weal, publish, tags ("a,b"), categoryId, categoryName,
 * joinApprove, chargeState, chargeAmount. Name, face, intro and notice also go to the IM group.
 */
final class MessageApi {

    /** GroupLabelActivity's limits: at most 5 labels of at most 14 characters. */
    static final int MAX_TAGS = 5, MAX_TAG_LENGTH = 14;

    private MessageApi() {
    }

    static void register() {
        DevServer.route("GET", "v1/chat/restrict/create/group", true, call -> Call.ok(!createdToday(call.userId())));
        DevServer.route("POST", "v1/chat/sns/create_group", true, MessageApi::createGroup);
        DevServer.route("POST", "v1/chat/sns/update_group_name", true, call -> update(call, "groupName"));
        DevServer.route("POST", "v1/chat/sns/update_group_intro", true, call -> update(call, "intro"));
        DevServer.route("POST", "v1/chat/sns/update_group_notice", true, call -> update(call, "notice"));
        DevServer.route("POST", "v1/chat/sns/update_group_weal", true, call -> update(call, "weal"));
        DevServer.route("POST", "v1/chat/sns/update_group_publish", true, call -> update(call, "publish"));
        DevServer.route("POST", "v1/chat/sns/update_group_tags", true, call -> update(call, "tags"));
        DevServer.route("POST", "v1/chat/sns/update_group_avatar", true, call -> update(call, "avatar"));
        DevServer.route("POST", "v1/chat/sns/update_group_logo", true, call -> update(call, "logoUrl"));
        DevServer.route("POST", "v1/chat/sns/update_group_cover", true, call -> update(call, "coverUrl"));
        DevServer.route("POST", "v1/chat/sns/update_group_carousel", true, call -> update(call, "carouselList"));
        DevServer.route("POST", "v1/chat/sns/update_group_video", true, call -> update(call, "videoUrl", "videoPreviewUrl"));
        DevServer.route("POST", "v1/chat/sns/update_group_greeting_video", true, call -> update(call, "greetingUrl", "greetingPreviewUrl"));
        DevServer.route("POST", "v1/chat/sns/join_approve_switch", true, MessageApi::joinApprove);
    }

    /** Whether the user already created a normal group today (one a day). */
    static boolean createdToday(long userId) {
        LocalDate today = LocalDate.now();
        for (State.Group group : State.get().groups()) {
            if (group.ownerId == userId && !group.id.matches(".*_G[ORTA].*")
                    && Instant.ofEpochMilli(group.createTime).atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) {
                return true;
            }
        }
        return false;
    }

    /** CreateGroupBody: the caller owns the new group; the chosen friends are its first members. */
    private static Call.Reply createGroup(Call call) {
        String name = call.str("name");
        JsonElement members = call.json("memberList");
        if (blank(name) || members == null || !members.isJsonArray()) {
            return Call.fail(2002, "参数验证异常");
        }
        long owner = call.userId();
        Set<Long> memberIds = new LinkedHashSet<>();
        for (JsonElement member : members.getAsJsonArray()) {
            JsonElement account = member.isJsonObject() ? ((JsonObject) member).get("memberAccount") : null;
            Long id = account == null || account.isJsonNull() ? null : Long.valueOf(account.getAsString());
            if (id == null || State.get().user(id) == null) {
                return Call.fail(4004, "用户不存在");
            }
            if (id != owner) {
                memberIds.add(id);
            }
        }
        if (memberIds.isEmpty()) {
            return Call.fail(2002, "请选择团成员");
        }
        if (createdToday(owner)) {
            return Call.fail(4005, "一天只能创建一个团");
        }
        State.Group group = State.get().createGroup(owner, name.trim(), "");
        synchronized (State.get()) {
            group.faceUrl = call.str("faceUrl");
            group.introduction = nonNull(call.str("intro"));
            for (String key : new String[]{"logoUrl", "coverUrl", "videoUrl", "videoPreviewUrl", "greetingUrl",
                    "greetingPreviewUrl", "notice", "weal", "publish", "tags", "categoryName"}) {
                group.extra.put(key, nonNull(call.str(key)));
            }
            if (call.lng("categoryId") != null) {
                // GroupBean reads a number
                group.extra.put("categoryId", call.lng("categoryId"));
            }
            group.extra.put("carouselList", strings(call.json("carouselList")));
            group.extra.put("joinApprove", call.lng("joinApprove") == null ? 0 : call.lng("joinApprove").intValue());
            boolean charge = call.lng("chargeState") != null && call.lng("chargeState") == 1;
            group.extra.put("chargeState", charge ? 1 : 0);
            group.extra.put("chargeAmount", charge && call.lng("chargeAmount") != null ? call.lng("chargeAmount").intValue() : 0);
        }
        V2TIMCloud.setGroupInfo(group.id, null, State.fullUrl(group.faceUrl), group.introduction, (String) group.extra.get("notice"));
        for (long id : memberIds) {
            State.get().addMember(group.id, id, State.ROLE_MEMBER);
        }
        JsonObject data = new JsonObject();
        data.addProperty("groupId", group.id);
        return Call.ok(data);
    }

    /** UpdateGroupBody {groupId, field(s)}: the group's owner or an admin changes one field. */
    private static Call.Reply update(Call call, String... fields) {
        State.Group group = call.str("groupId") == null ? null : State.get().group(call.str("groupId"));
        if (group == null) {
            return Call.fail(4004, "团不存在或已解散");
        }
        Object value = fields[0].equals("carouselList") ? strings(call.json("carouselList")) : call.str(fields[0]);
        if (value == null || value.toString().trim().isEmpty() || "[]".equals(value.toString())) {
            return Call.fail(2002, "参数验证异常");
        }
        if (fields[0].equals("tags")) {
            String[] tags = value.toString().split(",");
            for (String tag : tags) {
                if (tag.trim().isEmpty() || tag.length() > MAX_TAG_LENGTH) {
                    return Call.fail(2002, "标签不能为空且不超过" + MAX_TAG_LENGTH + "个字");
                }
            }
            if (tags.length > MAX_TAGS) {
                return Call.fail(2002, "最多" + MAX_TAGS + "个标签");
            }
        }
        synchronized (State.get()) {
            if (!manages(group, call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以修改");
            }
            switch (fields[0]) {
                case "groupName":
                    group.name = value.toString().trim();
                    break;
                case "intro":
                    group.introduction = value.toString();
                    break;
                case "avatar":
                    group.faceUrl = value.toString();
                    break;
                default:
                    group.extra.put(fields[0], value);
                    for (int i = 1; i < fields.length; i++) {
                        group.extra.put(fields[i], nonNull(call.str(fields[i])));
                    }
            }
        }
        switch (fields[0]) {
            case "groupName":
                V2TIMCloud.setGroupInfo(group.id, group.name, null, null, null);
                break;
            case "intro":
                V2TIMCloud.setGroupInfo(group.id, null, null, group.introduction, null);
                break;
            case "notice":
                V2TIMCloud.setGroupInfo(group.id, null, null, null, value.toString());
                break;
            case "avatar":
                V2TIMCloud.setGroupInfo(group.id, null, State.fullUrl(group.faceUrl), null, null);
                break;
            default:
                break;
        }
        return Call.ok(null);
    }

    /** JoinApproveBody {groupId, joinApprove}: 1 = joining needs approval, 0 = free. */
    private static Call.Reply joinApprove(Call call) {
        State.Group group = call.str("groupId") == null ? null : State.get().group(call.str("groupId"));
        Long approve = call.lng("joinApprove");
        if (group == null || approve == null || (approve != 0 && approve != 1)) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            if (!manages(group, call.userId())) {
                return Call.fail(4003, "只有团长或管理员可以修改");
            }
            group.extra.put("joinApprove", approve.intValue());
        }
        return Call.ok(null);
    }

    private static boolean manages(State.Group group, long userId) {
        State.Member member = group.members.get(userId);
        return member != null && member.role >= State.ROLE_ADMIN;
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : (JsonArray) array) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    list.add(e.getAsString());
                }
            }
        }
        return list;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
