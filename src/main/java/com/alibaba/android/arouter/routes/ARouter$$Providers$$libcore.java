package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment;

import java.util.Map;

// Written like the tables ARouter generates: the libcore module's providers, each under the name of the service
// type it is found by.
@SuppressWarnings("ALL")
public class ARouter$$Providers$$libcore implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, AppTypePretreatment.class, "/core/pretreatment", "core", null, -1, Integer.MIN_VALUE));
  }
}
