/*
 * Tests the weight-trend screen. Records saved with BMIData.save() are filtered by the "note"
 * extra and ordered oldest first. The screen summarises them as max, min and average in kg, plots
 * one point per record and shares the summary as text. Other tests cover how sparsely x-axis dates
 * are labelled as records grow, how the left axis range is padded, and that the screen finishes
 * without a note, without matching records or on Back.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnotor.bmi.data.BMIData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AxisY;
import unnamed.ChartEntry;
import unnamed.ValueFormatter;

@RunWith(RobolectricTestRunner.class)
public class TrendActivityTest {
    /**
     * The base date is in seconds since the epoch; each record is a whole number of days after it.
     */
    private static final long DAY0 = 1700000000L;

    private static void save(String note, int day, double weight) {
        BMIData data = new BMIData();
        data.setNote(note);
        data.setDate(DAY0 + day * 86400L);
        data.setWeight(weight);
        data.setWeight_unit("kg");
        // BMI here is only weight / 3; the tests check weights, not BMI.
        data.setBmi_value(weight / 3);
        data.save();
    }

    private static TrendActivity open(String note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendActivity.class);
        intent.putExtra("note", note);
        return Robolectric.buildActivity(TrendActivity.class, intent).setup().get();
    }

    private static String date(int day) {
        // Seconds are turned into milliseconds for Date, and the MM/dd pattern in the default
        // locale must match the chart's labels.
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date((DAY0 + day * 86400L) * 1000));
    }

    @Test
    public void showsTheNotesRecordsOldestFirstWithTheirFigures() {
        // The records are saved out of date order with another note mixed in, so the results show
        // both sorting by date and filtering by note.
        save("Ann", 2, 70);
        save("Ann", 0, 72);
        save("Ann", 1, 68.5);
        save("Bob", 3, 90);
        TrendActivity activity = open("Ann");

        assertEquals("Weight trend(Ann)", activity.binding.titleView.getText().toString());
        assertEquals("Max: 72.0kg", activity.binding.maxView.getText().toString());
        assertEquals("Min: 68.5kg", activity.binding.minView.getText().toString());
        // (72 + 68.5 + 70) / 3 = 70.1666…, shown rounded to one decimal as 70.2.
        assertEquals("Average: 70.2kg", activity.binding.averageView.getText().toString());
        ArrayList<ChartEntry> values = activity.binding.chart.getData().getDataSetByIndex(0).values;
        assertEquals(3, values.size());
        float[] weights = {72, 68.5f, 70};
        for (int i = 0; i < 3; i++) {
            // x is the record's index after sorting, not its date; the dates come from the axis
            // formatter.
            assertEquals(i, values.get(i).x, 0);
            assertEquals(weights[i], values.get(i).y, 0);
            assertEquals(date(i), activity.binding.chart.getXAxis().valueFormatter.getFormattedValue(i));
        }

        activity.binding.shareButton.performClick();
        // The share button starts a wrapping intent, and the text to send sits in the intent under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Weight trend(Ann)\nMax: 72.0kg\nMin: 68.5kg\nAverage: 70.2kg",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void labelIntervalThinsTheDatesAsRecordsGrow() {
        // Each pair is {records saved, expected labelInterval}; pairs such as 20/21 and 90/91 sit
        // on either side of a step.
        int[][] cases = {{20, 1}, {21, 4}, {45, 4}, {46, 7}, {90, 7}, {91, 14}, {121, 14}};
        int saved = 0;
        TrendActivity activity = null;
        for (int[] c : cases) {
            while (saved < c[0]) {
                // Records pile up across cases, one per day, so each case adds only the missing
                // ones.
                save("Cy", saved++, 60);
            }
            activity = open("Cy");
            assertEquals("records " + c[0], c[1], activity.labelInterval);
        }
        // At most 120 records, oldest first; only every 14th point is labelled.
        assertEquals(120, activity.binding.chart.getData().getDataSetByIndex(0).values.size());
        ValueFormatter dates = activity.binding.chart.getXAxis().valueFormatter;
        assertEquals(date(14), dates.getFormattedValue(14));
        // An unlabelled index gives an empty string rather than a date.
        assertEquals("", dates.getFormattedValue(13));
    }

    @Test
    public void yAxisPadsTheRangeAndStopsAtZero() {
        save("Di", 0, 60);
        save("Di", 1, 70);
        save("Ed", 0, 100);
        save("Fy", 0, 0.5);
        // {note, min, max}: a tenth of the range; one value alone: 5% of it, at least 1; never below 0.
        Object[][] cases = {{"Di", 59f, 71f}, {"Ed", 95f, 105f}, {"Fy", 0f, 1.5f}};
        for (Object[] c : cases) {
            AxisY axis = open((String) c[0]).binding.chart.getAxisLeft();
            // The tolerance absorbs float rounding in the padding.
            assertEquals((float) c[1], axis.axisMinimum, 1e-4f);
            assertEquals((float) c[2], axis.axisMaximum, 1e-4f);
        }
    }

    @Test
    public void closesWithoutANoteWithoutRecordsAndOnBack() {
        // A null note and a note with no records both finish the screen during setup.
        assertTrue(open(null).isFinishing());
        assertTrue(open("Nobody").isFinishing());
        save("Gus", 0, 80);
        TrendActivity activity = open("Gus");
        // Back goes through the dispatcher, as a system back press would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
