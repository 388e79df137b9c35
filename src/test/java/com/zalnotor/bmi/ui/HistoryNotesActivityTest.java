/*
 * Tests the notes screen, which shows one RecyclerView card per note that has saved rows, seeded
 * with three rows over two notes. A tap opens the trend screen for the card's note. A confirmed
 * long press deletes every row of that note, after which the adapter holds a new item list. Its
 * click listener must then resolve positions against that new list.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryNotesActivityTest {

    private static HistoryNotesActivity open() {
        // Three rows over two notes, so two cards are expected.
        HistoryListActivityTest.save("Bob", 1700000000L, 25.1);
        HistoryListActivityTest.save("Alice", 1700100000L, 21.3);
        HistoryListActivityTest.save("Alice", 1700200000L, 22.0);
        return Robolectric.setupActivity(HistoryNotesActivity.class);
    }

    private static View card(HistoryNotesActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    private static String note(View card) {
        // The note name is read from the view with id date_view.
        return ((TextView) card.findViewById(R.id.date_view)).getText().toString();
    }

    @Test
    public void eachNameWithRecordsIsOneCardUnderMyNotes() {
        HistoryNotesActivity activity = open();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("Alice", note(card(activity, 0)));
        assertEquals("Bob", note(card(activity, 1)));
        // A card's bmi_view is expected to stay empty.
        assertEquals("", ((TextView) card(activity, 0).findViewById(R.id.bmi_view)).getText().toString());
        assertEquals("My notes", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.export_button).getVisibility());
    }

    @Test
    public void tapOpensTheTrendOfThatName() {
        HistoryNotesActivity activity = open();
        card(activity, 1).performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Bob", intent.getStringExtra("note"));
    }

    @Test
    public void longPressDeletesTheNamesRecordsAndTheEventReloadsTheList() {
        HistoryNotesActivity activity = open();
        // Keeps the list the adapter held before deletion, to show it is replaced rather than
        // changed in place.
        List before = activity.noteAdapter.items;
        assertTrue(card(activity, 0).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK confirms the deletion; idling lets the resulting reload run on the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LitePal.where("note=?", "Alice").find(BMIData.class).isEmpty());
        assertEquals(1, LitePal.where("note=?", "Bob").find(BMIData.class).size());
        assertNotSame(before, activity.noteAdapter.items);
        assertEquals("[Bob]", activity.noteAdapter.items.toString());
        // The remaining card now opens its own name.
        activity.noteAdapter.listener.onItemClick(0);
        assertEquals("Bob", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("note"));
    }

    @Test
    public void withoutRecordsTheEmptyViewShowsAndBackCloses() {
        // No rows are seeded, so the empty view replaces the list.
        HistoryNotesActivity activity = Robolectric.setupActivity(HistoryNotesActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
