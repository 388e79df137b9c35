/*
 * Tests the main input screen and the BMI standards it offers. start() marks the policy dialog as
 * handled and builds the activity, so each test sees the ready screen. Preferences persist between
 * start() calls within a test, which is how a remembered name and standard are checked. Tests that
 * change the default Locale rely on restoreLocale() to put it back, because with no saved standard
 * the one chosen at start follows the locale. The standard classes are also tested directly for
 * thresholds, labels and standard weight.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.BmiStandard;
import unnamed.ChinaStandard;
import unnamed.EnglishStandard;
import unnamed.JapanStandard;
import unnamed.SingaporeStandard;
import unnamed.WorldStandard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance per test, so locale is captured before that test changes it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The main screen as a returning user sees it (the policy dialog was agreed to). */
    private MainActivity start() {
        prefs.edit().putBoolean("show_policy_dialog_for_once", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's text watchers, just as typing would.
     */
    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Draws the screen until the drawer's slide has settled (DrawerLayout moves in computeScroll). */
    private static void settle(MainActivity activity) {
        // Draws the decor view onto a bitmap 20 times and idles 50 ms after each, about one second
        // in all; drawing is what makes DrawerLayout advance its slide.
        final View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void calculateOpensResultWithRecordAndRemembersName() {
        // Locale.US gives the english standard, so units are in and lb.
        Locale.setDefault(Locale.US);
        final MainActivity activity = start();
        // A comma decimal separator is accepted: 68,5 is read as 68.5.
        type(activity, R.id.height_input, "68,5");
        type(activity, R.id.weight_input, "150");
        type(activity, R.id.nick_name_input, "Ann");
        // The view with id show_unit acts as the calculate button.
        activity.findViewById(R.id.show_unit).performClick();

        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BMIResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("flag_save_data", false));
        final BMIData data = (BMIData) intent.getSerializableExtra("data");
        assertEquals(68.5, data.getHeight(), 0);
        assertEquals(150, data.getWeight(), 0);
        // Sex is 1 when no choice was made.
        assertEquals("in lb english Ann 1 true", data.getHeight_unit() + " " + data.getWeight_unit() + " "
                + data.getStandard() + " " + data.getNote() + " " + data.getSex() + " " + data.isEnglishUnit());
        assertEquals("Ann", prefs.getString("last_nickname", null));
        // A second start() restores the saved last_nickname into the name field.
        assertEquals("Ann", text(start(), R.id.nick_name_input));
    }

    @Test
    public void standardsRanges() {
        final BmiStandard[] standards = {new ChinaStandard(app), new JapanStandard(app),
                new SingaporeStandard(app), new WorldStandard(app), new EnglishStandard(app)};
        // Each row starts at 0 and lists the lower bound of every range, so its length is the
        // range count.
        final double[][] thresholds = {{0, 18.5, 24, 28}, {0, 18.5, 25, 30, 35, 40}, {0, 18.5, 23, 27.5},
                {0, 18.5, 25, 30, 35, 40}, {0, 18.5, 25, 30, 40}};
        final String[] keys = {"china", "japan", "singapore", "world", "english"};
        for (int s = 0; s < standards.length; s++) {
            final BmiStandard standard = standards[s];
            assertEquals(keys[s], standard.getKey());
            assertArrayEquals(thresholds[s], standard.getThresholds(), 0);
            final int ranges = thresholds[s].length;
            assertEquals(ranges, standard.getStatusNames().length);
            assertEquals(ranges, standard.getRangeNames().length);
            assertEquals(ranges, standard.getColors().length);
            // Each bound falls in its own range and 0.1 below it in the previous one: 18.5 gives
            // index 1 and 18.4 gives 0.
            for (int i = 1; i < ranges; i++) {
                assertEquals(keys[s], i, standard.getBmiIndex(thresholds[s][i]));
                assertEquals(keys[s], i - 1, standard.getBmiIndex(thresholds[s][i] - 0.1));
            }
        }
    }

    @Test
    public void standardsSuitTextAndStandardWeight() {
        final ChinaStandard china = new ChinaStandard(app);
        // BMI 0 gives empty text rather than a range name.
        assertEquals("", china.getSuitText(0));
        assertEquals("Normal", china.getSuitText(22));
        assertEquals("Obese", china.getSuitText(28));
        // 27.5 is the singapore standard's top bound, whose name is High risk.
        assertEquals("High risk", new SingaporeStandard(app).getSuitText(27.5));
        // formatBmi keeps one decimal, so 22 shows as 22.0.
        assertEquals("22.0", china.formatBmi(22));
        // BMI 22: 1.70 m -> 63.6 kg for each metric standard; 68 in -> 144.7 lb.
        for (BmiStandard metric : new BmiStandard[]{china, new JapanStandard(app), new SingaporeStandard(app),
                new WorldStandard(app)}) {
            assertEquals(63.6, metric.getStandardWeight(170), 0);
        }
        assertEquals(144.7, new EnglishStandard(app).getStandardWeight(68), 0);
    }

    @Test
    public void calculateChecksInputInOrder() {
        final MainActivity activity = start();
        // Clears any name start() may have restored.
        type(activity, R.id.nick_name_input, "");
        // Each case fails one check, and the checks run in the order height, weight, name, then
        // positive values; a lone dot counts as not greater than 0 rather than as its own error.
        final String[][] cases = {{"", "60", "Ann", "Please enter your height"},
                {"170", "", "Ann", "Please enter your weight"},
                {"170", "60", "", "Please enter a name"},
                {"0", "60", "Ann", "Height and weight must be greater than 0"},
                {"170", ".", "Ann", "Height and weight must be greater than 0"}};
        for (String[] c : cases) {
            type(activity, R.id.height_input, c[0]);
            type(activity, R.id.weight_input, c[1]);
            type(activity, R.id.nick_name_input, c[2]);
            activity.findViewById(R.id.show_unit).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No result screen starts for any failed case.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void heightAndWeightKeepOneDecimal() {
        final MainActivity activity = start();
        // A second decimal digit is dropped: 72.55 becomes 72.5.
        type(activity, R.id.height_input, "72.55");
        assertEquals("72.5", text(activity, R.id.height_input));
        type(activity, R.id.weight_input, "6,25");
        assertEquals("6,2", text(activity, R.id.weight_input));
        ((EditText) activity.findViewById(R.id.weight_input)).append("9");
        // Appending a digit after one decimal is refused, so the text stays as it was.
        assertEquals("6,2", text(activity, R.id.weight_input));
        type(activity, R.id.weight_input, "65");
        // Whole numbers pass unchanged.
        assertEquals("65", text(activity, R.id.weight_input));
    }

    @Test
    public void standardComesFromLocaleUnlessSaved() {
        // Japan maps to japan, Hong Kong Chinese to china and Singapore English to singapore,
        // while Germany gets english with inches and pounds.
        final Locale[] locales = {Locale.JAPAN, new Locale("zh", "HK"), new Locale("en", "SG"), Locale.GERMANY};
        final String[] expected = {"japan cm kg", "china cm kg", "singapore cm kg", "english in lb"};
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            final MainActivity activity = start();
            assertEquals(expected[i], activity.standard.getKey() + " " + text(activity, R.id.height_unit) + " "
                    + text(activity, R.id.weight_unit));
        }
        // A saved last_standard overrides the locale.
        prefs.edit().putString("last_standard", "world").commit();
        assertEquals("World (WHO)", text(start(), R.id.standard));
    }

    @Test
    public void popupsSetSexAndRememberStandard() {
        Locale.setDefault(Locale.US);
        final MainActivity activity = start();
        // The sex container opens the sex popup; picking female sets sex to 2, marks the choice
        // selected and closes the popup.
        activity.findViewById(R.id.sex_container).performClick();
        assertTrue(activity.sexPopup.isShowing());
        final View female = activity.sexPopup.getContentView().findViewById(R.id.female);
        female.performClick();
        assertEquals(2, activity.sex);
        assertEquals("Female", text(activity, R.id.sex));
        assertTrue(female.isSelected());
        assertFalse(activity.sexPopup.isShowing());

        activity.findViewById(R.id.standard).performClick();
        assertTrue(activity.standardPopup.isShowing());
        final ListView list = activity.standardPopup.getContentView().findViewById(R.id.list);
        // Item 0 of the standard list is china; picking it switches units to cm and kg, clears
        // englishUnit and saves the key for the next start.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("China cm kg false", text(activity, R.id.standard) + " " + text(activity, R.id.height_unit)
                + " " + text(activity, R.id.weight_unit) + " " + activity.englishUnit);
        assertFalse(activity.standardPopup.isShowing());
        assertEquals("china", prefs.getString("last_standard", null));
        assertEquals("china", start().standard.getKey());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        final MainActivity activity = start();
        final NavigationView navigation = activity.findViewById(R.id.main_navigation_view);
        final int[] items = {R.id.nav_history, R.id.nav_notes, R.id.nav_personal, R.id.nav_privacy, R.id.nav_terms,
                R.id.nav_feedback};
        final Class<?>[] screens = {HistoryListActivity.class, HistoryNotesActivity.class, PersonalActivity.class,
                PrivacyPolicyActivity.class, TermsActivity.class, FeedBackActivity.class};
        for (int i = 0; i < items.length; i++) {
            navigation.getMenu().performIdentifierAction(items[i], 0);
            // getNextStartedActivity consumes one intent per round, so each tap's intent must name
            // its own screen.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuButtonOpensDrawerAndBackClosesItFirst() {
        final MainActivity activity = start();
        final DrawerLayout drawer = (DrawerLayout) activity.binding.drawerLayout;
        final ArrayList<View> buttons = new ArrayList<>();
        // The menu button is found by its content description.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "Open the menu",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press closes the open drawer without finishing; only the second one
        // finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
