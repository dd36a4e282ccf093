/*
 * Holds typed references to the map, status layout, and speed and rpm views of the
 * main_fragment_riding_navigation layout. inflate builds the layout and hands it to bind. bind
 * checks each of the ten required children in turn and either builds the instance with all of them
 * or throws NullPointerException naming the first missing id. Several fields are named differently
 * from their layout ids, so the lookups in bind show which view each field holds.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.RidingStatusLayout;

public final class MainFragmentRidingNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView navGoCard;

  @NonNull
  public final RidingStatusLayout statusLayout;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final FrameLayout mapRoot;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final CardView rpmCard;

  @NonNull
  public final TextView rpmText;

  @NonNull
  public final CardView speedCard;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView speedUnitText;

  private MainFragmentRidingNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView navGoCard, @NonNull RidingStatusLayout statusLayout,
      @NonNull CardView locationCard, @NonNull FrameLayout mapRoot, @NonNull XMapView mapView,
      @NonNull CardView rpmCard, @NonNull TextView rpmText, @NonNull CardView speedCard,
      @NonNull TextView speedText, @NonNull TextView speedUnitText) {
    this.rootView = rootView;
    this.navGoCard = navGoCard;
    this.statusLayout = statusLayout;
    this.locationCard = locationCard;
    this.mapRoot = mapRoot;
    this.mapView = mapView;
    this.rpmCard = rpmCard;
    this.rpmText = rpmText;
    this.speedCard = speedCard;
    this.speedText = speedText;
    this.speedUnitText = speedUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root view. Attaching happens afterward only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_riding_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips construction; id then still holds the id of the view
    // that was not found.
    missingId: {
      // navGoCard comes from actionNavGo and statusLayout from actionStatus. The card and text
      // fields come from ids ending in CV and Tv, for example rpmCard from rpmCV and rpmText from
      // rpmTv.
      id = R.id.actionNavGo;
      CardView navGoCard = ViewBindings.findChildViewById(rootView, id);
      if (navGoCard == null) {
        break missingId;
      }

      id = R.id.actionStatus;
      RidingStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.mapRoot;
      FrameLayout mapRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapRoot == null) {
        break missingId;
      }

      // mapView is looked up after mapRoot and each is required separately, so a layout with one
      // but not the other still fails binding.
      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rpmCV;
      CardView rpmCard = ViewBindings.findChildViewById(rootView, id);
      if (rpmCard == null) {
        break missingId;
      }

      id = R.id.rpmTv;
      TextView rpmText = ViewBindings.findChildViewById(rootView, id);
      if (rpmText == null) {
        break missingId;
      }

      id = R.id.speedCV;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedUnitTv;
      TextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new MainFragmentRidingNavigationBinding((ConstraintLayout) rootView, navGoCard,
          statusLayout, locationCard, mapRoot, mapView, rpmCard, rpmText, speedCard, speedText,
          speedUnitText);
    }
    // Converts the failing id to its resource name, so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
