package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import android.content.res.Resources;

import analytics.ZinioAnalyticsRepository;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import appinfo.AppInformationRepository;
import com.google.common.collect.ImmutableSet;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.baseapplication.base.domain.EnvironmentRepository;
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.home.domain.service.ConnectivityServiceConnection;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity;
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueEntitlementValidator;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueValidator;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionValidator;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor;
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor;
import com.calnovo.baseapplication.issue.presentation.presenter.PublicationIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.library.domain.SyncLibraryServiceRepository;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.purchases.domain.RegionsInteractor;
import com.calnovo.baseapplication.purchases.domain.RestorePurchasesInteractor;
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicenseRepository;
import com.calnovo.baseapplication.purchases.domain.TimeInteractor;
import com.calnovo.baseapplication.purchases.domain.TimesRepository;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.settings.domain.SettingsConfigurationInteractor;
import com.calnovo.baseapplication.settings.domain.SettingsInteractor;
import com.calnovo.baseapplication.settings.domain.ThirdPartyLicenseInteractor;
import com.calnovo.baseapplication.splash.domain.RemoteIdInteractor;
import com.calnovo.baseapplication.splash.domain.SplashInteractor;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity;
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import payments.PurchaseInteractor;
import config.ConfigurationRepository;
import configuration.CountriesRepository;
import coroutines.CoroutineDispatchers;
import com.calnovo.baseapplication.initialization.presentation.view.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;
import database.AuthenticationDatabaseRepository;
import data.NewsstandsDatabaseRepository;
import database.ProjectConfigurationDatabaseRepository;
import errorlog.ErrorLogRepository;
import iap.GoogleIapRepository;
import issuelist.IssueListContract;
import java.util.Set;

import javax.inject.Provider;

import logging.ZinioLogger;
import app.navigation4.Navigator;
import repository.AuthenticationRepository;
import repository.CommerceRepository;
import repository.EntitlementRepository;
import repository.FulfillmentRepository;
import repository.NewsstandsRepository;
import repository.VersionService;
import resources.ResourcesRepository;
import review.ReviewFlowManager;
import sdk.ZinioSdkRepository;
import app.settings2.SettingsItemFactory;
import sharing.SharingConfigurationRepository;
import user.UserManager;
import yusp.YuspRepository;

