/*
 * Turns the inflated main_activity_bike_setting layout into typed references to its LinearLayout
 * root, the SuperToolBar, ten LineItenView rows and one SwitchCompat. Both inflate overloads end
 * in bind, which can also take a view inflated elsewhere. bind looks the twelve children up in a
 * fixed order and returns a binding only when all are found; otherwise it throws, naming the first
 * missing id. The binding holds no state beyond these references, set once in the constructor.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_bike_setting: the setting rows and the switch.
 */
public final class MainActivityBikeSettingBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout, so callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final LineItenView bikeNameLiv;

  @NonNull
  public final LineItenView bikeModelLiv;

  @NonNull
  public final LineItenView unitTypeLiv;

  @NonNull
  public final LineItenView speedLimitLiv;

  @NonNull
  public final LineItenView nextServiceLiv;

  @NonNull
  public final LineItenView bikeInfoLiv;

  @NonNull
  public final LineItenView customRidingModesLiv;

  @NonNull
  public final LineItenView updateFirmwareLiv;

  @NonNull
  public final LineItenView genfenceLiv;

  @NonNull
  public final LineItenView cameraAddLiv;

  @NonNull
  public final SwitchCompat switchView;

  private MainActivityBikeSettingBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull LineItenView bikeNameLiv, @NonNull LineItenView bikeModelLiv, @NonNull LineItenView unitTypeLiv, @NonNull LineItenView speedLimitLiv, @NonNull LineItenView nextServiceLiv, @NonNull LineItenView bikeInfoLiv, @NonNull LineItenView customRidingModesLiv, @NonNull LineItenView updateFirmwareLiv, @NonNull LineItenView genfenceLiv, @NonNull LineItenView cameraAddLiv, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bikeNameLiv = bikeNameLiv;
    this.bikeModelLiv = bikeModelLiv;
    this.unitTypeLiv = unitTypeLiv;
    this.speedLimitLiv = speedLimitLiv;
    this.nextServiceLiv = nextServiceLiv;
    this.bikeInfoLiv = bikeInfoLiv;
    this.customRidingModesLiv = customRidingModesLiv;
    this.updateFirmwareLiv = updateFirmwareLiv;
    this.genfenceLiv = genfenceLiv;
    this.cameraAddLiv = cameraAddLiv;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's layout params be built for parent's
    // type without adding it twice; the addView below is the only attach.
    View root = inflater.inflate(R.layout.main_activity_bike_setting, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is then called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order from toolbar to switchView and stop at the first
      // null, so with several views missing only the earliest is reported.
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bikeNameLiv;
      LineItenView bikeNameLiv = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameLiv == null) {
        break missingId;
      }

      id = R.id.bikeModelLiv;
      LineItenView bikeModelLiv = ViewBindings.findChildViewById(rootView, id);
      if (bikeModelLiv == null) {
        break missingId;
      }

      id = R.id.unitTypeLiv;
      LineItenView unitTypeLiv = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeLiv == null) {
        break missingId;
      }

      id = R.id.speedLimitLiv;
      LineItenView speedLimitLiv = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitLiv == null) {
        break missingId;
      }

      id = R.id.nextServiceLiv;
      LineItenView nextServiceLiv = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceLiv == null) {
        break missingId;
      }

      id = R.id.bikeInfoLiv;
      LineItenView bikeInfoLiv = ViewBindings.findChildViewById(rootView, id);
      if (bikeInfoLiv == null) {
        break missingId;
      }

      id = R.id.customRidingModesLiv;
      LineItenView customRidingModesLiv = ViewBindings.findChildViewById(rootView, id);
      if (customRidingModesLiv == null) {
        break missingId;
      }

      id = R.id.updateFirmwareLiv;
      LineItenView updateFirmwareLiv = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmwareLiv == null) {
        break missingId;
      }

      id = R.id.genfenceLiv;
      LineItenView genfenceLiv = ViewBindings.findChildViewById(rootView, id);
      if (genfenceLiv == null) {
        break missingId;
      }

      id = R.id.cameraAddLiv;
      LineItenView cameraAddLiv = ViewBindings.findChildViewById(rootView, id);
      if (cameraAddLiv == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException here instead of yielding null.
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new MainActivityBikeSettingBinding((LinearLayout) rootView, toolbar, bikeNameLiv, bikeModelLiv, unitTypeLiv, speedLimitLiv, nextServiceLiv, bikeInfoLiv, customRidingModesLiv, updateFirmwareLiv, genfenceLiv, cameraAddLiv, switchView);
    }
    // id still holds the value set before the failed lookup; for instance, with every row present
    // but no cameraAddLiv, the message ends in id/cameraAddLiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
