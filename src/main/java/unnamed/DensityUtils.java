package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Ads are allowed after the fourth launch or once the install is more than a day old, as
     * counted by SplashActivity.
     */
    public static boolean isAdAllowed(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE);
        final int launchTimes = preferences.getInt("android_huawei_launch_times", 0);
        final long installDate = preferences.getLong("android_huawei_install_date", 0);
        return launchTimes > 3 || System.currentTimeMillis() - installDate > 24 * 60 * 60 * 1000L;
    }
}
