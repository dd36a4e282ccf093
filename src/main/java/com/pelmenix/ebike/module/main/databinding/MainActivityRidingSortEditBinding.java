/*
 * Gives typed access to the root LinearLayout and recyclerView of the riding sort edit layout,
 * with no lookups at the call site. inflate builds the layout and hands its root to bind. bind
 * finds recyclerView below that root and either builds the binding or throws with the name of the
 * missing id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_riding_sort_edit: the list of tiles to reorder.
 */
public final class MainActivityRidingSortEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind after its null check, and both fields are set once
   * and never change.
   */
  private MainActivityRidingSortEditBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRidingSortEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no parent to size against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRidingSortEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout params, with attach left false so the inflater
    // returns the layout root itself rather than the parent, which is what bind needs;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_riding_sort_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityRidingSortEditBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls to the throw below with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainActivityRidingSortEditBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in
    // id/recyclerView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
