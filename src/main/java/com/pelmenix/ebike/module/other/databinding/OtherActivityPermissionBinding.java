/*
 * Wraps the root of the other_activity_permission layout with no child view references, so binding
 * only checks the root and stores it. The inflate overloads inflate the layout and hand the result
 * to bind.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OtherActivityPermissionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityPermissionBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; the exception message gives the parameter name, not a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OtherActivityPermissionBinding(rootView);
  }
}
