/*
 * Binds a riding dashboard layout whose FrameLayout root exposes no child views. inflate creates
 * the root detached and attaches it to the parent only on request. bind merely wraps the root.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenix.ebike.module.main.R;

public final class MainViewRidingDashBordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainViewRidingDashBordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewRidingDashBordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewRidingDashBordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_view_riding_dash_bord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewRidingDashBordBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and the cast below
    // throws if rootView is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainViewRidingDashBordBinding((FrameLayout) rootView);
  }
}
