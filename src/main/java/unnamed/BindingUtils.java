package unnamed;

public final class BindingUtils {
    /**
     * Reports a view that a binding could not find, as the generated bindings do.
     */
    public static void missingView(String message) {
        throw new NullPointerException(message);
    }
}
