/*
 * One object serves as both the long-press listener of a record row and the OK listener of its
 * confirm dialog. The press shows the dialog, and OK removes only the one BMIData this row was
 * built with, then asks the adapter's listener to reload.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

/**
 * A long press on a record row of the history list: after a confirm, that record goes.
 */
public final class HistoryLongClickListener implements View.OnLongClickListener, DialogInterface.OnClickListener {
    public final HistoryAdapter adapter;
    public final BMIData data;
    public final int group;
    public final int child;

    public HistoryLongClickListener(HistoryAdapter adapter, BMIData data, int group, int child) {
        this.adapter = adapter;
        this.data = data;
        this.group = group;
        this.child = child;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(adapter.activity)
                .setMessage(R.string.delete_record_tip)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true consumes the long press, so the row's click, which opens the result
        // screen, does not also fire.
        return true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // LitePal's delete on a saved model removes the one row with this object's id, and other
        // records with the same note stay.
        data.delete();
        adapter.listener.onDataChanged();
    }
}
