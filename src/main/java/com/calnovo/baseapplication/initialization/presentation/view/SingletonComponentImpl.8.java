package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import android.view.View;
import com.calnovo.baseapplication.di.ActivityBindingModule;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesActivity;
import com.calnovo.baseapplication.webview.activity.WebViewActivity;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity;
import com.calnovo.baseapplication.initialization.presentation.view.ViewComponentBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Holds this component so the static nested classes, which have no outer instance, can reach
     * the singleton graph through an explicit reference.
     */
    private final SingletonComponentImpl singletonC = this;

    private static final class ViewComponentBuilderImpl implements AuthViewInjector.ViewComponentBuilder {
        private View view;
        private final SingletonComponentImpl singletonC;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;

        private ViewComponentBuilderImpl(SingletonComponentImpl singletonC,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public AuthViewInjector build() {
            // Throws if view() was never called, so a view component is never built without its
            // View.
            Preconditions.checkBuilderRequirement(view, View.class);
            // Each build creates a new view component tied to the same singleton, retained and
            // activity components it was created from.
            return new ViewComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            // Rejects null right when it is set, rather than later at build time.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBase.Builder {
        private final SingletonComponentImpl singletonC;

        private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            // Returns a fresh retained component on every call; whatever the builder holds is not
            // shared between builds.
            return new ActivityRetainedComponentImpl(singletonC);
        }
    }

    private static final class ActivityComponentImpl extends ActivityInjectorBase {
        /**
         * Self-reference passed to child builders and providers so they can reach bindings scoped
         * to this activity.
         */
        private final ActivityComponentImpl activityCImpl = this;
        private final SingletonComponentImpl singletonC;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final Activity activity;
        private final ActivityBindingModule activityModule;
        private final IssueMapperModule issueMapperModule;
        private final BaseReaderModule baseReaderModule;

        @Override
        public void injectPdfReaderActivity(PdfReaderActivity activity) {
            // Each public inject method hands off to a private helper of the same name with a 2
            // suffix, which does the member injection for that activity type.
            injectPdfReaderActivity2(activity);
        }

        @Override
        public void injectPreviewArticleReaderActivity(PreviewArticleReaderActivity activity) {
            injectPreviewArticleReaderActivity2(activity);
        }

        @Override
        public void injectPublicationIssueListActivity(PublicationIssueListActivity activity) {
            injectPublicationIssueListActivity2(activity);
        }

        @Override
        public void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity activity) {
            injectPurchaseConfirmationActivity2(activity);
        }

        @Override
        public void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity activity) {
            injectRecommendedIssuesListActivity2(activity);
        }

        @Override
        public void injectRestorePurchaseActivity(RestorePurchaseActivity activity) {
            injectRestorePurchaseActivity2(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        @Override
        public void injectSyncLibraryActivity(SyncLibraryActivity activity) {
            injectSyncLibraryActivity2(activity);
        }

        @Override
        public void injectThankYouActivity(ThankYouActivity activity) {
            injectThankYouActivity2(activity);
        }

        @Override
        public void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity activity) {
            injectThirdPartyLibrariesActivity2(activity);
        }

        @Override
        public void injectTocListActivity(TocListActivity activity) {
            injectTocListActivity2(activity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // A new builder per call, so a View set on one builder never reaches another view
            // component.
            return new ViewComponentBuilderImpl(singletonC, activityRetainedCImpl, activityCImpl);
        }

        private ActivityComponentImpl(SingletonComponentImpl singletonC,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityBindingModule activityModule,
                BaseReaderModule baseReaderModule, IssueMapperModule issueMapperModule,
                Activity activity) {
            // Fields are assigned before the initialize calls so those calls can read the modules
            // and the activity through the fields as well as the arguments.
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
            this.activityModule = activityModule;
            this.issueMapperModule = issueMapperModule;
            this.baseReaderModule = baseReaderModule;
            // initialize runs before initialize2 on every construction; both receive the same
            // modules and activity.
            initialize(activityModule, baseReaderModule, issueMapperModule, activity);
            initialize2(activityModule, baseReaderModule, issueMapperModule, activity);
        }

        // These activities need no member injection.
        @Override
        public void injectFeaturedArticlesActivity(FeaturedArticlesActivity activity) {}

        @Override
        public void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity) {}

        @Override
        public void injectIssueCoverActivity(IssueCoverActivity activity) {}

        @Override
        public void injectNavigationListActivity(NavigationListActivity activity) {}

        @Override
        public void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity activity) {}

        @Override
        public void injectReaderWebViewActivity(ReaderWebViewActivity activity) {}

        @Override
        public void injectWebViewActivity(WebViewActivity activity) {}

        /**
         * One provider class serves many bindings: the id picks which binding an instance stands
         * for, and the component references give it access to every scope level.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonC;
            private final ActivityRetainedComponentImpl activityRetainedCImpl;
            private final ActivityComponentImpl activityCImpl;
            /**
             * Fixed at construction; an instance always resolves the same binding.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedCImpl,
                    ActivityComponentImpl activityCImpl, int id) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }
        }
    }
}
