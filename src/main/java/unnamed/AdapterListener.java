package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.zalnotor.bmi.ui.PersonalActivity;

/**
 * Kind 6: the personalised-ads switch of PersonalActivity. Kind 3: the history list, reloaded
 * after its records change.
 */
public final class AdapterListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final byte kind;

    public AdapterListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 6) {
            PreferenceManager.getDefaultSharedPreferences((Context) owner).edit()
                    .putBoolean("PersonalizedState", isChecked)
                    .apply();
            PersonalActivity.setPersonalAdsType(isChecked ? "1" : "0");
        }
    }

    /**
     * Called by the history list's listeners after they change the database.
     */
    public final void onDataChanged() {
        if (kind == 3) {
            ((Activity) owner).recreate();
        }
    }
}
