/*
 * Holds four views of the history list screen (root, back button, empty layout and list) typed as
 * Object, so every user must cast each one to the view type it needs.
 */
package unnamed;

/**
 * The views of activity_history_list that HistoryListActivity uses.
 */
public final class HistoryViews {
    public final Object root;
    public final Object backButton;
    public final Object emptyLayout;
    public final Object listView;

    public HistoryViews(Object root, Object backButton, Object emptyLayout, Object listView) {
        this.root = root;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
    }
}
