package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.common.router.CommonServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the common module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.ICommonService", RouteMeta.build(RouteType.PROVIDER, CommonServiceIml.class, "/common/service", "common", null, -1, Integer.MIN_VALUE));
  }
}
