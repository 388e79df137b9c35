/*
 * Shows a line chart of the weight records saved under one note, which is passed in the launching
 * intent. onCreate reads the note, loads up to 120 records in date order through LitePal, and
 * finishes the activity if the note is empty or no rows come back. It then configures the chart,
 * axes and marker, and builds one entry per record. From the weights it sets the y-axis bounds and
 * the max, min and average texts. It then restyles the chart's first data set or creates one, and
 * setFillDrawable applies the fill. Last come the x-axis label count, the viewport, a back-press
 * callback and the share button listener.
 */
package com.zalnotor.bmi.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.ActivityClickListener;
import unnamed.ActivityFillFormatter;
import unnamed.AxisX;
import unnamed.AxisY;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ChartEntry;
import unnamed.DateAxisFormatter;
import unnamed.DensityUtils;
import unnamed.LineChartData;
import unnamed.LineChartDataSet;
import unnamed.Marker;
import unnamed.NumberAxisFormatter;
import unnamed.PointOffset;
import unnamed.StandardFillFormatter;
import unnamed.TrendBinding;
import unnamed.TrendMarker;
import unnamed.ViewFinder;

public class TrendActivity extends BaseActivity {
    /**
     * Index of the data set that setFillDrawable and the update branch of onCreate read and
     * restyle; the chart built here holds a single data set, so index 0 is that set.
     */
    public static final int defaultIndex = 0;
    /**
     * Read from the intent extra "note"; it is both the LitePal filter value and the suffix of the
     * title.
     */
    public String note;
	public TrendBinding binding;
    /**
     * Chosen in onCreate from the record count; the count is divided by it to suggest how many
     * x-axis labels to draw.
     */
    public int labelInterval = 1;

    // 这个方法用于在图表的第一个数据集上设置填充
    // 开启数据集的填充，并设置 fillDrawable 属性
    // 设置后，图表的填充区域就会应用这个Drawable（图片/颜色等）效果
   public final void setFillDrawable(Drawable drawable){
       // Does nothing when the chart has no data or no data sets, so it must be called after data
       // exists; onCreate calls it after setData or after updating the set. It then changes the
       // first set and invalidates so the new fill is drawn.
       if (binding.chart.getData() != null) {
           if (binding.chart.getData().getDataSetCount() > 0) {
               LineChartDataSet set1 = binding.chart.getData().getDataSetByIndex(defaultIndex);
               set1.drawFilled = true;
               set1.fillDrawable =drawable;
               binding.chart.invalidate();

           }
       }
   }
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 获取传递过来的备注
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent; TextUtils.isEmpty treats null and ""
        // alike, so both close the screen.
        note = intent.getStringExtra("note");
        if (TextUtils.isEmpty(note)) {
            // 备注为空，直接返回
            finish();
            return;
        }


        binding.headerLayout.setVisibility(View.GONE);
        // The note is appended in parentheses, e.g. a note "Morning" gives the title resource text
        // followed by "(Morning)".
        binding.titleView.setText(
                (getResources().getString(R.string.trend_title))+"("+note+")");
        // 按日期升序加载该备注下最多 120 条BMI数据
        List<BMIData> listData = LitePal.where("note=?",note)
                                        .order("date asc")
                                        .limit(120)
                                        .find(BMIData.class);
        // 如果没有数据，则关闭Activity
        if (listData == null || listData.isEmpty()) {
            finish(); // 无数据，直接返回
            return;
        }

        // One grey used for the no-data text and for the labels on both axes.
        final int textColor = Color.parseColor("#666666");

