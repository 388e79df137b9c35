package unnamed;

/**
 * Holds the bound views of the main screen (kind 1: appBarMain, drawerLayout) and of the personal
 * screen (kind 2: backButton, switchButton).
 */
public final class PersonalBinding {
    public final Object root;
    public Object appBarMain;
    public Object drawerLayout;
    public Object backButton;
    public Object switchButton;

    public PersonalBinding(Object root, Object firstView, Object secondView, byte kind) {
        this.root = root;
        if (kind == 1) {
            this.appBarMain = firstView;
            this.drawerLayout = secondView;
        } else {
            this.backButton = firstView;
            this.switchButton = secondView;
        }
    }
}
