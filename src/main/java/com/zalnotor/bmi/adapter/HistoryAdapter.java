/*
 * Shows saved BMI records as cards, one per BMIData entry in items, with its date, BMI value and
 * weight. Each card is built from item_bmi_history, and its four views are stored in a
 * BmiViewHolder. Taps and long presses are passed to ItemClickListener and ItemLongClickListener
 * with this adapter, the position and 0.
 */
package com.zalnotor.bmi.adapter;

import listitem.BmiViewHolder;
import listitem.ItemClickListener;
import listitem.ItemLongClickListener;
import listitem.OnItemActionListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Every entry must be a BMIData, because onBindViewHolder casts each one. A caller that
     * replaces the list must then call notifyDataSetChanged.
     */
    public List items;
    public OnItemActionListener listener;

    public HistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BMIData item = (BMIData) items.get(position);
        // The cast succeeds only for holders built by onCreateViewHolder below.
        BmiViewHolder viewHolder = (BmiViewHolder) holder;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The stored date is in seconds, and the 1000L keeps the product in long arithmetic. For
        // example, 86400 becomes 86,400,000 ms, which shows as 1970.01.02 in UTC, though the
        // default time zone applies.
        viewHolder.dateView.setText(sdf.format(new Date(item.getDate() * 1000L)));
        viewHolder.bmiView.setText(context.getResources().getString(R.string.bmi)+item.getBmi_value());
        // The unit follows the value with no space, so a weight of 70.5 in kg gives the wight
        // label followed by ":70.5kg".
        viewHolder.weightView.setText(context.getResources().getString(R.string.wight) + ":" + item.getWeight() + item.getWeight_unit());

        // The position is fixed when the card is bound.
        viewHolder.container.setOnClickListener(new ItemClickListener(this, position, 0));
        viewHolder.container.setOnLongClickListener(new ItemLongClickListener(this, position, 0));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bmi_history, parent, false);

        BmiViewHolder viewHolder = new BmiViewHolder(view);
        viewHolder.dateView = view.findViewById(R.id.date_view);
        viewHolder.bmiView = view.findViewById(R.id.bmi_view);
        viewHolder.container = view.findViewById(R.id.card_view);
        viewHolder.weightView = view.findViewById(R.id.weight_view);

        return viewHolder;
    }

}
