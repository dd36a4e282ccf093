/*
 * Holds typed references to the ten required views of the device_activity_add_camera2 layout under
 * a ConstraintLayout root: a SuperToolBar, a FlatButton, a SwitchCompat with a TextView, and
 * TextView, EditText and ImageView groups for ssid and password. inflate creates the tree and
 * passes it to bind. bind resolves the ids in alphabetical field order and constructs the binding
 * only after all ten are found. A missing id ends the search at once, so no later id is looked up
 * after a failure.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionQr;

  @NonNull
  public final SwitchCompat hiddenSwitch;

  @NonNull
  public final TextView hiddenTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView passwordIv;

  @NonNull
  public final TextView passwordTitleTv;

  @NonNull
  public final ImageView ssidEditClose;

  @NonNull
  public final EditText ssidEt;

  @NonNull
  public final TextView ssidTitleTv;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityAddCamera2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionQr, @NonNull SwitchCompat hiddenSwitch,
      @NonNull TextView hiddenTv, @NonNull EditText passwordEt, @NonNull ImageView passwordIv,
      @NonNull TextView passwordTitleTv, @NonNull ImageView ssidEditClose,
      @NonNull EditText ssidEt, @NonNull TextView ssidTitleTv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionQr = actionQr;
    this.hiddenSwitch = hiddenSwitch;
    this.hiddenTv = hiddenTv;
    this.passwordEt = passwordEt;
    this.passwordIv = passwordIv;
    this.passwordTitleTv = passwordTitleTv;
    this.ssidEditClose = ssidEditClose;
    this.ssidEt = ssidEt;
    this.ssidTitleTv = ssidTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAddCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the new root, not the parent; attaching, when
    // requested, happens afterwards by hand.
    View root = inflater.inflate(R.layout.device_activity_add_camera2, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityAddCamera2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionQr;
      FlatButton actionQr = ViewBindings.findChildViewById(rootView, id);
      if (actionQr == null) {
        break missingId;
      }

      id = R.id.hiddenSwitch;
      // Generic lookup: a view with this id but a different class throws ClassCastException at
      // this assignment instead of counting as missing.
      SwitchCompat hiddenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSwitch == null) {
        break missingId;
      }

      id = R.id.hiddenTv;
      TextView hiddenTv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTv == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordIv;
      ImageView passwordIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordIv == null) {
        break missingId;
      }

      id = R.id.passwordTitleTv;
      TextView passwordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleTv == null) {
        break missingId;
      }

      id = R.id.ssidEditClose;
      ImageView ssidEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditClose == null) {
        break missingId;
      }

      id = R.id.ssidEt;
      EditText ssidEt = ViewBindings.findChildViewById(rootView, id);
      if (ssidEt == null) {
        break missingId;
      }

      id = R.id.ssidTitleTv;
      TextView ssidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ssidTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DeviceActivityAddCamera2Binding((ConstraintLayout) rootView, actionQr,
          hiddenSwitch, hiddenTv, passwordEt, passwordIv, passwordTitleTv, ssidEditClose, ssidEt,
          ssidTitleTv, toolbar);
    }
    // Example: if ssidEt is absent, id still holds R.id.ssidEt, the message ends with its resource
    // name ending in id/ssidEt, and ssidTitleTv and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
