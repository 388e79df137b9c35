/*
 * Binds the history notes screen's back button, title, add button, recycler view and empty layout
 * into a HistoryNotesActivity. The back button is the only view that gets a click listener. unbind
 * nulls the fields and detaches that listener.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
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

public class HistoryNotesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is what makes a repeated unbind throw
     * IllegalStateException.
     */
    public HistoryNotesActivity target;

    public View backBtnView;

    @UiThread
    public HistoryNotesActivity_ViewBinding(final HistoryNotesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageButton.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, which works here because only one view is wired
                // to it.
                target.onViewClicked();
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addBtn'", ImageButton.class);
        // Bound as a RecyclerView; a view of any other type under R.id.slide_src makes this lookup
        // throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.slide_src, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.hnl_empty_layout, "field 'emptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        HistoryNotesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleName = null;
        target.addBtn = null;
        target.mRecyclerView = null;
        target.emptyLayout = null;

        // Detached before the reference is dropped, because once target.backBtn is nulled this
        // field is the only handle left to the view.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
