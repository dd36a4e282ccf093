/*
 * Wraps the inflated layout for adding an SOS contact so callers reach its views as typed fields.
 * Both inflate overloads end in bind, which looks up the toolbar, name field, phone row, code
 * text, code icon and phone field by id, in that order. All six are required: bind returns a
 * binding with no null field or throws a NullPointerException naming the first view it could not
 * find. The root must be a ConstraintLayout, or the cast in bind fails.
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
import com.welranor.supertoobar.SuperToolBar;

/**
 * Binds user_activity_sos_add: contact name, country code and phone number.
 */
public final class UserActivitySosAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperToolBar toolBar;

  @NonNull
  public final EditText nameEt;

  /**
   * The row that holds the code text, the code icon and the number field; bind treats it as a
   * required view of its own.
   */
  @NonNull
  public final LinearLayout phoneBg;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final ImageView phoneCodeIv;

  @NonNull
  public final EditText phoneEt;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private UserActivitySosAddBinding(@NonNull ConstraintLayout rootView, @NonNull SuperToolBar toolBar, @NonNull EditText nameEt, @NonNull LinearLayout phoneBg, @NonNull TextView phoneCodeTv, @NonNull ImageView phoneCodeIv, @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.nameEt = nameEt;
    this.phoneBg = phoneBg;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneCodeIv = phoneCodeIv;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySosAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand, and passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_sos_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySosAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was missing, so later views
    // are not looked up.
    missingId: {
      // The id is toolbar, while the field is toolBar.
      id = R.id.toolbar;
      SuperToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneBg;
      LinearLayout phoneBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg == null) {
        break missingId;
      }

      id = R.id.phoneCodeTv;
      TextView phoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneCodeIv;
      ImageView phoneCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      return new UserActivitySosAddBinding((ConstraintLayout) rootView, toolBar, nameEt, phoneBg, phoneCodeTv, phoneCodeIv, phoneEt);
    }
    // getResourceName turns the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
