/*
 * Binds the main_activity_nav_search view tree to a ConstraintLayout root and eighteen required
 * children. These include an EditText, image views, linear layouts, a RecyclerView, an XMapView, a
 * NavBottomPlacesView and three ConstraintLayout groups. The inflate overloads create the tree and
 * finish in bind, which can also wrap an already inflated root. bind resolves each id in a fixed
 * order. It either returns a binding with every field set or throws naming the first missing id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_activity_nav_search (the result list goes into its resultFragment container). */
public final class MainActivityNavSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * No listeners are set on this EditText or the neighbouring image views here; the binding only
   * holds the references, and any text or click handling belongs to the caller.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView editClearIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final LinearLayout workLayout;

  @NonNull
  public final ImageView workIconIv;

  @NonNull
  public final LinearLayout favorLayout;

  @NonNull
  public final RecyclerView historyRv;

  /**
   * Other bindings in this module also look up a mapView id, but each bind searches only within
   * its own root, so the same id on different screens does not clash.
   */
  @NonNull
  public final XMapView mapView;

  /**
   * NavBottomPlacesView comes from the module's widget package; the binding only stores it and
   * calls nothing on it.
   */
  @NonNull
  public final NavBottomPlacesView pointRoot;

  /**
   * Each Group's visibility is applied to the views it references, so these three Groups let the
   * caller switch whole sets of views with one call each.
   */
  @NonNull
  public final Group actionChooseGroup;

  @NonNull
  public final Group lishiGroup;

  @NonNull
  public final Group actionGroup;

  private MainActivityNavSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View topView, @NonNull ImageView backIv, @NonNull LinearLayout searchLayout, @NonNull EditText searchEt, @NonNull ImageView editClearIv, @NonNull ImageView searchIv, @NonNull ImageView locationIv, @NonNull LinearLayout homeLayout, @NonNull ImageView homeIconIv, @NonNull LinearLayout workLayout, @NonNull ImageView workIconIv, @NonNull LinearLayout favorLayout, @NonNull RecyclerView historyRv, @NonNull XMapView mapView, @NonNull NavBottomPlacesView pointRoot, @NonNull Group actionChooseGroup, @NonNull Group lishiGroup, @NonNull Group actionGroup) {
    this.rootView = rootView;
    this.topView = topView;
    this.backIv = backIv;
    this.searchLayout = searchLayout;
    this.searchEt = searchEt;
    this.editClearIv = editClearIv;
    this.searchIv = searchIv;
    this.locationIv = locationIv;
    this.homeLayout = homeLayout;
    this.homeIconIv = homeIconIv;
    this.workLayout = workLayout;
    this.workIconIv = workIconIv;
    this.favorLayout = favorLayout;
    this.historyRv = historyRv;
    this.mapView = mapView;
    this.pointRoot = pointRoot;
    this.actionChooseGroup = actionChooseGroup;
    this.lishiGroup = lishiGroup;
    this.actionGroup = actionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply LayoutParams while addView does the attaching, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_nav_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNavSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides the message: with searchEt and mapView both absent, the
      // exception names searchEt, because the block is left at the first failed lookup.
      id = R.id.topView;
      // The search looks only under rootView's children; a root that is not a ViewGroup yields
      // null here and ends in the missing-view exception for topView.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.editClearIv;
      ImageView editClearIv = ViewBindings.findChildViewById(rootView, id);
      if (editClearIv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.homeIconIv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.workLayout;
      LinearLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      id = R.id.workIconIv;
      ImageView workIconIv = ViewBindings.findChildViewById(rootView, id);
      if (workIconIv == null) {
        break missingId;
      }

      id = R.id.favorLayout;
      LinearLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pointRoot;
      NavBottomPlacesView pointRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointRoot == null) {
        break missingId;
      }

      id = R.id.actionChooseGroup;
      Group actionChooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionChooseGroup == null) {
        break missingId;
      }

      id = R.id.lishiGroup;
      Group lishiGroup = ViewBindings.findChildViewById(rootView, id);
      if (lishiGroup == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several neighbours share a type
      // (ImageView, LinearLayout, Group), so a swap compiles but binds the wrong view to a field.
      return new MainActivityNavSearchBinding((ConstraintLayout) rootView, topView, backIv, searchLayout, searchEt, editClearIv, searchIv, locationIv, homeLayout, homeIconIv, workLayout, workIconIv, favorLayout, historyRv, mapView, pointRoot, actionChooseGroup, lishiGroup, actionGroup);
    }
    // Resources.getResourceName produces a package:type/entry name, so a missing lishiGroup
    // surfaces as a message ending in id/lishiGroup; an id unknown to the resources throws
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
