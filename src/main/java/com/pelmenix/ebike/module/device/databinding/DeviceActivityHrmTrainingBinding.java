/*
 * View binding for the heart rate training screen: the toolbar, a low and a high heart rate text,
 * and the easy and work switches. bind checks the five views in declaration order and builds the
 * binding only when each one is found; otherwise it throws, naming the first absent id. Both
 * inflate paths go through bind, so the same check applies to inflated views and to existing ones.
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

import androidx.appcompat.widget.SwitchCompat;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.device.R;

/**
 * Binds device_activity_hrm_training: a LinearLayout root with toolbar, tvLowHeartNum, easySwitch, tvHighHeartNum, workSwitch, all required.
 */
public final class DeviceActivityHrmTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final TextView tvLowHeartNum;

  @NonNull
  public final SwitchCompat easySwitch;

  @NonNull
  public final TextView tvHighHeartNum;

  @NonNull
  public final SwitchCompat workSwitch;

  private DeviceActivityHrmTrainingBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull TextView tvLowHeartNum, @NonNull SwitchCompat easySwitch, @NonNull TextView tvHighHeartNum, @NonNull SwitchCompat workSwitch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLowHeartNum = tvLowHeartNum;
    this.easySwitch = easySwitch;
    this.tvHighHeartNum = tvHighHeartNum;
    this.workSwitch = workSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHrmTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHrmTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_hrm_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityHrmTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose toolbar, tvLowHeartNum and easySwitch are found and tvHighHeartNum is absent. Then
    // id is R.id.tvHighHeartNum at the break and workSwitch is never looked up.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLowHeartNum;
      TextView tvLowHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHeartNum == null) {
        break missingId;
      }

      id = R.id.easySwitch;
      // Both switches are typed SwitchCompat. A view of another class under this id fails the
      // assignment with ClassCastException instead of being reported as missing.
      SwitchCompat easySwitch = ViewBindings.findChildViewById(rootView, id);
      if (easySwitch == null) {
        break missingId;
      }

      id = R.id.tvHighHeartNum;
      TextView tvHighHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeartNum == null) {
        break missingId;
      }

      id = R.id.workSwitch;
      SwitchCompat workSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workSwitch == null) {
        break missingId;
      }

      // Casting rootView ties this binding to a LinearLayout root. The views are passed in the
      // constructor's parameter order.
      return new DeviceActivityHrmTrainingBinding((LinearLayout) rootView, toolbar, tvLowHeartNum, easySwitch, tvHighHeartNum, workSwitch);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
