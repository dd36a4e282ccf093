/*
 * Binds the delete-all dialog layout user_dialog_delete_all_act to six typed child views under a
 * ConstraintLayout root: a close image, two FlatButtons and three text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks each id up in order and
 * returns a populated instance only when all six are found, or throws naming the first id that is
 * absent.
 */
package com.pelmenix.ebike.module.user.databinding;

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
import com.pelmenix.ebike.module.user.R;

public final class UserDialogDeleteAllActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView tanhaoTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances exist only after bind has found every view passed in here.
   */
  private UserDialogDeleteAllActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull FlatButton cancelAction,
      @NonNull FlatButton okAction, @NonNull TextView tanhaoTv, @NonNull TextView tipsTv,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.cancelAction = cancelAction;
    this.okAction = okAction;
    this.tanhaoTv = tanhaoTv;
    this.tipsTv = tipsTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogDeleteAllActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogDeleteAllActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects. A
    // true attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.user_dialog_delete_all_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDeleteAllActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup lets the code after the block report exactly which view
    // stopped the chain. Views checked later are never looked up once an earlier one is missing.
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      // The layout ids cancel_action and ok_action differ from the field names cancelAction and
      // okAction. Lookups follow the layout's id names.
      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.ok_action;
      FlatButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.tanhaoTv;
      TextView tanhaoTv = ViewBindings.findChildViewById(rootView, id);
      if (tanhaoTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new UserDialogDeleteAllActBinding((ConstraintLayout) rootView, actionClose,
          cancelAction, okAction, tanhaoTv, tipsTv, titleView);
    }
    // Example: with every view present except tipsTv, id is R.id.tipsTv at the break, and the
    // message ends in id/tipsTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
