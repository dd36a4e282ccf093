/*
 * Turns the inflated device_view_live_mdeiaplay_cont layout into typed references to its
 * FrameLayout root and nine child views. VkLiveMediaPlay inflates it into itself with
 * attachToParent true. It then hangs click listeners on the light, format, photo, refresh and
 * fullscreen views, and writes the format text, battery percentage and taken picture into
 * formatTv, batteryTv and imageView. bind looks all nine children up in a fixed order, so a
 * binding exists only when every one of them is present.
 */
package com.pelmenix.ebike.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import com.pelmenix.ebike.module.device.R;

/**
 * Binds device_view_live_mdeiaplay_cont: the controls over the live view (light, format, photo, refresh, fullscreen), the camera battery, the bike's range card and the taken picture.
 */
public final class DeviceViewLiveMdeiaplayContBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionFullscreen;

  @NonNull
  public final TextView actionPhoto;

  @NonNull
  public final TextView actionRefresh;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView lichengCV;

  @NonNull
  public final TextView lichengTv;

  @NonNull
  public final ImageView lightIv;

  /**
   * Private: only bind builds a binding, after each of the nine lookups has succeeded.
   */
  private DeviceViewLiveMdeiaplayContBinding(@NonNull FrameLayout rootView, @NonNull TextView actionFullscreen, @NonNull TextView actionPhoto, @NonNull TextView actionRefresh, @NonNull TextView batteryTv, @NonNull TextView formatTv, @NonNull ImageView imageView, @NonNull CardView lichengCV, @NonNull TextView lichengTv, @NonNull ImageView lightIv) {
    this.rootView = rootView;
    this.actionFullscreen = actionFullscreen;
    this.actionPhoto = actionPhoto;
    this.actionRefresh = actionRefresh;
    this.batteryTv = batteryTv;
    this.formatTv = formatTv;
    this.imageView = imageView;
    this.lichengCV = lichengCV;
    this.lichengTv = lichengTv;
    this.lightIv = lightIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent given only for its layout params; when
    // attachToParent is true the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.device_view_live_mdeiaplay_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The suppressed lint check concerns id, which bind reassigns before each lookup so that after
   * the block it names the view that failed.
   */
  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static DeviceViewLiveMdeiaplayContBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so when several views are
      // missing only the earliest of actionFullscreen through lightIv is reported.
      id = R.id.actionFullscreen;
      TextView actionFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (actionFullscreen == null) {
        break missingId;
      }

      id = R.id.actionPhoto;
      TextView actionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionPhoto == null) {
        break missingId;
      }

      id = R.id.actionRefresh;
      TextView actionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionRefresh == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.formatTv;
      TextView formatTv = ViewBindings.findChildViewById(rootView, id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lichengCV;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException here rather than yielding null.
      CardView lichengCV = ViewBindings.findChildViewById(rootView, id);
      if (lichengCV == null) {
        break missingId;
      }

      id = R.id.lichengTv;
      TextView lichengTv = ViewBindings.findChildViewById(rootView, id);
      if (lichengTv == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      return new DeviceViewLiveMdeiaplayContBinding((FrameLayout) rootView, actionFullscreen, actionPhoto, actionRefresh, batteryTv, formatTv, imageView, lichengCV, lichengTv, lightIv);
    }
    // getResourceName turns the int id back into its package:type/name form for the message; for
    // instance, a layout without lightIv gives a message ending in id/lightIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
