/*
 * Draws a BMI gauge: a half-circle of 51 coloured ticks above a pivot, a text line below the pivot
 * with the value, height and weight, and a pointer that turns with completeDegree. The constructor
 * reads sizes and colours from XML attributes. It also loads band thresholds and colour resource
 * ids for the chosen region. onMeasure stores the measured height that onDraw uses to place the
 * pivot, so drawing depends on a prior measure pass. setCompleteDegree animates from 0 toward the
 * given value, capped at 50, which is the last tick.
 */
package com.zalnotor.bmi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalnotor.bmi.R;

import unnamed.ViewFinder;
import unnamed.ViewUpdateListener;
import unnamed.BmiStandard;

public class DashboardView extends View {

    public final int textSize;

    public final int strokeWidth;
    public final int valueTextSize;

    public final int textColor;
    public final int animationDuration;

    public final Paint strokePaint;
    public final Paint tickPaint;
    public final Paint textPaint;
    public final Paint.FontMetrics fontMetrics;
    public final Path pointerPath;

    public String region;
    public int measuredHeight;
    public float completeDegree;
    public int arcRadius;
    public int dialRadius;
    /**
     * Distance in raw pixels from the measured bottom up to the pivot; onMeasure reserves it under
     * the dial for the text line.
     */
    public final short pivotOffset;

    public DashboardView(Context context) {
        this(context, null);
    }

    /**
     * Band limits on the 0–50 tick scale, which the scans in onDraw expect in ascending order.
     * Values up to thresholds[1] take colors[0], values up to thresholds[2] take colors[1], and so
     * on, so thresholds must not be empty.
     */
    public double[] thresholds;
    /**
     * Colour resource ids, resolved through Context.getColor each time a tick or the text is
     * coloured.
     */
    public int[] colors;

    public double height;
    public double weight;
    public String heightUnit;
    public String weightUnit;
    /**
     * Printed instead of completeDegree once the gauge reaches 50, the value where the animation
     * is capped.
     */
    public double displayValue;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray theme = context.obtainStyledAttributes(attrs, R.styleable.dashboardAttrs);

