/*
 * Builds, once in the constructor, a URL-safe Base64 string of a JSON object. The object holds the
 * client name, the version when it is non-empty, and an env map with the Android SDK level plus
 * the library version when one is given. An empty or null client name skips all of this, leaving
 * an empty environment and null encoded info.
 */
package app.json;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Immutable representation of the client information */
public class ClientInfo {

    private final String clientName;
    private final String clientVersion;
    private final Map<String, String> environment;
    private final String encodedInfo;

    public String getEncodedInfo() {
        return encodedInfo;
    }

    /**
     * Client information builder
     *
     * @param clientName client name ex. Auth0 Lock v2.0
     * @param clientVersion client version ex. 2.0
     */
    public ClientInfo(String clientName,  String clientVersion) {
        this(clientName, clientVersion, null);
    }
    public ClientInfo(String clientName, String clientVersion, String libVersion) {
        this.clientName = clientName;
        this.clientVersion = clientVersion;
        if (TextUtils.isEmpty(this.clientName)) {
            environment = Collections.emptyMap();
            encodedInfo = null;
            return;
        }
        Map<String, String> tempEnvironment = new HashMap<>();
        tempEnvironment.put("android", String.valueOf(Build.VERSION.SDK_INT));
        // The two-argument constructor passes null here, so its env holds only the android entry.
        if((libVersion != null) && (!TextUtils.isEmpty(libVersion))){
            tempEnvironment.put("auth0.android", libVersion);
        }
        environment = Collections.unmodifiableMap(tempEnvironment);

        final Map<String, Object> value = new HashMap<>();
        value.put("name", this.clientName);
        if (!TextUtils.isEmpty(this.clientVersion)) {
            value.put("version", this.clientVersion);
        }
        value.put("env", environment);
        final String json = new Gson().toJson(value);
        final Charset charset = Charset.forName("UTF-8");
        final byte[] infoBytes = json.getBytes(charset);
        // NO_WRAP keeps the output on one line and URL_SAFE swaps + and / for - and _, so the
        // string can sit in a URL unescaped.
        this.encodedInfo = new String(Base64.encode(infoBytes, Base64.URL_SAFE | Base64.NO_WRAP), charset);
    }
}