        binding.chart.setBackgroundColor(Color.parseColor("#FAFAFA"));
        binding.chart.getDescription().enabled = false;
        binding.chart.setTouchEnabled(true);
        binding.chart.setDragEnabled(true);
        binding.chart.setScaleEnabled(true);
        binding.chart.setPinchZoom(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setNoDataText(getString(R.string.nodata_graph_tip));
        binding.chart.setNoDataTextColor(textColor);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setMaxHighlightDistance(200f);
        binding.chart.setExtraTopOffset(14);
        binding.chart.setExtraBottomOffset(8);
        binding.chart.setExtraLeftOffset(4);
        binding.chart.setExtraRightOffset(22);
        binding.chart.setHighlightPerTapEnabled(true);
        // Taps move the highlight and marker, while drags do not change the highlight.
        binding.chart.setHighlightPerDragEnabled(false);

        // X 方向 800 毫秒的入场动画
        binding.chart.animateX(800);

        AxisX xAxis = binding.chart.getXAxis();
        // 标签在底部
        xAxis.position = 2;
        xAxis.drawGridLines = false;
        xAxis.gridColor = 0;
        // 需要画出轴底线
        xAxis.drawAxisLine = true;
        xAxis.textColor = textColor;
        xAxis.textSize = DensityUtils.dp(12f);
        xAxis.yOffset = DensityUtils.dp(6f);
        xAxis.avoidFirstLastClipping = true;

        // -------------------------
        // Y 轴（left）配置
        // -------------------------
        AxisY leftAxis = binding.chart.getAxisLeft();
        leftAxis.drawGridLines = true;
        leftAxis.gridColor = Color.parseColor("#EEEEEE");
        // 网格线宽设置为 1dp
        leftAxis.gridLineWidth = DensityUtils.dp(1f);
        leftAxis.textColor = textColor;
        leftAxis.textSize = DensityUtils.dp(12f);
        // 提前设置最小值（将在数据加载时动态调整）
        leftAxis.customAxisMin = true;
        leftAxis.axisMinimum = 0f;
        // axisRange is kept equal to the span between the axis bounds; here it uses the current
        // axisMaximum before any data is known, and it is recomputed again once both bounds are
        // set from the weights.
        leftAxis.axisRange = Math.abs(leftAxis.axisMaximum - 0f);
        leftAxis.labelCount = 6;

        // 右侧轴不显示
        binding.chart.getAxisRight().enabled = false;

        // 不显示图例
        binding.chart.getLegend().enabled = false;

        // -------------------------
        // Marker（点击时的提示）配置
        // -------------------------
        Marker mv = new TrendMarker(this);
        // 创建标记视图用于显示数据详情
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);
        binding.chart.invalidate();

        // Decides which mode number the data set gets later: 1 for a lone point, 4 otherwise.
        boolean isSinglePoint = listData.size() == 1;

        // 准备图表数据
        ArrayList<ChartEntry> yValues = new ArrayList<>();
        ArrayList<String> originDates = new ArrayList<>();

        int total = listData.size();

        // 日期格式在循环外创建
        DateFormat tmpDate = new SimpleDateFormat("MM/dd", Locale.getDefault());
        DateFormat apiDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // 一次性构建 entries 与 X 轴标签
        for (int i = 0; i < total; i++) {
            BMIData bd = listData.get(i);
            double value = bd.getWeight();
            double status = bd.getBmi_value();
            // The stored date is treated as seconds and scaled to milliseconds for Date; the long
            // literal keeps the multiplication in long arithmetic.
            long millis = bd.getDate() * 1000L;
            Date d = new Date(millis);
            String label = tmpDate.format(d);
            String originLabel = apiDate.format(d);
            String unit = bd.getWeight_unit();
            ChartEntry entry = new ChartEntry();
            entry.data = null;
            entry.y = (float) value;
            // x is the list index, not the time, so points are evenly spaced whatever the gap
            // between dates; originDates is filled in the same order, so label i belongs to entry
            // i.
            entry.x = i;
            // Each entry carries the full date, weight, BMI value and weight unit, in that order,
            // for code that reads entry.data.
            entry.data = new Object[] {originLabel, value, status,unit};
            yValues.add(entry);
            originDates.add(label);
        }

        // 根据数据点数量设置 label 间隔
        if (total > 90) {
            labelInterval = 14;
        } else if (total > 45) {
            labelInterval = 7;
        } else if (total > 20) {
            labelInterval = 4;
        } else {
            labelInterval = 1;
        }

        xAxis.valueFormatter = new DateAxisFormatter(this, originDates);

