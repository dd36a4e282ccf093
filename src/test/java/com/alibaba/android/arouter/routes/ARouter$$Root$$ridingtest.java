package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Test table, registered only while the main module's own tables are not in the build: its riding and route pages.
@SuppressWarnings("ALL")
public class ARouter$$Root$$ridingtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$ridingtest.class);
  }
}
