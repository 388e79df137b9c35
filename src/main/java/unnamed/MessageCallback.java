/*
 * Maps the four codes in msg.what to toasts on MainActivity, so a worker thread can report an
 * export or import by posting a message with one of these constants.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.ui.MainActivity;

/**
 * MainActivity's handler: shows the outcome of an export or import as a toast.
 */
public final class MessageCallback implements Handler.Callback {
    public static final int EXPORT_DONE = 1;
    public static final int EXPORT_FAILED = 2;
    public static final int IMPORT_DONE = 3;
    public static final int IMPORT_FAILED = 4;
    public final MainActivity activity;

    public MessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EXPORT_DONE:
                // The export message carries its detail in msg.obj, which fills the export_success
                // format argument.
                ViewFinder.showToast(activity, activity.getString(R.string.export_success, msg.obj));
                return true;
            case EXPORT_FAILED:
                ViewFinder.showToast(activity, activity.getString(R.string.export_failed));
                return true;
            case IMPORT_DONE:
                // Here the value arrives in msg.arg1 and fills the import_success format argument.
                ViewFinder.showToast(activity, activity.getString(R.string.import_success, msg.arg1));
                return true;
            case IMPORT_FAILED:
                ViewFinder.showToast(activity, activity.getString(R.string.import_failed));
                return true;
            // Returning false for other codes lets the Handler run its own handleMessage for them.
            default:
                return false;
        }
    }
}
