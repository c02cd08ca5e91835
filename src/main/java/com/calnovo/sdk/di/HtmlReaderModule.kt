/*
 * Dagger module for the HTML reader that binds HtmlReaderPresenter as the presenter and supplies
 * the activity as the view. It also provides two named values, the story id and the thank-you page
 * flag.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class HtmlReaderModule {

    @Binds
    abstract fun bindPresenter(presenter: HtmlReaderPresenter): HtmlReaderContract.Presenter

    companion object {

        @Provides
        fun provideView(activity: Activity): HtmlReaderContract.View {
            // The cast targets the concrete HtmlReaderActivity, so other activities fail here even
            // if they implement the contract.
            return activity as HtmlReaderActivity
        }

        /**
         * The story id is read from the activity each time it is injected, because the binding has
         * no scope.
         */
        @Provides
        @Named("storyId")
        fun provideStoryId(activity: Activity): Int =
            (activity as HtmlReaderActivity).storyId

        /**
         * Reads the flag from the global SDK preferences whenever it is injected, with no caching.
         */
        @Provides
        @Named("hasThankYouPage")
        fun provideHasThankYouPage() = CalnovoPro.sdk().preferences.hasThankYouPage()
    }
}
