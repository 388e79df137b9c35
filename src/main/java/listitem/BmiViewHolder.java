/*
 * Holds a record card's container and its date, BMI and weight text views. The constructor sets
 * none of these fields, so they stay null until assigned.
 */
package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one record card (item_bmi_history).
 */
public final class BmiViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView dateView;
    public TextView bmiView;
    public TextView weightView;

    public BmiViewHolder(View itemView) {
        super(itemView);
    }
}
