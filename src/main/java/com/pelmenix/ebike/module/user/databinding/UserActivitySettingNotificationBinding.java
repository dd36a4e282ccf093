/*
 * Wraps the inflated notification settings layout so callers reach its views as typed fields. Both
 * inflate overloads end in bind, which looks up the toolbar, the bike switch, the news row and the
 * news switch by id, in that order. All four are required, so a binding returned from bind has no
 * null field. A missing view instead raises a NullPointerException that names its id.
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
 * Binds user_activity_setting_notification: the bike and news notification switches.
 */
public final class UserActivitySettingNotificationBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final SwitchCompat msgEbikeSwitch;

  @NonNull
  public final LineItenView msgNewsLiv;

  @NonNull
  public final SwitchCompat msgNewsSwitch;

  private UserActivitySettingNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull SuperToolBar toolBar, @NonNull SwitchCompat msgEbikeSwitch, @NonNull LineItenView msgNewsLiv, @NonNull SwitchCompat msgNewsSwitch) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.msgEbikeSwitch = msgEbikeSwitch;
    this.msgNewsLiv = msgNewsLiv;
    this.msgNewsSwitch = msgNewsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; with attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.user_activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the first view that was not found, and that id
    // feeds the error message.
    missingId: {
      // The layout id is toolbar, while the field is toolBar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.msgEbikeSwitch;
      SwitchCompat msgEbikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgEbikeSwitch == null) {
        break missingId;
      }

      id = R.id.msgNewsLiv;
      LineItenView msgNewsLiv = ViewBindings.findChildViewById(rootView, id);
      if (msgNewsLiv == null) {
        break missingId;
      }

      id = R.id.msgNewsSwitch;
      SwitchCompat msgNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgNewsSwitch == null) {
        break missingId;
      }

      return new UserActivitySettingNotificationBinding((ConstraintLayout) rootView, toolBar, msgEbikeSwitch, msgNewsLiv, msgNewsSwitch);
    }
    // getResourceName gives the readable package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
