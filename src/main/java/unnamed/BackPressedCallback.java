package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of MainActivity (1) and TrendActivity (2).
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final byte kind;

    public BackPressedCallback(Object owner, byte kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Activity) owner).finish();
    }
}
