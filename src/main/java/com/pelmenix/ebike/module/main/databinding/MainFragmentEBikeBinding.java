/*
 * Holds typed references to the views of the main_fragment_e_bike layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree from that layout and hand it to bind.
 * bind looks up every child view by id in a fixed order, passes them all to the private
 * constructor, and getRoot then returns the root. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so a built instance never holds a null field. The
 * object keeps no state beyond these final references, set once at construction.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;
import com.pelmenix.ebike.module.main.widget.BatteryProgressView;

/**
 * Implements ViewBinding so callers can reach the root view through getRoot(). Every view field is
 * public and final, and only the private constructor assigns them.
 */
public final class MainFragmentEBikeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is typed FrameLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBatteryLL;

  @NonNull
  public final LinearLayout actionDisplayLL;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references and draws no content
   * of its own.
   */
  @NonNull
  public final Flow actionFlow;

  /**
   * Group is a ConstraintLayout helper. Changing its visibility applies the change to every view
   * it references.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView actionLaba;

  @NonNull
  public final ImageView actionLigth;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final LinearLayout actionMotorLL;

  @NonNull
  public final ImageView actionOff;

  @NonNull
  public final LinearLayout actionVboxLL;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView batteryErrorIv;

  /**
   * This is the first of three BatteryProgressView fields, the others being batteryProgress2 and
   * batteryProgress3. Each has its own id and is looked up separately, so a layout missing any one
   * of them fails bind.
   */
  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final BatteryProgressView batteryProgress2;

  @NonNull
  public final BatteryProgressView batteryProgress3;

  @NonNull
  public final ImageView bluetoothIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dealarArrorIv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   * routesBgView is declared the same way.
   */
  @NonNull
  public final View dealarBgView;

  @NonNull
  public final ImageView dealarIv;

  @NonNull
  public final TextView dealarSubTv;

  @NonNull
  public final TextView dealarTv;

  @NonNull
  public final ImageView displayErrorIv;

  @NonNull
  public final ImageView heaterIv;

  @NonNull
  public final ImageView motorErrorIv;

  @NonNull
  public final ImageView myCarIv;

  @NonNull
  public final TextView remainMileageTv;

  @NonNull
  public final View routesBgView;

  @NonNull
  public final ImageView routesIv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final LinearLayout switchRoot;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final ImageView totalRouteArrorIv;

  @NonNull
  public final TextView totalRouteSubTv;

  @NonNull
  public final TextView totalRouteTv;

  @NonNull
  public final ImageView vBoxErrorIv;

  /**
   * This is the second Group helper in the layout. It works independently of actionGroup, so each
   * one's visibility affects only the views it references.
   */
  @NonNull
  public final Group vBoxGroup;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. The parameter order matches the argument order in the bind call,
   * so reordering one without the other would put the wrong view in a field of the same type.
   */
  private MainFragmentEBikeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBatteryLL, @NonNull LinearLayout actionDisplayLL,
      @NonNull Flow actionFlow, @NonNull Group actionGroup, @NonNull ImageView actionLaba,
      @NonNull ImageView actionLigth, @NonNull ImageView actionLock,
      @NonNull LinearLayout actionMotorLL, @NonNull ImageView actionOff,
      @NonNull LinearLayout actionVboxLL, @NonNull TextView addressTv,
      @NonNull ImageView batteryErrorIv, @NonNull BatteryProgressView batteryProgress,
      @NonNull BatteryProgressView batteryProgress2, @NonNull BatteryProgressView batteryProgress3,
      @NonNull ImageView bluetoothIv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView dealarArrorIv, @NonNull View dealarBgView, @NonNull ImageView dealarIv,
      @NonNull TextView dealarSubTv, @NonNull TextView dealarTv, @NonNull ImageView displayErrorIv,
      @NonNull ImageView heaterIv, @NonNull ImageView motorErrorIv, @NonNull ImageView myCarIv,
      @NonNull TextView remainMileageTv, @NonNull View routesBgView, @NonNull ImageView routesIv,
      @NonNull ImageView settingIv, @NonNull LinearLayout switchRoot,
      @NonNull ConstraintLayout topBar, @NonNull TextView topTitleTv,
      @NonNull ImageView totalRouteArrorIv, @NonNull TextView totalRouteSubTv,
      @NonNull TextView totalRouteTv, @NonNull ImageView vBoxErrorIv, @NonNull Group vBoxGroup) {
    this.rootView = rootView;
    this.actionBatteryLL = actionBatteryLL;
    this.actionDisplayLL = actionDisplayLL;
    this.actionFlow = actionFlow;
    this.actionGroup = actionGroup;
    this.actionLaba = actionLaba;
    this.actionLigth = actionLigth;
    this.actionLock = actionLock;
    this.actionMotorLL = actionMotorLL;
    this.actionOff = actionOff;
    this.actionVboxLL = actionVboxLL;
    this.addressTv = addressTv;
    this.batteryErrorIv = batteryErrorIv;
    this.batteryProgress = batteryProgress;
    this.batteryProgress2 = batteryProgress2;
    this.batteryProgress3 = batteryProgress3;
    this.bluetoothIv = bluetoothIv;
    this.contentLayout = contentLayout;
    this.dealarArrorIv = dealarArrorIv;
    this.dealarBgView = dealarBgView;
    this.dealarIv = dealarIv;
    this.dealarSubTv = dealarSubTv;
    this.dealarTv = dealarTv;
    this.displayErrorIv = displayErrorIv;
    this.heaterIv = heaterIv;
    this.motorErrorIv = motorErrorIv;
    this.myCarIv = myCarIv;
    this.remainMileageTv = remainMileageTv;
    this.routesBgView = routesBgView;
    this.routesIv = routesIv;
    this.settingIv = settingIv;
    this.switchRoot = switchRoot;
    this.topBar = topBar;
    this.topTitleTv = topTitleTv;
    this.totalRouteArrorIv = totalRouteArrorIv;
    this.totalRouteSubTv = totalRouteSubTv;
    this.totalRouteTv = totalRouteTv;
    this.vBoxErrorIv = vBoxErrorIv;
    this.vBoxGroup = vBoxGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentEBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentEBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but false keeps
    // the inflater from attaching it. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.main_fragment_e_bike, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentEBikeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // lookup that failed.
    int id;
    // The block ends only through the return or a break. Reaching the code after it therefore
    // always means a lookup returned null.
    missingId: {
      // Every step assigns id before looking it up. For example, if actionBatteryLL is found but
      // actionDisplayLL is not, id holds R.id.actionDisplayLL at the break. Only the first missing
      // id in this order is reported, even when several are missing.
      id = R.id.actionBatteryLL;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself, and returns null when no view matches.
      LinearLayout actionBatteryLL = ViewBindings.findChildViewById(rootView, id);
      if (actionBatteryLL == null) {
        break missingId;
      }

      id = R.id.actionDisplayLL;
      LinearLayout actionDisplayLL = ViewBindings.findChildViewById(rootView, id);
      if (actionDisplayLL == null) {
        break missingId;
      }

      id = R.id.actionFlow;
      Flow actionFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionFlow == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.actionLaba;
      ImageView actionLaba = ViewBindings.findChildViewById(rootView, id);
      if (actionLaba == null) {
        break missingId;
      }

      id = R.id.actionLigth;
      ImageView actionLigth = ViewBindings.findChildViewById(rootView, id);
      if (actionLigth == null) {
        break missingId;
      }

      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.actionMotorLL;
      LinearLayout actionMotorLL = ViewBindings.findChildViewById(rootView, id);
      if (actionMotorLL == null) {
        break missingId;
      }

      id = R.id.actionOff;
      ImageView actionOff = ViewBindings.findChildViewById(rootView, id);
      if (actionOff == null) {
        break missingId;
      }

      id = R.id.actionVboxLL;
      LinearLayout actionVboxLL = ViewBindings.findChildViewById(rootView, id);
      if (actionVboxLL == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.batteryErrorIv;
      ImageView batteryErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryErrorIv == null) {
        break missingId;
      }

      id = R.id.batteryProgress;
      // The result type comes from the variable being assigned. A view with this id that is not a
      // BatteryProgressView therefore fails with a ClassCastException rather than the missing-id
      // exception.
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.batteryProgress2;
      BatteryProgressView batteryProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress2 == null) {
        break missingId;
      }

      id = R.id.batteryProgress3;
      BatteryProgressView batteryProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress3 == null) {
        break missingId;
      }

      id = R.id.bluetoothIv;
      ImageView bluetoothIv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dealarArrorIv;
      ImageView dealarArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (dealarArrorIv == null) {
        break missingId;
      }

      id = R.id.dealarBgView;
      // No narrowing cast happens here, so any View subclass with this id is accepted.
      View dealarBgView = ViewBindings.findChildViewById(rootView, id);
      if (dealarBgView == null) {
        break missingId;
      }

      id = R.id.dealarIv;
      ImageView dealarIv = ViewBindings.findChildViewById(rootView, id);
      if (dealarIv == null) {
        break missingId;
      }

      id = R.id.dealarSubTv;
      TextView dealarSubTv = ViewBindings.findChildViewById(rootView, id);
      if (dealarSubTv == null) {
        break missingId;
      }

      id = R.id.dealarTv;
      TextView dealarTv = ViewBindings.findChildViewById(rootView, id);
      if (dealarTv == null) {
        break missingId;
      }

      id = R.id.displayErrorIv;
      ImageView displayErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (displayErrorIv == null) {
        break missingId;
      }

      id = R.id.heaterIv;
      ImageView heaterIv = ViewBindings.findChildViewById(rootView, id);
      if (heaterIv == null) {
        break missingId;
      }

      id = R.id.motorErrorIv;
      ImageView motorErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (motorErrorIv == null) {
        break missingId;
      }

      id = R.id.myCarIv;
      ImageView myCarIv = ViewBindings.findChildViewById(rootView, id);
      if (myCarIv == null) {
        break missingId;
      }

      id = R.id.remainMileageTv;
      TextView remainMileageTv = ViewBindings.findChildViewById(rootView, id);
      if (remainMileageTv == null) {
        break missingId;
      }

      id = R.id.routesBgView;
      View routesBgView = ViewBindings.findChildViewById(rootView, id);
      if (routesBgView == null) {
        break missingId;
      }

      id = R.id.routesIv;
      ImageView routesIv = ViewBindings.findChildViewById(rootView, id);
      if (routesIv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      LinearLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.totalRouteArrorIv;
      ImageView totalRouteArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteArrorIv == null) {
        break missingId;
      }

      id = R.id.totalRouteSubTv;
      TextView totalRouteSubTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteSubTv == null) {
        break missingId;
      }

      id = R.id.totalRouteTv;
      TextView totalRouteTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteTv == null) {
        break missingId;
      }

      id = R.id.vBoxErrorIv;
      ImageView vBoxErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (vBoxErrorIv == null) {
        break missingId;
      }

      id = R.id.vBoxGroup;
      // This is the last lookup. Once vBoxGroup is found, every required view exists and
      // construction can proceed.
      Group vBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (vBoxGroup == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed. A root of another class that
      // contains every id therefore fails here, not in the missing-id path.
      return new MainFragmentEBikeBinding((FrameLayout) rootView, actionBatteryLL, actionDisplayLL,
          actionFlow, actionGroup, actionLaba, actionLigth, actionLock, actionMotorLL, actionOff,
          actionVboxLL, addressTv, batteryErrorIv, batteryProgress, batteryProgress2,
          batteryProgress3, bluetoothIv, contentLayout, dealarArrorIv, dealarBgView, dealarIv,
          dealarSubTv, dealarTv, displayErrorIv, heaterIv, motorErrorIv, myCarIv, remainMileageTv,
          routesBgView, routesIv, settingIv, switchRoot, topBar, topTitleTv, totalRouteArrorIv,
          totalRouteSubTv, totalRouteTv, vBoxErrorIv, vBoxGroup);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
