/*
 * Tests the history screen, which lists saved BMIData rows in an ExpandableListView as a header
 * row per note followed by that note's records. open() seeds three rows for two notes before
 * building the activity. rows() reads each shown row back through the view holder in its tag.
 * Order, deletion, renaming and taps are therefore all checked through the list the user sees.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChildViewHolder;
import unnamed.GroupViewHolder;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {
    /**
     * DAY is one day in seconds; records sit at whole-day offsets from NOON.
     */
    private static final long DAY = 86400L, NOON = 1700049600L; // 2023.11.15 12:00 UTC

    /**
     * Shared with HistoryNotesActivityTest; sets only note, date, BMI and a 60 kg weight before
     * saving.
     */
    static BMIData save(String note, long date, double bmi) {
        BMIData d = new BMIData();
        d.setNote(note);
        d.setDate(date);
        d.setBmi_value(bmi);
        d.setWeight(60);
        d.setWeight_unit("kg");
        d.save();
        return d;
    }

    private ActivityController<HistoryListActivity> open() {
        // Inserted out of date and name order, so the ordering checked later comes from the
        // screen.
        save("Bob", NOON + DAY, 25.1);
        save("Alice", NOON, 21.3);
        save("Alice", NOON + 2 * DAY, 22.0);
        return Robolectric.buildActivity(HistoryListActivity.class).setup();
    }

    private static View row(ActivityController<HistoryListActivity> c, int i) {
        // getChildAt counts shown rows, headers and records alike, so index 1 is the first record
        // under the first header.
        return ((ExpandableListView) c.get().findViewById(R.id.expandable_list_view)).getChildAt(i);
    }

    /** Each shown row: a group's name, or a record's date and BMI. */
    private static List<String> rows(ActivityController<HistoryListActivity> c) {
        ExpandableListView list = c.get().findViewById(R.id.expandable_list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            // Any tag that is not a group holder is cast to the child holder, so every row must
            // carry one of the two.
            rows.add(tag instanceof GroupViewHolder ? ((GroupViewHolder) tag).titleText.getText().toString()
                    : ((ChildViewHolder) tag).dateText.getText() + " " + ((ChildViewHolder) tag).bmiText.getText());
        }
        return rows;
    }

    /** Presses OK on the open dialog and lets the screen reload. */
    private static AlertDialog confirm() {
        // The dialog the last action opened; its OK button carries out the change.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the reload the screen posts run before rows are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void recordsAreGroupedByNameNewestFirst() {
        ActivityController<HistoryListActivity> c = open();
        // Within a note the newest record comes first: NOON plus two days, then NOON.
        assertEquals("[Alice, 2023.11.17 BMI: 22.0, 2023.11.15 BMI: 21.3, Bob, 2023.11.16 BMI: 25.1]",
                rows(c).toString());
        // The weight row shows the value with one decimal and its unit, 60 as 60.0kg.
        assertEquals("Weight:60.0kg", ((ChildViewHolder) row(c, 1).getTag()).weightText.getText().toString());
    }

    @Test
    public void longPressDeletesTheRecordAfterConfirm() {
        ActivityController<HistoryListActivity> c = open();
        // Row 2 is the older record of the first note; the long press is consumed but deletes
        // nothing until OK.
        assertTrue(row(c, 2).performLongClick());
        assertEquals(3, LitePal.order("date desc").find(BMIData.class).size());
        confirm();
        assertEquals("[Alice, 2023.11.17 BMI: 22.0, Bob, 2023.11.16 BMI: 25.1]", rows(c).toString());
        // Only the confirmed record is gone from the table.
        assertEquals(2, LitePal.order("date desc").find(BMIData.class).size());
    }

    @Test
    public void deleteIconDeletesAllRecordsOfTheName() {
        ActivityController<HistoryListActivity> c = open();
        ((GroupViewHolder) row(c, 0).getTag()).deleteIcon.performClick();
        // The first note's header delete icon opened this dialog; OK removes every record of that
        // note.
        confirm();
        assertEquals("[Bob, 2023.11.16 BMI: 25.1]", rows(c).toString());
        assertTrue(LitePal.where("note=?", "Alice").find(BMIData.class).isEmpty());
    }

    @Test
    public void editIconRenamesAllRecordsOfTheNameButNotToAnEmptyName() {
        ActivityController<HistoryListActivity> c = open();
        ((GroupViewHolder) row(c, 0).getTag()).editIcon.performClick();
        // An empty name is rejected: after OK both rows still carry the old note.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("");
        confirm();
        assertEquals(2, LitePal.where("note=?", "Alice").find(BMIData.class).size());

        ((GroupViewHolder) row(c, 0).getTag()).editIcon.performClick();
        // The rename dialog opens with the current note filled in.
        EditText name = editText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Alice", name.getText().toString());
        name.setText("Carol");
        confirm();
        assertEquals("[Carol, 2023.11.17 BMI: 22.0, 2023.11.15 BMI: 21.3, Bob, 2023.11.16 BMI: 25.1]",
                rows(c).toString());
        assertTrue(LitePal.where("note=?", "Alice").find(BMIData.class).isEmpty());
    }

    /**
     * Depth-first search of the view tree for the first EditText; null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tapOpensTheRecordsResultWithoutSavingItAgain() {
        ActivityController<HistoryListActivity> c = open();
        // Row 4 is the only record under the second note, dated NOON plus one day.
        row(c, 4).performClick();
        Intent intent = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals(BMIResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NOON + DAY, ((BMIData) intent.getSerializableExtra("data")).getDate());
        // The save flag extra is left out entirely rather than passed as false.
        assertFalse(intent.hasExtra("flag_save_data"));
    }

    @Test
    public void withoutRecordsTheEmptyViewShowsAndBackCloses() {
        // No rows are seeded, so the empty view replaces the list.
        HistoryListActivity activity = Robolectric.setupActivity(HistoryListActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.expandable_list_view).getVisibility());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
