package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeBatteryInfoActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeInfoActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeLocaltionActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeModelActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeSettingActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeSettingInfoActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeVBoxInfoActivity;
import com.pelmenix.ebike.module.main.view.activity.BikeVBoxInfoVersionActivity;
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeActivity;
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeDetailsActivity;
import com.pelmenix.ebike.module.main.view.activity.DevicesConnectActivity;
import com.pelmenix.ebike.module.main.view.activity.DiagnosisReportActivity;
import com.pelmenix.ebike.module.main.view.activity.FindDealarsActivity;
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesDetailsActivity;
import com.pelmenix.ebike.module.main.view.activity.OtaActivity;
import com.pelmenix.ebike.module.main.view.activity.RidingSortEditActivity;
import com.pelmenix.ebike.module.main.view.fragment.BikeBatteryInfoFragment;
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
    atlas.put("/main/activity/bike/info", RouteMeta.build(RouteType.ACTIVITY, BikeInfoActivity.class, "/main/activity/bike/info", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/location", RouteMeta.build(RouteType.ACTIVITY, BikeLocaltionActivity.class, "/main/activity/bike/location", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/model", RouteMeta.build(RouteType.ACTIVITY, BikeModelActivity.class, "/main/activity/bike/model", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/setting", RouteMeta.build(RouteType.ACTIVITY, BikeSettingActivity.class, "/main/activity/bike/setting", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/setting/info", RouteMeta.build(RouteType.ACTIVITY, BikeSettingInfoActivity.class, "/main/activity/bike/setting/info", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/vboxinfo", RouteMeta.build(RouteType.ACTIVITY, BikeVBoxInfoActivity.class, "/main/activity/bike/vboxinfo", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/bike/vboxinfo/version", RouteMeta.build(RouteType.ACTIVITY, BikeVBoxInfoVersionActivity.class, "/main/activity/bike/vboxinfo/version", "main", new java.util.HashMap<String, Integer>(){{put("FLAG_DATA", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/custridingmode", RouteMeta.build(RouteType.ACTIVITY, CustRidingModeActivity.class, "/main/activity/custridingmode", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/custridingmodedetails", RouteMeta.build(RouteType.ACTIVITY, CustRidingModeDetailsActivity.class, "/main/activity/custridingmodedetails", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/diagnosis/report", RouteMeta.build(RouteType.ACTIVITY, DiagnosisReportActivity.class, "/main/activity/diagnosis/report", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/finddealars", RouteMeta.build(RouteType.ACTIVITY, FindDealarsActivity.class, "/main/activity/finddealars", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/genfencelist", RouteMeta.build(RouteType.ACTIVITY, GenfenceListActivity.class, "/main/activity/genfencelist", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/myroutes", RouteMeta.build(RouteType.ACTIVITY, MyRoutesActivity.class, "/main/activity/myroutes", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/myroutesdetails", RouteMeta.build(RouteType.ACTIVITY, MyRoutesDetailsActivity.class, "/main/activity/myroutesdetails", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/ota", RouteMeta.build(RouteType.ACTIVITY, OtaActivity.class, "/main/activity/ota", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/riding/sortedit", RouteMeta.build(RouteType.ACTIVITY, RidingSortEditActivity.class, "/main/activity/riding/sortedit", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/bike", RouteMeta.build(RouteType.FRAGMENT, EBikeFragment.class, "/main/fragment/bike", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/bike/battery/info", RouteMeta.build(RouteType.FRAGMENT, BikeBatteryInfoFragment.class, "/main/fragment/bike/battery/info", "main", null, -1, Integer.MIN_VALUE));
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
