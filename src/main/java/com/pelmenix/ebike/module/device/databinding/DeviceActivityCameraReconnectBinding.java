/*
 * View binding for the camera reconnect screen. inflate creates the layout and hands it to bind,
 * which looks up the FlatButton b and the toolbar and fails fast if either is absent. The fields
 * are final and non-null, so callers can use them without checks once a binding is returned.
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

/**
 * Binds device_activity_camera_reconnect: the toolbar and the pairing button b, which shows the countdown.
 */
public final class DeviceActivityCameraReconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton b;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityCameraReconnectBinding(@NonNull LinearLayout rootView, @NonNull FlatButton b, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.b = b;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCameraReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCameraReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the inflated view
    // stays the root. The view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_camera_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityCameraReconnectBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so leaving this labeled block through break carries the
    // first missing view's id to the exception below. b is checked before toolbar.
    missingId: {
      id = R.id.b;
      FlatButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceActivityCameraReconnectBinding((LinearLayout) rootView, b, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
