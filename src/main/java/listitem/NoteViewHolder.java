package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one note card (item_bmi_history, read as note, subtitle and detail).
 */
public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView noteView;
    public TextView subtitleView;
    public TextView detailView;

    public NoteViewHolder(View itemView) {
        super(itemView);
    }
}
