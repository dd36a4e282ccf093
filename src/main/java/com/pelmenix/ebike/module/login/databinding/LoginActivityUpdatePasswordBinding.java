/*
 * Binds the login_activity_update_password layout, a ConstraintLayout, to an object exposing nine
 * children: two FlatButtons, four EditTexts, a TextView, a ConstraintLayout Group and a
 * SuperToolBar. Both inflate overloads go through bind. bind resolves the nine ids in order and
 * either returns a fully populated instance or throws with the name of the first id not found.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton sendCodeButton;

  @NonNull
  public final FlatButton signUpButton;

  @NonNull
  public final EditText codeEditText;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so changing codeGroup's visibility changes all of those views together.
   */
  @NonNull
  public final Group codeGroup;

  /**
   * Bound from R.id.emailEt as a TextView, while the forgot-password, login-bind and register
   * bindings look up emailEt as an EditText; an EditText is a TextView, so this lookup also
   * accepts one.
   */
  @NonNull
  public final TextView emailTextView;

  /**
   * From R.id.oldPasswordEt; of these bindings, only this one has an old-password field.
   */
  @NonNull
  public final EditText oldPasswordEditText;

  @NonNull
  public final EditText passWordEditText;

  @NonNull
  public final EditText rePassWordEditText;

  @NonNull
  public final SuperToolBar toolBar;

  /**
   * Private; bind is the only caller and passes the views in this order.
   */
  private LoginActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton sendCodeButton, @NonNull FlatButton signUpButton,
      @NonNull EditText codeEditText, @NonNull Group codeGroup, @NonNull TextView emailTextView,
      @NonNull EditText oldPasswordEditText, @NonNull EditText passWordEditText,
      @NonNull EditText rePassWordEditText, @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.signUpButton = signUpButton;
    this.codeEditText = codeEditText;
    this.codeGroup = codeGroup;
    this.emailTextView = emailTextView;
    this.oldPasswordEditText = oldPasswordEditText;
    this.passWordEditText = passWordEditText;
    this.rePassWordEditText = rePassWordEditText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false leaves the attaching to the explicit addView below, while a non-null parent
    // still provides the root's layout parameters; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.login_activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // id is assigned before each search so that after a break it names the failed view; a missing
    // codeGroup is reported after actionSendCode, actionSignUp and codeEt were found, and the five
    // later ids are not checked.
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

      id = R.id.codeGroup;
      Group codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.oldPasswordEt;
      EditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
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

      // The cast requires a ConstraintLayout root; the arguments follow the constructor's
      // parameter order, in which the four EditTexts can be swapped without a type error.
      return new LoginActivityUpdatePasswordBinding((ConstraintLayout) rootView, sendCodeButton,
          signUpButton, codeEditText, codeGroup, emailTextView, oldPasswordEditText,
          passWordEditText, rePassWordEditText, toolBar);
    }
    // A missing view ends in a NullPointerException carrying its resource name, so no instance is
    // ever built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
