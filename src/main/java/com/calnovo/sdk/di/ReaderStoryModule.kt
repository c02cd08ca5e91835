/*
 * Supplies the story screen's view by casting the graph's Fragment to StoryViewFragment; any other
 * fragment type throws ClassCastException.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment

import dagger.Module
import dagger.Provides

@Module
class ReaderStoryModule {

    @Provides
    fun provideView(fragment: Fragment): StoryViewContract.View = (fragment as StoryViewFragment)
}
