/*
 * Binds the main_activity_my_routes_details view tree: a LinearLayout root and twenty-one required
 * children. These are a toolbar, an XMapView, image views, two RecyclerViews, four
 * MyRouterChartView instances, text views and three ConstraintLayout groups. The two inflate
 * overloads build the tree and always end in bind, which can also take a tree inflated elsewhere.
 * bind looks the children up in declaration order and either returns a binding in which every
 * field is set or throws naming the first missing id. The binding holds references only and fills
 * no view with data.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.common.widget.XMapView;
import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.MyRouterChartView;
import com.welranor.supertoobar.SuperToolBar;

/**
 * Binds main_activity_my_routes_details: the ride header, its map, figures, charts and heart-rate zones, and the poster parts shown only while sharing.
 */
public final class MainActivityMyRoutesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Typed as plain View, so any container type in the layout fits here, but callers must cast to
   * reach layout-specific methods.
   */
  @NonNull
  public final View contentView;

  /**
   * The binding only holds this XMapView and makes no calls on it, so any setup the map needs
   * happens in the code that uses the binding.
   */
  @NonNull
  public final XMapView mapView;

  @NonNull
  public final ImageView mapShare;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final ImageView haibaoBikeImg;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; the caller must attach
   * what the lists need before items can appear.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvHrm;

  /**
   * Four chart views share one type and are told apart only by their ids; swapping two of them in
   * bind or the constructor call would compile and feed data to the wrong chart.
   */
  @NonNull
  public final MyRouterChartView heartRateChartView;

  @NonNull
  public final MyRouterChartView speedChartView;

  @NonNull
  public final MyRouterChartView cadenceChartView;

  @NonNull
  public final MyRouterChartView elevationChartView;

  @NonNull
  public final TextView footTipTv;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group haibaoGroup;

  @NonNull
  public final Group qrCodeGroup;

  @NonNull
  public final Group hrmGroup;

  /**
   * Typed as plain View, unlike the ImageView fields above, so image-specific calls need a cast
   * matching the layout's actual type.
   */
  @NonNull
  public final View haibaoFootImg;

  private MainActivityMyRoutesDetailsBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull View contentView, @NonNull XMapView mapView, @NonNull ImageView mapShare, @NonNull ImageView headerIv, @NonNull ImageView haibaoBikeImg, @NonNull ImageView ivQrCode, @NonNull RecyclerView rvData, @NonNull RecyclerView rvHrm, @NonNull MyRouterChartView heartRateChartView, @NonNull MyRouterChartView speedChartView, @NonNull MyRouterChartView cadenceChartView, @NonNull MyRouterChartView elevationChartView, @NonNull TextView footTipTv, @NonNull TextView text3, @NonNull TextView text5, @NonNull TextView text6, @NonNull Group haibaoGroup, @NonNull Group qrCodeGroup, @NonNull Group hrmGroup, @NonNull View haibaoFootImg) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentView = contentView;
    this.mapView = mapView;
    this.mapShare = mapShare;
    this.headerIv = headerIv;
    this.haibaoBikeImg = haibaoBikeImg;
    this.ivQrCode = ivQrCode;
    this.rvData = rvData;
    this.rvHrm = rvHrm;
    this.heartRateChartView = heartRateChartView;
    this.speedChartView = speedChartView;
    this.cadenceChartView = cadenceChartView;
    this.elevationChartView = elevationChartView;
    this.footTipTv = footTipTv;
    this.text3 = text3;
    this.text5 = text5;
    this.text6 = text6;
    this.haibaoGroup = haibaoGroup;
    this.qrCodeGroup = qrCodeGroup;
    this.hrmGroup = hrmGroup;
    this.haibaoFootImg = haibaoFootImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyRoutesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyRoutesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout parameters, and
    // addView attaches instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_my_routes_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyRoutesDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a check breaks out, id still holds the id of
      // the view that was not found and the message below can name it.
      id = R.id.toolbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null for a root that is not a ViewGroup, so a wrong root also ends in the missing-view
      // exception.
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.mapView;
      XMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapShare;
      ImageView mapShare = ViewBindings.findChildViewById(rootView, id);
      if (mapShare == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.haibaoBikeImg;
      ImageView haibaoBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (haibaoBikeImg == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvHrm;
      RecyclerView rvHrm = ViewBindings.findChildViewById(rootView, id);
      if (rvHrm == null) {
        break missingId;
      }

      id = R.id.heartRateChartView;
      MyRouterChartView heartRateChartView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChartView == null) {
        break missingId;
      }

      id = R.id.speedChartView;
      MyRouterChartView speedChartView = ViewBindings.findChildViewById(rootView, id);
      if (speedChartView == null) {
        break missingId;
      }

      id = R.id.cadenceChartView;
      MyRouterChartView cadenceChartView = ViewBindings.findChildViewById(rootView, id);
      if (cadenceChartView == null) {
        break missingId;
      }

      id = R.id.elevationChartView;
      MyRouterChartView elevationChartView = ViewBindings.findChildViewById(rootView, id);
      if (elevationChartView == null) {
        break missingId;
      }

      id = R.id.footTipTv;
      TextView footTipTv = ViewBindings.findChildViewById(rootView, id);
      if (footTipTv == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.haibaoGroup;
      Group haibaoGroup = ViewBindings.findChildViewById(rootView, id);
      if (haibaoGroup == null) {
        break missingId;
      }

      id = R.id.qrCodeGroup;
      Group qrCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeGroup == null) {
        break missingId;
      }

      id = R.id.hrmGroup;
      Group hrmGroup = ViewBindings.findChildViewById(rootView, id);
      if (hrmGroup == null) {
        break missingId;
      }

      id = R.id.haibaoFootImg;
      View haibaoFootImg = ViewBindings.findChildViewById(rootView, id);
      if (haibaoFootImg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast to LinearLayout still fails
      // with ClassCastException if the root is a different layout type, even when every child was
      // found.
      return new MainActivityMyRoutesDetailsBinding((LinearLayout) rootView, toolbar, contentView, mapView, mapShare, headerIv, haibaoBikeImg, ivQrCode, rvData, rvHrm, heartRateChartView, speedChartView, cadenceChartView, elevationChartView, footTipTv, text3, text5, text6, haibaoGroup, qrCodeGroup, hrmGroup, haibaoFootImg);
    }
    // getResourceName yields a package:type/entry form, so a missing text5 gives a message ending
    // in id/text5; throwing here rather than returning means callers never hold a binding with an
    // unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
