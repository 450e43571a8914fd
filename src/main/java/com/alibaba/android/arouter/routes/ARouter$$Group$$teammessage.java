/*
 * Registers the two teammessage routes, one activity and one fragment, into the caller's map under
 * keys whose capitals differ from the lowercase paths stored in each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_message.ui.CreateGroupActivity;
import com.tordefen.team_message.ui.MessageFragment;

import java.util.Map;

public class ARouter$$Group$$teammessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/teammessage/ui/CreateGroupActivity", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/teammessage/ui/creategroupactivity", "teammessage", null, -1, -2147483648));
    // The key is /teammessage/ui/messageFragment with a capital F, so only that exact spelling
    // finds the entry by key.
    atlas.put("/teammessage/ui/messageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/teammessage/ui/messagefragment", "teammessage", null, -1, -2147483648));
  }
}
