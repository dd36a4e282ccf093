/*
 * Wraps the inflated user profile layout so callers reach its views as typed fields. Both inflate
 * overloads end in bind, which looks up ten views by id, in the order the fields are declared.
 * Every one is required: bind either returns a binding with no null field or throws a
 * NullPointerException naming the first view it could not find. The root is cast to
 * ConstraintLayout, so a different top element fails there instead.
 */
package com.pelmenix.ebike.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.module.user.R;
import com.welranor.animcheckbox.AnimCheckBox;
import com.welranor.supertoobar.SuperToolBar;

/**
 * Binds user_activity_user_info: avatar, user name, nickname, e-mail, gender, weight and age.
 */
public final class UserActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  /**
   * The container around the profile rows, required like every other view here.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final EditText nickEt;

  @NonNull
  public final TextView emailTv;

  /**
   * bind only looks up the two gender boxes; nothing in this class ties them to each other.
   */
  @NonNull
  public final AnimCheckBox maleCb;

  @NonNull
  public final AnimCheckBox femaleCb;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final TextView ageTv;

  /**
   * Private, so instances come only from bind once all ten lookups have returned non-null views.
   */
  private UserActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SuperToolBar toolBar, @NonNull LinearLayout contentLl, @NonNull ImageView headerIv, @NonNull TextView userNameTv, @NonNull EditText nickEt, @NonNull TextView emailTv, @NonNull AnimCheckBox maleCb, @NonNull AnimCheckBox femaleCb, @NonNull TextView weightTv, @NonNull TextView ageTv) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.contentLl = contentLl;
    this.headerIv = headerIv;
    this.userNameTv = userNameTv;
    this.nickEt = nickEt;
    this.emailTv = emailTv;
    this.maleCb = maleCb;
    this.femaleCb = femaleCb;
    this.weightTv = weightTv;
    this.ageTv = ageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still set to it, so views after
    // it are not looked up.
    missingId: {
      // The id is toolbar, while the field is toolBar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.nickEt;
      EditText nickEt = ViewBindings.findChildViewById(rootView, id);
      if (nickEt == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.maleCb;
      AnimCheckBox maleCb = ViewBindings.findChildViewById(rootView, id);
      if (maleCb == null) {
        break missingId;
      }

      id = R.id.femaleCb;
      AnimCheckBox femaleCb = ViewBindings.findChildViewById(rootView, id);
      if (femaleCb == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      return new UserActivityUserInfoBinding((ConstraintLayout) rootView, toolBar, contentLl, headerIv, userNameTv, nickEt, emailTv, maleCb, femaleCb, weightTv, ageTv);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
