package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one name row of the history list.
 */
public final class GroupViewHolder {
    public TextView titleText;
    public ImageView deleteIcon;
    public ImageView editIcon;
}
