/* Stand-in for the chart library's (MPAndroidChart's) MPPointF: an x/y offset. */
package unnamed;

public class PointOffset {
    public float x;
    public float y;
}
