/*
 * Binds the main_activity_bike_v_box_info layout, exposing its toolbar, a CoordinatorLayout and a
 * RecyclerView through final fields set once by the private constructor. inflate builds the view
 * tree and delegates to bind. bind finds the three views by id in field order, casts the root to
 * LinearLayout, and throws a NullPointerException naming the first id it could not find.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_bike_v_box_info: toolbar, and the info list inside rootLayout.
 */
public final class MainActivityBikeVBoxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Typed as CoordinatorLayout, so the generic lookup in bind throws ClassCastException if the
   * view carrying R.id.rootLayout is of another type.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView obsRecyclerView;

  private MainActivityBikeVBoxInfoBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView obsRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.obsRecyclerView = obsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeVBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeVBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_bike_v_box_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeVBoxInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Searched from rootView, not from rootLayout, so the match is the first view below the root
      // that carries this id, wherever it sits in the tree.
      id = R.id.obsRecyclerView;
      RecyclerView obsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (obsRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of the wrong
      // type fails here with ClassCastException rather than later in getRoot.
      return new MainActivityBikeVBoxInfoBinding((LinearLayout) rootView, toolbar, rootLayout, obsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
