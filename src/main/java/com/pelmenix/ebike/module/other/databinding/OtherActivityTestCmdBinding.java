/*
 * Binds the other_activity_test_cmd layout: buttons, check boxes, edit fields, text views, a
 * nested LinearLayout, a Flow helper, a scroll container and a toolbar, each exposed as a final
 * field. The inflate overloads inflate the layout detached, add it to a parent if asked, and call
 * bind. bind resolves every id in declaration order and builds the holder only when all are found;
 * a missing id raises an exception naming it. The view passed to bind must be a LinearLayout.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestCmdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the view it was given here after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionCmd;

  @NonNull
  public final FlatButton actionCmd2;

  @NonNull
  public final AnimCheckBox box10;

  @NonNull
  public final AnimCheckBox box16;

  @NonNull
  public final AnimCheckBox box2;

  @NonNull
  public final EditText cmd2ValueEt;

  @NonNull
  public final TextView cmdEnd;

  @NonNull
  public final EditText cmdEt;

  /**
   * A LinearLayout found by id below the root; it is a separate view from rootView even though the
   * two share a type.
   */
  @NonNull
  public final LinearLayout cmdLL;

  @NonNull
  public final TextView cmdStart;

  @NonNull
  public final TextView cmdTipsResultTv;

  @NonNull
  public final TextView cmdTipsZxTv;

  @NonNull
  public final EditText cmdValueEt;

  @NonNull
  public final NestedScrollView content;

  /**
   * Flow is a ConstraintLayout helper and itself a View, so bind finds and holds it like the
   * widgets and fails just the same if the layout lacks it.
   */
  @NonNull
  public final Flow flow1;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final EditText replayCountEt;

  @NonNull
  public final EditText replayTimeEt;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Argument order must match the call in bind; several EditText and TextView parameters sit side
   * by side, so swapping two would compile yet bind the wrong field.
   */
  private OtherActivityTestCmdBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionCmd, @NonNull FlatButton actionCmd2, @NonNull AnimCheckBox box10,
      @NonNull AnimCheckBox box16, @NonNull AnimCheckBox box2, @NonNull EditText cmd2ValueEt,
      @NonNull TextView cmdEnd, @NonNull EditText cmdEt, @NonNull LinearLayout cmdLL,
      @NonNull TextView cmdStart, @NonNull TextView cmdTipsResultTv, @NonNull TextView cmdTipsZxTv,
      @NonNull EditText cmdValueEt, @NonNull NestedScrollView content, @NonNull Flow flow1,
      @NonNull TextView logTv, @NonNull EditText replayCountEt, @NonNull EditText replayTimeEt,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionCmd = actionCmd;
    this.actionCmd2 = actionCmd2;
    this.box10 = box10;
    this.box16 = box16;
    this.box2 = box2;
    this.cmd2ValueEt = cmd2ValueEt;
    this.cmdEnd = cmdEnd;
    this.cmdEt = cmdEt;
    this.cmdLL = cmdLL;
    this.cmdStart = cmdStart;
    this.cmdTipsResultTv = cmdTipsResultTv;
    this.cmdTipsZxTv = cmdTipsZxTv;
    this.cmdValueEt = cmdValueEt;
    this.content = content;
    this.flow1 = flow1;
    this.logTv = logTv;
    this.replayCountEt = replayCountEt;
    this.replayTimeEt = replayTimeEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout's own root rather than the
   * parent, which the LinearLayout cast in bind needs; with attachToParent true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static OtherActivityTestCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_test_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every id through cmdEt is present but cmdLL is missing, id holds R.id.cmdLL at the
   * break and the thrown message names it; ids after it are never looked up.
   */
  @NonNull
  public static OtherActivityTestCmdBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.actionCmd;
      FlatButton actionCmd = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd == null) {
        break missingId;
      }

      id = R.id.actionCmd2;
      FlatButton actionCmd2 = ViewBindings.findChildViewById(rootView, id);
      if (actionCmd2 == null) {
        break missingId;
      }

      id = R.id.box10;
      AnimCheckBox box10 = ViewBindings.findChildViewById(rootView, id);
      if (box10 == null) {
        break missingId;
      }

      id = R.id.box16;
      AnimCheckBox box16 = ViewBindings.findChildViewById(rootView, id);
      if (box16 == null) {
        break missingId;
      }

      id = R.id.box2;
      AnimCheckBox box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.cmd2ValueEt;
      EditText cmd2ValueEt = ViewBindings.findChildViewById(rootView, id);
      if (cmd2ValueEt == null) {
        break missingId;
      }

      id = R.id.cmdEnd;
      TextView cmdEnd = ViewBindings.findChildViewById(rootView, id);
      if (cmdEnd == null) {
        break missingId;
      }

      id = R.id.cmdEt;
      EditText cmdEt = ViewBindings.findChildViewById(rootView, id);
      if (cmdEt == null) {
        break missingId;
      }

      id = R.id.cmdLL;
      LinearLayout cmdLL = ViewBindings.findChildViewById(rootView, id);
      if (cmdLL == null) {
        break missingId;
      }

      id = R.id.cmdStart;
      TextView cmdStart = ViewBindings.findChildViewById(rootView, id);
      if (cmdStart == null) {
        break missingId;
      }

      id = R.id.cmdTipsResultTv;
      TextView cmdTipsResultTv = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipsResultTv == null) {
        break missingId;
      }

      id = R.id.cmdTipsZxTv;
      TextView cmdTipsZxTv = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipsZxTv == null) {
        break missingId;
      }

      id = R.id.cmdValueEt;
      EditText cmdValueEt = ViewBindings.findChildViewById(rootView, id);
      if (cmdValueEt == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flow1;
      // The lookup's result type comes from this variable, so a view of an incompatible class
      // under flow1 fails with ClassCastException here instead of yielding null.
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.replayCountEt;
      EditText replayCountEt = ViewBindings.findChildViewById(rootView, id);
      if (replayCountEt == null) {
        break missingId;
      }

      id = R.id.replayTimeEt;
      EditText replayTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (replayTimeEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All arguments passed their null checks; the cast of rootView is unchecked, so a root of
      // another type throws ClassCastException even after every id was found.
      return new OtherActivityTestCmdBinding((LinearLayout) rootView, actionCmd, actionCmd2, box10,
          box16, box2, cmd2ValueEt, cmdEnd, cmdEt, cmdLL, cmdStart, cmdTipsResultTv, cmdTipsZxTv,
          cmdValueEt, content, flow1, logTv, replayCountEt, replayTimeEt, toolbar);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName throws
    // Resources.NotFoundException instead if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
