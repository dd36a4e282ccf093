/*
 * Holds typed references to the icon, name, value and tvDanwei views of one inflated
 * main_item_riding_statistics tile. bind checks the four ids in that order and builds the binding
 * only when each is found. Otherwise it throws with the name of the first absent id.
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
 * Binds main_item_riding_statistics: one statistics tile (icon, name, value and unit).
 */
public final class MainItemRidingStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvDanwei;

  private MainItemRidingStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull TextView tvDanwei) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.tvDanwei = tvDanwei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRidingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tile is left detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRidingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added afterwards, so
    // bind receives the tile root either way.
    View root = inflater.inflate(R.layout.main_item_riding_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRidingStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return and falls through to the throw, with id still
    // naming that view. For example, an absent tvValue means tvDanwei is never looked up.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvDanwei;
      TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei == null) {
        break missingId;
      }

      // The cast requires the tile root to be a LinearLayout.
      return new MainItemRidingStatisticsBinding((LinearLayout) rootView, ivIcon, tvName, tvValue, tvDanwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
