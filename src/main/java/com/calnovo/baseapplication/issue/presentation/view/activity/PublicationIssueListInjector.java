/*
 * Declares one call that injects a PublicationIssueListActivity's dependencies.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

public interface PublicationIssueListInjector {
  void injectPublicationIssueListActivity(PublicationIssueListActivity instance);
}
