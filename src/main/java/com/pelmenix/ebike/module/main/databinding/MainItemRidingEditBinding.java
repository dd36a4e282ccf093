/*
 * Holds typed references to the five child views of one inflated main_item_riding_edit row.
 * inflate creates the row and hands it to bind. bind finds actionUse, iconView, nameView, unitView
 * and dragHandle in that order and stops at the first one missing, so a binding exists only when
 * all five are present.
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
 * Binds main_item_riding_edit: one tile of the sort list (use toggle, icon, name, unit, drag handle).
 */
public final class MainItemRidingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionUse;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Called only from bind, with views already checked for null.
   */
  private MainItemRidingEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionUse, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView unitView, @NonNull ImageView dragHandle) {
    this.rootView = rootView;
    this.actionUse = actionUse;
    this.iconView = iconView;
    this.nameView = nameView;
    this.unitView = unitView;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRidingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRidingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root means bind gets the row itself in both cases.
    // When a parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.main_item_riding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRidingEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break carries the exact id that failed. For
    // example, it is R.id.nameView when only the name view is absent.
    missingId: {
      id = R.id.actionUse;
      ImageView actionUse = ViewBindings.findChildViewById(rootView, id);
      if (actionUse == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.unitView;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; another root type fails this cast with
      // ClassCastException instead of the missing-view error below.
      return new MainItemRidingEditBinding((LinearLayout) rootView, actionUse, iconView, nameView, unitView, dragHandle);
    }
    // getResourceName converts the numeric id into its resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
