/*
 * Maps the main_dialog_bike_bind_input layout onto typed final fields, so callers can reach its
 * close image, texts, name input, name Group and two FlatButtons without their own id lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the ten
 * children in a fixed order and only then calls the private constructor, so any instance it
 * returns has every field filled. A missing child ends in a NullPointerException that names its
 * resource id, and a root that is not a ConstraintLayout fails the cast in bind.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainDialogBikeBindInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id actionClose, so the field name does not match the layout id.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView bikeModelTv;

  /**
   * Resolved from bikeNameTv, so the field name and the id differ.
   */
  @NonNull
  public final TextView bikeNameText;

  /**
   * cancelBtn and confirmBtn come from the ids cancel_action and ok_action, and titleTv comes from
   * titleView.
   */
  @NonNull
  public final FlatButton cancelBtn;

  @NonNull
  public final ImageView editClose;

  @NonNull
  public final TextView modelSelectTv;

  @NonNull
  public final EditText nameEt;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group nameGroup;

  @NonNull
  public final FlatButton confirmBtn;

  @NonNull
  public final TextView titleTv;

  private MainDialogBikeBindInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView bikeModelTv,
      @NonNull TextView bikeNameText, @NonNull FlatButton cancelBtn,
      @NonNull ImageView editClose, @NonNull TextView modelSelectTv,
      @NonNull EditText nameEt, @NonNull Group nameGroup, @NonNull FlatButton confirmBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.bikeModelTv = bikeModelTv;
    this.bikeNameText = bikeNameText;
    this.cancelBtn = cancelBtn;
    this.editClose = editClose;
    this.modelSelectTv = modelSelectTv;
    this.nameEt = nameEt;
    this.nameGroup = nameGroup;
    this.confirmBtn = confirmBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here. Attaching
    // is done by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_dialog_bike_bind_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // id always holds the lookup in progress, so after a break it names the absent view. For
    // example, if nameEt is missing while the six lookups before it succeed, id is R.id.nameEt
    // when control reaches the throw.
    missingId: {
      id = R.id.actionClose;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.bikeModelTv;
      TextView bikeModelTv = ViewBindings.findChildViewById(rootView, id);
      if (bikeModelTv == null) {
        break missingId;
      }

      id = R.id.bikeNameTv;
      TextView bikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameText == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editClose = ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.modelSelectTv;
      TextView modelSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (modelSelectTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameGroup;
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new MainDialogBikeBindInputBinding((ConstraintLayout) rootView, closeBtn,
          bikeModelTv, bikeNameText, cancelBtn, editClose, modelSelectTv, nameEt,
          nameGroup, confirmBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
