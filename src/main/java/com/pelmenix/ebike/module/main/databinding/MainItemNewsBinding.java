/*
 * Binds one news card whose root is a FrameLayout, exposing imageView, titleBg, titleTv and
 * subTitleTv. inflate builds the layout and hands its root to bind. bind looks the four children
 * up in order and throws a NullPointerException naming the first missing one; when all exist it
 * stores them with the root in a new binding.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.R;

/**
 * One news card: cover image, title strip with title and date.
 */
public final class MainItemNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any view class the layout uses for titleBg passes the lookup.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Private; only bind creates instances, after checking every view.
   */
  private MainItemNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull View titleBg, @NonNull TextView titleTv, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the card's FrameLayout root rather than the parent;
    // when attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // Typed lookups cast on assignment, so an id on a view of the wrong class throws
      // ClassCastException; only titleBg's lookup accepts any view.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Last check. A card whose layout has the image, background and title but no subTitleTv
      // breaks here with id set to subTitleTv.
      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new MainItemNewsBinding((FrameLayout) rootView, imageView, titleBg, titleTv, subTitleTv);
    }
    // Only the break path reaches this, naming the missing id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
