/*
 * Exposes the share sheet's CoordinatorLayout root, its ConstraintLayout panel, an optional close
 * icon and a RecyclerView as fields. bind requires the panel and the list and throws for the first
 * one missing. It leaves actionClose null when the layout has none.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_share: the share sheet (a bottom-sheet panel with close button and platform grid).
 */
public final class CommonDialogShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Null when the inflated layout has no actionClose view.
   */
  @Nullable
  public final ImageView actionClose;

  @NonNull
  public final RecyclerView recycleView;

  private CommonDialogShareBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout constraintLayout, @Nullable ImageView actionClose, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.actionClose = actionClose;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.common_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The two required lookups share one exit. For example, a layout without constraintLayout
    // breaks out at once with id = R.id.constraintLayout, and the later lookups are skipped.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No null check and no id update here, so a missing close icon never causes the exception.
      ImageView actionClose = ViewBindings.findChildViewById(rootView, R.id.actionClose);
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new CommonDialogShareBinding((CoordinatorLayout) rootView, constraintLayout, actionClose, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
