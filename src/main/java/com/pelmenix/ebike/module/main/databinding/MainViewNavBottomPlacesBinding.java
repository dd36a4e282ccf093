/*
 * Binds a place panel layout: go and save buttons plus title, details and distance texts. inflate
 * adds the layout's views directly into the given parent and binds against that parent, so the
 * parent becomes the binding's root. bind checks the five views in a fixed order and throws with
 * the resource name of the first missing one.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainViewNavBottomPlacesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlatButton goButton;

  @NonNull
  public final FlatButton saveButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView titleText;

  private MainViewNavBottomPlacesBinding(@NonNull View rootView, @NonNull FlatButton goButton,
      @NonNull FlatButton saveButton, @NonNull TextView detailsText, @NonNull TextView distanceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.saveButton = saveButton;
    this.detailsText = detailsText;
    this.distanceText = distanceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewNavBottomPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout's views can only be added into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_view_nav_bottom_places, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewNavBottomPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order go button, save button, details, distance, title; if several are
      // missing, the earliest in this order is reported.
      id = R.id.actionPointGo;
      FlatButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.actionPointSave;
      FlatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.pointDetailsTv;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // distanceText is bound to the view with ID pointJuliTv.
      id = R.id.pointJuliTv;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.pointTitleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any view type as the container.
      return new MainViewNavBottomPlacesBinding(rootView, goButton, saveButton, detailsText,
          distanceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
