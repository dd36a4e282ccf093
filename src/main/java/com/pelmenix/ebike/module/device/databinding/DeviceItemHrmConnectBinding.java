/*
 * View binding for one row of the heart rate monitor device list: an icon, a name text and a
 * status icon under a LinearLayout root. inflate builds the row and hands it to bind. bind looks
 * the three views up in that order and either returns a complete binding or throws for the first
 * one that is absent.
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
 * Binds device_item_hrm_connect: a LinearLayout root with iconIv, nameTv, statusIv, all required.
 */
public final class DeviceItemHrmConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView statusIv;

  private DeviceItemHrmConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemHrmConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemHrmConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches. The optional add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_item_hrm_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceItemHrmConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iconIv is present and nameTv is missing, statusIv is not searched and the message names
    // nameTv.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      // The two ImageViews are told apart only by their ids, so swapping the iconIv and statusIv
      // ids in the layout would swap the fields without any error.
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      return new DeviceItemHrmConnectBinding((LinearLayout) rootView, iconIv, nameTv, statusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
