/*
 * Wires the story ad screen's view and presenter: the graph's Fragment is cast to the view
 * contract, and StoryAdViewPresenter is bound as ViewActions.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ReaderStoryAdModule {

    companion object {
        /**
         * The cast throws ClassCastException if the Fragment does not implement
         * StoryAdViewContract.View.
         */
        @Provides
        fun provideView(fragment: Fragment): StoryAdViewContract.View = (fragment as StoryAdViewContract.View)
    }

    @Binds
    abstract fun bindPresenter(presenter: StoryAdViewPresenter): StoryAdViewContract.ViewActions
}
