package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.module.main.router.HomeServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the main module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.IHomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceIml.class, "/home/service", "home", null, -1, Integer.MIN_VALUE));
  }
}
