/*
 * Binds main_activity_genfence_list to its toolbar and a SuperRecyclerView under a LinearLayout
 * root. Both inflate overloads lead to bind, which looks up toolbar and then superRecyclerView by
 * id. It constructs the binding only when both are present; otherwise it throws with the missing
 * id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_activity_genfence_list. */
public final class MainActivityGenfenceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Typed as SuperRecyclerView, not the plain RecyclerView used by the sibling bindings, so the
   * view under this id must be that class or the lookup throws ClassCastException.
   */
  @NonNull
  public final SuperRecyclerView superRecyclerView;

  private MainActivityGenfenceListBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull SuperRecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityGenfenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGenfenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the LinearLayout even when a parent is
    // given; attaching is left to addView.
    View root = inflater.inflate(R.layout.main_activity_genfence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGenfenceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      return new MainActivityGenfenceListBinding((LinearLayout) rootView, toolbar, superRecyclerView);
    }
    // Reached only through a break; for a layout lacking the list, the message ends in
    // id/superRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
