/*
 * Binds the main_activity_ota layout: a LinearLayout root and eight required children, namely a
 * SuperToolBar, two plain View containers, a RecyclerView, three TextViews and an ImageView. The
 * inflate overloads create the tree and end in bind, which can also wrap a root inflated
 * elsewhere. bind resolves the ids in a fixed order. It either returns a binding with every field
 * set or throws naming the first id it could not find. Showing or hiding the two containers is
 * left to the caller.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_ota: the firmware list (contentMain) and the upgrade result (contentResult).
 */
public final class MainActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Both containers are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View contentMain;

  @NonNull
  public final RecyclerView recyclerUpdate;

  /**
   * btnRetry is a TextView, not a Button; clicks can still be handled through
   * View.setOnClickListener, which the binding leaves to the caller.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final View contentResult;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView statusAction;

  private MainActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull View contentMain, @NonNull RecyclerView recyclerUpdate, @NonNull TextView btnRetry, @NonNull View contentResult, @NonNull ImageView ivUpgrade, @NonNull TextView tvState, @NonNull TextView statusAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentMain = contentMain;
    this.recyclerUpdate = recyclerUpdate;
    this.btnRetry = btnRetry;
    this.contentResult = contentResult;
    this.ivUpgrade = ivUpgrade;
    this.tvState = tvState;
    this.statusAction = statusAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent then only supplies
    // LayoutParams, and addView below attaches, needing a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityOtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentMain;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.recyclerUpdate;
      RecyclerView recyclerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpdate == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.contentResult;
      View contentResult = ViewBindings.findChildViewById(rootView, id);
      if (contentResult == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.statusAction;
      TextView statusAction = ViewBindings.findChildViewById(rootView, id);
      if (statusAction == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException even though the children are present.
      return new MainActivityOtaBinding((LinearLayout) rootView, toolbar, contentMain, recyclerUpdate, btnRetry, contentResult, ivUpgrade, tvState, statusAction);
    }
    // A missing tvState, for example, yields a message ending in id/tvState; getResourceName
    // throws NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
