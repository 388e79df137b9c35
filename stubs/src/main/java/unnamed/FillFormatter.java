/* Stand-in for the chart library's (MPAndroidChart's) IFillFormatter: the y value a filled line is filled down to. */
package unnamed;

public interface FillFormatter {
    float getFillLinePosition(LineChartDataSet dataSet, LineChart chart);
}
