/*
 * When its animation ends, resets the target view's horizontal offset and hands the stored
 * visibility and show flag to SwipeController.settle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final SwipeController owner;
    public final boolean show;
    public final int visibility;

    public VisibilityAnimatorListener(SwipeController owner, boolean show, int visibility) {
        this.owner = owner;
        this.show = show;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The offset is zeroed before settle runs, which receives 0 as its second argument.
        owner.targetView.setTranslationX(0.0F);
        owner.settle(visibility, 0.0F, show);
    }
}
