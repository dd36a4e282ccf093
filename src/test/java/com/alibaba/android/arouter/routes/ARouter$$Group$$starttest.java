/*
 * ARouter loads this group the first time a path in group starttest is used. It registers
 * /starttest/degrade as a provider backed by StartEnv.LostRoutes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.start.StartEnv;

import java.util.Map;

// Test table: the start tests' degrade service.
@SuppressWarnings("ALL")
public class ARouter$$Group$$starttest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string matches the key that the root table maps to this class.
    atlas.put("/starttest/degrade", RouteMeta.build(RouteType.PROVIDER, StartEnv.LostRoutes.class, "/starttest/degrade", "starttest", null, -1, Integer.MIN_VALUE));
  }
}
