package app.locale;

import android.content.res.Configuration;
import android.os.Build;

/**
 * Helper for accessing features in {@link Configuration}.
 */
public final class ConfigurationCompat {
  /**
   * Get current configuration's locale list. On API levels < N, this will return a
   * single item LocaleListCompat containing the configuration's legacy <code>Locale</code>.
   *
   * @param config Current configuration.
   * @return LocaleListCompat for the current configuration.
   */
  public static LocaleListCompat getLocales(Configuration config) {
    // Configuration.getLocales() exists only from API 24 (N). Older releases expose a single
    // locale through the legacy field, so the list is built from that one entry.
    if (Build.VERSION.SDK_INT >= 24) {
      return LocaleListCompat.wrap(config.getLocales());
    } else {
      return LocaleListCompat.forLocales(config.locale);
    }
  }
}
