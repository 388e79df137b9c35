/*
 * One shared instance toggles only the light-status-bar flag on a window's decor view, keeping
 * every other system UI visibility flag it already has.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class StatusBarHelper {
    public static final StatusBarHelper instance = new StatusBarHelper();

    /** Dark status bar icons (light = true) or light ones. */
    public final void setLightStatusBar(Window window, boolean light) {
        final View decor = window.getDecorView();
        final int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
