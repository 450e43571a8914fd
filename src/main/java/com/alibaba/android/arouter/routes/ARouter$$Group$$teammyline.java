/*
 * Fills the router's map with eleven teammyline routes: ten activities and one fragment. Each put
 * pairs a mixed-case key with a lowercase path and the group name teammyline. Several entries also
 * list the parameter names their screens declare, each with an integer type code. The method keeps
 * no state and only adds to the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torrazo.team_myline.friends_group.AddFriendsActivity;
import com.torrazo.team_myline.friends_group.ApplyAddGroupActivity;
import com.torrazo.team_myline.friends_group.FindGroupAndFriendActivity;
import com.torrazo.team_myline.friends_group.FriendAndGroupActivity;
import com.torrazo.team_myline.friends_group.GroupInfoReportActivity;
import com.torrazo.team_myline.friends_group.SearchFriendOrGroupChatActivity;
import com.torrazo.team_myline.friends_group.SearchPersonAndGroupActivity;
import com.torrazo.team_myline.friends_group.SearchPersonOrGroupMoreActivity;
import com.torrazo.team_myline.mine.MineFragment;
import com.torrazo.team_myline.site.HelpAndFeedbackActivity;
import com.torrazo.team_myline.site.about.ContactUsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$teammyline implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only key here without a friendsGroup or ui segment. It declares four names:
    // reportType and KEY_REPORT_COOP_TYPE both coded 3, beUserId coded 4 and reportId coded 8.
    atlas.put("/teammyline/GroupInfoReportActivity", RouteMeta.build(RouteType.ACTIVITY, GroupInfoReportActivity.class, "/teammyline/groupinforeportactivity", "teammyline", new HashMap<String, Integer>() {{put("reportType", 3); put("beUserId", 4); put("reportId", 8); put("KEY_REPORT_COOP_TYPE", 3); }}, -1, -2147483648));
    // KEY_FRIEND_RECEIVE_INFO and KEY_FRIEND_ADD_INFO share code 9, while KEY_FRIEND_ADD_ID uses 8
    // and KEY_TYPE_PAGE uses 3.
    atlas.put("/teammyline/friendsGroup/AddFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendsActivity.class, "/teammyline/friendsgroup/addfriendsactivity", "teammyline", new HashMap<String, Integer>() {{put("KEY_FRIEND_ADD_ID", 8); put("KEY_TYPE_PAGE", 3); put("KEY_FRIEND_RECEIVE_INFO", 9); put("KEY_FRIEND_ADD_INFO", 9); }}, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/ApplyAddGroupActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyAddGroupActivity.class, "/teammyline/friendsgroup/applyaddgroupactivity", "teammyline", null, -1, -2147483648));
    // ContactUsActivity and HelpAndFeedbackActivity sit under the friendsGroup key prefix even
    // though their classes come from the site packages. The key, not the package, decides the path
    // callers must use.
    atlas.put("/teammyline/friendsGroup/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/teammyline/friendsgroup/contactusactivity", "teammyline", null, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/FindGroupAndFriendActivity", RouteMeta.build(RouteType.ACTIVITY, FindGroupAndFriendActivity.class, "/teammyline/friendsgroup/findgroupandfriendactivity", "teammyline", new HashMap<String, Integer>() {{put("KEY_INDEX", 3); }}, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/FriendAndGroupActivity", RouteMeta.build(RouteType.ACTIVITY, FriendAndGroupActivity.class, "/teammyline/friendsgroup/friendandgroupactivity", "teammyline", null, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/HelpAndFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedbackActivity.class, "/teammyline/friendsgroup/helpandfeedbackactivity", "teammyline", null, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/SearchFriendOrGroupChatActivity", RouteMeta.build(RouteType.ACTIVITY, SearchFriendOrGroupChatActivity.class, "/teammyline/friendsgroup/searchfriendorgroupchatactivity", "teammyline", new HashMap<String, Integer>() {{put("KEY_IS_ONLY_SEARCH_GROUP_CHAT", 0); }}, -1, -2147483648));
    // KEY_IS_ONLY_SEARCH_GROUP_CHAT keeps the code 0 it has on the route above, and
    // KEY_PARAMS_HINT gets 8, matching the next route.
    atlas.put("/teammyline/friendsGroup/SearchPersonAndGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPersonAndGroupActivity.class, "/teammyline/friendsgroup/searchpersonandgroupactivity", "teammyline", new HashMap<String, Integer>() {{put("KEY_IS_ONLY_SEARCH_GROUP_CHAT", 0); put("KEY_PARAMS_HINT", 8); }}, -1, -2147483648));
    atlas.put("/teammyline/friendsGroup/SearchPersonOrGroupMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPersonOrGroupMoreActivity.class, "/teammyline/friendsgroup/searchpersonorgroupmoreactivity", "teammyline", new HashMap<String, Integer>() {{put("KEY_SEARCH_KEYWORD", 8); put("KEY_SEARCH_TYPE_IS_GROUP", 0); put("KEY_PARAMS_HINT", 8); }}, -1, -2147483648));
    // The key says mylineFragment while the class is MineFragment; only the key string is matched
    // on lookup.
    atlas.put("/teammyline/ui/mylineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/teammyline/ui/mylinefragment", "teammyline", null, -1, -2147483648));
  }
}
