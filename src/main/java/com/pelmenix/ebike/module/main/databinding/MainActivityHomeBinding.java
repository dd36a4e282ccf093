/*
 * Wraps the inflated main_activity_home layout in an object holding direct references to its
 * LinearLayout root and two required children, so callers avoid repeated view lookups. Callers
 * either use an inflate overload, which always ends in bind, or pass an already inflated root to
 * bind directly. bind resolves each child id in a fixed order. It then either returns a binding
 * with every field set or throws, naming the first id it could not find.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welranor.bottomnavigation.AHBottomNavigation;
import com.welranor.xviewpager.view.XViewPager;
import com.pelmenix.ebike.module.main.R;

/**
 * The home page: the tab pager (c) over the bottom navigation (b).
 */
public final class MainActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AHBottomNavigation b;

  @NonNull
  public final XViewPager c;

  private MainActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull AHBottomNavigation b, @NonNull XViewPager c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so a given parent only supplies layout parameters.
    // The explicit addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      AHBottomNavigation b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.viewPager;
      XViewPager c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new MainActivityHomeBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
