package unnamed;

import android.graphics.Color;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.ui.TrendActivity;

/** The box shown at a tapped point of the trend chart: the record's date, weight with unit, and BMI. */
public final class TrendMarker extends Marker {
    public final TrendActivity activity;

    public TrendMarker(TrendActivity activity) {
        super(activity);
        this.activity = activity;
        int padding = DensityUtils.dpToPx(activity, 6f);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#DD333333"));
        setTextColor(Color.WHITE);
    }

    @Override
    public void refreshContent(ChartEntry entry) {
        // TrendActivity stores {date text, weight, BMI, unit} in each entry.
        Object[] data = (Object[]) entry.data;
        setText(activity.getString(R.string.trend_marker, data[0], ViewFinder.format((Double) data[1]), data[3],
                ViewFinder.format((Double) data[2])));
    }
}
