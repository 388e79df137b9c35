/*
 * Assigns FeedBackActivity's view fields from its layout and routes clicks on the back and submit
 * buttons to onViewClicked. The constructor looks up each view in source and fails if one is
 * missing or of the wrong type, so the layout must contain all five ids.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotor.bmi.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.title_back_btn, "field 'backBtn'", ImageButton.class);
        // The debouncing listener drops clicks that follow an accepted one too closely, which
        // keeps a double tap on submit from sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views are only assigned; they get no click handling here.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.feedBackInput = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedBackInput'", EditText.class);
        target.feedBackContact = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'feedBackContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.feedback_submit_btn, "field 'submitBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
