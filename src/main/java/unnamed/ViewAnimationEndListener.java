/*
 * Finishes one side of an item change animation: kind 0 refers to the change's old holder and any
 * other value to its new holder. When the animation ends the view is restored to full opacity with
 * no translation, and the holder is reported finished and dropped from the running list before the
 * animator checks whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final ListItemAnimator itemAnimator;
    public final ChangeInfo info;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public ViewAnimationEndListener(ListItemAnimator itemAnimator, ChangeInfo info, ViewPropertyAnimator propertyAnimator, View view, byte kind) {
        this.kind = kind;
        this.itemAnimator = itemAnimator;
        this.info = info;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Clearing the listener stops it from firing again if this property animator is
                // reused for the same view.
                this.propertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                ListItemAnimator owner = this.itemAnimator;
                ChangeInfo changeInfo = this.info;
                owner.dispatchFinished(changeInfo.oldHolder);
                this.itemAnimator.runningAnimations.remove(this.info.oldHolder);
                // Runs after the removal so the pending-work check no longer counts this holder.
                this.itemAnimator.finishIfDone();
                return;
            default:
                this.propertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                ListItemAnimator owner2 = this.itemAnimator;
                ChangeInfo changeInfo2 = this.info;
                owner2.dispatchFinished(changeInfo2.newHolder);
                this.itemAnimator.runningAnimations.remove(this.info.newHolder);
                this.itemAnimator.finishIfDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Start does nothing beyond a null check on itemAnimator.
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }
}
