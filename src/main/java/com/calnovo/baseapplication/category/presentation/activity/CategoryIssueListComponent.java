/*
 * Lets the activity component inject a CategoryIssueListActivity's dependencies.
 */
package com.calnovo.baseapplication.category.presentation.activity;

public interface CategoryIssueListComponent {

    void injectCategoryIssueListActivity(CategoryIssueListActivity activity);
}
