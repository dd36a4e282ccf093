/*
 * Maps the main_dialog_bike_update_sn layout onto three typed fields under a ConstraintLayout
 * root: a close image, a FlatButton and an info text. Both inflate overloads go through bind,
 * which requires all three children and reports the first absent one by resource name in a
 * NullPointerException.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogBikeUpdateSnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id actionCancel, and updateButton from actionUpdate, so the field names do
   * not match the ids.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FlatButton updateButton;

  @NonNull
  public final TextView infoText;

  private MainDialogBikeUpdateSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FlatButton updateButton,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.updateButton = updateButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.main_dialog_bike_update_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeUpdateSnBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // Checks run actionCancel, actionUpdate, infoTv; if several are absent, only the first in that
    // order is named.
    missingId: {
      id = R.id.actionCancel;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.actionUpdate;
      FlatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children exist.
      return new MainDialogBikeUpdateSnBinding((ConstraintLayout) rootView, closeButton,
          updateButton, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
