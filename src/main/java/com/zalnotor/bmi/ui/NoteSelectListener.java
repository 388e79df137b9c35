package com.zalnotor.bmi.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import events.MessageEvent;
import listitem.OnItemActionListener;

/**
 * The note cards of HistoryNotesActivity: a tap opens the note's trend; a long press, after a
 * confirm, deletes all its records and posts a MessageEvent, on which the activity reloads.
 */
public final class NoteSelectListener implements OnItemActionListener {
    public final HistoryNotesActivity activity;
    /**
     * The notes as the cards show them; a deleted note leaves it, as it leaves the reloaded list.
     */
    public final List notes;

    public NoteSelectListener(HistoryNotesActivity activity, List notes) {
        this.activity = activity;
        this.notes = notes;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(activity, TrendActivity.class);
        intent.putExtra("note", (String) notes.get(position));
        activity.startActivity(intent);
    }

    @Override
    public final void onItemLongClick(final int position) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_group_tip)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LitePal.deleteAll(BMIData.class, "note=?", (String) notes.remove(position));
                        EventBus.getDefault().post(new MessageEvent());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
