/* Stand-in for the chart library's (MPAndroidChart's) LineData: the data sets of a chart and their joint bounds. */
package unnamed;

import java.util.ArrayList;

public class LineChartData {
    public ArrayList<LineChartDataSet> dataSets;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    public LineChartDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the joint bounds from the sets' own (already computed) bounds. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (LineChartDataSet set : dataSets) {
            yMax = Math.max(yMax, set.yMax);
            yMin = Math.min(yMin, set.yMin);
            xMax = Math.max(xMax, set.xMax);
            xMin = Math.min(xMin, set.xMin);
        }
    }
}
