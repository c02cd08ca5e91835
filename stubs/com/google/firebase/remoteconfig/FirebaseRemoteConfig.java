// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the SDK is not served here): values come
// only from the defaults XML resource given to setDefaultsAsync; fetching changes nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, String> values = new ConcurrentHashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /**
   * Reads a defaults XML resource (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>) of
   * the running application.
   */
  public Task<Void> setDefaultsAsync(int xmlResId) {
    try (XmlResourceParser parser = applicationContext().getResources().getXml(xmlResId)) {
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
          key = parser.nextText().trim();
        } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
          value = parser.nextText();
        } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
          if (key != null && value != null) {
            values.put(key, value);
          }
          key = null;
          value = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // The settings are ignored here; Firebase Remote Config applies them, such as the minimum
    // fetch interval.
    return Tasks.forResult(null);
  }

  /** There is no remote side: nothing new is ever activated. */
  public Task<Boolean> fetchAndActivate() {
    // Always false here, unlike Firebase Remote Config, whose fetchAndActivate fetches from the
    // server and answers true when fetched values were activated.
    return Tasks.forResult(false);
  }

  /** 0 for a key with no default. */
  public long getLong(String key) {
    String value = values.get(key);
    // A value that is not a number throws NumberFormatException here, where Firebase Remote Config
    // answers 0 instead.
    return value == null ? 0L : Long.parseLong(value.trim());
  }

  /** false for a key with no default. */
  public boolean getBoolean(String key) {
    String value = values.get(key);
    return value != null && value.trim().matches("(?i)true|t|yes|y|on|1");
  }

  /** The callers give no Context, so the running application is asked for through ActivityThread. */
  private static Context applicationContext() throws ReflectiveOperationException {
    Object application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null);
    if (application == null) {
      throw new IllegalStateException("No application is running");
    }
    return (Context) application;
  }
}
