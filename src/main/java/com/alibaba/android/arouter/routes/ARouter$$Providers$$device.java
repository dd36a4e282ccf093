package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.module.device.router.DeviceServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: the device module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$device implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.IDeviceService", RouteMeta.build(RouteType.PROVIDER, DeviceServiceIml.class, "/device/service", "device", null, -1, Integer.MIN_VALUE));
  }
}
