/*
 * Wraps the main_fragment_nav_search_result layout, a ConstraintLayout root with two plain View
 * fields and a SuperRecyclerView. inflate builds the tree and calls bind. bind finds emptyView,
 * recyclerView and serarchRoot in that order, then constructs the object. The first one not found
 * ends the search with a NullPointerException naming its id, so every field is non-null once
 * built.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.SuperRecyclerView;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentNavSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any View subclass with this id is accepted and only View methods
   * are available without a cast. serarchRoot is declared the same way.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final View serarchRoot;

  private MainFragmentNavSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull SuperRecyclerView recyclerView,
      @NonNull View serarchRoot) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.serarchRoot = serarchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, but the inflater does not attach it. Attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_nav_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNavSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the failed lookup's id when the block is left by a break. A break skips the return,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If the view with this id is not a SuperRecyclerView, the assignment throws a
      // ClassCastException instead of taking the missing-id path.
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serarchRoot;
      View serarchRoot = ViewBindings.findChildViewById(rootView, id);
      if (serarchRoot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed.
      return new MainFragmentNavSearchResultBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, serarchRoot);
    }
    // The id is resolved to its resource name for the exception message.
    // Resources.NotFoundException is thrown instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
