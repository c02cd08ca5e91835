/*
 * Declares the single injection entry point that fills a HomeRefreshService's dependencies.
 */
package com.calnovo.baseapplication.home.domain.service;

public interface HomeRefreshServiceComponent {
  public void injectHomeRefreshService(HomeRefreshService service);
}
