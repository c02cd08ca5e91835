/*
 * Chooses the presenter for a profile or settings Fragment by its screen type. Each candidate
 * presenter is bound to ScreenPresenter under its own @Named key, and the Fragment reports a
 * PreferencesScreen through ProfileView. providesNavigationListPresenter maps that screen to one
 * named presenter, which becomes the unqualified ScreenPresenter the Fragment's consumers receive.
 * The module also binds the reader configuration repository to its implementation.
 */
package com.calnovo.baseapplication.user.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.settings.domain.SettingsPresenter
import com.calnovo.baseapplication.settings.presentation.presenter.SettingsAboutPresenter
import com.calnovo.baseapplication.settings.presentation.presenter.SupportPresenter
import com.calnovo.baseapplication.user.presentation.presenter.AccountPresenter
import com.calnovo.baseapplication.user.presentation.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter2
import com.calnovo.baseapplication.user.presentation.presenter.NotificationPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter
import com.calnovo.baseapplication.user.presentation.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.UserIdPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.navigation5.ProfileView
import app.navigation5.ScreenPresenter

@Module
interface ProfileNavigationModule {

    @Named("ProfilePresenter")
    @Binds
    fun bindProfilePresenter(presenter: ProfilePresenter): ScreenPresenter

    /**
     * This unqualified binding is unrelated to the screen switch; anything in this graph that
     * needs ReaderConfigurationRepository gets ReaderConfigurationRepositoryImpl.
     */
    @Binds
    fun bindConfigurationRepository(configurationRepositoryImpl: ReaderConfigurationRepositoryImpl): ReaderConfigurationRepository

    @Binds
    @Named("AccountPresenter")
    fun provideAccountPresenter(presenter: AccountPresenter): ScreenPresenter

    @Binds
    @Named("UserIdPresenter")
    fun provideUserIdPresenter(presenter: UserIdPresenter): ScreenPresenter

    @Binds
    @Named("SupportPresenter")
    fun provideSupportPresenter(presenter: SupportPresenter): ScreenPresenter

    @Binds
    @Named("HowToNavigatePresenter")
    fun provideHowToNavigatePresenter(presenter: HowToNavigatePresenter2): ScreenPresenter

    @Binds
    @Named("AboutPresenter")
    fun provideAboutPresenter(presenter: SettingsAboutPresenter): ScreenPresenter

    @Binds
    @Named("PreferencesPresenter")
    fun providePreferencesPresenter(presenter: PreferencesPresenter): ScreenPresenter

    /**
     * The library storage screen is served by SettingsPresenter from the settings package, not by
     * a user-package presenter.
     */
    @Binds
    @Named("LibraryStoragePresenter")
    fun provideLibraryStoragePresenter(presenter: SettingsPresenter): ScreenPresenter

    @Binds
    @Named("DownloadOptionsPresenter")
    fun provideDownloadOptionsPresenter(presenter: DownloadPreferencesPresenter): ScreenPresenter

    @Binds
    @Named("ReaderPresenter")
    fun provideReaderPresenter(presenter: ReaderPreferencesPresenter): ScreenPresenter

    @Binds
    @Named("NotificationsPresenter")
    fun provideNotificationsPresenter(presenter: NotificationPreferencesPresenter): ScreenPresenter

    companion object {

        /**
         * The Fragment bound in the graph must implement ProfileView; otherwise this cast throws
         * ClassCastException when the view is first requested.
         */
        @Provides
        fun provideView(fragment: Fragment): ProfileView = fragment as ProfileView

        /**
         * The screen type is read when Dagger resolves this binding, so whatever getScreenType
         * returns at injection time decides which presenter the Fragment receives.
         */
        @Provides
        fun provideNavigationScreenTypes(fragment: Fragment): PreferencesScreen =
            (fragment as ProfileView).getScreenType()

        /**
         * All eleven named presenters are obtained from the graph as plain parameters before the
         * when runs, so the dependencies of each one must be satisfiable here even though only one
         * is returned.
         */
        @Provides
        fun providesNavigationListPresenter(
            navigationListScreen: PreferencesScreen,
            @Named("ProfilePresenter") mainPresenter: ScreenPresenter,
            @Named("AccountPresenter") accountPresenter: ScreenPresenter,
            @Named("UserIdPresenter") userIDPresenter: ScreenPresenter,
            @Named("SupportPresenter") supportPresenter: ScreenPresenter,
            @Named("HowToNavigatePresenter") howToNavigatePresenter: ScreenPresenter,
            @Named("AboutPresenter") aboutPresenter: ScreenPresenter,
            @Named("PreferencesPresenter") preferencesPresenter: ScreenPresenter,
            @Named("LibraryStoragePresenter") libraryStoragePresenter: ScreenPresenter,
            @Named("DownloadOptionsPresenter") downloadOptionsPresenter: ScreenPresenter,
            @Named("ReaderPresenter") readerPresenter: ScreenPresenter,
            @Named("NotificationsPresenter") notificationsPresenter: ScreenPresenter
        ): ScreenPresenter {
            // Maps each listed screen to its presenter. For example, a Fragment reporting
            // PreferencesScreen.READER receives ReaderPreferencesPresenter through the
            // "ReaderPresenter" key. Any screen not listed, including values added to the enum
            // later, falls to the else branch and gets AccountPresenter.
            return when (navigationListScreen) {
                PreferencesScreen.MAIN -> mainPresenter
                PreferencesScreen.ABOUT -> aboutPresenter
                PreferencesScreen.USER_ID -> userIDPresenter
                PreferencesScreen.SUPPORT -> supportPresenter
                PreferencesScreen.HOW_TO_NAVIGATE -> howToNavigatePresenter
                PreferencesScreen.PREFERENCES -> preferencesPresenter
                PreferencesScreen.LIBRARY_STORAGE -> libraryStoragePresenter
                PreferencesScreen.DOWNLOAD_OPTIONS -> downloadOptionsPresenter
                PreferencesScreen.READER -> readerPresenter
                PreferencesScreen.NOTIFICATIONS -> notificationsPresenter
                else -> accountPresenter
            }
        }
    }
}
