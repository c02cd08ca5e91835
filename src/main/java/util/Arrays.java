/*
 * Static-only helper; the private constructor stops instances from being made.
 */
package util;

/** Array helpers for app.payload. */
public final class Arrays {
  private Arrays() {
  }

  /** A copy of data, or null for null. */
  public static byte[] clone(byte[] data) {
    // Cloning a byte array copies every byte.
    return data == null ? null : data.clone();
  }
}
