package unnamed;

import android.animation.ValueAnimator;

import com.zalnotor.bmi.view.DashboardView;

/**
 * Moves the dashboard's pointer (kind 2) to each animated value and redraws it.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DashboardView view;
    public final byte kind;

    public ViewUpdateListener(DashboardView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.completeDegree = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
