/*
 * Holds typed references to the views of the other_activity_test layout, so callers reach each
 * button, the scroll container, the text view and the toolbar without doing their own lookups and
 * casts. Either inflate overload builds the view tree and hands it to bind. bind resolves every
 * required id under the root in a fixed order and passes the results to the private constructor,
 * and it can also wrap a tree built elsewhere. Any absent id stops the lookup and throws with that
 * id's name, so an instance exists only when every view was found. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.supertoobar.SuperToolBar;
import com.google.android.material.button.MaterialButton;
import com.pelmenix.ebike.module.other.R;

/**
 * Every field is final and set once, so a holder stays tied to the one view tree it was bound to;
 * calling inflate or bind again yields a new holder rather than updating this one.
 */
public final class OtherActivityTestBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout, the type
   * bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionAddBle;

  @NonNull
  public final MaterialButton actionAppCrash;

  @NonNull
  public final MaterialButton actionCanNav;

  @NonNull
  public final MaterialButton actionCmd;

  @NonNull
  public final MaterialButton actionCmdDelay;

  @NonNull
  public final MaterialButton actionDownload;

  @NonNull
  public final MaterialButton actionDownload2;

  @NonNull
  public final MaterialButton actionMockLocation;

  @NonNull
  public final MaterialButton actionNav;

  @NonNull
  public final MaterialButton actionNavZuto;

  @NonNull
  public final MaterialButton actionNoPoxy;

  @NonNull
  public final MaterialButton actionSendPasswordUpdate;

  @NonNull
  public final MaterialButton actionSwitchHost;

  @NonNull
  public final MaterialButton actionSysShare;

  @NonNull
  public final MaterialButton actionZhengduan;

  @NonNull
  public final MaterialButton androidLocation;

  @NonNull
  public final MaterialButton ceshiButton;

  @NonNull
  public final MaterialButton ceshiButton2;

  @NonNull
  public final MaterialButton ceshiButton3;

  @NonNull
  public final MaterialButton ceshiButton4;

  @NonNull
  public final MaterialButton ceshiButton5;

  @NonNull
  public final MaterialButton ceshiButton6;

  @NonNull
  public final MaterialButton ceshiButton7;

  @NonNull
  public final MaterialButton ceshiButton8;

  @NonNull
  public final MaterialButton ceshiButton9;

  @NonNull
  public final MaterialButton ceshiButtonRiding;

  /**
   * content, rssiTv and toolbar are the only fields whose type differs from MaterialButton; the
   * layout must declare each of them with a compatible class, or the typed lookup in bind fails.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView rssiTv;

  @NonNull
  public final MaterialButton startHome;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind argument for argument: most parameters share
   * the type MaterialButton, so a swap would still compile yet wire the wrong button.
   */
  private OtherActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionAddBle, @NonNull MaterialButton actionAppCrash,
      @NonNull MaterialButton actionCanNav, @NonNull MaterialButton actionCmd,
      @NonNull MaterialButton actionCmdDelay, @NonNull MaterialButton actionDownload,
      @NonNull MaterialButton actionDownload2, @NonNull MaterialButton actionMockLocation,
      @NonNull MaterialButton actionNav, @NonNull MaterialButton actionNavZuto,
      @NonNull MaterialButton actionNoPoxy, @NonNull MaterialButton actionSendPasswordUpdate,
      @NonNull MaterialButton actionSwitchHost, @NonNull MaterialButton actionSysShare,
      @NonNull MaterialButton actionZhengduan, @NonNull MaterialButton androidLocation,
      @NonNull MaterialButton ceshiButton, @NonNull MaterialButton ceshiButton2,
      @NonNull MaterialButton ceshiButton3, @NonNull MaterialButton ceshiButton4,
      @NonNull MaterialButton ceshiButton5, @NonNull MaterialButton ceshiButton6,
      @NonNull MaterialButton ceshiButton7, @NonNull MaterialButton ceshiButton8,
      @NonNull MaterialButton ceshiButton9, @NonNull MaterialButton ceshiButtonRiding,
      @NonNull NestedScrollView content, @NonNull TextView rssiTv,
      @NonNull MaterialButton startHome, @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionAddBle = actionAddBle;
    this.actionAppCrash = actionAppCrash;
    this.actionCanNav = actionCanNav;
    this.actionCmd = actionCmd;
    this.actionCmdDelay = actionCmdDelay;
    this.actionDownload = actionDownload;
    this.actionDownload2 = actionDownload2;
    this.actionMockLocation = actionMockLocation;
    this.actionNav = actionNav;
    this.actionNavZuto = actionNavZuto;
    this.actionNoPoxy = actionNoPoxy;
    this.actionSendPasswordUpdate = actionSendPasswordUpdate;
    this.actionSwitchHost = actionSwitchHost;
    this.actionSysShare = actionSysShare;
    this.actionZhengduan = actionZhengduan;
    this.androidLocation = androidLocation;
    this.ceshiButton = ceshiButton;
    this.ceshiButton2 = ceshiButton2;
    this.ceshiButton3 = ceshiButton3;
    this.ceshiButton4 = ceshiButton4;
    this.ceshiButton5 = ceshiButton5;
    this.ceshiButton6 = ceshiButton6;
    this.ceshiButton7 = ceshiButton7;
    this.ceshiButton8 = ceshiButton8;
    this.ceshiButton9 = ceshiButton9;
    this.ceshiButtonRiding = ceshiButtonRiding;
    this.content = content;
    this.rssiTv = rssiTv;
    this.startHome = startHome;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the same root object on every call, namely the view that
   * inflate created or that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent layout params
   * and stays detached.
   */
  @NonNull
  public static OtherActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true. The parent then
   * serves only to build layout params, and the returned view stays the layout's own top view
   * rather than the parent. bind depends on that, because it casts the view to LinearLayout.
   */
  @NonNull
  public static OtherActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_test, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so a missing id throws after the view already sits in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in declaration order and returns a holder only when all are found.
   * For example, if actionAddBle and actionAppCrash exist but actionCanNav does not, the third
   * lookup breaks out with id equal to R.id.actionCanNav. The message names that id, and the later
   * ids are never searched.
   */
  @NonNull
  public static OtherActivityTestBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id and report it below.
    int id;
    // id is reassigned right before every lookup, so at a break it holds exactly the id that
    // failed; the return at the end of the block means any path reaching the code after it is a
    // failure.
    missingId: {
      id = R.id.actionAddBle;
      // findChildViewById yields null when the id is absent under rootView; its result type is
      // taken from this local variable, so a view of an incompatible class under the id fails with
      // ClassCastException here rather than returning null.
      MaterialButton actionAddBle = ViewBindings.findChildViewById(rootView, id);
      if (actionAddBle == null) {
        break missingId;
      }

      id = R.id.actionAppCrash;
      MaterialButton actionAppCrash = ViewBindings.findChildViewById(rootView, id);
      if (actionAppCrash == null) {
        break missingId;
      }

      id = R.id.actionCanNav;
      MaterialButton actionCanNav = ViewBindings.findChildViewById(rootView, id);
      if (actionCanNav == null) {
        break missingId;
      }

      id = R.id.actionCmd;
      MaterialButton actionCmd = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd == null) {
        break missingId;
      }

      id = R.id.actionCmdDelay;
      MaterialButton actionCmdDelay = ViewBindings.findChildViewById(rootView, id);
      if (actionCmdDelay == null) {
        break missingId;
      }

      id = R.id.actionDownload;
      MaterialButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.actionDownload2;
      MaterialButton actionDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload2 == null) {
        break missingId;
      }

      id = R.id.actionMockLocation;
      MaterialButton actionMockLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionMockLocation == null) {
        break missingId;
      }

      id = R.id.actionNav;
      MaterialButton actionNav = ViewBindings.findChildViewById(rootView, id);
      if (actionNav == null) {
        break missingId;
      }

      id = R.id.actionNavZuto;
      MaterialButton actionNavZuto = ViewBindings.findChildViewById(rootView, id);
      if (actionNavZuto == null) {
        break missingId;
      }

      id = R.id.actionNoPoxy;
      MaterialButton actionNoPoxy = ViewBindings.findChildViewById(rootView, id);
      if (actionNoPoxy == null) {
        break missingId;
      }

      id = R.id.actionSendPasswordUpdate;
      MaterialButton actionSendPasswordUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionSendPasswordUpdate == null) {
        break missingId;
      }

      id = R.id.actionSwitchHost;
      MaterialButton actionSwitchHost = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchHost == null) {
        break missingId;
      }

      id = R.id.actionSysShare;
      MaterialButton actionSysShare = ViewBindings.findChildViewById(rootView, id);
      if (actionSysShare == null) {
        break missingId;
      }

      id = R.id.actionZhengduan;
      MaterialButton actionZhengduan = ViewBindings.findChildViewById(rootView, id);
      if (actionZhengduan == null) {
        break missingId;
      }

      id = R.id.androidLocation;
      MaterialButton androidLocation = ViewBindings.findChildViewById(rootView, id);
      if (androidLocation == null) {
        break missingId;
      }

      id = R.id.ceshiButton;
      MaterialButton ceshiButton = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton == null) {
        break missingId;
      }

      id = R.id.ceshiButton2;
      MaterialButton ceshiButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton2 == null) {
        break missingId;
      }

      id = R.id.ceshiButton3;
      MaterialButton ceshiButton3 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton3 == null) {
        break missingId;
      }

      id = R.id.ceshiButton4;
      MaterialButton ceshiButton4 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton4 == null) {
        break missingId;
      }

      id = R.id.ceshiButton5;
      MaterialButton ceshiButton5 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton5 == null) {
        break missingId;
      }

      id = R.id.ceshiButton6;
      MaterialButton ceshiButton6 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton6 == null) {
        break missingId;
      }

      id = R.id.ceshiButton7;
      MaterialButton ceshiButton7 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton7 == null) {
        break missingId;
      }

      id = R.id.ceshiButton8;
      MaterialButton ceshiButton8 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton8 == null) {
        break missingId;
      }

      id = R.id.ceshiButton9;
      MaterialButton ceshiButton9 = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButton9 == null) {
        break missingId;
      }

      id = R.id.ceshiButtonRiding;
      MaterialButton ceshiButtonRiding = ViewBindings.findChildViewById(rootView, id);
      if (ceshiButtonRiding == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rssiTv;
      TextView rssiTv = ViewBindings.findChildViewById(rootView, id);
      if (rssiTv == null) {
        break missingId;
      }

      id = R.id.startHome;
      MaterialButton startHome = ViewBindings.findChildViewById(rootView, id);
      if (startHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument is known to be non-null because each check above passed; the unchecked cast
      // throws ClassCastException if the view given to bind is not a LinearLayout.
      return new OtherActivityTestBinding((LinearLayout) rootView, actionAddBle, actionAppCrash,
          actionCanNav, actionCmd, actionCmdDelay, actionDownload, actionDownload2,
          actionMockLocation, actionNav, actionNavZuto, actionNoPoxy, actionSendPasswordUpdate,
          actionSwitchHost, actionSysShare, actionZhengduan, androidLocation, ceshiButton,
          ceshiButton2, ceshiButton3, ceshiButton4, ceshiButton5, ceshiButton6, ceshiButton7,
          ceshiButton8, ceshiButton9, ceshiButtonRiding, content, rssiTv, startHome, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException instead if the id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence at bind time, carrying the resource name, instead of letting a null
    // field surface later wherever the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
