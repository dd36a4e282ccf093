/*
 * Holds typed references to the riding status layout's views: camera and photo cards with their
 * icons, start and stop icons, and the start and stop groups. inflate adds the layout's views
 * straight into a caller-supplied parent and then runs bind on that parent. bind looks up every
 * required view by ID and throws with the first missing ID's resource name, so the parent acts as
 * the root that getRoot returns.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainRidingStatusLayoutBinding implements ViewBinding {
  /**
   * The container given to inflate or bind, not a view taken from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cameraCard;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final CardView startGroup;

  @NonNull
  public final FrameLayout stopGroup;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private MainRidingStatusLayoutBinding(@NonNull View rootView, @NonNull CardView cameraCard,
      @NonNull ImageView cameraIcon, @NonNull CardView photoCard, @NonNull ImageView photoIcon,
      @NonNull ImageView startIcon, @NonNull ImageView stopIcon, @NonNull CardView startGroup,
      @NonNull FrameLayout stopGroup) {
    this.rootView = rootView;
    this.cameraCard = cameraCard;
    this.cameraIcon = cameraIcon;
    this.photoCard = photoCard;
    this.photoIcon = photoIcon;
    this.startIcon = startIcon;
    this.stopIcon = stopIcon;
    this.startGroup = startGroup;
    this.stopGroup = stopGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRidingStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here before the inflater
    // sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent instead
    // of using the inflater's return value.
    inflater.inflate(R.layout.main_riding_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MainRidingStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found; with actionCamera and actionPhoto both absent, only actionCamera is reported.
    missingId: {
      id = R.id.actionCamera;
      CardView cameraCard = ViewBindings.findChildViewById(rootView, id);
      if (cameraCard == null) {
        break missingId;
      }

      id = R.id.actionCameraIv;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.actionPhoto;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.actionPhotoIv;
      ImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      // The icons startIcon and stopIcon come from actionStart and actionStop, while their groups
      // use startGroup and stopGroup.
      id = R.id.actionStart;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.actionStop;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.startGroup;
      CardView startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      id = R.id.stopGroup;
      FrameLayout stopGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopGroup == null) {
        break missingId;
      }

      return new MainRidingStatusLayoutBinding((View) rootView, cameraCard, cameraIcon, photoCard,
          photoIcon, startIcon, stopIcon, startGroup, stopGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
