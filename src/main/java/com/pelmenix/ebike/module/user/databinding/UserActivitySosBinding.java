/*
 * Wraps the inflated SOS contact list layout so callers reach its views as typed fields. bind
 * looks up the toolbar and then the recycler view, throwing a NullPointerException that names the
 * first one missing, so a returned binding has both fields set.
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
import com.pelmenix.ebike.module.user.R;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;

/**
 * Binds user_activity_sos: the SOS contact list under its toolbar.
 */
public final class UserActivitySosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  private UserActivitySosBinding(@NonNull ConstraintLayout rootView, @NonNull SuperToolBar toolBar, @NonNull SuperRecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; with attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.user_activity_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySosBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id holding the id of the missing view for the message below.
    missingId: {
      // The id is toolbar, while the field is toolBar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new UserActivitySosBinding((ConstraintLayout) rootView, toolBar, superRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
