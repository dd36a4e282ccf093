/*
 * Turns an inflated device_item_hrm_select_type layout into typed references to its root and two
 * children. Both inflate overloads end in bind, which can also take a view inflated elsewhere.
 * bind looks the children up in a fixed order and either returns the binding or throws, naming the
 * first id it could not find.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.device.R;

/**
 * Binds device_item_hrm_select_type: a LinearLayout root with imageView, tvDeviceName, all required.
 */
public final class DeviceItemHrmSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDeviceName;

  private DeviceItemHrmSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached but with parent, so the root's layout params are read
    // against parent. Attaching happens by hand below, and with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.device_item_hrm_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceItemHrmSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DeviceItemHrmSelectTypeBinding((LinearLayout) rootView, imageView, tvDeviceName);
    }
    // For example, with imageView found and tvDeviceName absent, id still holds R.id.tvDeviceName,
    // so the message ends in id/tvDeviceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
