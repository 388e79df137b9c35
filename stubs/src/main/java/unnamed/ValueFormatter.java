/* Stand-in for the chart library's (MPAndroidChart's) ValueFormatter: turns an axis value into its label. */
package unnamed;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
