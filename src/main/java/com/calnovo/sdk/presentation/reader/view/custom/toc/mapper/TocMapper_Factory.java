/*
 * Supplies TocMapper objects, which need no dependencies. create returns a single shared factory
 * from a lazily loaded holder class, but every get() still builds a new mapper.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper;

import javax.inject.Provider;

public final class TocMapper_Factory implements Provider {
  @Override
  public TocMapper get() {
    return newInstance();
  }

  public static TocMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TocMapper newInstance() {
    return new TocMapper();
  }

  private static final class InstanceHolder {
    private static final TocMapper_Factory INSTANCE = new TocMapper_Factory();
  }
}
