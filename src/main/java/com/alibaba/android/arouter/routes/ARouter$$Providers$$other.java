package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.module.other.router.OtherServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the other module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$other implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.IOtherService", RouteMeta.build(RouteType.PROVIDER, OtherServiceIml.class, "/other/service", "other", null, -1, Integer.MIN_VALUE));
  }
}
