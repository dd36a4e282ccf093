/*
 * Holds typed references to the views of the add-geofence layout, so callers can reach those views
 * without looking them up by id themselves. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id, in field order, and builds the object
 * only when all ten are found. Otherwise it throws, naming the first id it could not find. Every
 * field is final and is set once, in the private constructor.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.utils.ui.keyboard.SoftKeyHeightLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.GeofenceDistanceView;

public final class MainActivityAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final SoftKeyHeightLayout rootView;

  @NonNull
  public final FlatButton actionSave;

  @NonNull
  public final CardView addressCv;

  @NonNull
  public final EditText addressTitleEt;

  @NonNull
  public final GeofenceDistanceView distanceView;

  @NonNull
  public final CardView locationCV;

  @NonNull
  public final XMapView mapView;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final View softKeyView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final Group vboxGroup;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps each public field non-null.
   */
  private MainActivityAddGeofenceBinding(@NonNull SoftKeyHeightLayout rootView,
      @NonNull FlatButton actionSave, @NonNull CardView addressCv, @NonNull EditText addressTitleEt,
      @NonNull GeofenceDistanceView distanceView, @NonNull CardView locationCV,
      @NonNull XMapView mapView, @NonNull RangeSeekBar seekBar, @NonNull View softKeyView,
      @NonNull SuperToolBar toolbar, @NonNull Group vboxGroup) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.addressCv = addressCv;
    this.addressTitleEt = addressTitleEt;
    this.distanceView = distanceView;
    this.locationCV = locationCV;
    this.mapView = mapView;
    this.seekBar = seekBar;
    this.softKeyView = softKeyView;
    this.toolbar = toolbar;
    this.vboxGroup = vboxGroup;
  }

  @Override
  @NonNull
  public SoftKeyHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root rather than parent. When attachToParent is true the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAddGeofenceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, so the
    // code after the block can name it. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.actionSave;
      FlatButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.addressCv;
      CardView addressCv = ViewBindings.findChildViewById(rootView, id);
      if (addressCv == null) {
        break missingId;
      }

      id = R.id.addressTitleEt;
      EditText addressTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleEt == null) {
        break missingId;
      }

      id = R.id.distanceView;
      GeofenceDistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.locationCV;
      CardView locationCV = ViewBindings.findChildViewById(rootView, id);
      if (locationCV == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.softKeyView;
      View softKeyView = ViewBindings.findChildViewById(rootView, id);
      if (softKeyView == null) {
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

      // The cast throws ClassCastException unless rootView is a SoftKeyHeightLayout, so bind must
      // be given the root of this layout.
      return new MainActivityAddGeofenceBinding((SoftKeyHeightLayout) rootView, actionSave,
          addressCv, addressTitleEt, distanceView, locationCV, mapView, seekBar, softKeyView,
          toolbar, vboxGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing toolbar
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
