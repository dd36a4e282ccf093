/*
 * Gives typed access to the views of the other_activity_download layout, so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes the root to bind,
 * or bind can be called on a root that is already inflated. bind resolves the twelve child views
 * in a fixed order and throws on the first one that is absent. The views come in pairs: each plain
 * name has a counterpart with the suffix 1.
 */
package com.pelmenix.ebike.module.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.other.R;

public final class OtherActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCancel1;

  @NonNull
  public final Button buttonPause;

  @NonNull
  public final Button buttonPause1;

  @NonNull
  public final Button buttonResume;

  @NonNull
  public final Button buttonResume1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private OtherActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull Button buttonCancel, @NonNull Button buttonCancel1,
      @NonNull Button buttonPause, @NonNull Button buttonPause1, @NonNull Button buttonResume,
      @NonNull Button buttonResume1, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvStatus, @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.buttonCancel = buttonCancel;
    this.buttonCancel1 = buttonCancel1;
    this.buttonPause = buttonPause;
    this.buttonPause1 = buttonPause1;
    this.buttonResume = buttonResume;
    this.buttonResume1 = buttonResume1;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching layout
    // params from it, and attaching is done separately below; attachToParent set to true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.other_activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityDownloadBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and the order of the
    // lookups decides which id is reported when several are missing. For example, if button and
    // button1 exist but buttoncancel does not, the loop stops there and reports buttoncancel.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The field buttonCancel is filled from the all-lowercase id buttoncancel; the pause, resume
      // and "1" variants follow the same pattern.
      id = R.id.buttoncancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttoncancel1;
      Button buttonCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel1 == null) {
        break missingId;
      }

      id = R.id.buttonpause;
      Button buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.buttonpause1;
      Button buttonPause1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause1 == null) {
        break missingId;
      }

      id = R.id.buttonresume;
      Button buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.buttonresume1;
      Button buttonResume1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new OtherActivityDownloadBinding((LinearLayout) rootView, button, button1,
          buttonCancel, buttonCancel1, buttonPause, buttonPause1, buttonResume, buttonResume1,
          progressBar, progressBar1, tvStatus, tvStatus1);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
