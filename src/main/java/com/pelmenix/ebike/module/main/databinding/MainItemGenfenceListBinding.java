/*
 * Gives typed access to the views of one main_item_genfence_list row: a nested contentLayout,
 * title and desc texts and an infoButton image. inflate builds the layout and passes its root to
 * bind. bind looks each child up below the root, in the order of the fields, and throws naming the
 * first one absent; otherwise it returns a binding whose root is the outer LinearLayout.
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

/** Holds the views of main_item_genfence_list. */
public final class MainItemGenfenceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, separate from the root itself, found by its own id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView infoButton;

  /**
   * Private: bind is the only caller, after all four lookups succeeded.
   */
  private MainItemGenfenceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView title, @NonNull TextView desc, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.desc = desc;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGenfenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGenfenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the row root bind expects; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_item_genfence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGenfenceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      // The lookup searches under the root, so contentLayout must be a descendant; the root's own
      // id would not satisfy it. The result is cast to LinearLayout on assignment.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Last of four checks; a row lacking only infoButton gets past contentLayout, title and desc
      // and breaks with id set to infoButton.
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Needs the outer layout root to be a LinearLayout for this cast.
      return new MainItemGenfenceListBinding((LinearLayout) rootView, contentLayout, title, desc, infoButton);
    }
    // Only reached through break; the resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
