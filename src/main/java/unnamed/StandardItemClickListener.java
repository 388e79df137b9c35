package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.zalnotor.bmi.ui.MainActivity;

/**
 * A tap on a row of the standard popup: the standard becomes the activity's, sets its units and
 * name, is remembered as "last_standard" for the next launch, and the popup closes.
 */
public final class StandardItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final StandardAdapter adapter;

    public StandardItemClickListener(MainActivity activity, StandardAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final BmiStandard standard = (BmiStandard) adapter.getItem(position);
        activity.standard = standard;
        adapter.selected = standard;
        adapter.notifyDataSetChanged();
        activity.applyStandard(standard);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("last_standard", standard.getKey())
                .apply();
        activity.standardPopup.dismiss();
    }
}
