/*
 * Binds the input dialog's title, close icons, text field and action buttons to fields. inflate
 * creates the view tree and passes it to bind. bind requires five views by ID and throws on the
 * first one that is absent, while okAction is looked up without that rule and may be null.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_input: the single text input sheet.
 */
public final class CommonDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ImageView editClose;

  @NonNull
  public final TextView cancelAction;

  /**
   * Nullable because its lookup has no null check, unlike the other fields. Callers must test it
   * before use.
   */
  @Nullable
  public final TextView okAction;

  private CommonDialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView actionClose, @NonNull EditText nameEt, @NonNull ImageView editClose, @NonNull TextView cancelAction, @Nullable TextView okAction) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionClose = actionClose;
    this.nameEt = nameEt;
    this.editClose = editClose;
    this.cancelAction = cancelAction;
    this.okAction = okAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.common_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first writes its ID into id, so breaking out of this block leaves id
    // naming the missing view. For example, a layout without nameEt stops here with id =
    // R.id.nameEt.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.editClose;
      ImageView editClose = ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // okAction is looked up by its ID directly, without touching id, and a null result is kept.
      // A layout with no okAction still binds.
      TextView okAction = ViewBindings.findChildViewById(rootView, R.id.okAction);
      return new CommonDialogInputBinding((LinearLayout) rootView, titleView, actionClose, nameEt, editClose, cancelAction, okAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
