/*
 * Binds the main_activity_nav_select_point layout: a ConstraintLayout root with a required
 * XMapView, NavBottomPlacesView and ImageView. inflate creates the tree and ends in bind, which
 * resolves the three ids in order. It returns a binding only when all are present and otherwise
 * throws naming the first one missing.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_activity_nav_select_point. */
public final class MainActivityNavSelectPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final NavBottomPlacesView pointRoot;

  @NonNull
  public final ImageView locateButton;

  private MainActivityNavSelectPointBinding(@NonNull ConstraintLayout rootView, @NonNull XMapView mapView, @NonNull NavBottomPlacesView pointRoot, @NonNull ImageView locateButton) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.pointRoot = pointRoot;
    this.locateButton = locateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNavSelectPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no ViewGroup to build LayoutParams
    // from, so they take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNavSelectPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_nav_select_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNavSelectPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that after a break it still names the missing view; with
      // mapView found but pointRoot absent, the message names pointRoot.
      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pointRoot;
      NavBottomPlacesView pointRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointRoot == null) {
        break missingId;
      }

      id = R.id.locateButton;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MainActivityNavSelectPointBinding((ConstraintLayout) rootView, mapView, pointRoot, locateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
