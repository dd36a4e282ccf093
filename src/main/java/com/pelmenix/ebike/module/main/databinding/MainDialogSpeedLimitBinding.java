/*
 * Maps the main_dialog_speed_limit layout onto typed fields under a ConstraintLayout root: a close
 * image, cancel and OK FlatButtons, current, max and min texts, an AppCompatSeekBar and a title.
 * inflate builds the root and passes it to bind, which resolves the eight children in a fixed
 * order and calls the private constructor only when all of them exist. The first absent child is
 * reported by resource name in a NullPointerException, and a root of another type fails the cast
 * in bind.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogSpeedLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * cancelButton and okButton are resolved from cancel_action and ok_action, and closeButton from
   * actionClose.
   */
  @NonNull
  public final FlatButton cancelButton;

  /**
   * currentText, maxText and minText come from currentTv, maxTv and minTv.
   */
  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final FlatButton okButton;

  /**
   * Only the widget is bound; its range and progress are whatever the layout sets until a caller
   * changes them.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleText;

  private MainDialogSpeedLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FlatButton cancelButton,
      @NonNull TextView currentText, @NonNull TextView maxText, @NonNull TextView minText,
      @NonNull FlatButton okButton, @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.currentText = currentText;
    this.maxText = maxText;
    this.minText = minText;
    this.okButton = okButton;
    this.seekBar = seekBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSpeedLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.main_dialog_speed_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSpeedLimitBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // The order of checks decides what is reported: with both maxTv and seekBar missing, id is
    // R.id.maxTv at the throw.
    missingId: {
      id = R.id.actionClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currentTv;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new MainDialogSpeedLimitBinding((ConstraintLayout) rootView, closeButton, cancelButton,
          currentText, maxText, minText, okButton, seekBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
