/* Stand-in for the chart library's (MPAndroidChart's) Description and Legend: a part that can be switched off. */
package unnamed;

public class ChartComponent {
    public boolean enabled = true;
}