// Dependency graph backing the application's singleton component and its nested scopes.
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Nested builders and components receive this reference so that every scope resolves singletons
   * from the same graph.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Collects the SavedStateHandle for one view-model component, bound to the singleton and
   * activity-retained scopes it was created from.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBase.Builder {
    private SavedStateHandle savedStateHandle;
    private final SingletonComponentImpl singletonC;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBase build() {
      // build() throws if savedStateHandle(...) was never called, so a view-model component can
      // never exist without its SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected when it is set, not later in build(), so the failure points at
      // the caller that passed it.
      savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }
  }

  /**
   * Collects the Fragment for one fragment component, bound to the enclosing singleton,
   * activity-retained and activity scopes.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBase.Builder {
    private Fragment fragment;
    private final SingletonComponentImpl singletonC;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final ActivityComponentImpl activityCImpl;

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBase build() {
      // As with the view-model builder, fragment(...) must be called before build(), or build()
      // throws.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each fragment component gets its own ReaderStoryModule instance, so nothing held by that
      // module is shared between fragments.
      return new FragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      // A null fragment is rejected here, so build() only ever sees a fragment that was set and
      // non-null.
      this.fragment = Preconditions.checkNotNull(fragment);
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
      // This scope needs no seed value, so build() has no builder requirement to check and always
      // succeeds.
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  /**
   * Activity-scoped component. The factory methods below build a new object on every call, while
   * the Provider fields and the singletonC providers decide their own reuse.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;
    private Provider<IssueListContract> provideIssueListContractProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;
    /**
     * Passed to fragment builders so each fragment component resolves activity-scoped bindings
     * from the activity that created it.
     */
    private final ActivityComponentImpl activityCImpl = this;
    private final SingletonComponentImpl singletonC;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final Activity activity;

    /**
     * The arguments are positional. PublicationIssueListPresenter takes the connectivity
     * connection before the dispatchers, and RecommendationsIssueListPresenter takes them the
     * other way round, so each call must follow its own constructor.
     */
    private PublicationIssueListPresenter publicationIssueListPresenter() {
      // The casts narrow what each singleton provider returns to the parameter type. A provider
      // bound to a different type fails here with ClassCastException at creation time.
      return new PublicationIssueListPresenter(provideIssueListContractProvider.get(),
          publicationIssueListInteractor(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          provideNavigatorProvider.get(), homeNavigator(),
          (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get(),
          (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Every call builds a new PurchaseInteractor, and with it new country-currency and
     * payment-method interactors.
     */
    private PurchaseInteractor purchaseInteractor() {
      return new PurchaseInteractor((CommerceRepository) singletonC.bindCommerceRepositoryProvider.get(),
          (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(),
          (NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(),
          (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (ProjectConfigurationDatabaseRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(),
          countryCurrencyInteractor(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (CountriesRepository) singletonC.bindCountriesRepositoryProvider.get(), paymentMethodsInteractor(),
          bindGoogleIapRepositoryProvider.get(),
          (Integer) singletonC.provideProjectId$app_releaseProvider.get(),
          (Integer) singletonC.provideApplicationId$app_releaseProvider.get());
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor((UserRepository) singletonC.provideUserRepositoryProvider.get(),
          (ReaderConfigurationRepository) singletonC.providerConfigurationRepositoryProvider.get());
    }

    private RecommendationsInteractor recommendationsInteractor() {
      return new RecommendationsInteractor((YuspRepository) singletonC.bindYuspRepositoryProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (NewsstandsConverter) singletonC.newsstandsConverterProvider.get());
    }

    /**
     * Every call builds a new RecommendationsInteractor, so two presenters never share one.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(recommendationsInteractor(),
          provideIssueListContractProvider.get(), provideNavigatorProvider.get(),
          dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), homeNavigator(),
          (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(),
          (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get());
    }

    private RegionsInteractor regionsInteractor() {
      return new RegionsInteractor((CountriesRepository) singletonC.bindCountriesRepositoryProvider.get());
    }

    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(),
          (SyncLibraryServiceRepository) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(),
          (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Holds this component's Activity, so the result must not outlive that activity.
     */
    private ReviewFlowManager reviewFlowManager() {
      return new ReviewFlowManager(activity);
    }

    private SettingsConfigurationInteractor settingsConfigurationInteractor() {
      return new SettingsConfigurationInteractor(settingsItemFactory(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    /**
     * A new SettingsConfigurationInteractor, and through it a new SettingsItemFactory, is built
     * for each SettingsInteractor.
     */
    private SettingsInteractor settingsInteractor() {
      return new SettingsInteractor((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (AppInformationRepository) singletonC.provideAppInformationRepositoryProvider.get(),
          settingsConfigurationInteractor(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (ZinioLogger) singletonC.provideCalnovoLoggerProvider.get());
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
      return new SplashInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(),
          (AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(),
          (VersionService) singletonC.bindVersionServiceProvider.get(),
          (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          paymentProfileMatchCountryInteractor(),
          (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(),
          guestUserMigrationInteractor(), provideRemoteIdInteractorProvider.get(),
          (AppInformationRepository) singletonC.provideAppInformationRepositoryProvider.get(),
          (Integer) singletonC.provideProjectId$app_releaseProvider.get(),
          (EnvironmentRepository) singletonC.provideEnvironmentRepository$app_releaseProvider.get());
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
      return new TTSInteractorResourceManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor((CommerceRepository) singletonC.bindCommerceRepositoryProvider.get(),
          (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ErrorLogRepository) singletonC.provideErrorLogRepository$app_releaseProvider.get());
    }

    private ThirdPartyLicenseInteractor thirdPartyLicenseInteractor() {
      return new ThirdPartyLicenseInteractor((ThirdPartyLicenseRepository) singletonC.bindThirdPartyLicenseRepositoryProvider.get());
    }

    private TimeInteractor timeInteractor() {
      return new TimeInteractor((TimesRepository) singletonC.bindTimesRepositoryProvider.get());
    }

    private TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor() {
      return new TimeSubscriptionValidationInteractor((FulfillmentRepository) singletonC.bindFulfillmentRepositoryProvider.get(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private TocListInteractor tocListInteractor() {
      return new TocListInteractor((NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(),
          (NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(),
          (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * The three validators are created per call and never shared. The subscription validation
     * interactors are also built fresh here.
     */
    private ValidationInteractor validationInteractor() {
      return new ValidationInteractor((UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(),
          accessSubscriptionValidationInteractor(), classicSubscriptionValidationInteractor(),
          timeSubscriptionValidationInteractor(),
          new IssueValidator(),
          new IssueEntitlementValidator(),
          new SubscriptionValidator());
    }

    /**
     * Like ReviewFlowManager, this is tied to the current Activity and must not be kept past its
     * lifetime.
     */
    private WebViewNavigator webViewNavigator() {
      return new WebViewNavigator(activity);
    }

    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor((ZinioSdkRepository) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(),
          playStoreReviewInteractor(), (EntitlementRepository) singletonC.bindEntitlementRepositoryProvider.get(),
          (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(),
          launcherShortcutsInteractor(),
          (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(),
          (SharingConfigurationRepository) singletonC.provideSharingConfigurationRepository$app_releaseProvider.get(),
          (YuspRepository) singletonC.bindYuspRepositoryProvider.get(),
          (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(),
          (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * The builder captures this activity component, so fragments built from it belong to this
     * activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The view-model key set passed here is empty, matching getViewModelKeys(). A fresh
      // ViewModelComponentBuilderImpl is handed over on each call, so no SavedStateHandle carries
      // over from one view model to the next.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), ImmutableSet.of(),
          new ViewModelComponentBuilderImpl(singletonC, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(singletonC, activityRetainedCImpl);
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
  }
}
