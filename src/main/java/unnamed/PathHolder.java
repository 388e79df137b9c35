/*
 * Groups a fresh Path with the LineChartPainter that owns it and a bitmap array that stays null
 * until assigned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class PathHolder {
    public Bitmap[] bitmaps;
    public final LineChartPainter owner;
    public final Path path;

    public PathHolder(LineChartPainter owner) {
        this.owner = owner;
        this.path = new Path();
    }
}
