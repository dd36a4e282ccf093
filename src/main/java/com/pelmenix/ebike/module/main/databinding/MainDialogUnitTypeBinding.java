/*
 * Maps the main_dialog_unit_type layout onto typed fields under a ConstraintLayout root: a close
 * image, two AnimCheckBoxes, cancel and OK FlatButtons and a title. inflate builds the root and
 * hands it to bind. bind resolves the six children in order and builds the instance only when all
 * of them exist; otherwise it throws a NullPointerException naming the first missing id.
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

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogUnitTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Resolved from animCheckBoxKm, and milesCheckBox from animCheckBoxMiles. The binding holds no
   * link between the two, so checking one does nothing to the other through this class.
   */
  @NonNull
  public final AnimCheckBox kmCheckBox;

  @NonNull
  public final AnimCheckBox milesCheckBox;

  /**
   * cancelButton and okButton come from cancel_action and ok_action.
   */
  @NonNull
  public final FlatButton cancelButton;

  @NonNull
  public final FlatButton okButton;

  @NonNull
  public final TextView titleText;

  private MainDialogUnitTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull AnimCheckBox kmCheckBox,
      @NonNull AnimCheckBox milesCheckBox, @NonNull FlatButton cancelButton,
      @NonNull FlatButton okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.kmCheckBox = kmCheckBox;
    this.milesCheckBox = milesCheckBox;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogUnitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_unit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogUnitTypeBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // If kmCheckBox and okButton are both absent, id is R.id.animCheckBoxKm at the throw, since it
    // is checked earlier.
    missingId: {
      id = R.id.actionClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.animCheckBoxKm;
      AnimCheckBox kmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (kmCheckBox == null) {
        break missingId;
      }

      id = R.id.animCheckBoxMiles;
      AnimCheckBox milesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (milesCheckBox == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, even when
      // all six children exist.
      return new MainDialogUnitTypeBinding((ConstraintLayout) rootView, closeButton, kmCheckBox,
          milesCheckBox, cancelButton, okButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
