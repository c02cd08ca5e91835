/*
 * Shared log tag holding TTSInteractor's simple class name, used by the interactor's log calls.
 */
@file:JvmName("TTSInteractorKt")

package com.calnovo.sdk.tts.domain.interactor

val TAG: String = TTSInteractor::class.java.simpleName
