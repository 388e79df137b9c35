/*
 * Adds stable-inset support over a wrapped platform WindowInsets: stable insets are read once into
 * a cached InsetValues, and the consume methods wrap the platform's consumed copies in new
 * InsetsWrapper objects.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsImpl extends WindowInsetsImpl {

    // The insets.
    public InsetValues stableInsets = null;

    public StableInsetsImpl(InsetsWrapper rootWindowInsets, WindowInsets windowInsets) {
        super(rootWindowInsets, windowInsets);
    }

    @Override
    public InsetsWrapper consumeStableInsets() {
        return InsetsWrapper.wrap(insets.consumeStableInsets(), null);
    }

    @Override
    public InsetsWrapper consumeSystemWindowInsets() {
        return InsetsWrapper.wrap(insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetValues getStableInsets() {
        // Built on first request; a setStableInsets call replaces the cache, and setting null
        // makes the next call read the platform values again.
        if (stableInsets == null) {
            stableInsets = InsetValues.of(
                    insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom()
            );
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return insets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        this.stableInsets = insets;
    }
}
