/*
 * Gives typed access to the base_dialog_loadding layout: a LinearLayout root holding a
 * CircleProgressView and a TextView. inflate builds the tree and delegates to bind, which looks up
 * each child by id in field order and stops at the first absent one. An instance is created only
 * after both lookups succeed, so neither public field is null.
 */
package com.pelmenix.ebike.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.circleprogress.CircleProgressView;
import com.pelmenix.ebike.libcore.R;

public final class BaseDialogLoaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressBar;

  @NonNull
  public final TextView content;

  private BaseDialogLoaddingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView circleProgressBar, @NonNull TextView content) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_loadding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static BaseDialogLoaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new BaseDialogLoaddingBinding((LinearLayout) rootView, circleProgressBar, content);
    }
    // Turns the numeric id into its full resource name, for example a string ending in id/content
    // when the TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
