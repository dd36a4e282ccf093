/*
 * Holds typed references to the main_fragment_empty layout's views, rooted at a ConstraintLayout:
 * a FlatButton, an ImageView and three TextViews. inflate builds the tree and passes it to bind.
 * bind looks up each view by id in order and constructs the object only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentEBikeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionAdd;

  @NonNull
  public final TextView addBikeTipsTv;

  @NonNull
  public final TextView addBikeTv;

  @NonNull
  public final ImageView carIv;

  /**
   * R.id.topTitleTv is the same R field that MainFragmentEBikeBinding uses. Each bind searches
   * only the root it is given, so the shared id does not mix the two layouts.
   */
  @NonNull
  public final TextView topTitleTv;

  private MainFragmentEBikeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionAdd, @NonNull TextView addBikeTipsTv, @NonNull TextView addBikeTv,
      @NonNull ImageView carIv, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.addBikeTipsTv = addBikeTipsTv;
    this.addBikeTv = addBikeTv;
    this.carIv = carIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.main_fragment_e_bike_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentEBikeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the failed lookup after a break. Lookups run from actionAdd to
    // topTitleTv, and the first null ends the search.
    missingId: {
      id = R.id.actionAdd;
      FlatButton actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.addBikeTipsTv;
      TextView addBikeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (addBikeTipsTv == null) {
        break missingId;
      }

      id = R.id.addBikeTv;
      TextView addBikeTv = ViewBindings.findChildViewById(rootView, id);
      if (addBikeTv == null) {
        break missingId;
      }

      id = R.id.carIv;
      ImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. Any other root
      // class throws a ClassCastException here.
      return new MainFragmentEBikeEmptyBinding((ConstraintLayout) rootView, actionAdd,
          addBikeTipsTv, addBikeTv, carIv, topTitleTv);
    }
    // The message uses the resource name of the id that failed, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
