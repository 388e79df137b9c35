/*
 * Configures a BmiStandard under the key "japan", which ViewFinder.createStandard maps back to
 * this class, with six thresholds from 0 to 40 and six colours.
 */
package unnamed;

import android.content.Context;

import com.zalnotor.bmi.R;

public final class JapanStandard extends BmiStandard {
    public JapanStandard(Context context) {
        super(context, "japan", R.string.standard_japan, new double[]{0, 18.5, 25, 30, 35, 40},
                R.array.japan_status_names, R.array.japan_range_names,
                new int[]{R.color.bmi_under, R.color.bmi_normal, R.color.bmi_over, R.color.bmi_obese, R.color.bmi_obese2, R.color.bmi_obese3});
    }
}
