/*
 * Holds a private copy of the given locales, so later changes to the caller's array do not reach
 * it. Lookups outside 0 to size minus 1 return null instead of throwing, and no platform list is
 * wrapped, so getWrapped returns null.
 */
package app.locale;

import java.util.Locale;

/**
 * The locale list below API 24, where android.os.LocaleList does not exist: the given locales in
 * their order.
 */
final class LocaleListLegacy implements LocaleListInterface {
  private final Locale[] locales;

  LocaleListLegacy(Locale... locales) {
    this.locales = locales.clone();
  }

  @Override
  public Locale get(int index) {
    return index >= 0 && index < locales.length ? locales[index] : null;
  }

  @Override
  public int size() {
    return locales.length;
  }

  @Override
  public Object getWrapped() {
    return null;
  }
}
