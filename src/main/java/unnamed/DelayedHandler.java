/*
 * Handler bound to the main looper that ends the splash on message 1. It checks SplashActivity's
 * launched flag and sets it before starting MainActivity, so a second or late message 1 does
 * nothing, and other message codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnotor.bmi.ui.MainActivity;
import com.zalnotor.bmi.ui.SplashActivity;

/**
 * Ends the splash: message 1 opens the main screen once and closes the splash.
 */
public final class DelayedHandler extends Handler {
    public final SplashActivity activity;

    public DelayedHandler(SplashActivity activity) {
        // Using the main looper makes handleMessage run on the UI thread, whichever thread created
        // the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1 && !activity.launched) {
            activity.launched = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
