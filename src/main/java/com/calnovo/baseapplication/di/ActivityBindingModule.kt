/*
 * Supplies the navigation and dialog helpers for one screen, each built around the Activity that
 * Hilt's ActivityComponent injects. None of these methods carries a scope annotation, so each
 * injection request builds a fresh instance tied to that activity.
 */
package com.calnovo.baseapplication.di

import android.app.Activity

import app.help.HelpNavigator
import app.help.ZendeskHelpNavigator
import app.navigation4.ActivityNavigator
import app.navigation4.Navigator
import com.calnovo.core.presentation.navigation.DialogHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal class ActivityBindingModule {

    @Provides
    fun provideNavigator(activity: Activity): Navigator =
        ActivityNavigator(activity)

    @Provides
    fun provideDialogNavigator(activity: Activity): DialogHelper =
        DialogHelper(activity)

    @Provides
    fun provideZendeskNavigator(activity: Activity): HelpNavigator =
        ZendeskHelpNavigator(activity)
}
