/*
 * Abstraction over a platform ContentInfo: its clip, source and flags, plus unwrap to the platform
 * object.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo unwrap();
}
