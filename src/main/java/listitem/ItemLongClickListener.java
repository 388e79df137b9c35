/*
 * Long-press listener fixed to one card position. It casts the stored adapter by kind (0, else the
 * note adapter) and passes the position to onItemLongClick on that adapter's listener field.
 */
package listitem;

import android.view.View;

import com.zalnotor.bmi.adapter.HistoryAdapter;
import com.zalnotor.bmi.adapter.HistoryNoteAdapter;

/**
 * A long press on a card: passes its position to the adapter's listener (kind 0 HistoryAdapter,
 * 1 HistoryNoteAdapter).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemLongClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (kind == 0) {
            ((HistoryAdapter) adapter).listener.onItemLongClick(position);
        } else {
            ((HistoryNoteAdapter) adapter).listener.onItemLongClick(position);
        }
        // Returning true marks the long press as consumed, so the view does not also report a
        // click when the press ends.
        return true;
    }
}
