/*
 * Shared view of a locale list: indexed access, size and the backing object.
 */
package app.locale;

import java.util.Locale;

interface LocaleListInterface {
  Locale get(int index);
  int size();
  Object getWrapped();
}
