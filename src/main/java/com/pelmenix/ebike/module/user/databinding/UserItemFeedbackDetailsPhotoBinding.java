/*
 * Wraps one inflated feedback photo whose whole layout is a single ImageView, so bind only casts
 * the root and looks nothing up.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.user.R;

/**
 * Binds user_item_feedback_details_photo: one photo of a feedback message (the root).
 */
public final class UserItemFeedbackDetailsPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private UserItemFeedbackDetailsPhotoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.user_item_feedback_details_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackDetailsPhotoBinding bind(@NonNull View rootView) {
    // With no child views there is no NullPointerException path; a root that is not an ImageView
    // fails with a ClassCastException.
    return new UserItemFeedbackDetailsPhotoBinding((ImageView) rootView);
  }
}
