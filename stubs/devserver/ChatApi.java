// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_chat
// (chat group info, onlooker groups and votes, blend chat settings and votes, saved stickers and
// voice clips, red envelopes, admin recall, private-chat limit, speech keys, dissolving; the
// group name, notice, invite, remove and join fee are MessageApi's and LeisurelyApi's).
// Written for this project from the app's callers; not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Field names follow the getters of ChatGroupInfo, ChatOnlookersGroupBean, FindBlendBean,
 * GroupSettingBean, ChatEmoticonsBean, ChatVoiceBody, RedEnvelposeStateBean,
 * RedEnvelopesReceiveBean, RedEnvelopesIdBean and SignVoiceBean. Coins are LeisurelyApi's
 * (the balance the app reads); blends are LeisurelyApi's Store.
 */
final class ChatApi {

    /** One vote round (onlooker and blend) lasts an hour; an envelope is open for a day. */
    static final long ROUND_MS = 60 * 60_000L, ENVELOPE_MS = 24 * 60 * 60_000L;
    static final int MAX_ENVELOPES = 100;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A red envelope; type 1 random shares (group), 2 equal shares. */
    static final class Envelope {
        String id, content;
        long senderId, money, createTime;
        int number, type;
        /** {userId, coins, time} in the order taken. */
        final List<long[]> taken = new ArrayList<>();
    }

    /** This part's data; State.reset() forgets it. */
    static final class Store {
        final Map<String, Envelope> envelopes = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> stickers = new HashMap<>(), clips = new HashMap<>();
        /** group id -> {round, round start}. */
        final Map<String, long[]> rounds = new HashMap<>();
        /** group id + "#" + round -> user -> voteType (1 for, 0 against). */
        final Map<String, Map<Long, Integer>> votes = new HashMap<>();
        long nextId = 1;
    }

    private ChatApi() {
    }

    static Store store() {
        return State.get().bag("chat", Store::new);
    }

