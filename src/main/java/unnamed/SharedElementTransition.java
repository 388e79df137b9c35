/*
 * Transition listener that, once a transition starts, asks TransitionHelper to replace targets on
 * the in and out objects with their name lists, then detaches itself when the transition ends.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedElementTransition extends TransitionCallbacks {
    public final TransitionHelper impl;
    public final Object inName;
    public final ArrayList inNames;
    public final Object outName;
    public final ArrayList outNames;

    public SharedElementTransition(TransitionHelper impl, Object inName, ArrayList inNames, Object outName, ArrayList outNames) {
        this.impl = impl;
        this.inName = inName;
        this.inNames = inNames;
        this.outName = outName;
        this.outNames = outNames;
    }

    @Override
    public final void onTransitionStart(AnimatedTransition transition) {
        Object obj = this.inName;
        TransitionHelper helper = this.impl;
        // Each side is handled only when its object is non-null, and null is passed as the third
        // argument.
        if (obj != null) {
            helper.replaceTargets(obj, this.inNames, null);
        }
        Object obj2 = this.outName;
        if (obj2 != null) {
            helper.replaceTargets(obj2, this.outNames, null);
        }
    }

    @Override
    public final void onTransitionEnd(AnimatedTransition transition) {
        // Removing itself means these callbacks run for one pass of this transition.
        transition.removeListener(this);
    }
}
