/*
 * The "china" standard, with four ranges starting at 0, 18.5, 24 and 28. For example, BMI 25
 * reaches 18.5 and 24 but not 28, so getBmiIndex returns 2.
 */
package unnamed;

import android.content.Context;

import com.zalnotor.bmi.R;

public final class ChinaStandard extends BmiStandard {
    public ChinaStandard(Context context) {
        super(context, "china", R.string.standard_china, new double[]{0, 18.5, 24, 28},
                R.array.china_status_names, R.array.china_range_names,
                new int[]{R.color.bmi_under, R.color.bmi_normal, R.color.bmi_over, R.color.bmi_obese});
    }
}
