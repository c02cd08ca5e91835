/*
 * Holds shared static values: single-character flag arrays, the list of supported version strings,
 * and the SDK identifier and version strings.
 */
package app.threeds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ThreeDsConstants {
    /**
     * final fixes only the reference; a write to an element of any of these arrays is seen by
     * every user.
     */
    public static final char[] emptyChars = new char[0];
    /**
     * One mutable list shared across the whole process; anything added stays until it is removed.
     */
    public static final List<JSONObject> jsonObjects = new ArrayList<>();
    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> supportedVersions = Arrays.asList("2.1.0", "2.2.0");
    public static final char[] yesChars = "Y".toCharArray();
    public static final char[] yesFlagChars = "Y".toCharArray();
    public static final char[] noChars = "N".toCharArray();
    public static final char[] binaryChars = "01".toCharArray();
    public static String sdkId = "3DS_LOA_SDK_CACC_020100_00063";
    public static String sdkVersion = "2.2.2-1";
}
