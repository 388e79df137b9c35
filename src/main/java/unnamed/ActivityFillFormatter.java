package unnamed;

import com.zalnotor.bmi.ui.TrendActivity;

/** Fills the trend line down to the bottom of the left axis. */
public final class ActivityFillFormatter implements FillFormatter {
    public final TrendActivity activity;
    public final byte kind;

    public ActivityFillFormatter(TrendActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public float getFillLinePosition(LineChartDataSet dataSet, LineChart chart) {
        return activity.binding.chart.getAxisLeft().axisMinimum;
    }
}
