package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.module.user.router.UserServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the user module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceIml.class, "/users/service", "users", null, -1, Integer.MIN_VALUE));
  }
}
