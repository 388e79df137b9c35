package unnamed;

import com.zalnotor.bmi.ui.TrendActivity;

import java.util.ArrayList;

/**
 * Labels the trend chart's x axis with the record dates: point i gets label i when i is a multiple of
 * the screen's labelInterval, and no label otherwise, so long series are not crowded.
 */
public final class DateAxisFormatter extends ValueFormatter {
    public final TrendActivity activity;
    public final ArrayList<String> labels;

    public DateAxisFormatter(TrendActivity activity, ArrayList<String> labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int i = (int) value;
        return i % activity.labelInterval == 0 ? labels.get(i) : "";
    }
}
