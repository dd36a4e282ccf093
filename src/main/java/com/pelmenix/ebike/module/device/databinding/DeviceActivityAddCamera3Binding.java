/*
 * Exposes the four required children of the device_activity_add_camera3 layout under a
 * LinearLayout root: a FlatButton, a ScaleImageView, a SuperToolBar and a TextView. Callers get it
 * through inflate, which builds the tree and hands the root to bind, or by calling bind directly
 * on an existing tree. bind looks up the ids in field order and throws on the first absent one, so
 * a returned binding has all four fields set.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.ScaleImageView;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityAddCamera3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionPariring;

  @NonNull
  public final ScaleImageView imageView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView wifiNameTv;

  private DeviceActivityAddCamera3Binding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionPariring,
      @NonNull ScaleImageView imageView, @NonNull SuperToolBar toolbar,
      @NonNull TextView wifiNameTv) {
    this.rootView = rootView;
    this.actionPariring = actionPariring;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.wifiNameTv = wifiNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; if it attached, it
    // would return the parent and bind would search that instead.
    View root = inflater.inflate(R.layout.device_activity_add_camera3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityAddCamera3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionPariring;
      FlatButton actionPariring = ViewBindings.findChildViewById(rootView, id);
      if (actionPariring == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup casts on assignment, so an imageView id on a view that is not a
      // ScaleImageView fails with ClassCastException.
      ScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifiNameTv;
      TextView wifiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameTv == null) {
        break missingId;
      }

      return new DeviceActivityAddCamera3Binding((LinearLayout) rootView, actionPariring, imageView,
          toolbar, wifiNameTv);
    }
    // Example: if the toolbar id is absent, id still equals R.id.toolbar here and wifiNameTv is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
