/*
 * Holds the views of a list header row whose LinearLayout root contains a title and a progress
 * spinner. inflate never attaches during inflation. When attachToParent is set, it adds the root
 * to the parent afterwards and then calls bind. bind finds the title first and then the spinner. A
 * missing one stops the search and is reported by resource name in a NullPointerException;
 * otherwise the root is cast and wrapped.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_item_header_style1: a list header row with a title and a loading spinner.
 */
public final class CommonItemHeaderStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ProgressBar loadding;

  private CommonItemHeaderStyle1Binding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull ProgressBar loadding) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.loadding = loadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_header_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemHeaderStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps the failure message pointing at the view that was not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.loadding;
      ProgressBar loadding = ViewBindings.findChildViewById(rootView, id);
      if (loadding == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new CommonItemHeaderStyle1Binding((LinearLayout) rootView, titleTv, loadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
