/*
 * Provides DownloadEventsInteractor objects, which need no dependencies, so create returns one
 * shared factory while get still builds a new interactor per call.
 */
package com.calnovo.sdk.domain.interactor;

import javax.inject.Provider;

public final class DownloadEventsInteractor_Factory implements Provider {
    @Override
    public DownloadEventsInteractor get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first create call, when the JVM initialises this holder class,
     * and class initialisation makes that setup thread-safe.
     */
    private static final class SingletonHolder {
        private static final DownloadEventsInteractor_Factory INSTANCE = new DownloadEventsInteractor_Factory();
    }

    public static DownloadEventsInteractor_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static DownloadEventsInteractor newInstance() {
        return new DownloadEventsInteractor();
    }
}
