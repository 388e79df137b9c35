/*
 * Click listener fixed to one card position. On a tap it casts the stored adapter by kind and
 * passes the position to the onItemClick of that adapter's listener field. A new instance is
 * needed for each position, because the position is final.
 */
package listitem;

import android.view.View;

import com.zalnotor.bmi.adapter.HistoryAdapter;
import com.zalnotor.bmi.adapter.HistoryNoteAdapter;

/**
 * A tap on a card: passes its position to the adapter's listener (kind 0 HistoryAdapter,
 * 1 HistoryNoteAdapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 is taken as HistoryNoteAdapter, so an adapter that does not match
        // its kind fails with a ClassCastException at tap time.
        if (kind == 0) {
            ((HistoryAdapter) adapter).listener.onItemClick(position);
        } else {
            ((HistoryNoteAdapter) adapter).listener.onItemClick(position);
        }
    }
}
