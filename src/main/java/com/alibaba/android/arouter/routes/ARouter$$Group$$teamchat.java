/*
 * Registers five chat activities with ARouter by putting one RouteMeta per path into the router's
 * shared table, each with its class, a lowercased path, group "teamchat", accepted extras with
 * type codes, priority -1 and an extra int of Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_chat.ui.ChatRootActivity;
import com.tordefen.team_chat.ui.GroupSettingActivity;
import com.tordefen.team_chat.ui.PrivateChatActivity;
import com.tordefen.team_chat.ui.RedEnvelopesReceiveActivity;
import com.tordefen.team_chat.ui.RedEnvelopesSendActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$teamchat implements IRouteGroup {
  /**
   * Only adds entries, and Map.put replaces any value already stored under a key, so loading this
   * group twice leaves the same five entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The table key keeps its mixed case while the RouteMeta stores a lowercased path; a null
    // parameter map means no extras are declared.
    atlas.put("/teamchat/ui/GroupSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSettingActivity.class, "/teamchat/ui/groupsettingactivity", "teamchat", null, -1, -2147483648));
    atlas.put("/teamchat/ui/RedEnvelopesReceiveActivity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopesReceiveActivity.class, "/teamchat/ui/redenvelopesreceiveactivity", "teamchat", new HashMap<String, Integer>() {{put("sendUserId", 8); put("KEY_BUNDLE_IS_GROUP_TYPE", 0); put("redEnvelopesId", 8); }}, -1, -2147483648));
    atlas.put("/teamchat/ui/RedEnvelopesSendActivity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopesSendActivity.class, "/teamchat/ui/redenvelopessendactivity", "teamchat", new HashMap<String, Integer>() {{put("KEY_BUNDLE_IS_GROUP_TYPE", 0); }}, -1, -2147483648));
    // The key ends in chatActivity yet points at ChatRootActivity, so callers must pass this exact
    // string; title and id share one type code, unread count and type another.
    atlas.put("/teamchat/ui/chatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRootActivity.class, "/teamchat/ui/chatactivity", "teamchat", new HashMap<String, Integer>() {{put("KEY_BUNDLE_CHAT_TITLE", 8); put("KEY_BUNDLE_CHAT_UNREAD_COUNT", 3); put("KEY_BUNDLE_CHAT_ID", 8); put("KEY_BUNDLE_CHAT_TYPE", 3); }}, -1, -2147483648));
    // Declares the same keys as the route above, minus the unread count.
    atlas.put("/teamchat/ui/privateChatActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateChatActivity.class, "/teamchat/ui/privatechatactivity", "teamchat", new HashMap<String, Integer>() {{put("KEY_BUNDLE_CHAT_TITLE", 8); put("KEY_BUNDLE_CHAT_ID", 8); put("KEY_BUNDLE_CHAT_TYPE", 3); }}, -1, -2147483648));
  }
}
