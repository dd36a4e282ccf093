/*
 * Binds a weather layout: a left icon inside its own FrameLayout and a RecyclerView. inflate adds
 * the layout's views straight into the given parent. bind then finds the three views under that
 * parent by ID and throws with the first missing ID's resource name.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainViewWeatherBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * leftIcon is bound to actionLeft and leftLayout to actionLeftFl, so the icon and its container
   * are separate references.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MainViewWeatherBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull FrameLayout leftLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_view_weather, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionLeft;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.actionLeftFl;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; no adapter or layout manager is set here.
      return new MainViewWeatherBinding(rootView, leftIcon, leftLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
