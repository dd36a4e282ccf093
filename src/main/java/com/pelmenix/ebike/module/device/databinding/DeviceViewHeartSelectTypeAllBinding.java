/*
 * Wraps the inflated device_view_heart_select_type_all layout, whose root is the only view the
 * binding exposes, through getRoot. Both inflate overloads end in bind, which has no children to
 * look up.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmenix.ebike.module.device.R;

/**
 * Binds device_view_heart_select_type_all: a TextView root and nothing else.
 */
public final class DeviceViewHeartSelectTypeAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DeviceViewHeartSelectTypeAllBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under attachToParent; when that is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.device_view_heart_select_type_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewHeartSelectTypeAllBinding bind(@NonNull View rootView) {
    // Nothing is searched, so nothing can be missing; a root that is not a TextView fails the cast
    // with ClassCastException.
    return new DeviceViewHeartSelectTypeAllBinding((TextView) rootView);
  }
}
