package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The first-launch policy dialog; its buttons report to listener.
 */
public final class PolicyDialog extends Dialog {
    public PolicyDialogListener listener;

    public PolicyDialog(Context context, int theme) {
        super(context, theme);
    }
}
