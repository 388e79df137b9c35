/* Stand-in for the chart library's (MPAndroidChart's) LineChart: draws the first data set as a line with its axes. */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain chart: no zoom, drag or animation. Settings without a visible effect here are only stored.
 * The x window is at most visibleXRangeMaximum wide and starts at the x given to moveViewToX.
 */
public class LineChart extends View {
    public LineChartData data;
    /**
     * Never drawn, whatever enabled holds; MPAndroidChart draws the description and the legend
     * while they are enabled.
     */
    public final ChartComponent description = new ChartComponent();
    public final ChartComponent legend = new ChartComponent();
    public final AxisX xAxis = new AxisX();
    public final AxisY axisLeft = new AxisY();
    /**
     * Never drawn here, and axisLeft is drawn even when its enabled is false; MPAndroidChart draws
     * or hides each axis by that flag.
     */
    public final AxisY axisRight = new AxisY();
    public Marker marker;
    /** The entry the last tap chose, shown with the marker. */
    public ChartEntry highlighted;
    /**
     * Empty by default, so a chart without data shows no text; MPAndroidChart shows its own
     * no-data message unless one is set.
     */
    public String noDataText = "";
    public int noDataTextColor = Color.BLACK;
    public boolean touchEnabled = true;
    public boolean highlightPerTapEnabled = true;
    /**
     * Stored only, as are the drag, scale, pinch, double-tap and grid-background flags below;
     * MPAndroidChart acts on them, while this view handles no gestures.
     */
    public boolean highlightPerDragEnabled;
    public boolean dragEnabled;
    public boolean scaleEnabled;
    public boolean pinchZoom;
    public boolean doubleTapToZoomEnabled;
    public boolean drawGridBackground;
    public float maxHighlightDistance;
    public int animationMillis;
    /** Extra space in dp around the content. */
    public float extraTopOffset, extraBottomOffset, extraLeftOffset, extraRightOffset;
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    public float viewX;
    /** The content area and the value ranges it shows, as the last onDraw worked them out. */
    public float left, top, right, bottom, xLow, xHigh, yLow, yHigh;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartData getData() { return data; }
    public void setData(LineChartData data) { this.data = data; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }
    public ChartComponent getDescription() { return description; }
    public ChartComponent getLegend() { return legend; }
    public AxisX getXAxis() { return xAxis; }
    public AxisY getAxisLeft() { return axisLeft; }
    public AxisY getAxisRight() { return axisRight; }
    public void setMarker(Marker marker) { this.marker = marker; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setMaxHighlightDistance(float distance) { maxHighlightDistance = distance; }
    public void setExtraTopOffset(float dp) { extraTopOffset = dp; }
    public void setExtraBottomOffset(float dp) { extraBottomOffset = dp; }
    public void setExtraLeftOffset(float dp) { extraLeftOffset = dp; }
    public void setExtraRightOffset(float dp) { extraRightOffset = dp; }
    /**
     * Only stores the duration; MPAndroidChart animates the line drawing in along x.
     */
    public void animateX(int millis) { animationMillis = millis; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public void moveViewToX(float x) { viewX = x; invalidate(); }

    public float px(float x) {
        return xHigh > xLow ? left + (x - xLow) / (xHigh - xLow) * (right - left) : (left + right) / 2;
    }

    public float py(float y) {
        return yHigh > yLow ? bottom - (y - yLow) / (yHigh - yLow) * (bottom - top) : (top + bottom) / 2;
    }

    private static String label(ValueFormatter formatter, float value) {
        return formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first data set is drawn; MPAndroidChart draws every set.
        LineChartDataSet set = data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
        if (set == null || set.values == null || set.values.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        yLow = axisLeft.customAxisMin ? axisLeft.axisMinimum : data.yMin;
        yHigh = axisLeft.customAxisMax ? axisLeft.axisMaximum : data.yMax;
        float span = Math.min(data.xMax - data.xMin, visibleXRangeMaximum);
        xLow = Math.max(data.xMin, Math.min(viewX, data.xMax - span));
        xHigh = xLow + span;

        // Left axis labels: labelCount values spread evenly from yLow to yHigh.
        int count = axisLeft.labelCount;
        String[] yLabels = new String[count];
        float labelWidth = 0;
        paint.setTextSize(axisLeft.textSize);
        for (int i = 0; i < count; i++) {
            yLabels[i] = label(axisLeft.valueFormatter, yLow + (yHigh - yLow) * i / Math.max(1, count - 1));
            labelWidth = Math.max(labelWidth, paint.measureText(yLabels[i]));
        }
        float gap = 4 * density;
        left = getPaddingLeft() + extraLeftOffset * density + labelWidth + gap;
        right = getWidth() - getPaddingRight() - extraRightOffset * density;
        top = getPaddingTop() + extraTopOffset * density + axisLeft.textSize / 2;
        bottom = getHeight() - getPaddingBottom() - extraBottomOffset * density - xAxis.yOffset - xAxis.textSize;

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStrokeWidth(axisLeft.gridLineWidth);
        for (int i = 0; i < count; i++) {
            float y = py(yLow + (yHigh - yLow) * i / Math.max(1, count - 1));
            if (axisLeft.drawGridLines) {
                paint.setColor(axisLeft.gridColor);
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axisLeft.textColor);
            canvas.drawText(yLabels[i], left - gap, y + axisLeft.textSize / 3, paint);
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(density);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // X labels: each entry's label through the formatter; empty ones and ones that would overlap are left out.
        paint.setTextSize(xAxis.textSize);
        paint.setColor(xAxis.textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        float lastRight = -Float.MAX_VALUE;
        for (ChartEntry e : set.values) {
            String text = e.x < xLow || e.x > xHigh ? "" : label(xAxis.valueFormatter, e.x);
            float half = paint.measureText(text) / 2;
            float x = Math.max(half, Math.min(px(e.x), getWidth() - half));
            if (text.isEmpty() || x - half < lastRight + gap) {
                continue;
            }
            canvas.drawText(text, x, bottom + xAxis.yOffset + xAxis.textSize, paint);
            lastRight = x + half;
        }

        // The line, through the entries in order; mode 4 curves between points.
        Path line = new Path();
        for (int i = 0; i < set.values.size(); i++) {
            ChartEntry e = set.values.get(i);
            if (i == 0) {
                line.moveTo(px(e.x), py(e.y));
            } else if (set.mode == 4) {
                ChartEntry p = set.values.get(i - 1);
                float mid = (px(p.x) + px(e.x)) / 2;
                line.cubicTo(mid, py(p.y), mid, py(e.y), px(e.x), py(e.y));
            } else {
                line.lineTo(px(e.x), py(e.y));
            }
        }
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // A fill needs both a drawable and a formatter, and fillColor and fillAlpha are never
        // used; MPAndroidChart fills with the colour when no drawable is set.
        if (set.drawFilled && set.fillDrawable != null && set.fillFormatter != null) {
            float fillY = py(set.fillFormatter.getFillLinePosition(set, this));
            Path fill = new Path(line);
            fill.lineTo(px(set.values.get(set.values.size() - 1).x), fillY);
            fill.lineTo(px(set.values.get(0).x), fillY);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            set.fillDrawable.setBounds((int) left, (int) top, (int) right, (int) fillY);
            set.fillDrawable.draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.colors.get(0));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.restore();

        if (set.drawCircles) {
            for (int i = 0; i < set.values.size(); i++) {
                ChartEntry e = set.values.get(i);
                if (e.x < xLow || e.x > xHigh) {
                    continue;
                }
                paint.setColor(set.circleColors.get(i % set.circleColors.size()));
                canvas.drawCircle(px(e.x), py(e.y), set.circleRadius, paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(px(e.x), py(e.y), set.circleHoleRadius, paint);
                }
            }
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.x), py(highlighted.y));
        }
    }

    /** A tap chooses the entry nearest to it along x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // A tap always chooses some entry, however far away, and tapping the chosen one keeps it;
        // MPAndroidChart clears the highlight beyond maxHighlightDistance or on a repeated tap.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled && data != null
                && data.getDataSetCount() > 0) {
            ChartEntry nearest = null;
            for (ChartEntry e : data.getDataSetByIndex(0).values) {
                if (nearest == null || Math.abs(px(e.x) - event.getX()) < Math.abs(px(nearest.x) - event.getX())) {
                    nearest = e;
                }
            }
            highlighted = nearest;
            if (marker != null && nearest != null) {
                marker.refreshContent(nearest);
            }
            invalidate();
        }
        return true;
    }
}
