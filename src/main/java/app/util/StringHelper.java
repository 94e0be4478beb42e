/*
 * Wraps StringBuilder construction; a null start throws NullPointerException.
 */
package app.util;

public class StringHelper {
    /**
     * A StringBuilder that starts with the given string.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
