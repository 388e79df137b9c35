package unnamed;

/**
 * The app_bar_main binding of the main screen: it holds the content_main binding (kind 7).
 */
public final class MainContentBinding {
    public final Object content;

    public MainContentBinding(ContentBinding content, byte kind) {
        this.content = content;
    }
}
