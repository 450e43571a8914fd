/*
 * Registers seven team_cooperation routes, four fragments and three activities, in the route table
 * passed to loadInto. Each entry pairs the mixed-case key callers use with a RouteMeta holding the
 * class, a lowercase path, the group name, and any parameter type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_cooperation.ui.AnswerFragment;
import com.tordefen.team_cooperation.ui.BrowseFragment;
import com.tordefen.team_cooperation.ui.CooperationFragment;
import com.tordefen.team_cooperation.ui.CooperationHelpDetailActivity;
import com.tordefen.team_cooperation.ui.GroupCooperationActivity;
import com.tordefen.team_cooperation.ui.GroupCooperationDetailActivity;
import com.tordefen.team_cooperation.ui.ReleaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$team_cooperation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and path use the name CooperationAnswerFragment, while the class is AnswerFragment.
    // Lookups go by key, so callers must use this path rather than the class name. The same
    // applies to the Browse and Release fragments below.
    atlas.put("/team_cooperation/ui/CooperationAnswerFragment", RouteMeta.build(RouteType.FRAGMENT, AnswerFragment.class, "/team_cooperation/ui/cooperationanswerfragment", "team_cooperation", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_cooperation/ui/CooperationBrowseFragment", RouteMeta.build(RouteType.FRAGMENT, BrowseFragment.class, "/team_cooperation/ui/cooperationbrowsefragment", "team_cooperation", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_cooperation/ui/CooperationFragment", RouteMeta.build(RouteType.FRAGMENT, CooperationFragment.class, "/team_cooperation/ui/cooperationfragment", "team_cooperation", null, -1, Integer.MIN_VALUE));
    // The two bean keys share code 9, so they hold the same kind of value. groupId keeps code 8,
    // as in the other groups.
    atlas.put("/team_cooperation/ui/CooperationHelpDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CooperationHelpDetailActivity.class, "/team_cooperation/ui/cooperationhelpdetailactivity", "team_cooperation", new HashMap<String, Integer>() {{put("KEY_COOPERATION_HELP_BEAN", 9); put("KEY_COOPERATION_BEAN", 9); put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_cooperation/ui/CooperationReleaseFragment", RouteMeta.build(RouteType.FRAGMENT, ReleaseFragment.class, "/team_cooperation/ui/cooperationreleasefragment", "team_cooperation", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_cooperation/ui/GroupCooperationActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCooperationActivity.class, "/team_cooperation/ui/groupcooperationactivity", "team_cooperation", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    // KEY_COOPERATION_BEAN has the same name and code 9 here as in CooperationHelpDetailActivity,
    // so one bean value fits both routes. KEY_MODIFY_CONTENT uses code 0.
    atlas.put("/team_cooperation/ui/GroupCooperationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCooperationDetailActivity.class, "/team_cooperation/ui/groupcooperationdetailactivity", "team_cooperation", new HashMap<String, Integer>() {{put("KEY_MODIFY_CONTENT", 0); put("KEY_COOPERATION_BEAN", 9); put("groupId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
