/*
 * Maps the main_dialog_item_bike_select layout, whose root is a FrameLayout, onto typed fields for
 * a close image, an AnimCheckBox, a CardView background, an image and a title. inflate builds the
 * root and passes it to bind. bind resolves the five children in that order and builds the
 * instance only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogItemBikeSelectBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AnimCheckBox checkBox;

  /**
   * Resolved from bgView; bikeImage comes from bikeImg, titleText from titleTv and closeButton
   * from actionClose.
   */
  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView bikeImage;

  @NonNull
  public final TextView titleText;

  private MainDialogItemBikeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull AnimCheckBox checkBox,
      @NonNull CardView cardBackground, @NonNull ImageView bikeImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.checkBox = checkBox;
    this.cardBackground = cardBackground;
    this.bikeImage = bikeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped; the three-argument form with
    // attachToParent false keeps them while leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_item_bike_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogItemBikeSelectBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // If both animCheckBox and bgView are missing, id is R.id.animCheckBox at the throw, since it
    // is checked first.
    missingId: {
      id = R.id.actionClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.animCheckBox;
      AnimCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.bgView;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.bikeImg;
      ImageView bikeImage = ViewBindings.findChildViewById(rootView, id);
      if (bikeImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainDialogItemBikeSelectBinding((FrameLayout) rootView, closeButton, checkBox,
          cardBackground, bikeImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
