/*
 * Holds one info row's root LinearLayout together with its title, value and rightIv views. inflate
 * turns the layout into views and passes the root to bind. bind resolves the three children in a
 * fixed order, title, value, rightIv, and stops at the first absent one with a
 * NullPointerException that names it.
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
 * Binds main_item_ebike_info: one info row (title, value, arrow).
 */
public final class MainItemEbikeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView rightIv;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private MainItemEbikeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value, @NonNull ImageView rightIv) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemEbikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row is created detached and the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemEbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent exists, so the inflater returns the row root that bind
    // casts; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_item_ebike_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemEbikeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      // Typed lookup: the result is cast to TextView on assignment, so a view of another type with
      // this id fails with ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Last check. For example, a layout with title and value but no rightIv passes the first two
      // checks and breaks here with id set to rightIv.
      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MainItemEbikeInfoBinding((LinearLayout) rootView, title, value, rightIv);
    }
    // Reached only by break; the resource name turns the int id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
