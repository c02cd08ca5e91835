/*
 * Reading progress as three singleton states valued 0, 1 and 2.
 */
package com.calnovo.baseapplication.library.presentation.model

sealed class ReadState(val value: Int) {
    object UnreadState: ReadState(0)
    object ReadingState: ReadState(1)
    object FinishedState: ReadState(2)
}
