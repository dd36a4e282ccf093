/*
 * Test route group that ARouter loads the first time a path in group libcoretest is used. It maps
 * /libcoretest/login to the test login provider class, so that provider can be created by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.libcore.RouterManageTest;

import java.util.Map;

public class ARouter$$Group$$libcoretest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/libcoretest/login", RouteMeta.build(RouteType.PROVIDER, RouterManageTest.TestLoginService.class, "/libcoretest/login", "libcoretest", null, -1, Integer.MIN_VALUE));
  }
}
