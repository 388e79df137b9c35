package unnamed;

import android.widget.TextView;

/**
 * The views of one record row of the history list.
 */
public final class ChildViewHolder {
    public TextView dateText;
    public TextView bmiText;
    public TextView weightText;
}
