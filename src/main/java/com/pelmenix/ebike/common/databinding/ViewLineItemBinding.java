/*
 * Binds a merge layout whose six views are placed directly in a caller-supplied ViewGroup, and
 * that ViewGroup serves as the binding's root. Unlike a normal layout, inflation always attaches
 * to the parent: the layout's children are added to it. bind then searches that same parent, in a
 * fixed order, for the icon, title, subtitle, tips dot, right image and arrow. The first id not
 * found ends the search and is reported by resource name in a NullPointerException.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds view_line_item, a merge layout added to a LineItenView: icon, title, sub title, tips dot, right icon and arrow.
 */
public final class ViewLineItemBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final ImageView msgTipsIv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightArraw;

  private ViewLineItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subTitleView, @NonNull ImageView msgTipsIv, @NonNull ImageView rightImg, @NonNull ImageView rightArraw) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subTitleView = subTitleView;
    this.msgTipsIv = msgTipsIv;
    this.rightImg = rightImg;
    this.rightArraw = rightArraw;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to [parent], which becomes the root.
   */
  @NonNull
  public static ViewLineItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check backs the @NonNull annotation for Java callers, because a merge layout
    // has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the children to it, which a merge layout
    // requires; the returned view is the parent, so it is not kept.
    inflater.inflate(R.layout.view_line_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on failure the message reports exactly the missing
    // view and the remaining lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.msgTipsIv;
      ImageView msgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipsIv == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightArraw;
      ImageView rightArraw = ViewBindings.findChildViewById(rootView, id);
      if (rightArraw == null) {
        break missingId;
      }

      // The root must be a ViewGroup; the cast throws ClassCastException otherwise.
      return new ViewLineItemBinding((ViewGroup) rootView, imageView, titleView, subTitleView, msgTipsIv, rightImg, rightArraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
