/*
 * Holds typed references to the seven child views of one inflated
 * main_item_view_pager_find_dealars item: image, title, address, distance, phoneTv, collection and
 * goMap. Both inflate overloads pass the inflated root to bind. bind fetches each id in that order
 * and builds the binding only when every view is found. Otherwise it throws with the first missing
 * id's name.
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

/** Holds the views of main_item_view_pager_find_dealars. */
public final class MainItemViewPagerFindDealarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView collection;

  /**
   * Declared as plain View, so any view type under this id satisfies the binding; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View goMap;

  /**
   * Private, with all seven views non-null by the time bind calls it.
   */
  private MainItemViewPagerFindDealarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView address, @NonNull TextView distance, @NonNull TextView phoneTv, @NonNull ImageView collection, @NonNull View goMap) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.address = address;
    this.distance = distance;
    this.phoneTv = phoneTv;
    this.collection = collection;
    this.goMap = goMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemViewPagerFindDealarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemViewPagerFindDealarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and, if attachToParent is set, added to parent afterwards, so
    // bind always receives the item root.
    View root = inflater.inflate(R.layout.main_item_view_pager_find_dealars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemViewPagerFindDealarsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, an absent phoneTv sends control to the throw
    // with id equal to R.id.phoneTv, skipping collection and goMap.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.goMap;
      View goMap = ViewBindings.findChildViewById(rootView, id);
      if (goMap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException here.
      return new MainItemViewPagerFindDealarsBinding((LinearLayout) rootView, imageView, title, address, distance, phoneTv, collection, goMap);
    }
    // getResourceName maps the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