        textSize = (int) theme.getDimension(R.styleable.dashboardAttrs_dashTickTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        11,
                        getResources().getDisplayMetrics()));
        strokeWidth = (int) theme.getDimension(R.styleable.dashboardAttrs_dashStrokeWidth, dpToPx(8));


        dialRadius = (int) theme.getDimension(R.styleable.dashboardAttrs_dashDialRadius, getResources().getDimension(R.dimen.dialRadius));
        theme.getString(R.styleable.dashboardAttrs_dashValueFormat);
        valueTextSize = (int) theme.getDimension(R.styleable.dashboardAttrs_dashValueTextSize, dpToPx(14));
        textColor = theme.getColor(R.styleable.dashboardAttrs_dashValueColor, Color.BLACK);
        animationDuration = theme.getInt(R.styleable.dashboardAttrs_dashAnimationDuration, 1000);

        region = theme.getString(R.styleable.dashboardAttrs_dashRegion);
        theme.recycle();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);


        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setTextSize(textSize);
        tickPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        fontMetrics = textPaint.getFontMetrics();


        pointerPath = new Path();
        if (TextUtils.isEmpty(region)) {
            region = "china";
        }
        // Thresholds and colours come from the same standard so that onDraw can index colours by
        // threshold position.
        BmiStandard bmiStandard = ViewFinder.createStandard(context, region);
        colors = bmiStandard.getColors();
        thresholds = bmiStandard.getThresholds();

        pivotOffset = 150;
        height = 170;
        weight = 80;
        heightUnit = "cm";
        weightUnit = "kg";
        displayValue = 0;

    }


    /**
     * Converts dp to pixels for the screen density, dropping the fraction; for example, 8 dp at
     * density 2.75 gives 22 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Moves the origin to the pivot, dialRadius in from the left padding and pivotOffset above
        // the measured bottom. It then turns the canvas half a turn so that +x points left, where
        // tick 0 goes.
        canvas.translate(getPaddingLeft() + dialRadius, getPaddingTop() + measuredHeight - pivotOffset);
        canvas.rotate(180);


        //画刻度
        int lineNum = 51;
        // Each tick is a radial line from the dial edge inward by the stroke width plus 15 dp.
        // Turning 3.6° clockwise per tick spreads ticks 0..50 over 180°, from left, over the top,
        // to right.
        for (int i = 0; i < lineNum; i++) {
            // Stops at the first band whose upper threshold holds i; with thresholds {0, 18.5,
            // 24}, tick 20 stops at j = 2 and takes colors[1].
            for (int j = 0; j < thresholds.length; ++j) {
                if (j != 0 && i <= thresholds[j]) {
                    tickPaint.setColor(getContext().getColor(colors[j - 1]));
                    break;
                }
            }
            // Ticks past the last threshold find no band above, so they take the last colour.
            if (i > thresholds[thresholds.length - 1]) {
                tickPaint.setColor(getContext().getColor(colors[colors.length - 1]));
            }
            tickPaint.setStrokeWidth(6);
            canvas.drawLine(dialRadius,
                    0,
                    dialRadius - strokeWidth - dpToPx(15),
                    0,
                    tickPaint);

            canvas.rotate(3.6f);
        }


        textPaint.setColor(textColor);
        // The loop added 51 × 3.6 = 183.6° to the first 180°; undoing one step leaves exactly
        // 360°, so the text is drawn upright.
        canvas.rotate(-3.6f);

        for (int i = 0; i < thresholds.length; ++i) {
            if (i != 0 && completeDegree <= thresholds[i]) {
                textPaint.setColor(getContext().getColor(colors[i - 1]));
                break;
            }
        }
        if (completeDegree > thresholds[thresholds.length - 1]) {
            textPaint.setColor(getContext().getColor(colors[colors.length - 1]));
        }

        textPaint.setTextSize(valueTextSize);
        // At 50 or more, the capped gauge value is replaced by displayValue; below 50, the value
        // shows with one decimal, so 23.456 becomes 23.5.
        String bmiValue = completeDegree >= 50 ? "" + displayValue : String.format("%.1f", completeDegree);
        String dialText = getResources().getString(R.string.bmi) +
                bmiValue +
                "\t\t" +
                getResources().getString(R.string.height) +
                ":" +
                height +
                heightUnit + "\t\t" +

                getResources().getString(R.string.weight) +
                ":" +
                weight +
                weightUnit;

        // Shift from the vertical centre of the text to its baseline, taken from the paint's font
        // metrics.
        float offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        int baseline1 = (int) (0 + offset);


        int startY = baseline1 + dpToPx(8);

        // Centred on the pivot horizontally, 30 dp plus the baseline shift below it.
        canvas.drawText(dialText, 0, dpToPx(30) + startY, textPaint);


        //画指针
        double degree = completeDegree * 3.6;
        // Turns the value into a pointer angle, truncated to whole degrees: 25 gives 90 + 180 =
        // 270°, pointing up at tick 25, and 0 gives 180°, pointing left at tick 0.
        int rotate = (int) (degree + 180);
        // Above 50 the canvas stays upright, so the pointer points right, the same as at 50
        // (360°).
        if (completeDegree <= 50) {
            canvas.rotate(rotate);
        }
        int triangleSize = dpToPx(8);

        float left = -triangleSize;
        float top = -triangleSize;
        float right = triangleSize;
        float bottom = triangleSize;

        // The tip sits halfway from the pivot to the inner edge of the stroke; the integer
        // division happens before the float conversion.
        float centerX = (float) ((dialRadius - strokeWidth) / 2);
        float centerY = 0;

        pointerPath.moveTo(centerX, centerY);


        RectF rect = new RectF(left, top, right, bottom);
        // A 300° arc around the pivot starting at 30°: arcTo joins it to the tip with a line, and
        // close draws the other side, giving a teardrop pointer.
        pointerPath.arcTo(rect, 30, 300);
        pointerPath.close();
        canvas.drawPath(pointerPath, textPaint);


    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = widthSize;
        int measuredHeight = heightSize;

        if (widthMode != MeasureSpec.EXACTLY) {
            // Fits the full dial width plus padding when the parent does not fix the width,
            // clamped to the limit under AT_MOST.
            int suggestedWidth = getPaddingLeft() + dialRadius * 2 + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(suggestedWidth, widthSize);
            } else {
                measuredWidth = suggestedWidth;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Only the upper half of the dial is drawn, so one radius plus pivotOffset is enough
            // height.
            int suggestedHeight = getPaddingTop() + dialRadius + pivotOffset + getPaddingBottom();

            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(suggestedHeight, heightSize);
            } else {
                measuredHeight = suggestedHeight;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Kept for onDraw, which places the pivot from it; the local variable of the same name
        // hides this field.
        this.measuredHeight = measuredHeight;

        int padding = strokeWidth / 2;
        // Radius to the middle of the stroke, since a stroke is centred on its path.
        arcRadius = dialRadius - padding;

    }

    public void setCompleteDegree(float degree) {

        // Starts from 0 on every call, not from the current value, and ends at the degree capped
        // at 50; the listener receives this view and the code 2.
        ValueAnimator degreeAnimator = ValueAnimator.ofFloat(0, degree >= 50 ? 50 : degree);
        degreeAnimator.addUpdateListener(new ViewUpdateListener(this, (byte) 2));
        degreeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        degreeAnimator.setDuration(animationDuration);
        degreeAnimator.start();
    }

}
