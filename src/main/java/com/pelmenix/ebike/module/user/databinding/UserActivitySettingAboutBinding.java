/*
 * Gives typed access to the settings about screen: a background view, a header image and title, a
 * toolbar and four LineItenView rows. bind looks up eight descendant views by id in a fixed order
 * and returns a binding only when all are present. At the first missing one it throws with that
 * id's resource name. The root must be a ConstraintLayout, and the inflate methods reach bind only
 * after inflating detached.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.compatview.TextViewCompat;
import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.widget.LineItenView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivitySettingAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Bound to the view with id guanwangLiv; several field names here differ from their ids, so map
   * them through bind when editing the layout.
   */
  @NonNull
  public final LineItenView officialWebsiteItem;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final TextViewCompat headerTitleView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final LineItenView updateItem;

  @NonNull
  public final LineItenView userAgreementItem;

  /**
   * Last of the four LineItenView rows and last in lookup order, bound from yszcLiv.
   */
  @NonNull
  public final LineItenView privacyPolicyItem;

  private UserActivitySettingAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull LineItenView officialWebsiteItem,
      @NonNull RoundedImageView headerImage, @NonNull TextViewCompat headerTitleView,
      @NonNull SuperToolBar toolBar, @NonNull LineItenView updateItem,
      @NonNull LineItenView userAgreementItem, @NonNull LineItenView privacyPolicyItem) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.officialWebsiteItem = officialWebsiteItem;
    this.headerImage = headerImage;
    this.headerTitleView = headerTitleView;
    this.toolBar = toolBar;
    this.updateItem = updateItem;
    this.userAgreementItem = userAgreementItem;
    this.privacyPolicyItem = privacyPolicyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; it is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start here, so a layout missing bgView and every row reports only bgView.
      id = R.id.bgView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.guanwangLiv;
      LineItenView officialWebsiteItem = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteItem == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      // The assignment's type drives the cast on the found view, so a view under headerTitle that
      // is not a TextViewCompat throws ClassCastException.
      TextViewCompat headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.updateLiv;
      LineItenView updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      id = R.id.yhxyLiv;
      LineItenView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.yszcLiv;
      LineItenView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new UserActivitySettingAboutBinding((ConstraintLayout) rootView, backgroundView,
          officialWebsiteItem, headerImage, headerTitleView, toolBar, updateItem, userAgreementItem,
          privacyPolicyItem);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
