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

/**
 * Shows the BMI for the record passed in as the "data" extra and can save it to history.
 */
public class BMIResultActivity extends BaseActivity implements View.OnClickListener {
    public ResultViews viewHolder;
    public boolean englishUnit = false;
    public BMIData bmiData;
    public BmiStandard bmiStandard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492897, null, false);
        // 依次查找布局中的必需控件，记录当前查找的控件ID以便缺失时报告
        ResultViews binding = null;
        // missingId tracks the view currently being looked up so the failure message names the
        // first one absent.
        int missingId = 2131296355;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(2131296355, rootView);
        if (backButton != null) {
            missingId = 2131296363;
            if ((TextView) ViewFinder.findChildViewById(2131296363, rootView) != null) {
                missingId = 2131296364;
                if ((TextView) ViewFinder.findChildViewById(2131296364, rootView) != null) {
                    missingId = 2131296413;
                    if ((DashboardView) ViewFinder.findChildViewById(2131296413, rootView) != null) {
                        missingId = 2131296423;
                        LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(2131296423, rootView);
                        if (firstLayout != null) {
                            missingId = 2131296430;
                            TextView firstText = (TextView) ViewFinder.findChildViewById(2131296430, rootView);
                            if (firstText != null) {
                                missingId = 2131296438;
                                TextView secondText = (TextView) ViewFinder.findChildViewById(2131296438, rootView);
                                if (secondText != null) {
                                    missingId = 2131296472;
                                    TextView thirdText = (TextView) ViewFinder.findChildViewById(2131296472, rootView);
                                    if (thirdText != null) {
                                        missingId = 2131296500;
                                        TextView fourthText = (TextView) ViewFinder.findChildViewById(2131296500, rootView);
                                        if (fourthText != null) {
                                            missingId = 2131296525;
                                            LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(2131296525, rootView);
                                            if (secondLayout != null) {
                                                missingId = 2131296741;
                                                ImageButton shareButton = (ImageButton) ViewFinder.findChildViewById(2131296741, rootView);
                                                if (shareButton != null) {
                                                    missingId = 2131296771;
                                                    TextView fifthText = (TextView) ViewFinder.findChildViewById(2131296771, rootView);
                                                    if (fifthText != null) {
                                                        missingId = 2131296824;
                                                        TextView sixthText = (TextView) ViewFinder.findChildViewById(2131296824, rootView);
                                                        if (sixthText != null) {
                                                            missingId = 2131296843;
                                                            Button trendButton = (Button) ViewFinder.findChildViewById(2131296843, rootView);
                                                            if (trendButton != null) {
                                                                binding = new ResultViews((LinearLayout) rootView, backButton,
                                                                        firstLayout, firstText, secondText, thirdText, fourthText,
                                                                        secondLayout, shareButton, fifthText, sixthText, trendButton);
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
        // Any missing required view aborts setup before setContentView.
        if (binding == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            return;
        }
        viewHolder = binding;
        setContentView(rootView);
        ((ImageButton) viewHolder.backButton).setOnClickListener(this);
        ((ImageButton) viewHolder.shareButton).setOnClickListener(this);
        ((Button) viewHolder.trendButton).setOnClickListener(this);
        bmiData = (BMIData) getIntent().getSerializableExtra("data");
        // Without a record there is nothing to show, so the screen closes.
        if (bmiData == null) {
            finish();
            return;
        }
        englishUnit = bmiData.isEnglishUnit();
        bmiStandard = ViewFinder.createStandard(this, bmiData.getStandard());

        ((TextView) viewHolder.infoText).setText(getResources().getString(2131886140));

        // 根据输入单位计算BMI
        double bmiHeight = bmiData.getHeight() / (!englishUnit ? 100 : 39.37008);
        // Converts to kilograms: 150 lb / 2.204623 ≈ 68.0.
        double bmiWeight = bmiData.getWeight() / (englishUnit ? 2.204623 : 1);
        double bmiValue = Math.pow((bmiHeight), 2);
        // Rounds to one decimal place: 68 / 1.70² = 23.53, giving 23.5.
        bmiValue = (double) Math.round((bmiWeight / bmiValue) * 10) / 10;
        ((TextView) viewHolder.bmiIndexText).setText(String.format(getResources().getString(2131886180) + "：%s", bmiStandard.formatBmi(bmiValue)));
        ((TextView) viewHolder.standardWeightText).setText(String.format(getResources().getString(2131886196) + "：%s", bmiStandard.getStandardWeight(bmiData.getHeight()) + bmiData.getWeight_unit()));

        String bmiCategory = bmiStandard.getSuitText(bmiValue);
        if (TextUtils.isEmpty(bmiCategory)) {
            bmiCategory = getString(2131886181);
        } else {
            bmiCategory = bmiStandard.getSuitText(bmiValue);
        }
        ((TextView) viewHolder.suitText).setText(getString(2131886182, bmiCategory));

        ((LinearLayout) viewHolder.rangeLayout).removeAllViews();
        ((LinearLayout) viewHolder.statusLayout).removeAllViews();
        String[] strings = bmiStandard.getStatusNames();
        String[] bmis = bmiStandard.getRangeNames();
        int[] colors = bmiStandard.getColors();
        // strings, bmis and colors are indexed together, so the standard must return arrays of
        // equal length.
        for (int i = 0; i < strings.length; i++) {
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(2131165335));
            ImageView iv1 = new ImageView(this);
            iv1.setLayoutParams(params1);
            iv1.setBackgroundResource(2131100388);
            ((LinearLayout) viewHolder.rangeLayout).addView(iv1);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 40));
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(2131099706));
            textView.setText(bmis[i]);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(2131099708);
            ((LinearLayout) viewHolder.rangeLayout).addView(textView);


            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(2131165335));
            ImageView iv2 = new ImageView(this);
            iv2.setLayoutParams(params2);
            iv2.setBackgroundResource(2131100388);
            ((LinearLayout) viewHolder.statusLayout).addView(iv2);
            ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 40));
            TextView textView1 = new TextView(this);
            textView1.setGravity(Gravity.CENTER);
            textView1.setTextColor(getResources().getColor(2131099708));
            textView1.setText(strings[i]);
            textView1.setLayoutParams(params3);
            textView1.setBackgroundResource(colors[i]);
            ((LinearLayout) viewHolder.statusLayout).addView(textView1);
        }
        // 保存数据
        Intent intent = getIntent();
        // Only a fresh calculation asks for a save; records opened from history are shown without
        // one.
        boolean isSaveData = intent.getBooleanExtra("flag_save_data", false);
        if (isSaveData) { // 是否要保存数据
            Date dNow = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String todayTimeStr = sdf.format(dNow); // 不获取时分秒
            // Finds the latest record under the same note to avoid duplicate saves on one day.
            BMIData bmiSaveData = LitePal.where("note=?", bmiData.getNote()).order("date desc").findFirst(BMIData.class);
            if (bmiSaveData != null) {
                // 比较这个数据的时间与上一个数据的时间
                long dateTime = bmiSaveData.getDate();
                // Stored dates are in seconds, so they are scaled to milliseconds for Date.
                Date dLast = new Date(dateTime * 1000);
                String lastTimeStr = sdf.format(dLast);
                // Days are compared as yyyy-MM-dd strings in the device's default time zone.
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
                    bmiData.save();
                }
            } else {
                bmiData.setDate(System.currentTimeMillis() / 1000);
                bmiData.setBmi_value(bmiValue);
                bmiData.setBmi_index(bmiStandard.getBmiIndex(bmiValue));
                bmiData.setStandard_weight(bmiStandard.getStandardWeight(bmiData.getHeight()));
                bmiData.setEnglishUnit(englishUnit);
                bmiData.save();
            }
        }

        // The dashboard reads bmi_value from the record, so this must come after the fields above
        // are set.
        DashboardView dashboardView = findViewById(2131296413);

        String standardName = bmiStandard.getKey();
        dashboardView.region = standardName;
        dashboardView.displayValue = bmiData.getBmi_value();
        dashboardView.height = bmiData.getHeight();
        dashboardView.weight = bmiData.getWeight();
        dashboardView.heightUnit = bmiData.getHeight_unit();
        dashboardView.weightUnit = bmiData.getWeight_unit();
        // The dashboard uses its own standard built from the name, so its colors and limits match
        // the record.
        BmiStandard dashboardStandard = ViewFinder.createStandard(dashboardView.getContext(), standardName);
        dashboardView.colors = dashboardStandard.getColors();
        dashboardView.thresholds = dashboardStandard.getThresholds();
        dashboardView.invalidate();

        dashboardView.setCompleteDegree((float) bmiData.getBmi_value());

        double bmiData_value = bmiData.getBmi_value();
        ((TextView) viewHolder.categoryText).setText(getBmiCategory(bmiData_value));
        ((TextView) viewHolder.adviceText).setText(getBmiAdvice(bmiData_value));
        // 如果有2条以上记录显示历史记录查看按钮
        List<BMIData> list = LitePal.where("note=?", bmiData.getNote()).order("date desc").find(BMIData.class);
        // The trend button appears only when more than two records share this note.
        if (list != null && list.size() > 2) {
            ((Button) viewHolder.trendButton).setVisibility(View.VISIBLE);
        }
    }

    /**
     * These fixed cut-offs are separate from the selected standard's ranges; 24.0 and 28.0 start
     * the next category.
     */
    public final String getBmiCategory(double bmi) {
        // A zero or negative value, for example from a zero height, maps to its own message.
        if (bmi <= 0) {
            return getString(2131886205);
        } else if (bmi < 18.5) {
            return getString(2131886162);
        } else if (bmi < 24.0) {
            return getString(2131886159);
        } else if (bmi < 28.0) {
            return getString(2131886161);
        } else {
            return getString(2131886160);
        }
    }

    /**
     * Uses the same cut-offs as getBmiCategory so the advice always matches the category shown.
     */
    public final String getBmiAdvice(double bmi) {
        if (bmi <= 0) {
            return getString(2131886205);
        } else if (bmi < 18.5) {
            return getString(2131886193);
        } else if (bmi < 24.0) {
            return getString(2131886190);
        } else if (bmi < 28.0) {
            return getString(2131886192);
        } else {
            return getString(2131886191);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131296355) {
            finish();
        } else if (id == 2131296741) {
            double bmiValue2 = bmiData.getBmi_value();
            String bmiIndex = bmiStandard.formatBmi(bmiValue2);
            // The template's four %s take the BMI, its category, the advice and the app's footer.
            String advice = getString(2131886362) + "\n\n"
                    + getString(2131886179) + "\n"
                    + "%s" + "\n\n"
                    + getString(2131886158) + "\n"
                    + "%s" + "\n\n"
                    + "%s" + "\n\n"
                    + "%s";
            advice = String.format(advice, bmiIndex, getBmiCategory(bmiValue2), getBmiAdvice(bmiValue2), getString(2131886367));
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, advice);
            startActivity(Intent.createChooser(sendIntent, getString(2131886363)));
        } else if (id == 2131296843) {
            // Trend data is selected by note, so the record's note is passed along.
            String bmiNote = bmiData.getNote();
            Intent intent = new Intent(this, TrendActivity.class);
            intent.putExtra("note", bmiNote);
            startActivity(intent);
        }
    }

}
