package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device facts for the feedback report: the screen resolution as "widthxheight" in pixels.
 */
public final class DeviceInfo {

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
