/*
 * Configures a BmiStandard under the key "singapore" with four thresholds, 0, 18.5, 23 and 27.5,
 * and four colours.
 */
package unnamed;

import android.content.Context;

import com.zalnotor.bmi.R;

public final class SingaporeStandard extends BmiStandard {
    public SingaporeStandard(Context context) {
        super(context, "singapore", R.string.standard_singapore, new double[]{0, 18.5, 23, 27.5},
                R.array.singapore_status_names, R.array.singapore_range_names,
                new int[]{R.color.bmi_under, R.color.bmi_normal, R.color.bmi_over, R.color.bmi_obese});
    }
}
