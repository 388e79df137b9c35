/*
 * Inflates activity_trend detached from any parent and keeps its root plus eight child views in
 * final fields, so callers reach views through fields instead of repeated lookups; a binding is
 * only built when every child is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.bmi.R;

/**
 * Binds the views of the activity_trend layout, whose root is a LinearLayout, like the generated
 * bindings: inflate looks up each required child by id and names the first one it cannot find.
 */
public final class TrendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LineChart chart;
    public final FrameLayout headerLayout;
    public final TextView titleView;
    public final TextView maxView;
    public final TextView minView;
    public final TextView averageView;
    public final TextView emptyView;
    public final Button shareButton;

    public TrendBinding(LinearLayout rootView, LineChart chart, FrameLayout headerLayout, TextView titleView,
            TextView maxView, TextView minView, TextView averageView, TextView emptyView, Button shareButton) {
        this.rootView = rootView;
        this.chart = chart;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.maxView = maxView;
        this.minView = minView;
        this.averageView = averageView;
        this.emptyView = emptyView;
        this.shareButton = shareButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TrendBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and the caller must add it, for
        // example with setContentView(binding.getRoot()).
        View rootView = inflater.inflate(R.layout.activity_trend, null, false);
        // id is assigned before each lookup so that, after a break, it still holds the id of the
        // view that was missing.
        int id;
        // The labelled block is left at the first missing view; only finding all eight children
        // reaches the return inside it.
        missingId: {
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.max_view;
            TextView maxView = ViewBindings.findChildViewById(rootView, id);
            if (maxView == null) {
                break missingId;
            }
            id = R.id.min_view;
            TextView minView = ViewBindings.findChildViewById(rootView, id);
            if (minView == null) {
                break missingId;
            }
            id = R.id.average_view;
            TextView averageView = ViewBindings.findChildViewById(rootView, id);
            if (averageView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.share_button;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TrendBinding((LinearLayout) rootView, chart, headerLayout, titleView, maxView, minView,
                    averageView, emptyView, shareButton);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing chart
        // gives a message ending in ":id/chart".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with the view's name points to the layout at once, rather than a nameless
        // NullPointerException later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
