/*
 * Provides helpers for holding text as char arrays: converting between String and char[], mapping
 * null or empty input to an empty array or to null, and overwriting arrays in place.
 */
package app.threeds;

import java.util.Arrays;
import java.util.List;

public abstract class TextEncoder {
    /**
     * Public and mutable; wipe fills arrays with whatever value this field holds at the time of
     * the call.
     */
    public static char padChar = '0';

    public static String join(final List<char[]> characterArrays) {
        final StringBuilder stringBuilder = new StringBuilder();

        for (final char[] characterArray : characterArrays) {
            stringBuilder.append(characterArray);
        }

        return stringBuilder.toString();
    }

    public static boolean isEmpty(char[] value) {
        return value == null || value.length == 0;
    }

    public static char[] toChars(final String s) {
        return s == null || s.isEmpty() ? new char[0] : s.toCharArray();
    }

    public static String toStringOrNull(final char[] chars) {
        return chars == null || chars.length == 0 ? null : new String(chars);
    }

    /**
     * Fills the caller's own array in place and returns that same array. For null or empty input
     * it returns a new empty array instead.
     */
    public static char[] wipe(final char[] chars) {
        if (isEmpty(chars)) {
            return new char[0];
        }

        Arrays.fill(chars, padChar);
        return chars;
    }
}
