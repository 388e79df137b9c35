/*
 * Displays one BMI result passed in as a serialized BMIData under the "data" extra, and can store
 * it. onCreate first binds every required view, reporting the first missing ID and stopping, then
 * recomputes BMI from the record's height and weight, fills the labels, builds a two-column
 * range/status table from the record's BmiStandard and configures the DashboardView. When the
 * "flag_save_data" extra is true it writes the derived fields into the record and saves it, unless
 * the newest record with the same note is from the same calendar day and has the same BMI.
 * Category and advice text come from fixed cut-offs, and onClick handles going back, sharing a
 * text summary and opening TrendActivity for the same note.
 */
package com.zalnotor.bmi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.view.DashboardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.BmiStandard;
import unnamed.DensityUtils;
import unnamed.ResultViews;
import unnamed.ViewFinder;

public class BMIResultActivity extends BaseActivity implements View.OnClickListener {
    public ResultViews viewHolder;
    public boolean englishUnit = false;
    /**
     * Record taken from the intent; onCreate may overwrite its date and derived fields, and the
     * dashboard, category text and share text all read its stored bmi_value.
     */
    public BMIData bmiData;
    /**
     * Built from the record's standard key; supplies BMI formatting, the status text, the range
     * table and the standard weight.
     */
    public BmiStandard bmiStandard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_bmi_result, null, false);
        // 依次查找布局中的必需控件，记录当前查找的控件ID以便缺失时报告
        ResultViews binding = null;
        // missingId is moved to each view's ID just before that view is looked up, so when a
        // lookup returns null it names the view that failed.
        int missingId = R.id.back_button;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, rootView);
        if (backButton != null) {
            missingId = R.id.bmi_range_title;
            // The range title, status title and dashboard are only checked for presence;
            // ResultViews does not keep them, so the dashboard is looked up again further down.
            if (ViewFinder.findChildViewById(R.id.bmi_range_title, rootView) != null) {
                missingId = R.id.bmi_status_title;
                if (ViewFinder.findChildViewById(R.id.bmi_status_title, rootView) != null) {
                    missingId = R.id.dashboard_view;
                    if (ViewFinder.findChildViewById(R.id.dashboard_view, rootView) != null) {
                        missingId = R.id.range_layout;
                        LinearLayout rangeLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.range_layout, rootView);
                        if (rangeLayout != null) {
                            missingId = R.id.advice_text;
                            TextView adviceText = (TextView) ViewFinder.findChildViewById(R.id.advice_text, rootView);
                            if (adviceText != null) {
                                missingId = R.id.bmi_index_text;
                                TextView bmiIndexText = (TextView) ViewFinder.findChildViewById(R.id.bmi_index_text, rootView);
                                if (bmiIndexText != null) {
                                    missingId = R.id.category_text;
                                    TextView categoryText = (TextView) ViewFinder.findChildViewById(R.id.category_text, rootView);
                                    if (categoryText != null) {
                                        missingId = R.id.standard_weight_text;
                                        TextView standardWeightText = (TextView) ViewFinder.findChildViewById(R.id.standard_weight_text, rootView);
                                        if (standardWeightText != null) {
                                            missingId = R.id.status_layout;
                                            LinearLayout statusLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.status_layout, rootView);
                                            if (statusLayout != null) {
                                                missingId = R.id.share_button;
                                                ImageButton shareButton = (ImageButton) ViewFinder.findChildViewById(R.id.share_button, rootView);
                                                if (shareButton != null) {
                                                    missingId = R.id.suit_text;
                                                    TextView suitText = (TextView) ViewFinder.findChildViewById(R.id.suit_text, rootView);
                                                    if (suitText != null) {
                                                        missingId = R.id.title_text;
                                                        TextView infoText = (TextView) ViewFinder.findChildViewById(R.id.title_text, rootView);
                                                        if (infoText != null) {
                                                            missingId = R.id.trend_button;
                                                            Button trendButton = (Button) ViewFinder.findChildViewById(R.id.trend_button, rootView);
                                                            if (trendButton != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's root must be one.
                                                                binding = new ResultViews((LinearLayout) rootView, backButton,
                                                                        rangeLayout, adviceText, bmiIndexText, categoryText, standardWeightText,
                                                                        statusLayout, shareButton, suitText, infoText, trendButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            // Stops before setContentView so no listener or data code runs against a partial
            // binding.
            return;
        }
        viewHolder = binding;
        setContentView(rootView);
        ((ImageButton) viewHolder.backButton).setOnClickListener(this);
        ((ImageButton) viewHolder.shareButton).setOnClickListener(this);
        ((Button) viewHolder.trendButton).setOnClickListener(this);
        bmiData = (BMIData) getIntent().getSerializableExtra("data");
        // Without a record there is nothing to show, so the screen closes at once.
        if (bmiData == null) {
            finish();
            return;
        }
        englishUnit = bmiData.isEnglishUnit();
        bmiStandard = ViewFinder.createStandard(this, bmiData.getStandard());

        ((TextView) viewHolder.infoText).setText(getResources().getString(R.string.result_title));

        // 根据输入单位计算BMI
        double bmiHeight = bmiData.getHeight() / (!englishUnit ? 100 : 39.37008);
        // Converts weight to kilograms: pounds divided by 2.204623, kilograms left as they are.
        double bmiWeight = bmiData.getWeight() / (englishUnit ? 2.204623 : 1);
        double bmiValue = Math.pow((bmiHeight), 2);
        // BMI is kg / m² rounded to one decimal: 170 cm and 65 kg give 65 / 2.89 = 22.491, times
        // 10 is 224.91, rounded to 225, giving 22.5.
        bmiValue = (double) Math.round((bmiWeight / bmiValue) * 10) / 10;
        ((TextView) viewHolder.bmiIndexText).setText(String.format(getResources().getString(R.string.bmi_index_label) + "：%s", bmiStandard.formatBmi(bmiValue)));
        ((TextView) viewHolder.standardWeightText).setText(String.format(getResources().getString(R.string.standard_weight_label) + "：%s", bmiStandard.getStandardWeight(bmiData.getHeight()) + bmiData.getWeight_unit()));

        String bmiCategory = bmiStandard.getSuitText(bmiValue);
        // A null or empty text from the standard falls back to the status_unknown string.
        if (TextUtils.isEmpty(bmiCategory)) {
            bmiCategory = getString(R.string.status_unknown);
        } else {
            bmiCategory = bmiStandard.getSuitText(bmiValue);
        }
        ((TextView) viewHolder.suitText).setText(getString(R.string.status_format, bmiCategory));

        ((LinearLayout) viewHolder.rangeLayout).removeAllViews();
        ((LinearLayout) viewHolder.statusLayout).removeAllViews();
        String[] strings = bmiStandard.getStatusNames();
        String[] bmis = bmiStandard.getRangeNames();
        int[] colors = bmiStandard.getColors();
        // For each status index i, the range column gets a divider and a 40dp cell with bmis[i],
        // and the status column gets a divider and a cell with strings[i] on colors[i]; the loop
        // runs over the status names, so the range names and colours must have at least as many
        // entries.
        for (int i = 0; i < strings.length; i++) {
            // Divider height comes from the divider_height dimension in pixels, truncated to a
            // whole number by the cast.
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.divider_height));
            ImageView iv1 = new ImageView(this);
            iv1.setLayoutParams(params1);
            iv1.setBackgroundResource(R.color.divider);
            ((LinearLayout) viewHolder.rangeLayout).addView(iv1);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 40));
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.range_text));
            textView.setText(bmis[i]);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.color.cell_background);
            ((LinearLayout) viewHolder.rangeLayout).addView(textView);


            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.divider_height));
            ImageView iv2 = new ImageView(this);
            iv2.setLayoutParams(params2);
            iv2.setBackgroundResource(R.color.divider);
            ((LinearLayout) viewHolder.statusLayout).addView(iv2);
            ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 40));
            TextView textView1 = new TextView(this);
            textView1.setGravity(Gravity.CENTER);
            textView1.setTextColor(getResources().getColor(R.color.cell_background));
            textView1.setText(strings[i]);
            textView1.setLayoutParams(params3);
            // colors[i] is applied as a resource ID here, not as a colour value.
            textView1.setBackgroundResource(colors[i]);
            ((LinearLayout) viewHolder.statusLayout).addView(textView1);
        }
        // 保存数据
        Intent intent = getIntent();
        // An absent extra means the result is only shown, and the derived fields below are not
        // written into the record.
        boolean isSaveData = intent.getBooleanExtra("flag_save_data", false);
        if (isSaveData) { // 是否要保存数据
            Date dNow = new Date();
            // Formatting to yyyy-MM-dd drops the time, so the comparison below is by calendar day
            // in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String todayTimeStr = sdf.format(dNow); // 不获取时分秒
            // Newest stored record with the same note, or null when this note has none yet.
            BMIData bmiSaveData = LitePal.where("note=?", bmiData.getNote()).order("date desc").findFirst(BMIData.class);
            if (bmiSaveData != null) {
                // 比较这个数据的时间与上一个数据的时间
                long dateTime = bmiSaveData.getDate();
                // Stored dates are in seconds, so they are scaled to milliseconds for Date.
                Date dLast = new Date(dateTime * 1000);
                String lastTimeStr = sdf.format(dLast);
                if (todayTimeStr.equals(lastTimeStr)) {
                    double bmiValueOld = bmiSaveData.getBmi_value();
                    // 同一天内结果与最后一次保存的结果相同时不再保存
                    if (bmiValue != bmiValueOld) {
                        // 保存最新的数据
                        bmiData.setDate(System.currentTimeMillis() / 1000);
                        bmiData.setBmi_value(bmiValue);
                        bmiData.setBmi_index(bmiStandard.getBmiIndex(bmiValue));
                        bmiData.setStandard_weight(bmiStandard.getStandardWeight(bmiData.getHeight()));
                        bmiData.setEnglishUnit(englishUnit);
                        bmiData.save();
                    } else {
                        // 只更新当前数据，不保存
                        bmiData.setDate(System.currentTimeMillis() / 1000);
                        // The fields are still filled so the dashboard, category and share text
                        // show this result even though it is not saved.
                        bmiData.setBmi_value(bmiValue);
                        bmiData.setBmi_index(bmiStandard.getBmiIndex(bmiValue));
                        bmiData.setStandard_weight(bmiStandard.getStandardWeight(bmiData.getHeight()));
                        bmiData.setEnglishUnit(englishUnit);
                    }
                } else {
                    // 保存
                    bmiData.setDate(System.currentTimeMillis() / 1000);
                    bmiData.setBmi_value(bmiValue);
                    bmiData.setBmi_index(bmiStandard.getBmiIndex(bmiValue));
                    bmiData.setStandard_weight(bmiStandard.getStandardWeight(bmiData.getHeight()));
                    bmiData.setEnglishUnit(englishUnit);
                    // The last record is from another day, so this one is saved regardless of its
                    // value.
                    bmiData.save();
                }
            } else {
                // The first record for this note is saved without any comparison.
                bmiData.setDate(System.currentTimeMillis() / 1000);
                bmiData.setBmi_value(bmiValue);
                bmiData.setBmi_index(bmiStandard.getBmiIndex(bmiValue));
                bmiData.setStandard_weight(bmiStandard.getStandardWeight(bmiData.getHeight()));
                bmiData.setEnglishUnit(englishUnit);
                bmiData.save();
            }
        }

        DashboardView dashboardView = findViewById(R.id.dashboard_view);

        String standardName = bmiStandard.getKey();
        dashboardView.region = standardName;
        // bmi_value holds the value computed above only when flag_save_data was true; otherwise it
        // is whatever the incoming record carried.
        dashboardView.displayValue = bmiData.getBmi_value();
        dashboardView.height = bmiData.getHeight();
        dashboardView.weight = bmiData.getWeight();
        dashboardView.heightUnit = bmiData.getHeight_unit();
        dashboardView.weightUnit = bmiData.getWeight_unit();
        // A second standard is built from the first one's key, using the dashboard's context, to
        // supply the arc colours and thresholds.
        BmiStandard dashboardStandard = ViewFinder.createStandard(dashboardView.getContext(), standardName);
        dashboardView.colors = dashboardStandard.getColors();
        dashboardView.thresholds = dashboardStandard.getThresholds();
        dashboardView.invalidate();

        dashboardView.setCompleteDegree((float) bmiData.getBmi_value());

        // Category and advice use the stored value and the fixed cut-offs, not the standard's own
        // ranges.
        double bmiData_value = bmiData.getBmi_value();
        ((TextView) viewHolder.categoryText).setText(getBmiCategory(bmiData_value));
        ((TextView) viewHolder.adviceText).setText(getBmiAdvice(bmiData_value));
        // 如果有2条以上记录显示历史记录查看按钮
        List<BMIData> list = LitePal.where("note=?", bmiData.getNote()).order("date desc").find(BMIData.class);
        // Shown only with at least three records for this note; otherwise the button keeps the
        // visibility set in the layout.
        if (list != null && list.size() > 2) {
            ((Button) viewHolder.trendButton).setVisibility(View.VISIBLE);
        }
    }

    /**
     * These fixed cut-offs are separate from the selected standard's ranges; 24.0 and 28.0 start
     * the next category.
     */
    public final String getBmiCategory(double bmi) {
        // Zero or negative input gives invalid_value; 18.5 itself already counts as normal, as
        // does 22.5.
        if (bmi <= 0) {
            return getString(R.string.invalid_value);
        } else if (bmi < 18.5) {
            return getString(R.string.category_underweight);
        } else if (bmi < 24.0) {
            return getString(R.string.category_normal);
        } else if (bmi < 28.0) {
            return getString(R.string.category_overweight);
        } else {
            return getString(R.string.category_obese);
        }
    }

    /**
     * Uses the same cut-offs as getBmiCategory, so advice and category always agree for a given
     * value; 27.9 gives overweight advice and 28.0 obese.
     */
    public final String getBmiAdvice(double bmi) {
        if (bmi <= 0) {
            return getString(R.string.invalid_value);
        } else if (bmi < 18.5) {
            return getString(R.string.advice_underweight);
        } else if (bmi < 24.0) {
            return getString(R.string.advice_normal);
        } else if (bmi < 28.0) {
            return getString(R.string.advice_overweight);
        } else {
            return getString(R.string.advice_obese);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID; the back, share and trend buttons all share this listener.
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.share_button) {
            // Shares the stored BMI, so it matches what the dashboard and category text show.
            double bmiValue2 = bmiData.getBmi_value();
            String bmiIndex = bmiStandard.formatBmi(bmiValue2);
            // The template's four %s take the BMI, its category, the advice and the app's footer.
            String advice = getString(R.string.share_header) + "\n\n"
                    + getString(R.string.share_bmi_value_label) + "\n"
                    + "%s" + "\n\n"
                    + getString(R.string.share_category_label) + "\n"
                    + "%s" + "\n\n"
                    + "%s" + "\n\n"
                    + "%s";
            advice = String.format(advice, bmiIndex, getBmiCategory(bmiValue2), getBmiAdvice(bmiValue2), getString(R.string.share_footer));
            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts shared text.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, advice);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_chooser_title)));
        } else if (id == R.id.trend_button) {
            String bmiNote = bmiData.getNote();
            Intent intent = new Intent(this, TrendActivity.class);
            // Only the note is passed, under the "note" extra, to identify the record group.
            intent.putExtra("note", bmiNote);
            startActivity(intent);
        }
    }

}
