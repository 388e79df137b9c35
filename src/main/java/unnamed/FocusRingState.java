/*
 * Holds the shareable configuration behind a FocusRingDrawable so new drawables can be built from
 * it. The copy constructor duplicates another state, giving bounds, stateSet and list-backed tints
 * their own containers while sharing the wrapped drawable state. getChangingConfigurations merges
 * its own mask with the wrapped one, and both newDrawable overloads pass this state to a new
 * FocusRingDrawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

/**
 * Contains the state for a {@link FocusRingDrawable}.
 */
public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState drawableState;
    public int changingConfigurations = 0;
    public boolean autoMirrored = false;

    /**
     * Numeric settings start at Integer.MIN_VALUE or NaN and keep those values unless copied from
     * a source or assigned afterwards.
     */
    public int innerRadius = Integer.MIN_VALUE;
    public boolean dashed = false;
    public int startAngle = Integer.MIN_VALUE;
    public int endAngle = Integer.MIN_VALUE;
    public int sweepColor = Integer.MIN_VALUE;
    public int maxSpan = Integer.MIN_VALUE;
    public float scale = Float.NaN;
    public int sampleCount = Integer.MIN_VALUE;
    public float ratio = Float.NaN;
    public int offset = Integer.MIN_VALUE;
    public float weight = Float.NaN;
    public int steps = Integer.MIN_VALUE;
    public float alpha = Float.NaN;
    public int rank = Integer.MIN_VALUE;
    public float fraction = Float.NaN;
    public int level = Integer.MIN_VALUE;
    public TintSource tintState = null;

    public int leftInset = Integer.MIN_VALUE;
    public int topInset = Integer.MIN_VALUE;
    public Rect bounds = null;

    public int[] stateSet = FocusRingDrawable.DEFAULT_STATE_SET;

    public FocusRingState(FocusRingState src) {
        // A null source leaves every field at its default.
        if (src != null) {
            // The wrapped constant state is shared by reference, not duplicated.
            drawableState = src.drawableState;
            changingConfigurations = src.changingConfigurations;
            autoMirrored = src.autoMirrored;
            innerRadius = src.innerRadius;
            dashed = src.dashed;
            startAngle = src.startAngle;
            endAngle = src.endAngle;
            sweepColor = src.sweepColor;
            maxSpan = src.maxSpan;
            scale = src.scale;
            sampleCount = src.sampleCount;
            ratio = src.ratio;
            offset = src.offset;
            weight = src.weight;
            steps = src.steps;
            alpha = src.alpha;
            rank = src.rank;
            fraction = src.fraction;
            level = src.level;
            leftInset = src.leftInset;
            topInset = src.topInset;

            // A single TintSpec is rebuilt through its builder; a TintStateList gets new outer
            // arrays of the source's lengths whose first size slots share the source's entries;
            // any other tint is shared as is.
            if (src.tintState instanceof TintSpec) {
                tintState = ((TintSpec) src.tintState).toBuilder().build();
            } else if (src.tintState instanceof TintStateList) {
                final TintStateList srcStates = (TintStateList) src.tintState;
                final TintStateListBuilder newStates = new TintStateListBuilder();
                final int N = newStates.size = srcStates.size;
                newStates.flags = srcStates.flags;
                newStates.stateSpecs = new int[srcStates.stateSpecs.length][];
                newStates.values = new TintSpec[srcStates.values.length];
                System.arraycopy(srcStates.stateSpecs, 0, newStates.stateSpecs, 0, N);
                System.arraycopy(srcStates.values, 0, newStates.values, 0, newStates.size);
                // An empty list becomes null rather than an empty TintStateList.
                tintState = newStates.size != 0 ?
                        new TintStateList(newStates) : null;
            } else {
                tintState = src.tintState;
            }

            if (src.bounds != null) {
                // Rect's copy constructor keeps later edits to either state's bounds apart.
                bounds = new Rect(src.bounds);
            }

            // Copied so later writes into either state's array stay separate.
            stateSet = Arrays.copyOf(src.stateSet, src.stateSet.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Example: an own mask of 0x1 with a wrapped mask of 0x4 reports 0x5; with no wrapped
        // state only the own mask counts.
        return changingConfigurations |
                (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new FocusRingDrawable(this, res);
    }
}
