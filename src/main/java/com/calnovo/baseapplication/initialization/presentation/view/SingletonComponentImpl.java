package com.calnovo.baseapplication.initialization.presentation.view;

import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesPresenterMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenterMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.GenericPresenterMembersInjector;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogMembersInjector;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingMembersInjector;
import payments.PaymentsManager;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonView;
import com.calnovo.baseapplication.user.domain.signup.SignUpVerificationInteractor;
import app.logging2.TogglableLogger;
import com.calnovo.baseapplication.settings.domain.SettingsItemProvider;
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator;
import review.ReviewRequester;
import app.presentation.FilterPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.ZenithLoginView;
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.SignUpActions;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInView;
import kotlin.reflect.KFunction;
import app.zalritia.AycrSubscriptionPresenter;
import app.network.api.UserResponseApi;
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginView;
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView;
import com.calnovo.baseapplication.issue.domain.IssueAnalyticsTracker;
import app.network.api.GigyaAccountApi;
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySyncServicePresenter;
import com.calnovo.baseapplication.library.domain.LibrarySyncManager;
import navigation.ActivityNavigator;
import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.appinfo.ThirdPartyLicenseRepositoryImpl;
import app.auth.gigya.Auth0AuthenticationServiceImpl;
import app.auth.gigya.AuthenticationServiceImpl;
import app.auth.gigya.CommerceServiceImpl;
import app.auth.gigya.EntitlementServiceImpl;
import app.auth.gigya.FeaturedArticlesServiceImpl;
import app.auth.gigya.FulfillmentServiceImpl;
import app.auth.gigya.GigyaAuthenticationServiceImpl;
import app.auth.gigya.GigyaZenithAuthenticationServiceImpl;
import app.auth.gigya.LatestNewsServiceImpl;
import app.auth.gigya.NewsstandsServiceImpl;
import app.data.user.CountryDatabaseRepository;
import app.data.user.LibraryDatabaseRepository;
import app.data.user.UserLocalDataSource;
import app.flow.FlowController;
import app.flow.FlowStateStore;
import app.follow.DefaultFollowAnalyticsTracker;
import app.follow.FollowAnalyticsTracker;
import app.help.HelpNavigator;
import app.issuelist.CategoryIssueListPresenter;
import app.launcher.LastReadShortcuts;
import app.library.tracking.LibraryTracker;
import app.library.tracking.LibraryTrackerImpl;
import app.mapping.ConsoleMessageMapper;
import app.mapping.FhLoginResponseParser;
import app.mapping.NotificationPreferencesMapper;
import app.navigation.OnboardingNavigator;
import app.navigation2.HomeNavigator;
import app.navigation3.MagazineNavigator;
import app.navigation4.Navigator;
import app.navigation5.NewsstandsPresenter;
import app.navigation5.NewsstandsView;
import app.navigation5.ProfileView;
import app.navigation5.ScreenPresenter;
import app.navigation5.SyncView;
import app.navigation6.AycrNavigator;
import app.network.ConnectivityReceiver;
import app.network.api.AccessApi;
import app.network.api.AccountApi;
import app.network.api.ArchivedIssuesApi;
import app.network.api.ArticlesApi;
import app.network.api.CatalogApi;
import app.network.api.IssueSubscriptionsApi;
import app.network.api.MinCoreVersionApi;
import app.network.api.PaymentApi;
import app.network.api.UserRegistrationApi;
import app.notifications.LibraryNotifier;
import app.onboarding2.OnboardingInteractor;
import app.payment.DeletePaymentMethodView;
import app.payment.ManagePaymentMethodPresenter;
import app.payment.PaymentMethodFormView;
import app.payment.PaymentMethodPresenter;
import app.payment.RestorePurchasesView;
import app.presentation.BundleCheckoutPresenter;
import app.presentation.CheckoutPresenter;
import app.presentation.CheckoutView;
import app.presentation.FilterView;
import app.presentation.FreeTrialView;
import app.presentation.IssueCategoryTracker;
import app.presentation.IssueContentView;
import app.presentation.IssueDetailPresenter;
import app.presentation.IssueDetailView;
import app.presentation.IssueListView;
import app.presentation.MagazineSubscriptionPresenter;
import app.presentation.OrderDetailPresenter;
import app.presentation.SubscriptionListView;
import app.presentation.TocPresenter2;
import app.presentation.TocView;
import app.reader.ReaderController;
import app.recommendation2.RecommendationRepository;
import app.reflect2.ReflectiveInstantiator;
import app.resources2.ResourceProvider;
import app.review.ReviewPrompter;
import app.search.RecentSearchHistory;
import app.settings.ResourceRegionData;
import app.settings2.DeviceMetadataMapper;
import app.settings2.SettingsItemFactory;
import app.shortcut.LauncherShortcutsManager;
import app.userid.Auth0UserIdFormatter;
import app.userid.PassthroughUserIdFormatter;
import app.userid.PlainUserIdFormatter;
import app.userid.RawUserIdFormatter;
import appinfo.AppInformationRepository;
import billing.GiapRepository;
import billing2.GiapManager;
import calendar.PurchaseDateProvider;
import com.calnovo.baseapplication.aycrsubscriptionpage.di.AycrViewProvider;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrPresenter;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrView;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.baseapplication.base.di.FragmentItemViewProvider;
import com.calnovo.baseapplication.base.di.FragmentViewProvider;
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor;
import com.calnovo.baseapplication.base.domain.EnvironmentInfo;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenterImpl;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsView;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.base.presentation.presenter.ReadLatestIssueDialogPresenter;
import com.calnovo.baseapplication.base.presentation.view.LatestIssueView;
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListMembersInjector;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.deeplink.DeepLinkActivityMembersInjector;
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.deeplink.DeepLinkResolver;
import com.calnovo.baseapplication.di.ActivityBindingModule;
import com.calnovo.baseapplication.di.AndroidResourcesModule;
import com.calnovo.baseapplication.di.AppInformationRepositoryFactory;
import com.calnovo.baseapplication.di.ApplicationModule;
import com.calnovo.baseapplication.di.ArchiveNetworkRepositoryFactory;
import com.calnovo.baseapplication.di.CalnovoSdkRepositoryFactory;
import com.calnovo.baseapplication.di.ContentOwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.di.ContentResolverFactory;
import com.calnovo.baseapplication.di.ContextFactory;
import com.calnovo.baseapplication.di.DatabaseHelperFactory;
import com.calnovo.baseapplication.di.DialogNavigatorFactory;
import com.calnovo.baseapplication.di.EnvironmentRepositoryFactory;
import com.calnovo.baseapplication.di.ErrorLogRepositoryFactory;
import com.calnovo.baseapplication.di.FirebaseRemoteConfigFactory;
import com.calnovo.baseapplication.di.GuestUserMigrationModule;
import com.calnovo.baseapplication.di.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.di.LibraryConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.NavigatorFactory;
import com.calnovo.baseapplication.di.NotificationManagerCompatFactory;
import com.calnovo.baseapplication.di.PushNotificationManagerFactory;
import com.calnovo.baseapplication.di.ReaderConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.ReceiverFactory;
import com.calnovo.baseapplication.di.ReflectionManagerFactory;
import com.calnovo.baseapplication.di.ResourcesFactory;
import com.calnovo.baseapplication.di.RetrofitAdapterFactory;
import com.calnovo.baseapplication.di.SharingConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.SyncLibraryServiceRepositoryFactory;
import com.calnovo.baseapplication.di.UserPreferencesFactory;
import com.calnovo.baseapplication.di.ZendeskNavigatorFactory;
import com.calnovo.baseapplication.home.di.FragmentViewFactory;
import com.calnovo.baseapplication.home.domain.HomeInteractor;
import com.calnovo.baseapplication.home.domain.StorefrontInteractor;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshServiceMembersInjector;
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity_MembersInjector;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment_MembersInjector;
import com.calnovo.baseapplication.initialization.data.repository.ReaderSdkRepository;
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.baseapplication.issue.di.ActivityContractViewProvider;
import com.calnovo.baseapplication.issue.di.ActivityViewProvider;
import com.calnovo.baseapplication.issue.di.FragmentContractViewProvider;
import com.calnovo.baseapplication.issue.di.IssueFilterModule;
import com.calnovo.baseapplication.issue.di.IssueListContractProvider;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.baseapplication.issue.di.IssueMapperProvider;
import com.calnovo.baseapplication.issue.di.MagazineProfileHybridViewProvider;
import com.calnovo.baseapplication.issue.di.PriceMapperProvider;
import com.calnovo.baseapplication.issue.di.SubscriptionMapperProvider;
import com.calnovo.baseapplication.issue.domain.FilterableIssueListInteractor;
import com.calnovo.baseapplication.issue.domain.IssueInteractor;
import com.calnovo.baseapplication.issue.domain.IssueListInteractor;
import com.calnovo.baseapplication.issue.domain.PublicationIssueListInteractor;
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueValidator;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionValidator;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor;
import com.calnovo.baseapplication.issue.domain.product.ProductPriceInteractor;
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor;
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor;
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.BundlePurchasePresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.IssueMoreInfoPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.PublicationIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.PurchaseConfirmationPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.SubscriptionModesDialogPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.ThankYouPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.TocListPresenter;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterIssuesDialogMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterItemsFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterMenuFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialogMembersInjector;
import com.calnovo.baseapplication.library.di.LibraryFragmentViewFactory;
import com.calnovo.baseapplication.library.di.LibrarySecondaryViewFactory;
import com.calnovo.baseapplication.library.di.LibraryServiceViewFactory;
import com.calnovo.baseapplication.library.di.LibrarySourceScreenFactory;
import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncServiceMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView;
import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView;
import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView;
import com.calnovo.baseapplication.library.presentation.view.LibraryView;
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView;
import com.calnovo.baseapplication.library.presentation.view.SortingSelector;
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivityMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.di.ActivityAltViewFactory;
import com.calnovo.baseapplication.purchases.di.ActivityTertiaryViewFactory;
import com.calnovo.baseapplication.purchases.domain.RegionsInteractor;
import com.calnovo.baseapplication.purchases.domain.RestorePurchasesInteractor;
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository;
import com.calnovo.baseapplication.purchases.domain.TimeInteractor;
import com.calnovo.baseapplication.purchases.domain.TimeRepository;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter;
import com.calnovo.baseapplication.purchases.presentation.presenter.PaymentSummaryPresenter;
import com.calnovo.baseapplication.search.di.CategoriesFragmentViewFactory;
import com.calnovo.baseapplication.search.di.CategoriesViewFactory;
import com.calnovo.baseapplication.search.di.PublicationsResultsViewFactory;
import com.calnovo.baseapplication.search.di.PublicationsSearchFunctionFactory;
import com.calnovo.baseapplication.search.di.ResultsPresenterFactory;
import com.calnovo.baseapplication.search.di.ResultsViewFactory;
import com.calnovo.baseapplication.search.di.StoriesResultsViewFactory;
import com.calnovo.baseapplication.search.di.StoriesSearchFunctionFactory;
import com.calnovo.baseapplication.search.domain.CategoriesVisibilityInteractor;
import com.calnovo.baseapplication.search.domain.RecentSearchStore;
import com.calnovo.baseapplication.search.domain.SearchResultsInteractor;
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter;
import com.calnovo.baseapplication.search.presentation.presenter.SearchItemsPresenter;
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentContract;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.baseapplication.settings.di.SettingsViewFactory;
import com.calnovo.baseapplication.settings.domain.NotificationPreferencesInteractor;
import com.calnovo.baseapplication.settings.domain.SettingsInteractor;
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.UnknownSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.settings.domain.SettingsPresenter;
import com.calnovo.baseapplication.settings.domain.ThirdPartyLicenseInteractor;
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity_MembersInjector;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLicenseView;
import com.calnovo.baseapplication.settings.presentation.presenter.SettingsAboutPresenter;
import com.calnovo.baseapplication.settings.presentation.presenter.SupportPresenter;
import com.calnovo.baseapplication.settings.presentation.presenter.ThirdPartyLicensePresenter;
import com.calnovo.baseapplication.splash.di.SplashRemoteIdInteractorFactory;
import com.calnovo.baseapplication.splash.di.SplashViewFactory;
import com.calnovo.baseapplication.splash.domain.RemoteIdInteractor;
import com.calnovo.baseapplication.splash.domain.SplashInteractor;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity_MembersInjector;
import com.calnovo.baseapplication.splash.presentation.activity.SplashView;
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter;
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.baseapplication.story.di.FeaturedArticlesFragmentViewFactory;
import com.calnovo.baseapplication.story.di.FeaturedArticlesPageViewFactory;
import com.calnovo.baseapplication.story.domain.ArticlesRepositoryInteractor;
import com.calnovo.baseapplication.story.domain.NewsRepositoryInteractor;
import com.calnovo.baseapplication.story.presentation.presenter.ArticlesTabsPresenter;
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPresenter;
import com.calnovo.baseapplication.story.presentation.presenter.LatestNewsPresenter;
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView;
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesViewExtended;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesActivity;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragmentMembersInjector;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragmentMembersInjector;
import com.calnovo.baseapplication.user.data.Auth0Authenticator;
import com.calnovo.baseapplication.user.data.FacebookSession;
import com.calnovo.baseapplication.user.di.ActivityCustomViewFactory;
import com.calnovo.baseapplication.user.di.ForgotPasswordContractFactory;
import com.calnovo.baseapplication.user.di.ForgotPasswordInteractorFactory;
import com.calnovo.baseapplication.user.di.GigyaInstanceFactory;
import com.calnovo.baseapplication.user.di.NavigationListPresenterFactory;
import com.calnovo.baseapplication.user.di.NavigationScreenTypesFactory;
import com.calnovo.baseapplication.user.di.SessionActivityViewFactory;
import com.calnovo.baseapplication.user.di.SignInFormContractFactory;
import com.calnovo.baseapplication.user.di.SignInInteractorFactory;
import com.calnovo.baseapplication.user.di.SignInTypeSocialFactory;
import com.calnovo.baseapplication.user.di.SignUpContractFactory;
import com.calnovo.baseapplication.user.di.SignUpInteractorFactory;
import com.calnovo.baseapplication.user.di.SyncLibraryViewModule;
import com.calnovo.baseapplication.user.di.UserActivityContractFactory;
import com.calnovo.baseapplication.user.di.UserActivityViewFactory;
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationInteractor;
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationRepository;
import com.calnovo.baseapplication.user.domain.SocialFacebookRepository;
import com.calnovo.baseapplication.user.domain.SocialLoginInteractor;
import com.calnovo.baseapplication.user.domain.UserProfileInteractor;
import com.calnovo.baseapplication.user.domain.changepassword.ChangePasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.ZenithForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.FHSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractor;
import com.calnovo.baseapplication.user.domain.signup.GigyaAuthenticationInteractor;
import com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.ZenithSignUpInteractor;
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment;
import com.calnovo.baseapplication.user.presentation.presenter.AccountPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.Auth0AuthenticationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.Auth0Presenter;
import com.calnovo.baseapplication.user.presentation.presenter.AuthNavigationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ContentPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.DownloadPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl;
import com.calnovo.baseapplication.user.presentation.presenter.GigyaNavigationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter2;
import com.calnovo.baseapplication.user.presentation.presenter.InternationalStoresPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.NotificationPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ReaderPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.UserIdPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signin.FacebookAuthPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginPresenterImpl;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter2;
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpNavigationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenter;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenterInjector;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.NavigationListFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView;
import com.calnovo.baseapplication.user.presentation.view.activity.GuestMergePresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButton;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthFragmentPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthView;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialUserSignUpFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFormFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment;
import com.calnovo.baseapplication.webview.activity.WebViewActivity;
import com.calnovo.core.presentation.navigation.DialogHelper;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.api.OauthApi;
import com.calnovo.sdk.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.di.HowToNavigateModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.HtmlReaderModule;
import com.calnovo.sdk.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PdfReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PreviewArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideOauthApiFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSessionManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideTokenUpdaterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.di.ReaderStoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.di.ReaderStoryModule_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TocModule_Companion_ProvideView$reader_releaseFactory;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.HtmlRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.TokenRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;
import com.calnovo.sdk.presentation.reader.ArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl;
import com.calnovo.sdk.presentation.reader.PreviewArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import com.calnovo.services.version.VersionApi;
import com.gigya.android.sdk.Gigya;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.ConfigurationRepository;
import config.RegionsRepository;
import app.config.ConfigurationModule;
import coroutine.CalnovoCoroutineDispatchers;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import data.AuthenticationDatabaseRepository;
import data.NewsstandsDatabaseRepository;
import data.ProjectConfigurationRepository;
import database.DatabaseHelper;
import errorlog.ErrorLogRepository;
import app.freetrial.FreeTrialInteractor;
import initialization.ApplicationInitializer;
import initialization.ApplicationInitializerImpl;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import mapping.ItemViewMapper;
import navigation2.ArticleNavigator;
import network.RetrofitAdapter2;
import payments.CountryCurrencyInteractor;
import payments.GoogleInAppPurchaseInteractor;
import payments.PaymentCountryInfoInteractor;
import payments.PaymentInfoInteractor;
import payments.PaymentInfoStorageInteractor;
import payments.PaymentMethodsInteractor;
import payments.PaymentProfileMatchCountryInteractor;
import payments.PaymentSummaryInteractor;
import payments.PurchaseInteractor;
import payments2.GiapPaymentsRepository;
import purchase2.PurchaseMapper;
import reader.DownloadService;
import reader.ReaderSettings;
import recommendation.RecommendationService;
import settings.SettingsNavigator;
import storefront.StorefrontView;
import tracking.AuthenticationTrackerInteractor;
import user.UserSession;
import version.VersionServiceImpl;
import versionapi.VersionApiModule;

