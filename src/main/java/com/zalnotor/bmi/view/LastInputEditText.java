/*
 * Keeps the caret at the end of the text: when the selection collapses to one point it is moved to
 * the last position, and ranged selections are left alone.
 */
package com.zalnotor.bmi.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseEditText;

public class LastInputEditText extends BaseEditText {
    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
