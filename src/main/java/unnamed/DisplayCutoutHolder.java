/*
 * Wraps a platform DisplayCutout so holders compare, hash and print by the cutout they contain.
 */
package unnamed;

import android.view.DisplayCutout;

// 异形区域内容
public final class DisplayCutoutHolder {
    public final DisplayCutout cutout;

    public DisplayCutoutHolder(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other class is unequal; otherwise equality is the cutouts' own equality,
        // which needs a non-null cutout, as does hashCode.
        if (obj == null || DisplayCutoutHolder.class != obj.getClass()) {
            return false;
        }
        DisplayCutoutHolder other = (DisplayCutoutHolder) obj;
        return this.cutout.equals(other.cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
