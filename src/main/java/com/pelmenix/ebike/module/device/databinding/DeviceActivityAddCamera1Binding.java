/*
 * Binds the device_activity_add_camera1 layout, whose LinearLayout root must contain a FlatButton
 * and a SuperToolBar. Instances come only from inflate or bind. bind checks actionPariring first
 * and toolbar second, and reports the first id it cannot find in a NullPointerException instead of
 * returning a half-filled binding.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionPariring;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityAddCamera1Binding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionPariring, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionPariring = actionPariring;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root's layout params come from the
    // parent, yet the inflater still returns the inflated root itself for bind.
    View root = inflater.inflate(R.layout.device_activity_add_camera1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityAddCamera1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionPariring;
      // The lookup is generic, so the assignment carries an implicit cast; a view with this id but
      // another type throws ClassCastException rather than being treated as missing.
      FlatButton actionPariring = ViewBindings.findChildViewById(rootView, id);
      if (actionPariring == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceActivityAddCamera1Binding((LinearLayout) rootView, actionPariring, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
