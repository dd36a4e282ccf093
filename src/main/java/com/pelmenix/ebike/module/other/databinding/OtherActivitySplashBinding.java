/*
 * Gives typed access to the other_activity_splash layout: a FrameLayout root holding a FlatButton
 * named actionSkip and a ConvenientBanner named bannerView. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves actionSkip and then bannerView, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.xviewpager2.ConvenientBanner;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlatButton actionSkip;

  @NonNull
  public final ConvenientBanner bannerView;

  private OtherActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FlatButton actionSkip, @NonNull ConvenientBanner bannerView) {
    this.rootView = rootView;
    this.actionSkip = actionSkip;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is done by hand below; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.other_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single throw site report any missing id, because id always holds
    // the id of the most recent lookup.
    missingId: {
      id = R.id.actionSkip;
      FlatButton actionSkip = ViewBindings.findChildViewById(rootView, id);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new OtherActivitySplashBinding((FrameLayout) rootView, actionSkip, bannerView);
    }
    // For example, a layout without bannerView leads here with id set to bannerView, and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
