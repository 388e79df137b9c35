/* Stand-in for androidx.viewbinding (not served by any registry): the lookup generated bindings use. */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /** Finds the first descendant of rootView with this id; rootView itself is not matched. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            final T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
