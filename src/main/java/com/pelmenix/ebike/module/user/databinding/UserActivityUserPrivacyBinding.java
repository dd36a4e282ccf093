/*
 * Binds the privacy screen layout user_activity_user_privacy to typed references for six child
 * views and its ConstraintLayout root. Both inflate overloads inflate the layout and then call
 * bind, and bind can also be given a view that is already inflated. bind looks up each child by id
 * and returns a fully filled instance, or throws and names the first id it could not find. All
 * references are final, so an instance never changes after it is built.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineItenView activityTrackingLiv;

  @NonNull
  public final SwitchCompat activityTrackingSwitch;

  @NonNull
  public final TextView activityTrackingTipsTv;

  @NonNull
  public final LineItenView deleteAccoutLiv;

  @NonNull
  public final LineItenView deleteActLiv;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned a non-null view.
   */
  private UserActivityUserPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItenView activityTrackingLiv, @NonNull SwitchCompat activityTrackingSwitch,
      @NonNull TextView activityTrackingTipsTv, @NonNull LineItenView deleteAccoutLiv,
      @NonNull LineItenView deleteActLiv, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.activityTrackingLiv = activityTrackingLiv;
    this.activityTrackingSwitch = activityTrackingSwitch;
    this.activityTrackingTipsTv = activityTrackingTipsTv;
    this.deleteAccoutLiv = deleteAccoutLiv;
    this.deleteActLiv = deleteActLiv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root is not attached anywhere, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and bind receives that root. Attaching happens afterwards through addView. A true
    // attachToParent with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.user_activity_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break, id still holds the id that failed.
    // Lookups run in this fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.activityTrackingLiv;
      LineItenView activityTrackingLiv = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingLiv == null) {
        break missingId;
      }

      id = R.id.activityTrackingSwitch;
      SwitchCompat activityTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.activityTrackingTipsTv;
      TextView activityTrackingTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackingTipsTv == null) {
        break missingId;
      }

      id = R.id.deleteAccoutLiv;
      LineItenView deleteAccoutLiv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccoutLiv == null) {
        break missingId;
      }

      id = R.id.deleteActLiv;
      LineItenView deleteActLiv = ViewBindings.findChildViewById(rootView, id);
      if (deleteActLiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new UserActivityUserPrivacyBinding((ConstraintLayout) rootView, activityTrackingLiv,
          activityTrackingSwitch, activityTrackingTipsTv, deleteAccoutLiv, deleteActLiv, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
