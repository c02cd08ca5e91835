/*
 * Contract through which a component injects an IssueMoreInfoActivity's fields.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

public interface IssueMoreInfoActivityComponent {
  void injectIssueMoreInfoActivity(IssueMoreInfoActivity issueMoreInfoActivity);
}
