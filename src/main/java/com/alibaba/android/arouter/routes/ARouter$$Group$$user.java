/*
 * Maps each user-module path string to a RouteMeta that names the target class, its kind and the
 * group "user". "user" is also the key that ARouter$$Root$$user registers this class under.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmenix.ebike.module.user.view.activity.FeedbackActivity;
import com.pelmenix.ebike.module.user.view.activity.FeedbackDetailsActivity;
import com.pelmenix.ebike.module.user.view.activity.FeedbackHistoryActivity;
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity;
import com.pelmenix.ebike.module.user.view.activity.MyMessageActivity;
import com.pelmenix.ebike.module.user.view.activity.MyQrCodeActivity;
import com.pelmenix.ebike.module.user.view.activity.SosActivity;
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity;
import com.pelmenix.ebike.module.user.view.activity.UserInfoActivity;
import com.pelmenix.ebike.module.user.view.activity.UserPrivacyActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.AboutActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.NotificationSettingActivity;
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity;
import com.pelmenix.ebike.module.user.view.fragment.MeFragment;

import java.util.Map;

// Written like the tables ARouter generates, for the routes the user module declares with @Route.
@SuppressWarnings("ALL")
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Fills the map passed in, and a put for a path already present replaces the old entry. Every
   * key here is distinct and repeats the path argument of its own RouteMeta exactly.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes a null parameter map and the same trailing -1 and Integer.MIN_VALUE, so a
    // new route copied from this line keeps those arguments.
    atlas.put("/user/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/activity/feedback", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/feedbackdetails", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailsActivity.class, "/user/activity/feedbackdetails", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/feedbackhistory", RouteMeta.build(RouteType.ACTIVITY, FeedbackHistoryActivity.class, "/user/activity/feedbackhistory", "user", null, -1, Integer.MIN_VALUE));
    // The key is the lower-case "language" while the class is LanguageActivity, because lookups
    // match the path string, not the class name.
    atlas.put("/user/activity/language", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/user/activity/language", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/mymessage", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/user/activity/mymessage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/myqrcode", RouteMeta.build(RouteType.ACTIVITY, MyQrCodeActivity.class, "/user/activity/myqrcode", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/activity/setting", "user", null, -1, Integer.MIN_VALUE));
    // Deeper paths such as this one still start with /user, so they belong to the group "user"
    // like the shorter ones.
    atlas.put("/user/activity/setting/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/activity/setting/about", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/setting/notifications", RouteMeta.build(RouteType.ACTIVITY, NotificationSettingActivity.class, "/user/activity/setting/notifications", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/sos", RouteMeta.build(RouteType.ACTIVITY, SosActivity.class, "/user/activity/sos", "user", null, -1, Integer.MIN_VALUE));
    // /user/activity/sosadd is a separate key from /user/activity/sos, and a map lookup of one
    // never matches the other.
    atlas.put("/user/activity/sosadd", RouteMeta.build(RouteType.ACTIVITY, SosAddActivity.class, "/user/activity/sosadd", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/userinfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/activity/userinfo", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity/userprivacy", RouteMeta.build(RouteType.ACTIVITY, UserPrivacyActivity.class, "/user/activity/userprivacy", "user", null, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT entry, and every other entry here is an ACTIVITY, so this path is
    // handled as a fragment.
    atlas.put("/user/fragment/me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/user/fragment/me", "user", null, -1, Integer.MIN_VALUE));
  }
}
