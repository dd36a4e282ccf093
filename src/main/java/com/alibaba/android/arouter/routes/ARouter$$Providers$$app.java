package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.common.router.CommonServiceIml;
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment;
import com.pelmenix.ebike.module.device.router.DeviceServiceIml;
import com.pelmenix.ebike.module.login.router.LoginServiceIml;
import com.pelmenix.ebike.module.main.router.HomeServiceIml;
import com.pelmenix.ebike.module.other.router.OtherServiceIml;
import com.pelmenix.ebike.module.user.router.UserServiceIml;

import java.util.Map;

// Written like the tables ARouter generates: each provider under the name of the service type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.ICommonService", RouteMeta.build(RouteType.PROVIDER, CommonServiceIml.class, "/common/service", "common", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelmenix.ebike.libcore.router.service.IDeviceService", RouteMeta.build(RouteType.PROVIDER, DeviceServiceIml.class, "/device/service", "device", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelmenix.ebike.libcore.router.service.IHomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceIml.class, "/home/service", "home", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelmenix.ebike.libcore.router.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceIml.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelmenix.ebike.libcore.router.service.IOtherService", RouteMeta.build(RouteType.PROVIDER, OtherServiceIml.class, "/other/service", "other", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelmenix.ebike.libcore.router.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceIml.class, "/users/service", "users", null, -1, Integer.MIN_VALUE));
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, AppTypePretreatment.class, "/core/pretreatment", "core", null, -1, Integer.MIN_VALUE));
  }
}
