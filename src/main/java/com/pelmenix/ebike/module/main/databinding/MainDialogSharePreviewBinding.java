/*
 * Maps the main_dialog_share_preview layout onto typed fields: a close image, a next text, an
 * image, a NestedScrollView, a title and the ConstraintLayout root, which is also exposed as
 * contentLayout. bind looks up the five children in order; it throws a NullPointerException naming
 * the first absent id, and otherwise builds the instance. inflate builds the root and delegates to
 * bind.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainDialogSharePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Resolved from the id actionNext; it is a TextView, not a button type.
   */
  @NonNull
  public final TextView nextText;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Resolved from the id recyclerView. Because findChildViewById's result is cast at the
   * assignment, a view of another type under that id throws ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  private MainDialogSharePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView nextText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextText = nextText;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSharePreviewBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.actionNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so id still holds R.id.actionNext here and this step
      // can never cause the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainDialogSharePreviewBinding((ConstraintLayout) rootView, closeButton, nextText,
          contentLayout, imageView, scrollView, titleText);
    }
    // getResourceName gives the package-qualified name, such as package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
