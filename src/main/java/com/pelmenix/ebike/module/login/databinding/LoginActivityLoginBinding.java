/*
 * Binds the login_activity_login layout, a ConstraintLayout, to an object exposing fourteen child
 * views: four ImageViews, two TextViews, two FlatButtons, two EditTexts, an AnimCheckBox, a plain
 * View, a SuperToolBar and a TextViewCompat. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each id in a fixed order and builds the instance only when every one
 * is found; otherwise it throws with the name of the first absent id. All fields are final and set
 * once by the private constructor.
 */
package com.pelmenix.ebike.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.compatview.TextViewCompat;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.login.R;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.actionEmail; the icon and text fields take their views from action-prefixed
   * ids such as actionFacebook, actionGoogle and actionForgot, so renaming a field does not change
   * which view it gets.
   */
  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final TextView forgotTextView;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final FlatButton loginButton;

  @NonNull
  public final AnimCheckBox animCheckBox;

  @NonNull
  public final ImageView loginLogo;

  /**
   * Bound from R.id.otherLogin, while otherLoginLine below shares its name with its id
   * R.id.otherLoginLine.
   */
  @NonNull
  public final TextView otherLoginTextView;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.otherLoginLine.
   */
  @NonNull
  public final View otherLoginLine;

  @NonNull
  public final EditText passWordEditText;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final FlatButton visitorButton;

  @NonNull
  public final TextViewCompat xieyiTextView;

  /**
   * Parameter order matches the argument order at the single call in bind; same-typed parameters
   * such as the four ImageViews are positional, so swapping two there would silently swap the
   * fields.
   */
  private LoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emailIcon, @NonNull ImageView facebookIcon,
      @NonNull TextView forgotTextView, @NonNull ImageView googleIcon,
      @NonNull FlatButton loginButton, @NonNull AnimCheckBox animCheckBox,
      @NonNull ImageView loginLogo, @NonNull TextView otherLoginTextView,
      @NonNull View otherLoginLine, @NonNull EditText passWordEditText,
      @NonNull SuperToolBar toolBar, @NonNull EditText userNameEditText,
      @NonNull FlatButton visitorButton, @NonNull TextViewCompat xieyiTextView) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.facebookIcon = facebookIcon;
    this.forgotTextView = forgotTextView;
    this.googleIcon = googleIcon;
    this.loginButton = loginButton;
    this.animCheckBox = animCheckBox;
    this.loginLogo = loginLogo;
    this.otherLoginTextView = otherLoginTextView;
    this.otherLoginLine = otherLoginLine;
    this.passWordEditText = passWordEditText;
    this.toolBar = toolBar;
    this.userNameEditText = userNameEditText;
    this.visitorButton = visitorButton;
    this.xieyiTextView = xieyiTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and a non-null parent only shapes the root's layout
    // parameters; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // Every lookup stores its id before searching, so when a check breaks out, id names the
    // missing view; the fourteen checks run in this order and stop at the first failure.
    missingId: {
      id = R.id.actionEmail;
      // A view found under this id that is not an ImageView fails with ClassCastException at this
      // assignment, before the null check.
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.actionFacebook;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.actionForgot;
      TextView forgotTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotTextView == null) {
        break missingId;
      }

      id = R.id.actionGoogle;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.actionLogin;
      FlatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.animCheckBox;
      AnimCheckBox animCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (animCheckBox == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      TextView otherLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTextView == null) {
        break missingId;
      }

      id = R.id.otherLoginLine;
      View otherLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLine == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      EditText passWordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passWordEditText == null) {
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

      id = R.id.visitorView;
      FlatButton visitorButton = ViewBindings.findChildViewById(rootView, id);
      if (visitorButton == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextViewCompat xieyiTextView = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the argument order must follow the
      // constructor's parameters.
      return new LoginActivityLoginBinding((ConstraintLayout) rootView, emailIcon, facebookIcon,
          forgotTextView, googleIcon, loginButton, animCheckBox, loginLogo, otherLoginTextView,
          otherLoginLine, passWordEditText, toolBar, userNameEditText, visitorButton,
          xieyiTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
