/*
 * Holds the StorefrontFragment tag, a bundle key constant and a factory function.
 */
package com.calnovo.baseapplication.home.presentation.view.fragment

private const val RECYCLERS_DATASET = "recyclers_dataset"

val TAG: String = StorefrontFragment::class.java.simpleName

fun newInstanceOfStorefrontFragment(): StorefrontFragment = StorefrontFragment()
