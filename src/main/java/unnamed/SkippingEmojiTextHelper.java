/*
 * Wraps an EmojiFilterHelper for a TextView and only reaches it when EmojiProcessor.instance
 * exists. Without one, setEnabled does nothing, getFilters returns the given array unchanged, and
 * setEnabledInternal only stores the flag on the helper.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class SkippingEmojiTextHelper extends DensityUtils {
    public final EmojiFilterHelper helper;

    public SkippingEmojiTextHelper(TextView textView) {
        this.helper = new EmojiFilterHelper(textView);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (!(EmojiProcessor.instance != null)) {
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override
    public final void setEnabledInternal(boolean enabled) {
        if (EmojiProcessor.instance != null) {
            this.helper.setEnabledInternal(enabled);
        } else {
            // Keeps the requested state on the helper without invoking it.
            this.helper.enabled = enabled;
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        return !(EmojiProcessor.instance != null) ? filters : this.helper.getFilters(filters);
    }
}
