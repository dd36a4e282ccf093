/*
 * Binds the list item layout user_item_add_image to its three children under a FrameLayout root: a
 * delete image, a content image and a number text view. The inflate overloads inflate the layout
 * and call bind. bind returns a populated instance only when all three ids are found under the
 * root, and otherwise throws naming the first missing id.
 */
package com.pelmenix.ebike.module.user.databinding;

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

import com.pelmenix.ebike.module.user.R;

public final class UserItemAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView numberTv;

  /**
   * Private, so instances are created only by bind after all three lookups succeed.
   */
  private UserItemAddImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionDelete,
      @NonNull ImageView imgView, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.imgView = imgView;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself is returned and bound. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAddImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it for the message
    // below.
    missingId: {
      id = R.id.actionDelete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new UserItemAddImageBinding((FrameLayout) rootView, actionDelete, imgView, numberTv);
    }
    // Example: if actionDelete and imgView exist but numberTv does not, the message ends in
    // id/numberTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
