package com.calnovo.core.presentation.presenter

/**
 * Presenter basic contract, it provides a method to clear the data
 */
interface Presenter {

	/**
	 * Called when the owning screen goes away, to release work and data.
	 */
	fun onDestroy()
}
