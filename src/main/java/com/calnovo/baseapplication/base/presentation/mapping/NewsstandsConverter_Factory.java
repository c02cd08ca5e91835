/*
 * Provider for NewsstandsConverter: create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a fresh converter on every call.
 */
package com.calnovo.baseapplication.base.presentation.mapping;

import javax.inject.Provider;

public final class NewsstandsConverter_Factory implements Provider<NewsstandsConverter> {
  @Override
  public NewsstandsConverter get() {
    return newInstance();
  }

  public static NewsstandsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsstandsConverter newInstance() {
    return new NewsstandsConverter();
  }

  private static final class InstanceHolder {
    private static final NewsstandsConverter_Factory INSTANCE = new NewsstandsConverter_Factory();
  }
}
