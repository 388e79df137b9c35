/*
 * Shows the distinct notes of saved BMI records in the shared BMI history screen, with export
 * hidden and a notes title. onCreate registers the activity with EventBus, so that a posted
 * MessageEvent reaches listEmptyBack, and onDestroy removes that registration. loadNotes serves
 * three callers. onCreate fills the
 * adapter and passes the same list to NoteSelectListener. onResume only switches between the empty
 * view and the list, and listEmptyBack swaps in a fresh list.
 */
package com.zalnotor.bmi.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.adapter.HistoryNoteAdapter;
import com.zalnotor.bmi.databinding.ActivityBmiHistoryBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import events.MessageEvent;
import unnamed.BaseActivity;

public class HistoryNotesActivity extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public HistoryNoteAdapter noteAdapter;
    public ActivityBmiHistoryBinding binding;

    /**
     * Queries each distinct note, ordered by date descending. An empty table gives an empty list.
     * On an exception, the stack trace is printed and the notes read so far are returned.
     */
    public static ArrayList loadNotes() {
        Cursor c = null;
        ArrayList list = new ArrayList();
        try {
            c = LitePal.findBySQL("select distinct note from BMIData order by date desc;");
            if (c.moveToNext()) {
                list = new ArrayList(c.getCount());
                do {
                    String note = c.getString(c.getColumnIndex("note"));
                    list.add(note);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when reading fails partway.
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * EventBus.register finds this method because it is public, takes one parameter and carries
     * the annotation. ThreadMode.MAIN asks for delivery on the main thread, where adapter updates
     * belong. The event's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listEmptyBack(MessageEvent event) {
        ArrayList notes = loadNotes();
        noteAdapter.items = notes;
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBmiHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Register this activity with the event bus
        EventBus.getDefault().register(this);

        binding.exportButton.setVisibility(View.GONE);
        binding.titleView.setText(getResources().getString(R.string.my_notes));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The notes are loaded before the adapter exists, so the empty view or the list is chosen
        // first. The same list object then becomes the adapter's items and is handed to
        // NoteSelectListener.
        ArrayList datas = loadNotes();
        if (datas.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        noteAdapter = new HistoryNoteAdapter(this);
        binding.recyclerView.setAdapter(noteAdapter);
        noteAdapter.items = datas;
        noteAdapter.notifyDataSetChanged();

        noteAdapter.listener = new NoteSelectListener(this, datas);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The notes are queried again on every return to the screen, so the empty view appears
        // whenever the query returns no rows.
        ArrayList datas = loadNotes();
        if (datas.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
