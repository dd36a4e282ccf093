/*
 * Binds the main_activity_cust_riding_mode layout to typed fields for its toolbar and
 * RecyclerView. The one-argument inflate forwards to the three-argument one with no parent, which
 * inflates and optionally attaches the root. bind then performs the id lookups and constructs the
 * binding, throwing when a view is absent.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_cust_riding_mode: toolbar and the list of riding modes.
 */
public final class MainActivityCustRidingModeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it with its concrete LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private MainActivityCustRidingModeBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCustRidingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root element, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCustRidingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_cust_riding_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCustRidingModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MainActivityCustRidingModeBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    // Reached only when a lookup breaks out of the block. id still holds the failed id, which
    // getResourceName turns into a readable name, for example one ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
