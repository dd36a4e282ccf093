/*
 * Holds the views of the discover-more layout: a refresh layout, a container with the id
 * switchRoot, and six groups of three views. Each group is a background View, an ImageView and a
 * TextView, for facebook, in, instagram, twitter, www and youtube. inflate loads
 * main_fragment_discover_more and passes its root to bind. bind resolves all twenty views by id in
 * a fixed order and builds the holder through the private constructor, or throws naming the first
 * absent id. The FrameLayout root and every view stay in final fields for the caller to read.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.other.AppRefreshLayout;
import com.pelmenix.ebike.module.main.R;

public final class MainFragmentDiscoverMoreBinding implements ViewBinding {
  /**
   * Root of main_fragment_discover_more. bind casts it to FrameLayout unchecked, so a different
   * root type fails with ClassCastException only after all twenty lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each group's background is typed as plain View, so only View methods reach it without a cast;
   * the matching Iv and Tv fields carry the image and text types.
   */
  @NonNull
  public final View facebookBg;

  @NonNull
  public final ImageView facebookIv;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final View inBg;

  @NonNull
  public final ImageView inIv;

  @NonNull
  public final TextView inTv;

  @NonNull
  public final View instagramBg;

  @NonNull
  public final ImageView instagramIv;

  @NonNull
  public final TextView instagramTv;

  /**
   * Declared as AppRefreshLayout, so the element with id refreshLayout must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException instead of reporting
   * a missing id.
   */
  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout switchRoot;

  @NonNull
  public final View twitterBg;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final TextView twitterTv;

  @NonNull
  public final View wwwBg;

  @NonNull
  public final ImageView wwwIv;

  @NonNull
  public final TextView wwwTv;

  @NonNull
  public final View youtubeBg;

  @NonNull
  public final ImageView youtubeIv;

  @NonNull
  public final TextView youtubeTv;

  /**
   * Parameters follow the field order, which is alphabetical by id. Since each group repeats the
   * pattern View, ImageView, TextView, swapping two same-typed arguments such as facebookBg and
   * inBg would still compile but store the wrong view.
   */
  private MainFragmentDiscoverMoreBinding(@NonNull FrameLayout rootView, @NonNull View facebookBg,
      @NonNull ImageView facebookIv, @NonNull TextView facebookTv, @NonNull View inBg,
      @NonNull ImageView inIv, @NonNull TextView inTv, @NonNull View instagramBg,
      @NonNull ImageView instagramIv, @NonNull TextView instagramTv,
      @NonNull AppRefreshLayout refreshLayout, @NonNull ConstraintLayout switchRoot,
      @NonNull View twitterBg, @NonNull ImageView twitterIv, @NonNull TextView twitterTv,
      @NonNull View wwwBg, @NonNull ImageView wwwIv, @NonNull TextView wwwTv,
      @NonNull View youtubeBg, @NonNull ImageView youtubeIv, @NonNull TextView youtubeTv) {
    this.rootView = rootView;
    this.facebookBg = facebookBg;
    this.facebookIv = facebookIv;
    this.facebookTv = facebookTv;
    this.inBg = inBg;
    this.inIv = inIv;
    this.inTv = inTv;
    this.instagramBg = instagramBg;
    this.instagramIv = instagramIv;
    this.instagramTv = instagramTv;
    this.refreshLayout = refreshLayout;
    this.switchRoot = switchRoot;
    this.twitterBg = twitterBg;
    this.twitterIv = twitterIv;
    this.twitterTv = twitterTv;
    this.wwwBg = wwwBg;
    this.wwwIv = wwwIv;
    this.wwwTv = wwwTv;
    this.youtubeBg = youtubeBg;
    this.youtubeIv = youtubeIv;
    this.youtubeTv = youtubeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so that root alone is bound. It
    // is added to parent only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.main_fragment_discover_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentDiscoverMoreBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its id is reported.
    int id;
    // Twenty lookups run, one per view field, and id is set before each so the failure path knows
    // which one stopped the chain. For example, if wwwIv is missing, every lookup up to wwwBg
    // succeeds, id still holds R.id.wwwIv, and the message ends in ":id/wwwIv".
    missingId: {
      id = R.id.facebookBg;
      View facebookBg = ViewBindings.findChildViewById(rootView, id);
      if (facebookBg == null) {
        break missingId;
      }

      id = R.id.facebookIv;
      ImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
      if (facebookIv == null) {
        break missingId;
      }

      id = R.id.facebookTv;
      TextView facebookTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookTv == null) {
        break missingId;
      }

      id = R.id.inBg;
      View inBg = ViewBindings.findChildViewById(rootView, id);
      if (inBg == null) {
        break missingId;
      }

      id = R.id.inIv;
      ImageView inIv = ViewBindings.findChildViewById(rootView, id);
      if (inIv == null) {
        break missingId;
      }

      id = R.id.inTv;
      TextView inTv = ViewBindings.findChildViewById(rootView, id);
      if (inTv == null) {
        break missingId;
      }

      id = R.id.instagramBg;
      View instagramBg = ViewBindings.findChildViewById(rootView, id);
      if (instagramBg == null) {
        break missingId;
      }

      id = R.id.instagramIv;
      ImageView instagramIv = ViewBindings.findChildViewById(rootView, id);
      if (instagramIv == null) {
        break missingId;
      }

      id = R.id.instagramTv;
      TextView instagramTv = ViewBindings.findChildViewById(rootView, id);
      if (instagramTv == null) {
        break missingId;
      }

      // refreshLayout and switchRoot sit between the instagram and twitter groups in the chain. A
      // missing refreshLayout is therefore reported ahead of any missing twitter, www or youtube
      // view.
      id = R.id.refreshLayout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      ConstraintLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.twitterBg;
      View twitterBg = ViewBindings.findChildViewById(rootView, id);
      if (twitterBg == null) {
        break missingId;
      }

      id = R.id.twitterIv;
      ImageView twitterIv = ViewBindings.findChildViewById(rootView, id);
      if (twitterIv == null) {
        break missingId;
      }

      id = R.id.twitterTv;
      TextView twitterTv = ViewBindings.findChildViewById(rootView, id);
      if (twitterTv == null) {
        break missingId;
      }

      id = R.id.wwwBg;
      View wwwBg = ViewBindings.findChildViewById(rootView, id);
      if (wwwBg == null) {
        break missingId;
      }

      id = R.id.wwwIv;
      ImageView wwwIv = ViewBindings.findChildViewById(rootView, id);
      if (wwwIv == null) {
        break missingId;
      }

      id = R.id.wwwTv;
      TextView wwwTv = ViewBindings.findChildViewById(rootView, id);
      if (wwwTv == null) {
        break missingId;
      }

      id = R.id.youtubeBg;
      View youtubeBg = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBg == null) {
        break missingId;
      }

      id = R.id.youtubeIv;
      ImageView youtubeIv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIv == null) {
        break missingId;
      }

      id = R.id.youtubeTv;
      TextView youtubeTv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTv == null) {
        break missingId;
      }

      // Arguments line up with the constructor's parameter order. Because many neighbours share a
      // type, a reordering here still compiles but attaches views to the wrong fields.
      return new MainFragmentDiscoverMoreBinding((FrameLayout) rootView, facebookBg, facebookIv,
          facebookTv, inBg, inIv, inTv, instagramBg, instagramIv, instagramTv, refreshLayout,
          switchRoot, twitterBg, twitterIv, twitterTv, wwwBg, wwwIv, wwwTv, youtubeBg, youtubeIv,
          youtubeTv);
    }
    // getResourceName gives the "package:id/name" form. The block label and this local share the
    // name missingId, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
