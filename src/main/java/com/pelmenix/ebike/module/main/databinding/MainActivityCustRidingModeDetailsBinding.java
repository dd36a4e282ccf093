/*
 * Binds main_activity_cust_riding_mode_details, resolving six views: the toolbar, a
 * RidingModeChartLineView, a TextView and three RangeSeekBar widgets, stored in single-letter
 * fields. bind looks them up in the order toolbar, chartView, chartYTitle, assistSeekBar,
 * powerSeekBar, torqueSeekBar. It hands them to the private constructor in that same order, so the
 * field each view lands in follows only from its position in that call.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaygoo.widget.RangeSeekBar;
import com.pelmenix.ebike.common.widget.chart.RidingModeChartLineView;
import com.welranor.supertoobar.SuperToolBar;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_activity_cust_riding_mode_details: the mode chart (d, y-axis title h) and the assist ratio (b), max power (e) and max torque (f) bars; g is the toolbar.
 */
public final class MainActivityCustRidingModeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperToolBar g;

  @NonNull
  public final RidingModeChartLineView d;

  @NonNull
  public final TextView h;

  /**
   * The three RangeSeekBar fields share one type, so swapping their ids or arguments in bind would
   * still compile yet route each bar to another field; the id-to-field mapping lives only in bind.
   */
  @NonNull
  public final RangeSeekBar b;

  @NonNull
  public final RangeSeekBar e;

  @NonNull
  public final RangeSeekBar f;

  private MainActivityCustRidingModeDetailsBinding(@NonNull LinearLayout rootView, @NonNull SuperToolBar g, @NonNull RidingModeChartLineView d, @NonNull TextView h, @NonNull RangeSeekBar b, @NonNull RangeSeekBar e, @NonNull RangeSeekBar f) {
    this.rootView = rootView;
    this.g = g;
    this.d = d;
    this.h = h;
    this.b = b;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCustRidingModeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCustRidingModeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the whole tree, chart view included, is
    // built detached and attached afterwards by addView.
    View root = inflater.inflate(R.layout.main_activity_cust_riding_mode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCustRidingModeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first of the six ids that fails is reported, because no later view is looked up
      // after a break.
      id = R.id.toolbar;
      SuperToolBar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.chartView;
      RidingModeChartLineView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Typed as TextView, so a view of another type under chartYTitle makes the generic lookup
      // throw ClassCastException instead of returning null.
      id = R.id.chartYTitle;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.assistSeekBar;
      RangeSeekBar b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.powerSeekBar;
      RangeSeekBar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.torqueSeekBar;
      RangeSeekBar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new MainActivityCustRidingModeDetailsBinding((LinearLayout) rootView, g, d, h, b, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
