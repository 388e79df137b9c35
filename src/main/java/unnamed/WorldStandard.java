/*
 * A six-range BMI classification stored under the key "world". For example, BMI 32 reaches the
 * bounds 18.5, 25 and 30 but not 35, so it falls in range 3 and is coloured bmi_obese.
 */
package unnamed;

import android.content.Context;

import com.zalnotor.bmi.R;

public final class WorldStandard extends BmiStandard {
    public WorldStandard(Context context) {
        super(context, "world", R.string.standard_world, new double[]{0, 18.5, 25, 30, 35, 40},
                R.array.world_status_names, R.array.world_range_names,
                new int[]{R.color.bmi_under, R.color.bmi_normal, R.color.bmi_over, R.color.bmi_obese, R.color.bmi_obese2, R.color.bmi_obese3});
    }
}
