/*
 * Drives the BMI result screen under Robolectric. Each test builds a BMIData record and starts the
 * activity with it as the "data" extra, plus a "flag_save_data" boolean. It then waits two seconds
 * of main-looper time before checking texts, list rows, the dashboard value, the LitePal table and
 * the intents the screen starts. stored() seeds earlier rows so the once-a-day save rule and the
 * trend button threshold can be checked, and saved() reads rows back by note. NOW is fixed once
 * per class load in epoch seconds, so seeded dates and the saved-date check use one clock.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.view.DashboardView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BMIResultActivityTest {
    /**
     * Epoch seconds, not milliseconds; stored() subtracts whole days of 86400 s from it, and the
     * fresh-save test expects the saved date within 60 s of it.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    /**
     * Builds an unsaved record; the english flag selects in, lb and the "english" standard,
     * otherwise cm, kg and "china", so the screen computes with the matching formula.
     */
    private static BMIData record(String note, double height, double weight, boolean english) {
        BMIData d = new BMIData();
        d.setNote(note);
        d.setHeight(height);
        d.setWeight(weight);
        d.setEnglishUnit(english);
        d.setHeight_unit(english ? "in" : "cm");
        d.setWeight_unit(english ? "lb" : "kg");
        d.setStandard(english ? "english" : "china");
        return d;
    }

    /** A stored record of that note with that BMI, daysAgo days back. */
    private static void stored(String note, double bmi, int daysAgo) {
        // Height and weight are fixed here; only the BMI value and date given to this method
        // matter to the tests that read these rows back.
        BMIData d = record(note, 170, 68, false);
        d.setBmi_value(bmi);
        // The 86400L literal keeps the product in long; daysAgo 1 gives NOW minus 86400.
        d.setDate(NOW - daysAgo * 86400L);
        d.save();
    }

    private static BMIResultActivity open(BMIData data, boolean save) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMIResultActivity.class)
                .putExtra("data", data).putExtra("flag_save_data", save);
        BMIResultActivity activity = Robolectric.buildActivity(BMIResultActivity.class, intent).setup().get();
        // Runs main-looper tasks due within the next two seconds, so work the screen posts with a
        // delay has happened before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Casts without a check, so the id must name a TextView.
     */
    private static String text(BMIResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects the texts of the direct TextView children in layout order and skips children of any
     * other type.
     */
    private static List<String> rows(BMIResultActivity a, int id) {
        LinearLayout layout = a.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) layout.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Matches the note exactly, so tests use distinct notes to keep their rows apart.
     */
    private static List<BMIData> saved(String note) {
        return LitePal.where("note=?", note).find(BMIData.class);
    }

    @Test
    public void freshCalculationIsShownAndSaved() {
        // The save flag is true, so the computed result is expected to be written to the table.
        BMIResultActivity a = open(record("Anna", 170, 68, false), true);
        // 68 kg / 1.70 m squared = 23.53; BMI 22 at 1.70 m = 63.58 kg
        assertEquals(a.getString(R.string.result_title), text(a, R.id.title_text));
        // Rounded to one decimal, 23.53 shows as 23.5; label and value are joined by a full-width
        // colon.
        assertEquals(a.getString(R.string.bmi_index_label) + "：23.5", text(a, R.id.bmi_index_text));
        assertEquals(a.getString(R.string.status_format, "Normal"), text(a, R.id.suit_text));
        assertEquals(a.getString(R.string.standard_weight_label) + "：63.6kg", text(a, R.id.standard_weight_text));
        // The china standard has four ranges, cut at 18.5, 24 and 28.
        assertEquals(Arrays.asList("< 18.5", "18.5 – 24", "24 – 28", "≥ 28"), rows(a, R.id.range_layout));
        assertEquals(Arrays.asList("Underweight", "Normal", "Overweight", "Obese"), rows(a, R.id.status_layout));
        assertEquals(a.getString(R.string.category_normal), text(a, R.id.category_text));
        assertEquals(a.getString(R.string.advice_normal), text(a, R.id.advice_text));
        DashboardView dashboard = a.findViewById(R.id.dashboard_view);
        // The dashboard holds the rounded BMI itself, 23.5, as completeDegree rather than a
        // fraction of a scale.
        assertEquals(23.5f, dashboard.completeDegree, 0.01);

        List<BMIData> rows = saved("Anna");
        assertEquals(1, rows.size());
        assertEquals(23.5, rows.get(0).getBmi_value(), 0);
        // Index 1 is the second china range, since 18.5 ≤ 23.5 < 24.
        assertEquals(1, rows.get(0).getBmi_index());
        // Stored rounded like the shown text: 63.58 becomes 63.6.
        assertEquals(63.6, rows.get(0).getStandard_weight(), 0);
        // The date is set at save time in epoch seconds, so it lands within a minute of NOW.
        assertTrue(Math.abs(rows.get(0).getDate() - NOW) < 60);

        // The back button finishes the screen.
        a.findViewById(R.id.back_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savesOnceADayPerValue() {
        // A row from today with the same BMI 23.5 already exists, so opening the same result must
        // not add another.
        stored("same", 23.5, 0);
        open(record("same", 170, 68, false), true);
        assertEquals(1, saved("same").size());

        // Same day but a different value: 70 kg at 170 cm gives 24.2, so a second row is added.
        stored("other value", 23.5, 0);
        open(record("other value", 170, 70, false), true); // 24.2
        assertEquals(2, saved("other value").size());

        // Same value, but stored a day back, so today's calculation adds a row.
        stored("other day", 23.5, 1);
        open(record("other day", 170, 68, false), true);
        assertEquals(2, saved("other day").size());
    }

    @Test
    public void recordFromHistoryInEnglishUnitsIsShownNotSaved() {
        // 150 lb, 68 in: 703 * 150 / 68 squared = 22.8; BMI 22 at 68 in = 144.7 lb
        BMIResultActivity a = open(record("Ben", 68, 150, true), false);
        // Without a save flag the record is only shown; its BMI is still recomputed and rounded
        // from height and weight in english units.
        assertEquals(a.getString(R.string.bmi_index_label) + "：22.8", text(a, R.id.bmi_index_text));
        assertEquals(a.getString(R.string.standard_weight_label) + "：144.7lb", text(a, R.id.standard_weight_text));
        // The english standard has five ranges against four for china, so the status column has
        // five rows.
        assertEquals(5, rows(a, R.id.status_layout).size());
        // The save flag is false, so nothing is written.
        assertEquals(0, saved("Ben").size());
    }

    @Test
    public void categoryAndAdviceCutOffs() {
        // Any record works here; only the two public helpers are called with raw BMI values.
        BMIResultActivity a = open(record("Anna", 170, 68, false), false);
        // Values at or below 0 are invalid, and each cut point belongs to the range above it: 18.4
        // is underweight, 18.5 normal, 24.0 overweight, 28.0 obese.
        double[] bmis = {-1, 0, 18.4, 18.5, 24.0, 24.1, 28.0, 28.1};
        int[] categories = {R.string.invalid_value, R.string.invalid_value, R.string.category_underweight,
                R.string.category_normal, R.string.category_overweight, R.string.category_overweight,
                R.string.category_obese, R.string.category_obese};
        int[] advice = {R.string.invalid_value, R.string.invalid_value, R.string.advice_underweight,
                R.string.advice_normal, R.string.advice_overweight, R.string.advice_overweight,
                R.string.advice_obese, R.string.advice_obese};
        for (int i = 0; i < bmis.length; i++) {
            // The BMI in the message shows which case failed.
            assertEquals("bmi " + bmis[i], a.getString(categories[i]), a.getBmiCategory(bmis[i]));
            assertEquals("bmi " + bmis[i], a.getString(advice[i]), a.getBmiAdvice(bmis[i]));
        }
    }

    @Test
    public void trendButtonShowsFromThreeRecordsAndOpensTheTrend() {
        // Two earlier rows are below the threshold, so the button stays hidden; opening with save
        // false keeps the screen from adding a row itself.
        stored("Anna", 23.5, 1);
        stored("Anna", 23.5, 2);
        assertEquals(View.GONE, open(record("Anna", 170, 68, false), false).findViewById(R.id.trend_button).getVisibility());

        // A third stored row makes the button visible.
        stored("Anna", 23.5, 3);
        BMIResultActivity a = open(record("Anna", 170, 68, false), false);
        View trend = a.findViewById(R.id.trend_button);
        assertEquals(View.VISIBLE, trend.getVisibility());
        trend.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), started.getComponent().getClassName());
        // The trend screen receives the record's note as its "note" extra.
        assertEquals("Anna", started.getStringExtra("note"));
    }

    @Test
    public void shareSendsTheResultThroughAChooser() {
        // Sharing wraps an ACTION_SEND text intent in a chooser with its own title.
        BMIResultActivity a = open(record("Anna", 170, 68, false), true);
        a.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is five blocks separated by blank lines: header, BMI label over value,
        // category label over category, advice, and footer.
        assertEquals(a.getString(R.string.share_header) + "\n\n" + a.getString(R.string.share_bmi_value_label)
                + "\n23.5\n\n" + a.getString(R.string.share_category_label) + "\n" + a.getString(R.string.category_normal)
                + "\n\n" + a.getString(R.string.advice_normal) + "\n\n" + a.getString(R.string.share_footer),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
