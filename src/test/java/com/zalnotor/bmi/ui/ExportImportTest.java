/*
 * Checks export and import of BMIData rows started from the main screen's drawer. Each test taps a
 * drawer item and answers its permission request with a grant or a denial. For import it also
 * answers the file picker with a file Uri. The work then reports by toast, which awaitToast()
 * polls for. Rows are compared as their toString with the id removed, so a round trip must restore
 * every other field in id order. start() clears the policy dialog flag before the activity is
 * built, so the main screen opens directly.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    /**
     * Rebuilt before each test by start().
     */
    private MainActivity activity;

    @Before
    public void start() {
        // commit() writes synchronously, so the flag is stored before the activity below is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("show_policy_dialog_for_once", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a drawer item, and answers the permission request it makes as the user would. */
    private void tapAndAnswer(int item, String permission, int requestCode, int answer) {
        ((NavigationView) activity.findViewById(R.id.main_navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Reads back the request the tap made; export is expected to ask for write permission with
        // code 1000, import for read permission with 1001.
        final ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        // Only a grant changes the shadow application's permission state, so a later permission
        // check by the activity sees it; a denial is only passed in the result array.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // Delivers the answer straight to the activity, as the system would after its dialog.
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, new int[]{answer});
    }

    /** Import: permission granted, then the picker answers with the file. */
    private String importFile(File file) throws InterruptedException {
        tapAndAnswer(R.id.nav_import, Manifest.permission.READ_EXTERNAL_STORAGE, 1001, PackageManager.PERMISSION_GRANTED);
        final ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // After a grant, a text/plain content picker with request code 1004 is expected; the three
        // values are joined so one assert reports all of them.
        assertEquals(Intent.ACTION_GET_CONTENT + " text/plain 1004", picker.intent.getAction() + " "
                + picker.intent.getType() + " " + picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return awaitToast();
    }

    /** The runnables work on their own thread and report through the main looper's handler. */
    private static String awaitToast() throws InterruptedException {
        // Clears earlier toasts so only one shown after this call counts.
        ShadowToast.reset();
        // Up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so a posted
        // toast can appear; null comes back if none does.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The two variants differ in units, standard, sex and weight, so a round trip shows each of
     * these fields survives.
     */
    private static BMIData record(String note, double height, boolean english) {
        final BMIData data = new BMIData();
        data.setNote(note);
        data.setHeight(height);
        data.setHeight_unit(english ? "in" : "cm");
        data.setWeight(english ? 150.5 : 60.2);
        data.setWeight_unit(english ? "lb" : "kg");
        data.setStandard(english ? "english" : "china");
        data.setSex(english ? 2 : 1);
        data.setDate(1700000000L);
        data.setBmi_value(21.3);
        data.setBmi_index(1);
        data.setStandard_weight(63.6);
        data.setEnglishUnit(english);
        return data;
    }

    /**
     * Removes the first id=digits from each row's toString so reimported rows with new ids still
     * compare equal; ordering by id keeps insertion order.
     */
    private static String records() {
        final StringBuilder all = new StringBuilder();
        for (BMIData data : LitePal.order("id").find(BMIData.class)) {
            all.append(data.toString().replaceFirst("id=\\d+", "")).append('\n');
        }
        return all.toString();
    }

    @Test
    public void exportThenImportGivesTheSameRecords() throws Exception {
        // One metric and one imperial record, inserted in a known order.
        record("Ann", 170, false).save();
        record("Bob", 68.5, true).save();
        final String saved = records();
        tapAndAnswer(R.id.nav_export, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000, PackageManager.PERMISSION_GRANTED);
        // Export is expected to write bmi_data.txt into the public Downloads folder and name that
        // path in its toast.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "bmi_data.txt");
        assertEquals("Records exported to " + file.getPath(), awaitToast());

        // Empties the table so the import alone must recreate both rows.
        LitePal.deleteAll(BMIData.class);
        assertEquals("Records imported: 2", importFile(file));
        assertEquals(saved, records());
    }

    @Test
    public void importSkipsLinesThatAreNoRecord() throws Exception {
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mixed.txt");
        try (FileWriter writer = new FileWriter(file)) {
            // Four lines: a full record, plain text, a record with neither height nor weight, and
            // one with height and weight only; the plain text and the record lacking both are
            // expected to be skipped, leaving 2.
            writer.write("{\"height\":160,\"weight\":50.5,\"note\":\"Cy\",\"standard\":\"japan\"}\n"
                    + "not a record\n{\"note\":\"no height\"}\n{\"height\":180,\"weight\":80}\n");
        }
        assertEquals("Records imported: 2", importFile(file));
        final List<BMIData> saved = LitePal.order("id").find(BMIData.class);
        assertEquals(2, saved.size());
        // Fields beyond height and weight are kept as written, including the japan standard.
        assertEquals("Cy japan 50.5", saved.get(0).getNote() + " " + saved.get(0).getStandard() + " "
                + saved.get(0).getWeight());
        assertEquals(180, saved.get(1).getHeight(), 0);
    }

    @Test
    public void unreadableFileSaysSo() throws Exception {
        // The file is never created, so reading it fails, the failure toast appears and no row is
        // added.
        assertEquals("Import failed: the file could not be read",
                importFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.txt")));
        assertEquals("", records());
    }

    @Test
    public void deniedPermissionDoesNothing() throws Exception {
        record("Ann", 170, false).save();
        // Both permissions are denied, so neither export nor the picker may start.
        tapAndAnswer(R.id.nav_export, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000, PackageManager.PERMISSION_DENIED);
        tapAndAnswer(R.id.nav_import, Manifest.permission.READ_EXTERNAL_STORAGE, 1001, PackageManager.PERMISSION_DENIED);
        // Gives any background work time to post a toast before checking that none came.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Drains every started intent; none may be the content picker.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_GET_CONTENT.equals(started.getAction()));
        }
        // Export wrote no file.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "bmi_data.txt").exists());
    }
}
