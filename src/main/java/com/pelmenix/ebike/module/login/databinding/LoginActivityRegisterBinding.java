/*
 * Binds the login_activity_register layout, whose root is a LinearLayout, to an object exposing
 * eleven children: two FlatButtons, an AnimCheckBox, five EditTexts, an ImageView, a SuperToolBar
 * and a TextViewCompat. Callers use inflate, which inflates the layout and hands the root to bind,
 * or call bind on a view already inflated from this layout. bind requires every id and throws on
 * the first one it cannot find, so a built instance has all fields set.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From R.id.actionSendCode, and signUpButton below from R.id.actionSignUp; the ids, not the
   * field names, decide which views are bound.
   */
  @NonNull
  public final FlatButton sendCodeButton;

  @NonNull
  public final FlatButton signUpButton;

  @NonNull
  public final AnimCheckBox animCheckBox;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView loginLogo;

  /**
   * passWordEditText and rePassWordEditText come from R.id.passWordEt and R.id.rePassWordEt; both
   * are EditTexts, so swapping them at the constructor call would compile and bind the wrong
   * fields.
   */
  @NonNull
  public final EditText passWordEditText;

  @NonNull
  public final EditText rePassWordEditText;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final TextViewCompat xieyiTextView;

  /**
   * Private, so instances come only from bind, which passes the views in this parameter order.
   */
  private LoginActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull AnimCheckBox animCheckBox, @NonNull EditText codeEditText,
      @NonNull EditText emailEditText, @NonNull ImageView loginLogo,
      @NonNull EditText passWordEditText, @NonNull EditText rePassWordEditText,
      @NonNull SuperToolBar toolBar, @NonNull EditText userNameEditText,
      @NonNull TextViewCompat xieyiTextView) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.animCheckBox = animCheckBox;
    this.codeEditText = codeEditText;
    this.emailEditText = emailEditText;
    this.loginLogo = loginLogo;
    this.passWordEditText = passWordEditText;
    this.rePassWordEditText = rePassWordEditText;
    this.toolBar = toolBar;
    this.userNameEditText = userNameEditText;
    this.xieyiTextView = xieyiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the LayoutInflater does not add the view itself; the addView
    // below does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // The eleven lookups run in this order; a layout lacking both codeEt and toolbar breaks at
    // codeEt, the fourth check, and never reaches toolbar.
    missingId: {
      id = R.id.actionSendCode;
      FlatButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.actionSignUp;
      FlatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.animCheckBox;
      // A view found under this id that is not an AnimCheckBox throws ClassCastException here
      // rather than reaching the null check.
      AnimCheckBox animCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBox == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passWordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passWordEditText == null) {
        break missingId;
      }

      id = R.id.rePassWordEt;
      EditText rePassWordEditText = ViewBindings.findChildViewById(rootView, id);
      if (rePassWordEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.userNameEt;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextViewCompat xieyiTextView = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout; among these login
      // bindings, only this one and the amend-password one have a LinearLayout root.
      return new LoginActivityRegisterBinding((LinearLayout) rootView, sendCodeButton, signUpButton,
          animCheckBox, codeEditText, emailEditText, loginLogo, passWordEditText,
          rePassWordEditText, toolBar, userNameEditText, xieyiTextView);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
