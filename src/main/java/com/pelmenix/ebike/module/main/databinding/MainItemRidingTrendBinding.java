/*
 * Holds typed references to the eleven child views of one inflated main_item_riding_trend row,
 * including the ChartLineTextureView chart and the value1Ll container. Both inflate overloads
 * inflate the row detached and pass its root to bind. bind searches the ids in a fixed order, from
 * titleTv to chartView. A binding is built only when every id is found. The first miss stops the
 * search and raises an exception naming that id, so a row without the chart fails only after the
 * ten earlier views are checked.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmenix.ebike.common.widget.chart.ChartLineTextureView;
import com.pelmenix.ebike.module.main.R;

/**
 * Binds main_item_riding_trend: one trend row (title, unit, icon, up to three values, the chart).
 */
public final class MainItemRidingTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView danweiTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as LinearLayout rather than a text view, so the layout must hold a LinearLayout under
   * this id.
   */
  @NonNull
  public final LinearLayout value1Ll;

  @NonNull
  public final TextView valueTv1;

  @NonNull
  public final TextView valueTv2;

  @NonNull
  public final TextView valueTv3;

  @NonNull
  public final TextView valueTitleTv1;

  @NonNull
  public final TextView valueTitleTv2;

  @NonNull
  public final TextView valueTitleTv3;

  /**
   * The only project widget in this binding; callers get it already typed, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ChartLineTextureView chartView;

  private MainItemRidingTrendBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView danweiTv, @NonNull ImageView iconIv, @NonNull LinearLayout value1Ll, @NonNull TextView valueTv1, @NonNull TextView valueTv2, @NonNull TextView valueTv3, @NonNull TextView valueTitleTv1, @NonNull TextView valueTitleTv2, @NonNull TextView valueTitleTv3, @NonNull ChartLineTextureView chartView) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.danweiTv = danweiTv;
    this.iconIv = iconIv;
    this.value1Ll = value1Ll;
    this.valueTv1 = valueTv1;
    this.valueTv2 = valueTv2;
    this.valueTv3 = valueTv3;
    this.valueTitleTv1 = valueTitleTv1;
    this.valueTitleTv2 = valueTitleTv2;
    this.valueTitleTv3 = valueTitleTv3;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRidingTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRidingTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_riding_trend, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root, not parent, as the view given to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRidingTrendBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the eleven lookups in sequence. Any break leaves id at the id being sought,
    // and only a full pass reaches the return.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.danweiTv;
      TextView danweiTv = ViewBindings.findChildViewById(rootView, id);
      if (danweiTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.value1Ll;
      // The lookup is generic and takes its type from the variable. A view of another type under
      // this id would fail with ClassCastException rather than break here.
      LinearLayout value1Ll = ViewBindings.findChildViewById(rootView, id);
      if (value1Ll == null) {
        break missingId;
      }

      id = R.id.valueTv1;
      TextView valueTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv1 == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView valueTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv2 == null) {
        break missingId;
      }

      id = R.id.valueTv3;
      TextView valueTv3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv3 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv1;
      TextView valueTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv1 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv2;
      TextView valueTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv2 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv3;
      TextView valueTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv3 == null) {
        break missingId;
      }

      id = R.id.chartView;
      ChartLineTextureView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The row root must itself be a LinearLayout, or the cast throws.
      return new MainItemRidingTrendBinding((LinearLayout) rootView, titleTv, danweiTv, iconIv, value1Ll, valueTv1, valueTv2, valueTv3, valueTitleTv1, valueTitleTv2, valueTitleTv3, chartView);
    }
    // For example, with valueTitleTv2 missing, id is R.id.valueTitleTv2 here and the message
    // carries its resource name. valueTitleTv3 and chartView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
