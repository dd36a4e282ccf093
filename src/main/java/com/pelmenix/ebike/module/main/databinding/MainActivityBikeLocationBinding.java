/*
 * Binds the bike-location layout, a ConstraintLayout holding a map, address texts, status icons
 * and several cards, to seventeen typed fields. inflate creates the view tree and passes its root
 * to bind. bind resolves the ids one at a time in a fixed order. The first id it cannot find stops
 * the sequence and is reported by name in a NullPointerException, so only a full set of views
 * reaches the private constructor.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id actionNavGo, not from an id named after the field.
   */
  @NonNull
  public final CardView actionNavCard;

  /**
   * Filled from the id addressCv, which is the same id name the add-geofence binding looks up.
   */
  @NonNull
  public final CardView addressCard;

  /**
   * The three address fields ending in Text are filled from ids ending in Tv: addressTimeTv,
   * addressTitleTv and addressTv.
   */
  @NonNull
  public final TextView addressTimeText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final TextView addressText;

  /**
   * The Card and Icon fields here and below are filled from ids ending in Cv and Iv, such as
   * lightCv and lightIv.
   */
  @NonNull
  public final CardView lightCard;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final CardView locationCard;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to the views it references,
   * and those are listed in the layout, not here.
   */
  @NonNull
  public final Group locationVboxGroup;

  @NonNull
  public final CardView lockCard;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final ImageView sign4gIcon;

  /**
   * Filled from the id signBatteyIv, spelled as it stands in the resources.
   */
  @NonNull
  public final ImageView signBatteryIcon;

  @NonNull
  public final ImageView signGpsIcon;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final Group vboxGroup;

  /**
   * The parameter list repeats CardView, ImageView and TextView many times, so swapped arguments
   * would still compile. Only the order used in bind ties each view to the right field.
   */
  private MainActivityBikeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionNavCard, @NonNull CardView addressCard,
      @NonNull TextView addressTimeText, @NonNull TextView addressTitleText,
      @NonNull TextView addressText, @NonNull CardView lightCard, @NonNull ImageView lightIcon,
      @NonNull CardView locationCard, @NonNull Group locationVboxGroup, @NonNull CardView lockCard,
      @NonNull ImageView lockIcon, @NonNull XMapView mapView, @NonNull ImageView sign4gIcon,
      @NonNull ImageView signBatteryIcon, @NonNull ImageView signGpsIcon,
      @NonNull SuperToolBar toolbar, @NonNull Group vboxGroup) {
    this.rootView = rootView;
    this.actionNavCard = actionNavCard;
    this.addressCard = addressCard;
    this.addressTimeText = addressTimeText;
    this.addressTitleText = addressTitleText;
    this.addressText = addressText;
    this.lightCard = lightCard;
    this.lightIcon = lightIcon;
    this.locationCard = locationCard;
    this.locationVboxGroup = locationVboxGroup;
    this.lockCard = lockCard;
    this.lockIcon = lockIcon;
    this.mapView = mapView;
    this.sign4gIcon = sign4gIcon;
    this.signBatteryIcon = signBatteryIcon;
    this.signGpsIcon = signGpsIcon;
    this.toolbar = toolbar;
    this.vboxGroup = vboxGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.main_activity_bike_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeLocationBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id set to the lookup that failed; falling through to the return means
    // all seventeen views were found.
    missingId: {
      id = R.id.actionNavGo;
      CardView actionNavCard = ViewBindings.findChildViewById(rootView, id);
      if (actionNavCard == null) {
        break missingId;
      }

      id = R.id.addressCv;
      CardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.addressTimeTv;
      TextView addressTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeText == null) {
        break missingId;
      }

      id = R.id.addressTitleTv;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.lightCv;
      CardView lightCard = ViewBindings.findChildViewById(rootView, id);
      if (lightCard == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.locationVboxGroup;
      Group locationVboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationVboxGroup == null) {
        break missingId;
      }

      id = R.id.lockCv;
      CardView lockCard = ViewBindings.findChildViewById(rootView, id);
      if (lockCard == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sign4gIv;
      ImageView sign4gIcon = ViewBindings.findChildViewById(rootView, id);
      if (sign4gIcon == null) {
        break missingId;
      }

      // The lookup uses the id exactly as declared, signBatteyIv; a layout that renames this id
      // makes bind throw.
      id = R.id.signBatteyIv;
      ImageView signBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (signBatteryIcon == null) {
        break missingId;
      }

      id = R.id.signGpsIv;
      ImageView signGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (signGpsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vboxGroup;
      Group vboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (vboxGroup == null) {
        break missingId;
      }

      // Argument order matches the constructor. With repeated types, a swap would compile but bind
      // the wrong view to a field.
      return new MainActivityBikeLocationBinding((ConstraintLayout) rootView, actionNavCard,
          addressCard, addressTimeText, addressTitleText, addressText, lightCard, lightIcon,
          locationCard, locationVboxGroup, lockCard, lockIcon, mapView, sign4gIcon, signBatteryIcon,
          signGpsIcon, toolbar, vboxGroup);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
