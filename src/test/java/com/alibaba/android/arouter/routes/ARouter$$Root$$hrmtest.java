package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Test table until the device module's own tables are built: the heart-rate pages of group "device".
@SuppressWarnings("ALL")
public class ARouter$$Root$$hrmtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("device", ARouter$$Group$$hrmtest.class);
  }
}
