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

/**
 * Typed handles to the views of the main_dialog_bike_bind_input layout. Every field is non-null
 * once bind returns, so callers need no null checks on them.
 */
public final class MainDialogBikeBindInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView bikeModelText;

  @NonNull
  public final TextView bikeNameText;

  @NonNull
  public final FlatButton cancelButton;

  @NonNull
  public final ImageView editCloseIcon;

  @NonNull
  public final TextView modelSelectText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Group nameGroup;

  @NonNull
  public final FlatButton okButton;

  @NonNull
  public final TextView titleText;

  private MainDialogBikeBindInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView bikeModelText,
      @NonNull TextView bikeNameText, @NonNull FlatButton cancelButton,
      @NonNull ImageView editCloseIcon, @NonNull TextView modelSelectText,
      @NonNull EditText nameEditText, @NonNull Group nameGroup, @NonNull FlatButton okButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bikeModelText = bikeModelText;
    this.bikeNameText = bikeNameText;
    this.cancelButton = cancelButton;
    this.editCloseIcon = editCloseIcon;
    this.modelSelectText = modelSelectText;
    this.nameEditText = nameEditText;
    this.nameGroup = nameGroup;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if given, only supplies layout params, and
    // attaching happens below so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.main_dialog_bike_bind_input, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBikeBindInputBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    // The lookup order decides which id is reported when several views are missing; only the first
    // one found missing is named.
    missingId: {
      id = R.id.actionClose;
      // findChildViewById returns a generic type, so a view of a different class fails with
      // ClassCastException here instead of the missing-id error.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.bikeModelTv;
      TextView bikeModelText = ViewBindings.findChildViewById(rootView, id);
      if (bikeModelText == null) {
        break missingId;
      }

      id = R.id.bikeNameTv;
      TextView bikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameText == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FlatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCloseIcon == null) {
        break missingId;
      }

      id = R.id.modelSelectTv;
      TextView modelSelectText = ViewBindings.findChildViewById(rootView, id);
      if (modelSelectText == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameGroup;
      // A constraint Group is a view in the hierarchy, so it is looked up and required like any
      // other child.
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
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

      // The layout root must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, after every child was found.
      return new MainDialogBikeBindInputBinding((ConstraintLayout) rootView, closeButton,
          bikeModelText, bikeNameText, cancelButton, editCloseIcon, modelSelectText, nameEditText,
          nameGroup, okButton, titleText);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
