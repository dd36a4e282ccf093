package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.module.login.router.LoginServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the login module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceIml.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
  }
}
