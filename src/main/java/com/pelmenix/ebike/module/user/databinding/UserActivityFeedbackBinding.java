/*
 * Gives typed access to the views of the feedback screen layout, so callers avoid repeated id
 * lookups. Both inflate methods end in bind, and a caller that already holds an inflated root can
 * call bind directly. bind looks up ten descendant views by id in a fixed order and stops at the
 * first one that is absent, reporting its resource name. It also expects the layout root to be a
 * ConstraintLayout. Once built, an instance only holds these references and never reassigns them.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionSendButton;

  @NonNull
  public final View contentBgView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contentBottomGuideline;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LineItenView feedbackItemView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textNumView;

  @NonNull
  public final SuperToolBar toolBar;

  /** The feedback text field, under the name the feedback page uses. */
  @NonNull
  public EditText getContentEt() {
    // Returns the same object as the public contentEditText field, so text set through either one
    // reaches a single view.
    return contentEditText;
  }

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private UserActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton actionSendButton, @NonNull View contentBgView,
      @NonNull View contentBottomGuideline, @NonNull EditText contentEditText,
      @NonNull LineItenView feedbackItemView, @NonNull Guideline leftGuideline,
      @NonNull RecyclerView recyclerView, @NonNull Guideline rightGuideline,
      @NonNull TextView textNumView, @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.actionSendButton = actionSendButton;
    this.contentBgView = contentBgView;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEditText = contentEditText;
    this.feedbackItemView = feedbackItemView;
    this.leftGuideline = leftGuideline;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
    this.textNumView = textNumView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent; a given parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    // The root is added only on request; with attachToParent true, parent is dereferenced and must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view found missing.
    int id;
    // Labeled block: a failed lookup breaks to the exception after it and never reaches the
    // return.
    missingId: {
      id = R.id.actionSend;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // this id.
      FlatButton actionSendButton = ViewBindings.findChildViewById(rootView, id);
      if (actionSendButton == null) {
        break missingId;
      }

      id = R.id.contentBg;
      View contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.contentBottomGl;
      View contentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.feedbackLiv;
      LineItenView feedbackItemView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemView == null) {
        break missingId;
      }

      id = R.id.leftGl;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightGl;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.textNumTv;
      TextView textNumView = ViewBindings.findChildViewById(rootView, id);
      if (textNumView == null) {
        break missingId;
      }

      // Lookups run in this order, so if both textNumTv and toolbar were absent, the break at
      // textNumTv would make the error name textNumTv.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UserActivityFeedbackBinding((ConstraintLayout) rootView, actionSendButton,
          contentBgView, contentBottomGuideline, contentEditText, feedbackItemView, leftGuideline,
          recyclerView, rightGuideline, textNumView, toolBar);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
