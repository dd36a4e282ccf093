package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity;
import com.pelmenix.ebike.module.main.view.activity.RidingSortEditActivity;
import com.pelmenix.ebike.module.main.view.fragment.MyRoutesFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingNavigationFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingStatisticsFragment;
import com.pelmenix.ebike.module.main.view.fragment.RidingTrendFragment;

import java.util.Map;

// Test table: the main module's riding and route pages as its own group table names them.
@SuppressWarnings("ALL")
public class ARouter$$Group$$ridingtest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity/myroutes", RouteMeta.build(RouteType.ACTIVITY, MyRoutesActivity.class, "/main/activity/myroutes", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/riding/sortedit", RouteMeta.build(RouteType.ACTIVITY, RidingSortEditActivity.class, "/main/activity/riding/sortedit", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/myroutes", RouteMeta.build(RouteType.FRAGMENT, MyRoutesFragment.class, "/main/fragment/myroutes", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/navigation", RouteMeta.build(RouteType.FRAGMENT, RidingNavigationFragment.class, "/main/fragment/riding/navigation", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/statistics", RouteMeta.build(RouteType.FRAGMENT, RidingStatisticsFragment.class, "/main/fragment/riding/statistics", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/fragment/riding/trend", RouteMeta.build(RouteType.FRAGMENT, RidingTrendFragment.class, "/main/fragment/riding/trend", "main", null, -1, Integer.MIN_VALUE));
  }
}
