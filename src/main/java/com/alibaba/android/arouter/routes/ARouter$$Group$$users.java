package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.user.router.UserServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the user service's path group is "users", not "user".
@SuppressWarnings("ALL")
public class ARouter$$Group$$users implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/users/service", RouteMeta.build(RouteType.PROVIDER, UserServiceIml.class, "/users/service", "users", null, -1, Integer.MIN_VALUE));
  }
}
