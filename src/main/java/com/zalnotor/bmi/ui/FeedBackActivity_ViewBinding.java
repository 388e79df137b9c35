package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.zalnotor.bmi.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        View view;
        view = c_2.a(source, R.id.title_back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = c_2.a(view, R.id.title_back_btn, "field 'backBtn'", ImageButton.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleName = c_2.b(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.feedBackInput = c_2.b(source, R.id.feedback_et, "field 'feedBackInput'", EditText.class);
        target.feedBackContact = c_2.b(source, R.id.feedback_contact, "field 'feedBackContact'", EditText.class);
        view = c_2.a(source, R.id.feedback_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = c_2.a(view, R.id.feedback_submit_btn, "field 'submitBtn'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
