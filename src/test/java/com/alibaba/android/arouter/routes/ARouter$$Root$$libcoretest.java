package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Test route table: the core group of the app and a group holding the test login service.
public class ARouter$$Root$$libcoretest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("libcoretest", ARouter$$Group$$libcoretest.class);
  }
}
