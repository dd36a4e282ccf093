/*
 * Binds the delete account dialog layout user_dialog_delete_accout to ten typed child views under
 * a ConstraintLayout root: three FlatButtons, an EditText, a ConstraintLayout Group, and several
 * text and image views. Each inflate overload produces the layout root and hands it to bind. bind
 * resolves every id in a fixed order and returns only when all of them are found. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.pelmenix.ebike.module.user.databinding;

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
import com.pelmenix.ebike.module.user.R;

public final class UserDialogDeleteAccoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FlatButton actionSendCode;

  @NonNull
  public final FlatButton cancelAction;

  @NonNull
  public final EditText codeEt;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. Changing its visibility or
   * elevation applies to the views it references in the layout.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final FlatButton okAction;

  @NonNull
  public final TextView tanhaoTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so the only way to build an instance is bind, after all ten lookups have succeeded.
   */
  private UserDialogDeleteAccoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull FlatButton actionSendCode,
      @NonNull FlatButton cancelAction, @NonNull EditText codeEt, @NonNull Group emailGroup,
      @NonNull TextView mailTv, @NonNull FlatButton okAction, @NonNull TextView tanhaoTv,
      @NonNull TextView tipsTv, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionSendCode = actionSendCode;
    this.cancelAction = cancelAction;
    this.codeEt = codeEt;
    this.emailGroup = emailGroup;
    this.mailTv = mailTv;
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
  public static UserDialogDeleteAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogDeleteAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the dialog root and
    // not the parent. When attachToParent is true, the root is attached afterwards, and parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_dialog_delete_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDeleteAccoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that a break leaves the failing id in it for the error
    // message below. Reordering these steps changes which missing view is reported when several
    // are absent.
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionSendCode;
      FlatButton actionSendCode = ViewBindings.findChildViewById(rootView, id);
      if (actionSendCode == null) {
        break missingId;
      }

      // The lookup uses the layout id cancel_action while the field is named cancelAction.
      // ok_action further down works the same way, so renaming either id in the layout means
      // changing these lines.
      id = R.id.cancel_action;
      FlatButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.emailGroup;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.mailTv;
      TextView mailTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTv == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new UserDialogDeleteAccoutBinding((ConstraintLayout) rootView, actionClose,
          actionSendCode, cancelAction, codeEt, emailGroup, mailTv, okAction, tanhaoTv, tipsTv,
          titleView);
    }
    // Example: if actionClose, actionSendCode and cancel_action are found but codeEt is not, the
    // break leaves id equal to R.id.codeEt, and the message ends in id/codeEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
