/*
 * View binding for the heart rate monitor detail screen: the toolbar, device name, status icon,
 * HrmChartLayout chart, record list and delete button. bind resolves the six views in that fixed
 * order and stops at the first one it cannot find, so a binding object exists only when all six
 * are present. inflate is inflation followed by bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.device.R;
import com.pelmenix.ebike.module.device.widget.HrmChartLayout;
import com.welranor.supertoobar.SuperToolBar;

/**
 * Binds device_activity_hrm_info: a LinearLayout root with toolbar, deviceNameTv, statusIv, chartLayout, recyclerView, deleteBtn, all required.
 */
public final class DeviceActivityHrmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final HrmChartLayout chartLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView deleteBtn;

  private DeviceActivityHrmInfoBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull TextView deviceNameTv, @NonNull ImageView statusIv, @NonNull HrmChartLayout chartLayout, @NonNull RecyclerView recyclerView, @NonNull TextView deleteBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.deviceNameTv = deviceNameTv;
    this.statusIv = statusIv;
    this.chartLayout = chartLayout;
    this.recyclerView = recyclerView;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params, since attachToParent is false here.
    // The add happens on the next lines, which throw if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.device_activity_hrm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityHrmInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order toolbar, deviceNameTv, statusIv, chartLayout, recyclerView,
    // deleteBtn. If statusIv and deleteBtn are both absent, the break happens at statusIv and only
    // that id is reported.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      // The generic findChildViewById result is typed by this assignment. A view with this id that
      // is not an HrmChartLayout therefore fails with ClassCastException instead of taking the
      // missing-id path.
      HrmChartLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      return new DeviceActivityHrmInfoBinding((LinearLayout) rootView, toolbar, deviceNameTv, statusIv, chartLayout, recyclerView, deleteBtn);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
