package unnamed;

import com.google.android.material.navigation.NavigationView;

/**
 * The main screen's drawer items (MainActivity.onNavigationItemSelected).
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
