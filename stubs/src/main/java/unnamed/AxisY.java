/* Stand-in for the chart library's (MPAndroidChart's) YAxis: settings of a y axis, drawn by LineChart. */
package unnamed;

public class AxisY {
    public boolean enabled = true;
    public boolean drawGridLines;
    public int gridColor;
    public float gridLineWidth;
    public int textColor;
    public float textSize;
    /** When set, axisMinimum / axisMaximum bound the axis; otherwise the data's own bounds do. */
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public int labelCount;
    public ValueFormatter valueFormatter;
}
