/*
 * Registers the two team_dynamic activity routes. Because this group name differs from
 * teamdynamic, the routes sit in a separate group with its own paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_dynamic.ui.DynamicDetailsActivity;
import com.tordefen.team_dynamic.ui.DynamicReleaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$team_dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DETAILS_FROM carries code 3, the same code as KEY_TAB_INDEX in team_main.
    // DynamicReleaseActivity below declares no parameters.
    atlas.put("/team_dynamic/ui/DynamicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailsActivity.class, "/team_dynamic/ui/dynamicdetailsactivity", "team_dynamic", new HashMap<String, Integer>() {{put("DETAILS_FROM", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_dynamic/ui/DynamicReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicReleaseActivity.class, "/team_dynamic/ui/dynamicreleaseactivity", "team_dynamic", null, -1, Integer.MIN_VALUE));
  }
}
