/*
 * Registers the two team_pay activity routes in the route table passed to loadInto; neither route
 * declares any parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_pay.ui.AlpayEntryActivity;
import com.tordefen.team_pay.ui.PayActivity;

import java.util.Map;

public class ARouter$$Group$$team_pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries differ only in class and path, and share the same priority of -1 and the same
    // extra value.
    atlas.put("/team_pay/ui/AlpayEntryActivity", RouteMeta.build(RouteType.ACTIVITY, AlpayEntryActivity.class, "/team_pay/ui/alpayentryactivity", "team_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_pay/ui/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/team_pay/ui/payactivity", "team_pay", null, -1, Integer.MIN_VALUE));
  }
}