        // 初始化最大值与最小值，以及统计平均数据
        double yMax = 0, yMin = 0,yAverage=0;
        String unit = "";
        // 仅在有数据时进行范围计算
        if (total > 0) {
            // 初始化最大最小值为第一个数据
            yMax = listData.get(0).getWeight();
            yMin = listData.get(0).getWeight();
            // The unit is taken from the first record only and appended to all three summary
            // texts.
            unit = listData.get(0).getWeight_unit();

            // 遍历所有数据点，求最大和最小
            for (int i = 0; i < total; i++) {
                double currentValue = listData.get(i).getWeight();
                // 更新最大最小值
                yMax = Math.max(yMax, currentValue);
                yMin = Math.min(yMin, currentValue);
                yAverage+=currentValue;
            }
            // Arithmetic mean of the weights, e.g. 70, 72 and 74 give 72.
            yAverage/=total;

            // 计算上下留白：最大最小相等时用最大值的 5%（至少 1），否则用范围的 10%
            float yRange = (float) (yMax - yMin);
            // Example: weights 70 and 80 give a range of 10 and padding 1, so the axis runs 69 to
            // 81; if every weight is 70, padding is max(1, 3.5) = 3.5, giving 66.5 to 73.5.
            float padding = (yRange == 0) ?
                    (float) Math.max(1f, yMax * 0.05f) : // 处理最小最大相等的特殊情况
                    (yRange * 0.1f); // 按 10% 扩展上下界

            // 设置Y轴上下限，并确保最小值不小于0
            AxisY yAxis = binding.chart.getAxisLeft();
            // The maximum is set first and the range computed against the old minimum of 0; the
            // minimum is then set and the range recomputed, so the final range is max minus min.
            float axisMax = (float) yMax + padding;
            yAxis.customAxisMax = true;
            yAxis.axisMaximum = axisMax;
            yAxis.axisRange = Math.abs(axisMax - yAxis.axisMinimum);
            // Example: a single weight of 0.5 gives padding 1 and a raw lower bound of -0.5, which
            // is raised to 0.
            float axisMin = Math.max(0f, (float) yMin - padding); // 防止负轴
            yAxis.customAxisMin = true;
            yAxis.axisMinimum = axisMin;
            yAxis.axisRange = Math.abs(yAxis.axisMaximum - axisMin);
            yAxis.valueFormatter = new NumberAxisFormatter();
            binding.maxView.setText(getString(R.string.hist_max)+
                    ViewFinder.format(yMax)+unit);
            binding.minView.setText(getString(R.string.hist_min)+
                    ViewFinder.format(yMin)+unit);
            binding.averageView.setText(getString(R.string.hist_average)+
                    ViewFinder.format(yAverage)+unit);
        }

        // 更新数据或创建新的数据集并应用样式
        if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
            LineChartDataSet set1 = binding.chart.getData().getDataSetByIndex(defaultIndex);
            set1.values = yValues;
            // Bounds of the set are recomputed after its values are replaced, then the chart data
            // is recomputed and notified before the fill is set.
            set1.calcMinMax();

            // 单个数据点用模式 1，多个数据点用模式 4
            set1.mode = isSinglePoint ? 1 : 4;

            set1.lineWidth = DensityUtils.dp(2f);
            int del_color = Color.parseColor("#4CAF50");
            if (set1.colors == null) {
                set1.colors = new ArrayList<>();
            }
            set1.colors.clear();
            set1.colors.add(del_color);
            set1.drawCircles = true;
            int del_color2 = Color.parseColor("#4CAF50");
            if (set1.circleColors == null) {
                set1.circleColors = new ArrayList<>();
            }
            set1.circleColors.clear();
            set1.circleColors.add(del_color2);

            set1.circleHoleColor = Color.WHITE;
            set1.circleRadius = DensityUtils.dp(4f);
            set1.circleHoleRadius = DensityUtils.dp(2f);
            set1.drawValues = false;

            set1.drawHorizontalHighlightIndicator = false;
            set1.highlightColor = Color.parseColor("#804CAF50");

            // 设置填充不透明度为完全不透明（255）
            set1.fillAlpha = 255;

            // 实时应用数据变化
            binding.chart.getData().calcMinMax();
            binding.chart.notifyDataSetChanged();

