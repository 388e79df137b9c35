/*
 * Turns an axis value range into evenly spaced label values. computeAxisRange swaps the given
 * bounds for those at the content edges when zoomed, then computeAxisValues writes entries,
 * entryCount and decimals into the shared AxisConfig.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AxisRenderer extends ChartRenderer {
    public Paint axisLabelsPaint;
    public Paint axisLinePaint;
    public Paint gridPaint;
    public final AxisConfig mAxis;
    public final ChartTransformer mTrans;

    public AxisRenderer(ChartViewport viewport, ChartTransformer transformer, AxisConfig axis) {
        super(viewport);
        this.mTrans = transformer;
        this.mAxis = axis;
        if (viewport != null) {
            this.axisLabelsPaint = new Paint(1); //标签文字画笔
            this.gridPaint = new Paint();
            this.gridPaint.setColor(Color.GRAY); //网格线颜色
            this.gridPaint.setStrokeWidth(1.0f);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);
            this.axisLinePaint = new Paint();
            this.axisLinePaint.setColor(Color.BLACK); //边界线颜色 黑色
            this.axisLinePaint.setStrokeWidth(1.0f);
            this.axisLinePaint.setStyle(Paint.Style.STROKE);
            Paint paint = new Paint(1);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    public void computeAxisRange(float f, float f2) { //通过max和min计算间隔
        if (this.viewport != null) {
            RectF rectF = this.viewport.contentRect; //根据View的尺寸
            // Only when zoomed past 1x and wider than 10 pixels; otherwise f and f2 pass through
            // unchanged.
            if (rectF.width() > 10.0f && this.viewport.zoomScale > 1.0f) {
                ChartPoint topPoint = ChartPoint.obtain(0.0d, 0.0d);
                this.mTrans.pixelsToValue(rectF.left, rectF.top, topPoint);
                ChartPoint bottomPoint = ChartPoint.obtain(0.0d, 0.0d);
                this.mTrans.pixelsToValue(rectF.left, rectF.bottom, bottomPoint);
                // The bottom edge gives the minimum and the top edge the maximum.
                f = (float) bottomPoint.y; //最小值
                f2 = (float) topPoint.y;//最大值
                ChartPoint.pool.recycle(topPoint);
                ChartPoint.pool.recycle(bottomPoint);
            }
        }
        computeAxisValues(f, f2);
    }

    public void computeAxisValues(float f, float f2) { //在最值之间 划分间隔
        int i = this.mAxis.labelCount;
        double range = Math.abs(f2 - f);
        // Zero labels, equal bounds or an infinite span leave no entries.
        if (i == 0 || range <= 0.0d || Double.isInfinite(range)) {
            this.mAxis.entries = new float[0]; //x,y轴坐标列表
            this.mAxis.entryCount = 0; //x轴/y轴 显示的点个数
            return;
        }

        // Example: 5 labels over 0..100 give a raw step of 20; if rounding keeps 20 and the
        // magnitude is 10, 20/10 = 2 is not above 5, so the step stays 20.
        double interval = ChartMath.roundToSignificant(range / i);
        if (this.mAxis.granularityEnabled && interval < 1.0d) {
            interval = 1.0d;
        }
        double magnitude = ChartMath.roundToSignificant(Math.pow(10.0d, (int) Math.log10(interval)));
        // A leading digit above 5 widens the step to ten times the magnitude, e.g. 70 with
        // magnitude 10 becomes 100.
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(magnitude * 10.0d);
        }
        // nextUp lets the accumulated loop value still reach last despite rounding; 0..100 by 20
        // counts 6 values.
        double first = interval == 0.0d ? 0.0d : Math.ceil(f / interval) * interval;
        double last = interval == 0.0d ? 0.0d : Math.nextUp(Math.floor(f2 / interval) * interval);
        int count = 0;
        if (interval != 0.0d) {
            for (double value = first; value <= last; value += interval) {
                count++;
            }
        }
        this.mAxis.entryCount = count;
        // The array is reused when large enough, so only the first entryCount slots are valid.
        if (this.mAxis.entries.length < count) {
            this.mAxis.entries = new float[count];
        }
        for (int i2 = 0; i2 < count; i2++) {
            // -0.0 compares equal to 0.0, so this stores positive zero instead.
            if (first == 0.0d) { // 避免负零 (-0.0) 发生
                first = 0.0d;
            }
            this.mAxis.entries[i2] = (float) first;
            first += interval;
        }
        // A step of 0.25 gives ceil(0.60) = 1 decimal.
        if (interval < 1.0d) {
            this.mAxis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            this.mAxis.decimals = 0;
        }
    }
}
