/* Stand-in for the chart library's (MPAndroidChart's) DefaultFillFormatter: fills down to the bottom of the chart. */
package unnamed;

public class StandardFillFormatter implements FillFormatter {
    public final byte kind;

    public StandardFillFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getFillLinePosition(LineChartDataSet dataSet, LineChart chart) {
        return chart.yLow;
    }
}