// Dagger singleton component: creates the application-wide providers and exposes them through
// the component interface.
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * This field is passed to each nested builder and component, so every child reaches the same
   * singleton instance.
   */
  private final SingletonComponentImpl singletonC = this;

  private final ConfigurationModule configurationModule;

  private final AndroidResourcesModule androidResourcesModule;

  private final ApplicationContextModule applicationContextModule;

  private final ApplicationModule applicationModule;

  private final ReaderModule readerModule;

  private final GuestUserMigrationModule guestUserMigrationModule;

  private final VersionApiModule versionAPIModule;

  private Provider<com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager> analyticsTrackerManagerProvider;

  private Provider<ArchiveInteractor> archiveInteractorProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<Auth0AuthenticationServiceImpl> auth0AuthenticationServiceImplProvider;

  private Provider<Auth0UserIdFormatter> auth0RemoteIdFormatterProvider;

  private Provider<UserLocalDataSource> authenticationDatabaseRepositoryImplProvider;

  private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

  private Provider<UserResponseApi> bindAuth0AuthenticationApiRepositoryProvider;

  private Provider<AccountApi> bindAuthenticationRepositoryProvider;

  private Provider<analytics4.AnalyticsTracker> bindCalnovoAnalyticsRepositoryProvider;

  private Provider<ReaderController> bindCalnovoReaderInitializationRepositoryProvider;

  private Provider<PaymentApi> bindCommerceRepositoryProvider;

  private Provider<RegionsRepository> bindCountriesRepositoryProvider;

  private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

  private Provider<AccessApi> bindEntitlementRepositoryProvider;

  private Provider<IssueSubscriptionsApi> bindFulfillmentRepositoryProvider;

  private Provider<UserRegistrationApi> bindGigyaZenithAuthenticationApiRepositoryProvider;

  private Provider<CatalogApi> bindNewsstandsRepositoryProvider;

  private Provider<SocialFacebookRepository> bindRepositoryProvider;

  private Provider<ThirdPartyLicensesRepository> bindThirdPartyLicenseRepositoryProvider;

  private Provider<TimeRepository> bindTimesRepositoryProvider;

  private Provider<MinCoreVersionApi> bindVersionServiceProvider;

  private Provider<RecommendationService> bindYuspRepositoryProvider;

  private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;

  private Provider<analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryImplProvider;

  private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;

  private Provider<ApplicationInitializerImpl> calnovoApplicationPresenterImplProvider;

  private Provider<ReaderSdkRepository> calnovoReaderInitializationRepositoryImplProvider;

  private Provider<CommerceServiceImpl> commerceServiceImplProvider;

  private Provider<HomeServiceConnection> connectivityServiceConnectionProvider;

  private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

  private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

  private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

  private Provider<PassthroughUserIdFormatter> fhRemoteIdFormatterProvider;

  private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

  private Provider<DatabaseHelper> getDatabaseHelper$app_releaseProvider;

  private Provider<com.calnovo.sdk.data.database.DatabaseHelper> getDatabaseHelperProvider;

  private Provider<SdkContentProvider> getSdkContentProvider;

  private Provider<RawUserIdFormatter> gigyaRemoteIdFormatterProvider;

  private Provider<GigyaZenithAuthenticationServiceImpl> gigyaZenithAuthenticationServiceImplProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<NewsstandDatabaseConverter> newsstandDatabaseConverterProvider;

  private Provider<NewsstandsConverter> newsstandsConverterProvider;

  private Provider<LibraryDatabaseRepository> newsstandsDatabaseRepositoryImplProvider;

  private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

  private Provider<CountryDatabaseRepository> projectConfigurationDatabaseRepositoryImplProvider;

  private Provider<AppInformationRepository> provideAppInformationRepositoryProvider;

  private Provider<Integer> provideApplicationId$app_releaseProvider;

  private Provider<ApplicationInitializer> provideApplicationPresenterProvider;

  private Provider<ArchivedIssuesApi> provideArchiveNetworkRepository$app_releaseProvider;

  private Provider<ArticleInteractor> provideArticleInteractorProvider;

  private Provider<ArticlesApi> provideArticlesRepositoryProvider;

  private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

  private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

  private Provider<CalnovoProContent> provideCalnovoContentProvider;

  private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

  private Provider<TogglableLogger> provideCalnovoLoggerProvider;

  private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

  private Provider<CalnovoProReader> provideCalnovoReaderProvider;

  private Provider<DownloadService> provideCalnovoSdkRepository$app_releaseProvider;

  private Provider<ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;

  private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CalnovoCoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<Integer> provideDirectoryId$app_releaseProvider;

  private Provider<DownloaderEngine> provideDownloaderEngineProvider;

  private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

  private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

  private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

  private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

  private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

  private Provider<EncryptedPreferences> provideEncryptedPreferences$reader_releaseProvider;

  private Provider<EnvironmentInfo> provideEnvironmentRepository$app_releaseProvider;

  private Provider<ErrorLogRepository> provideErrorLogRepository$app_releaseProvider;

  private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;

  private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

  private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

  private Provider<HtmlRepository> provideHtmlRepositoryProvider;

  private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

  private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

  private Provider<LastReadShortcuts> provideLauncherShortcutsRepositoryProvider;

  private Provider<LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

  private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<OauthApi> provideOauthApiProvider;

  private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<Integer> provideProjectId$app_releaseProvider;

  private Provider<LibraryNotifier> providePushNotificationManager$app_releaseProvider;

  private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

  private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<ResourceProvider> provideResourcesRepository$configuration_releaseProvider;

  private Provider<RetrofitAdapter2> provideRetrofitAdapter$app_releaseProvider;

  private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

  private Provider<SdkNavigator> provideSdkNavigatorProvider;

  private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

  private Provider<TokenRepository> provideSessionManagerProvider;

  private Provider<FlowStateStore> provideSharingConfigurationRepository$app_releaseProvider;

  private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;

  private Provider<ReflectiveInstantiator> providesReflectionManager$app_releaseProvider;

  private Provider<LibrarySyncManager> provideSyncLibraryServiceRepository$app_releaseProvider;

  private Provider<TokenManager> provideTokenUpdaterProvider;

  private Provider<UserSession> provideUserManager$configuration_releaseProvider;

  private Provider<SharedPreferences> provideUserPreferencesProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<VersionApi> provideVersionAPIProvider;

  private Provider<ResourceRegionData> regionsRepositoryImplProvider;

  private Provider<FacebookSession> socialFacebookRepositoryImplProvider;

  private Provider<ThirdPartyLicenseRepositoryImpl> thirdPartyLicenseRepositoryImplProvider;

  private Provider<PurchaseDateProvider> timeRepositoryImplProvider;

  private Provider<PlainUserIdFormatter> unknownRemoteIdFormatterProvider;

  private Provider<VersionServiceImpl> versionServiceImplProvider;

  private Provider<RecommendationRepository> yuspRepositoryImplProvider;

  private void initialize(final AndroidResourcesModule androidResourcesModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam,
      final ConfigurationModule configurationModuleParam,
      final GuestUserMigrationModule guestUserMigrationModuleParam,
      final ReaderModule readerModuleParam, final VersionApiModule versionAPIModuleParam) {
    // Each binding gets a SwitchingProvider2 whose id selects what it builds. The ids are not
    // sequential here because a provider must be assigned before any later binding that reads it.
    // Dependencies come first, so configuration (id 0) is assigned after resources (1) and remote
    // config (2).
    this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 1));
    this.provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 2));
    this.provideConfigurationRepository$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 0));
    this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 7));
    this.provideContentResolverProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 8));
    this.provideUserManager$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 6));
    this.provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 10));
    this.provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 9));
    this.provideResourcesRepository$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 11));
    this.providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 12));
    this.provideSharingConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 13));
    // Implementation and interface bindings share one SwitchingProvider2 instance. The impl field
    // stays unwrapped and only the bind* field is passed through dagger.internal.DoubleCheck.provider, so callers of the
    // interface all see the single wrapped provider.
    this.calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 14);
    this.bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider((Provider) calnovoAnalyticsRepositoryImplProvider);
    this.calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 5);
    this.bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider((Provider) calnovoReaderInitializationRepositoryImplProvider);
    this.provideCalnovoLoggerProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 19));
    this.provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 18));
    this.provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 20));
    this.provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 21));
    this.provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 22));
    this.newsstandsServiceImplProvider = new SwitchingProvider2<>(singletonC, 17);
    this.bindNewsstandsRepositoryProvider = DoubleCheck.provider((Provider) newsstandsServiceImplProvider);
    this.provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 16));
    this.getDatabaseHelper$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 24));
    this.newsstandDatabaseConverterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 25));
    this.newsstandsDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 23));
    // archiveInteractorProvider is left unwrapped, unlike its neighbours, so each get() goes
    // straight to the switching provider without any caching that dagger.internal.DoubleCheck.provider adds to the others.
    this.archiveInteractorProvider = new SwitchingProvider2<>(singletonC, 15);
    this.provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 26));
    this.analyticsTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 27));
    this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 28));
    // The interactor (id 4) is assigned before the presenter (id 3) and the presenter binding is
    // built last in this group. This order matters because the presenter's provider field must
    // exist before provideApplicationPresenterProvider is created, and injectCalnovoApplication2
    // reads it.
    this.calnovoApplicationInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 4));
    this.calnovoApplicationPresenterImplProvider = new SwitchingProvider2<>(singletonC, 3);
    this.provideApplicationPresenterProvider = DoubleCheck.provider((Provider) calnovoApplicationPresenterImplProvider);
    // The preferences, user repository, session manager, token updater and Retrofit adapter are
    // assigned in that order (ids 36 down to 32), ahead of issueRepositoryProvider (31). Each is
    // placed before the binding that follows it.
    this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 36));
    this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 35));
    this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 34));
    this.provideTokenUpdaterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 33));
    this.provideRetrofitAdapterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 32));
    this.issueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 31));
    this.providerConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 38));
    this.provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 37));
    this.provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 40));
    this.provideDownloaderLauncherProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 41));
    this.provideDownloadServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 39));
    this.provideEncryptedPreferences$reader_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 43));
    this.providePdfPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 42));
    // provideIssueReaderInteractorProvider (id 30) comes after the download and PDF password
    // providers (37 to 43). Reordering these assignments could leave a field still null when a
    // later line reads it.
    this.provideIssueReaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 30));
    this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 45));
    this.provideFileSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 46));
    this.provideArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 44));
    this.getDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 49));
    this.databaseRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 48);
    this.bindDatabaseRepositoryProvider = DoubleCheck.provider((Provider) databaseRepositoryImplProvider);
    this.provideHtmlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 52));
    this.provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 51));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 50));
    this.getSdkContentProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 47));
    this.provideCalnovoEngineProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 55));
    this.provideCalnovoPreferencesProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 54));
    this.bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 57));
    this.provideBookmarkInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 56));
    this.provideCalnovoContentProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 53));
    this.provideSdkNavigatorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 58));
    // The reader (id 29) is assigned only after everything from ids 30 to 58 that precedes it. It
    // is the value calnovoProReader() returns.
    this.provideCalnovoReaderProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 29));
    this.provideOauthApiProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 60));
    this.provideCalnovoAuthProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 59));
    this.projectConfigurationDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 61));
    this.commerceServiceImplProvider = new SwitchingProvider2<>(singletonC, 62);
    this.bindCommerceRepositoryProvider = DoubleCheck.provider((Provider) commerceServiceImplProvider);
    this.authenticationDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 63));
    this.regionsRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 64);
    this.bindCountriesRepositoryProvider = DoubleCheck.provider((Provider) regionsRepositoryImplProvider);
    this.entitlementServiceImplProvider = new SwitchingProvider2<>(singletonC, 65);
    this.bindEntitlementRepositoryProvider = DoubleCheck.provider((Provider) entitlementServiceImplProvider);
    this.fulfillmentServiceImplProvider = new SwitchingProvider2<>(singletonC, 66);
    this.bindFulfillmentRepositoryProvider = DoubleCheck.provider((Provider) fulfillmentServiceImplProvider);
    this.yuspRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 67);
    this.bindYuspRepositoryProvider = DoubleCheck.provider((Provider) yuspRepositoryImplProvider);
    this.connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 68));
    this.provideErrorLogRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 69));
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 70));
    this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 71));
    this.newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 72));
    this.provideAppInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 73));
    this.timeRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 74);
    this.bindTimesRepositoryProvider = DoubleCheck.provider((Provider) timeRepositoryImplProvider);
    this.authenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 75);
    this.bindAuthenticationRepositoryProvider = DoubleCheck.provider((Provider) authenticationServiceImplProvider);
    this.providesOwnerMigrationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 76));
    this.thirdPartyLicenseRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 77);
    this.bindThirdPartyLicenseRepositoryProvider = DoubleCheck.provider((Provider) thirdPartyLicenseRepositoryImplProvider);
    // The version API (79) is assigned before the version service impl (78) and its bind* wrapper.
    this.provideVersionAPIProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 79));
    this.versionServiceImplProvider = new SwitchingProvider2<>(singletonC, 78);
    this.bindVersionServiceProvider = DoubleCheck.provider((Provider) versionServiceImplProvider);
    this.auth0RemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 80));
    this.fhRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 81));
    this.gigyaRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 82));
    this.unknownRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 83));
    this.provideEnvironmentRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 84));
    // The Auth0 impl provider is created here, but its wrapped binding is completed in
    // initialize2. The split relies on initialize running first.
    this.auth0AuthenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 85);
  }

  /**
   * This continues initialize and must run after it. Its first line wraps
   * auth0AuthenticationServiceImplProvider, which initialize assigns at id 85. The module
   * parameters are accepted but never read in the shown body.
   */
  private void initialize2(final AndroidResourcesModule androidResourcesModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam,
      final ConfigurationModule configurationModuleParam,
      final GuestUserMigrationModule guestUserMigrationModuleParam,
      final ReaderModule readerModuleParam, final VersionApiModule versionAPIModuleParam) {
    this.bindAuth0AuthenticationApiRepositoryProvider = DoubleCheck.provider((Provider) auth0AuthenticationServiceImplProvider);
    this.provideFeaturedArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 86));
    this.provideLanguageIdentifierManagerProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 87));
    this.provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 88));
    // The notification manager compat (90) must be assigned before the push notification manager
    // (89), which comes next.
    this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 90));
    this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 89));
    this.socialFacebookRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 91);
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) socialFacebookRepositoryImplProvider);
    this.featuredArticlesServiceImplProvider = new SwitchingProvider2<>(singletonC, 92);
    this.provideArticlesRepositoryProvider = DoubleCheck.provider((Provider) featuredArticlesServiceImplProvider);
    this.gigyaZenithAuthenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 93);
    this.bindGigyaZenithAuthenticationApiRepositoryProvider = DoubleCheck.provider((Provider) gigyaZenithAuthenticationServiceImplProvider);
    // The downloader engine (95) is assigned before the downloader interactor (94).
    this.provideDownloaderEngineProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 95));
    this.provideDownloaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 94));
    this.provideDownloaderListenerInteractorProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 96));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 97));
  }

  /**
   * This sets the configuration repository first, then the application presenter, on an instance
   * it does not create. Both values come from the component's providers, and the same instance is
   * returned.
   */
  private CalnovoApplication injectCalnovoApplication2(CalnovoApplication instance) {
    ApplicationMembersInjector.injectConfigurationRepository(instance, provideConfigurationRepository$configuration_releaseProvider.get());
    ApplicationMembersInjector.injectApplicationPresenter(instance, provideApplicationPresenterProvider.get());
    return instance;
  }

  /**
   * This is the entry point for field injection into the application. It delegates to
   * injectCalnovoApplication2 and discards the instance that method returns.
   */
  @Override
  public void injectCalnovoApplication(CalnovoApplication calnovoApplication) {
    injectCalnovoApplication2(calnovoApplication);
  }

  /**
   * This always returns an empty immutable set. Consumers therefore never see a Boolean value from
   * this multibinding.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public CalnovoCoroutineDispatchers coroutineDispatchers() {
    return provideCoroutineDispatchersProvider.get();
  }

  @Override
  public CalnovoProEngine engineManager() {
    return provideCalnovoEngineProvider.get();
  }

  @Override
  public CalnovoProReader calnovoProReader() {
    return provideCalnovoReaderProvider.get();
  }

  @Override
  public CalnovoProAuth authManager() {
    return provideCalnovoAuthProvider.get();
  }

  @Override
  public CalnovoProPreferences preferencesManager() {
    return provideCalnovoPreferencesProvider.get();
  }

  @Override
  public CalnovoProContent contentManager() {
    return provideCalnovoContentProvider.get();
  }

  @Override
  public DatabaseRepository databaseRepository() {
    return bindDatabaseRepositoryProvider.get();
  }

  @Override
  public FileSystemRepository fileSystemRepository() {
    return provideFileSystemRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Each call returns a new builder bound to singletonC. Components built from it can share this
   * component's singleton providers.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Each call returns a new retained-component builder. Like serviceComponentBuilder, it never
   * caches the builder.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * This is rebuilt on every call from the application context module and is not held in any
   * provider field.
   */
  private String namedString() {
    return SignInTypeSocialFactory.provideSignInTypeSocial(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * A new SharingRepositoryProvider is constructed on every call. Its five arguments are read from
   * the current providers and the context module in the order the constructor takes them.
   */
  private com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider sharingRepositoryInteractor() {
    return new com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$configuration_releaseProvider.get(), provideSharingConfigurationRepository$app_releaseProvider.get(), bindCalnovoAnalyticsRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * The modules are stored in fields before initialize runs, and the order of the two init calls
   * is required. Provider fields are only created there, and initialize2 reads a field that
   * initialize sets.
   */
  private SingletonComponentImpl(AndroidResourcesModule androidResourcesModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
      GuestUserMigrationModule guestUserMigrationModuleParam, ReaderModule readerModuleParam,
      VersionApiModule versionAPIModuleParam) {
    this.configurationModule = configurationModuleParam;
    this.androidResourcesModule = androidResourcesModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.readerModule = readerModuleParam;
    this.guestUserMigrationModule = guestUserMigrationModuleParam;
    this.versionAPIModule = versionAPIModuleParam;
    // initialize must come before initialize2. Otherwise
    // bindAuth0AuthenticationApiRepositoryProvider would wrap a null
    // auth0AuthenticationServiceImplProvider.
    initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
    initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider that serves many bindings from one class. The id picks the switch branch and stays
   * fixed for the provider's lifetime. Only ids 0 through 97 have a branch; any other id fails on
   * the first get(). Adding a binding means adding a case and handing the new id to the provider
   * that is built for it.
   */
  private static final class SwitchingProvider2<T> implements Provider<T> {
    private final SingletonComponentImpl singletonC;

    private final int id;

    /**
     * The component is captured rather than its individual fields. Dependencies are therefore
     * looked up only when get() runs, so providers can be created in any order before first use.
     */
    SwitchingProvider2(SingletonComponentImpl singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * The cast to T is unchecked. The id must match the type the caller expects. A mismatch does
     * not fail here; it surfaces as a ClassCastException where the caller first uses the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Every call runs the chosen branch again and returns a freshly built or freshly fetched
      // object. Nothing is cached here. Whether a type ends up shared depends only on how the
      // singletonC field that wraps this provider treats it.
      switch (id) {
        case 0:
        // Resolves resources (case 1) and remote config (case 2) through their field providers
        // before the module builds the repository. Many later branches (6, 9, 27, 88) read this
        // repository through its own field.
        return (T) singletonC.configurationModule.provideRemoteConfigRepository(singletonC.provideResourcesProvider.get(), singletonC.provideFirebaseRemoteConfig$app_releaseProvider.get());

        case 1: // android.content.res.Resources 
        return (T) ResourcesFactory.provideResources(singletonC.androidResourcesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 2: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
        return (T) FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig$app_release(singletonC.applicationModule);

        case 3:
        return (T) new ApplicationInitializerImpl(singletonC.calnovoApplicationInteractorProvider.get());

        case 4: // com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor 
        // The archive interactor is passed through ProviderUtils.lazy, so it is not built when
        // this interactor is. Resolving it eagerly would pull in the archive chain (cases 15, 16
        // and 17 with their network, database and analytics dependencies) at construction.
        // sharingRepositoryInteractor() is a method call, not a provider, so it runs on every
        // get().
        return (T) new CalnovoApplicationInteractor(singletonC.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), DoubleCheck.lazy(singletonC.archiveInteractorProvider), singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonC.analyticsTrackerManagerProvider.get(), singletonC.sharingRepositoryInteractor(), singletonC.provideCoroutineDispatchersProvider.get());

        case 5: // com.calnovo.baseapplication.initialization.data.repository.ReaderSdkRepository 
        // provideFirebaseNaturalLanguage() is called on the module directly each time this branch
        // runs, not through a provider. Case 87 makes its own separate call.
        return (T) new ReaderSdkRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), singletonC.sharingRepositoryInteractor(), singletonC.readerModule.provideFirebaseNaturalLanguage());

        case 6:
        // The user manager is built from the app preferences, the configuration repository and the
        // content resolver. Cases 4, 5, 15, 27 and 67 all read it through the same field.
        return (T) singletonC.configurationModule.provideUserPrefsRepository(singletonC.provideUserPreferencesProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideContentResolverProvider.get());

        case 7: // android.content.SharedPreferences 
        // This is the app-side SharedPreferences from the resources module. Case 36 supplies a
        // different SharedPreferences from the reader module. The two are reached through
        // different fields and must not be swapped.
        return (T) UserPreferencesFactory.provideUserPreferences(singletonC.androidResourcesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 8: // android.content.ContentResolver 
        return (T) ContentResolverFactory.provideContentResolver(singletonC.androidResourcesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 9:
        // The reader configuration repository takes the SDK repository from case 10 along with the
        // shared configuration, resolver and app preferences.
        return (T) ReaderConfigurationRepositoryFactory.provideReaderConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideContentResolverProvider.get(), singletonC.provideUserPreferencesProvider.get(), singletonC.provideCalnovoSdkRepository$app_releaseProvider.get());

        case 10:
        return (T) CalnovoSdkRepositoryFactory.provideCalnovoSdkRepository$app_release(singletonC.applicationModule);

        case 11:
        return (T) singletonC.configurationModule.provideResourceDataSource(singletonC.provideResourcesProvider.get());

        case 12:
        return (T) ReflectionManagerFactory.providesReflectionManager$app_release(singletonC.applicationModule);

        case 13:
        return (T) SharingConfigurationRepositoryFactory.provideSharingConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideUserPreferencesProvider.get());

        case 14:
        return (T) new analytics3.AnalyticsTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 15: // com.calnovo.baseapplication.library.domain.ArchiveInteractor 
        // The archive interactor joins the network repository (16), the newsstands database
        // repository, analytics and the user manager. This whole set is what the lazy wrapper in
        // case 4 postpones.
        return (T) new ArchiveInteractor(singletonC.provideArchiveNetworkRepository$app_releaseProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get());

        case 16:
        return (T) ArchiveNetworkRepositoryFactory.provideArchiveNetworkRepository$app_release(singletonC.applicationModule, singletonC.bindNewsstandsRepositoryProvider.get());

        case 17:
        return (T) new NewsstandsServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get());

        case 18:
        // App-side retrofit adapter, used by the service implementations in cases 17, 62, 65, 66,
        // 75, 85 and 93. The reader adapter in case 32 is a separate binding.
        return (T) RetrofitAdapterFactory.provideRetrofitAdapter$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideCalnovoLoggerProvider.get());

        case 19:
        // provideApiConfiguration is a direct module call, not a field provider. Each branch that
        // needs it (19, 31, 32, 34, 49) triggers its own call.
        return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 20: // java.lang.Integer
        // The module returns an int. valueOf boxes it because T must be a reference type. The
        // context is read again on every call, and cases 21 and 22 follow the same pattern.
        return (T) Integer.valueOf(singletonC.applicationModule.provideProjectId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)));

        case 21: // java.lang.Integer
        return (T) Integer.valueOf(singletonC.applicationModule.provideApplicationId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)));

        case 22: // java.lang.Integer
        return (T) Integer.valueOf(singletonC.applicationModule.provideDirectoryId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)));

        case 23:
        return (T) new LibraryDatabaseRepository(singletonC.getDatabaseHelper$app_releaseProvider.get(), singletonC.newsstandDatabaseConverterProvider.get());

        case 24:
        // App-side database helper, used by cases 23, 61 and 63. The reader-side helper in case 49
        // is a separate binding behind getDatabaseHelperProvider.
        return (T) DatabaseHelperFactory.getDatabaseHelper$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 25: // com.calnovo.database_app.mapper.NewsstandDatabaseConverter 
        return (T) new NewsstandDatabaseConverter();

        case 26:
        return (T) SyncLibraryServiceRepositoryFactory.provideSyncLibraryServiceRepository$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideUserPreferencesProvider.get());

        case 27: // com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager 
        return (T) new com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager(singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.providesReflectionManager$app_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 28:
        return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonC.readerModule);

        case 29:
        // Assembles the reader from the issue and article interactors, content providers,
        // analytics, search and navigator. Each comes from its own field, so how far instances are
        // shared rests with those fields.
        return (T) ReaderModule_ProvideCalnovoReaderFactory.provideCalnovoReader(singletonC.readerModule, singletonC.provideIssueReaderInteractorProvider.get(), singletonC.provideArticleInteractorProvider.get(), singletonC.getSdkContentProvider.get(), singletonC.provideCalnovoContentProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get(), singletonC.provideSdkNavigatorProvider.get());

        case 30: // com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor 
        return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(singletonC.readerModule, singletonC.issueRepositoryProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideDownloadIssueRequestFactoryProvider.get(), singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.providePdfPasswordRepositoryProvider.get());

        case 31: // com.calnovo.sdk.domain.repository.IssueRepository 
        // The issue repository talks through the reader adapter (case 32), so its calls go through
        // the token updater chain.
        return (T) ReaderModule_IssueRepositoryFactory.issueRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 32: // com.calnovo.sdk.data.webservice.RetrofitAdapter 
        // Reader retrofit adapter. It needs the token updater (case 33), which needs the session
        // manager (case 34), which needs the user repository (case 35). Any of those that later
        // asks for this adapter would form a loop.
        return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(singletonC.readerModule, singletonC.provideTokenUpdaterProvider.get(), singletonC.provideCalnovoLoggerProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 33: // com.calnovo.sdk.data.webservice.TokenManager 
        return (T) ReaderModule_ProvideTokenUpdaterFactory.provideTokenUpdater(singletonC.readerModule, singletonC.provideSessionManagerProvider.get());

        case 34: // com.calnovo.sdk.domain.repository.TokenRepository 
        // Session manager built on the reader user repository and API configuration. The token
        // updater in case 33 is its only consumer here.
        return (T) ReaderModule_ProvideSessionManagerFactory.provideSessionManager(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 35: // com.calnovo.sdk.domain.repository.UserRepository 
        return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(singletonC.readerModule, singletonC.providePreferencesProvider.get());

        case 36: // android.content.SharedPreferences
        // Reader-module preferences, consumed by the user repository in case 35. They are distinct
        // from the app preferences in case 7.
        return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 37: // com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory 
        return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(singletonC.readerModule, singletonC.providerConfigurationRepositoryProvider.get());

        case 38: // com.calnovo.sdk.domain.repository.ReaderConfigurationRepository 
        return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(singletonC.readerModule);

        case 39: // com.calnovo.sdk.domain.download.DownloadServiceInteractor 
        return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(singletonC.readerModule, singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideDownloaderLauncherProvider.get(), singletonC.providerConfigurationRepositoryProvider.get());

        case 40: // com.calnovo.sdk.domain.repository.ConnectivityRepository 
        return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 41: // com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher 
        return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 42: // com.calnovo.sdk.domain.repository.PdfPasswordRepository 
        // The PDF password repository stores data through EncryptedPreferences (case 43), in
        // addition to the reader adapter and user repository.
        return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideEncryptedPreferences$reader_releaseProvider.get());

        case 43: // com.calnovo.sdk.data.database.EncryptedPreferences 
        return (T) ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory.provideEncryptedPreferences$reader_release(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 44: // com.calnovo.sdk.domain.interactor.ArticleInteractor 
        return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.issueRepositoryProvider.get(), singletonC.articleRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 45: // com.calnovo.sdk.domain.repository.ArticleRepository 
        return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get());

        case 46: // com.calnovo.sdk.domain.repository.FileSystemRepository 
        return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 47: // com.calnovo.sdk.domain.SdkContentProvider 
        // Shares the database repository, file system repository and search repository fields with
        // cases 50, 53, 95 and others. They stay consistent only if those fields return a single
        // instance.
        return (T) ReaderModule_GetSdkContentProviderFactory.getSdkContentProvider(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get());

        case 48: // com.calnovo.sdk.domain.repository.DatabaseRepository 
        return (T) new DatabaseRepositoryImpl(singletonC.getDatabaseHelperProvider.get());

        case 49: // com.calnovo.sdk.data.database.DatabaseHelper 
        // Reader-side database helper. It feeds only DatabaseRepositoryImpl in case 48, and it is
        // built from the reader's API configuration rather than the app module.
        return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 50: // com.calnovo.sdk.domain.repository.ReaderSearchRepository 
        return (T) ReaderModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonC.readerModule, singletonC.provideHtmlCleanerInteractorProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 51: // com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor 
        return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(singletonC.readerModule, singletonC.provideHtmlRepositoryProvider.get());

        case 52: // com.calnovo.sdk.domain.repository.HtmlRepository 
        return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(singletonC.readerModule);

        case 53: // com.calnovo.sdk.CalnovoProContent 
        // Depends on both the download service interactor (39) and the preferences (54). The
        // preferences in turn need the engine (55), which also takes the download service
        // interactor.
        return (T) ReaderModule_ProvideCalnovoContentFactory.provideCalnovoContent(singletonC.readerModule, singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.provideIssueReaderInteractorProvider.get(), singletonC.provideCalnovoPreferencesProvider.get(), singletonC.provideBookmarkInteractorProvider.get(), singletonC.getSdkContentProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());

        case 54: // com.calnovo.sdk.CalnovoProPreferences 
        return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideCalnovoEngineProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonC.readerModule));

        case 55: // com.calnovo.sdk.CalnovoProEngine 
        return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(singletonC.readerModule, singletonC.provideDownloadServiceInteractorProvider.get());

        case 56: // com.calnovo.sdk.domain.interactor.BookmarkInteractor 
        // The bookmark interactor reads the CalnovoProPreferences field (case 54). Case 54 must not
        // start depending on bookmarks, or the two would need each other.
        return (T) ReaderModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.bookmarkRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideCalnovoPreferencesProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 57: // com.calnovo.sdk.domain.repository.BookmarkNetworkRepository 
        return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), singletonC.provideUserRepositoryProvider.get());

        case 58: // com.calnovo.sdk.presentation.common.SdkNavigator 
        return (T) ReaderModule_ProvideSdkNavigatorFactory.provideSdkNavigator(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 59:
        // Auth combines the token updater, OAuth API, user repository, downloads, analytics,
        // bookmarks and dispatchers. All are resolved at the moment this branch runs.
        return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(singletonC.readerModule, singletonC.provideTokenUpdaterProvider.get(), singletonC.provideOauthApiProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideBookmarkInteractorProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());

        case 60: // com.calnovo.sdk.data.webservice.api.OauthApi 
        return (T) ReaderModule_ProvideOauthApiFactory.provideOauthApi(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get());

        case 61:
        return (T) new CountryDatabaseRepository(singletonC.getDatabaseHelper$app_releaseProvider.get());

        case 62:
        return (T) new CommerceServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get());

        case 63:
        return (T) new UserLocalDataSource(singletonC.getDatabaseHelper$app_releaseProvider.get());

        case 64:
        return (T) new ResourceRegionData(singletonC.provideResourcesProvider.get());

        case 65:
        return (T) new EntitlementServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get());

        case 66:
        return (T) new FulfillmentServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get());

        case 67:
        return (T) new RecommendationRepository(singletonC.provideUserManager$configuration_releaseProvider.get());

        case 68: // com.calnovo.baseapplication.home.domain.service.HomeServiceConnection 
        return (T) new HomeServiceConnection();

        case 69:
        return (T) ErrorLogRepositoryFactory.provideErrorLogRepository$app_release(singletonC.applicationModule);

        case 70:
        return (T) LauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 71:
        return (T) ContextFactory.provideContext(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 72: // com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter 
        return (T) new NewsstandsConverter();

        case 73:
        return (T) AppInformationRepositoryFactory.provideAppInformationRepository(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 74:
        return (T) new PurchaseDateProvider(singletonC.provideResourcesProvider.get());

        case 75:
        return (T) new AuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get());

        case 76:
        // This branch uses guestUserMigrationModule, not applicationModule. Its repository is
        // given the reader-side database repository from case 48.
        return (T) ContentOwnerMigrationRepositoryFactory.providesOwnerMigrationRepository$app_release(singletonC.guestUserMigrationModule, singletonC.bindDatabaseRepositoryProvider.get());

        case 77:
        return (T) new ThirdPartyLicenseRepositoryImpl(singletonC.provideResourcesProvider.get());

        case 78:
        // The version service takes its API from case 79, which is built from versionAPIModule
        // rather than the application module.
        return (T) new VersionServiceImpl(singletonC.provideVersionAPIProvider.get());

        case 79: // com.calnovo.services.version.VersionApi 
        return (T) singletonC.versionAPIModule.provideVersionApi(singletonC.provideResourcesProvider.get());

        case 80:
        // The four formatter branches (80 to 83) take no dependencies, so each call simply
        // constructs a new instance.
        return (T) new Auth0UserIdFormatter();

        case 81:
        return (T) new PassthroughUserIdFormatter();

        case 82:
        return (T) new RawUserIdFormatter();

        case 83:
        return (T) new PlainUserIdFormatter();

        case 84:
        return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 85:
        return (T) new Auth0AuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get());

        case 86:
        return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 87:
        return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.readerModule.provideFirebaseNaturalLanguage());

        case 88:
        // Library configuration combines the app user preferences (case 7) with the configuration
        // repository (case 0).
        return (T) LibraryConfigurationRepositoryFactory.provideLibraryConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideUserPreferencesProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

        case 89:
        // The push notification manager receives NotificationManagerCompat through case 90 and
        // resources through case 1.
        return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideResourcesProvider.get(), singletonC.provideNotificationManagerCompat$app_releaseProvider.get());

        case 90: // androidx.core.app.NotificationManagerCompat 
        return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(singletonC.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 91: // com.calnovo.baseapplication.user.data.FacebookSession 
        return (T) new FacebookSession();

        case 92:
        // The featured articles service uses the same newsstands repository field as case 16.
        return (T) new FeaturedArticlesServiceImpl(singletonC.bindNewsstandsRepositoryProvider.get());

        case 93:
        return (T) new GigyaZenithAuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get());

        case 94:
        // The downloader interactor wraps the engine from case 95 together with the database
        // repository.
        return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideDownloaderEngineProvider.get());

        case 95: // com.calnovo.sdk.domain.download.DownloaderEngine 
        // The downloader engine shares the database, connectivity, file system and search fields
        // with the content provider and search branches.
        return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get());

        case 96:
        return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(singletonC.readerModule);

        case 97:
        return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonC.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        // An unknown id is a wiring error, not a runtime condition. The AssertionError carries the
        // id so the bad pairing can be found.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * This component is the child of a fragment component and holds every ancestor on the way up to
   * the singleton.
   */
  private static final class ViewWithFragmentComponentImpl extends FragmentViewComponent {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    /**
     * Held the same way as singletonC on the outer class, so nested code can refer to the
     * enclosing component by a field.
     */
    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * A new ServiceComponentImpl is made for each build call. Its only parent is the singleton
   * component.
   */
  private static final class ServiceCBuilder implements ServiceInjectorBase.Builder {
    private final SingletonComponentImpl singletonC;

    private Service service;

    private ServiceCBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjectorBase build() {
      // build throws if service was never set. The setter already rejects null, so this catches
      // only a missing call, not a null argument.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonC, service);
    }
  }

  private static final class ViewModelComponentImpl extends HiltViewModelModule {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ViewModelComponentImpl viewModelCImpl = this;

    private ViewModelComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is always empty and immutable. A lookup by any view model key finds no provider,
      // and callers cannot add entries through this map.
      return ImmutableMap.of();
    }
  }

  private static final class ViewModelCBuilder implements HiltViewModelModule.SavedStateComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public HiltViewModelModule build() {
      // build fails unless savedStateHandle was set first. A handle must be given for every view
      // model component built here.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  private static final class ViewWithFragmentCBuilder implements FragmentViewComponent.ViewBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FragmentViewComponent build() {
      // A view is required before build. The new component also keeps the fragment, activity and
      // retained components this builder was made from, so it is tied to that one fragment.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ActivityCBuilder implements ActivityInjectorBase.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorBase build() {
      // The activity must be set before build. The setter throws on null, so a null activity never
      // reaches this point.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each activity component gets fresh ActivityBindingModule, BaseReaderModule and
      // IssueMapperModule instances, so nothing held by those modules is shared between two
      // activities.
      return new ActivityComponentImpl(singletonC, activityRetainedCImpl, new ActivityBindingModule(), new BaseReaderModule(), new IssueMapperModule(), activity);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBase.Builder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call gives a new retained component. The only thing passed down is the singleton
      // component, so every retained component reads the same application-wide graph.
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  private static final class FragmentCBuilder implements FragmentInjectorBase.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjectorBase build() {
      // The fragment must be set before build. The component is built under the activity component
      // this builder holds.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new ReaderStoryModule is made per fragment component. Fragments under the same activity
      // still share activityCImpl and activityRetainedCImpl.
      return new FragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }
  }

  private static final class ViewCBuilder implements AuthViewInjector.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AuthViewInjector build() {
      // As with the fragment view builder, the view must be set before build. This component is
      // tied to an activity rather than to a fragment.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  public static final class Builder {
    private AndroidResourcesModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private ConfigurationModule configurationModule;

    private GuestUserMigrationModule guestUserMigrationModule;

    private ReaderModule readerModule;

    private VersionApiModule versionAPIModule;

    /**
     * The constructor is private, so instances can only be created from inside
     * SingletonComponentImpl.
     */
    private Builder() {
    }

    // The module is not kept; the argument is only checked for null.
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder androidResourcesModule(AndroidResourcesModule androidResourcesModule) {
      // Each setter rejects null at once and replaces any module set before. Calling a setter
      // twice keeps the last value.
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder guestUserMigrationModule(GuestUserMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public Builder versionAPIModule(VersionApiModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    /**
     * Every module except ApplicationContextModule is optional: a module left unset is created
     * here with its no-argument constructor, so callers only need to supply the ones that must
     * carry state. ApplicationContextModule has no default and build throws if it was never set.
     */
    public SingletonComponentBase build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new AndroidResourcesModule();
      }
      // This check sits between the defaults because the steps follow the field order. Moving it
      // does not change the result, since each step touches only its own field.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new GuestUserMigrationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionAPIModule == null) {
        this.versionAPIModule = new VersionApiModule();
      }
      return new SingletonComponentImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, guestUserMigrationModule, readerModule, versionAPIModule);
    }
  }

  private static final class ServiceComponentImpl extends ServiceInjectorBase {
    /**
     * Self reference handed to SwitchingProvider so its cases can read this component's providers
     * and service.
     */
    private final ServiceComponentImpl serviceCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final Service service;

    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<LibrarySyncServicePresenter> librarySyncServicePresenterProvider;

    private Provider<LibraryServiceView> provideViewProvider;

    private Provider<LibraryServicePresenterView> providePresenterProvider;

    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    private Provider<ConnectivityReceiver> provideReceiverProvider;

    /**
     * A service component is bound to one Service instance; every provider created in initialize
     * captures it through serviceCImpl, so a new component is needed per service.
     */
    private ServiceComponentImpl(SingletonComponentImpl singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
      initialize(service);

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final Service service) {
      this.provideReceiverProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityReceiver>(singletonC, serviceCImpl, 0));
      // The view is cached with DoubleCheck before the presenter is created, because case 1 reads
      // provideViewProvider; assigning it after librarySyncServicePresenterProvider would be
      // harmless only as long as nothing calls get() inside initialize.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<LibraryServiceView>(singletonC, serviceCImpl, 2));
      this.librarySyncServicePresenterProvider = new SwitchingProvider<LibrarySyncServicePresenter>(singletonC, serviceCImpl, 1);
      // The raw cast lets the LibrarySyncServicePresenter provider serve the LibraryServicePresenterView
      // binding. Wrapping it in DoubleCheck makes one presenter per service component, so repeated
      // injections of the same service share it, while librarySyncServicePresenterProvider itself
      // still builds a new presenter on every get().
      this.providePresenterProvider = DoubleCheck.provider((Provider) librarySyncServicePresenterProvider);
      // Actions are cached first because case 3 builds the downloader presenter from
      // provideActionsProvider; the presenter and the service therefore see the same actions
      // object for this service.
      this.provideActionsProvider = DoubleCheck.provider(new SwitchingProvider<DownloaderServiceContract.ServiceActions>(singletonC, serviceCImpl, 4));
      this.downloaderServicePresenterProvider = new SwitchingProvider<DownloaderServicePresenter>(singletonC, serviceCImpl, 3);
      // Same pattern as the library presenter: the unscoped provider is wrapped once, so every
      // DownloaderService injection from this component gets a single shared presenter.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) downloaderServicePresenterProvider);
    }

    @Override
    public void injectDownloaderService(DownloaderService downloaderService) {
      injectDownloaderService2(downloaderService);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService homeRefreshService) {
      injectHomeRefreshService2(homeRefreshService);
    }

    @Override
    public void injectLibrarySyncService(LibrarySyncService librarySyncService) {
      injectLibrarySyncService2(librarySyncService);
    }

    private DownloaderService injectDownloaderService2(DownloaderService instance) {
      DownloaderService_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      // Unlike the HomeRefreshService receiver, this NetworkChangeReceiver is not cached: each
      // injection constructs a fresh instance from singleton-scoped interactors.
      DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, networkChangeReceiver());
      return instance;
    }

    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService instance) {
      // The cached ConnectivityReceiver (id 0) is shared by every HomeRefreshService injected
      // through this component.
      HomeRefreshServiceMembersInjector.injectNetworkChangeReceiver(instance, provideReceiverProvider.get());
      // Archive interactor comes from the singleton component, so all services share it.
      HomeRefreshServiceMembersInjector.injectArchiveInteractor(instance, (ArchiveInteractor) singletonC.archiveInteractorProvider.get());
      return instance;
    }

    private LibrarySyncService injectLibrarySyncService2(LibrarySyncService instance) {
      LibrarySyncServiceMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    /**
     * Built on each call; only its three dependencies come from singleton providers and may be
     * shared.
     */
    private NetworkChangeReceiver networkChangeReceiver() {
      return new NetworkChangeReceiver((DownloadServiceInteractor) singletonC.provideDownloadServiceInteractorProvider.get(), (BookmarkInteractor) singletonC.provideBookmarkInteractorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Each call creates a new loader with its own new LibraryIssuesSyncInteractor, so two callers
     * never share sync state through this method.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Single provider class that switches on id instead of one class per binding; unknown ids
     * throw AssertionError, so adding a binding means adding both a case here and a matching id in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ServiceComponentImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC, ServiceComponentImpl serviceCImpl, int id) {
        this.singletonC = singletonC;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ConnectivityReceiver
          return (T) ReceiverFactory.provideReceiver(serviceCImpl.service);

          case 1: // LibrarySyncServicePresenter
          // Called at most once per component through providePresenterProvider, but each direct
          // get() on librarySyncServicePresenterProvider builds a new presenter and a new loader
          // interactor.
          return (T) new LibrarySyncServicePresenter(serviceCImpl.provideViewProvider.get(), (LibrarySyncManager) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), serviceCImpl.libraryIssuesLoaderInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 2: // LibraryServiceView
          return (T) LibraryServiceViewFactory.provideView(serviceCImpl.service);

          case 3: // DownloaderServicePresenter
          // DownloadEventsInteractor is constructed inline, so every presenter built here gets its
          // own events interactor rather than a shared one.
          return (T) new DownloaderServicePresenter(serviceCImpl.provideActionsProvider.get(), (DownloaderInteractor) singletonC.provideDownloaderInteractorProvider.get(), (DownloaderListenerInteractor) singletonC.provideDownloaderListenerInteractorProvider.get(), new DownloadEventsInteractor(), (NotificationRepository) singletonC.provideNotificationRepositoryProvider.get(), (CalnovoProPreferences) singletonC.provideCalnovoPreferencesProvider.get());

          case 4: // DownloaderServiceContract.ServiceActions
          return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(serviceCImpl.service);

          // Reached only when an id has no matching case, which points to an inconsistency between
          // initialize and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    private final SingletonComponentImpl singletonC;

    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The lifecycle object is cached so getActivityRetainedLifecycle returns the same instance
      // for the life of this retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
      // Each call yields a fresh builder; the activity must be set before build() or
      // checkBuilderRequirement throws.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          // The only id this provider serves is 0; any other id fails with AssertionError.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-view component: it holds the host View and the enclosing singleton, retained and activity
   * components, and injects presenters into custom views. Bindings scoped here live as long as
   * this object, so creating a new component per view gives each view its own cached presenters.
   */
  private static final class ViewComponentImpl extends AuthViewInjector {
    private Provider<SocialLoginPresenter> bindPresenterProvider;

    private Provider<TocContract.ViewActions> bindPresenterProvider2;

    private Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

    private Provider<TocContract.View> provideView$reader_releaseProvider;

    private Provider<SocialLoginView> provideViewProvider;

    private Provider<TocPresenter> tocPresenterProvider;

    private final ViewComponentImpl viewCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final View view;

    private void initialize(View view) {
      // Order matters only loosely here: providers are lazy, so id 1 and id 3 need not exist
      // before ids 0 and 2 are built, but all four fields must be assigned before any get() runs,
      // which is why initialize is called last in the constructor.
      provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, viewCImpl, 1));
      // facebookAuthPresenterProvider keeps the raw unscoped SwitchingProvider (id 0), so each
      // get() on it builds a new presenter; only bindPresenterProvider is wrapped in DoubleCheck
      // and hands out one shared instance per view component.
      bindPresenterProvider = DoubleCheck.provider((Provider) (facebookAuthPresenterProvider = new SwitchingProvider<>(singletonC,
          activityRetainedCImpl, activityCImpl, viewCImpl, 0)));
      provideView$reader_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl,
          viewCImpl, 3));
      // Same split as the Facebook pair: tocPresenterProvider (id 2) creates a new TocPresenter
      // per call, while bindPresenterProvider2 caches one. Injection sites read the cached
      // provider, so a layout and anything else bound to TocContract.ViewActions in this component
      // share a presenter.
      bindPresenterProvider2 = DoubleCheck.provider((Provider) (tocPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl,
          activityCImpl, viewCImpl, 2)));
    }

    /**
     * Auth0, FH, Gigya and Zenith presenters come from activity-level providers, so every such
     * button or label in one activity is given the presenter instance that the activity component
     * provides; the casts depend on those providers yielding these concrete types.
     */
    private Auth0SignInButton injectAuth0SignInButton2(
        Auth0SignInButton button) {
      button.setPresenter((Auth0SignInView) activityCImpl.bindAuthPresenterProvider.get());
      return button;
    }

    private Auth0SignUpLabel injectAuth0SignUpLabel2(
        Auth0SignUpLabel label) {
      label.setPresenter((Auth0SignInView) activityCImpl.bindAuthPresenterProvider.get());
      return label;
    }

    private FHSignInButton injectFHSignInButton2(
        FHSignInButton button) {
      button.setPresenter((FHSignInView) activityCImpl.bindFHAuthSignInPresenterProvider.get());
      return button;
    }

    private FHSignUpButton injectFHSignUpButton2(
        FHSignUpButton button) {
      button.setPresenter((SignUpActions) activityCImpl.bindFHAuthSignUpPresenterProvider.get());
      return button;
    }

    private FacebookAuthButton injectFacebookAuthButton2(
        FacebookAuthButton button) {
      // Unlike the other auth buttons, the Facebook presenter is view-scoped through
      // bindPresenterProvider rather than taken from the activity component.
      button.setPresenter(bindPresenterProvider.get());
      return button;
    }

    private GigyaAuthLabelView injectGigyaAuthSignInLabel2(
        GigyaAuthLabelView label) {
      label.setPresenter((GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return label;
    }

    private GigyaAuthSignUpLabel injectGigyaAuthSignUpLabel2(
        GigyaAuthSignUpLabel label) {
      label.setPresenter((GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return label;
    }

    private GigyaSignInButton injectGigyaSignInButton2(
        GigyaSignInButton button) {
      button.setPresenter((GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return button;
    }

    private ProgressButton injectProgressButton2(ProgressButton button) {
      ProgressButtonPresenterInjector.injectPresenter(button,
          progressButtonPresenter());
      return button;
    }

    private ReaderWebView injectReaderWebView2(ReaderWebView view) {
      ReaderWebView_MembersInjector.injectPresenter(view, readerWebViewPresenter());
      return view;
    }

    private TocLayout injectTocLayout2(TocLayout layout) {
      // Uses the DoubleCheck-wrapped provider, so repeated injection within this component reuses
      // one TocPresenter.
      TocLayout_MembersInjector.injectPresenter(layout, bindPresenterProvider2.get());
      return layout;
    }

    private ZenithAuthLabelView injectZenithAuthSignInLabel2(ZenithAuthLabelView label) {
      label.setPresenter((ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return label;
    }

    private ZenithAuthSignUpLabel injectZenithAuthSignUpLabel2(ZenithAuthSignUpLabel label) {
      label.setPresenter((ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return label;
    }

    private ZenithSignInButton injectZenithSignInButton2(ZenithSignInButton button) {
      button.setPresenter((ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return button;
    }

    /**
     * Not cached: each ProgressButton injection builds a new presenter over a ProgressButtonView
     * derived from this component's View.
     */
    private ProgressButtonPresenter progressButtonPresenter() {
      return new ProgressButtonPresenter(syncLibraryView());
    }

    /**
     * Not cached: every ReaderWebView injection gets its own presenter, wiki interactor and
     * resource manager, while the HTML cleaner, language identifier and dispatchers come from
     * singleton providers.
     */
    private ReaderWebViewPresenter readerWebViewPresenter() {
      return new ReaderWebViewPresenter(view(), wikiInteractor(),
          (HtmlCleanerInteractor) singletonC.provideHtmlCleanerInteractorProvider.get(),
          (LanguageIdentifierManager) singletonC.provideLanguageIdentifierManagerProvider.get(),
          readerWebViewResourceManager(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Built from the application context, not the activity or view context, so the manager does
     * not hold the activity.
     */
    private ReaderWebViewResourceManager readerWebViewResourceManager() {
      return ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory.provideReaderWebViewResourceManager(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Called once per FacebookAuthPresenter built; user manager and repositories are
     * singleton-scoped, while the common sign-in interactor is supplied by the activity component.
     */
    private SocialLoginInteractor socialLoginInteractor() {
      return new SocialLoginInteractor(
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(),
          (SocialFacebookRepository) singletonC.bindRepositoryProvider.get(),
          activityCImpl.commonSignInInteractor(), singletonC.namedString());
    }

    private ProgressButtonView syncLibraryView() {
      return SyncLibraryViewModule.Companion.provideView(view);
    }

    /**
     * A new TocMapper is made per call; the database repository is the singleton binding.
     */
    private TocInteractor tocInteractor() {
      return new TocInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(),
          new com.calnovo.sdk.data.database.mapper.TocMapper(), activityCImpl.storyPlainContentsInteractor());
    }

    private ReaderWebViewContract.View view() {
      return ReaderWebViewModule_Companion_ProvideViewFactory.provideView(view);
    }

    private WikiInteractor wikiInteractor() {
      return new WikiInteractor(new WikiResourceManager());
    }

    @Override
    public void injectAuth0SignInButton(Auth0SignInButton button) {
      injectAuth0SignInButton2(button);
    }

    @Override
    public void injectAuth0SignUpLabel(Auth0SignUpLabel label) {
      injectAuth0SignUpLabel2(label);
    }

    @Override
    public void injectFHSignInButton(FHSignInButton button) {
      injectFHSignInButton2(button);
    }

    @Override
    public void injectFHSignUpButton(FHSignUpButton button) {
      injectFHSignUpButton2(button);
    }

    @Override
    public void injectFacebookAuthButton(FacebookAuthButton button) {
      injectFacebookAuthButton2(button);
    }

    @Override
    public void injectGigyaAuthSignInLabel(GigyaAuthLabelView label) {
      injectGigyaAuthSignInLabel2(label);
    }

    @Override
    public void injectGigyaAuthSignUpLabel(GigyaAuthSignUpLabel label) {
      injectGigyaAuthSignUpLabel2(label);
    }

    @Override
    public void injectGigyaSignInButton(GigyaSignInButton button) {
      injectGigyaSignInButton2(button);
    }

    @Override
    public void injectProgressButton(ProgressButton button) {
      injectProgressButton2(button);
    }

    @Override
    public void injectReaderWebView(ReaderWebView view) {
      injectReaderWebView2(view);
    }

    @Override
    public void injectTocLayout(TocLayout layout) {
      injectTocLayout2(layout);
    }

    @Override
    public void injectZenithAuthSignInLabel(ZenithAuthLabelView label) {
      injectZenithAuthSignInLabel2(label);
    }

    @Override
    public void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel label) {
      injectZenithAuthSignUpLabel2(label);
    }

    @Override
    public void injectZenithSignInButton(ZenithSignInButton button) {
      injectZenithSignInButton2(button);
    }

    /**
     * The constructor stores all parents and the view before initialize, because SwitchingProvider
     * reads viewCImpl.view and the parent components on get().
     */
    private ViewComponentImpl(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl, View view) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
      initialize(view);
    }

    // Creates the binding selected by id on each call.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final ViewComponentImpl viewCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedCImpl,
          ActivityComponentImpl activityCImpl, ViewComponentImpl viewCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids map as 0 FacebookAuthPresenter, 1 SocialLoginView, 2 TocPresenter, 3
        // TocContract.View; any other id is a wiring error and throws AssertionError rather than
        // returning null.
        int id = this.id;
        if (id != 0) {
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                throw new AssertionError(this.id);
              }
              // Derives the TOC view contract from the host View given to this component; the cast
              // to T holds only because id 3 is paired with a TocContract.View provider in
              // initialize.
              return (T) TocModule_Companion_ProvideView$reader_releaseFactory.provideView$reader_release(viewCImpl.view);
            }
            // The view comes from the cached provider (id 3), so the presenter and any other
            // consumer of TocContract.View in this component get the same view object; the
            // interactor and mapper are fresh for each presenter built.
            return (T) new TocPresenter((TocContract.View) viewCImpl.provideView$reader_releaseProvider.get(),
                viewCImpl.tocInteractor(),
                new com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper(),
                (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
          }
          return (T) com.calnovo.baseapplication.user.di.CustomViewFactory.provideView(viewCImpl.view);
        }
        // Reads the SocialLoginView through the cached provider (id 1), so repeated
        // presenter builds still bind to one view instance; a new SocialLoginInteractor is made
        // for every presenter.
        return (T) new FacebookAuthPresenter(
            (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
            viewCImpl.socialLoginInteractor(),
            (SocialLoginView) viewCImpl.provideViewProvider.get(),
            (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
            (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
      }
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

    private Provider<GiapRepository> bindGoogleIapRepositoryProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<AycrStartReadingPresenter> aycrStartReadingPresenterProvider;

    private Provider<AycrPresenter> bindPresenterProvider;

    private Provider<DeepLinkPresenter> deepLinkPresenterProvider;

    private Provider<DeepLinkPresenter> bindPresenterProvider2;

    private Provider<com.calnovo.baseapplication.home.presentation.presenter.HomePresenter> homePresenterProvider;

    private Provider<com.calnovo.baseapplication.home.presentation.view.activity.HomePresenter> bindPresenterProvider3;

    private Provider<RecentSearchStore> bindRecentSearchRepositoryProvider;

    private Provider<BundlePurchasePresenter> bundleThankYouPresenterProvider;

    private Provider<BundleCheckoutPresenter> bindPresenterProvider4;

    private Provider<IssueInteractor> bindBaseIssueListInteractorProvider;

    private Provider<FollowAnalyticsTracker> bindFollowItemTrackerProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<DefaultFollowAnalyticsTracker> followItemTrackerImplProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<app.presentation.FreeTrialPresenter> bindPresenterProvider5;

    private Provider<IssueMoreInfoPresenter> issueMoreInfoPresenterProvider;

    private Provider<IssueCategoryTracker> bindPresenterProvider6;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<IssueDetailPresenter> bindMagazineProfilePresenterProvider;

    private Provider<OrderDetailPresenter> bindPresenterProvider7;

    private Provider<TocPresenter2> bindPresenterProvider8;

    private Provider<app.navigation5.LibraryPresenter> bindPresenterProvider9;

    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<PaymentMethodPresenter> bindPresenterProvider10;

    private Provider<InternationalStoresPresenter> internationalStoresPresenterProvider;

    private Provider<NewsstandsPresenter> bindPresenterProvider11;

    private Provider<ManagePaymentMethodPresenter> bindPresenterProvider12;

    private Provider<app.payment.RestorePurchasesPresenter> bindPresenterProvider13;

    private Provider<ThirdPartyLibrariesPresenter> bindPresenterProvider14;

    private Provider<SplashPresenter> bindPresenterProvider15;

    private Provider<Auth0Authenticator> auth0AuthenticationRepositoryImplProvider;

    private Provider<Auth0AuthenticationRepository> bindRepositoryProvider;

    private Provider<Auth0AuthenticationPresenter> auth0AuthenticationPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.SignInPresenter> bindPresenterProvider16;

    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<GuestMergePresenter> bindPresenterProvider17;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter> changePasswordPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter> bindPresenterProvider18;

    private Provider<ConsoleMessageMapper> bindResponseMapperProvider;

    private Provider<FhLoginResponseParser> consoleResponseMapperProvider;

    private Provider<FhLoginPresenterImpl> fhLoginPresenterImplProvider;

    private Provider<FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider19;

    private Provider<ScreenPresenter> howToNavigatePresenterProvider;

    private Provider<HowToNavigateContract.ViewActions> bindPresenterProvider20;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider21;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider22;

    private Provider<DialogHelper> provideDialogNavigatorProvider;

    private Provider<PriceMapper> providesPriceMapperProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<FlowController> provideSharingRepositoryProvider;

    private Provider<CheckoutPresenter> providePresenterProvider;

    private Provider<PreviewArticleContract.Presenter> bindPresenterProvider23;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<Navigator> provideNavigatorProvider;

    /**
     * The numeric suffixes only keep same-named providers apart and carry no order;
     * provideViewProvider20 holds a PdfReaderContract.View, not anything after
     * provideViewProvider9.
     */
    private Provider<com.calnovo.baseapplication.home.presentation.view.activity.HomeView> provideViewProvider2;

    private Provider<PdfReaderContract.View> provideViewProvider20;

    private Provider<PreviewArticleContract.View> provideViewProvider21;

    private Provider<ArticlePlayerContract.View> provideViewProvider22;

    private Provider<FreeTrialView> provideViewProvider3;

    private Provider<CheckoutView> provideViewProvider4;

    private Provider<IssueContentView> provideViewProvider5;

    private Provider<TocView> provideViewProvider6;

    private Provider<SyncView> provideViewProvider7;

    private Provider<PaymentMethodFormView> provideViewProvider8;

    private Provider<NewsstandsView> provideViewProvider9;

    private Provider<HelpNavigator> provideZendeskNavigatorProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<RecentSearchHistory> recentSearchRepositoryImplProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<ContentPresenter> syncLibraryPresenterProvider;

    private Provider<ThankYouPresenter> thankYouPresenterProvider;

    private Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider;

    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<ZenithAuthPresenter> zenithAuthPresenterProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<Auth0Presenter> auth0AuthPresenterProvider;

    private Provider<Auth0Presenter> bindAuthPresenterProvider;

    private Provider<FHSignInView> bindFHAuthSignInPresenterProvider;

    private Provider<SignUpActions> bindFHAuthSignUpPresenterProvider;

    private Provider<GigyaAuthPresenter> bindGigyaAuthPresenterProvider;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider24;

    private Provider<ZenithAuthPresenter> bindPresenterProvider25;

    private Provider<SignUpNavigationPresenter> fHAuthSignUpPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter> fhLoginButtonPresenterProvider;

    private Provider<GigyaAuthPresenter> gigyaAuthPresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<PdfReaderPresenterImpl> pdfReaderPresenterImplProvider;

    private Provider<PreviewArticleReaderPresenter> previewArticleReaderPresenterProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<IssueDetailMapper> provideIssueMapperProvider;

    private Provider<IssueDetailView> provideMagazineProfileHybridViewProvider;

    private Provider<PaymentsManager> providePaymentsManagerProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<AycrView> provideViewProvider;

    private Provider<DeletePaymentMethodView> provideViewProvider10;

    private Provider<RestorePurchasesView> provideViewProvider11;

    private Provider<ThirdPartyLicenseView> provideViewProvider12;

    private Provider<SplashView> provideViewProvider13;

    private Provider<AuthenticationResultView> provideViewProvider14;

    private Provider<ChangePasswordView> provideViewProvider15;

    private Provider<FhLoginView> provideViewProvider16;

    private Provider<ArticleReaderContract.View> provideViewProvider17;

    private Provider<HowToNavigateContract.View> provideViewProvider18;

    private Provider<HtmlReaderContract.View> provideViewProvider19;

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
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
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

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityBindingModule activityBindingModule,
        final BaseReaderModule baseReaderModule,
        final IssueMapperModule issueMapperModule, final Activity activityParam) {
      // Each SwitchingProvider takes the same three component references plus an integer id. The
      // id picks which binding get() builds, so ids must stay unique within this component.
      // Reusing one would make two fields build the same object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 1));
      this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 2));
      // This provider starts as an empty delegate and is filled in a few lines below. The payments
      // and billing-manager providers built in between can take a reference to it before the real
      // repository provider exists. Calling get() on it before setDelegate runs would fail, so
      // nothing here may resolve it early.
      this.bindGoogleIapRepositoryProvider = new DelegateFactory<>();
      // The payments manager (switch 7) is set up before the billing manager (switch 6), even
      // though its index is higher. Both must exist before the repository delegate is set, because
      // the repository built by switch 5 reads them through these fields.
      this.providePaymentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 7));
      this.provideGiapManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 6));
      // This provider is left unwrapped on purpose. Caching happens only through the DoubleCheck
      // wrapper handed to the delegate, so every consumer that goes through the delegate shares
      // one repository per activity component.
      this.giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 5);
      // The repository is bound through a delegate so that providers created above can depend on it.
      DelegateFactory.setDelegate(bindGoogleIapRepositoryProvider, DoubleCheck.provider((Provider) giapPaymentsRepositoryProvider));
      this.providesPriceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 4));
      this.provideSubscriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 8));
      this.provideIssueMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 3));
      // The concrete presenter provider is unwrapped and creates a new instance on each get(). The
      // interface binding on the next line wraps it in DoubleCheck, so injection through
      // bindPresenterProvider always yields one shared presenter.
      this.aycrStartReadingPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 0);
      // The raw Provider cast is needed because DoubleCheck.provider returns the concrete
      // presenter type while the field is typed as the bound interface. The unchecked warning this
      // causes is suppressed on the method.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) aycrStartReadingPresenterProvider);
      this.provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 9));
      this.provideIssueListContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 10));
      this.deepLinkPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 11);
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) deepLinkPresenterProvider);
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 13));
      // The home view (switch 13) is registered just above, before the home presenter (switch 12).
      // In general, each presenter's view and mapper providers are assigned first so that the
      // fields are non-null by the time the presenter's switch case reads them.
      this.homePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 12);
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) homePresenterProvider);
      this.recentSearchRepositoryImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 14);
      this.bindRecentSearchRepositoryProvider = DoubleCheck.provider((Provider) recentSearchRepositoryImplProvider);
      this.bundleThankYouPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 15);
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) bundleThankYouPresenterProvider);
      // The issue list interactor, follow tracker and recent-search repository are set up before
      // the free-trial and magazine-profile presenters. Those presenters can reach them through
      // the already-assigned bind fields.
      this.issueListInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 16);
      this.bindBaseIssueListInteractorProvider = DoubleCheck.provider((Provider) issueListInteractorProvider);
      this.followItemTrackerImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 17);
      this.bindFollowItemTrackerProvider = DoubleCheck.provider((Provider) followItemTrackerImplProvider);
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 19));
      this.freeTrialPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 18);
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) freeTrialPresenterProvider);
      this.issueMoreInfoPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 20);
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) issueMoreInfoPresenterProvider);
      // The magazine-profile presenter (switch 21) depends on two singletons of this component:
      // the hybrid view (22) and the sharing repository (23). Both must be assigned before line
      // 183.
      this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 22));
      this.provideSharingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 23));
      this.magazineProfilePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 21);
      this.bindMagazineProfilePresenterProvider = DoubleCheck.provider((Provider) magazineProfilePresenterProvider);
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 25));
      this.purchaseConfirmationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 24);
      this.providePresenterProvider = DoubleCheck.provider((Provider) purchaseConfirmationPresenterProvider);
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 27));
      this.thankYouPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 26);
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) thankYouPresenterProvider);
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 29));
      this.tocListPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 28);
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) tocListPresenterProvider);
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 31));
      // The sync library presenter (switch 30) is preceded by both its view (31) and the Zendesk
      // navigator (32). Moving line 196 above them would leave those fields null when the
      // presenter is first built.
      this.provideZendeskNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 32));
      this.syncLibraryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 30);
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) syncLibraryPresenterProvider);
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 34));
      this.addPaymentMethodPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 33);
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) addPaymentMethodPresenterProvider);
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 36));
      this.internationalStoresPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 35);
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) internationalStoresPresenterProvider);
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 38));
      this.paymentSummaryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 37);
      this.bindPresenterProvider12 = DoubleCheck.provider((Provider) paymentSummaryPresenterProvider);
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 40));
      this.restorePurchasesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 39);
      this.bindPresenterProvider13 = DoubleCheck.provider((Provider) restorePurchasesPresenterProvider);
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 42));
      this.thirdPartyLicensePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 41);
      this.bindPresenterProvider14 = DoubleCheck.provider((Provider) thirdPartyLicensePresenterProvider);
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 44));
      // The remote-id interactor (switch 45) is cached and assigned ahead of the splash presenter
      // (43), which reads it.
      this.provideRemoteIdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 45));
      this.splashPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 43);
      this.bindPresenterProvider15 = DoubleCheck.provider((Provider) splashPresenterImplProvider);
      this.provideViewProvider14 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 47));
      // The Auth0 repository is bound as a per-component singleton before the Auth0 presenter
      // (46). The presenter and any other consumer of the repository interface therefore share one
      // instance.
      this.auth0AuthenticationRepositoryImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 48);
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) auth0AuthenticationRepositoryImplProvider);
      this.auth0AuthenticationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 46);
      this.bindPresenterProvider16 = DoubleCheck.provider((Provider) auth0AuthenticationPresenterProvider);
      this.authenticationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 49);
      this.bindPresenterProvider17 = DoubleCheck.provider((Provider) authenticationPresenterProvider);
      this.provideViewProvider15 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 51));
      this.changePasswordPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 50);
      this.bindPresenterProvider18 = DoubleCheck.provider((Provider) changePasswordPresenterProvider);
      this.provideViewProvider16 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 53));
      // The console response mapper is bound before the FH login presenter (52) so that its bind
      // field is ready when that presenter is built.
      this.consoleResponseMapperProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 54);
      this.bindResponseMapperProvider = DoubleCheck.provider((Provider) consoleResponseMapperProvider);
      this.fhLoginPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 52);
      this.bindFhLoginPresenterProvider = DoubleCheck.provider((Provider) fhLoginPresenterImplProvider);
      this.provideViewProvider17 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 56));
      this.articleReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 55);
      this.bindPresenterProvider19 = DoubleCheck.provider((Provider) articleReaderPresenterProvider);
      this.provideViewProvider18 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 58));
      this.howToNavigatePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 57);
      this.bindPresenterProvider20 = DoubleCheck.provider((Provider) howToNavigatePresenterProvider);
      // The issue-information provider is not wrapped in DoubleCheck, so every get() re-evaluates
      // switch 60. The thank-you flag (62) and story id (63) are cached, and all three come before
      // the HTML reader presenter (59).
      this.provideIssueInformationProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 60);
      this.provideViewProvider19 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 61));
      this.provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 62));
      this.provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 63));
      this.htmlReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 59);
      this.bindPresenterProvider21 = DoubleCheck.provider((Provider) htmlReaderPresenterProvider);
      this.provideViewProvider20 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 65));
      this.pdfReaderPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 64);
      this.bindPresenterProvider22 = DoubleCheck.provider((Provider) pdfReaderPresenterImplProvider);
      this.provideViewProvider21 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 67));
      // This method stops here, and initialize2 picks up by wrapping this same provider. Both
      // methods must run in order, because initialize2 reads previewArticleReaderPresenterProvider
      // as assigned here.
      this.previewArticleReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 66);
    }

    /**
     * This is the second half of the component setup. It must run after initialize, since its
     * first line depends on a field set there. The module and activity parameters are not read
     * here; the signature matches initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ActivityBindingModule activityBindingModule,
        final BaseReaderModule baseReaderModule,
        final IssueMapperModule issueMapperModule, final Activity activityParam) {
      this.bindPresenterProvider23 = DoubleCheck.provider((Provider) previewArticleReaderPresenterProvider);
      this.provideViewProvider22 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 69));
      // The article player's view (69) and resource manager (70) are cached before the player
      // presenter (68) is created.
      this.provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 70));
      this.articlePlayerPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 68);
      this.bindPresenterProvider24 = DoubleCheck.provider((Provider) articlePlayerPresenterProvider);
      // Each sign-in presenter (ids 71 to 75) follows the same pattern: a fresh-instance provider
      // wrapped in a cached interface binding. Adding one means a new unique id and a new field
      // pair.
      this.auth0AuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 71);
      this.bindAuthPresenterProvider = DoubleCheck.provider((Provider) auth0AuthPresenterProvider);
      this.fhLoginButtonPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 72);
      this.bindFHAuthSignInPresenterProvider = DoubleCheck.provider((Provider) fhLoginButtonPresenterProvider);
      this.fHAuthSignUpPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 73);
      this.bindFHAuthSignUpPresenterProvider = DoubleCheck.provider((Provider) fHAuthSignUpPresenterProvider);
      this.gigyaAuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 74);
      this.bindGigyaAuthPresenterProvider = DoubleCheck.provider((Provider) gigyaAuthPresenterProvider);
      this.zenithAuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 75);
      this.bindPresenterProvider25 = DoubleCheck.provider((Provider) zenithAuthPresenterProvider);
    }

    /**
     * Members injection resolves providers at call time. The presenter and dialog navigator come
     * from cached providers, so repeated injections within one activity component receive the same
     * objects.
     */
    private AddPaymentMethodActivity injectAddPaymentMethodActivity2(AddPaymentMethodActivity instance) {
      AddPaymentMethodActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider10.get());
      AddPaymentMethodActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
      ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider24.get());
      return instance;
    }

    private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider19.get());
      return instance;
    }

    /**
     * The dialog navigator injected here is the same cached instance given to the AddPaymentMethod
     * and AycrStartReading activities in this component.
     */
    private Auth0AuthenticationActivity injectAuth0AuthenticationActivity2(
        Auth0AuthenticationActivity instance) {
      Auth0AuthenticationActivityMembersInjector.injectAuth0AuthenticationPresenter(instance, bindPresenterProvider16.get());
      Auth0AuthenticationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      AuthenticationActivityMembersInjector.injectPresenter(instance, bindPresenterProvider17.get());
      return instance;
    }

    private AycrStartReadingActivity injectAycrStartReadingActivity2(AycrStartReadingActivity instance) {
      AycrStartReadingMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      AycrStartReadingMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private BundleThankYouActivity injectBundleThankYouActivity2(BundleThankYouActivity instance) {
      BundleThankYouActivityMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      return instance;
    }

    /**
     * Unlike the other injectors, this one obtains the presenter from a method call rather than a
     * cached provider field. Whether repeated calls return the same object depends on that method.
     */
    private CampaignIssueListActivity injectCampaignIssueListActivity2(
        CampaignIssueListActivity instance) {
      CampaignIssueListActivityMembersInjector.injectPresenter(instance, campaignIssueListPresenter());
      return instance;
    }

    /**
     * Each inject method writes the listed members into the given instance and returns that same
     * instance. It creates no new activity, so callers can chain on the result.
     */
    private CategoryIssueListActivity injectCategoryIssueListActivity2(
        CategoryIssueListActivity instance) {
      // This presenter comes from a factory method on this class, not from a Provider field. A new
      // presenter is built on every injection.
      CategoryIssueListMembersInjector.injectPresenter(instance, categoryIssueListPresenter());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity2(ChangePasswordActivity instance) {
      ChangePasswordActivityMembersInjector.injectPresenter(instance, bindPresenterProvider18.get());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      DeepLinkActivityMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private FhLoginActivity injectFhLoginActivity2(FhLoginActivity instance) {
      FhLoginActivityMembersInjector.injectPresenter(instance, bindFhLoginPresenterProvider.get());
      return instance;
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(
        FollowedItemsListActivity instance) {
      // Like the category list, this uses a factory method, so every injection gets its own
      // presenter instance.
      FollowedItemsListActivityMembersInjector.injectPresenter(instance, followedItemsListPresenter());
      return instance;
    }

    private FreeTrialActivity injectFreeTrialActivity2(FreeTrialActivity instance) {
      FreeTrialActivityMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      return instance;
    }

    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      // The gallery receives only shared preferences, and it takes them from the singleton
      // component rather than from this activity-level injector.
      GalleryActivity_MembersInjector.injectSharedPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      // Home receives two members. The presenter and the recent-search store come from separate
      // providers, so whether they share state depends on how each provider is bound.
      HomeActivity_MembersInjector.injectRecentSearchRepository(instance, bindRecentSearchRepositoryProvider.get());
      return instance;
    }

    private HowToNavigateActivity injectHowToNavigateActivity2(HowToNavigateActivity instance) {
      HowToNavigateActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider20.get());
      return instance;
    }

    private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
      HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider21.get());
      return instance;
    }

    private InternationalStoresActivity injectInternationalStoresActivity2(
        InternationalStoresActivity instance) {
      InternationalStoresActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      return instance;
    }

    private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
      IssueMoreInfoActivityMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
      IssuesListActivityMembersInjector.injectPresenter(instance, baseIssueListPresenter());
      return instance;
    }

    private MagazineProfileActivity injectMagazineProfileActivity2(MagazineProfileActivity instance) {
      MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
      // The same dialog navigator provider also serves PaymentSummary, PurchaseConfirmation and
      // Splash. Any change to its binding affects all four activities.
      MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      // A new ItemViewMapper is constructed directly on every injection. It takes no dependencies,
      // so it needs no provider.
      OnboardingActivity_MembersInjector.injectMapper(instance, new ItemViewMapper());
      // The interactor and the navigator are both built fresh by the factory methods below at
      // injection time.
      OnboardingActivity_MembersInjector.injectInteractor(instance, onboardingInteractor());
      // homeNavigator() is defined outside this listing. Whatever it returns is injected together
      // with the onboarding interactor.
      OnboardingActivity_MembersInjector.injectHomeNavigator(instance, homeNavigator());
      return instance;
    }

    private PaymentSummaryActivity injectPaymentSummaryActivity2(PaymentSummaryActivity instance) {
      PaymentSummaryActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
      PaymentSummaryActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
      PdfReaderActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider22.get());
      // The file-system repository injected here comes from the same singleton provider that
      // pdfReaderInteractor() uses. The activity and the interactor therefore read files through a
      // repository obtained from one shared binding.
      PdfReaderActivity_MembersInjector.injectFileSystemRepository(instance, singletonC.provideFileSystemRepositoryProvider.get());
      // The PDF password repository is also taken from the singleton component, not from this
      // activity-level injector.
      PdfReaderActivity_MembersInjector.injectPdfPasswordRepository(instance, singletonC.providePdfPasswordRepositoryProvider.get());
      return instance;
    }

    private PreviewArticleReaderActivity injectPreviewArticleReaderActivity2(
        PreviewArticleReaderActivity instance) {
      PreviewArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider23.get());
      return instance;
    }

    private PublicationIssueListActivity injectPublicationIssueListActivity2(
        PublicationIssueListActivity instance) {
      PublicationIssueListActivityMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
      return instance;
    }

    private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(
        PurchaseConfirmationActivity instance) {
      PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      PurchaseConfirmationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(
        RecommendedIssuesListActivity instance) {
      RecommendedIssuesListActivityMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
      return instance;
    }

    private RestorePurchaseActivity injectRestorePurchaseActivity2(RestorePurchaseActivity instance) {
      RestorePurchaseActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider13.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider15.get());
      SplashActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
      SyncLibraryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      // The sync library service repository is taken from the singleton component. Its provider
      // name is used exactly as declared there.
      SyncLibraryActivityMembersInjector.injectSyncLibraryServiceRepository(instance, singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get());
      return instance;
    }

    private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
      // The thank-you screen is injected with the OrderDetailPresenter provider
      // (bindPresenterProvider7), not with a presenter named after the activity.
      ThankYouActivityMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private ThirdPartyLibrariesActivity injectThirdPartyLibrariesActivity2(
        ThirdPartyLibrariesActivity instance) {
      ThirdPartyLibrariesActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider14.get());
      return instance;
    }

    private TocListActivity injectTocListActivity2(TocListActivity instance) {
      TocListActivityMembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    /**
     * The method name says interactor, but the object built here is a LauncherShortcutsManager. A
     * new one is constructed on every call.
     */
    private LauncherShortcutsManager launcherShortcutsInteractor() {
      return new LauncherShortcutsManager(singletonC.provideLauncherShortcutsRepositoryProvider.get());
    }

    /**
     * Payment methods depend only on the configuration repository. Each call returns a new
     * interactor.
     */
    private PaymentMethodsInteractor paymentMethodsInteractor() {
      return new PaymentMethodsInteractor(singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor() {
      // Each call constructs its own PaymentInfoStorageInteractor. The two interactors share no
      // storage-interactor instance, only the user manager from the singleton provider.
      return new PaymentProfileMatchCountryInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), paymentInfoStorageInteractor(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private MagazineProfileInteractor magazineProfileInteractor(
        ) {
      // This builds a new recommendations interactor and a new review prompter on every call.
      // Those two sub-objects are never shared between magazine profile interactors created here.
      // The argument order must match the constructor's parameter order, and several arguments are
      // repositories of similar kinds.
      return new MagazineProfileInteractor(singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), recommendationsInteractor(), singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), provideSharingRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindNewsstandsRepositoryProvider.get(), playStoreReviewInteractor(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private MagazineNavigator magazineProfileNavigator() {
      // The navigator is bound to the activity held by this injector. A new one is returned on
      // each call.
      return new MagazineNavigator(activity);
    }

    private NewsstandInteractor newsstandInteractor(
        ) {
      // countryCurrencyInteractor() is called once for each interactor built here, so every
      // NewsstandInteractor gets its own currency helper.
      return new NewsstandInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private IssueAnalyticsTracker issueMoreInfoInteractor() {
      return new IssueAnalyticsTracker(singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ProductPriceInteractor productPriceInteractor(
        ) {
      // The price mapper comes from this injector's provider field. All other dependencies come
      // from the singleton component or from fresh factory calls.
      return new ProductPriceInteractor(countryCurrencyInteractor(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), providesPriceMapperProvider.get());
    }

    private NewsstandsInteractor newsstandsInteractor() {
      // A new LanguageMapper is created inline on each call, along with a fresh
      // calnovoSdkInteractor().
      return new NewsstandsInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), new LanguageMapper());
    }

    private OnboardingInteractor onboardingInteractor() {
      // Onboarding depends only on singleton-level repositories. Rebuilding it on each injection
      // creates no new backing state.
      return new OnboardingInteractor(singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private PurchaseMapper productPurchaseViewMapper() {
      // The name suggests a view mapper, but the type built is PurchaseMapper. It needs only the
      // resources repository.
      return new PurchaseMapper(singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    private ReviewPrompter playStoreReviewInteractor() {
      // The review prompter gets a fresh reviewFlowManager() each time it is constructed.
      return new ReviewPrompter(reviewFlowManager(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private PaymentInfoStorageInteractor paymentInfoStorageInteractor() {
      // This is shared by the payment-profile and payment-summary factories, and each of them
      // calls it separately.
      return new PaymentInfoStorageInteractor(singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private OnboardingNavigator onboardingNavigator() {
      // Like the magazine navigator, this wraps the injector's activity and is created anew on
      // every call.
      return new OnboardingNavigator(activity);
    }

    private PaymentSummaryInteractor paymentSummaryInteractor() {
      // The payment summary gets its own payment-info-storage and payment-methods interactors. The
      // project id comes from the singleton provider and is passed last.
      return new PaymentSummaryInteractor(singletonC.bindCommerceRepositoryProvider.get(), singletonC.authenticationDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), paymentInfoStorageInteractor(), paymentMethodsInteractor(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.bindCountriesRepositoryProvider.get(), singletonC.provideProjectId$app_releaseProvider.get());
    }

    private PdfReaderInteractor pdfReaderInteractor() {
      // The IssueInformation provider itself is passed here, not a value taken from it with get().
      // The interactor decides when to resolve it, and it may resolve it more than once. Adding
      // .get() would change the parameter type and fix one value at construction time.
      return new PdfReaderInteractor(singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), provideIssueInformationProvider, singletonC.provideUserRepositoryProvider.get(), singletonC.providerConfigurationRepositoryProvider.get());
    }

    private PreviewArticleReaderInteractor previewArticleReaderInteractor() {
      // The user repository, analytics and file-system dependencies all come from the singleton
      // component. Only the interactor object itself is new on each call.
      return new PreviewArticleReaderInteractor(singletonC.provideUserRepositoryProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());
    }

    private PublicationIssueListInteractor publicationIssueListInteractor(
        ) {
      // The publication issue list reads through both the network and database newsstand
      // repositories and uses the singleton converter.
      return new PublicationIssueListInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.newsstandsConverterProvider.get());
    }

    /**
     * Pulls its four repositories from the application scope; a fresh interactor is built each
     * call but the repositories behind it are shared.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      return new AccessSubscriptionValidationInteractor((AccessApi) singletonC.bindEntitlementRepositoryProvider.get(), (CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (IssueSubscriptionsApi) singletonC.bindFulfillmentRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Built under the name addPaymentMethodInteractor but returns a PaymentInfoInteractor. The
     * project id is unboxed from the provider as an Integer, and two sub-interactors are built
     * fresh on each call.
     */
    private PaymentInfoInteractor addPaymentMethodInteractor() {
      return new PaymentInfoInteractor((PaymentApi) singletonC.bindCommerceRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), paymentMethodsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (RegionsRepository) singletonC.bindCountriesRepositoryProvider.get(), (Integer) singletonC.provideProjectId$app_releaseProvider.get());
    }

    /**
     * A new ArticleNavigator per call, each bound to the current activity rather than the
     * application context.
     */
    private ArticleNavigator articlesNavigator() {
      return new ArticleNavigator(activity);
    }

    /**
     * Mixes scopes: the Auth0Repository comes from this activity's provider while the API
     * repository, user manager and analytics come from singletonC. It also gets a new
     * CommonSignInInteractor each time, so sign-in state must not live in that object between
     * calls.
     */
    private Auth0AuthenticationInteractor auth0AuthenticationInteractor() {
      return new Auth0AuthenticationInteractor(activity, bindRepositoryProvider.get(), (UserResponseApi) singletonC.bindAuth0AuthenticationApiRepositoryProvider.get(), commonSignInInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private AuthOptionsInteractor authenticationConfigurationInteractor() {
      return new AuthOptionsInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    private AuthenticationTrackerInteractor authenticationTrackerInteractor() {
      return new AuthenticationTrackerInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private AycrSubscriptionPresenter aycrStartReadingInteractor() {
      return new AycrSubscriptionPresenter((ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Uses the shared BaseIssueListInteractor provider, unlike the campaign and category
     * presenters, which get a newly built interactor of their own on each call.
     */
    private BaseIssueListPresenter baseIssueListPresenter() {
      return new BaseIssueListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), provideNavigatorProvider.get(), homeNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Same dependencies as the category presenter except the interactor; keep the argument order
     * in step with the constructor, since several arguments share supertypes only through casts.
     */
    private CampaignIssueListPresenter campaignIssueListPresenter() {
      return new CampaignIssueListPresenter(provideIssueListContractProvider.get(), filterableIssueListInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private CategoriesInteractor categoriesInteractor() {
      // CategoriesMapper is built directly with new, not injected, so this interactor gets its own
      // mapper every time.
      return new CategoriesInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), new CategoriesMapper());
    }

    private CategoryIssueListInteractor categoryIssueListInteractor() {
      // Category lists also read from the Yusp repository, which the other issue list interactors
      // here do not take.
      return new CategoryIssueListInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (RecommendationService) singletonC.bindYuspRepositoryProvider.get());
    }

    private CategoryIssueListPresenter categoryIssueListPresenter() {
      return new CategoryIssueListPresenter(provideIssueListContractProvider.get(), categoryIssueListInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private ChangePasswordInteractor changePasswordInteractor() {
      return new ChangePasswordInteractor((AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor() {
      return new ClassicSubscriptionValidationInteractor((IssueSubscriptionsApi) singletonC.bindFulfillmentRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private CommonSignInInteractor commonSignInInteractor() {
      // Built fresh for each caller: both auth0AuthenticationInteractor and fHSignInInteractor
      // make their own copy, along with a new calnovoSdkInteractor.
      return new CommonSignInInteractor((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());
    }

    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get());
    }

    private DeepLinkResolver deepLinkInteractor() {
      // The method name says interactor but it returns a DeepLinkResolver; the resolver depends
      // only on the user manager and the error log.
      return new DeepLinkResolver((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ErrorLogRepository) singletonC.provideErrorLogRepository$app_releaseProvider.get());
    }

    private ActivityNavigator externalLinksNavigator() {
      return new ActivityNavigator(activity);
    }

    private FHSignInInteractor fHSignInInteractor() {
      // Takes the application context, not the activity, so it can outlive the activity that
      // requested it.
      return new FHSignInInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), commonSignInInteractor(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (PassthroughUserIdFormatter) singletonC.fhRemoteIdFormatterProvider.get());
    }

    private FilterableIssueListInteractor filterableIssueListInteractor() {
      return new FilterableIssueListInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The follow tracker comes from an activity-level provider, so tracking is tied to this
      // activity's binding while the repositories are application-wide.
      return new FollowItemInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), bindFollowItemTrackerProvider.get());
    }

    private FollowedItemsListPresenter followedItemsListPresenter() {
      // Takes both the shared list interactor and a new FollowItemInteractor, so follow changes
      // and list loading reach the repositories through separate objects.
      return new FollowedItemsListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), followItemInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private FreeTrialInteractor freeTrialInteractor() {
      // A price interactor is built per call; any pricing it caches lasts only as long as this
      // FreeTrialInteractor.
      return new FreeTrialInteractor(productPriceInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor() {
      // Builds a new CountryCurrencyInteractor per purchase interactor; the IAP repository comes
      // from this activity's provider and commerce from the application scope.
      return new GoogleInAppPurchaseInteractor(countryCurrencyInteractor(), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), bindGoogleIapRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (PaymentApi) singletonC.bindCommerceRepositoryProvider.get());
    }

    private GuestUserMigrationInteractor guestUserMigrationInteractor() {
      // Guest migration also needs the content-owner migration repository, so it depends on the
      // app-release provider as well as the configuration ones.
      return new GuestUserMigrationInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ContentOwnerMigrationRepository) singletonC.providesOwnerMigrationRepository$app_releaseProvider.get());
    }

    private HomeInteractor homeInteractor() {
      return new HomeInteractor((com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(activity);
    }

    private HtmlReaderInteractor htmlReaderInteractor() {
      // The three reader repositories are application-scoped, so reader state they hold is shared
      // across activities that open the HTML reader.
      return new HtmlReaderInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(), (UserRepository) singletonC.provideUserRepositoryProvider.get(), (ReaderConfigurationRepository) singletonC.providerConfigurationRepositoryProvider.get());
    }

    /**
     * The arguments are positional. PublicationIssueListPresenter takes the connectivity
     * connection before the dispatchers, and RecommendationsIssueListPresenter takes them the
     * other way round, so each call must follow its own constructor.
     */
    private PublicationIssueListPresenter publicationIssueListPresenter() {
      // The casts narrow what each singleton provider returns to the parameter type. A provider
      // bound to a different type fails here with ClassCastException at creation time.
      return new PublicationIssueListPresenter(provideIssueListContractProvider.get(),
          publicationIssueListInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
          provideNavigatorProvider.get(), homeNavigator(),
          (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get(),
          (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Every call builds a new PurchaseInteractor, and with it new country-currency and
     * payment-method interactors.
     */
    private PurchaseInteractor purchaseInteractor() {
      return new PurchaseInteractor((PaymentApi) singletonC.bindCommerceRepositoryProvider.get(),
          (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(),
          (CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(),
          (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (ProjectConfigurationRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(),
          countryCurrencyInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (RegionsRepository) singletonC.bindCountriesRepositoryProvider.get(), paymentMethodsInteractor(),
          bindGoogleIapRepositoryProvider.get(),
          (Integer) singletonC.provideProjectId$app_releaseProvider.get(),
          (Integer) singletonC.provideApplicationId$app_releaseProvider.get());
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor((UserRepository) singletonC.provideUserRepositoryProvider.get(),
          (ReaderConfigurationRepository) singletonC.providerConfigurationRepositoryProvider.get());
    }

    private RecommendationsInteractor recommendationsInteractor() {
      return new RecommendationsInteractor((RecommendationService) singletonC.bindYuspRepositoryProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (NewsstandsConverter) singletonC.newsstandsConverterProvider.get());
    }

    /**
     * Every call builds a new RecommendationsInteractor, so two presenters never share one.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(recommendationsInteractor(),
          provideIssueListContractProvider.get(), provideNavigatorProvider.get(),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), homeNavigator(),
          (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(),
          (HomeServiceConnection) singletonC.connectivityServiceConnectionProvider.get());
    }

    private RegionsInteractor regionsInteractor() {
      return new RegionsInteractor((RegionsRepository) singletonC.bindCountriesRepositoryProvider.get());
    }

    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(),
          (LibrarySyncManager) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(),
          (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Holds this component's Activity, so the result must not outlive that activity.
     */
    private ReviewRequester reviewFlowManager() {
      return new ReviewRequester(activity);
    }

    private SettingsItemProvider settingsConfigurationInteractor() {
      return new SettingsItemProvider(settingsItemFactory(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    /**
     * A new SettingsItemProvider, and through it a new SettingsItemFactory, is built
     * for each SettingsInteractor.
     */
    private SettingsInteractor2 settingsInteractor() {
      return new SettingsInteractor2((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (AppInformationRepository) singletonC.provideAppInformationRepositoryProvider.get(),
          settingsConfigurationInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (TogglableLogger) singletonC.provideCalnovoLoggerProvider.get());
    }

    private SettingsItemFactory settingsItemFactory() {
      return new SettingsItemFactory((Resources) singletonC.provideResourcesProvider.get());
    }

    /**
     * Besides the singleton repositories, this builds a new CalnovoSdkInteractor, a payment-profile
     * interactor and a guest-migration interactor on every call. The remote id interactor comes
     * from this activity's provider.
     */
    private SplashInteractor splashInteractor() {
      return new SplashInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(),
          (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(),
          (MinCoreVersionApi) singletonC.bindVersionServiceProvider.get(),
          (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          paymentProfileMatchCountryInteractor(),
          (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(),
          guestUserMigrationInteractor(), provideRemoteIdInteractorProvider.get(),
          (AppInformationRepository) singletonC.provideAppInformationRepositoryProvider.get(),
          (Integer) singletonC.provideProjectId$app_releaseProvider.get(),
          (EnvironmentInfo) singletonC.provideEnvironmentRepository$app_releaseProvider.get());
    }

    /**
     * Each call gets a new StoryPlainContentsManager and a new StoryViewInteractor, so state kept
     * in either is not shared between callers.
     */
    private StoryPlainContentsInteractor storyPlainContentsInteractor() {
      return new StoryPlainContentsInteractor((HtmlCleanerInteractor) singletonC.provideHtmlCleanerInteractorProvider.get(),
          (ReaderSearchRepository) singletonC.provideSearchRepositoryProvider.get(), storyViewInteractor(),
          new StoryPlainContentsManager());
    }

    private StoryViewInteractor storyViewInteractor() {
      return new StoryViewInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(),
          (UserRepository) singletonC.provideUserRepositoryProvider.get(),
          (FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get());
    }

    private StoryViewItemCreator storyViewItemCreator() {
      return new StoryViewItemCreator((FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get());
    }

    /**
     * Each TTSInteractor gets its own resource manager, while the language identifier manager
     * comes from the singleton provider.
     */
    private TTSInteractor tTSInteractor() {
      return new TTSInteractor(tTSInteractorResourceManager(),
          (LanguageIdentifierManager) singletonC.provideLanguageIdentifierManagerProvider.get());
    }

    private TTSInteractorResourceManager tTSInteractorResourceManager() {
      return new TTSInteractorResourceManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor((PaymentApi) singletonC.bindCommerceRepositoryProvider.get(),
          (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ErrorLogRepository) singletonC.provideErrorLogRepository$app_releaseProvider.get());
    }

    private ThirdPartyLicenseInteractor thirdPartyLicenseInteractor() {
      return new ThirdPartyLicenseInteractor((ThirdPartyLicensesRepository) singletonC.bindThirdPartyLicenseRepositoryProvider.get());
    }

    private TimeInteractor timeInteractor() {
      return new TimeInteractor((TimeRepository) singletonC.bindTimesRepositoryProvider.get());
    }

    private TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor() {
      return new TimeSubscriptionValidationInteractor((IssueSubscriptionsApi) singletonC.bindFulfillmentRepositoryProvider.get(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private TocListInteractor tocListInteractor() {
      return new TocListInteractor((NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(),
          (CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(),
          (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * The three validators are created per call and never shared. The subscription validation
     * interactors are also built fresh here.
     */
    private ValidationInteractor validationInteractor() {
      return new ValidationInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(),
          accessSubscriptionValidationInteractor(), classicSubscriptionValidationInteractor(),
          timeSubscriptionValidationInteractor(),
          new AccessIssueValidationInteractor(),
          new ClassicIssueValidationInteractor(),
          new UnknownSubscriptionValidationInteractor());
    }

    /**
     * Like ReviewRequester, this is tied to the current Activity and must not be kept past its
     * lifetime.
     */
    private LegalNoticeNavigator webViewNavigator() {
      return new LegalNoticeNavigator(activity);
    }

    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor((DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(),
          playStoreReviewInteractor(), (AccessApi) singletonC.bindEntitlementRepositoryProvider.get(),
          (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(),
          launcherShortcutsInteractor(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (FlowStateStore) singletonC.provideSharingConfigurationRepository$app_releaseProvider.get(),
          (RecommendationService) singletonC.bindYuspRepositoryProvider.get(),
          (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(),
          (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * The builder captures this activity component, so fragments built from it belong to this
     * activity.
     */
    @Override
    public FragmentCBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The view-model key set passed here is empty, matching getViewModelKeys(). A fresh
      // ViewModelComponentBuilderImpl is handed over on each call, so no SavedStateHandle carries
      // over from one view model to the next.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), ImmutableSet.of(),
          new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Always empty. If view models are added to this graph, this set and the one passed in
      // getHiltInternalFactoryFactory() must change together.
      return ImmutableSet.of();
    }

    /**
     * Each public inject method only forwards to its private counterpart of the same name with a 2
     * suffix, which sets the activity's fields.
     */
    @Override
    public void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity) {
      injectAddPaymentMethodActivity2(activity);
    }

    @Override
    public void injectArticlePlayerActivity(ArticlePlayerActivity activity) {
      injectArticlePlayerActivity2(activity);
    }

    @Override
    public void injectArticleReaderActivity(ArticleReaderActivity activity) {
      injectArticleReaderActivity2(activity);
    }

    @Override
    public void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity activity) {
      injectAuth0AuthenticationActivity2(activity);
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity activity) {
      injectAuthenticationActivity2(activity);
    }

    @Override
    public void injectAycrStartReadingActivity(AycrStartReadingActivity activity) {
      injectAycrStartReadingActivity2(activity);
    }

    @Override
    public void injectBundleThankYouActivity(BundleThankYouActivity activity) {
      injectBundleThankYouActivity2(activity);
    }

    @Override
    public void injectCampaignIssueListActivity(CampaignIssueListActivity activity) {
      injectCampaignIssueListActivity2(activity);
    }

    @Override
    public void injectCategoryIssueListActivity(CategoryIssueListActivity activity) {
      injectCategoryIssueListActivity2(activity);
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity activity) {
      injectChangePasswordActivity2(activity);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity activity) {
      injectDeepLinkActivity2(activity);
    }

    @Override
    public void injectFhLoginActivity(FhLoginActivity activity) {
      injectFhLoginActivity2(activity);
    }

    @Override
    public void injectFollowedItemsListActivity(FollowedItemsListActivity activity) {
      injectFollowedItemsListActivity2(activity);
    }

    @Override
    public void injectFreeTrialActivity(FreeTrialActivity activity) {
      injectFreeTrialActivity2(activity);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity activity) {
      injectGalleryActivity2(activity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      injectHomeActivity2(activity);
    }

    @Override
    public void injectHowToNavigateActivity(HowToNavigateActivity activity) {
      injectHowToNavigateActivity2(activity);
    }

    @Override
    public void injectHtmlReaderActivity(HtmlReaderActivity activity) {
      injectHtmlReaderActivity2(activity);
    }

    @Override
    public void injectInternationalStoresActivity(InternationalStoresActivity activity) {
      injectInternationalStoresActivity2(activity);
    }

    @Override
    public void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity) {
      injectIssueMoreInfoActivity2(activity);
    }

    @Override
    public void injectIssuesListActivity(IssuesListActivity activity) {
      injectIssuesListActivity2(activity);
    }

    @Override
    public void injectMagazineProfileActivity(MagazineProfileActivity activity) {
      injectMagazineProfileActivity2(activity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity activity) {
      injectOnboardingActivity2(activity);
    }

    @Override
    public void injectPaymentSummaryActivity(PaymentSummaryActivity activity) {
      injectPaymentSummaryActivity2(activity);
    }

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

      @Override
      public T get() {
        // The id picks which binding to build, so each id must match the case that builds its
        // type; the caller's unchecked cast to T only fails later, when the result is used as a
        // different type.
        switch (id) {
          case 0:
            // The presenter takes its view through provideViewProvider, case 1, so the view is
            // built before the presenter is.
            return (T) new AycrStartReadingPresenter((AycrView)activityCImpl.provideViewProvider.get(), activityCImpl.aycrStartReadingInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.newsstandInteractor(), (IssueDetailMapper)activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchaseInteractor(), activityCImpl.validationInteractor(), (PaymentsManager)activityCImpl.providePaymentsManagerProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), activityCImpl.freeTrialInteractor());

          case 1:
            // Views are built from the current activity, so each one is only valid for that
            // activity's lifetime.
            return (T) AycrViewProvider.provideView(activityCImpl.activity);

          case 2:
            return (T) NavigatorFactory.provideNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 3:
            return (T) IssueMapperProvider.provideIssueMapper(activityCImpl.issueMapperModule, (PriceMapper)activityCImpl.providesPriceMapperProvider.get(), (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (SubscriptionMapper)activityCImpl.provideSubscriptionMapperProvider.get());

          case 4:
            // The Google IAP repository is passed as a Provider rather than through get(), so it
            // is only built if and when the price mapper asks for it.
            return (T) PriceMapperProvider.providesPriceMapper(activityCImpl.issueMapperModule, (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 5:
            return (T) new GiapPaymentsRepository((ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (GiapManager)activityCImpl.provideGiapManagerProvider.get(), (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

          case 6:
            return (T) app.payments.di.PaymentsModule.Companion.provideGiapManager(activityCImpl.providePaymentsManagerProvider);

          case 7:
            // The service connection gets a factory over the IAP repository Provider, so it holds
            // no repository instance when it is created.
            return (T) app.payments.di.PaymentsModule.Companion.createGiapManager(activityCImpl.activity, DoubleCheck.lazy(activityCImpl.bindGoogleIapRepositoryProvider));

          case 8:
            // As with the price mapper, the IAP repository stays behind its Provider here, so
            // building the subscription mapper does not build the repository.
            return (T) SubscriptionMapperProvider.provideSubscriptionMapper(activityCImpl.issueMapperModule, (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (PriceMapper)activityCImpl.providesPriceMapperProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 9:
            return (T) DialogNavigatorFactory.provideDialogNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 10:
            return (T) IssueListContractProvider.provideIssueListContract(activityCImpl.activity);

          case 11:
            return (T) new DeepLinkPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.magazineProfileNavigator(), activityCImpl.articlesNavigator(), activityCImpl.deepLinkInteractor(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 12:
            // The home presenter is given the application context, while its view comes from a
            // separate activity-bound provider.
            return (T) new com.calnovo.baseapplication.home.presentation.presenter.HomePresenter((com.calnovo.baseapplication.home.presentation.view.activity.HomeView)activityCImpl.provideViewProvider2.get(), activityCImpl.homeInteractor(), (HomeServiceConnection)singletonC.connectivityServiceConnectionProvider.get(), activityCImpl.calnovoSdkInteractor(), activityCImpl.validationInteractor(), (UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (NewsstandsDatabaseRepository)singletonC.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.newsstandInteractor(), (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.articlesNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 13:
            return (T) com.calnovo.baseapplication.home.di.ActivityViewFactory.provideView(activityCImpl.activity);

          case 14:
            // The search history takes its Context from the root component's provider, not from
            // this activity.
            return (T) new RecentSearchHistory((Context)singletonC.provideContextProvider.get());

          case 15:
            return (T) new BundlePurchasePresenter(activityCImpl.homeNavigator(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 16:
            return (T) new IssueListInteractor((CatalogApi)singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository)singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (NewsstandsConverter)singletonC.newsstandsConverterProvider.get());

          case 17:
            return (T) new DefaultFollowAnalyticsTracker((analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 18:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter((FreeTrialView)activityCImpl.provideViewProvider3.get(), activityCImpl.freeTrialInteractor(), activityCImpl.productPurchaseViewMapper(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.accessSubscriptionValidationInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 19:
            return (T) ActivityContractViewProvider.provideView(activityCImpl.activity);

          case 20:
            return (T) new IssueMoreInfoPresenter(activityCImpl.issueMoreInfoInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get());

          case 21:
            return (T) new MagazineProfilePresenter((IssueDetailView)activityCImpl.provideMagazineProfileHybridViewProvider.get(), activityCImpl.newsstandInteractor(), activityCImpl.magazineProfileInteractor(), activityCImpl.calnovoSdkInteractor(), activityCImpl.purchaseInteractor(), (UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (ConnectivityRepository)singletonC.provideConnectivityRepositoryProvider.get(), (IssueDetailMapper)activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.validationInteractor(), (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (FlowStateStore)singletonC.provideSharingConfigurationRepository$app_releaseProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.followItemInteractor(), activityCImpl.aycrStartReadingInteractor(), (PaymentsManager)activityCImpl.providePaymentsManagerProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (DialogHelper)activityCImpl.provideDialogNavigatorProvider.get());

          case 22:
            return (T) MagazineProfileHybridViewProvider.provideMagazineProfileHybridView(activityCImpl.activity);

          case 23:
            return (T) com.calnovo.baseapplication.issue.di.SharingRepositoryProvider.provideSharingRepository(singletonC.sharingRepositoryInteractor());

          case 24:
            return (T) new PurchaseConfirmationPresenter((CheckoutView)activityCImpl.provideViewProvider4.get(), activityCImpl.purchaseInteractor(), activityCImpl.addPaymentMethodInteractor(), (UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), activityCImpl.productPriceInteractor(), (ErrorLogRepository)singletonC.provideErrorLogRepository$app_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.productPurchaseViewMapper(), activityCImpl.authenticationConfigurationInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (PriceMapper)activityCImpl.providesPriceMapperProvider.get());

          case 25:
            return (T) ActivityViewProvider.provideView(activityCImpl.activity);

          case 26:
            return (T) new ThankYouPresenter(activityCImpl.thankYouInteractor(), (IssueContentView)activityCImpl.provideViewProvider5.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 27:
            return (T) com.calnovo.baseapplication.issue.di.IssueContentViewProvider.provideView(activityCImpl.activity);

          case 28:
            return (T) new TocListPresenter((TocView)activityCImpl.provideViewProvider6.get(), activityCImpl.tocListInteractor(), activityCImpl.calnovoSdkInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 29:
            return (T) com.calnovo.baseapplication.issue.di.TocViewProvider.provideView(activityCImpl.activity);

          case 30:
            return (T) new ContentPresenter((SyncView)activityCImpl.provideViewProvider7.get(), activityCImpl.settingsInteractor(), activityCImpl.homeNavigator(), (HelpNavigator)activityCImpl.provideZendeskNavigatorProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 31:
            return (T) UserActivityContractFactory.provideView(activityCImpl.activity);

          case 32:
            return (T) ZendeskNavigatorFactory.provideZendeskNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 33:
            return (T) new AddPaymentMethodPresenter((PaymentMethodFormView)activityCImpl.provideViewProvider8.get(), activityCImpl.addPaymentMethodInteractor(), activityCImpl.newsstandsInteractor(), (ProjectConfigurationRepository)singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor(), activityCImpl.regionsInteractor(), (PaymentApi)singletonC.bindCommerceRepositoryProvider.get(), activityCImpl.paymentInfoStorageInteractor(), activityCImpl.timeInteractor(), activityCImpl.paymentMethodsInteractor(), (Integer)singletonC.provideProjectId$app_releaseProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 34:
            return (T) com.calnovo.baseapplication.purchases.di.ActivityViewFactory.provideView(activityCImpl.activity);

          case 35:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.InternationalStoresPresenter((NewsstandsView)activityCImpl.provideViewProvider9.get(), activityCImpl.newsstandsInteractor(), activityCImpl.homeNavigator(), (NewsstandsConverter)singletonC.newsstandsConverterProvider.get(), activityCImpl.categoriesInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 36:
            return (T) ActivityCustomViewFactory.provideView(activityCImpl.activity);

          case 37:
            return (T) new PaymentSummaryPresenter((DeletePaymentMethodView)activityCImpl.provideViewProvider10.get(), activityCImpl.paymentSummaryInteractor(), activityCImpl.accessSubscriptionValidationInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 38:
            return (T) ActivityAltViewFactory.provideView(activityCImpl.activity);

          case 39:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.RestorePurchasesPresenter((RestorePurchasesView)activityCImpl.provideViewProvider11.get(), activityCImpl.restorePurchasesInteractor(), activityCImpl.googleInAppPurchaseInteractor(), activityCImpl.guestUserMigrationInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (PaymentsManager)activityCImpl.providePaymentsManagerProvider.get());

          case 40:
            return (T) ActivityTertiaryViewFactory.provideView(activityCImpl.activity);

          case 41:
            return (T) new ThirdPartyLicensePresenter((ThirdPartyLicenseView)activityCImpl.provideViewProvider12.get(), activityCImpl.thirdPartyLicenseInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 42:
            return (T) SettingsViewFactory.provideView(activityCImpl.activity);

          case 43:
            // The navigator arguments that come from methods are built anew for this call, while
            // the dispatchers are read from the root component.
            return (T) new SplashPresenterImpl((SplashView)activityCImpl.provideViewProvider13.get(), activityCImpl.splashInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.onboardingNavigator(), activityCImpl.homeNavigator(), activityCImpl.externalLinksNavigator(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 44:
            return (T) SplashViewFactory.provideView(activityCImpl.activity);

          case 45:
            // All four user id formatters are always built and handed over together, so building
            // this interactor also builds every formatter.
            return (T) SplashRemoteIdInteractorFactory.provideRemoteIdInteractor((ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (Auth0UserIdFormatter)singletonC.auth0RemoteIdFormatterProvider.get(), (PassthroughUserIdFormatter)singletonC.fhRemoteIdFormatterProvider.get(), (RawUserIdFormatter)singletonC.gigyaRemoteIdFormatterProvider.get(), (PlainUserIdFormatter)singletonC.unknownRemoteIdFormatterProvider.get());

          case 46:
            return (T) new Auth0AuthenticationPresenter((AuthenticationResultView)activityCImpl.provideViewProvider14.get(), activityCImpl.auth0AuthenticationInteractor(), activityCImpl.authenticationTrackerInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 47:
            return (T) UserActivityViewFactory.provideView(activityCImpl.activity);

          case 48:
            // The authenticator depends only on the activity-scoped navigator, case 2.
            return (T) new Auth0Authenticator((Navigator)activityCImpl.provideNavigatorProvider.get());

          case 49:
            return (T) new AuthenticationPresenter((ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.guestUserMigrationInteractor(), (UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 50:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter((ChangePasswordView)activityCImpl.provideViewProvider15.get(), activityCImpl.changePasswordInteractor(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 51:
            return (T) SessionActivityViewFactory.provideView(activityCImpl.activity);

          case 52:
            return (T) new FhLoginPresenterImpl((FhLoginView)activityCImpl.provideViewProvider16.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.fHSignInInteractor(), activityCImpl.authenticationTrackerInteractor(), (ConsoleMessageMapper)activityCImpl.bindResponseMapperProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 53:
            return (T) com.calnovo.baseapplication.user.di.ActivityViewFactory.provideView(activityCImpl.activity);

          case 54:
            // The parser needs no dependencies, so it is built directly.
            return (T) new FhLoginResponseParser();

          case 55:
            return (T) new ArticleReaderPresenter((ArticleReaderContract.View)activityCImpl.provideViewProvider17.get(), (ArticleReaderInteractor)singletonC.provideFeaturedArticleInteractorProvider.get(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get());

          case 56:
            return (T) ArticleReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 57:
            return (T) new HowToNavigatePresenter((HowToNavigateContract.View)activityCImpl.provideViewProvider18.get(), activityCImpl.readerCustomizationInteractor());

          case 58:
            return (T) HowToNavigateModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 59:
            // The issue information is passed as a Provider, not a value, so the presenter reads
            // it on demand instead of when it is constructed.
            return (T) new HtmlReaderPresenter(activityCImpl.provideIssueInformationProvider, (HtmlReaderContract.View)activityCImpl.provideViewProvider19.get(), activityCImpl.htmlReaderInteractor(), (BookmarkInteractor)singletonC.provideBookmarkInteractorProvider.get(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get(), (CalnovoProEngine)singletonC.provideCalnovoEngineProvider.get(), (Boolean)activityCImpl.provideHasThankYouPageProvider.get(), (Integer)activityCImpl.provideStoryIdProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (UserRepository)singletonC.provideUserRepositoryProvider.get(), activityCImpl.storyViewItemCreator(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 60:
            return (T) BaseReaderModule_ProvideIssueInformationFactory.provideIssueInformation(activityCImpl.baseReaderModule, activityCImpl.activity);

          case 61:
            return (T) HtmlReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 62:
            // Provider can only return objects, so the boolean flag is boxed here and unboxed by
            // the cast at the point of use.
            return (T) Boolean.valueOf(HtmlReaderModule.Companion.provideHasThankYouPage());

          case 63:
            // The story id is read from the activity and boxed to Integer, so Provider<T> can
            // return it.
            return (T) Integer.valueOf(HtmlReaderModule.Companion.provideStoryId(activityCImpl.activity));

          case 64:
            // As with the HTML reader, issue information stays behind its Provider, so it is
            // looked up only when the PDF presenter needs it.
            return (T) new PdfReaderPresenterImpl(activityCImpl.provideIssueInformationProvider, (PdfReaderContract.View)activityCImpl.provideViewProvider20.get(), activityCImpl.pdfReaderInteractor(), (BookmarkInteractor)singletonC.provideBookmarkInteractorProvider.get(), activityCImpl.readerCustomizationInteractor(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get(), (CalnovoProEngine)singletonC.provideCalnovoEngineProvider.get(), (UserRepository)singletonC.provideUserRepositoryProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 65:
            return (T) PdfReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 66:
            return (T) new PreviewArticleReaderPresenter((PreviewArticleContract.View)activityCImpl.provideViewProvider21.get(), activityCImpl.previewArticleReaderInteractor(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get());

          case 67:
            return (T) PreviewArticleReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 68:
            return (T) new ArticlePlayerPresenter((ArticlePlayerContract.View)activityCImpl.provideViewProvider22.get(), activityCImpl.tTSInteractor(), (CalnovoCoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (ArticlePlayerResourceManager)activityCImpl.provideArticlePlayerResourceManagerProvider.get(), activityCImpl.storyPlainContentsInteractor(), (UserRepository)singletonC.provideUserRepositoryProvider.get());

          case 69:
            return (T) TtsModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 70:
            // The resource manager gets the application context, not the activity, so it does not
            // keep a reference to one activity.
            return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 71:
            return (T) new Auth0Presenter(activityCImpl.auth0AuthenticationInteractor(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 72:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 73:
            return (T) new SignUpNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 74:
            return (T) new GigyaNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 75:
            return (T) new AuthNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (analytics4.AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          // Any id without a case is a wiring error, so it fails at once with the id in the
          // message rather than returning null.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injector for one fragment instance. It is created with the fragment and the reader story
   * module, so anything built from them is tied to that fragment and is never shared across
   * fragments.
   */
  private static final class FragmentComponentImpl extends FragmentInjectorBase {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Self-reference handed to view builders and providers so they resolve bindings against this
     * same fragment component.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private final Fragment fragment;

    private final ReaderStoryModule readerStoryModule;

    /**
     * Each field below is assigned exactly once during initialization and never reassigned
     * afterwards.
     */
    private Provider<SettingsAboutPresenter> aboutPresenterProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<ForgotPasswordPresenter> bindForgotPasswordPresenterProvider;

    private Provider<GigyaAccountApi> bindGigyaAuthenticationServiceProvider;

    private Provider<IssueOptionsPresenter> bindPresenterProvider;

    private Provider<AuthPresenter> bindPresenterProvider10;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider11;

    private Provider<CoverImageContract.ViewActions> bindPresenterProvider12;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider13;

    private Provider<com.calnovo.baseapplication.base.presentation.view.HomeView> bindPresenterProvider2;

    private Provider<FilterPresenter> bindPresenterProvider3;

    private Provider<MagazineSubscriptionPresenter> bindPresenterProvider4;

    private Provider<SortingSelector> bindPresenterProvider5;

    private Provider<LibraryPresenterView> bindPresenterProvider6;

    private Provider<SearchResultsPresenter2> bindPresenterProvider7;

    private Provider<com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenter> bindPresenterProvider8;

    private Provider<ExploreArticlesPresenter> bindPresenterProvider9;

    private Provider<ScreenPresenter> bindProfilePresenterProvider;

    private Provider<AuthFragmentPresenter> bindSignInPresenterProvider;

    private Provider<LibraryTracker> bindTrackerProvider;

    private Provider<storefront.StorefrontPresenter> bindViewActionsProvider;

    private Provider<TextToolsContract.View> bindViewProvider;

    private Provider<CoverImageContract.ViewActions> coverImagePresenterProvider;

    private Provider<DownloadPreferencesPresenter> downloadOptionsPresenterProvider;

    private Provider<FeaturedArticlesPresenter> featuredArticlesPagePresenterProvider;

    private Provider<ArticlesTabsPresenter> featuredArticlesPresenterProvider;

    private Provider<FilterIssuesPresenter> filterIssuesPresenterProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.PreferencesPresenter> forbiddenDownloadPresenterProvider;

    private Provider<ForgotPasswordPresenterImpl> forgotPasswordPresenterImplProvider;

    private Provider<GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;

    private Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;

    private Provider<GigyaSignInInteractor> gigyaSignInInteractorProvider;

    private Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

    private Provider<ScreenPresenter> howToNavigatePresenterProvider;

    private Provider<IssueOptionsPresenter> issueOptionsBottomSheetPresenterProvider;
    private Provider<com.calnovo.baseapplication.base.presentation.view.HomeView> readLatestIssueDialogPresenterProvider;
    private Provider<storefront.StorefrontPresenter> storefrontPresenterProvider;
    private Provider<MagazineSubscriptionPresenter> subscriptionModesDialogPresenterProvider;
    private Provider<SearchResultsPresenter2> searchResultsPresenterProvider;
    private Provider<ScreenPresenter> userIdPresenterProvider;
    private Provider<ScreenPresenter> supportPresenterProvider;
    private Provider<ScreenPresenter> readerPreferencesPresenterProvider;
    private Provider<AuthFragmentPresenter> signInPresenterProvider;
    private Provider<TextToolsContract.ViewActions> textToolsPresenterProvider;
    private Provider<StoryAdViewContract.ViewActions> storyAdViewPresenterProvider;
    private Provider<ThankYouForReadingContract.ViewActions> thankYouForReadingPresenterProvider;

    private Provider<com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter> libraryPresenterProvider;

    private Provider<SortingSelector> librarySortBottomSheetPresenterProvider;

    private Provider<SettingsPresenter> libraryStoragePresenterProvider;

    private Provider<LibraryTrackerImpl> libraryTrackerImplProvider;

    private Provider<NotificationPreferencesPresenter> notificationsPresenterProvider;

    private Provider<PartialSignUpPresenter> partialSignUpPresenterProvider;

    private Provider<PreferencesPresenter> preferencesPresenterProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    /**
     * Several NavigationListPresenter providers share one declared type. Each is kept in its own
     * field so that every screen keeps its own presenter, and the field name is the only thing
     * that tells them apart.
     */
    private Provider<ScreenPresenter> provideAboutPresenterProvider;

    private Provider<ScreenPresenter> provideAccountPresenterProvider;

    private Provider<ScreenPresenter> provideDownloadOptionsPresenterProvider;

    private Provider<List> provideFilterTypesProvider;

    private Provider<LoginView> provideForgotPasswordContractProvider;

    private Provider<Gigya> provideGigyaInstanceProvider;

    private Provider<com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter> providePresenterProvider2;

    private Provider<SearchFragmentContract> provideViewProvider8;

    private Provider<ZenithLoginView> provideSignInFormContractProvider;

    private Provider<SignInInteractor> provideSignInInteractorProvider;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider14;

    private Provider<ScreenPresenter> providesNavigationListPresenterProvider;

    private Provider<SignUpInteractor> provideSignUpInteractorProvider;

    private Provider<SignInView> provideSignUpContractProvider;

    private Provider<ForgotPasswordInteractor> provideForgotPasswordInteractorProvider;

    private Provider<ScreenPresenter> provideHowToNavigatePresenterProvider;

    private Provider<ScreenPresenter> provideLibraryStoragePresenterProvider;

    private Provider<PreferencesScreen> provideNavigationScreenTypesProvider;

    private Provider<ScreenPresenter> provideNotificationsPresenterProvider;

    private Provider<ScreenPresenter> providePreferencesPresenterProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.PreferencesPresenter> providePresenterProvider;

    private Provider<View> provideReadAdViewProvider;

    private Provider<ScreenPresenter> provideReaderPresenterProvider;

    private Provider<KFunction> provideSearchFunctionProvider;

    private Provider<KFunction> provideSearchFunctionProvider2;

    private Provider<ScreenPresenter> provideSupportPresenterProvider;

    private Provider<ScreenPresenter> provideUserIdPresenterProvider;

    private Provider<SearchResultsView2> provideView$app_releaseProvider;

    private Provider<IssueOptionsView> provideViewProvider;

    private Provider<SearchResultsView> provideViewProvider10;

    private Provider<SearchResultsView> provideViewProvider11;

    private Provider<ProfileView> provideViewProvider12;

    private Provider<FeaturedArticlesView> provideViewProvider13;

    private Provider<ExploreArticlesView> provideViewProvider14;

    private Provider<AuthView> provideViewProvider15;

    private Provider<View> provideViewProvider16;

    private Provider<View> provideViewProvider17;

    private Provider<LatestIssueView> provideViewProvider2;

    private Provider<StorefrontView> provideViewProvider3;

    private Provider<FilterView> provideViewProvider4;

    private Provider<SubscriptionListView> provideViewProvider5;

    private Provider<SortingOptionsView> provideViewProvider6;

    private Provider<LibraryView> provideViewProvider7;

    private Provider<CategoriesView> provideViewProvider9;

    private Provider<SearchItemsPresenter<content.feed.StoryView>> searchItemsPresenterProvider;

    private Provider<SearchItemsPresenter<app.subscription.Issue>> searchItemsPresenterProvider2;

    private Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider;

    private Provider<ZenithSignInInteractor> zenithSignInInteractorProvider;

    private Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;

    private FragmentComponentImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        ReaderStoryModule readerStoryModuleParam, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
      this.readerStoryModule = readerStoryModuleParam;
      // Both initialization steps run after every field is assigned, because the providers they
      // set up may read the stored fragment, module or parent components. The first step runs
      // before the second, so keep that order.
      initialize(readerStoryModuleParam, fragmentParam);
      initialize2(readerStoryModuleParam, fragmentParam);

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // View-model factories come from the enclosing activity component, so fragments in one
      // activity share its factory setup.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call. Views get a fresh view component and the parents of this
      // fragment.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAboutFragment(AppVersionFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment2(categoriesFragment);
    }

    @Override
    public void injectCategorySortBottomSheet(CategorySortBottomSheet categorySortBottomSheet) {
      injectCategorySortBottomSheet2(categorySortBottomSheet);
    }

    @Override
    public void injectFeaturedArticlesPageFragment(
        FeaturedArticlesPageFragment featuredArticlesPageFragment) {
      injectFeaturedArticlesPageFragment2(featuredArticlesPageFragment);
    }

    @Override
    public void injectCoverImageFragment(CoverImageFragment coverImageFragment) {
      injectCoverImageFragment2(coverImageFragment);
    }

    @Override
    public void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment) {
      injectTextToolsDialogFragment2(textToolsDialogFragment);
    }

    /**
     * Left empty, so this dialog receives no members from this component.
     */
    @Override
    public void injectBookmarkPdfPageDialogFragment(
        BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment) {
    }

    @Override
    public void injectStoryViewFragment(StoryViewFragment storyViewFragment) {
      injectStoryViewFragment2(storyViewFragment);
    }

    @Override
    public void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment) {
      injectStoryAdViewFragment2(storyAdViewFragment);
    }

    @Override
    public void injectThankYouForReadingFragment(
        ThankYouForReadingFragment thankYouForReadingFragment) {
      injectThankYouForReadingFragment2(thankYouForReadingFragment);
    }

    @Override
    public void injectFeaturedArticlesFragment(FeaturedArticlesFragment featuredArticlesFragment) {
      injectFeaturedArticlesFragment2(featuredArticlesFragment);
    }

    /**
     * Left empty, so this fragment receives no members from this component.
     */
    @Override
    public void injectFilterOptionFragment(FilterItemsFragment filterItemsFragment) {
    }

    /**
     * Left empty, so this fragment receives no members from this component.
     */
    @Override
    public void injectFilterMenuFragment(FilterMenuFragment filterMenuFragment) {
    }

    @Override
    public void injectFilterIssuesDialogFragment(FilterDialogFragment filterIssuesDialogFragment) {
      injectFilterIssuesDialogFragment2(filterIssuesDialogFragment);
    }

    @Override
    public void injectForbiddenDownloadDialogFragment(
        ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment) {
      injectForbiddenDownloadDialogFragment2(forbiddenDownloadDialogFragment);
    }

    @Override
    public void injectSubscriptionModesDialogFragment(
        SubscriptionModesDialog subscriptionModesDialog) {
      injectSubscriptionModesDialogFragment2(subscriptionModesDialog);
    }

    @Override
    public void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet) {
      injectIssueOptionsBottomSheet2(issueOptionsBottomSheet);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void injectPartialUserSignUpFragment(PartialSignUpFragment partialUserSignUpFragment) {
      injectPartialUserSignUpFragment2(partialUserSignUpFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectSignInFormFragment(SignInFormFragment signInFormFragment) {
      injectSignInFormFragment2(signInFormFragment);
    }

    @Override
    public void injectSignUpFormFragment(SignUpFragment signUpFormFragment) {
      injectSignUpFormFragment2(signUpFormFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchPublicationsFragment(
        SearchPublicationsFragment searchPublicationsFragment) {
      injectSearchPublicationsFragment2(searchPublicationsFragment);
    }

    @Override
    public void injectSearchStoriesFragment(SearchStoriesFragment searchStoriesFragment) {
      injectSearchStoriesFragment2(searchStoriesFragment);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment2 searchResultsFragment) {
      injectSearchResultsFragment2(searchResultsFragment);
    }

    @Override
    public void injectStorefrontFragment(StorefrontFragment storefrontFragment) {
      injectStorefrontFragment2(storefrontFragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet) {
      injectLibrarySortBottomSheet2(librarySortBottomSheet);
    }

    @Override
    public void injectReadLatestIssueDialogFragment(
        ReadLatestIssueDialogFragment readLatestIssueDialogFragment) {
      injectReadLatestIssueDialogFragment2(readLatestIssueDialogFragment);
    }

    @Override
    public void injectProfileFragment(AccountFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectNavigationListFragment(ProfilePreferencesFragment navigationListFragment) {
      injectNavigationListFragment2(navigationListFragment);
    }

    /**
     * Builds the story view from the module and this component's fragment on each call. Nothing is
     * cached, so any scoping depends on the module method.
     */
    private StoryViewContract.View view() {
      return ReaderStoryModule_ProvideViewFactory.provideView(readerStoryModule, fragment);
    }

    /**
     * Builds a new interactor on every call. Most dependencies come from singleton providers and
     * are shared app-wide. The recent-search repository, calnovo SDK interactor and launcher
     * shortcuts interactor come from the activity component, and the social login interactor comes
     * from this fragment component. Each instance is therefore tied to the activity that owns this
     * fragment.
     */
    private UserProfileInteractor userProfileInteractor() {
      return new UserProfileInteractor((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get(), (RecentSearchStore) activityCImpl.bindRecentSearchRepositoryProvider.get(), socialLoginInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.calnovoSdkInteractor(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.launcherShortcutsInteractor(), (LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (ReaderSettings) singletonC.provideReaderConfigurationRepository$app_releaseProvider.get());
    }

    /**
     * Builds every provider for this component. Each SwitchingProvider gets a numeric id that
     * picks which binding it produces; ids must stay unique, and a reused id would silently hand
     * out the wrong object. Within each group, the provider for a view or helper is assigned on
     * the line before the presenter that sits next to it (for example, id 1 before id 0, and 3
     * before 2). Keep that order when adding bindings so that a field is never read while it is
     * still null.
     */
    private void initialize(final ReaderStoryModule readerStoryModuleParam,
        final Fragment fragmentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      // The chained assignment stores the same SwitchingProvider twice. The concrete presenter
      // field gets the plain provider, and the interface field gets it wrapped in memoize. Calls
      // through bindPresenterProvider therefore return the shared instance, but calls through
      // issueOptionsBottomSheetPresenterProvider skip that wrapper. Always ask for the presenter
      // through the interface field so every caller sees the same object.
      this.bindPresenterProvider = DoubleCheck.provider(issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.bindPresenterProvider2 = DoubleCheck.provider(readLatestIssueDialogPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.bindViewActionsProvider = DoubleCheck.provider(storefrontPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      // The filter types list is assigned before the filter presenter (id 6) on the next line, so
      // it already exists when that presenter is built.
      this.provideFilterTypesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) (filterIssuesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6)));
      this.providePresenterProvider = DoubleCheck.provider(forbiddenDownloadPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.bindPresenterProvider4 = DoubleCheck.provider(subscriptionModesDialogPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.bindPresenterProvider5 = DoubleCheck.provider(librarySortBottomSheetPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      // The library tracker (id 16) is wired before the library presenter (id 14), even though its
      // id is higher: the order of assignment matters here, not the numeric order of the ids.
      this.bindTrackerProvider = DoubleCheck.provider((Provider) (libraryTrackerImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16)));
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) (libraryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14)));
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.provideSearchFunctionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      // Left unwrapped on purpose: each get() may build a new search presenter instead of
      // returning a shared one. Its view and search-function providers (ids 21 and 22) are set on
      // the lines just above.
      this.searchItemsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20);
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24));
      this.provideSearchFunctionProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      // The second search presenter follows the same pattern with ids 24 and 25. It stays separate
      // from the first one, so the two search screens never share state.
      this.searchItemsPresenterProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23);
      // Assigned after both search presenters (ids 20 and 23) because this provider comes last in
      // that group.
      this.providePresenterProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideView$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.bindPresenterProvider7 = DoubleCheck.provider(searchResultsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      this.provideNavigationScreenTypesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.bindProfilePresenterProvider = DoubleCheck.provider((Provider) (profilePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30)));
      // From here to id 41, one SwitchingProvider is built for each settings-style presenter, each
      // with its own id.
      this.provideAccountPresenterProvider = DoubleCheck.provider((Provider) (accountPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32)));
      this.provideUserIdPresenterProvider = DoubleCheck.provider(userIdPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.provideSupportPresenterProvider = DoubleCheck.provider(supportPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34));
      this.provideHowToNavigatePresenterProvider = DoubleCheck.provider(howToNavigatePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.provideAboutPresenterProvider = DoubleCheck.provider((Provider) (aboutPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36)));
      this.providePreferencesPresenterProvider = DoubleCheck.provider((Provider) (preferencesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37)));
      this.provideLibraryStoragePresenterProvider = DoubleCheck.provider((Provider) (libraryStoragePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38)));
      this.provideDownloadOptionsPresenterProvider = DoubleCheck.provider((Provider) (downloadOptionsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39)));
      this.provideReaderPresenterProvider = DoubleCheck.provider(readerPreferencesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40));
      this.provideNotificationsPresenterProvider = DoubleCheck.provider((Provider) (notificationsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41)));
      // Assigned after all the per-screen NavigationListPresenter providers (ids 29 to 41), so the
      // providers listed before it in this group are already set when this one is created.
      this.providesNavigationListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 43));
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) (featuredArticlesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 42)));
      this.provideViewProvider14 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 45));
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) (featuredArticlesPagePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 44)));
      this.provideForgotPasswordContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47));
      // The forgot-password flow needs two interactor providers (ids 49 and 50) plus the Gigya
      // instance and authentication service (ids 52 and 51). All of them are assigned before the
      // memoized interactor provider (id 48) and the presenter (id 46). Keep this order if you add
      // another backend.
      this.zenithForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 49);
      // The Gigya instance is created before the authentication service on the next line.
      this.provideGigyaInstanceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 52));
      this.bindGigyaAuthenticationServiceProvider = DoubleCheck.provider((Provider) (gigyaAuthenticationServiceImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 51)));
      // Left unwrapped, so each get() may return a new Gigya forgot-password interactor.
      this.gigyaForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 50);
      this.provideForgotPasswordInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 48));
      this.bindForgotPasswordPresenterProvider = DoubleCheck.provider((Provider) (forgotPasswordPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46)));
      this.provideViewProvider15 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 54));
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) (partialSignUpPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 53)));
      this.provideSignInFormContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 55));
      // Both sign-in interactor providers (ids 57 and 58) are assigned unwrapped before the
      // memoized sign-in interactor (id 56) that follows them.
      this.zenithSignInInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 57);
      this.gigyaSignInInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 58);
      this.provideSignInInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 56));
      this.bindSignInPresenterProvider = DoubleCheck.provider(signInPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 59));
      this.provideSignUpContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 60));
      // Sign-up follows the same layout as sign-in: two unwrapped interactor providers (ids 62 and
      // 63) come before the memoized one (id 61).
      this.zenithSignUpInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 62);
      this.gigyaSignUpInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 63);
      this.provideSignUpInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 61));
      // The text-tools view provider (id 65) is set before the text-tools presenter (id 64) that
      // comes after it.
      this.bindViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 65));
      this.bindPresenterProvider11 = DoubleCheck.provider(textToolsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 64));
      this.provideReadAdViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 67));
      this.bindPresenterProvider12 = DoubleCheck.provider(coverImagePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 66));
      this.provideViewProvider16 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 69));
      this.bindPresenterProvider13 = DoubleCheck.provider(storyAdViewPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 68));
    }

    /**
     * Continues initialize with ids 70 and 71. It must run after initialize, and both must finish
     * before any inject method is called. Add new bindings here rather than growing initialize.
     */
    private void initialize2(final ReaderStoryModule readerStoryModuleParam,
        final Fragment fragmentParam) {
      this.provideViewProvider17 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 71));
      this.bindPresenterProvider14 = DoubleCheck.provider(thankYouForReadingPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 70));
    }

    /**
     * Gives the app-version screen the shared navigation-list presenter (id 28). Every injection
     * within one component receives the same presenter that is cached by the memoizing provider.
     * Returns the same fragment instance it was passed.
     */
    private AppVersionFragment injectAboutFragment2(AppVersionFragment aboutFragment) {
      NavigationListFragmentMembersInjector.injectInjectedPresenter(aboutFragment, providesNavigationListPresenterProvider.get());
      return aboutFragment;
    }

    private CategoriesFragment injectCategoriesFragment2(CategoriesFragment categoriesFragment) {
      // Unlike the other inject methods, this one takes its presenter from a method call instead
      // of a cached provider field.
      CategoriesFragmentMembersInjector.injectInjectedPresenter(categoriesFragment, categoriesPresenter());

      return categoriesFragment;
    }

    private CategorySortBottomSheet injectCategorySortBottomSheet2(CategorySortBottomSheet decorated) {
      // The cast is needed because this provider field on the singleton component is declared
      // without the ConfigurationRepository type. Changing that binding to a different type would
      // fail here at runtime, not at compile time.
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(decorated, (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

      return decorated;
    }

    private CoverImageFragment injectCoverImageFragment2(CoverImageFragment coverImageFragment) {
      // Uses the memoized CoverImagePresenter binding (id 66), so the fragment gets the same
      // presenter as any other consumer of bindPresenterProvider12.
      CoverImageFragment_MembersInjector.injectPresenter(coverImageFragment, bindPresenterProvider12.get());
      return coverImageFragment;
    }

    private FeaturedArticlesFragment injectFeaturedArticlesFragment2(FeaturedArticlesFragment fragment) {
      // Injects the shared featured-articles presenter (id 42). Repeated injection within this
      // component reuses it.
      FeaturedArticlesFragmentMembersInjector.injectFeaturedArticlesPresenter(
          fragment, bindPresenterProvider8.get());
      return fragment;
    }

    private FeaturedArticlesPageFragment injectFeaturedArticlesPageFragment2(FeaturedArticlesPageFragment featuredArticlesPageFragment) {
      // FeaturedArticlesPageFragment receives the page presenter (id 44), not the presenter used by
      // FeaturedArticlesFragment.
      FeaturedArticlesPageFragmentMembersInjector.injectFeaturedArticlesPagePresenter(
          featuredArticlesPageFragment, bindPresenterProvider9.get());
      return featuredArticlesPageFragment;
    }

    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment filterDialogFragment) {
      // Uses the presenter bound to FilterPresenter. Its filter-types list is built by the
      // provider with id 8.
      FilterIssuesDialogMembersInjector.injectPresenter(filterDialogFragment, bindPresenterProvider3.get());
      return filterDialogFragment;
    }

    private ForbiddenDownloadDialogFragment injectForbiddenDownloadDialogFragment2(ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment) {
      // The forbidden-download presenter is reached only through providePresenterProvider. The raw
      // forbiddenDownloadPresenterProvider skips the memoize wrapper and would not return the
      // shared instance.
      ForbiddenDownloadDialogMembersInjector.injectPresenter(forbiddenDownloadDialogFragment, providePresenterProvider.get());
      return forbiddenDownloadDialogFragment;
    }

    private IssueOptionsBottomSheet injectIssueOptionsBottomSheet2(
        IssueOptionsBottomSheet instance) {
      IssueOptionsBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private SubscriptionModesDialog injectSubscriptionModesDialogFragment2(
        SubscriptionModesDialog instance) {
      SubscriptionModesDialogMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      // The dialog navigator is taken from the activity component, so this dialog must be injected
      // while attached to an activity whose component is this one's parent.
      SubscriptionModesDialogMembersInjector.injectDialogNavigator(instance, (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get());
      return instance;
    }

    private LibrarySortBottomSheet injectLibrarySortBottomSheet2(LibrarySortBottomSheet instance) {
      LibrarySortBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      return instance;
    }

    private ProfilePreferencesFragment injectNavigationListFragment2(
        ProfilePreferencesFragment instance) {
      NavigationListFragmentMembersInjector.injectInjectedPresenter(instance, providesNavigationListPresenterProvider.get());
      return instance;
    }

    private AccountFragment injectProfileFragment2(AccountFragment instance) {
      // AccountFragment is injected through the NavigationListFragment injector and receives the
      // same kind of ScreenPresenter, so it relies on inheriting the injected presenter field from
      // NavigationListFragment.
      NavigationListFragmentMembersInjector.injectInjectedPresenter(instance, providesNavigationListPresenterProvider.get());
      return instance;
    }

    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragmentMembersInjector.injectInjectedPresenter(instance, bindPresenterProvider6.get());
      // The notifier comes from the singleton component, so every LibraryFragment shares the
      // application-wide instance, while the dialog navigator below comes from the activity
      // component and is tied to the host activity.
      LibraryFragmentMembersInjector.injectPushNotificationManager(instance, (LibraryNotifier) singletonC.providePushNotificationManager$app_releaseProvider.get());
      LibraryFragmentMembersInjector.injectDialogNavigator(instance, (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // The presenter is built fresh on every injection rather than taken from a stored provider,
      // so each SearchFragment instance gets its own SearchPresenter and
      // CategoriesVisibilityInteractor.
      SearchFragmentMembersInjector.injectInjectedPresenter(instance, searchPresenter());
      return instance;
    }

    private SearchResultsFragment2 injectSearchResultsFragment2(SearchResultsFragment2 instance) {
      SearchResultsPresenterMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private SearchStoriesFragment injectSearchStoriesFragment2(SearchStoriesFragment instance) {
      GenericPresenterMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      // The same provider is read twice, once per injector, so each injector may receive its own
      // instance unless the provider is scoped; both the base-class field and the subclass field
      // must be set because each injector writes a separate member.
      SearchStoriesPresenterMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      return instance;
    }

    private SearchPublicationsFragment injectSearchPublicationsFragment2(
        SearchPublicationsFragment instance) {
      // Publications fragments only get the base-class presenter field; unlike
      // SearchStoriesFragment there is no subclass field to fill.
      GenericPresenterMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      return instance;
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragmentMembersInjector.injectInjectedPresenter(instance, bindSignInPresenterProvider.get());
      return instance;
    }

    private SignInFormFragment injectSignInFormFragment2(SignInFormFragment instance) {
      // A new SignInFormPresenter, with a new SignInComposedInteractor and
      // PaymentCountryInfoInteractor beneath it, is built on every injection; only the pieces read
      // through providers can be shared.
      SignInFormFragmentMembersInjector.injectInjectedPresenter(instance, signInFormPresenter());
      return instance;
    }

    private SignUpFragment injectSignUpFormFragment2(SignUpFragment instance) {
      // Like the sign-in form, the sign-up presenter is assembled anew per fragment instance
      // instead of coming from a stored provider.
      SignUpFormFragmentMembersInjector.injectInjectedPresenter(instance, signUpPresenter());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      ForgotPasswordFragmentMembersInjector.injectForgotPasswordPresenterImpl(instance, bindForgotPasswordPresenterProvider.get());
      return instance;
    }

    private PartialSignUpFragment injectPartialUserSignUpFragment2(
        PartialSignUpFragment instance) {
      PartialUserSignUpFragmentMembersInjector.injectInjectedPresenter(instance, bindPresenterProvider10.get());
      return instance;
    }

    private StorefrontFragment injectStorefrontFragment2(StorefrontFragment instance) {
      StorefrontFragment_MembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
      return instance;
    }

    private StoryViewFragment injectStoryViewFragment2(StoryViewFragment instance) {
      // The story presenter is built per injection and takes view() as its first argument, so the
      // view must be resolvable before this fragment is injected.
      StoryViewFragment_MembersInjector.injectPresenter(instance, storyViewPresenter());
      return instance;
    }

    private TextToolsDialogFragment injectTextToolsDialogFragment2(
        TextToolsDialogFragment instance) {
      TextToolsDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      return instance;
    }

    private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
      StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider13.get());
      return instance;
    }

    private ThankYouForReadingFragment injectThankYouForReadingFragment2(
        ThankYouForReadingFragment instance) {
      ThankYouForReadingFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider14.get());
      return instance;
    }

    private SettingsNavigator settingsNavigator() {
      // A new SettingsNavigator is created per call and bound to the activity held by the activity
      // component, so it must not be kept beyond that activity's lifetime.
      return new SettingsNavigator(activityCImpl.activity);
    }

    private PaymentCountryInfoInteractor paymentCountryInfoInteractor(
        ) {
      return new PaymentCountryInfoInteractor(activityCImpl.addPaymentMethodInteractor(), activityCImpl.paymentInfoStorageInteractor());
    }

    private SignUpVerificationInteractor partialSignUpInteractor() {
      return new SignUpVerificationInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get());
    }

    private SignInComposedInteractor signInComposedInteractor() {
      // The SignInInteractor is read from its provider here and again in signInFormPresenter, so
      // the presenter and the composed interactor share an instance only if that provider is
      // scoped.
      return new SignInComposedInteractor(provideSignInInteractorProvider.get(), paymentCountryInfoInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.paymentProfileMatchCountryInteractor());
    }

    private SignInFormPresenter signInFormPresenter() {
      return new SignInFormPresenter(provideSignInFormContractProvider.get(), signInComposedInteractor(), activityCImpl.authenticationTrackerInteractor(), activityCImpl.authenticationConfigurationInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), provideSignInInteractorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SignUpPresenter signUpPresenter() {
      return new SignUpPresenter(provideSignUpContractProvider.get(), provideSignUpInteractorProvider.get(), activityCImpl.authenticationTrackerInteractor(), activityCImpl.authenticationConfigurationInteractor(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.webViewNavigator(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SocialLoginInteractor socialLoginInteractor() {
      // The last argument uses the singleton component's namedString rather than the local one in
      // this fragment component.
      return new SocialLoginInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (SocialFacebookRepository) singletonC.bindRepositoryProvider.get(), activityCImpl.commonSignInInteractor(), singletonC.namedString());
    }

    private StorefrontInteractor storefrontInteractor() {
      // Combines singleton-scoped repositories with activity-scoped categories and a freshly built
      // subscription-banner validator; the validator is not shared with other callers.
      return new StorefrontInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (RecommendationService) singletonC.bindYuspRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (NewsstandsConverter) singletonC.newsstandsConverterProvider.get(), activityCImpl.categoriesInteractor(), subscriptionBannerValidationInteractor());
    }

    private StoryAdViewInteractor storyAdViewInteractor() {
      return new StoryAdViewInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(), (FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get(), (UserRepository) singletonC.provideUserRepositoryProvider.get());
    }

    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(view(), activityCImpl.storyViewInteractor(), (SdkNavigator) singletonC.provideSdkNavigatorProvider.get(), (FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor() {
      return new SubscriptionBannerValidationInteractor((IssueSubscriptionsApi) singletonC.bindFulfillmentRepositoryProvider.get(), (AccessApi) singletonC.bindEntitlementRepositoryProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get());
    }

    private NotificationPreferencesInteractor notificationPreferencesInteractor() {
      return new NotificationPreferencesInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SettingsInteractor preferencesInteractor() {
      // The SDK interactor comes from the activity component, while the other dependencies are
      // application-wide singletons.
      return new SettingsInteractor((UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ReaderSettings) singletonC.provideReaderConfigurationRepository$app_releaseProvider.get(), activityCImpl.calnovoSdkInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SearchPresenter searchPresenter() {
      return new SearchPresenter(provideViewProvider8.get(), searchInteractor());
    }

    private CategoriesVisibilityInteractor searchInteractor() {
      return new CategoriesVisibilityInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SearchResultsInteractor searchResultsInteractor() {
      return new SearchResultsInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor(
        ) {
      // The loader wraps a freshly built sync interactor on each call, so nothing here shares sync
      // state between loaders.
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor(
        ) {
      return new LibraryIssuesSyncInteractor((CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Resolves the library source screen from the application context each time it is called; no
     * value is cached here, so every interactor built with it triggers a fresh lookup.
     */
    private String namedString() {
      return LibrarySourceScreenFactory.provideLibrarySourceScreen(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    private LibraryBookmarksInteractor libraryBookmarksInteractor(
        ) {
      // Passes this component's own namedString(), not the singleton component's, unlike
      // socialLoginInteractor which uses singletonC.namedString().
      return new LibraryBookmarksInteractor((LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), namedString());
    }

    private LibraryIssuesInteractor libraryIssuesInteractor(
        ) {
      // Each call builds the whole chain anew: issues interactor, loader and sync interactor.
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), (LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(), (DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get());
    }

    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter((CategoriesView) provideViewProvider9.get(), activityCImpl.categoriesInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private AycrNavigator aycrSubscriptionPageNavigator() {
      return new AycrNavigator(activityCImpl.activity);
    }

    private CoverImageInteractor coverImageInteractor() {
      return new CoverImageInteractor(singletonC.provideUserRepositoryProvider.get());
    }

    private ArticlesRepositoryInteractor featuredArticlesInteractor() {
      return new ArticlesRepositoryInteractor(singletonC.provideArticlesRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    private NewsRepositoryInteractor newsInteractor() {
      return new NewsRepositoryInteractor(new LatestNewsServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get()), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    /** Whether the fragment was created for latest news (its argument under this key). */
    private boolean isLatestNews(String key) {
      return fragment.getArguments() != null && fragment.getArguments().getBoolean(key);
    }

    private GigyaAuthenticationInteractor gigyaAuthenticationInteractor() {
      return new GigyaAuthenticationInteractor(singletonC.bindGigyaZenithAuthenticationApiRepositoryProvider.get());
    }

    /**
     * Provider that picks which binding to build from a numeric id. It keeps every enclosing
     * component so any scope can be resolved. The id must match a binding known to this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponentImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      // Creates the binding registered under this provider's id.
      @Override
      public T get() {
        // The casts to `T` are unchecked. A provider field registered with an id whose case
        // returns a different type only fails with a `ClassCastException` where the value is used.
        // Each call builds a fresh object unless the field holding this provider caches it.
        switch (id) {
          case 0:
          // The view is read from a fragment provider field, not built here, so presenter and view
          // are wired only through that field.
          return (T) new IssueOptionsPresenterImpl((IssueOptionsView) fragmentCImpl.provideViewProvider.get());

          case 1:
          return (T) FragmentViewProvider.provideView(fragmentCImpl.fragment);

          case 2:
          return (T) new ReadLatestIssueDialogPresenter((LatestIssueView) fragmentCImpl.provideViewProvider2.get(), activityCImpl.homeNavigator(), activityCImpl.calnovoSdkInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 3:
          return (T) FragmentItemViewProvider.provideView(fragmentCImpl.fragment);

          case 4:
          return (T) new com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter(fragmentCImpl.storefrontInteractor(), (StorefrontView) fragmentCImpl.provideViewProvider3.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.aycrSubscriptionPageNavigator(), activityCImpl.homeNavigator(), activityCImpl.articlesNavigator(), (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get(), activityCImpl.externalLinksNavigator(), activityCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.accessSubscriptionValidationInteractor());

          case 5:
          return (T) FragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 6:
          // The raw `List` cast carries no element type. Whatever `provideFilterTypesProvider`
          // returns is passed through unchecked.
          return (T) new FilterIssuesPresenter((FilterView) fragmentCImpl.provideViewProvider4.get(), activityCImpl.newsstandsInteractor(), activityCImpl.categoriesInteractor(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (List) fragmentCImpl.provideFilterTypesProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 7:
          return (T) FragmentContractViewProvider.provideView(fragmentCImpl.fragment);

          case 8:
          // Filter types are worked out from the fragment itself, so the list can differ per
          // fragment instance.
          return (T) IssueFilterModule.Companion.provideFilterTypes(fragmentCImpl.fragment);

          case 9:
          return (T) new com.calnovo.baseapplication.issue.presentation.presenter.PreferencesPresenter(activityCImpl.calnovoSdkInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 10:
          return (T) new SubscriptionModesDialogPresenter((SubscriptionListView) fragmentCImpl.provideViewProvider5.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.purchaseInteractor(), activityCImpl.newsstandInteractor(), activityCImpl.magazineProfileInteractor(), (IssueDetailMapper) activityCImpl.provideIssueMapperProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.productPurchaseViewMapper(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.validationInteractor(), (PaymentsManager) activityCImpl.providePaymentsManagerProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 11:
          return (T) com.calnovo.baseapplication.issue.di.FragmentViewProvider.provideView(fragmentCImpl.fragment);

          case 12:
          return (T) new LibrarySortPresenter((SortingOptionsView) fragmentCImpl.provideViewProvider6.get(), (LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get());

          case 13:
          return (T) LibrarySecondaryViewFactory.provideView(fragmentCImpl.fragment);

          case 14:
          return (T) new com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter((LibraryView) fragmentCImpl.provideViewProvider7.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), fragmentCImpl.libraryIssuesInteractor(), fragmentCImpl.libraryBookmarksInteractor(), activityCImpl.calnovoSdkInteractor(), (LibraryTracker) fragmentCImpl.bindTrackerProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), (ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (LibrarySyncManager) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get());

          case 15:
          return (T) LibraryFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 16:
          return (T) new LibraryTrackerImpl((analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 17:
          return (T) CategoriesFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 18:
          return (T) CategoriesViewFactory.provideView(fragmentCImpl.fragment);

          case 19:
          // Two providers are passed instead of two built presenters. The factory decides from the
          // fragment which one, if any, to create, and the other is never constructed.
          return (T) ResultsPresenterFactory.providePresenter(fragmentCImpl.fragment, fragmentCImpl.searchItemsPresenterProvider, fragmentCImpl.searchItemsPresenterProvider2);

          case 20:
          // Same presenter class as in case 23, but with its own view and search-function
          // providers. The two instances differ only in what they search and where they show
          // results.
          return (T) new SearchItemsPresenter<>((SearchResultsView) fragmentCImpl.provideViewProvider10.get(), (KFunction) fragmentCImpl.provideSearchFunctionProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 21:
          return (T) StoriesResultsViewFactory.provideView(fragmentCImpl.fragment);

          case 22:
          return (T) StoriesSearchFunctionFactory.provideSearchFunction(fragmentCImpl.searchResultsInteractor());

          case 23:
          // Twin of case 20, wired to the second view and search-function providers. Swapping the
          // provider fields between the two cases would cross the result lists.
          return (T) new SearchItemsPresenter<>((SearchResultsView) fragmentCImpl.provideViewProvider11.get(), (KFunction) fragmentCImpl.provideSearchFunctionProvider2.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 24:
          return (T) PublicationsResultsViewFactory.provideView(fragmentCImpl.fragment);

          case 25:
          return (T) PublicationsSearchFunctionFactory.provideSearchFunction(fragmentCImpl.searchResultsInteractor());

          case 26:
          return (T) new com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter((SearchResultsView2) fragmentCImpl.provideView$app_releaseProvider.get(), fragmentCImpl.searchResultsInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 27:
          return (T) ResultsViewFactory.provideView$app_release(fragmentCImpl.fragment);

          case 28:
          // Every section presenter is requested eagerly here, so building the navigation list
          // creates all twelve section presenters at once. Each section presenter is read through
          // its own provider field, so a change to one section's wiring stays in that field.
          return (T) NavigationListPresenterFactory.providesNavigationListPresenter((PreferencesScreen) fragmentCImpl.provideNavigationScreenTypesProvider.get(), (ScreenPresenter) fragmentCImpl.bindProfilePresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideAccountPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideUserIdPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideSupportPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideHowToNavigatePresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideAboutPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.providePreferencesPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideLibraryStoragePresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideDownloadOptionsPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideReaderPresenterProvider.get(), (ScreenPresenter) fragmentCImpl.provideNotificationsPresenterProvider.get());

          case 29:
          return (T) NavigationScreenTypesFactory.provideNavigationScreenTypes(fragmentCImpl.fragment);

          case 30:
          // Cases 30 to 41 all take their view from `provideViewProvider12`, so every profile
          // section talks to whatever that one provider returns.
          return (T) new ProfilePresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), activityCImpl.newsstandsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (RegionsRepository) singletonC.bindCountriesRepositoryProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 31:
          return (T) com.calnovo.baseapplication.user.di.FragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 32:
          return (T) new AccountPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.userProfileInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get());

          case 33:
          return (T) new UserIdPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), activityCImpl.settingsInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 34:
          // A new `DeviceMetadataMapper` is created for each presenter instead of being shared
          // through a provider.
          return (T) new SupportPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (HelpNavigator) activityCImpl.provideZendeskNavigatorProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), new DeviceMetadataMapper(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.externalLinksNavigator(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 35:
          return (T) new HowToNavigatePresenter2((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.readerCustomizationInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 36:
          return (T) new SettingsAboutPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.settingsInteractor(), activityCImpl.authenticationTrackerInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), fragmentCImpl.settingsNavigator(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 37:
          return (T) new PreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.preferencesInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 38:
          return (T) new SettingsPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), fragmentCImpl.preferencesInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 39:
          return (T) new DownloadPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.preferencesInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 40:
          return (T) new ReaderPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.preferencesInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 41:
          // The mapper is created inline, like the device metadata mapper in case 34, so each
          // presenter gets its own.
          return (T) new NotificationPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.preferencesInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), new NotificationPreferencesMapper(), fragmentCImpl.notificationPreferencesInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 42:
          return (T) new ArticlesTabsPresenter((FeaturedArticlesView) fragmentCImpl.provideViewProvider13.get(), fragmentCImpl.isLatestNews("LATEST_NEWS") ? fragmentCImpl.newsInteractor() : fragmentCImpl.featuredArticlesInteractor());

          case 43:
          return (T) FeaturedArticlesFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 44:
          if (fragmentCImpl.isLatestNews("EXTRA_IS_LATEST_NEWS")) {
            return (T) new LatestNewsPresenter((ExploreArticlesViewExtended) fragmentCImpl.provideViewProvider14.get(), fragmentCImpl.newsInteractor(), activityCImpl.calnovoSdkInteractor(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (NewsstandsConverter) singletonC.newsstandsConverterProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
          }
          return (T) new FeaturedArticlesPresenter((ExploreArticlesView) fragmentCImpl.provideViewProvider14.get(), fragmentCImpl.featuredArticlesInteractor(), activityCImpl.calnovoSdkInteractor(), (ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (NewsstandsConverter) singletonC.newsstandsConverterProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 45:
          return (T) FeaturedArticlesPageViewFactory.provideView(fragmentCImpl.fragment);

          case 46:
          return (T) new ForgotPasswordPresenterImpl((LoginView) fragmentCImpl.provideForgotPasswordContractProvider.get(), (ForgotPasswordInteractor) fragmentCImpl.provideForgotPasswordInteractorProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 47:
          return (T) ForgotPasswordContractFactory.provideForgotPasswordContract(fragmentCImpl.fragment);

          case 48:
          // Both sign-in back ends are passed as providers. The configuration repository picks one
          // at runtime, and only the chosen interactor is ever built.
          return (T) ForgotPasswordInteractorFactory.provideForgotPasswordInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithForgotPasswordInteractorProvider, fragmentCImpl.gigyaForgotPasswordInteractorProvider);

          case 49:
          return (T) new ZenithForgotPasswordInteractor((AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 50:
          // Reaches the authentication service through the fragment provider field, so its
          // lifetime follows whatever that field does, not this call.
          return (T) new GigyaForgotPasswordInteractor((GigyaAccountApi) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 51:
          // Receives the SDK instance through `provideGigyaInstanceProvider`, so it shares
          // whatever instance that field hands out.
          return (T) new GigyaAuthenticationServiceImpl((Gigya) fragmentCImpl.provideGigyaInstanceProvider.get());

          case 52:
          // Takes no arguments, so the instance does not depend on the fragment or activity.
          return (T) GigyaInstanceFactory.provideGigyaInstance();

          case 53:
          // The directory id is cast to the boxed `Integer`. A null from the provider is passed on
          // as null.
          return (T) new PartialSignUpPresenter((AuthView) fragmentCImpl.provideViewProvider15.get(), fragmentCImpl.partialSignUpInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (Integer) singletonC.provideDirectoryId$app_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.authenticationConfigurationInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 54:
          return (T) com.calnovo.baseapplication.user.di.UserFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 55:
          return (T) SignInFormContractFactory.provideSignInFormContract(fragmentCImpl.fragment);

          case 56:
          // Same selection pattern as case 48. The configuration decides between the two sign-in
          // interactors, which are created lazily through their providers.
          return (T) SignInInteractorFactory.provideSignInInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithSignInInteractorProvider, fragmentCImpl.gigyaSignInInteractorProvider);

          case 57:
          return (T) new ZenithSignInInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), activityCImpl.authenticationConfigurationInteractor(), activityCImpl.commonSignInInteractor());

          case 58:
          return (T) new GigyaSignInInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), activityCImpl.authenticationConfigurationInteractor(), (GigyaAccountApi) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), fragmentCImpl.gigyaAuthenticationInteractor(), activityCImpl.commonSignInInteractor());

          case 59:
          // Built without a view. This presenter depends only on interactors and dispatchers.
          return (T) new SignInPresenter2(activityCImpl.authenticationConfigurationInteractor(), activityCImpl.guestUserMigrationInteractor(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 60:
          return (T) SignUpContractFactory.provideSignUpContract(fragmentCImpl.fragment);

          case 61:
          // Same selection pattern as cases 48 and 56, applied to sign-up.
          return (T) SignUpInteractorFactory.provideSignUpInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithSignUpInteractorProvider, fragmentCImpl.gigyaSignUpInteractorProvider);

          case 62:
          // The sign-up path writes through several singleton database repositories, so those stay
          // shared across fragments.
          return (T) new ZenithSignUpInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), activityCImpl.authenticationConfigurationInteractor(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.calnovoSdkInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());

          case 63:
          // Shares the authentication service provider with the forgot-password and sign-in Gigya
          // paths.
          return (T) new GigyaSignUpInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), (GigyaAccountApi) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), activityCImpl.authenticationConfigurationInteractor(), fragmentCImpl.gigyaAuthenticationInteractor(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.calnovoSdkInteractor(), (analytics3.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());

          case 64:
          // The view type is the nested `TextToolsContract.View`. The bound fragment view must
          // implement that interface, or the cast fails here.
          return (T) new TextToolsPresenter((TextToolsContract.View) fragmentCImpl.bindViewProvider.get());

          case 65:
          return (T) TextToolsDialogModule_Companion_BindViewFactory.bindView(fragmentCImpl.fragment);

          case 66:
          // The view comes from `provideReadAdViewProvider`, which case 67 fills from the
          // fragment.
          return (T) new CoverImagePresenter(fragmentCImpl.coverImageInteractor(), (CoverImageContract.View) fragmentCImpl.provideReadAdViewProvider.get());

          case 67:
          return (T) CoverImageModule_Companion_ProvideReadAdViewFactory.provideReadAdView(fragmentCImpl.fragment);

          case 68:
          return (T) new StoryAdViewPresenter(fragmentCImpl.storyAdViewInteractor(), (StoryAdViewContract.View) fragmentCImpl.provideViewProvider16.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 69:
          return (T) ReaderStoryAdModule_Companion_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 70:
          return (T) new ThankYouForReadingPresenter((ThankYouForReadingContract.View) fragmentCImpl.provideViewProvider17.get(), fragmentCImpl.thankYouForReadingInteractor(), (CalnovoProPreferences) singletonC.provideCalnovoPreferencesProvider.get(), (CalnovoCoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 71:
          return (T) ThankYouForReadingModule_Companion_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          // Reached only when a provider was created with an id that has no case. `AssertionError`
          // carries the id for diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
