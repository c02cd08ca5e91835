package com.calnovo.baseapplication.initialization.presentation.view;

import analytics.ZinioAnalyticsRepository;
import android.app.Activity;
import appcontext.ApplicationContextFactory;
import navigation2.ArticleNavigator;
import authtracking.AuthenticationTrackerInteractor;
import aycr.AycrStartReadingInteractor;
import app.issuelist.CategoryIssueListPresenter;
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor;
import com.calnovo.baseapplication.deeplink.DeepLinkResolver;
import com.calnovo.baseapplication.di.ActivityBindingModule;
import com.calnovo.baseapplication.home.domain.HomeInteractor;
import com.calnovo.baseapplication.home.domain.service.ConnectivityServiceConnection;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.baseapplication.issue.domain.BaseIssueListInteractor;
import com.calnovo.baseapplication.issue.domain.FilterableIssueListInteractor;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.PurchaseConfirmationPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.ThankYouPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.TocListPresenter;
import com.calnovo.baseapplication.settings.presentation.presenter.ThirdPartyLicensePresenter;
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationInteractor;
import com.calnovo.baseapplication.user.domain.Auth0Repository;
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor;
import com.calnovo.baseapplication.user.domain.UserAccountRepository;
import com.calnovo.baseapplication.user.domain.changepassword.ChangePasswordInteractor;
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.FHSignInInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.RestorePurchasesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.SyncLibraryPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ZenithAuthPresenter;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import config.ConfigurationRepository;
import configuration.CountriesRepository;
import coroutines.CoroutineDispatchers;
import database.AuthenticationDatabaseRepository;
import data.NewsstandsDatabaseRepository;
import database.ProjectConfigurationDatabaseRepository;
import navigation.ExternalLinksNavigator;
import errorlog.ErrorLogRepository;
import followtracking.FollowItemTracker;
import formatter.FhRemoteIdFormatter;
import freetrial.FreeTrialInteractor;
import app.navigation2.HomeNavigator;
import iap.GoogleIapRepository;
import issueview.IssueDetailView;
import issueview.IssueListContract;
import issueview.PurchaseConfirmationView;
import issueview.ThankYouView;
import issueview.TocListView;
import licenseview.ThirdPartyLicenseView;
import app.navigation4.Navigator;
import payments.CountryCurrencyInteractor;
import payments.GoogleInAppPurchaseInteractor;
import payments.PaymentInfoInteractor;
import recentsearch.RecentSearchRepositoryImpl;
import repository.Auth0AuthenticationApiRepository;
import repository.AuthenticationRepository;
import repository.CommerceRepository;
import repository.EntitlementRepository;
import repository.FulfillmentRepository;
import repository.NewsstandsRepository;
import resources.ResourcesRepository;
import session.UserManager;
import userview.ChangePasswordView;
import userview.SyncLibraryView;
import yusp.YuspRepository;
import zendesk.ZendeskNavigator;

import javax.inject.Provider;

