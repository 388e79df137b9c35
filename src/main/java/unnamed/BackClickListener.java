package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back buttons of the history list (0), personal (1), privacy (2) and terms (3) screens.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public BackClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
