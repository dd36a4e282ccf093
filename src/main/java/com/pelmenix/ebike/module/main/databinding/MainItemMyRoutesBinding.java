/*
 * Binds one row of the routes list, exposing timeTv and titleTv next to the root LinearLayout.
 * inflate builds the layout and calls bind on its root. bind looks timeTv up first and then
 * titleTv, and returns the binding only when both exist; otherwise it throws with the name of the
 * first one not found.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_item_my_routes: one ride of the list (start time and distance/duration).
 */
public final class MainItemMyRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind with both text views already checked.
   */
  private MainItemMyRoutesBinding(@NonNull LinearLayout rootView, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMyRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root bind needs, not the parent.
    // attachToParent true means addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.main_item_my_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMyRoutesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup is cast to TextView on assignment, so a view of another type with this
      // id throws ClassCastException.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Second check: a layout lacking only titleTv breaks with id set to titleTv; one lacking
      // both reports timeTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new MainItemMyRoutesBinding((LinearLayout) rootView, timeTv, titleTv);
    }
    // Reached only by break, turning the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
