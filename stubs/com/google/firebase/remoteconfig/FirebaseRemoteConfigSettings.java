// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the SDK is not served here):
// the stand-in config never fetches, so the settings hold nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {
  }

  public static class Builder {
    /**
     * Ignores the interval; Firebase keeps it in the settings.
     */
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
