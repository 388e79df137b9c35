package listitem;

/**
 * Receives the position of a tapped or long-pressed card of the card adapters.
 */
public interface OnItemActionListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
