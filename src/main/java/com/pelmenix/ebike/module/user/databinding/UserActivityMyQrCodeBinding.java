/*
 * Gives typed access to the my QR code screen, whose root is a LinearLayoutCompat holding a
 * ConstraintLayout content area. bind resolves five descendant views by id in this order:
 * constraintLayout, headerIv, qrcodeIv, toolbar, userNameTv. It throws and names the first one it
 * cannot find. The inflate methods inflate the layout detached and then call bind, so both paths
 * apply the same checks.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.module.user.R;

public final class UserActivityMyQrCodeBinding implements ViewBinding {
  /**
   * Root kept as LinearLayoutCompat, the type getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the id constraintLayout; the field name differs from the id, so map the two
   * through bind when editing the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final TextView userNameView;

  private UserActivityMyQrCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundedImageView headerImage,
      @NonNull ImageView qrCodeImage, @NonNull SuperToolBar toolBar,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.qrCodeImage = qrCodeImage;
    this.toolBar = toolBar;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself, which bind needs; parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.user_activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so with headerIv and qrcodeIv both absent the message
      // names headerIv.
      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerIv;
      RoundedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a root of any other type throws ClassCastException here.
      return new UserActivityMyQrCodeBinding((LinearLayoutCompat) rootView, contentLayout,
          headerImage, qrCodeImage, toolBar, userNameView);
    }
    // id still holds the failed lookup's value, because each step writes it before testing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
