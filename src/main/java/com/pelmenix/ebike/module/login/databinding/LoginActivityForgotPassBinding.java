/*
 * Binds the login_activity_forgot_pass layout, whose root is a ConstraintLayout, to an object
 * exposing two FlatButtons, four EditTexts and a SuperToolBar. Both inflate overloads end in bind,
 * which looks up the seven children in a fixed order. It either builds the instance from all of
 * them or throws with the name of the first one not found. Fields are final and set once in the
 * private constructor, so instances come only through inflate or bind.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.actionSendCode, and signUpButton below under R.id.actionSignUp; field names
   * differ from the ids, so the ids in bind decide which views are bound.
   */
  @NonNull
  public final FlatButton sendCodeButton;

  @NonNull
  public final FlatButton signUpButton;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText passWordEditText;

  @NonNull
  public final EditText rePassWordEditText;

  @NonNull
  public final SuperToolBar toolBar;

  private LoginActivityForgotPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEditText, @NonNull EditText emailEditText,
      @NonNull EditText passWordEditText, @NonNull EditText rePassWordEditText,
      @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEditText = codeEditText;
    this.emailEditText = emailEditText;
    this.passWordEditText = passWordEditText;
    this.rePassWordEditText = rePassWordEditText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from one and is not attached.
   */
  @NonNull
  public static LoginActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and a non-null parent is still used for
    // the root's layout parameters; the addView below does the attaching, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgotPassBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out past the return with id still holding the id that failed, so
    // the message names the first missing view in this order; if codeEt and toolbar are both
    // absent, only codeEt is reported.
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

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new LoginActivityForgotPassBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEditText, emailEditText, passWordEditText, rePassWordEditText, toolBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
