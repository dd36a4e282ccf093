/*
 * Wraps the inflated settings layout so callers reach its views as typed fields. Either inflate
 * overload ends in bind, which looks up each view by id under the root and builds the binding only
 * when every required one is found. The required views are checked in a fixed order, and the first
 * gap stops the lookup. The three optional rows are looked up without a check, so a layout that
 * lacks them still binds and leaves those fields null. Callers must test those three fields before
 * use; the other fields are never null once bind returns.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;
import com.welranor.supertoobar.SuperToolBar;

/**
 * Binds user_activity_setting: the switches and rows of the settings page; the notification, privacy and heart-rate rows may be absent.
 */
public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so a layout whose top element is not a ConstraintLayout
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final LineItenView autoLockLiv;

  @NonNull
  public final SwitchCompat autoLockSwitch;

  @NonNull
  public final LineItenView autoUnLockLiv;

  @NonNull
  public final SwitchCompat autoUnLockSwitch;

  @NonNull
  public final SwitchCompat dayNightSwitch;

  /**
   * Null when the layout in use has no view with this id, and privacyLiv and heartRateLiv below
   * follow the same rule.
   */
  @Nullable
  public final LineItenView notificationLiv;

  @Nullable
  public final LineItenView privacyLiv;

  @Nullable
  public final LineItenView heartRateLiv;

  @NonNull
  public final LineItenView passwordLiv;

  /**
   * Private, so instances come only from bind, which has already checked every argument marked
   * non-null.
   */
  private UserActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull SuperToolBar toolBar, @NonNull LineItenView autoLockLiv, @NonNull SwitchCompat autoLockSwitch, @NonNull LineItenView autoUnLockLiv, @NonNull SwitchCompat autoUnLockSwitch, @NonNull SwitchCompat dayNightSwitch, @Nullable LineItenView notificationLiv, @Nullable LineItenView privacyLiv, @Nullable LineItenView heartRateLiv, @NonNull LineItenView passwordLiv) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.autoLockLiv = autoLockLiv;
    this.autoLockSwitch = autoLockSwitch;
    this.autoUnLockLiv = autoUnLockLiv;
    this.autoUnLockSwitch = autoUnLockSwitch;
    this.dayNightSwitch = dayNightSwitch;
    this.notificationLiv = notificationLiv;
    this.privacyLiv = privacyLiv;
    this.heartRateLiv = heartRateLiv;
    this.passwordLiv = passwordLiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params;
    // attaching is done by hand below, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the exception below names the first missing view in lookup order.
    missingId: {
      // The field is named toolBar, but the layout id is toolbar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.autoLockLiv;
      LineItenView autoLockLiv = ViewBindings.findChildViewById(rootView, id);
      if (autoLockLiv == null) {
        break missingId;
      }

      id = R.id.autoLockSwitch;
      SwitchCompat autoLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLockSwitch == null) {
        break missingId;
      }

      id = R.id.autoUnLockLiv;
      LineItenView autoUnLockLiv = ViewBindings.findChildViewById(rootView, id);
      if (autoUnLockLiv == null) {
        break missingId;
      }

      id = R.id.autoUnLockSwitch;
      SwitchCompat autoUnLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoUnLockSwitch == null) {
        break missingId;
      }

      id = R.id.dayNightSwitch;
      SwitchCompat dayNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dayNightSwitch == null) {
        break missingId;
      }

      // These three rows are fetched with a literal id and no null check, so id is left unchanged
      // and a missing row never reaches the exception.
      LineItenView notificationLiv = ViewBindings.findChildViewById(rootView, R.id.notificationLiv);

      LineItenView privacyLiv = ViewBindings.findChildViewById(rootView, R.id.privacyLiv);

      LineItenView heartRateLiv = ViewBindings.findChildViewById(rootView, R.id.heartRateLiv);

      id = R.id.passwordLiv;
      LineItenView passwordLiv = ViewBindings.findChildViewById(rootView, id);
      if (passwordLiv == null) {
        break missingId;
      }

      return new UserActivitySettingBinding((ConstraintLayout) rootView, toolBar, autoLockLiv, autoLockSwitch, autoUnLockLiv, autoUnLockSwitch, dayNightSwitch, notificationLiv, privacyLiv, heartRateLiv, passwordLiv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
