/* Stand-in for the chart library's (MPAndroidChart's) XAxis: settings of the x axis, drawn by LineChart. */
package unnamed;

public class AxisX {
    /** 2 = labels at the bottom, the only place this stand-in draws them. */
    public int position;
    public boolean drawGridLines;
    public int gridColor;
    public boolean drawAxisLine;
    public int textColor;
    public float textSize;
    /** Gap in px between the axis line and the labels. */
    public float yOffset;
    public boolean avoidFirstLastClipping;
    public int labelCount;
    public ValueFormatter valueFormatter;
}
