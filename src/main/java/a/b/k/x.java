package a.b.k;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device facts for the feedback report: the screen resolution as "widthxheight" in pixels.
 */
public final class x {

    public static String a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
