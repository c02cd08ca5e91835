/*
 * Declares the single entry point that injects a StorefrontFragment's fields.
 */
package com.calnovo.baseapplication.home.presentation.view.fragment;

public interface StorefrontFragmentComponent {
  void injectStorefrontFragment(StorefrontFragment storefrontFragment);
}
