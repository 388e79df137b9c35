/*
 * Shows every saved BMI record in an expandable list with one group per note. onCreate binds the
 * required views, reporting the first missing ID and stopping, then loads all records newest
 * first. With no records it shows the empty view instead of the list; otherwise it groups records
 * by note in first-seen order, hands the keys and groups to HistoryAdapter, attaches an
 * AdapterListener and expands every group.
 */
package com.zalnotor.bmi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import unnamed.AdapterListener;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.BackClickListener;
import unnamed.HistoryAdapter;
import unnamed.HistoryViews;
import unnamed.ViewFinder;

/**
 * history data 界面
 */
public class HistoryListActivity extends BaseActivity {
    public HistoryViews viewHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_history_list, null, false);
        // 依次查找布局中的必需控件，记录当前查找的控件ID以便缺失时报告
        HistoryViews binding = null;
        // missingId tracks the view about to be looked up so a null result reports that view's ID.
        int missingId = R.id.back_button;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, rootView);
        if (backButton != null) {
            missingId = R.id.empty_view;
            FrameLayout emptyLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.empty_view, rootView);
            if (emptyLayout != null) {
                missingId = R.id.empty_view_text;
                // The empty text and the title are only checked for presence and are not kept in
                // HistoryViews.
                if (ViewFinder.findChildViewById(R.id.empty_view_text, rootView) != null) {
                    missingId = R.id.expandable_list_view;
                    ExpandableListView listView = (ExpandableListView) ViewFinder.findChildViewById(R.id.expandable_list_view, rootView);
                    if (listView != null) {
                        missingId = R.id.title_text;
                        if (ViewFinder.findChildViewById(R.id.title_text, rootView) != null) {
                            // The inflated root is cast to LinearLayout, so the layout's root must
                            // be one.
                            binding = new HistoryViews((LinearLayout) rootView, backButton, emptyLayout, listView);
                        }
                    }
                }
            }
        }
        if (binding == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            return;
        }
        viewHolder = binding;
        setContentView(rootView);
        ((ImageButton) viewHolder.backButton).setOnClickListener(new BackClickListener(this, (byte) 0));
        // Newest first, so each group lists its records newest first and groups are ordered by
        // their most recent record.
        List<BMIData> list = LitePal.order("date desc").find(BMIData.class);
        // An empty table shows only the empty view and skips adapter setup entirely.
        if (list.isEmpty()) {
            ((FrameLayout) viewHolder.emptyLayout).setVisibility(View.VISIBLE);
            ((ExpandableListView) viewHolder.listView).setVisibility(View.GONE);
            return;
        }
        // 按备注名分组
        Map<String, List<BMIData>> noteMap = new LinkedHashMap<>();
        for (BMIData bmiData : list) {
            if (!noteMap.containsKey(bmiData.getNote())) {
                noteMap.put(bmiData.getNote(), new ArrayList<>());
            }
            noteMap.get(bmiData.getNote()).add(bmiData);
        }
        // 将Map中的keySet转换为List
        List<String> noteList = new ArrayList<>(noteMap.keySet());
        // 将数据传递给HistoryAdapter
        HistoryAdapter historyAdapter = new HistoryAdapter(this, (ArrayList) noteList, (LinkedHashMap) noteMap);
        ((ExpandableListView) viewHolder.listView).setAdapter(historyAdapter);
        // 设置监听器
        historyAdapter.listener = new AdapterListener(this, (byte) 3);
        // 展开所有组
        for (int i = defaultFlag; i < historyAdapter.groupKeys.size(); i++) {
            ((ExpandableListView) viewHolder.listView).expandGroup(i);
        }
    }

    /**
     * Fixed start index for the group-expansion loop.
     */
    public static final int defaultFlag = 0;
}
