/*
 * Wraps a successfully loaded value of type T as a view state.
 */
package com.calnovo.core.presentation.viewmodel

data class DataLoaded<out T>(val data: T) : ViewState<T>()
