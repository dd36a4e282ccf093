/*
 * Binds the other_activity_test_cmd_delay layout, holding its button, scroll container, edit field
 * and toolbar. inflate builds the view tree and passes it to bind. bind looks up the four ids in
 * order and throws with the name of the first one missing; otherwise it wraps them together with
 * the root, cast to LinearLayout.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.other.R;

public final class OtherActivityTestCmdDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButton actionOk;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Private so that only bind, after its null checks, can create a holder; argument order must
   * match that call.
   */
  private OtherActivityTestCmdDelayBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButton actionOk, @NonNull NestedScrollView content, @NonNull EditText editText,
      @NonNull SuperToolBar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.content = content;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityTestCmdDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root rather than the parent;
   * when attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static OtherActivityTestCmdDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_activity_test_cmd_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if actionOk and content are found but editText is not, the block exits with id set to
   * R.id.editText, and toolbar is never looked up.
   */
  @NonNull
  public static OtherActivityTestCmdDelayBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.actionOk;
      FlatButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is unchecked, so bind throws ClassCastException for a root that is not a
      // LinearLayout.
      return new OtherActivityTestCmdDelayBinding((LinearLayout) rootView, actionOk, content,
          editText, toolbar);
    }
    // Runs only after a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
