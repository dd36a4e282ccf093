/*
 * Binds one place result row whose root is a ConstraintLayout, exposing two images, iconIv and
 * startIv, and three texts, nameTv, vicinityTv and distanceTv. inflate builds the layout and
 * passes its root to bind. bind resolves the five children in field order and constructs the
 * binding only if each is present. At the first missing view it stops and throws a
 * NullPointerException naming that id.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

/** Holds the views of main_item_nav_result: a place row with its go button. */
public final class MainItemNavResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView vicinityTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView startIv;

  /**
   * Private; bind is its only caller and passes only views it has checked.
   */
  private MainItemNavResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull TextView vicinityTv, @NonNull TextView distanceTv, @NonNull ImageView startIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.vicinityTv = vicinityTv;
    this.distanceTv = distanceTv;
    this.startIv = startIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNavResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNavResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this row's ConstraintLayout root, which bind needs;
    // with attachToParent true the row is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_item_nav_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNavResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconIv;
      // Each lookup casts to its declared type on assignment; a view of another class under an id
      // throws ClassCastException.
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.vicinityTv;
      TextView vicinityTv = ViewBindings.findChildViewById(rootView, id);
      if (vicinityTv == null) {
        break missingId;
      }

      // Order sets the message: a row missing distanceTv and startIv passes the first three checks
      // and breaks here, so distanceTv is reported.
      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      // startIv is the second ImageView, resolved by its own id separately from iconIv.
      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      // All five found; the root cast requires a ConstraintLayout.
      return new MainItemNavResultBinding((ConstraintLayout) rootView, iconIv, nameTv, vicinityTv, distanceTv, startIv);
    }
    // Reached only through break; the int id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
