/*
 * Base type whose enabled flag is true for any nonzero constructor argument; getMode returns 0
 * unless overridden.
 */
package unnamed;

public abstract class FlagHolder {
    public final boolean enabled;

    public FlagHolder(int i) {
        this.enabled = i != 0;
    }

    public int getMode() {
        return 0;
    }
}
