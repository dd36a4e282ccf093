/*
 * View binding for the heart rate monitor type selection screen, binding the toolbar and a
 * RecyclerViewExtend list named rvContent. inflate defers to bind, which requires both views and
 * reports the first missing one by resource name.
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
import com.pelmenix.ebike.module.device.R;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.RecyclerViewExtend;

/**
 * Binds device_activity_hrm_select_type: a LinearLayout root with toolbar, rvContent, all required.
 */
public final class DeviceActivityHrmSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final RecyclerViewExtend rvContent;

  private DeviceActivityHrmSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull RecyclerViewExtend rvContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_hrm_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityHrmSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // toolbar is looked up before rvContent, so a layout missing both reports toolbar.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvContent;
      // rvContent is typed as RecyclerViewExtend, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      RecyclerViewExtend rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new DeviceActivityHrmSelectTypeBinding((LinearLayout) rootView, toolbar, rvContent);
    }
    // Reached only through a break, with id set to the view that was not found. The
    // NullPointerException carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
