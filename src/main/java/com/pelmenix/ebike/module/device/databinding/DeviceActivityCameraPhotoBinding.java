/*
 * Gives typed access to the device_activity_camera_photo layout: a LinearLayout root holding a
 * SuperRecyclerView and a SuperToolBar. inflate produces the tree and delegates to bind, which
 * looks up the recycler first and the toolbar second. Either both are found and a binding is
 * returned, or the first missing id is named in a NullPointerException.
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

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityCameraPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityCameraPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the inflated root; with attach true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.device_activity_camera_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityCameraPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.superRecyclerView;
      // The generic lookup casts on assignment, so the superRecyclerView id on a view of another
      // class throws ClassCastException.
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceActivityCameraPhotoBinding((LinearLayout) rootView, superRecyclerView,
          toolbar);
    }
    // Example: when the recycler is found but the toolbar is not, id holds R.id.toolbar and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
