/*
 * Binds the select-list sheet's content panel, title, optional close icon and RecyclerView. bind
 * requires contentLayout, titleTv and recycleView and throws for the first one missing. It accepts
 * a layout without actionClose and leaves that field null.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_select_list: the select-list sheet (title, close button, list).
 */
public final class CommonDialogSelectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The only field that can be null, so test it before use.
   */
  @Nullable
  public final ImageView actionClose;

  @NonNull
  public final RecyclerView recycleView;

  private CommonDialogSelectListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView titleTv, @Nullable ImageView actionClose, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleTv = titleTv;
    this.actionClose = actionClose;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params. The attach step below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelectListBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its ID in id before searching, so when one returns null the
    // error names exactly that view; e.g. a missing recycleView yields its resource name.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Optional view, looked up without setting id or checking for null. id stays R.id.titleTv
      // until recycleView is searched.
      ImageView actionClose = ViewBindings.findChildViewById(rootView, R.id.actionClose);
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails the cast.
      return new CommonDialogSelectListBinding((FrameLayout) rootView, contentLayout, titleTv, actionClose, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
