// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_main's
// forced group joining (recommended groups, saving the choice). Written for this project from the
// app's callers; not the backend's code.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tencent.imsdk.v2.V2TIMCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Field names follow the getters of GroupBean (team_common bean.inner_group). */
final class MainApi {

    /** The app lets the user pick 1 to 10 groups. */
    static final int MIN_SELECT = 1, MAX_SELECT = 10;

    private MainApi() {
    }

    static void register() {
        DevServer.route("POST", "v1/chat/sns/recommendgroup", true, MainApi::recommendGroups);
        DevServer.route("POST", "v1/chat/sns/recommendsave", true, MainApi::saveRecommendGroups);
    }

    /** {pageNum, pageSize}: one page of the recommended groups the caller has not joined. */
    private static Call.Reply recommendGroups(Call call) {
        Long pageNum = call.lng("pageNum"), pageSize = call.lng("pageSize");
        if (pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            return Call.fail(2002, "参数验证异常");
        }
        List<State.Group> offered = new ArrayList<>();
        for (State.Group group : State.get().groups()) {
            if (group.recommend && !group.members.containsKey(call.userId())) {
                offered.add(group);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        long from = (pageNum - 1) * pageSize;
        for (long i = from; i < offered.size() && i < from + pageSize; i++) {
            page.add(groupBean(offered.get((int) i)));
        }
        return Call.ok(page);
    }

    /** {"groupIds":[..]}: joins the caller to the chosen recommended groups and ends the demand. */
    private static Call.Reply saveRecommendGroups(Call call) {
        JsonElement ids = call.json("groupIds");
        if (ids == null || !ids.isJsonArray()) {
            return Call.fail(2002, "参数验证异常");
        }
        Set<String> groupIds = new LinkedHashSet<>();
        for (JsonElement id : (JsonArray) ids) {
            groupIds.add(id.getAsString());
        }
        if (groupIds.size() < MIN_SELECT || groupIds.size() > MAX_SELECT) {
            return Call.fail(2002, "请选择" + MIN_SELECT + "到" + MAX_SELECT + "个团");
        }
        for (String groupId : groupIds) {
            State.Group group = State.get().group(groupId);
            if (group == null || !group.recommend) {
                return Call.fail(4004, "团不存在或已解散");
            }
        }
        long userId = call.userId();
        for (String groupId : groupIds) {
            State.get().addMember(groupId, userId, State.ROLE_MEMBER);
            // the IM side of the group, when it has one, gets the member too
            V2TIMCloud.addGroupMembers(groupId, String.valueOf(userId), Collections.singletonList(String.valueOf(userId)));
        }
        State.User user = State.get().user(userId);
        synchronized (State.get()) {
            user.recommendState = 1;
        }
        return Call.ok(null);
    }

    /** A group as GroupBean reads it. */
    static Map<String, Object> groupBean(State.Group group) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("groupId", group.id);
        bean.put("groupName", group.name);
        bean.put("avatar", State.fullUrl(group.faceUrl));
        bean.put("intro", group.introduction);
        bean.put("userId", group.ownerId);
        bean.put("groupMemberNum", group.members.size());
        bean.put("isJoin", 0);
        bean.put("isValid", 1);
        bean.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(group.createTime)));
        return bean;
    }
}
