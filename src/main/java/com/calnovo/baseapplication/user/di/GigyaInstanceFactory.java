/*
 * Supplies the Gigya client typed to GigyaAccountDto by delegating to
 * GigyaModule.Companion.provideGigyaInstance; the factory takes no inputs, so one shared factory
 * object serves every caller.
 */
package com.calnovo.baseapplication.user.di;

import com.gigya.android.sdk.Gigya;
import com.calnovo.services.model.response.GigyaAccountDto;

import javax.inject.Provider;

public final class GigyaInstanceFactory implements Provider<Gigya<GigyaAccountDto>> {

    /**
     * The holder class is initialized only when create() first reads INSTANCE, so the factory
     * object is built lazily and once.
     */
    private static final class InstanceHolder {

        private static final GigyaInstanceFactory INSTANCE = new GigyaInstanceFactory();
    }

    public static GigyaInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gigya<GigyaAccountDto> provideGigyaInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GigyaModule.Companion.provideGigyaInstance());
    }

    @Override
    public Gigya<GigyaAccountDto> get() {
        // Each get() calls the module again.
        return provideGigyaInstance();
    }
}
