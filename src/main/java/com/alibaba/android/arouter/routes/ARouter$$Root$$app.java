package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Written like the tables ARouter generates: every route group of the app.
@SuppressWarnings("ALL")
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("other", ARouter$$Group$$other.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("users", ARouter$$Group$$users.class);
  }
}
