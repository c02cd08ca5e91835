/*
 * Dagger module for the issue options screen. The hosting Fragment is cast to its view interface,
 * and the concrete presenter is bound to its interface, so injection sites asking for
 * IssueOptionsPresenter receive IssueOptionsPresenterImpl.
 */
package com.calnovo.baseapplication.base.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenterImpl
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface FragmentPresenterModule {
    companion object {
        @Provides
        fun provideView(fragment: Fragment): IssueOptionsView {
            // Throws ClassCastException if the injected fragment does not implement
            // IssueOptionsView.
            return fragment as IssueOptionsView
        }
    }
    @Binds
    fun bindPresenter(presenter: IssueOptionsPresenterImpl): IssueOptionsPresenter
}
