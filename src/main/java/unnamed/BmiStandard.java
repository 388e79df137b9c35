package unnamed;

import android.content.Context;

/**
 * A BMI classification: its ranges, their status names and colours. thresholds[0] is 0 and each
 * further entry is the lower bound of the next range, so thresholds, status names, range names
 * and colours all have one entry per range.
 */
public abstract class BmiStandard {
    public final Context context;
    public final String key;
    public final int nameRes;
    public final double[] thresholds;
    public final int statusNamesRes;
    public final int rangeNamesRes;
    public final int[] colors;

    public BmiStandard(Context context, String key, int nameRes, double[] thresholds, int statusNamesRes,
                       int rangeNamesRes, int[] colors) {
        this.context = context;
        this.key = key;
        this.nameRes = nameRes;
        this.thresholds = thresholds;
        this.statusNamesRes = statusNamesRes;
        this.rangeNamesRes = rangeNamesRes;
        this.colors = colors;
    }

    /** The key stored with a record and in "last_standard". */
    public String getKey() {
        return key;
    }

    public String getName() {
        return context.getString(nameRes);
    }

    public double[] getThresholds() {
        return thresholds;
    }

    /** The range a BMI falls in: how many of the lower bounds after the first it reaches. */
    public int getBmiIndex(double bmi) {
        int index = 0;
        for (int i = 1; i < thresholds.length; i++) {
            if (bmi >= thresholds[i]) {
                index = i;
            }
        }
        return index;
    }

    public String[] getStatusNames() {
        return context.getResources().getStringArray(statusNamesRes);
    }

    public String[] getRangeNames() {
        return context.getResources().getStringArray(rangeNamesRes);
    }

    /** Colour resource ids, one per range. */
    public int[] getColors() {
        return colors;
    }

    public String getSuitText(double bmi) {
        return bmi <= 0 ? "" : getStatusNames()[getBmiIndex(bmi)];
    }

    public String formatBmi(double bmi) {
        return ViewFinder.format(bmi);
    }

    /** The weight at BMI 22 for a height in cm, in kg, to one decimal. */
    public double getStandardWeight(double height) {
        return Math.round(22 * Math.pow(height / 100, 2) * 10) / 10.0;
    }
}
