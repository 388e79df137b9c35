/*
 * Opens a policy screen when its span in the dialog text is clicked; the target depends only on
 * kind, fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnotor.bmi.ui.MainActivity;
import com.zalnotor.bmi.ui.PrivacyPolicyActivity;
import com.zalnotor.bmi.ui.TermsActivity;

/**
 * The policy dialog's links: 0 the user agreement, 1 the privacy policy.
 */
public final class LinkSpan extends ClickableSpan {
    public final MainActivity activity;
    public final byte kind;

    public LinkSpan(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View widget) {
        // Any kind other than 0 opens PrivacyPolicyActivity; the activity is both the Intent's
        // context and the one that starts it.
        activity.startActivity(new Intent(activity, kind == 0 ? TermsActivity.class : PrivacyPolicyActivity.class));
    }
}
