package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.device.view.activity.HrmConnectActivity;
import com.pelmenix.ebike.module.device.view.activity.HrmInfoActivity;
import com.pelmenix.ebike.module.device.view.activity.HrmSelectTypeActivity;
import com.pelmenix.ebike.module.device.view.activity.HrmTrainingActivity;

import java.util.Map;

// Test table: the heart-rate routes of ARouter$$Group$$device, which is not built yet.
@SuppressWarnings("ALL")
public class ARouter$$Group$$hrmtest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/activity/heartrateinfo", RouteMeta.build(RouteType.ACTIVITY, HrmInfoActivity.class, "/device/activity/heartrateinfo", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/activity/heartratet/connect", RouteMeta.build(RouteType.ACTIVITY, HrmConnectActivity.class, "/device/activity/heartratet/connect", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/activity/heartratet/modelsetting", RouteMeta.build(RouteType.ACTIVITY, HrmTrainingActivity.class, "/device/activity/heartratet/modelsetting", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/activity/heartratet/select", RouteMeta.build(RouteType.ACTIVITY, HrmSelectTypeActivity.class, "/device/activity/heartratet/select", "device", null, -1, Integer.MIN_VALUE));
  }
}
