package com.calnovo.core.presentation.navigation

import java.util.HashMap

interface ScreenNavigator {

	/**
	 * A null resultCode closes the screen without setting a result.
	 */
	fun closeScreen(resultCode: Int? = null, extras: HashMap<String, Int>? = null)
}
