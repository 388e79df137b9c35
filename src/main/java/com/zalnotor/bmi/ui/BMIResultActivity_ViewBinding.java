/*
 * Binds the result screen's views from a root view into fields of a BMIResultActivity, and sends
 * clicks on three buttons to its onViewClicked(View); unbind undoes both. The constructor must run
 * on the UI thread once the layout is in place, because every lookup is required and fails for a
 * missing id. unbind may follow only once. The three stored View references exist only so unbind
 * can detach the listeners.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.bmi.R;

public class BMIResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released, which is how a second
     * unbind is detected.
     */
    public BMIResultActivity target;

    /**
     * Kept beside target.addBtn so the listener can still be removed after the target's fields are
     * nulled.
     */
    public View addBtnView;

    public View trendBtnView;

    public View backBtnView;

    @UiThread
    public BMIResultActivity_ViewBinding(final BMIResultActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // Lookup and cast are split so the same View both fills the field and receives the
        // listener. The description string appears in the error thrown if the id is missing or the
        // view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", ImageButton.class);
        addBtnView = view;
        // The clicked view is passed through, so onViewClicked can tell the three buttons apart by
        // id. The debouncing base drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.figureText = Utils.findRequiredViewAsType(source, R.id.figure_text, "field 'figureText'", TextView.class);
        target.standardHeightText = Utils.findRequiredViewAsType(source, R.id.standard_height_text, "field 'standardHeightText'", TextView.class);
        target.diseaseOccurLevelText = Utils.findRequiredViewAsType(source, R.id.disease_occurrence_level_text, "field 'diseaseOccurLevelText'", TextView.class);
        target.bmiValueTitleText = Utils.findRequiredViewAsType(source, R.id.BMI_val_title_text, "field 'bmiValueTitleText'", TextView.class);
        target.indexParent = Utils.findRequiredViewAsType(source, R.id.index_parent, "field 'indexParent'", LinearLayout.class);
        target.bmiFigureTitleText = Utils.findRequiredViewAsType(source, R.id.BMI_fig_title_text, "field 'bmiFigureTitleText'", TextView.class);
        target.descParent = Utils.findRequiredViewAsType(source, R.id.desc_parent, "field 'descParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.note_btn, "field 'trendBtn' and method 'onViewClicked'");
        target.trendBtn = Utils.castView(view, R.id.note_btn, "field 'trendBtn'", Button.class);
        trendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button gets only a listener and no field, so unbind has no matching target
        // field to null for it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copying to a local and nulling this.target first makes a repeated call throw before any
        // view is touched.
        BMIResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.addBtn = null;
        target.figureText = null;
        target.standardHeightText = null;
        target.diseaseOccurLevelText = null;
        target.bmiValueTitleText = null;
        target.indexParent = null;
        target.bmiFigureTitleText = null;
        target.descParent = null;
        target.trendBtn = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        trendBtnView.setOnClickListener(null);
        trendBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
