/*
 * Gives a row adapter direct access to the five child views of the main_item_find_dealars layout
 * and its root LinearLayout. inflate builds the layout and passes its root to bind. bind resolves
 * imageView, nameTv, addressTv, phoneTv and collectFlagIv in that order and builds the binding
 * only if every one exists. The first gap stops the search and becomes a NullPointerException
 * carrying the missing view's resource name.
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

/** Holds the views of main_item_find_dealars. */
public final class MainItemFindDealarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView collectFlagIv;

  /**
   * Private, so fields are set only by bind with views it has checked, and they stay fixed for the
   * binding's life.
   */
  private MainItemFindDealarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameTv, @NonNull TextView addressTv, @NonNull TextView phoneTv, @NonNull ImageView collectFlagIv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.addressTv = addressTv;
    this.phoneTv = phoneTv;
    this.collectFlagIv = collectFlagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's root, which bind needs;
    // adding to the parent happens afterwards and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_find_dealars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemFindDealarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns to its declared type, so an id found on a view of the wrong class
      // throws ClassCastException instead of reaching the break.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Order decides the message: if only phoneTv is absent, imageView, nameTv and addressTv are
      // found first and the break leaves id set to phoneTv.
      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // collectFlagIv is a second ImageView, looked up separately from imageView by its own id.
      id = R.id.collectFlagIv;
      ImageView collectFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (collectFlagIv == null) {
        break missingId;
      }

      // All five were found; the root cast requires a LinearLayout root.
      return new MainItemFindDealarsBinding((LinearLayout) rootView, imageView, nameTv, addressTv, phoneTv, collectFlagIv);
    }
    // The break path ends here with the first missing id turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
