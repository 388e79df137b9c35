/*
 * Always throws IllegalArgumentException whose message is the given text followed by the element.
 */
package unnamed;

public final class Checks {
    public static void duplicateElement(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }
}
