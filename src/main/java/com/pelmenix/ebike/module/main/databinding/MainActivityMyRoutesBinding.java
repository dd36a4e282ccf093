/*
 * Binds the main_activity_my_routes view tree to nine references: the CoordinatorLayout root plus
 * eight required children found by id. The inflate overloads create the tree and always finish in
 * bind, which can also take a root inflated elsewhere. bind resolves the ids one after another in
 * a fixed order. It either returns a fully populated binding or throws naming the first id that
 * was absent, so no field of a returned instance is null.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelmenix.ebike.module.main.R;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xviewpager.view.XViewPager;

/**
 * Binds main_activity_my_routes: the header (picture, totals, date button, toolbar), the month tabs and their pager.
 */
public final class MainActivityMyRoutesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Kept as a plain View, so callers needing a narrower type must cast it themselves; bind fills
   * it from the actionDate id.
   */
  @NonNull
  public final View b;

  @NonNull
  public final AppBarLayout c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final SuperToolBar g;

  @NonNull
  public final TextView i;

  @NonNull
  public final XViewPager j;

  @NonNull
  public final TabLayout k;

  private MainActivityMyRoutesBinding(@NonNull CoordinatorLayout rootView, @NonNull View b, @NonNull AppBarLayout c, @NonNull View d, @NonNull ImageView e, @NonNull SuperToolBar g, @NonNull TextView i, @NonNull XViewPager j, @NonNull TabLayout k) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_my_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyRoutesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, and the block is left at the first failure; if actionDate
      // and tabLayout were both absent, the exception would name actionDate only.
      id = R.id.actionDate;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.viewPager;
      XViewPager j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // adding or removing a view means changing the field, the constructor and this call
      // together.
      return new MainActivityMyRoutesBinding((CoordinatorLayout) rootView, b, c, d, e, g, i, j, k);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
