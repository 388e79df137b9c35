/*
 * A SwitchCompat with only the two-argument constructor that XML inflation uses, adding no
 * behaviour of its own.
 */
package com.zalnotor.bmi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
