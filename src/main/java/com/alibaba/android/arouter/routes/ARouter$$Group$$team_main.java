/*
 * Registers the six team_main activity routes in the table passed to loadInto. MainActivity's
 * class is the only one here outside the ui package, yet its route path still uses /team_main/ui/.
 * The path therefore does not have to follow a class's package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_main.MainActivity;
import com.tordefen.team_main.ui.ForceAddGroupActivity;
import com.tordefen.team_main.ui.LoginActivity;
import com.tordefen.team_main.ui.SplashActivity;
import com.tordefen.team_main.ui.SwitchAccountActivity;
import com.tordefen.team_main.ui.TeamWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$team_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/team_main/ui/ForceAddGroupActivity", RouteMeta.build(RouteType.ACTIVITY, ForceAddGroupActivity.class, "/team_main/ui/forceaddgroupactivity", "team_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_main/ui/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/team_main/ui/loginactivity", "team_main", null, -1, Integer.MIN_VALUE));
    // The route declares KEY_TAB_INDEX with code 3 and FROM_LOGIN with code 0. SplashActivity
    // below declares KEY_TAB_INDEX with the same code, so one value can be passed to either route.
    atlas.put("/team_main/ui/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/team_main/ui/mainactivity", "team_main", new HashMap<String, Integer>() {{put("KEY_TAB_INDEX", 3); put("FROM_LOGIN", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_main/ui/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/team_main/ui/splashactivity", "team_main", new HashMap<String, Integer>() {{put("KEY_TAB_INDEX", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_main/ui/SwitchAccountActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchAccountActivity.class, "/team_main/ui/switchaccountactivity", "team_main", null, -1, Integer.MIN_VALUE));
    // Both web view keys use code 8, the same code that groupId uses in the other groups.
    atlas.put("/team_main/ui/TeamWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, TeamWebViewActivity.class, "/team_main/ui/teamwebviewactivity", "team_main", new HashMap<String, Integer>() {{put("KEY_WEB_VIEW_URL", 8); put("KEY_WEB_VIEW_TITLE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
