/*
 * Binds main_activity_find_dealars, whose root is a CoordinatorLayout rather than a LinearLayout,
 * to nine child views including an XMapView, a ConvenientBanner and a RecyclerView. inflate hands
 * the inflated root to bind, which resolves the children by id in declaration order and casts the
 * root to CoordinatorLayout. bind then passes everything to the private constructor; a missing id
 * stops the lookups and is reported by name.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.XMapView;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xviewpager2.ConvenientBanner;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_activity_find_dealars. */
public final class MainActivityFindDealarsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete CoordinatorLayout type, which comes from the cast in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * actionList and actionLocation are typed only as View, so whatever widget carries those ids is
   * accepted; callers that need more than View methods must cast.
   */
  @NonNull
  public final View actionList;

  @NonNull
  public final View actionLocation;

  /**
   * Typed ConvenientBanner, so the view bound to R.id.viewPager must be that class, or the generic
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ConvenientBanner viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  private MainActivityFindDealarsBinding(@NonNull CoordinatorLayout rootView, @NonNull SuperToolBar toolbar, @NonNull XMapView mapView, @NonNull TextView title, @NonNull TextView address, @NonNull TextView distance, @NonNull View actionList, @NonNull View actionLocation, @NonNull ConvenientBanner viewPager, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mapView = mapView;
    this.title = title;
    this.address = address;
    this.distance = distance;
    this.actionList = actionList;
    this.actionLocation = actionLocation;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the tree is built detached; the attach step below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_find_dealars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFindDealarsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups follow, and each break leaves id on the failing entry. For example, an absent
    // distance view yields a message ending in id/distance, with actionList and later ids left
    // unchecked.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.actionList;
      View actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.actionLocation;
      View actionLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionLocation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConvenientBanner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a CoordinatorLayout is detected only after all
      // nine children were found.
      return new MainActivityFindDealarsBinding((CoordinatorLayout) rootView, toolbar, mapView, title, address, distance, actionList, actionLocation, viewPager, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
