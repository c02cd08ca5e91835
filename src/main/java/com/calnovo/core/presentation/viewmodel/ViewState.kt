/*
 * Common state type for LoadingState and DataLoaded; out T makes it covariant.
 */
package com.calnovo.core.presentation.viewmodel

sealed class ViewState<out T>
