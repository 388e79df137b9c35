package unnamed;

import android.content.Context;

import com.zalnotor.bmi.R;

public final class EnglishStandard extends BmiStandard {
    public EnglishStandard(Context context) {
        super(context, "english", R.string.standard_english, new double[]{0, 18.5, 25, 30, 40},
                R.array.english_status_names, R.array.english_range_names,
                new int[]{R.color.bmi_under, R.color.bmi_normal, R.color.bmi_over, R.color.bmi_obese, R.color.bmi_obese3});
    }

    /** The weight at BMI 22 for a height in inches, in pounds, to one decimal. */
    @Override
    public double getStandardWeight(double height) {
        return Math.round(22 * Math.pow(height / 39.37008, 2) * 2.204623 * 10) / 10.0;
    }
}
