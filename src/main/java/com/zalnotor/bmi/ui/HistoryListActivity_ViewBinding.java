/*
 * Binds the history list screen's views into a HistoryListActivity's fields and routes clicks on
 * the back and note buttons to its onViewClicked(View); unbind reverses this. Both buttons share
 * one handler, so the handler must branch on the view it receives. The add button, title, recycler
 * view and empty layout are bound as fields only, with no listener.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.bmi.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws IllegalStateException.
     */
    public HistoryListActivity target;

    public View backBtnView;

    public View trendBtnView;

    @UiThread
    public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
        this.target = target;

        View view;
        // The back button is looked up once and used for both the field and the listener. The
        // description names both in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageButton.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // Bound as a field only; any click handling for this button has to be attached outside
        // this class.
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addBtn'", ImageButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.slide_src, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.note_btn, "field 'trendBtn' and method 'onViewClicked'");
        target.trendBtn = Utils.castView(view, R.id.note_btn, "field 'trendBtn'", Button.class);
        trendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If R.id.hnl_empty_layout is absent from the layout, binding fails here after both
        // listeners above are already attached.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.hnl_empty_layout, "field 'emptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        HistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleName = null;
        target.addBtn = null;
        target.mRecyclerView = null;
        target.trendBtn = null;
        target.emptyLayout = null;

        // Only the two views that received listeners are tracked, so only those two are detached.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        trendBtnView.setOnClickListener(null);
        trendBtnView = null;
    }
}
