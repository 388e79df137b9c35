/* Stand-in for the chart library's (MPAndroidChart's) Entry: one point of a data set. */
package unnamed;

public class ChartEntry {
    public float x;
    public float y;
    /** Whatever the caller attaches; the marker reads it. */
    public Object data;
}
