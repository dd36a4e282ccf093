/*
 * Wraps a layout whose root is itself a ProgressBar, so the binding holds no child views. inflate
 * never attaches while inflating; when attachToParent is set it adds the root to the parent
 * afterwards. It then passes the root to bind, which only casts it.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds view_circle_loadding: a circular loading spinner (the root itself).
 */
public final class ViewCircleLoaddingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewCircleLoaddingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circle_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleLoaddingBinding bind(@NonNull View rootView) {
    // No child lookups are needed; the cast throws ClassCastException when the given view is not a
    // ProgressBar.
    return new ViewCircleLoaddingBinding((ProgressBar) rootView);
  }
}
