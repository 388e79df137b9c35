package com.zalnotor.bmi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null, so callers must not use it to get a view.
 */
public final class ItemHistoryBinding implements ViewBinding {

    // This binding holds no root view
    @Override
    public final View getRoot() {
        return null;
    }
}
