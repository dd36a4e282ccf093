/*
 * Holds typed references to the sixteen views of main_riding_dash_bord_layout, added straight into
 * a caller's ViewGroup. The only inflate overload requires a parent. It inflates the layout into
 * that parent and binds on the parent itself, so getRoot returns the caller's container rather
 * than a root of this layout. bind fetches each id in a fixed order, from gearsTv through
 * rightDeraBottomIv, and throws naming the first id that is absent. Only a full pass produces a
 * binding.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.main.widget.DashBordProgressView;
import com.pelmenix.ebike.module.main.R;

/**
 * The riding dashboard merged into DashBordLayout: assist level with its arrows, speed and unit, cadence, motor and rider power, front and rear gears with their shift hints.
 */
public final class MainRidingDashBordLayoutBinding implements ViewBinding {
  /**
   * Typed View because it is whatever view bind was given; after inflate that is the parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gearsTv;

  @NonNull
  public final ImageView gearsArrorLeft;

  @NonNull
  public final ImageView gearsArrorRight;

  /**
   * gearsLeftView and gearsRightView are plain Views, so any view type under their ids is
   * accepted.
   */
  @NonNull
  public final View gearsLeftView;

  @NonNull
  public final View gearsRightView;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView kmFlagTv;

  @NonNull
  public final TextView pedalTv;

  /**
   * motorPowerView and humanPowerView share the DashBordProgressView type and are looked up one
   * after the other.
   */
  @NonNull
  public final DashBordProgressView motorPowerView;

  @NonNull
  public final DashBordProgressView humanPowerView;

  @NonNull
  public final TextView leftDeraSizeIv;

  @NonNull
  public final ImageView leftDeraTopIv;

  @NonNull
  public final ImageView leftDeraBottomIv;

  @NonNull
  public final TextView rightDeraSizeIv;

  @NonNull
  public final ImageView rightDeraTopIv;

  @NonNull
  public final ImageView rightDeraBottomIv;

  private MainRidingDashBordLayoutBinding(@NonNull View rootView, @NonNull TextView gearsTv, @NonNull ImageView gearsArrorLeft, @NonNull ImageView gearsArrorRight, @NonNull View gearsLeftView, @NonNull View gearsRightView, @NonNull TextView speedTv, @NonNull TextView kmFlagTv, @NonNull TextView pedalTv, @NonNull DashBordProgressView motorPowerView, @NonNull DashBordProgressView humanPowerView, @NonNull TextView leftDeraSizeIv, @NonNull ImageView leftDeraTopIv, @NonNull ImageView leftDeraBottomIv, @NonNull TextView rightDeraSizeIv, @NonNull ImageView rightDeraTopIv, @NonNull ImageView rightDeraBottomIv) {
    this.rootView = rootView;
    this.gearsTv = gearsTv;
    this.gearsArrorLeft = gearsArrorLeft;
    this.gearsArrorRight = gearsArrorRight;
    this.gearsLeftView = gearsLeftView;
    this.gearsRightView = gearsRightView;
    this.speedTv = speedTv;
    this.kmFlagTv = kmFlagTv;
    this.pedalTv = pedalTv;
    this.motorPowerView = motorPowerView;
    this.humanPowerView = humanPowerView;
    this.leftDeraSizeIv = leftDeraSizeIv;
    this.leftDeraTopIv = leftDeraTopIv;
    this.leftDeraBottomIv = leftDeraBottomIv;
    this.rightDeraSizeIv = rightDeraSizeIv;
    this.rightDeraTopIv = rightDeraTopIv;
    this.rightDeraBottomIv = rightDeraBottomIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload is offered; parent is NonNull because the views are inflated into it and
   * the binding is built on it.
   */
  @NonNull
  public static MainRidingDashBordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // result is dropped and parent is bound directly.
    inflater.inflate(R.layout.main_riding_dash_bord_layout, parent);
    // bind searches all of parent's descendants. If parent already holds another view with one of
    // these ids, the lookup may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static MainRidingDashBordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups in sequence; each sets id first, so a break names the view being sought.
    missingId: {
      id = R.id.gearsTv;
      TextView gearsTv = ViewBindings.findChildViewById(rootView, id);
      if (gearsTv == null) {
        break missingId;
      }

      id = R.id.gearsArrorLeft;
      ImageView gearsArrorLeft = ViewBindings.findChildViewById(rootView, id);
      if (gearsArrorLeft == null) {
        break missingId;
      }

      id = R.id.gearsArrorRight;
      ImageView gearsArrorRight = ViewBindings.findChildViewById(rootView, id);
      if (gearsArrorRight == null) {
        break missingId;
      }

      id = R.id.gearsLeftView;
      View gearsLeftView = ViewBindings.findChildViewById(rootView, id);
      if (gearsLeftView == null) {
        break missingId;
      }

      id = R.id.gearsRightView;
      View gearsRightView = ViewBindings.findChildViewById(rootView, id);
      if (gearsRightView == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.kmFlagTv;
      TextView kmFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (kmFlagTv == null) {
        break missingId;
      }

      id = R.id.pedalTv;
      TextView pedalTv = ViewBindings.findChildViewById(rootView, id);
      if (pedalTv == null) {
        break missingId;
      }

      // The generic lookup takes DashBordProgressView from the variable. A different view type
      // under this id throws ClassCastException on assignment rather than breaking.
      id = R.id.motorPowerView;
      DashBordProgressView motorPowerView = ViewBindings.findChildViewById(rootView, id);
      if (motorPowerView == null) {
        break missingId;
      }

      id = R.id.humanPowerView;
      DashBordProgressView humanPowerView = ViewBindings.findChildViewById(rootView, id);
      if (humanPowerView == null) {
        break missingId;
      }

      id = R.id.leftDeraSizeIv;
      TextView leftDeraSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraSizeIv == null) {
        break missingId;
      }

      id = R.id.leftDeraTopIv;
      ImageView leftDeraTopIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraTopIv == null) {
        break missingId;
      }

      id = R.id.leftDeraBottomIv;
      ImageView leftDeraBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDeraBottomIv == null) {
        break missingId;
      }

      id = R.id.rightDeraSizeIv;
      TextView rightDeraSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraSizeIv == null) {
        break missingId;
      }

      id = R.id.rightDeraTopIv;
      ImageView rightDeraTopIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraTopIv == null) {
        break missingId;
      }

      id = R.id.rightDeraBottomIv;
      ImageView rightDeraBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDeraBottomIv == null) {
        break missingId;
      }

      // The root is passed uncast, which lets bind work on any container type, including the
      // parent used by inflate.
      return new MainRidingDashBordLayoutBinding(rootView, gearsTv, gearsArrorLeft, gearsArrorRight, gearsLeftView, gearsRightView, speedTv, kmFlagTv, pedalTv, motorPowerView, humanPowerView, leftDeraSizeIv, leftDeraTopIv, leftDeraBottomIv, rightDeraSizeIv, rightDeraTopIv, rightDeraBottomIv);
    }
    // For example, if leftDeraTopIv is absent, id is R.id.leftDeraTopIv here and the four views
    // after it are never searched. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
