/*
 * Gives typed access to the update dialog's version text, release notes, and cancel and update
 * actions. Callers get a binding from inflate, or from bind on a view that is already inflated.
 * bind resolves all four TextViews by ID and fails at once if the layout lacks any of them.
 */
package com.pelmenix.ebike.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.R;

/**
 * Binds common_dialog_app_update: the new version dialog.
 */
public final class CommonDialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView releaseNoteText;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionUpdate;

  private CommonDialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText, @NonNull TextView releaseNoteText, @NonNull TextView actionCancel, @NonNull TextView actionUpdate) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.releaseNoteText = releaseNoteText;
    this.actionCancel = actionCancel;
    this.actionUpdate = actionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends its layout params without the view being attached. Attaching
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.common_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, a missing
    // releaseNoteText ends the block with id set to its ID, and actionCancel and actionUpdate are
    // never searched.
    missingId: {
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.releaseNoteText;
      TextView releaseNoteText = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteText == null) {
        break missingId;
      }

      id = R.id.actionCancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionUpdate;
      TextView actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      // Reaching this line means all four views were found, so every @NonNull field is set.
      return new CommonDialogAppUpdateBinding((LinearLayout) rootView, versionText, releaseNoteText, actionCancel, actionUpdate);
    }
    // getResourceName turns the ID into its package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
