/*
 * Both are compile-time constants, so code using them embeds the numbers 0 and 1.
 */
package com.calnovo.sdk;

/**
 * The ids of the data-binding variables, as the data-binding compiler writes them: _all for a
 * change of every property, then one id per variable (zsdk_article_preview_unlock_view's model).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
