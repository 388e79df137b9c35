/*
 * Single-method contract for sending a KeyEvent through a host's superclass dispatch and returning
 * its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatchHost {
    boolean superDispatchKeyEvent(KeyEvent event);
}
