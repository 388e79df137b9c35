package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import java.util.Locale;

public final class ViewFinder {

    /**
     * Finds a descendant of root by id, as the generated bindings do; root itself is not matched.
     */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The standard stored under a key (see BmiStandard.getKey); an unknown key gives the China
     * standard, the dashboard's default region.
     */
    public static BmiStandard createStandard(Context context, String key) {
        if ("japan".equals(key)) {
            return new JapanStandard(context);
        } else if ("singapore".equals(key)) {
            return new SingaporeStandard(context);
        } else if ("world".equals(key)) {
            return new WorldStandard(context);
        } else if ("english".equals(key)) {
            return new EnglishStandard(context);
        }
        return new ChinaStandard(context);
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String format(double value) {
        return String.format("%.1f", value);
    }
}
