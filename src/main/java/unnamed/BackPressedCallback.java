/*
 * Created enabled through super(true), so it takes every back press of its owner. Kind 1 first
 * checks MainActivity's start drawer and, if it is open, only closes it. Every other kind, and
 * kind 1 with the drawer closed, finishes the owner, which must be an Activity.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnotor.bmi.ui.MainActivity;

/**
 * Back handling of MainActivity (1: an open start drawer closes first) and TrendActivity (2).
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
        if (kind == 1) {
            final DrawerLayout drawerLayout = (DrawerLayout) ((MainActivity) owner).binding.drawerLayout;
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Returning here keeps MainActivity open. With the drawer now closed, the next
                // back press reaches finish.
                return;
            }
        }
        ((Activity) owner).finish();
    }
}
