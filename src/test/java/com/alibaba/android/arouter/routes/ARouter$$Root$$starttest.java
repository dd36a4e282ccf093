package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Test table: the group of the start tests' degrade service.
@SuppressWarnings("ALL")
public class ARouter$$Root$$starttest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("starttest", ARouter$$Group$$starttest.class);
  }
}
