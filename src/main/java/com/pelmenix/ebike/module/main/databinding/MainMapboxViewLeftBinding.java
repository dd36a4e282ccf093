/*
 * Holds typed references to the speedTv, speedUnitTv and rpmTv text views of
 * main_mapbox_view_left. bind finds the three ids in that order and builds the binding only when
 * all exist. Otherwise it throws with the first missing id's name. The root is kept as a plain
 * View and never cast.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_mapbox_view_left, bound on the slot the layout was put into. */
public final class MainMapboxViewLeftBinding implements ViewBinding {
  /**
   * Typed View, so getRoot works for whatever root the layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView speedUnitTv;

  @NonNull
  public final TextView rpmTv;

  private MainMapboxViewLeftBinding(@NonNull View rootView, @NonNull TextView speedTv, @NonNull TextView speedUnitTv, @NonNull TextView rpmTv) {
    this.rootView = rootView;
    this.speedTv = speedTv;
    this.speedUnitTv = speedUnitTv;
    this.rpmTv = rpmTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMapboxViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMapboxViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request, so bind always gets this layout's
    // root.
    View root = inflater.inflate(R.layout.main_mapbox_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMapboxViewLeftBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set; for example, an absent speedUnitTv means rpmTv is never
    // looked up.
    missingId: {
      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.speedUnitTv;
      TextView speedUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitTv == null) {
        break missingId;
      }

      id = R.id.rpmTv;
      TextView rpmTv = ViewBindings.findChildViewById(rootView, id);
      if (rpmTv == null) {
        break missingId;
      }

      // No cast here, so bind accepts any root view type as long as the three ids are under it.
      return new MainMapboxViewLeftBinding(rootView, speedTv, speedUnitTv, rpmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
