/*
 * Registers one fragment route, DynamicFragment, in the teamdynamic group by adding its RouteMeta
 * to the route table passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_dynamic.ui.DynamicFragment;

import java.util.Map;

public class ARouter$$Group$$teamDynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lookup key keeps its capitals, but the path and group stored inside RouteMeta are
    // lowercase, and this group is separate from team_dynamic.
    atlas.put("/teamDynamic/ui/dynamicFragment", RouteMeta.build(RouteType.FRAGMENT, DynamicFragment.class, "/teamdynamic/ui/dynamicfragment", "teamdynamic", null, -1, Integer.MIN_VALUE));
  }
}
