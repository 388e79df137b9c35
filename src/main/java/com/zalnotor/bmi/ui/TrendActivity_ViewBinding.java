/*
 * Binds TrendActivity's back button, title, add button, line chart, loading layout and the min,
 * average and max text views from the given root, and clears them on unbind. Only the back button
 * receives a listener: a debounced TrendBackClickListener that calls the activity's no-argument
 * onViewClicked. addBtn is bound as a field, but this binding gives it no listener. A second
 * unbind call throws IllegalStateException.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalnotor.bmi.R;

public class TrendActivity_ViewBinding implements Unbinder {
  public TrendActivity target;

  public View backBtnView;

  @UiThread
  public TrendActivity_ViewBinding(final TrendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new TrendBackClickListener(target));
    target.titleName = Utils.findRequiredViewAsType(source, 2131296806, "field 'titleName'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageButton.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.averTv = Utils.findRequiredViewAsType(source, R.id.aver_tv, "field 'averTv'", TextView.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'maxTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleName = null;
    target.addBtn = null;
    target.mLineChart = null;
    target.layoutLoading = null;
    target.minTv = null;
    target.averTv = null;
    target.maxTv = null;

    // Only backBtnView needs its listener detached, because it is the one clickable view this
    // binding remembers.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
