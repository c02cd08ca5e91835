/*
 * Declares the single call that fills a GiapMigrationInfoActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface GiapMigrationInfoComponent {
  void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity giapMigrationInfoActivity);
}
