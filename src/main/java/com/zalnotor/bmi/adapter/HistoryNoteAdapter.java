/*
 * Lists note strings in cards that reuse the BMI history card layout. The note goes into the view
 * with id date_view, and the other two text views are blanked. Taps and long presses go to
 * ItemClickListener and ItemLongClickListener with this adapter, the position and 1, where
 * HistoryAdapter passes 0.
 */
package com.zalnotor.bmi.adapter;

import listitem.ItemClickListener;
import listitem.ItemLongClickListener;
import listitem.NoteViewHolder;
import listitem.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.bmi.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Every entry must be a String, because onBindViewHolder casts each one. An empty list shows
     * no cards.
     */
    public List items;
    public OnItemActionListener listener;

    public HistoryNoteAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = (String) items.get(position);
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        viewHolder.noteView.setText(item);
        // Both secondary lines are emptied on every bind, so the card shows only the note text.
        viewHolder.subtitleView.setText("");
        viewHolder.detailView.setText("");
        viewHolder.container.setOnClickListener(new ItemClickListener(this, position, 1));
        viewHolder.container.setOnLongClickListener(new ItemLongClickListener(this, position, 1));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bmi_history, parent, false);

        NoteViewHolder viewHolder = new NoteViewHolder(view);
        // The ids keep their BMI names; only the holder fields change meaning here.
        viewHolder.noteView = view.findViewById(R.id.date_view);
        viewHolder.subtitleView = view.findViewById(R.id.bmi_view);
        viewHolder.container = view.findViewById(R.id.card_view);
        viewHolder.detailView = view.findViewById(R.id.weight_view);

        return viewHolder;
    }

}
