/*
 * Holds typed references to ten required views of the main_fragment_riding_status layout, whose
 * root is a NestedScrollView. inflate builds the layout and passes it to bind. bind looks each
 * child up in a fixed order and builds the instance only when all are found, otherwise it throws a
 * NullPointerException that names the first missing id. Several fields differ from their layout
 * ids, so bind is where each field's source id is set.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.BatteryProgressView;
import com.pelmenix.ebike.module.main.widget.DashBordLayout;
import com.pelmenix.ebike.module.main.widget.RidingStatusLayout;
import com.pelmenix.ebike.module.main.widget.WeatherView;

public final class MainFragmentRidingStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RidingStatusLayout statusLayout;

  @NonNull
  public final BatteryProgressView battery1;

  @NonNull
  public final BatteryProgressView battery2;

  @NonNull
  public final BatteryProgressView battery3;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final DashBordLayout dashBoard;

  @NonNull
  public final TextView heartText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lightClick;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final WeatherView weatherView;

  private MainFragmentRidingStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull RidingStatusLayout statusLayout, @NonNull BatteryProgressView battery1,
      @NonNull BatteryProgressView battery2, @NonNull BatteryProgressView battery3,
      @NonNull ImageView bluetoothIcon, @NonNull DashBordLayout dashBoard,
      @NonNull TextView heartText, @NonNull View lightClick, @NonNull ImageView lightIcon,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.battery1 = battery1;
    this.battery2 = battery2;
    this.battery3 = battery3;
    this.bluetoothIcon = bluetoothIcon;
    this.dashBoard = dashBoard;
    this.heartText = heartText;
    this.lightClick = lightClick;
    this.lightIcon = lightIcon;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRidingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRidingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_fragment_riding_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRidingStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // statusLayout is bound from actionStatus, the same id name used by the navigation binding,
      // but each lookup only searches its own rootView.
      id = R.id.actionStatus;
      RidingStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The three battery fields map to batteryProgress1, 2 and 3 in that order. Swapping these
      // ids in the layout would swap which field receives which view, with no error.
      id = R.id.batteryProgress1;
      BatteryProgressView battery1 = ViewBindings.findChildViewById(rootView, id);
      if (battery1 == null) {
        break missingId;
      }

      id = R.id.batteryProgress2;
      BatteryProgressView battery2 = ViewBindings.findChildViewById(rootView, id);
      if (battery2 == null) {
        break missingId;
      }

      id = R.id.batteryProgress3;
      BatteryProgressView battery3 = ViewBindings.findChildViewById(rootView, id);
      if (battery3 == null) {
        break missingId;
      }

      id = R.id.bluetoothIv;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.dashBordLayout;
      DashBordLayout dashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dashBoard == null) {
        break missingId;
      }

      id = R.id.heartTv;
      TextView heartText = ViewBindings.findChildViewById(rootView, id);
      if (heartText == null) {
        break missingId;
      }

      // lightClick and lightIcon come from the ids ligthClick and ligthIv, which differ from the
      // field names, so renaming one does not rename the other.
      id = R.id.ligthClick;
      View lightClick = ViewBindings.findChildViewById(rootView, id);
      if (lightClick == null) {
        break missingId;
      }

      id = R.id.ligthIv;
      ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.weatherView;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. The cast requires a NestedScrollView root and
      // throws ClassCastException for any other root type.
      return new MainFragmentRidingStatusBinding((NestedScrollView) rootView, statusLayout, battery1,
          battery2, battery3, bluetoothIcon, dashBoard, heartText, lightClick, lightIcon,
          weatherView);
    }
    // id holds the first id whose lookup returned null. For example, if every view up to the
    // dashboard was found but heartTv was not, the message ends in id/heartTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
