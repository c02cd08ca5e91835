package app.locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in {@link LocaleList} implementations.
 *
 * <p>On API 24+, this class delegates to <code>LocaleList</code> for storing language information.
 * On older API levels, an internal implementation is used instead. To wrap an existing
 * <code>LocaleList</code> instance, use {@link #wrap}.
 */
public final class LocaleListCompat {
  private static final LocaleListCompat EMPTY = forLocales();

  /**
   * Parses a language tag whose parts are separated by '-' or '_' into a Locale.
   */
  static Locale forLanguageTag(String tag) {
    // '-' is checked before '_', so a mixed tag such as "en-US_x" splits only on '-' into "en" and
    // "US_x".
    if (tag.contains("-")) {
      // A limit of -1 keeps trailing empty parts, so "en-" gives "en" and "" as the country. Parts
      // beyond the third are ignored.
      String[] args = tag.split("-", -1);
      if (args.length > 2) {
        return new Locale(args[0], args[1], args[2]);
      } else if (args.length > 1) {
        return new Locale(args[0], args[1]);
      } else if (args.length == 1) {
        return new Locale(args[0]);
      }
    } else if (tag.contains("_")) {
      String[] args = tag.split("_", -1);
      if (args.length > 2) {
        return new Locale(args[0], args[1], args[2]);
      } else if (args.length > 1) {
        return new Locale(args[0], args[1]);
      } else if (args.length == 1) {
        return new Locale(args[0]);
      }
    } else {
      return new Locale(tag);
    }
    throw new IllegalArgumentException("Can not parse language tag: [" + tag + "]");
  }

  // Exposed helper methods.

  /**
   * Return a new immutable LocaleListCompat from the list of locales provided.
   */
  public static LocaleListCompat forLocales(Locale... locales) {
    // Below API 24 android.os.LocaleList does not exist, so LocaleListLegacy holds the locales
    // instead.
    if (Build.VERSION.SDK_INT >= 24) {
      return LocaleListCompat.wrap(new LocaleList(locales));
    } else {
      return new LocaleListCompat(new LocaleListLegacy(locales));
    }
  }

  /**
   * Wraps the given android.os.LocaleList.
   */
  public static LocaleListCompat wrap(LocaleList locales) {
    // Always uses the platform class, so callers must already be on API 24 or above.
    return new LocaleListCompat(new LocaleListPlatform(locales));
  }

  /**
   * Either the platform or the legacy implementation. Equality, hashing and toString all delegate
   * to it.
   */
  private LocaleListInterface impl;

  private LocaleListCompat(LocaleListInterface impl) {
    this.impl = impl;
  }

  /**
   * Retrieve a Locale at the specified index
   * @param index index in range [0, size())
   * @return locale at that index
   */
  public Locale getLocale(int index) {
    return impl.get(index);
  }

  /**
   * Return the size of this list
   * @return number of locales contained
   */
  public int getSize() {
    return impl.size();
  }

  /**
   * Determine whether or not this list equals another one.
   * @param other other object (typically another LocaleListCompat) to compare with
   * @return whether or not the lists are equivalent
   */
  @Override
  public boolean equals(Object other) {
    // delegate equality implementation
    return (other instanceof LocaleListCompat) && impl.equals(((LocaleListCompat)other).impl);
  }

  /**
   * Generate a hash code for this object.
   * @return a hash, as appropriate for Object
   */
  @Override
  public int hashCode() {
    // delegate hash implementation
    return impl.hashCode();
  }

  /**
   * Return the string representation of the list.
   * @return string representation of the list
   */
  @Override
  public String toString() {
    // delegate string conversion
    return impl.toString();
  }
}
