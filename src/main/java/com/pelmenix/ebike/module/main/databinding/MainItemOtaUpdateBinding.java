/*
 * Holds typed references to the six child views of one inflated main_item_ota_update row, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind finds each
 * required child by id in a fixed order. It then either builds the binding around the root, cast
 * to LinearLayout, or throws naming the first id it could not find. All fields are final and set
 * once by the private constructor.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_item_ota_update: one firmware row with its release notes.
 */
public final class MainItemOtaUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvOtaInfoTitle;

  @NonNull
  public final TextView tvOtaInfoSize;

  @NonNull
  public final TextView tvOtaVersion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView upddateInfoTv;

  /**
   * Private, so instances come only from bind after every view has been found, which is why each
   * field can be marked NonNull.
   */
  private MainItemOtaUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvOtaInfoTitle, @NonNull TextView tvOtaInfoSize, @NonNull TextView tvOtaVersion, @NonNull ImageView ivArrow, @NonNull TextView upddateInfoTv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvOtaInfoTitle = tvOtaInfoTitle;
    this.tvOtaInfoSize = tvOtaInfoSize;
    this.tvOtaVersion = tvOtaVersion;
    this.ivArrow = ivArrow;
    this.upddateInfoTv = upddateInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemOtaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent still supplies layout params for the
    // root while inflate returns the row itself rather than parent. The addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.main_item_ota_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemOtaUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvOtaInfoTitle;
      TextView tvOtaInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOtaInfoSize;
      TextView tvOtaInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaInfoSize == null) {
        break missingId;
      }

      id = R.id.tvOtaVersion;
      TextView tvOtaVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaVersion == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.upddateInfoTv;
      TextView upddateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (upddateInfoTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new MainItemOtaUpdateBinding((LinearLayout) rootView, ivIcon, tvOtaInfoTitle, tvOtaInfoSize, tvOtaVersion, ivArrow, upddateInfoTv);
    }
    // id still holds the value set before the failed lookup. With tvOtaVersion absent it is
    // R.id.tvOtaVersion, and ivArrow and upddateInfoTv are never searched. getResourceName turns
    // the id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
