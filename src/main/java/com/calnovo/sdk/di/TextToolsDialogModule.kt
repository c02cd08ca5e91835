/*
 * Pairs the text tools dialog's Fragment, cast to the view contract, with TextToolsPresenter bound
 * as ViewActions.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TextToolsDialogModule {

    @Module
    companion object {
        @Provides
        fun bindView(fragment: Fragment): TextToolsContract.View = (fragment as TextToolsContract.View)
    }

    @Binds
    abstract fun bindPresenter(presenter: TextToolsPresenter): TextToolsContract.ViewActions
}
