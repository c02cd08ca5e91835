/*
 * Supplies user-level data bindings: FacebookSession backs SocialFacebookRepository, and a
 * qualified String carries a sign-in type label read from app resources.
 */
package com.calnovo.baseapplication.user.di

import android.app.Application
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.data.FacebookSession
import com.calnovo.baseapplication.user.domain.SocialFacebookRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
interface UserRepositoryModule {

    @Binds
    @Singleton
    fun bindRepository(repository: FacebookSession): SocialFacebookRepository

    companion object {

        @Provides
        @Named("signInTypeSocial")
        fun provideSignInTypeSocial(app: Application): String {
            return app.getString(R.string.an_value_sign_in_type_social)
        }
    }
}
