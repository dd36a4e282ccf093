/*
 * Wraps a model page layout so an adapter or screen can set nameText and imageView without
 * lookups. Either inflate overload builds the layout and passes its root to bind, which is also
 * the entry point for an already inflated view. bind checks nameText and then imageView, and only
 * when both exist does it build the binding around the root LinearLayout.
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
 * Binds main_item_bike_model: one model picture page (name, image).
 */
public final class MainItemBikeModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView;

  /**
   * Only bind calls this, after both lookups succeeded, so the fields are never null.
   */
  private MainItemBikeModelBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBikeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBikeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent is added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.main_item_bike_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBikeModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup is generic, so a view with this id of a type other than TextView fails with
      // ClassCastException on assignment. Because nameText comes first, a layout missing both
      // views reports nameText.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; a root that is not a LinearLayout fails this
      // cast.
      return new MainItemBikeModelBinding((LinearLayout) rootView, nameText, imageView);
    }
    // Turns the numeric id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
