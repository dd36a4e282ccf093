/*
 * Ties the show-fragment layout's views to typed fields. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by ID and either builds the binding or throws, naming
 * the first child that is missing.
 */
package com.pelmenix.ebike.common.databinding;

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

import com.pelmenix.ebike.common.R;

/**
 * Binds common_activity_show_fragment: a toolbar above the container of the hosted fragment.
 */
public final class CommonActivityShowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final FrameLayout container;

  private CommonActivityShowFragmentBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. When
    // attachment is asked for, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_show_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityShowFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one shared error path. id always holds
    // the last ID tried, so the message names the missing view; e.g. a layout without toolBar
    // reports that name.
    missingId: {
      id = R.id.toolBar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CommonActivityShowFragmentBinding((LinearLayout) rootView, toolBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
