/*
 * Gives typed access to the other_activity_or_fragment_webview layout: a LinearLayout root with a
 * SuperToolBar and a FrameLayout named webviewPar. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks toolbar first and then webviewPar, and throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityOrFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Held only as a FrameLayout; nothing here adds any child view to it.
   */
  @NonNull
  public final FrameLayout webviewPar;

  private OtherActivityOrFragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SuperToolBar toolbar, @NonNull FrameLayout webviewPar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webviewPar = webviewPar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.other_activity_or_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityOrFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's id and jumps past the constructor call to the
    // throw.
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webviewPar;
      FrameLayout webviewPar = ViewBindings.findChildViewById(rootView, id);
      if (webviewPar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here even when both
      // children were found.
      return new OtherActivityOrFragmentWebviewBinding((LinearLayout) rootView, toolbar,
          webviewPar);
    }
    // For example, if the toolbar is present but webviewPar is absent, the message names
    // webviewPar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
