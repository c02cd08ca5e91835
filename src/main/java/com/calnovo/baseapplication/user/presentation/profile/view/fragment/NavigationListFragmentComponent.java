/*
 * Injection entry point that fills a ProfilePreferencesFragment's members.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.fragment;

public interface NavigationListFragmentComponent {
  void injectNavigationListFragment(ProfilePreferencesFragment fragment);
}
