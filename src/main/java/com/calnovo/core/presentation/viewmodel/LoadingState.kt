/*
 * Shared state meaning data is loading; Nothing lets it serve as any ViewState<T>.
 */
package com.calnovo.core.presentation.viewmodel

object LoadingState : ViewState<Nothing>()
