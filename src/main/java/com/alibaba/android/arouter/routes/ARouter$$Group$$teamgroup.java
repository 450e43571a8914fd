/*
 * Registers eleven team-group screens with ARouter, six fragments and five activities, by putting
 * a RouteMeta for each path into the router's shared table. Each entry names the class, a
 * lowercased copy of the path, the group "teamgroup", the extras it accepts mapped to type codes,
 * priority -1 and an extra int of Integer.MIN_VALUE. The same extra name carries the same code in
 * every entry, so groupId, categoryId and topicId each keep one type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_group.ui.GroupAllFragment;
import com.tordefen.team_group.ui.GroupCardOptionActivity;
import com.tordefen.team_group.ui.GroupInfoActivity;
import com.tordefen.team_group.ui.GroupLabelDisplayActivity;
import com.tordefen.team_group.ui.GroupMixActivity;
import com.tordefen.team_group.ui.GroupMixHotTopicActivity;
import com.tordefen.team_group.ui.GroupMixSearchFragment;
import com.tordefen.team_group.ui.GroupNextMixFragment;
import com.tordefen.team_group.ui.GroupRecommendMixContainerFragment;
import com.tordefen.team_group.ui.GroupRecommendMixFragment;
import com.tordefen.team_group.ui.GroupSearchContainerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$teamgroup implements IRouteGroup {
  /**
   * Entries are independent puts into one map; a repeated key would overwrite the earlier
   * RouteMeta, and all eleven keys here differ.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must use this mixed-case key exactly, since only the RouteMeta's own path field is
    // lowercased.
    atlas.put("/teamgroup/GroupCardOptionActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCardOptionActivity.class, "/teamgroup/groupcardoptionactivity", "teamgroup", new HashMap<String, Integer>() {{put("groupName", 8); put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/teamgroup/GroupInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/teamgroup/groupinfoactivity", "teamgroup", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, -2147483648));
    // groupLabels is the one extra in this group with a type code used nowhere else, so changing
    // its field type means changing this code too.
    atlas.put("/teamgroup/GroupLabelDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, GroupLabelDisplayActivity.class, "/teamgroup/grouplabeldisplayactivity", "teamgroup", new HashMap<String, Integer>() {{put("groupLabels", 9); }}, -1, -2147483648));
    atlas.put("/teamgroup/GroupMixActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMixActivity.class, "/teamgroup/groupmixactivity", "teamgroup", new HashMap<String, Integer>() {{put("groupId", 8); put("categoryId", 4); }}, -1, -2147483648));
    atlas.put("/teamgroup/GroupMixHotTopicActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMixHotTopicActivity.class, "/teamgroup/groupmixhottopicactivity", "teamgroup", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, -2147483648));
    // Registered as RouteType.FRAGMENT, so the target is a fragment class rather than an activity;
    // it declares the same three extras as GroupSearchContainerActivity.
    atlas.put("/teamgroup/GroupMixSearchFragment", RouteMeta.build(RouteType.FRAGMENT, GroupMixSearchFragment.class, "/teamgroup/groupmixsearchfragment", "teamgroup", new HashMap<String, Integer>() {{put("topicId", 4); put("groupId", 8); put("searchKeyword", 8); }}, -1, -2147483648));
    atlas.put("/teamgroup/GroupNextMixFragment", RouteMeta.build(RouteType.FRAGMENT, GroupNextMixFragment.class, "/teamgroup/groupnextmixfragment", "teamgroup", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, -2147483648));
    // Declares groupId, type and categoryId; the fragment below repeats these and adds
    // recommendMixTypeFlag, with the same type code as type.
    atlas.put("/teamgroup/GroupRecommendMixContainerFragment", RouteMeta.build(RouteType.FRAGMENT, GroupRecommendMixContainerFragment.class, "/teamgroup/grouprecommendmixcontainerfragment", "teamgroup", new HashMap<String, Integer>() {{put("groupId", 8); put("type", 3); put("categoryId", 4); }}, -1, -2147483648));
    atlas.put("/teamgroup/GroupRecommendMixFragment", RouteMeta.build(RouteType.FRAGMENT, GroupRecommendMixFragment.class, "/teamgroup/grouprecommendmixfragment", "teamgroup", new HashMap<String, Integer>() {{put("recommendMixTypeFlag", 3); put("groupId", 8); put("type", 3); put("categoryId", 4); }}, -1, -2147483648));
    // Declares topicId, groupId and searchKeyword with the same codes as GroupMixSearchFragment,
    // so the values it receives fit that fragment's declaration.
    atlas.put("/teamgroup/GroupSearchContainerActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSearchContainerActivity.class, "/teamgroup/groupsearchcontaineractivity", "teamgroup", new HashMap<String, Integer>() {{put("topicId", 4); put("groupId", 8); put("searchKeyword", 8); }}, -1, -2147483648));
    // The only key already in lower case, so it equals the stored path; the null map declares no
    // extras for this fragment.
    atlas.put("/teamgroup/groupallfragment", RouteMeta.build(RouteType.FRAGMENT, GroupAllFragment.class, "/teamgroup/groupallfragment", "teamgroup", null, -1, -2147483648));
  }
}
