/*
 * View binding for a live heart rate zone row under a ConstraintLayout root: a zone name, a
 * percentBar view, a time text and a percent text. bind resolves them in that order and keeps
 * percentBar as a plain View. It throws with the first missing id.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.device.R;

/**
 * Binds device_item_hrm_live_info: a ConstraintLayout root with zoneTv, percentBar, timeTv, percentTv, all required.
 */
public final class DeviceItemHrmLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zoneTv;

  @NonNull
  public final View percentBar;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView percentTv;

  private DeviceItemHrmLiveInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView zoneTv, @NonNull View percentBar, @NonNull TextView timeTv, @NonNull TextView percentTv) {
    this.rootView = rootView;
    this.zoneTv = zoneTv;
    this.percentBar = percentBar;
    this.timeTv = timeTv;
    this.percentTv = percentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemHrmLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemHrmLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params. Attaching is done separately and only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.device_item_hrm_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceItemHrmLiveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A layout that has zoneTv and percentBar but no timeTv breaks out with id equal to
    // R.id.timeTv, and percentTv is never searched.
    missingId: {
      id = R.id.zoneTv;
      TextView zoneTv = ViewBindings.findChildViewById(rootView, id);
      if (zoneTv == null) {
        break missingId;
      }

      id = R.id.percentBar;
      // Typed as View, this lookup succeeds for whatever widget carries the id, so only a missing
      // view can fail here.
      View percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, matching getRoot's return type.
      return new DeviceItemHrmLiveInfoBinding((ConstraintLayout) rootView, zoneTv, percentBar, timeTv, percentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
