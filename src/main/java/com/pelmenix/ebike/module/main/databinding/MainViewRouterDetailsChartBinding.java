/*
 * Binds a details chart layout: a chart view, a title with a flag icon, a unit label, and three
 * value slots each made of a LinearLayout, a title text and a value text. inflate puts the
 * layout's views directly into the supplied parent and binds against it, so getRoot returns that
 * parent. bind looks up all thirteen views in a fixed order and throws with the resource name of
 * the first one not found, so a binding is produced only when the whole layout is present.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.common.widget.chart.MyRoutersChartLineView;
import com.pelmenix.ebike.module.main.R;

public final class MainViewRouterDetailsChartBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind, not a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MyRoutersChartLineView chartView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView titleText;

  /**
   * value1Layout, valueTitle1 and value1Text form the first slot; slots 2 and 3 follow the same
   * pattern with their matching IDs.
   */
  @NonNull
  public final LinearLayout value1Layout;

  @NonNull
  public final LinearLayout value2Layout;

  @NonNull
  public final LinearLayout value3Layout;

  @NonNull
  public final TextView valueTitle1;

  @NonNull
  public final TextView valueTitle2;

  @NonNull
  public final TextView valueTitle3;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  private MainViewRouterDetailsChartBinding(@NonNull View rootView,
      @NonNull MyRoutersChartLineView chartView, @NonNull TextView unitText,
      @NonNull ImageView flagIcon, @NonNull TextView titleText,
      @NonNull LinearLayout value1Layout, @NonNull LinearLayout value2Layout,
      @NonNull LinearLayout value3Layout, @NonNull TextView valueTitle1,
      @NonNull TextView valueTitle2, @NonNull TextView valueTitle3,
      @NonNull TextView value1Text, @NonNull TextView value2Text,
      @NonNull TextView value3Text) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.unitText = unitText;
    this.flagIcon = flagIcon;
    this.titleText = titleText;
    this.value1Layout = value1Layout;
    this.value2Layout = value2Layout;
    this.value3Layout = value3Layout;
    this.valueTitle1 = valueTitle1;
    this.valueTitle2 = valueTitle2;
    this.valueTitle3 = valueTitle3;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewRouterDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so bind searches parent's descendants for them.
    inflater.inflate(R.layout.main_view_router_details_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewRouterDetailsChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is looked up first, so a layout lacking it reports chartView even if other IDs
      // are missing too.
      id = R.id.chartView;
      MyRoutersChartLineView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // unitText is bound to the view with ID danweiTv.
      id = R.id.danweiTv;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three containers are checked before any slot text, so a missing value2Ll is reported
      // ahead of a missing valueTitleTv1.
      id = R.id.value1Ll;
      LinearLayout value1Layout = ViewBindings.findChildViewById(rootView, id);
      if (value1Layout == null) {
        break missingId;
      }

      id = R.id.value2Ll;
      LinearLayout value2Layout = ViewBindings.findChildViewById(rootView, id);
      if (value2Layout == null) {
        break missingId;
      }

      id = R.id.value3Ll;
      LinearLayout value3Layout = ViewBindings.findChildViewById(rootView, id);
      if (value3Layout == null) {
        break missingId;
      }

      id = R.id.valueTitleTv1;
      TextView valueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle1 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv2;
      TextView valueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle2 == null) {
        break missingId;
      }

      id = R.id.valueTitleTv3;
      TextView valueTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle3 == null) {
        break missingId;
      }

      // Value texts come last; a layout missing only valueTv3 still runs all twelve earlier
      // lookups before failing.
      id = R.id.valueTv1;
      TextView value1Text = ViewBindings.findChildViewById(rootView, id);
      if (value1Text == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView value2Text = ViewBindings.findChildViewById(rootView, id);
      if (value2Text == null) {
        break missingId;
      }

      id = R.id.valueTv3;
      TextView value3Text = ViewBindings.findChildViewById(rootView, id);
      if (value3Text == null) {
        break missingId;
      }

      // The constructor takes the views in the same order they were found.
      return new MainViewRouterDetailsChartBinding(rootView, chartView, unitText, flagIcon,
          titleText, value1Layout, value2Layout, value3Layout, valueTitle1, valueTitle2,
          valueTitle3, value1Text, value2Text, value3Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