/**
 * Root dependency graph for the application scope. Providers held here are read by nested
 * components through their singletonC reference, so a binding used by both activity and
 * application code is created once per process.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Nested builders and components take this reference instead of an implicit outer instance,
   * which is why they can be static classes.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * This is the UserAccountRepository binding, not the Auth0Repository binding of the same name in
   * ActivityComponentImpl; the two fields are unrelated despite sharing a name.
   */
  private Provider<UserAccountRepository> bindRepositoryProvider;

  /**
   * Builds the activity-retained scope. Each build call returns a new
   * ActivityRetainedComponentImpl tied to this same singleton component, so all retained scopes
   * share the application-level providers.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBase.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  /**
   * Per-activity dependency graph. Objects made by the private factory methods below are new on
   * every call, while the Provider fields hand out whatever scoping their binding declares.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorBase {
    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    private Provider<FollowItemTracker> bindFollowItemTrackerProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    /**
     * Auth0Repository binding for this activity; it shadows the outer UserAccountRepository field
     * of the same name, so qualify access through singletonC when the application-level one is
     * meant.
     */
    private Provider<Auth0Repository> bindRepositoryProvider;

    private Provider<IssueListContract> provideIssueListContractProvider;

    private Provider<Navigator> provideNavigatorProvider;

    /**
     * The numeric suffixes only keep same-named providers apart and carry no order;
     * provideViewProvider20 holds a PdfReaderContract.View, not anything after
     * provideViewProvider9.
     */
    private Provider<HomeView> provideViewProvider2;

    private Provider<PdfReaderContract.View> provideViewProvider20;

    private Provider<PreviewArticleContract.View> provideViewProvider21;

    private Provider<ArticlePlayerContract.View> provideViewProvider22;

    private Provider<IssueDetailView> provideViewProvider3;

    private Provider<PurchaseConfirmationView> provideViewProvider4;

    private Provider<ThankYouView> provideViewProvider5;

    private Provider<TocListView> provideViewProvider6;

    private Provider<SyncLibraryView> provideViewProvider7;

    private Provider<ThirdPartyLicenseView> provideViewProvider8;

    private Provider<ChangePasswordView> provideViewProvider9;

    private Provider<ZendeskNavigator> provideZendeskNavigatorProvider;

    private Provider<PriceMapper> providesPriceMapperProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<RecentSearchRepositoryImpl> recentSearchRepositoryImplProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<ThankYouPresenter> thankYouPresenterProvider;

    private Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider;

    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<ZenithAuthPresenter> zenithAuthPresenterProvider;

    /**
     * Self reference kept so generated factories can pass the owning component without relying on
     * this inside nested scopes.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Every navigator created below wraps this Activity, so those navigators must not be kept past
     * the activity's lifetime.
     */
    private final Activity activity;

    private final ActivityBindingModule activityModule;

    private final IssueMapperModule issueMapperModule;

    private final BaseReaderModule baseReaderModule;

    /**
     * Pulls its four repositories from the application scope; a fresh interactor is built each
     * call but the repositories behind it are shared.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      return new AccessSubscriptionValidationInteractor((EntitlementRepository) singletonC.bindEntitlementRepositoryProvider.get(), (NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (FulfillmentRepository) singletonC.bindFulfillmentRepositoryProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Built under the name addPaymentMethodInteractor but returns a PaymentInfoInteractor. The
     * project id is unboxed from the provider as an Integer, and two sub-interactors are built
     * fresh on each call.
     */
    private PaymentInfoInteractor addPaymentMethodInteractor() {
      return new PaymentInfoInteractor((CommerceRepository) singletonC.bindCommerceRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), paymentMethodsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (CountriesRepository) singletonC.bindCountriesRepositoryProvider.get(), (Integer) singletonC.provideProjectId$app_releaseProvider.get());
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
      return new Auth0AuthenticationInteractor(activity, bindRepositoryProvider.get(), (Auth0AuthenticationApiRepository) singletonC.bindAuth0AuthenticationApiRepositoryProvider.get(), commonSignInInteractor(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private AuthenticationConfigurationInteractor authenticationConfigurationInteractor() {
      return new AuthenticationConfigurationInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    private AuthenticationTrackerInteractor authenticationTrackerInteractor() {
      return new AuthenticationTrackerInteractor((UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private AycrStartReadingInteractor aycrStartReadingInteractor() {
      return new AycrStartReadingInteractor((ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Uses the shared BaseIssueListInteractor provider, unlike the campaign and category
     * presenters, which get a newly built interactor of their own on each call.
     */
    private BaseIssueListPresenter baseIssueListPresenter() {
      return new BaseIssueListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), provideNavigatorProvider.get(), homeNavigator(), ApplicationContextFactory.provideContext(singletonC.applicationContextModule), (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Same dependencies as the category presenter except the interactor; keep the argument order
     * in step with the constructor, since several arguments share supertypes only through casts.
     */
    private CampaignIssueListPresenter campaignIssueListPresenter() {
      return new CampaignIssueListPresenter(provideIssueListContractProvider.get(), filterableIssueListInteractor(), ApplicationContextFactory.provideContext(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private CategoriesInteractor categoriesInteractor() {
      // CategoriesMapper is built directly with new, not injected, so this interactor gets its own
      // mapper every time.
      return new CategoriesInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), new CategoriesMapper());
    }

    private CategoryIssueListInteractor categoryIssueListInteractor() {
      // Category lists also read from the Yusp repository, which the other issue list interactors
      // here do not take.
      return new CategoryIssueListInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (YuspRepository) singletonC.bindYuspRepositoryProvider.get());
    }

    private CategoryIssueListPresenter categoryIssueListPresenter() {
      return new CategoryIssueListPresenter(provideIssueListContractProvider.get(), categoryIssueListInteractor(), ApplicationContextFactory.provideContext(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private ChangePasswordInteractor changePasswordInteractor() {
      return new ChangePasswordInteractor((AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor() {
      return new ClassicSubscriptionValidationInteractor((FulfillmentRepository) singletonC.bindFulfillmentRepositoryProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private CommonSignInInteractor commonSignInInteractor() {
      // Built fresh for each caller: both auth0AuthenticationInteractor and fHSignInInteractor
      // make their own copy, along with a new calnovoSdkInteractor.
      return new CommonSignInInteractor((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());
    }

    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationDatabaseRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get());
    }

    private DeepLinkResolver deepLinkInteractor() {
      // The method name says interactor but it returns a DeepLinkResolver; the resolver depends
      // only on the user manager and the error log.
      return new DeepLinkResolver((UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ErrorLogRepository) singletonC.provideErrorLogRepository$app_releaseProvider.get());
    }

    private ExternalLinksNavigator externalLinksNavigator() {
      return new ExternalLinksNavigator(activity);
    }

    private FHSignInInteractor fHSignInInteractor() {
      // Takes the application context, not the activity, so it can outlive the activity that
      // requested it.
      return new FHSignInInteractor(ApplicationContextFactory.provideContext(singletonC.applicationContextModule), (AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), commonSignInInteractor(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (FhRemoteIdFormatter) singletonC.fhRemoteIdFormatterProvider.get());
    }

    private FilterableIssueListInteractor filterableIssueListInteractor() {
      return new FilterableIssueListInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The follow tracker comes from an activity-level provider, so tracking is tied to this
      // activity's binding while the repositories are application-wide.
      return new FollowItemInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), bindFollowItemTrackerProvider.get());
    }

    private FollowedItemsListPresenter followedItemsListPresenter() {
      // Takes both the shared list interactor and a new FollowItemInteractor, so follow changes
      // and list loading reach the repositories through separate objects.
      return new FollowedItemsListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), followItemInteractor(), ApplicationContextFactory.provideContext(singletonC.applicationContextModule), provideNavigatorProvider.get(), homeNavigator(), (ConnectivityServiceConnection) singletonC.connectivityServiceConnectionProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private FreeTrialInteractor freeTrialInteractor() {
      // A price interactor is built per call; any pricing it caches lasts only as long as this
      // FreeTrialInteractor.
      return new FreeTrialInteractor(productPriceInteractor(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor() {
      // Builds a new CountryCurrencyInteractor per purchase interactor; the IAP repository comes
      // from this activity's provider and commerce from the application scope.
      return new GoogleInAppPurchaseInteractor(countryCurrencyInteractor(), (AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), bindGoogleIapRepositoryProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (CommerceRepository) singletonC.bindCommerceRepositoryProvider.get());
    }

    private GuestUserMigrationInteractor guestUserMigrationInteractor() {
      // Guest migration also needs the content-owner migration repository, so it depends on the
      // app-release provider as well as the configuration ones.
      return new GuestUserMigrationInteractor((UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ContentOwnerMigrationRepository) singletonC.providesOwnerMigrationRepository$app_releaseProvider.get());
    }

    private HomeInteractor homeInteractor() {
      return new HomeInteractor((AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(activity);
    }

    private HtmlReaderInteractor htmlReaderInteractor() {
      // The three reader repositories are application-scoped, so reader state they hold is shared
      // across activities that open the HTML reader.
      return new HtmlReaderInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(), (UserRepository) singletonC.provideUserRepositoryProvider.get(), (ReaderConfigurationRepository) singletonC.providerConfigurationRepositoryProvider.get());
    }
  }
}
