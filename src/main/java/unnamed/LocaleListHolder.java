/*
 * Wraps a platform LocaleList and delegates equality, hashing and string form to it, so two
 * holders match whenever their lists do; toString gives the list's own text with no wrapper
 * prefix.
 */
package unnamed;

import android.os.LocaleList;

/**
 * Helper for accessing features in {@link LocaleList}.
 */
public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object o) {
        LocaleList other = ((LocaleListHolder) o).localeList;
        return localeList.equals(other);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
