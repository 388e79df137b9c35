/*
 * Builds an ACTION_SEND plain-text intent from four text views of TrendActivity's binding and
 * hands it to the system chooser, so the user picks the receiving app on every tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.ui.TrendActivity;

/** Kind 4, the trend screen's share button: sends the title and the max, min and average texts as plain text. */
public final class ActivityClickListener implements View.OnClickListener {
    public final TrendActivity activity;
    public final byte kind;

    public ActivityClickListener(TrendActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TrendBinding binding = activity.binding;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The texts are read at tap time and joined by newlines, giving four lines: title, max,
        // min, average. The shared text therefore matches whatever the trend screen currently
        // shows.
        sendIntent.putExtra(Intent.EXTRA_TEXT, binding.titleView.getText() + "\n" + binding.maxView.getText()
                + "\n" + binding.minView.getText() + "\n" + binding.averageView.getText());
        // Wrapping the intent in createChooser shows the picker titled share_chooser_title even
        // when a default app for text exists.
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_chooser_title)));
    }
}
