/*
 * Backs a list with the given standards, inflating item_standard as a TextView per row or reusing
 * a recycled row; selected, set from outside, decides which row is activated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotor.bmi.R;

import java.util.ArrayList;

/**
 * The rows of the standard popup: each standard's name, the selected one activated (highlighted).
 */
public final class StandardAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw ArrayList; getView casts each element to BmiStandard, so any other type here throws
     * ClassCastException.
     */
    public final ArrayList standards;
    public BmiStandard selected;

    public StandardAdapter(Context context, ArrayList standards) {
        this.context = context;
        this.standards = standards;
    }

    @Override
    public int getCount() {
        return standards.size();
    }

    @Override
    public Object getItem(int position) {
        return standards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows keep their old state, which is why text and activation are both set on every
        // call below.
        final TextView row = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_standard, parent, false);
        final BmiStandard standard = (BmiStandard) standards.get(position);
        row.setText(standard.getName());
        // Comparing keys instead of identity lets a separately created instance of the same
        // standard still highlight; a null selection activates no row.
        row.setActivated(selected != null && standard.getKey().equals(selected.getKey()));
        return row;
    }
}
