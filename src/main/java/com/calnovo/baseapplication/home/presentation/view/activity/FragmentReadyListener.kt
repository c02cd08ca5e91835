/*
 * Callback that receives the home tab whose fragment an adapter has just created.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import app.navigation2.HomeNavigator.HomeTab

interface FragmentReadyListener {

    fun onFragmentReady(homeTab: HomeTab)
}
