/*
 * Registers StartEnv.LostRoutes under the library's DegradeService interface. ARouter calls it
 * when a navigation finds no route and was given no callback, so lookups of unregistered paths
 * reach it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.start.StartEnv;

import java.util.Map;

// Test table: the start tests' degrade service, found by its type.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$starttest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, StartEnv.LostRoutes.class, "/starttest/degrade", "starttest", null, -1, Integer.MIN_VALUE));
  }
}
