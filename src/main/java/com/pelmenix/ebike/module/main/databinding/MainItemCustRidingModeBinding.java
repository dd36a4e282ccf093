/*
 * Binds a riding mode row so callers can fill nameText and valueText directly. inflate creates the
 * layout and forwards its root to bind. bind looks both text views up below that root, nameText
 * first, and returns a binding holding the root LinearLayout and the two views, or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binds main_item_cust_riding_mode: one riding mode (name and its three values).
 */
public final class MainItemCustRidingModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  /**
   * Private; every instance passes through bind, so all three fields hold non-null views.
   */
  private MainItemCustRidingModeBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCustRidingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCustRidingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done below with addView so that
    // bind receives the row's root, not the parent, and this requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_cust_riding_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCustRidingModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameText;
      // Assignment to TextView casts the generic result, so a non-TextView carrying this id throws
      // ClassCastException rather than being treated as missing.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Checked second: a row missing only valueText reaches the break with id set to valueText.
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Built only after both views are found; the root cast needs the layout to start with a
      // LinearLayout.
      return new MainItemCustRidingModeBinding((LinearLayout) rootView, nameText, valueText);
    }
    // Only the break path gets here, and the message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
