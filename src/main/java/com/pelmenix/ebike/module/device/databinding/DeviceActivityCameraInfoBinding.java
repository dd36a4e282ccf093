/*
 * Maps the device_activity_camera_info layout onto typed fields: a LinearLayout root with a
 * SuperToolBar, a NestedScrollView and seven LineItenView rows. inflate creates the views and
 * passes the root to bind, which resolves the nine ids in alphabetical order and builds the
 * binding only when all of them are present. The first absent id stops the search and is reported
 * by resource name in a NullPointerException, so a constructed binding has no null field.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.device.R;

public final class DeviceActivityCameraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineItenView connectStateLiv;

  @NonNull
  public final LineItenView disLiv;

  @NonNull
  public final LineItenView firmwareVersionLiv;

  @NonNull
  public final LineItenView forgetLiv;

  @NonNull
  public final LineItenView hardwareVersionLiv;

  @NonNull
  public final LineItenView macLiv;

  @NonNull
  public final LineItenView snLiv;

  /**
   * switchRoot is a NestedScrollView inside the tree, separate from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView switchRoot;

  @NonNull
  public final SuperToolBar toolbar;

  private DeviceActivityCameraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LineItenView connectStateLiv, @NonNull LineItenView disLiv,
      @NonNull LineItenView firmwareVersionLiv, @NonNull LineItenView forgetLiv,
      @NonNull LineItenView hardwareVersionLiv, @NonNull LineItenView macLiv,
      @NonNull LineItenView snLiv, @NonNull NestedScrollView switchRoot,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.connectStateLiv = connectStateLiv;
    this.disLiv = disLiv;
    this.firmwareVersionLiv = firmwareVersionLiv;
    this.forgetLiv = forgetLiv;
    this.hardwareVersionLiv = hardwareVersionLiv;
    this.macLiv = macLiv;
    this.snLiv = snLiv;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root; the parent
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.device_activity_camera_info, parent, false);
    if (attachToParent) {
      // Requires a parent when attachToParent is true; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceActivityCameraInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connectStateLiv;
      // Each lookup's generic return is cast at assignment, so a matching id on a view of another
      // class throws ClassCastException rather than breaking out of the block.
      LineItenView connectStateLiv = ViewBindings.findChildViewById(rootView, id);
      if (connectStateLiv == null) {
        break missingId;
      }

      id = R.id.disLiv;
      LineItenView disLiv = ViewBindings.findChildViewById(rootView, id);
      if (disLiv == null) {
        break missingId;
      }

      id = R.id.firmwareVersionLiv;
      LineItenView firmwareVersionLiv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLiv == null) {
        break missingId;
      }

      id = R.id.forgetLiv;
      LineItenView forgetLiv = ViewBindings.findChildViewById(rootView, id);
      if (forgetLiv == null) {
        break missingId;
      }

      id = R.id.hardwareVersionLiv;
      LineItenView hardwareVersionLiv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersionLiv == null) {
        break missingId;
      }

      id = R.id.macLiv;
      LineItenView macLiv = ViewBindings.findChildViewById(rootView, id);
      if (macLiv == null) {
        break missingId;
      }

      id = R.id.snLiv;
      LineItenView snLiv = ViewBindings.findChildViewById(rootView, id);
      if (snLiv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      NestedScrollView switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; binding a tree whose root is
      // another type throws ClassCastException.
      return new DeviceActivityCameraInfoBinding((LinearLayout) rootView, connectStateLiv, disLiv,
          firmwareVersionLiv, forgetLiv, hardwareVersionLiv, macLiv, snLiv, switchRoot, toolbar);
    }
    // Example: if macLiv is missing, five lookups have already succeeded, id is R.id.macLiv, and
    // snLiv, switchRoot and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
