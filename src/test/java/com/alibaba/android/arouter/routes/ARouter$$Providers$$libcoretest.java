/*
 * Lets ARouter find providers by interface name. ILoginService resolves to the test login service.
 * The library's PretreatmentService, which ARouter consults before each navigation, resolves to
 * AppTypePretreatment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.libcore.RouterManageTest;
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment;

import java.util.Map;

public class ARouter$$Providers$$libcoretest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pelmenix.ebike.libcore.router.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, RouterManageTest.TestLoginService.class, "/libcoretest/login", "libcoretest", null, -1, Integer.MIN_VALUE));
    // This route sits in group core, which is loaded through the root table's core entry.
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, AppTypePretreatment.class, "/core/pretreatment", "core", null, -1, Integer.MIN_VALUE));
  }
}
