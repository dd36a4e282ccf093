/*
 * Wraps a row whose root FrameLayout holds one TextView, so callers can reach titleTv without
 * searching the views themselves.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_item_select_list: one row of the select-list sheet.
 */
public final class CommonDialogItemSelectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  private CommonDialogItemSelectListBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row the parent's layout params
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.common_dialog_item_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogItemSelectListBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block either returns the binding or falls through to the
    // error with id = R.id.titleTv.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new CommonDialogItemSelectListBinding((FrameLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
