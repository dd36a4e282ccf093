/*
 * Gives typed access to the views of the feedback details screen, whose root is a
 * SoftKeyHeightLayout rather than a ConstraintLayout. The inflate methods end in bind, which looks
 * up eight descendant views by id in a fixed order. If any is missing, bind throws and names the
 * first id it cannot find. Only a fully resolved set of views is ever wrapped, so every public
 * field is non-null after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.utils.ui.keyboard.SoftKeyHeightLayout;
import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityFeedbackDetailsBinding implements ViewBinding {
  /**
   * Root held as its concrete SoftKeyHeightLayout type, so callers of getRoot can use its methods
   * without casting.
   */
  @NonNull
  private final SoftKeyHeightLayout rootView;

  @NonNull
  public final ImageView actionPhotoView;

  @NonNull
  public final FlatButton actionSendButton;

  /**
   * Typed as ConstraintLayout, so layout-level calls on this container need no cast.
   */
  @NonNull
  public final ConstraintLayout inputRootLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TextView photoCountView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final SuperToolBar toolBar;

  /**
   * Private; only bind calls it, after all eight lookups succeed.
   */
  private UserActivityFeedbackDetailsBinding(@NonNull SoftKeyHeightLayout rootView,
      @NonNull ImageView actionPhotoView, @NonNull FlatButton actionSendButton,
      @NonNull ConstraintLayout inputRootLayout, @NonNull EditText inputEditText,
      @NonNull RecyclerView messageRecyclerView, @NonNull TextView photoCountView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.actionPhotoView = actionPhotoView;
    this.actionSendButton = actionSendButton;
    this.inputRootLayout = inputRootLayout;
    this.inputEditText = inputEditText;
    this.messageRecyclerView = messageRecyclerView;
    this.photoCountView = photoCountView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public SoftKeyHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and returned itself; attaching is left to the check below.
    View root = inflater.inflate(R.layout.user_activity_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failing lookup and skips straight to the exception.
    missingId: {
      id = R.id.actionPhoto;
      // The found view is cast to the type of the assignment target, so a view of another class
      // under this id fails with ClassCastException rather than returning null.
      ImageView actionPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoView == null) {
        break missingId;
      }

      id = R.id.actionSend;
      FlatButton actionSendButton = ViewBindings.findChildViewById(rootView, id);
      if (actionSendButton == null) {
        break missingId;
      }

      id = R.id.inputRoot;
      ConstraintLayout inputRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputRootLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.messageView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // Checking stops at the first miss: with photoCountTv and refreshView both absent, the
      // exception names photoCountTv only.
      id = R.id.photoCountTv;
      TextView photoCountView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casts to SoftKeyHeightLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new UserActivityFeedbackDetailsBinding((SoftKeyHeightLayout) rootView, actionPhotoView,
          actionSendButton, inputRootLayout, inputEditText, messageRecyclerView, photoCountView,
          refreshLayout, toolBar);
    }
    // id still holds the missing view's id, because each lookup writes it before testing the
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the literal prefix followed by the resource name, for example ending in
    // id/toolbar when the toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
