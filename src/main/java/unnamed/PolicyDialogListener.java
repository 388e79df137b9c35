package unnamed;

import android.preference.PreferenceManager;

import com.zalnotor.bmi.ui.MainActivity;

/**
 * Agreeing stores that the dialog was shown (the SDKs start on the next launch, in
 * MyApplication); refusing closes the app.
 */
public final class PolicyDialogListener {
    public final MainActivity activity;
    public final PolicyDialog dialog;

    public PolicyDialogListener(MainActivity activity, PolicyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onAgree() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("show_policy_dialog_for_once", false)
                .apply();
        dialog.dismiss();
    }

    public final void onRefuse() {
        dialog.dismiss();
        activity.finish();
    }
}
