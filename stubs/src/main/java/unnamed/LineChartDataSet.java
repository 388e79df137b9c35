/* Stand-in for the chart library's (MPAndroidChart's) LineDataSet: the entries of one line and how it looks. */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class LineChartDataSet {
    public ArrayList<ChartEntry> values;
    public String label;
    public boolean visible;
    public int axisDependency;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    /** 4 = smooth curve between points; any other mode draws straight segments. */
    public int mode;
    public float cubicIntensity;
    public ArrayList<Integer> colors;
    public float lineWidth;
    public boolean drawFilled;
    public Drawable fillDrawable;
    public int fillColor;
    public int fillAlpha;
    public FillFormatter fillFormatter;
    public boolean drawCircles;
    public ArrayList<Integer> circleColors;
    public float circleRadius;
    public boolean drawCircleHole;
    public int circleHoleColor;
    public float circleHoleRadius;
    /**
     * Never drawn: LineChart writes no point values, unlike MPAndroidChart, which does when this
     * is set.
     */
    public boolean drawValues;
    public ArrayList<Integer> valueColors;
    public float valueTextSize;
    public boolean drawIcons;
    public PointOffset iconsOffset;
    public int form;
    public float formSize;
    public float formLineWidth;
    public boolean highlightEnabled;
    public int highlightColor;
    public float highlightLineWidth;
    public boolean drawVerticalHighlightIndicator;
    public boolean drawHorizontalHighlightIndicator;

    /** Recomputes the x and y bounds from values. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (ChartEntry e : values) {
            yMax = Math.max(yMax, e.y);
            yMin = Math.min(yMin, e.y);
            xMax = Math.max(xMax, e.x);
            xMin = Math.min(xMin, e.x);
        }
    }
}
