/*
 * Gives typed access to the feedback history screen: a SuperRecyclerView and a SuperToolBar under
 * a ConstraintLayout root. The inflate methods end in bind, which checks superRecyclerView first
 * and toolbar second. It throws and names whichever view is missing first.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final SuperToolBar toolBar;

  private UserActivityFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull SuperToolBar toolBar) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; it joins parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups; if both views are absent, only superRecyclerView is reported, since the first
    // break ends the block.
    missingId: {
      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is one int used by every layout that declares that id; the search is limited
      // to this rootView, so it resolves to this layout's toolbar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; another root type throws ClassCastException.
      return new UserActivityFeedbackHistoryBinding((ConstraintLayout) rootView, superRecyclerView,
          toolBar);
    }
    // Runs only after a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
