/*
 * Holds typed references to the ten required views of the main_fragment_news layout, so a fragment
 * can use them without repeated lookups. Either inflate overload creates the layout and hands the
 * new view tree to bind. bind finds every child by id in a fixed order and builds the instance
 * only when all of them are present. The first missing child stops binding with a
 * NullPointerException that names its id, so a partly bound object never exists.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.xrecycleview.SuperRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenix.ebike.common.widget.behavior.MyAppBarLayout;
import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.main.R;

/**
 * Instances come only from bind because the constructor is private, and every public view field is
 * final and non-null once constructed.
 */
public final class MainFragmentNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topContentLayout;

  /**
   * Stores references only and does no lookup or null check, relying on bind to pass views it has
   * already verified.
   */
  private MainFragmentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull MyAppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull TextView subTitleTv,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull View titleBg,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topContentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.subTitleTv = subTitleTv;
    this.superRecyclerView = superRecyclerView;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, using the parent for layout
    // params when one is given. Attaching separately below keeps root pointing at that view rather
    // than at the parent.
    View root = inflater.inflate(R.layout.main_fragment_news, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a miss breaks out with id holding that view's id.
    // If both titleBg and titleTv are missing, the message names titleBg because it is checked
    // first.
    missingId: {
      id = R.id.appBarLayout;
      MyAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.superRecyclerView;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new MainFragmentNewsBinding((FrameLayout) rootView, appBarLayout, collapseToolbar,
          coordinatorLayout, imageView, refreshLayout, subTitleTv, superRecyclerView, titleBg,
          titleTv, topContentLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/appBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
