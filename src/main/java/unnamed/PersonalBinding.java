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

    public PersonalBinding(Object root, Object a, Object b, byte kind) {
        this.root = root;
        if (kind == 1) {
            this.appBarMain = a;
            this.drawerLayout = b;
        } else {
            this.backButton = a;
            this.switchButton = b;
        }
    }
}
