package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeBatteryInfoActivity;
import com.pelmenix.ebike.module.main.view.activity.DevicesConnectActivity;
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity;
import com.pelmenix.ebike.module.main.view.activity.RidingSortEditActivity;
import com.pelmenix.ebike.module.main.view.fragment.DiscoverMoreFragment;
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment;
import com.pelmenix.ebike.module.main.view.fragment.MyRoutesFragment;
import com.pelmenix.ebike.module.main.view.fragment.NewsFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingCameraFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingNavigationFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatisticsFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingTrendFragment;

import java.util.Map;

// Test table: the entries of ARouter$$Group$$main whose pages are in the build, the same lines, while that table
// is left out (it names every /main/ page). ARouter$$Root$$starttest registers it only then.
@SuppressWarnings("ALL")
public class ARouter$$Group$$mainstarttest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity/addgeofence", RouteMeta.build(RouteType.ACTIVITY, AddGeofenceActivity.class, "/main/activity/addgeofence", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/battery/info", RouteMeta.build(RouteType.ACTIVITY, BikeBatteryInfoActivity.class, "/main/activity/bike/battery/info", "main", new java.util.HashMap<String, Integer>(){{put("FLAG_COUNT", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/connect", RouteMeta.build(RouteType.ACTIVITY, DevicesConnectActivity.class, "/main/activity/bike/connect", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/genfencelist", RouteMeta.build(RouteType.ACTIVITY, GenfenceListActivity.class, "/main/activity/genfencelist", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/myroutes", RouteMeta.build(RouteType.ACTIVITY, MyRoutesActivity.class, "/main/activity/myroutes", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/riding/sortedit", RouteMeta.build(RouteType.ACTIVITY, RidingSortEditActivity.class, "/main/activity/riding/sortedit", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/bike", RouteMeta.build(RouteType.FRAGMENT, EBikeFragment.class, "/main/fragment/bike", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/discover/more", RouteMeta.build(RouteType.FRAGMENT, DiscoverMoreFragment.class, "/main/fragment/discover/more", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/myroutes", RouteMeta.build(RouteType.FRAGMENT, MyRoutesFragment.class, "/main/fragment/myroutes", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/news", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/main/fragment/news", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/camera", RouteMeta.build(RouteType.FRAGMENT, RidingCameraFragment.class, "/main/fragment/riding/camera", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/navigation", RouteMeta.build(RouteType.FRAGMENT, RidingNavigationFragment.class, "/main/fragment/riding/navigation", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/statistics", RouteMeta.build(RouteType.FRAGMENT, RidingStatisticsFragment.class, "/main/fragment/riding/statistics", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/status", RouteMeta.build(RouteType.FRAGMENT, RidingStatusFragment.class, "/main/fragment/riding/status", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/trend", RouteMeta.build(RouteType.FRAGMENT, RidingTrendFragment.class, "/main/fragment/riding/trend", "main", null, -1, Integer.MIN_VALUE));
  }
}
