/*
 * Gives typed access to the main_activity_map_nav layout: a FrameLayout root and the
 * NavigationView under the navigationView id. inflate creates the view tree and passes it to bind,
 * which resolves the single required child and throws if it is absent, so a returned binding
 * always has both references set.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.NavigationView;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_activity_map_nav: the navigation view fills the page. */
public final class MainActivityMapNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  private MainActivityMapNavBinding(@NonNull FrameLayout rootView, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_map_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMapNavBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only beneath rootView, never rootView itself, and returns null
    // when the root is not a ViewGroup, so either case ends in the missing-view exception.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other view type that
      // happens to contain this id fails here with a ClassCastException rather than the
      // missing-view error.
      return new MainActivityMapNavBinding((FrameLayout) rootView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
