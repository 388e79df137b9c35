package unnamed;

import android.widget.PopupWindow;

/**
 * Dismiss listener of the main screen's popups; a closed popup leaves nothing to restore.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
    }
}
