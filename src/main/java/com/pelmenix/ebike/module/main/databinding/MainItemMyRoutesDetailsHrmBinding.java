/*
 * Binds one heart-rate zone row whose root is a ConstraintLayout, exposing text1, view1, text2 and
 * text3. inflate builds the layout and hands its root to bind. bind looks the four children up in
 * field order and stops at the first missing one with a NullPointerException naming it; the
 * binding is built only when all four exist.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_item_my_routes_details_hrm: one heart-rate zone (name, bar, time, share).
 */
public final class MainItemMyRoutesDetailsHrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  /**
   * Typed as plain View, so whatever view class the layout uses for view1 is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private; the only caller is bind, after every lookup succeeded.
   */
  private MainItemMyRoutesDetailsHrmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1, @NonNull View view1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.text1 = text1;
    this.view1 = view1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return is the row's ConstraintLayout root, not the parent;
    // attachToParent true needs a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.main_item_my_routes_details_hrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMyRoutesDetailsHrmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      // The TextView lookups cast on assignment, so an id on a non-TextView throws
      // ClassCastException; view1's lookup below cannot fail that way.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Fourth check. For example, a row with text1, view1 and text2 but no text3 breaks here with
      // id set to text3.
      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MainItemMyRoutesDetailsHrmBinding((ConstraintLayout) rootView, text1, view1, text2, text3);
    }
    // Reached only by break; getResourceName turns the stored id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
