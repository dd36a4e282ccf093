/*
 * Binds the login_activity_login_bind layout, a ConstraintLayout, to an object holding two
 * FlatButtons, two EditTexts and a SuperToolBar. The inflate overloads inflate the layout and hand
 * the root to bind. bind checks five ids in order and throws on the first one that is absent, so a
 * built instance has every field set.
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

public final class LoginActivityLoginBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.actionSendCode, the same id name the forgot-password and register bindings use
   * for their send-code button; each binding looks it up under its own layout's root.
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
  public final SuperToolBar toolBar;

  private LoginActivityLoginBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEditText, @NonNull EditText emailEditText,
      @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEditText = codeEditText;
    this.emailEditText = emailEditText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws on addView; with false, the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static LoginActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the failing id, and the
    // lookups after it are not tried.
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

      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null; the root cast
      // requires a ConstraintLayout.
      return new LoginActivityLoginBindBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEditText, emailEditText, toolBar);
    }
    // A layout lacking emailEt fails here after actionSendCode, actionSignUp and codeEt were
    // found, and the message carries emailEt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
