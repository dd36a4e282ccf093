/*
 * Gives typed access to a saved place row: a NavBottomPlacesView and an actionDelete text under
 * the root LinearLayout. inflate builds the layout and passes its root to bind. bind checks
 * placesView first and then actionDelete, and either builds the binding or throws with the
 * resource name of the first absent view.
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

import com.pelmenix.ebike.module.main.widget.NavBottomPlacesView;
import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_item_nav_favor: a saved place and its delete button. */
public final class MainItemNavFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBottomPlacesView placesView;

  @NonNull
  public final TextView actionDelete;

  /**
   * Private, so every instance passed bind's checks and holds non-null views.
   */
  private MainItemNavFavorBinding(@NonNull LinearLayout rootView, @NonNull NavBottomPlacesView placesView, @NonNull TextView actionDelete) {
    this.rootView = rootView;
    this.placesView = placesView;
    this.actionDelete = actionDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNavFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNavFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root that bind casts; adding to the parent
    // is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_nav_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNavFavorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placesView;
      // The generic lookup is cast to NavBottomPlacesView on assignment, so an id on a view of
      // another class throws ClassCastException instead of reaching the break.
      NavBottomPlacesView placesView = ViewBindings.findChildViewById(rootView, id);
      if (placesView == null) {
        break missingId;
      }

      // Checked second: if placesView is found but actionDelete is not, id holds actionDelete at
      // the break.
      id = R.id.actionDelete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      // Both views found; the root must be a LinearLayout for this cast.
      return new MainItemNavFavorBinding((LinearLayout) rootView, placesView, actionDelete);
    }
    // Only the break path gets here, with the missing id turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
