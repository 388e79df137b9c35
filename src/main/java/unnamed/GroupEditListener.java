/*
 * One object serves as both the edit icon's click listener and the rename dialog's OK listener.
 * The icon tap builds a fresh EditText prefilled with the group's current note and shows the
 * dialog. OK reads that field, renames every record carrying the old note and asks the adapter's
 * listener to reload. Cancel has no listener and only closes the dialog.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import org.litepal.LitePal;

/**
 * A group's edit icon: asks for a new name and writes it to every record of the note. An empty
 * name changes nothing.
 */
public final class GroupEditListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final HistoryAdapter adapter;
    public final String note;
    public final int group;
    public EditText input;

    public GroupEditListener(HistoryAdapter adapter, String note, int group) {
        this.adapter = adapter;
        this.note = note;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // The field is set here so the dialog callback can read it, which means the OK handler
        // relies on this method having run first.
        input = new EditText(adapter.activity);
        input.setText(note);
        new AlertDialog.Builder(adapter.activity)
                .setTitle(R.string.rename_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        // An empty name returns before the database is touched, so the list is not reloaded
        // either.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("note", name);
        // Every record whose note exactly equals the old name takes the new one. For example,
        // renaming "Tom" to "Tim" moves all of Tom's records into one group called "Tim", and
        // entering the same name rewrites the same value.
        LitePal.updateAll(BMIData.class, values, "note=?", note);
        adapter.listener.onDataChanged();
    }
}
