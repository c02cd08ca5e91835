/*
 * Defines the activity-level Hilt component as one abstract type that brings together the app's
 * per-screen activity injector interfaces and eight from the reader SDK, so one component object
 * can fill the fields of any of those activities. Hilt's ActivityComponentManager gets an
 * ActivityComponentBuilder from the retained component (see ActivityRetainedComponentBase) and
 * makes one of these per activity through the nested Builder. The activity component then gives
 * Hilt's managers builders for fragment and view components, and the factory for the activity's
 * default view models, through the entry-point interfaces it also implements. Being abstract, it
 * only declares the contract, and a subclass must implement every method.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;

import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingInjector;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListComponent;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.deeplink.DeepLinkActivityComponent;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivityComponent;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivityInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivityInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListInjector;
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivityInjector;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivityInjector;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivityComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresComponent;
import com.calnovo.baseapplication.purchases.presentation.activity.NavigationListComponent;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivityComponent;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivityComponent;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesActivity;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesComponent;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivityComponent;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivityComponent;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivityComponent;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivityComponent;
import com.calnovo.baseapplication.webview.activity.WebViewActivity;
import com.calnovo.baseapplication.webview.activity.WebViewActivityComponent;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity_GeneratedInjector;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Code that casts this component to one of these interfaces fails with a ClassCastException if
 * that interface is missing from this list. ComponentApplication.onCreate does the same kind of
 * cast for the application. Adding an interface here also adds its inject method to what a
 * subclass must implement, even if the method is not redeclared below.
 */
