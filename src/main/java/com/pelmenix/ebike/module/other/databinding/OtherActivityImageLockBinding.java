/*
 * Gives typed access to the other_activity_image_lock layout: a FrameLayout root holding an
 * ImageView, a TextView and a BannerViewPager. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.pelmenix.ebike.module.other.databinding;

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

import com.welranor.xviewpager.view.BannerViewPager;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityImageLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionDownload;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BannerViewPager viewPager;

  private OtherActivityImageLockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionDownload, @NonNull TextView textView,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityImageLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityImageLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.other_activity_image_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityImageLockBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was not found.
    int id;
    missingId: {
      // The id is spelled actionDownLoad, while the field is actionDownload.
      id = R.id.actionDownLoad;
      ImageView actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById infers its return type from the variable, so a view of another type
      // under this id causes a ClassCastException rather than a null result.
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OtherActivityImageLockBinding((FrameLayout) rootView, actionDownload, textView,
          viewPager);
    }
    // Builds the error message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
