/* Stand-in for the chart library's (MPAndroidChart's) MarkerView: a text box the chart draws above a tapped point. */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public abstract class Marker extends TextView {
    public LineChart chartView;

    public Marker(Context context) {
        super(context);
    }

    public void setChartView(LineChart chart) {
        chartView = chart;
    }

    /** Sets the content for the tapped entry; the chart calls it before drawing the marker. */
    public abstract void refreshContent(ChartEntry entry);

    /** Draws the marker centred above (x, y), or below it when there is no room above, inside the chart. */
    public void draw(Canvas canvas, float x, float y) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float left = Math.max(0, Math.min(x - getWidth() / 2f, chartView.getWidth() - getWidth()));
        float top = y - getHeight() - 8 < 0 ? y + 8 : y - getHeight() - 8;
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
