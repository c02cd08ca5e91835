/*
 * Dagger module for the PDF reader that binds PdfReaderPresenterImpl to the ViewActions contract
 * and supplies the view by casting the injected Activity.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PdfReaderModule {

    @Binds
    abstract fun bindPresenter(presenter: PdfReaderPresenterImpl): PdfReaderContract.ViewActions

    companion object {

        @Provides
        fun provideView(activity: Activity): PdfReaderContract.View {
            // The cast targets PdfReaderActivity itself, so the binding fails at runtime for any
            // other activity.
            return activity as PdfReaderActivity
        }
    }
}
