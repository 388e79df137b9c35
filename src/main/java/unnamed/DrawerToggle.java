/*
 * Drives the main screen's toolbar navigation button from the drawer state. The constructor builds
 * a DrawerArrowDrawable, wraps the toolbar in a NavigationIcon and makes this object the button's
 * click handler. The DrawerListener callbacks then move the drawable's progress between 0 (menu)
 * and 1 (arrow). When the drawer comes to rest fully open or closed, they hand the icon to the
 * toolbar along with a content description that names what the next tap will do.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnotor.bmi.R;

/**
 * The toolbar's menu/arrow button of the main screen's drawer: a tap opens or closes the start
 * drawer, and the icon follows the drawer as it slides.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable icon;
    public final NavigationIcon navigationIcon;
    public final int openDrawerContentDescRes = R.string.navigation_drawer_open;
    public final int closeDrawerContentDescRes = R.string.navigation_drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    public DrawerToggle(Activity activity, Context themed, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        // The drawable is built from the themed context so that its size and stroke come from that
        // theme.
        this.icon = new DrawerArrowDrawable(themed);
        // The toolbar is coloured, so the icon is drawn white on it.
        icon.setColor(ContextCompat.getColor(themed, R.color.white));
        this.navigationIcon = new NavigationIcon(toolbar);
        toolbar.setNavigationOnClickListener(this);
    }

    /** 0 shows the menu icon, 1 the arrow. */
    public final void setPosition(float position) {
        icon.setProgress(position);
    }

    @Override
    public final void onClick(View view) {
        // A tap toggles the start drawer only; a drawer on the end side is never opened or closed
        // here.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public final void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // The slide offset is clamped to 0..1 before it becomes the icon's progress. For example,
        // 0.4 stays 0.4, 1.2 becomes 1 and -0.1 becomes 0, so the drawable never leaves its
        // menu-to-arrow range.
        setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(@NonNull View drawerView) {
        setPosition(1.0F);
        // With the drawer open, the next tap closes it, so the close description is announced.
        navigationIcon.setIcon(icon, closeDrawerContentDescRes);
    }

    @Override
    public final void onDrawerClosed(@NonNull View drawerView) {
        setPosition(0.0F);
        // With the drawer closed, the next tap opens it, so the open description is announced.
        navigationIcon.setIcon(icon, openDrawerContentDescRes);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
