/*
 * Declares the Hilt service-level component, which Hilt builds per service through the nested
 * Builder by passing in the Service. It injects the home refresh and library sync services through
 * the two redeclared methods. The downloader service's inject method is inherited unchanged from
 * DownloaderService_GeneratedInjector.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Service;

import com.calnovo.baseapplication.home.domain.service.HomeRefreshService;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshServiceComponent;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncServiceInjector;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceInjectorBase
        implements HomeRefreshServiceComponent,
        LibrarySyncServiceInjector,
        DownloaderService_GeneratedInjector,
        ServiceComponent,
        GeneratedComponent {
    interface Builder
            extends ServiceComponentBuilder {
        /**
         * Binds the service being created. build() is called after it to get the ServiceComponent.
         */
        @Override
        ServiceComponentBuilder service(Service service);

        @Override
        ServiceComponent build();
    }

    @Override
    public abstract void injectHomeRefreshService(HomeRefreshService homeRefreshService);

    @Override
    public abstract void injectLibrarySyncService(LibrarySyncService librarySyncService);
}