    static void register() {
        // the chat screen and group settings
        DevServer.route("POST", "v1/chat/sns/chatFindGroupInfo", true, ChatApi::chatGroupInfo);
        DevServer.route("POST", "v1/chat/sns/destroy_group", true, ChatApi::destroyGroup);
        DevServer.route("POST", "v1/chat/sns/add_joined_member", true, ChatApi::joinMembers);
        DevServer.route("GET", "v1/chat/privateChat/sendValid", true, ChatApi::sendValid);
        DevServer.route("POST", "v1/chat/group/message/recall", true, ChatApi::recall);
        DevServer.route("POST", "/v1/chat/sign/voice_gen", true, call -> Call.ok(DevServer.GSON.toJson(
                Collections.singletonMap("credentials", credentials()))));
        // onlooker groups
        DevServer.route("POST", "v1/chat/onlooker/create_group", true, ChatApi::createOnlooker);
        DevServer.route("POST", "v1/chat/onlooker/remove", true, ChatApi::removeOnlooker);
        DevServer.route("POST", "v1/chat/onlooker/chatFind", true, ChatApi::onlookerChat);
        DevServer.route("POST", "v1/chat/group_vote/vote", true, call -> vote(call, call.str("groupId")));
        DevServer.route("GET", "v1/chat/group_vote/find", true, call -> Call.ok(voteResult(call.str("groupId"), call.str("groupId"))));
        // blend groups
        DevServer.route("GET", "v1/chat/blend_group/joingroupchat", true, ChatApi::blendSetting);
        DevServer.route("GET", "v1/chat/blend_group/blendsetting", true, ChatApi::blendSetting);
        DevServer.route("GET", "v1/chat/sns/group_member_info", true, ChatApi::blendMembers);
        DevServer.route("POST", "v1/chat/blend_group/remove/member", true, ChatApi::removeBlendMembers);
        DevServer.route("POST", "v1/chat/blend_group/dissolution", true, ChatApi::dissolveBlend);
        DevServer.route("POST", "v1/chat/group_vote/blend/vote", true, call -> vote(call, call.str("blendGroupId")));
        DevServer.route("GET", "v1/chat/group_vote/blend/find", true, ChatApi::blendVoteResult);
        // saved stickers and voice clips
        DevServer.route("POST", "v1/chat/image_expression/find", true, call -> Call.ok(saved(store().stickers, call)));
        // answers with the saved url (SaveExpressionService reads it back)
        DevServer.route("POST", "v1/chat/image_expression/add", true, call -> {
            Call.Reply reply = addSaved(store().stickers, call, "url", "width", "height", "size");
            return reply.code == 2000 ? Call.ok(call.str("url")) : reply;
        });
        DevServer.route("POST", "v1/chat/image_expression/remove", true, call -> removeSaved(store().stickers, call));
        DevServer.route("POST", "v1/chat/audio_expression/find", true, call -> Call.ok(saved(store().clips, call)));
        DevServer.route("POST", "v1/chat/audio_expression/add", true, call -> addSaved(store().clips, call, "url", "duration", "message"));
        DevServer.route("POST", "v1/chat/audio_expression/remove", true, call -> removeSaved(store().clips, call));
        // red envelopes
        DevServer.route("POST", "v1/user/gift/sendredenvelopesgroup", true, ChatApi::sendEnvelope);
        DevServer.route("POST", "v1/user/gift/redenvelopesgroupstate", true, ChatApi::envelopeState);
        DevServer.route("POST", "v1/user/gift/receiveredenvelopesgroup", true, ChatApi::receiveEnvelope);
        DevServer.route("POST", "v1/user/gift/queryredenvelopesgroupdetail", true, call -> {
            synchronized (State.get()) {
                Envelope envelope = store().envelopes.get(call.str("redEnvelopesId"));
                return envelope == null ? Call.fail(4004, "红包不存在")
                        : Call.ok(Collections.singletonList(receiveBean(envelope, call.userId())));
            }
        });
        DevServer.routeIfAbsent("GET", "v1/balance/account/queryByUserId", true, call -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("accountState", 1);
            bean.put("usableAmount", String.valueOf(LeisurelyApi.balance(call.userId())));
            return Call.ok(bean);
        });
    }

    // ---- groups ----

    private static int role(State.Group group, long userId) {
        State.Member member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.role;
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

    /** {groupId}: the group as the chat screen reads it; isValid 0 once dissolved. */
    private static Call.Reply chatGroupInfo(Call call) {
        String groupId = call.str("groupId");
        State.Group group = groupId == null ? null : State.get().group(groupId);
        if (group == null) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("groupId", groupId);
            bean.put("isValid", 0);
            return Call.ok(bean);
        }
        Map<String, Object> bean = GroupApi.groupBean(group, call.userId());
        bean.put("groupType", 0);
        return Call.ok(bean);
    }

    /** {groupId}: the owner dissolves the group. */
    private static Call.Reply destroyGroup(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            if (group.ownerId != call.userId()) {
                return Call.fail(4003, "只有团长可以解散");
            }
            State.get().dismissGroup(groupId);
        }
        return Call.ok(null);
    }

    /** {groupId, memberList[{memberAccount}]}: the caller joins an onlooker or blend group from its card. */
    private static Call.Reply joinMembers(Call call) {
        String groupId = call.str("groupId");
        List<String> ids = ids(call.json("memberList"), "memberAccount");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            if (!ids.contains(String.valueOf(call.userId()))) {
                return Call.fail(4003, "只能自己加入");
            }
            State.get().addMember(groupId, call.userId(), State.ROLE_MEMBER);
        }
        return Call.ok(null);
    }

    /** ?acceptUserId&sendUserId: a non-friend may send 3 messages until the other one answers. */
    private static Call.Reply sendValid(Call call) {
        Long to = call.lng("acceptUserId");
        if (to == null) {
            return Call.fail(2002, "参数验证异常");
        }
        long from = call.userId();
        if (State.get().areFriends(from, to)) {
            return Call.ok(true);
        }
        int sent = 0;
        for (V2TIMMessage m : V2TIMCloud.getChatMessages(null, String.valueOf(from), String.valueOf(to))) {
            if (m.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                continue;
            }
            if (m.getSender().equals(String.valueOf(to))) {
                return Call.ok(true);
            }
            sent++;
        }
        return Call.ok(sent < 3);
    }

    /** {groupId, userId, msgList[{msgSeq, userId}]}: an owner or admin recalls members' messages. */
    private static Call.Reply recall(Call call) {
        String groupId = call.str("groupId");
        State.Group group = groupId == null ? null : State.get().group(groupId);
        if (group == null) {
            return Call.fail(4004, "团不存在或已解散");
        }
        if (role(group, call.userId()) < State.ROLE_ADMIN) {
            return Call.fail(4003, "只有团长或管理员可以撤回");
        }
        JsonElement list = call.json("msgList");
        List<String> seqs = ids(list, "msgSeq"), senders = ids(list, "userId");
        int recalled = 0;
        for (V2TIMMessage m : V2TIMCloud.getChatMessages(groupId, null, null)) {
            for (int i = 0; i < seqs.size() && i < senders.size(); i++) {
                if (String.valueOf(m.getSeq()).equals(seqs.get(i)) && m.getSender().equals(senders.get(i))) {
                    V2TIMCloud.revokeMessage(m.getMsgID());
                    recalled++;
                }
            }
        }
        return recalled == 0 ? Call.fail(4004, "消息不存在") : Call.ok(null);
    }

    /** Short-lived keys for the speech service (which this build cannot reach). */
    private static Map<String, Object> credentials() {
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("tmpSecretId", State.randomHex(8));
        keys.put("tmpSecretKey", State.randomHex(16));
        keys.put("token", State.randomHex(32));
        return keys;
    }

    // ---- onlooker groups and votes ----

    private static long[] round(String groupId, long createTime) {
        return store().rounds.computeIfAbsent(groupId, k -> new long[]{1, createTime});
    }

    private static int endSecond(String groupId, long createTime) {
        long end = round(groupId, createTime)[1] + ROUND_MS;
        return (int) Math.max(0, (end - System.currentTimeMillis()) / 1000);
    }

    /** {rebaseGroupId}: the owner opens an onlooker group showing the group. */
    private static Call.Reply createOnlooker(Call call) {
        String rebaseId = call.str("rebaseGroupId");
        synchronized (State.get()) {
            State.Group rebase = rebaseId == null ? null : State.get().group(rebaseId);
            if (rebase == null) {
                return Call.fail(4004, "团不存在或已解散");
            }
            if (rebase.ownerId != call.userId()) {
                return Call.fail(4003, "只有团长可以开启围观");
            }
            for (State.Group group : State.get().groups()) {
                if (rebaseId.equals(group.extra.get("rebaseGroupId"))) {
                    return Call.fail(4000, "围观已开启");
                }
            }
            State.Group onlooker = State.get().createGroup(rebase.ownerId, rebase.name, "_GO");
            onlooker.faceUrl = rebase.faceUrl;
            onlooker.extra.put("rebaseGroupId", rebaseId);
            return Call.ok(null);
        }
    }

    /** {groupId}: the owner closes an onlooker group. */
    private static Call.Reply removeOnlooker(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null || group.extra.get("rebaseGroupId") == null) {
                return Call.fail(4004, "围观已结束");
            }
            if (group.ownerId != call.userId()) {
                return Call.fail(4003, "只有团长可以解散围观");
            }
            State.get().dismissGroup(groupId);
            store().rounds.remove(groupId);
        }
        return Call.ok(null);
    }

    /** {groupId}: the onlooker group the chat screen opens, with its round and seconds left. */
    private static Call.Reply onlookerChat(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            Object rebaseId = group == null ? null : group.extra.get("rebaseGroupId");
            if (rebaseId == null) {
                return Call.fail(10010, "围观已结束");
            }
            State.Group rebase = State.get().group(String.valueOf(rebaseId));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("groupId", group.id);
            bean.put("groupName", group.name);
            bean.put("avatar", State.fullUrl(group.faceUrl));
            bean.put("publish", group.notification);
            bean.put("groupMemberNum", group.members.size());
            bean.put("createTime", GroupApi.time(group.createTime));
            bean.put("onlookerRounds", round(groupId, group.createTime)[0]);
            bean.put("endSecond", endSecond(groupId, group.createTime));
            bean.put("endTime", GroupApi.time(round(groupId, group.createTime)[1] + ROUND_MS));
            bean.put("state", 1);
            bean.put("type", 2);
            bean.put("systemOnlooker", 0);
            bean.put("joinOnlooker", group.members.containsKey(call.userId()));
            bean.put("rebaseGroupId", rebaseId);
            bean.put("rebaseGroupVo", rebase == null ? null : GroupApi.groupBean(rebase, call.userId()));
            return Call.ok(bean);
        }
    }

    /** {groupId | blendGroupId, onlookerRounds | blendRounds, voteType}: a member votes on the next round. */
    private static Call.Reply vote(Call call, String groupId) {
        Long voteType = call.lng("voteType");
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            if (group == null || voteType == null) {
                return Call.fail(2002, "参数验证异常");
            }
            if (!group.members.containsKey(call.userId())) {
                return Call.fail(4003, "不是该团成员");
            }
            long round = round(groupId, group.createTime)[0];
            store().votes.computeIfAbsent(groupId + "#" + round, k -> new HashMap<>()).put(call.userId(), voteType.intValue());
        }
        return Call.ok(null);
    }

    /** ?groupId&blendRounds: voteResult 1 (more for than against: a new round starts) or 2 (ends). */
    private static Map<String, Object> voteResult(String groupId, String resultGroupId) {
        synchronized (State.get()) {
            State.Group group = groupId == null ? null : State.get().group(groupId);
            long[] round = group == null ? new long[]{1, 0} : round(groupId, group.createTime);
            int yes = 0, no = 0;
            for (int v : store().votes.getOrDefault(groupId + "#" + round[0], Collections.emptyMap()).values()) {
                if (v == 1) {
                    yes++;
                } else {
                    no++;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("groupId", resultGroupId);
            bean.put("groupVoteId", groupId + "#" + round[0]);
            bean.put("blendRounds", round[0]);
            bean.put("voteResult", group != null && yes > no ? 1 : 2);
            if (group != null && yes > no) {
                round[0]++;
                round[1] = System.currentTimeMillis();
            }
            return bean;
        }
    }

    // ---- blend groups ----

    /** The members of the blend group who come from one of its two groups. */
    private static Map<String, Object> side(State.Group blendGroup, String groupId) {
        State.Group source = State.get().group(groupId);
        Map<String, Object> info = new LinkedHashMap<>();
        List<Map<String, Object>> admins = new ArrayList<>(), members = new ArrayList<>();
        if (source != null) {
            for (State.Member m : source.members.values()) {
                if (blendGroup.members.containsKey(m.userId)) {
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("userId", String.valueOf(m.userId));
                    member.put("role", String.valueOf(m.role));
                    (m.role >= State.ROLE_ADMIN ? admins : members).add(member);
                }
            }
        }
        info.put("groupId", groupId);
        info.put("groupName", source == null ? "" : source.name);
        info.put("avatar", source == null ? "" : State.fullUrl(source.faceUrl));
        info.put("memberNum", admins.size() + members.size());
        info.put("adminList", admins);
        info.put("memberList", members);
        return info;
    }

    /** ?blendGroupId: the blend chat's round, seconds left and its two sides. */
    private static Call.Reply blendSetting(Call call) {
        String blendGroupId = call.str("blendGroupId");
        synchronized (State.get()) {
            State.Group group = blendGroupId == null ? null : State.get().group(blendGroupId);
            LeisurelyApi.Blend blend = blendGroupId == null ? null : LeisurelyApi.store().blends.get(blendGroupId);
            if (group == null || blend == null) {
                return Call.fail(10010, "交融已结束");
            }
            List<String> mine = new ArrayList<>();
            for (String id : new String[]{blend.acceptGroupId, blend.claimerGroupId}) {
                State.Group source = State.get().group(id);
                if (source != null && source.members.containsKey(call.userId())) {
                    mine.add(id);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("groupId", group.id);
            bean.put("groupName", group.name);
            bean.put("topic", blend.topic);
            bean.put("state", 1);
            bean.put("systemBlend", 0);
            bean.put("blendRounds", round(blendGroupId, blend.createTime)[0]);
            bean.put("endSecond", endSecond(blendGroupId, blend.createTime));
            bean.put("userGroupIdList", mine);
            bean.put("acceptGroupMemberInfo", side(group, blend.acceptGroupId));
            bean.put("claimerGroupMemberInfo", side(group, blend.claimerGroupId));
            return Call.ok(bean);
        }
    }

    /** ?groupId (one side's group)&limit&offset: a page of that side's members in its blend chat. */
    private static Call.Reply blendMembers(Call call) {
        String groupId = call.str("groupId");
        Long limit = call.lng("limit"), offset = call.lng("offset");
        synchronized (State.get()) {
            for (LeisurelyApi.Blend blend : LeisurelyApi.store().blends.values()) {
                State.Group group = State.get().group(blend.blendGroupId);
                if (group == null || !(blend.acceptGroupId.equals(groupId) || blend.claimerGroupId.equals(groupId))
                        || !group.members.containsKey(call.userId())) {
                    continue;
                }
                Map<String, Object> info = side(group, groupId);
                List<Object> all = new ArrayList<>((List<?>) info.get("adminList"));
                all.addAll((List<?>) info.get("memberList"));
                int from = (int) Math.min(all.size(), offset == null ? 0 : offset);
                int to = (int) Math.min(all.size(), from + (limit == null ? all.size() : limit));
                info.put("memberList", new ArrayList<>(all.subList(from, to)));
                return Call.ok(info);
            }
        }
        return Call.fail(10010, "交融已结束");
    }

    /** {blendGroupId, srcGroupId, memberIds}: an owner or admin of one side removes its members from the blend chat. */
    private static Call.Reply removeBlendMembers(Call call) {
        String blendGroupId = call.str("blendGroupId"), srcGroupId = call.str("srcGroupId");
        List<String> ids = ids(call.json("memberIds"), "userId");
        synchronized (State.get()) {
            State.Group source = srcGroupId == null ? null : State.get().group(srcGroupId);
            if (blendGroupId == null || State.get().group(blendGroupId) == null || source == null || ids.isEmpty()) {
                return Call.fail(2002, "参数验证异常");
            }
            int myRole = role(source, call.userId());
            if (myRole < State.ROLE_ADMIN) {
                return Call.fail(4003, "只有团长或管理员可以移除成员");
            }
            for (String id : ids) {
                if (role(source, Long.parseLong(id)) >= myRole) {
                    return Call.fail(4003, "不能移除团长或同级管理员");
                }
            }
            for (String id : ids) {
                State.get().removeMember(blendGroupId, Long.parseLong(id));
            }
        }
        return Call.ok(null);
    }

    /** {groupId}: an owner of either side dissolves the blend chat. */
    private static Call.Reply dissolveBlend(Call call) {
        String groupId = call.str("groupId");
        synchronized (State.get()) {
            LeisurelyApi.Blend blend = groupId == null ? null : LeisurelyApi.store().blends.get(groupId);
            if (blend == null || State.get().group(groupId) == null) {
                return Call.fail(4004, "交融已结束");
            }
            State.Group accept = State.get().group(blend.acceptGroupId), claimer = State.get().group(blend.claimerGroupId);
            if ((accept == null || accept.ownerId != call.userId()) && (claimer == null || claimer.ownerId != call.userId())) {
                return Call.fail(4003, "只有团长可以解散");
            }
            State.get().dismissGroup(groupId);
            LeisurelyApi.store().blends.remove(groupId);
            store().rounds.remove(groupId);
        }
        return Call.ok(null);
    }

    /** ?blendGroupId&blendRounds: the round's result for each of the two sides. */
    private static Call.Reply blendVoteResult(Call call) {
        String blendGroupId = call.str("blendGroupId");
        synchronized (State.get()) {
            LeisurelyApi.Blend blend = blendGroupId == null ? null : LeisurelyApi.store().blends.get(blendGroupId);
            if (blend == null) {
                return Call.fail(10010, "交融已结束");
            }
            Map<String, Object> accept = voteResult(blendGroupId, blend.acceptGroupId);
            Map<String, Object> claimer = new LinkedHashMap<>(accept);
            claimer.put("groupId", blend.claimerGroupId);
            List<Object> list = new ArrayList<>();
            list.add(accept);
            list.add(claimer);
            return Call.ok(list);
        }
    }

    // ---- saved stickers and voice clips ----

    private static List<Map<String, Object>> saved(Map<Long, List<Map<String, Object>>> all, Call call) {
        synchronized (State.get()) {
            return new ArrayList<>(all.getOrDefault(call.userId(), Collections.emptyList()));
        }
    }

    /** The body's fields (url and sizes, or url, duration and text) as one more saved item of the caller. */
    private static Call.Reply addSaved(Map<Long, List<Map<String, Object>>> all, Call call, String... fields) {
        if (call.str("url") == null || call.str("url").isEmpty()) {
            return Call.fail(2002, "参数验证异常");
        }
        synchronized (State.get()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", store().nextId++);
            item.put("userId", String.valueOf(call.userId()));
            for (String field : fields) {
                JsonElement value = call.json(field);
                item.put(field, value == null || value.isJsonNull() ? null
                        : value.getAsJsonPrimitive().isNumber() ? (Object) value.getAsLong() : value.getAsString());
            }
            all.computeIfAbsent(call.userId(), k -> new ArrayList<>()).add(0, item);
        }
        return Call.ok(null);
    }

    /** {ids}: removes the caller's saved items. */
    private static Call.Reply removeSaved(Map<Long, List<Map<String, Object>>> all, Call call) {
        List<String> ids = ids(call.json("ids"), "id");
        synchronized (State.get()) {
            List<Map<String, Object>> mine = all.getOrDefault(call.userId(), new ArrayList<>());
            mine.removeIf(item -> ids.contains(String.valueOf(item.get("id"))));
        }
        return Call.ok(null);
    }

    // ---- red envelopes ----

    /** {redEnvelopesMoney, redEnvelopesNumber, redEnvelopesType, redEnvelopesContent}: paid from the sender's coins. */
    private static Call.Reply sendEnvelope(Call call) {
        long money;
        Long number = call.lng("redEnvelopesNumber"), type = call.lng("redEnvelopesType");
        try {
            money = new java.math.BigDecimal(String.valueOf(call.str("redEnvelopesMoney"))).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return Call.fail(2002, "红包金额须为整数团币");
        }
        if (number == null || number < 1 || number > MAX_ENVELOPES || money < number) {
            return Call.fail(2002, "每个红包至少1团币，最多" + MAX_ENVELOPES + "个");
        }
        synchronized (State.get()) {
            if (!LeisurelyApi.changeBalance(call.userId(), -money, "发红包")) {
                return Call.fail(4005, "团币余额不足");
            }
            Envelope envelope = new Envelope();
            envelope.id = "RE" + (store().nextId++) + State.randomHex(4);
            envelope.senderId = call.userId();
            envelope.money = money;
            envelope.number = number.intValue();
            envelope.type = type == null ? 1 : type.intValue();
            envelope.content = call.str("redEnvelopesContent");
            envelope.createTime = System.currentTimeMillis();
            store().envelopes.put(envelope.id, envelope);
            return Call.ok(Collections.singletonList(Collections.singletonMap("redEnvelopesId", envelope.id)));
        }
    }

    private static boolean expired(Envelope envelope) {
        return System.currentTimeMillis() > envelope.createTime + ENVELOPE_MS;
    }

    private static long[] takenBy(Envelope envelope, long userId) {
        for (long[] t : envelope.taken) {
            if (t[0] == userId) {
                return t;
            }
        }
        return null;
    }

    /** {redEnvelopesId}: whether the caller has it, whether all are taken or it expired, and who took one. */
    private static Call.Reply envelopeState(Call call) {
        synchronized (State.get()) {
            Envelope envelope = store().envelopes.get(call.str("redEnvelopesId"));
            if (envelope == null) {
                return Call.fail(4004, "红包不存在");
            }
            State.User sender = State.get().user(envelope.senderId);
            List<String> userIds = new ArrayList<>();
            for (long[] t : envelope.taken) {
                userIds.add(String.valueOf(t[0]));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("redEnvelopesId", envelope.id);
            bean.put("sendUserId", String.valueOf(envelope.senderId));
            bean.put("nickname", sender == null ? "" : sender.nickname);
            bean.put("avatar", sender == null ? "" : State.fullUrl(sender.avatar));
            bean.put("receiveState", takenBy(envelope, call.userId()) != null ? 1 : 0);
            bean.put("redEnvelopesState", envelope.taken.size() >= envelope.number ? 1 : 0);
            bean.put("beoverdueState", expired(envelope) ? 1 : 0);
            bean.put("userIds", userIds);
            return Call.ok(Collections.singletonList(bean));
        }
    }

    /** {redEnvelopesId}: the caller takes one share (random, or equal for type 2); the coins are theirs. */
    private static Call.Reply receiveEnvelope(Call call) {
        synchronized (State.get()) {
            Envelope envelope = store().envelopes.get(call.str("redEnvelopesId"));
            if (envelope == null) {
                return Call.fail(4004, "红包不存在");
            }
            int left = envelope.number - envelope.taken.size();
            if (takenBy(envelope, call.userId()) == null && left > 0 && !expired(envelope)) {
                long rest = envelope.money;
                for (long[] t : envelope.taken) {
                    rest -= t[1];
                }
                long coins;
                if (left == 1) {
                    coins = rest;
                } else if (envelope.type == 2) {
                    coins = envelope.money / envelope.number;
                } else {
                    // at least 1 coin stays for each share still to come; at most twice the average
                    long max = Math.min(rest - (left - 1), 2 * rest / left);
                    coins = 1 + (long) (RANDOM.nextDouble() * Math.max(0, max - 1));
                }
                envelope.taken.add(new long[]{call.userId(), coins, System.currentTimeMillis()});
                LeisurelyApi.changeBalance(call.userId(), coins, "领红包");
            }
            return Call.ok(Collections.singletonList(receiveBean(envelope, call.userId())));
        }
    }

    /** The envelope as the receive result and the detail screen read it, seen by viewer. */
    private static Map<String, Object> receiveBean(Envelope envelope, long viewer) {
        State.User sender = State.get().user(envelope.senderId);
        long[] mine = takenBy(envelope, viewer);
        long takenCoins = 0, best = -1;
        for (long[] t : envelope.taken) {
            takenCoins += t[1];
            best = Math.max(best, t[1]);
        }
        boolean over = envelope.taken.size() >= envelope.number;
        List<Map<String, Object>> records = new ArrayList<>();
        for (long[] t : envelope.taken) {
            State.User user = State.get().user(t[0]);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("receiveUserId", String.valueOf(t[0]));
            record.put("nickname", user == null ? "" : user.nickname);
            record.put("avatar", user == null ? "" : State.fullUrl(user.avatar));
            record.put("receiveMoney", String.valueOf(t[1]));
            record.put("bestState", over && envelope.type == 1 && t[1] == best ? 1 : 0);
            record.put("updateTime", GroupApi.time(t[2]));
            records.add(record);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("nickname", sender == null ? "" : sender.nickname);
        bean.put("avatar", sender == null ? "" : State.fullUrl(sender.avatar));
        bean.put("content", envelope.content);
        bean.put("receiveState", mine != null ? 1 : 0);
        bean.put("redEnvelopesAmount", String.valueOf(mine == null ? 0 : mine[1]));
        bean.put("state", over ? 1 : 0);
        bean.put("redEnvelopesNumber", envelope.number);
        bean.put("redEnvelopesMoney", String.valueOf(envelope.money));
        bean.put("receivedRedEnvelopesMoney", String.valueOf(takenCoins));
        bean.put("beoverdueState", expired(envelope) ? 1 : 0);
        bean.put("contentParam", records);
        return bean;
    }
}
