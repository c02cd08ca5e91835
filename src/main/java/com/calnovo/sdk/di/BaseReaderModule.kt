/*
 * Dagger module that exposes the issue information held by the reader activity so that other
 * bindings can inject it.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity
import dagger.Module
import dagger.Provides

@Module
class BaseReaderModule {

    @Provides
    fun provideIssueInformation(activity: Activity): IssueInformation {
        // Works only when the injected Activity is a BaseReaderActivity; any other activity makes
        // the cast throw.
        return (activity as BaseReaderActivity).issueInformation
    }
}
