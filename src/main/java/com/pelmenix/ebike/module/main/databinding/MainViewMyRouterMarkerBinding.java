/*
 * Binds a marker layout whose FrameLayout root holds a background image, a default image and a
 * main image. Either inflate overload creates a detached root, adds it to a parent only on
 * request, and passes it to bind. bind finds the three image views by ID and throws naming the
 * first one absent.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainViewMyRouterMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final ImageView image;

  private MainViewMyRouterMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView defaultImage,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.defaultImage = defaultImage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens below only when asked, and asking with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.main_view_my_router_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewMyRouterMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgIv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgDefIv;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes bind was given a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainViewMyRouterMarkerBinding((FrameLayout) rootView, backgroundImage,
          defaultImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
