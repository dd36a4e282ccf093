/*
 * Binds main_activity_diagnosis_report, collecting nine views into final fields: the toolbar, two
 * plain background views, three TextViews, a WebView and two more TextViews. bind resolves them
 * one by one in declaration order, and the constructor receives them in that same order. The first
 * id that cannot be found ends the lookups and is reported in a NullPointerException.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_diagnosis_report: the error code card, the advice page and the two actions.
 */
public final class MainActivityDiagnosisReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar toolbar;

  /**
   * Typed as plain View, so any widget under errorInfoBg satisfies the lookup; callers that need
   * more than View methods must cast.
   */
  @NonNull
  public final View errorInfoBg;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View canTryBg;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnFindDealers;

  private MainActivityDiagnosisReportBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar toolbar, @NonNull View errorInfoBg, @NonNull TextView tvCodeName, @NonNull TextView tvCode, @NonNull TextView tvStatus, @NonNull View canTryBg, @NonNull WebView webView, @NonNull TextView btnFeedback, @NonNull TextView btnFindDealers) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.errorInfoBg = errorInfoBg;
    this.tvCodeName = tvCodeName;
    this.tvCode = tvCode;
    this.tvStatus = tvStatus;
    this.canTryBg = canTryBg;
    this.webView = webView;
    this.btnFeedback = btnFeedback;
    this.btnFindDealers = btnFindDealers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDiagnosisReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDiagnosisReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned root the LinearLayout itself.
    // addView then places that root after the parent's existing children.
    View root = inflater.inflate(R.layout.main_activity_diagnosis_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDiagnosisReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; a missing early view such as the toolbar hides any later
      // missing ones from the message.
      id = R.id.toolbar;
      SuperToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.errorInfoBg;
      View errorInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoBg == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.canTryBg;
      View canTryBg = ViewBindings.findChildViewById(rootView, id);
      if (canTryBg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnFindDealers;
      TextView btnFindDealers = ViewBindings.findChildViewById(rootView, id);
      if (btnFindDealers == null) {
        break missingId;
      }

      // The ten constructor arguments follow field order. The five TextViews share one type, so a
      // reordering here would compile and swap them.
      return new MainActivityDiagnosisReportBinding((LinearLayout) rootView, toolbar, errorInfoBg, tvCodeName, tvCode, tvStatus, canTryBg, webView, btnFeedback, btnFindDealers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name. With tvStatus missing, the message ends in id/tvStatus,
    // and canTryBg and the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
