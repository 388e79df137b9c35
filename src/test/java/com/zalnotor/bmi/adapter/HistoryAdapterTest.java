/*
 * Checks that HistoryAdapter binds a record's date, BMI and weight with its unit into a card and
 * reports both tap and long press to its listener with the card's position.
 */
package com.zalnotor.bmi.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.util.ArrayList;
import java.util.List;

import listitem.BmiViewHolder;
import listitem.OnItemActionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    @Test
    public void cardShowsDateBmiAndWeightAndPassesItsPositionToTheListener() {
        // Wrapping the application in AppTheme gives the inflated card the app's theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        BMIData data = new BMIData();
        data.setDate(1700049600L); // 2023.11.15 12:00 UTC
        data.setBmi_value(22.5);
        data.setWeight(150.5);
        data.setWeight_unit("lb");
        HistoryAdapter adapter = new HistoryAdapter(context);
        // A blank record at position 0 puts the tested record at position 1, so the listener
        // checks can tell the bound position from a default 0.
        adapter.items.add(new BMIData());
        adapter.items.add(data);
        final List<String> calls = new ArrayList<>();
        adapter.listener = new OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                calls.add("tap " + position);
            }

            @Override
            public void onItemLongClick(int position) {
                calls.add("long " + position);
            }
        };

        BmiViewHolder holder = (BmiViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("2023.11.15", holder.dateView.getText().toString());
        // Each expected text joins a resource label with the value; the weight adds a colon and
        // the unit, so 150.5 with "lb" gives ":150.5lb" after the label.
        assertEquals(context.getString(R.string.bmi) + "22.5", holder.bmiView.getText().toString());
        assertEquals(context.getString(R.string.wight) + ":150.5lb", holder.weightView.getText().toString());

        holder.itemView.performClick();
        // performLongClick returns true only when a long click listener consumed the event.
        assertTrue(holder.itemView.performLongClick());
        // Both calls are recorded in order, each carrying position 1.
        assertEquals("[tap 1, long 1]", calls.toString());
    }
}
