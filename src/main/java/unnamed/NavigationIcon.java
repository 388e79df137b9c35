package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The navigation button of the main screen's toolbar, where DrawerToggle puts its icon.
 */
public final class NavigationIcon {
    public final Toolbar toolbar;

    public NavigationIcon(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final boolean isVisible() {
        return toolbar.getVisibility() == View.VISIBLE;
    }

    public final void setIcon(Drawable icon, int contentDescRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescRes);
    }
}
