/*
 * Binds the bike-model layout, rooted in a LinearLayout, to typed fields for a button, two image
 * views, a banner, a text view, a scroll container and a toolbar. inflate builds the view tree and
 * hands the root to bind. bind finds seven ids in order and throws a NullPointerException naming
 * the first one missing. Otherwise it returns a binding whose fields are all set and final.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.welranor.xviewpager2.ConvenientBanner;
import com.pelmenix.ebike.module.main.R;

public final class MainActivityBikeModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionOk;

  /**
   * Field and id share the spelling arrorLeftIv, used as it stands by bind; the same holds for
   * arrorRightIv.
   */
  @NonNull
  public final ImageView arrorLeftIv;

  @NonNull
  public final ImageView arrorRightIv;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final TextView modelTv;

  /**
   * switchRoot is a NestedScrollView inside the layout, found by id like the others; it is not the
   * binding root that getRoot returns.
   */
  @NonNull
  public final NestedScrollView switchRoot;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Two ImageView parameters sit side by side, so swapping them compiles silently; bind passes
   * them in the same order as the fields.
   */
  private MainActivityBikeModelBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionOk, @NonNull ImageView arrorLeftIv, @NonNull ImageView arrorRightIv,
      @NonNull ConvenientBanner bannerView, @NonNull TextView modelTv,
      @NonNull NestedScrollView switchRoot, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.arrorLeftIv = arrorLeftIv;
    this.arrorRightIv = arrorRightIv;
    this.bannerView = bannerView;
    this.modelTv = modelTv;
    this.switchRoot = switchRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBikeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBikeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params fitted to parent; the root
    // is then attached only when asked, and only with a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_bike_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBikeModelBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id holding the id that failed.
    missingId: {
      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.arrorLeftIv;
      ImageView arrorLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorLeftIv == null) {
        break missingId;
      }

      id = R.id.arrorRightIv;
      ImageView arrorRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorRightIv == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.modelTv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      NestedScrollView switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new MainActivityBikeModelBinding((LinearLayout) rootView, actionOk, arrorLeftIv,
          arrorRightIv, bannerView, modelTv, switchRoot, toolbar);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
