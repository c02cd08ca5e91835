/*
 * Adapts android.os.LocaleList to LocaleListInterface by forwarding indexing, size, hash and text
 * to the wrapped list.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListPlatform implements LocaleListInterface {
  private final LocaleList localeList;

  LocaleListPlatform(LocaleList localeList) {
    this.localeList = localeList;
  }

  @Override
  public Locale get(int index) {
    return localeList.get(index);
  }

  @Override
  public int size() {
    return localeList.size();
  }

  @Override
  public Object getWrapped() {
    return localeList;
  }

  /**
   * Compares the wrapped LocaleList with the other implementation's wrapped object, so two
   * adapters over equal lists are equal.
   */
  @Override
  public boolean equals(Object other) {
    return localeList.equals(((LocaleListInterface)other).getWrapped());
  }

  @Override
  public int hashCode() {
    return localeList.hashCode();
  }

  @Override
  public String toString() {
    return localeList.toString();
  }
}