public abstract class ActivityInjectorBase implements AycrStartReadingInjector,
        CategoryIssueListComponent,
        DeepLinkActivityComponent,
        HomeActivityComponent,
        BundleThankYouActivityComponent,
        CampaignIssueListActivityComponent,
        FollowedItemsListActivityComponent,
        FreeTrialActivityComponent,
        IssueCoverActivityComponent,
        IssueMoreInfoActivityComponent,
        IssuesListActivityComponent,
        MagazineProfileActivityInjector,
        PublicationIssueListInjector,
        PurchaseConfirmationActivityComponent,
        RecommendedIssuesListActivityComponent,
        ThankYouActivityComponent,
        TocListActivityInjector,
        PublicationLibraryItemsActivityInjector,
        SyncLibraryActivityInjector,
        OnboardingActivityComponent,
        AddPaymentMethodComponent,
        GiapMigrationInfoComponent,
        InternationalStoresComponent,
        NavigationListComponent,
        PaymentSummaryComponent,
        RestorePurchaseComponent,
        ThirdPartyLibrariesActivityComponent,
        SplashActivityComponent,
        FeaturedArticlesComponent,
        Auth0AuthenticationActivityComponent,
        AuthenticationActivityComponent,
        ChangePasswordActivityComponent,
        FhLoginActivityComponent,
        WebViewActivityComponent,
        ArticleReaderActivity_GeneratedInjector,
        GalleryActivity_GeneratedInjector,
        HowToNavigateActivity_GeneratedInjector,
        HtmlReaderActivity_GeneratedInjector,
        PdfReaderActivity_GeneratedInjector,
        PreviewArticleReaderActivity_GeneratedInjector,
        ReaderWebViewActivity_GeneratedInjector,
        ArticlePlayerActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
    // Hilt calls activity() with the activity being created and then build(). The activity is the
    // only instance this builder takes. Both methods repeat the ActivityComponentBuilder
    // signatures with @Override, so their return types stay the Hilt builder and component types.
    interface Builder extends ActivityComponentBuilder {
        /**
         * Binds the given Activity into the component being built and returns a builder, so
         * build() can be chained straight after.
         */
        @Override
        ActivityComponentBuilder activity(Activity activity);

        /**
         * The result is typed only as Hilt's ActivityComponent. A caller that needs an inject
         * method must cast it to the matching injector interface, which works because this class
         * implements them all.
         */
        @Override
        ActivityComponent build();
    }

    // Each inject method fills the injectable members of the activity passed in from this
    // component's bindings. The @Override on each makes compilation fail if the interface method
    // it matches is renamed or changes its parameter type, which keeps these declarations in step
    // with the interface list above. Order among them has no effect.
    @Override
    public abstract void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity auth0AuthenticationActivity);

    @Override
    public abstract void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);

    @Override
    public abstract void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);

    @Override
    public abstract void injectFhLoginActivity(FhLoginActivity fhLoginActivity);

    @Override
    public abstract void injectWebViewActivity(WebViewActivity webViewActivity);

    @Override
    public abstract void injectFeaturedArticlesActivity(FeaturedArticlesActivity featuredArticlesActivity);

    @Override
    public abstract void injectSplashActivity(SplashActivity splashActivity);

    @Override
    public abstract void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity);

    @Override
    public abstract void injectOnboardingActivity(OnboardingActivity onboardingActivity);

    @Override
    public abstract void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity publicationLibraryItemsActivity);

    @Override
    public abstract void injectSyncLibraryActivity(SyncLibraryActivity syncLibraryActivity);

    // The purchase-flow activities follow. Like the rest, each takes exactly the activity type its
    // interface method names, so passing a different activity class does not compile.
    @Override
    public abstract void injectGiapMigrationInfoActivity(
            GiapMigrationInfoActivity giapMigrationInfoActivity);

    @Override
    public abstract void injectRestorePurchaseActivity(
            RestorePurchaseActivity restorePurchaseActivity);

    @Override
    public abstract void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodActivity);

    @Override
    public abstract void injectInternationalStoresActivity(InternationalStoresActivity internationalStoresActivity);

    @Override
    public abstract void injectNavigationListActivity(NavigationListActivity navigationListActivity);

    @Override
    public abstract void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity);

    // The issue screens start here. Each has its own method, so an issue activity without a
    // matching interface in the list above cannot be injected by this component.
    @Override
    public abstract void injectIssuesListActivity(IssuesListActivity issuesListActivity);

    @Override
    public abstract void injectIssueCoverActivity(IssueCoverActivity issueCoverActivity);

    @Override
    public abstract void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity);

    @Override
    public abstract void injectIssueMoreInfoActivity(IssueMoreInfoActivity issueMoreInfoActivity);

    @Override
    public abstract void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity purchaseConfirmationActivity);

    @Override
    public abstract void injectThankYouActivity(ThankYouActivity thankYouActivity);

    @Override
    public abstract void injectBundleThankYouActivity(BundleThankYouActivity bundleThankYouActivity);

    @Override
    public abstract void injectFollowedItemsListActivity(FollowedItemsListActivity followedItemsListActivity);

    @Override
    public abstract void injectHomeActivity(HomeActivity homeActivity);

    @Override
    public abstract void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity recommendedIssuesListActivity);

    @Override
    public abstract void injectAycrStartReadingActivity(AycrStartReadingActivity aycrStartReadingActivity);

    // PublicationIssueListActivity is served through PublicationIssueListInjector, and
    // MagazineProfileActivity below through MagazineProfileActivityInjector. Both interfaces use
    // the Injector suffix rather than Component, but the @Override contract is the same.
    @Override
    public abstract void injectPublicationIssueListActivity(
            PublicationIssueListActivity publicationIssueListActivity);

    @Override
    public abstract void injectMagazineProfileActivity(
            MagazineProfileActivity magazineProfileActivity);

    @Override
    public abstract void injectCategoryIssueListActivity(
            CategoryIssueListActivity categoryIssueListActivity);

    @Override
    public abstract void injectCampaignIssueListActivity(
            CampaignIssueListActivity campaignIssueListActivity);

    @Override
    public abstract void injectTocListActivity(TocListActivity tocListActivity);

    // This is the last redeclared inject method. The eight sdk *_GeneratedInjector interfaces are
    // not redeclared here, so their inject methods are inherited exactly as those interfaces
    // declare them and still have to be implemented by a subclass.
    @Override
    public abstract void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);

    // Hilt's ViewComponentManager reaches this through ViewComponentBuilderEntryPoint to create
    // the component for a view whose context belongs to this activity rather than to a fragment.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Returns the view-model key set that goes with getViewModelComponentBuilder(). Neither method
    // carries @Override, so the compiler does not check that it matches any interface method
    // signature. A set has no duplicates and no defined order.
    public abstract Set<String> getViewModelKeys();

    // DefaultViewModelFactories.ActivityEntryPoint requires this. Hilt builds an activity's
    // default ViewModelProvider factory from the object returned here.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Hilt's FragmentComponentManager reaches this through FragmentComponentBuilderEntryPoint to
    // create a component for a fragment hosted by this activity. FragmentInjectorBase.Builder is a
    // builder of this type.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Supplies the builder for view-model components. It pairs with getViewModelKeys() and, like
    // it, has no @Override.
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
}