            // 设置图表的填充渐变色
            setFillDrawable(getResources().getDrawable(R.drawable.fade_green, null));
        } else {
            // 数据集不存在，创建一个新的
            String setLabel = getString(R.string.chart_label);
            // The new set first gets general defaults; the block after them overwrites many of
            // those fields, and the later value wins, e.g. drawFilled ends true, fillAlpha 255 and
            // lineWidth the dp-based width.
            LineChartDataSet set1 = new LineChartDataSet();
            set1.colors = null;
            set1.valueColors = null;
            set1.label = "DataSet";
            set1.axisDependency = 1;
            set1.highlightEnabled = true;
            set1.form = 3;
            set1.formSize = Float.NaN;
            set1.formLineWidth = Float.NaN;
            set1.drawValues = true;
            set1.drawIcons = true;
            set1.iconsOffset = new PointOffset();
            set1.valueTextSize = 17.0F;
            set1.visible = true;
            set1.colors = new ArrayList<>();
            set1.valueColors = new ArrayList<>();
            set1.colors.add(Color.rgb(140, 234, 255));
            set1.valueColors.add(Color.BLACK);
            set1.label = setLabel;
            // Bounds start at opposite extremes so the calcMinMax call below replaces them with
            // the real minimum and maximum of the entries.
            set1.yMax = -Float.MAX_VALUE;
            set1.yMin = Float.MAX_VALUE;
            set1.xMax = -Float.MAX_VALUE;
            set1.xMin = Float.MAX_VALUE;

            // 设置将图表中的所有数据点更新到数据集中
            set1.values = yValues;
            set1.calcMinMax();
            set1.highlightColor = Color.rgb(255, 187, 115);
            set1.drawVerticalHighlightIndicator = true;
            set1.drawHorizontalHighlightIndicator = true;
            set1.highlightLineWidth = 0.5F;
            set1.highlightLineWidth = DensityUtils.dp(0.5F);
            set1.fillColor = Color.rgb(140, 234, 255);
            set1.fillAlpha = 85;
            set1.lineWidth = 2.5F;
            set1.drawFilled = false;
            set1.mode = 1;
            set1.circleColors = null;
            set1.circleHoleColor = Color.WHITE;
            set1.circleRadius = 8.0F;
            set1.circleHoleRadius = 4.0F;
            set1.cubicIntensity = 0.2F;
            set1.fillFormatter = new StandardFillFormatter((byte) 4);
            set1.drawCircles = true;
            set1.drawCircleHole = true;
            set1.circleColors = new ArrayList<>();
            set1.circleColors.clear();
            set1.circleColors.add(Color.rgb(140, 234, 255));

            // 本页面使用的样式
            set1.mode = isSinglePoint ? 1 : 4;
            set1.cubicIntensity = 0.2F;
            set1.drawFilled = true;
            set1.drawCircles = true;
            set1.lineWidth = DensityUtils.dp(2f);
            set1.drawValues = false;
            set1.drawIcons = false;
            int del_color = Color.parseColor("#4CAF50");
            if (set1.colors == null) {
                set1.colors = new ArrayList<>();
            }
            set1.colors.clear();
            set1.colors.add(del_color);
            if (set1.circleColors == null) {
                set1.circleColors = new ArrayList<>();
            }
            set1.circleColors.clear();
            set1.circleColors.add(del_color);
            set1.circleRadius = DensityUtils.dp(4f);
            set1.circleHoleRadius = DensityUtils.dp(2f);
            set1.circleHoleColor = Color.WHITE;
            set1.highlightColor = Color.parseColor("#804CAF50");
            set1.drawHorizontalHighlightIndicator = false;
            set1.highlightLineWidth = DensityUtils.dp(1f);

            // 填充不透明度为完全不透明
            set1.fillAlpha = 255;
            set1.fillFormatter = new ActivityFillFormatter(this, (byte) 7);

            // 创建图表数据对象并添加数据集
            LineChartData data = new LineChartData();
            // Same extreme seeding for the chart-wide and per-axis bounds, which data.calcMinMax
            // then fills from the single data set.
            data.yMax = -Float.MAX_VALUE;
            data.yMin = Float.MAX_VALUE;
            data.xMax = -Float.MAX_VALUE;
            data.xMin = Float.MAX_VALUE;
            data.leftAxisMax = -Float.MAX_VALUE;
            data.leftAxisMin = Float.MAX_VALUE;
            data.rightAxisMax = -Float.MAX_VALUE;
            data.rightAxisMin = Float.MAX_VALUE;
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            data.dataSets = dataSets;
            data.calcMinMax();
            // A value text size is set and then value drawing is turned off for every set, so
            // values stay hidden.
            for (Object dataSet : dataSets) {
                ((LineChartDataSet) dataSet).valueTextSize = DensityUtils.dp(9f);
            }
            for (Object dataSet : data.dataSets) {
                ((LineChartDataSet) dataSet).drawValues = false;
            }


            // 设置图表的数据并调用setFillDrawable来设置填充色
            binding.chart.setData(data);
            setFillDrawable(getResources().getDrawable(R.drawable.fade_green, null));

            // 隐藏空数据视图，切换为图表显示
            binding.emptyView.setVisibility(View.GONE);
        }


        // 动态设置 X 轴的 label 数量（限制在 2 到 25 之间）
        int suggestCount = Math.max(3, (total / labelInterval) + 1);
        int labelCount = Math.min(suggestCount, 8);
        if (labelCount > 25) {
            labelCount = 25;
        }
        xAxis.labelCount = labelCount < 2 ? 2 : labelCount;

        // 给图表设置视口显示范围
        binding.chart.setVisibleXRangeMaximum(30f); // 最多同时显示 30 个点
        // Scrolls to the newest record, e.g. x = 119 for 120 records, so the latest points are in
        // view first.
        binding.chart.moveViewToX(Math.max(0, total - 1));

        // 通知图表刷新
        binding.chart.invalidate();

        // 注册返回按钮回调
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 2));

        binding.shareButton.setOnClickListener(new ActivityClickListener(this, (byte) 4));
    }

}
