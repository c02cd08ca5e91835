/*
 * Provides static predicates that check string fields against length and allowed-value rules,
 * several of which accept the empty string as an absent value. It also has a Base64-to-UTF-8
 * decoder. Every predicate dereferences its argument, so null input throws NullPointerException
 * instead of returning false.
 */
package app.threeds;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringValidator {

    public static boolean isNotEmpty(String data) {
        return !data.equals("");
    }

    public static boolean isExactLength(String data, int expected) {
        return !data.equals("") && data.length() == expected;
    }

    /**
     * With onlyNotNull true, the length must match exactly, so "" fails unless expected is 0;
     * otherwise "" also passes.
     */
    public static boolean isValidLength(String data, int expected, boolean onlyNotNull) {
        return onlyNotNull ? data.length() == expected : isEmptyOrLength(data, expected);
    }

    /**
     * "" passes the length check but matches only if oneOf contains ""; for example, ("y", 1,
     * {"Y", "N"}) gives true through the case-insensitive comparison.
     */
    public static boolean isOneOf(String data, int expected, String[] oneOf) {
        boolean matchOneOf = false;
        if (isEmptyOrLength(data, expected)) {
            for (String val : oneOf) {
                matchOneOf = matchOneOf || data.equalsIgnoreCase(val);
            }
            return matchOneOf;
        }
        return false;
    }

    public static boolean isNotDefaultText(String data) {
        // The sentinel text counts as absent, just like "".
        return data.equals("CARDINAL_DEFAULT_TEXT") ? false : !data.equals("");
    }

    public static boolean isMaxLength(String data, int max) {
        return data.equals("") || data.length() <= max;
    }

    public static String decodeBase64(String base64) {
        // Malformed Base64 makes decode throw IllegalArgumentException rather than returning an
        // empty string.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    public static boolean isWithinLength(String data, int max) {
        // Unlike isMaxLength, "" fails here, and the sentinel passes whatever max is; for example,
        // ("abc", 2) gives false and ("ab", 2) gives true.
        return data.equals("CARDINAL_DEFAULT_TEXT") ? true : !data.equals("") ? data.length() > max ? false : true : false;
    }

    public static boolean isEmptyOrLength(String data, int expected) {
        return data.equals("") || data.length() == expected;
    }
}
