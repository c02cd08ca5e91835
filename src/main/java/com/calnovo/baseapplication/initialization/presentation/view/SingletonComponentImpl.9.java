package com.calnovo.baseapplication.initialization.presentation.view;

import android.content.Context;
import analytics4.AnalyticsTracker;
import app.network.api.CatalogApi;
import app.network.api.PaymentApi;
import appcontext.ApplicationContextModule_ProvideApplicationContextFactory;
import billing2.GiapManager;
import coroutines.CoroutineDispatchers;
import app.follow.FollowAnalyticsTracker;
import app.help.HelpNavigator;
import iapmodule.IapRepositoryModule_ProvidePaymentRepositoryFactory;
import app.presentation.CheckoutView;
import app.presentation.FreeTrialView;
import app.presentation.IssueContentView;
import app.presentation.IssueDetailView;
import app.presentation.TocView;
import logging.ErrorLogRepository;
import app.mapping.ConsoleMessageMapper;
import app.mapping.FhLoginResponseParser;
import app.navigation4.Navigator;
import app.payment.DeletePaymentMethodView;
import app.payment.PaymentMethodFormView;
import app.payment.RestorePurchasesView;
import payments.PaymentsManager;
import paymentsmodule.PaymentsManagerModule_ProvidePaymentsManagerFactory;
import paymentsmodule.PaymentsProviderModule_ProvideServiceConnectionFactory;
import app.resources2.ResourceProvider;
import app.search.RecentSearchHistory;
import app.flow.FlowStateStore;
import app.userid.Auth0UserIdFormatter;
import app.userid.PassthroughUserIdFormatter;
import app.userid.PlainUserIdFormatter;
import app.userid.RawUserIdFormatter;
import app.navigation5.NewsstandsView;
import app.navigation5.SyncView;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.di.HowToNavigateModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.HtmlReaderModule;
import com.calnovo.sdk.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PdfReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PreviewArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.ArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl;
import com.calnovo.sdk.presentation.reader.PreviewArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Nested component classes refer to the root through a field of this same name, so this
   * self-reference lets the root be passed like any other component.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * A builder holds only the root component; every call to build creates a new retained component
   * that shares this root.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBase.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call returns a separate component, so callers that need one shared instance must keep
      // the one they got.
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  /**
   * The activity component reads both its own providers and the root's providers, which is why it
   * keeps a root reference next to its own self-reference.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorBase {
    /**
     * This self-reference is passed to providers and is the same object as this instance.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final SingletonComponentImpl singletonC;

    // Builds the binding selected by id each time get() is called.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;
      private final ActivityComponentImpl activityCImpl;
      /**
       * The id is fixed when the provider is built and chooses the case in get().
       */
      private final int id;
      @Override
      public T get() {
        // The id picks which binding to build, so each id must match the case that builds its
        // type; the caller's unchecked cast to T only fails later, when the result is used as a
        // different type.
        switch (id) {
          case 0:
            // The presenter takes its view through provideViewProvider, case 1, so the view is
            // built before the presenter is.
            return (T) new com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter.AycrStartReadingPresenter((com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrView)activityCImpl.provideViewProvider.get(), activityCImpl.aycrStartReadingInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.newsstandInteractor(), (com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper)activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchaseInteractor(), activityCImpl.validationInteractor(), (PaymentsManager)activityCImpl.providePaymentsManagerProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), activityCImpl.freeTrialInteractor());

          case 1:
            // Views are built from the current activity, so each one is only valid for that
            // activity's lifetime.
            return (T) com.calnovo.baseapplication.aycrsubscriptionpage.di.AycrViewProvider_ProvideFactory.provideView(activityCImpl.activity);

          case 2:
            return (T) com.calnovo.baseapplication.di.NavigatorFactory_ProvideNavigatorFactory.provideNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 3:
            return (T) com.calnovo.baseapplication.issue.di.IssueMapperProvider_ProvideIssueMapperFactory.provideIssueMapper(activityCImpl.issueMapperModule, (com.calnovo.payments.domain.mapper.PriceMapper)activityCImpl.providesPriceMapperProvider.get(), (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (com.calnovo.payments.domain.mapper.SubscriptionMapper)activityCImpl.provideSubscriptionMapperProvider.get());

          case 4:
            // The Google IAP repository is passed as a Provider rather than through get(), so it
            // is only built if and when the price mapper asks for it.
            return (T) com.calnovo.baseapplication.issue.di.PriceMapperProvider_ProvidesPriceMapperFactory.providesPriceMapper(activityCImpl.issueMapperModule, (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 5:
            return (T) new payments2.GiapPaymentsRepository((ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (GiapManager)activityCImpl.provideGiapManagerProvider.get(), (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

          case 6:
            return (T) PaymentsManagerModule_ProvidePaymentsManagerFactory.create(activityCImpl.providePaymentsManagerProvider);

          case 7:
            // The service connection gets a factory over the IAP repository Provider, so it holds
            // no repository instance when it is created.
            return (T) PaymentsProviderModule_ProvideServiceConnectionFactory.create(activityCImpl.activity, IapRepositoryModule_ProvidePaymentRepositoryFactory.create(activityCImpl.bindGoogleIapRepositoryProvider));

          case 8:
            // As with the price mapper, the IAP repository stays behind its Provider here, so
            // building the subscription mapper does not build the repository.
            return (T) com.calnovo.baseapplication.issue.di.SubscriptionMapperProvider_ProvideSubscriptionMapperFactory.provideSubscriptionMapper(activityCImpl.issueMapperModule, (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (com.calnovo.payments.domain.mapper.PriceMapper)activityCImpl.providesPriceMapperProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 9:
            return (T) com.calnovo.baseapplication.di.DialogNavigatorFactory_ProvideDialogNavigatorFactory.provideDialogNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 10:
            return (T) com.calnovo.baseapplication.issue.di.IssueListContractProvider_ProvideIssueListContractFactory.provideIssueListContract(activityCImpl.activity);

          case 11:
            return (T) new com.calnovo.baseapplication.deeplink.DeepLinkPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.magazineProfileNavigator(), activityCImpl.articlesNavigator(), activityCImpl.deepLinkInteractor(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 12:
            // The home presenter is given the application context, while its view comes from a
            // separate activity-bound provider.
            return (T) new com.calnovo.baseapplication.home.presentation.presenter.HomePresenter((com.calnovo.baseapplication.home.presentation.view.activity.HomeView)activityCImpl.provideViewProvider2.get(), activityCImpl.homeInteractor(), (com.calnovo.baseapplication.home.domain.service.HomeServiceConnection)singletonC.connectivityServiceConnectionProvider.get(), activityCImpl.calnovoSdkInteractor(), activityCImpl.validationInteractor(), (user.UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (data.NewsstandsDatabaseRepository)singletonC.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.newsstandInteractor(), (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.articlesNavigator(), ApplicationContextModule_ProvideApplicationContextFactory.provideApplicationContext(singletonC.applicationContextModule), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 13:
            return (T) com.calnovo.baseapplication.home.di.ActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 14:
            // The search history takes its Context from the root component's provider, not from
            // this activity.
            return (T) new RecentSearchHistory((Context)singletonC.provideContextProvider.get());

          case 15:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.BundlePurchasePresenter(activityCImpl.homeNavigator(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 16:
            return (T) new com.calnovo.baseapplication.issue.domain.IssueListInteractor((CatalogApi)singletonC.bindNewsstandsRepositoryProvider.get(), (data.NewsstandsDatabaseRepository)singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (NewsstandsConverter)singletonC.newsstandsConverterProvider.get());

          case 17:
            return (T) new FollowAnalyticsTracker((AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 18:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter((FreeTrialView)activityCImpl.provideViewProvider3.get(), activityCImpl.freeTrialInteractor(), activityCImpl.productPurchaseViewMapper(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.accessSubscriptionValidationInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 19:
            return (T) com.calnovo.baseapplication.issue.di.ActivityContractViewProvider_ProvideIssueMoreInfoContractFactory.provideView(activityCImpl.activity);

          case 20:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.IssueMoreInfoPresenter(activityCImpl.issueMoreInfoInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get());

          case 21:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter((IssueDetailView)activityCImpl.provideMagazineProfileHybridViewProvider.get(), activityCImpl.newsstandInteractor(), activityCImpl.magazineProfileInteractor(), activityCImpl.calnovoSdkInteractor(), activityCImpl.purchaseInteractor(), (user.UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (ConnectivityRepository)singletonC.provideConnectivityRepositoryProvider.get(), (com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper)activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.validationInteractor(), (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (FlowStateStore)singletonC.provideSharingConfigurationRepository$app_releaseProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.followItemInteractor(), activityCImpl.aycrStartReadingInteractor(), (PaymentsManager)activityCImpl.providePaymentsManagerProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (com.calnovo.core.presentation.navigation.DialogHelper)activityCImpl.provideDialogNavigatorProvider.get());

          case 22:
            return (T) com.calnovo.baseapplication.issue.di.MagazineProfileHybridViewProvider_ProvideMagazineProfileHybridViewFactory.provideMagazineProfileHybridView(activityCImpl.activity);

          case 23:
            return (T) com.calnovo.baseapplication.issue.di.SharingRepositoryProvider_ProvideSharingRepositoryFactory.provideSharingRepository(singletonC.sharingRepositoryInteractor());

          case 24:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.PurchaseConfirmationPresenter((CheckoutView)activityCImpl.provideViewProvider4.get(), activityCImpl.purchaseInteractor(), activityCImpl.addPaymentMethodInteractor(), (user.UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), activityCImpl.productPriceInteractor(), (ErrorLogRepository)singletonC.provideErrorLogRepository$app_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.productPurchaseViewMapper(), activityCImpl.authenticationConfigurationInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (com.calnovo.payments.domain.mapper.PriceMapper)activityCImpl.providesPriceMapperProvider.get());

          case 25:
            return (T) com.calnovo.baseapplication.issue.di.ActivityViewProvider_ProvideIssueContractFactory.provideView(activityCImpl.activity);

          case 26:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.ThankYouPresenter(activityCImpl.thankYouInteractor(), (IssueContentView)activityCImpl.provideViewProvider5.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 27:
            return (T) com.calnovo.baseapplication.issue.di.ThankYouViewProvider_ProvideViewFactory.provideView(activityCImpl.activity);

          case 28:
            return (T) new com.calnovo.baseapplication.issue.presentation.presenter.TocListPresenter((TocView)activityCImpl.provideViewProvider6.get(), activityCImpl.tocListInteractor(), activityCImpl.calnovoSdkInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 29:
            return (T) com.calnovo.baseapplication.issue.di.TocListViewProvider_ProvideViewFactory.provideView(activityCImpl.activity);

          case 30:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.ContentPresenter((SyncView)activityCImpl.provideViewProvider7.get(), activityCImpl.settingsInteractor(), activityCImpl.homeNavigator(), (HelpNavigator)activityCImpl.provideZendeskNavigatorProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 31:
            return (T) com.calnovo.baseapplication.user.di.UserActivityContractFactory_ProvideSyncViewFactory.provideView(activityCImpl.activity);

          case 32:
            return (T) com.calnovo.baseapplication.di.ZendeskNavigatorFactory_ProvideZendeskNavigatorFactory.provideZendeskNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 33:
            return (T) new com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter((PaymentMethodFormView)activityCImpl.provideViewProvider8.get(), activityCImpl.addPaymentMethodInteractor(), activityCImpl.newsstandsInteractor(), (data.ProjectConfigurationRepository)singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor(), activityCImpl.regionsInteractor(), (PaymentApi)singletonC.bindCommerceRepositoryProvider.get(), activityCImpl.paymentInfoStorageInteractor(), activityCImpl.timeInteractor(), activityCImpl.paymentMethodsInteractor(), (Integer)singletonC.provideProjectId$app_releaseProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 34:
            return (T) com.calnovo.baseapplication.purchases.di.ActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 35:
            return (T) new app.navigation5.NewsstandsPresenter((NewsstandsView)activityCImpl.provideViewProvider9.get(), activityCImpl.newsstandsInteractor(), activityCImpl.homeNavigator(), (NewsstandsConverter)singletonC.newsstandsConverterProvider.get(), activityCImpl.categoriesInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 36:
            return (T) com.calnovo.baseapplication.user.di.ActivityCustomViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 37:
            return (T) new com.calnovo.baseapplication.purchases.presentation.presenter.PaymentSummaryPresenter((DeletePaymentMethodView)activityCImpl.provideViewProvider10.get(), activityCImpl.paymentSummaryInteractor(), activityCImpl.accessSubscriptionValidationInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 38:
            return (T) com.calnovo.baseapplication.purchases.di.ActivityAltViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 39:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.RestorePurchasesPresenter((RestorePurchasesView)activityCImpl.provideViewProvider11.get(), activityCImpl.restorePurchasesInteractor(), activityCImpl.googleInAppPurchaseInteractor(), activityCImpl.guestUserMigrationInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 40:
            return (T) com.calnovo.baseapplication.purchases.di.ActivityTertiaryViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 41:
            return (T) new com.calnovo.baseapplication.settings.presentation.presenter.ThirdPartyLicensePresenter((com.calnovo.baseapplication.settings.presentation.ThirdPartyLicenseView)activityCImpl.provideViewProvider12.get(), activityCImpl.thirdPartyLicenseInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 42:
            return (T) com.calnovo.baseapplication.settings.di.SettingsViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 43:
            // The navigator arguments that come from methods are built anew for this call, while
            // the dispatchers are read from the root component.
            return (T) new com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenterImpl((com.calnovo.baseapplication.splash.presentation.activity.SplashView)activityCImpl.provideViewProvider13.get(), activityCImpl.splashInteractor(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.onboardingNavigator(), activityCImpl.homeNavigator(), activityCImpl.externalLinksNavigator(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 44:
            return (T) com.calnovo.baseapplication.splash.di.SplashViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 45:
            // All four user id formatters are always built and handed over together, so building
            // this interactor also builds every formatter.
            return (T) com.calnovo.baseapplication.splash.di.SplashRemoteIdInteractorFactory_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor((config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (Auth0UserIdFormatter)singletonC.auth0RemoteIdFormatterProvider.get(), (PassthroughUserIdFormatter)singletonC.fhRemoteIdFormatterProvider.get(), (RawUserIdFormatter)singletonC.gigyaRemoteIdFormatterProvider.get(), (PlainUserIdFormatter)singletonC.unknownRemoteIdFormatterProvider.get());

          case 46:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.Auth0AuthenticationPresenter((com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView)activityCImpl.provideViewProvider14.get(), activityCImpl.auth0AuthenticationInteractor(), activityCImpl.authenticationTrackerInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 47:
            return (T) com.calnovo.baseapplication.user.di.UserActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 48:
            // The authenticator depends only on the activity-scoped navigator, case 2.
            return (T) new com.calnovo.baseapplication.user.data.Auth0Authenticator((Navigator)activityCImpl.provideNavigatorProvider.get());

          case 49:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter((config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), activityCImpl.guestUserMigrationInteractor(), (user.UserSession)singletonC.provideUserManager$configuration_releaseProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 50:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter((com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView)activityCImpl.provideViewProvider15.get(), activityCImpl.changePasswordInteractor(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (Navigator)activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 51:
            return (T) com.calnovo.baseapplication.user.di.SessionActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 52:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginPresenterImpl((com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView)activityCImpl.provideViewProvider16.get(), (ResourceProvider)singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.fHSignInInteractor(), activityCImpl.authenticationTrackerInteractor(), (ConsoleMessageMapper)activityCImpl.bindResponseMapperProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 53:
            return (T) com.calnovo.baseapplication.user.di.ActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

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
            return (T) new HtmlReaderPresenter(activityCImpl.provideIssueInformationProvider, (HtmlReaderContract.View)activityCImpl.provideViewProvider19.get(), activityCImpl.htmlReaderInteractor(), (BookmarkInteractor)singletonC.provideBookmarkInteractorProvider.get(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get(), (CalnovoProEngine)singletonC.provideCalnovoEngineProvider.get(), (Boolean)activityCImpl.provideHasThankYouPageProvider.get(), (Integer)activityCImpl.provideStoryIdProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (UserRepository)singletonC.provideUserRepositoryProvider.get(), activityCImpl.storyViewItemCreator(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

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
            return (T) new PdfReaderPresenterImpl(activityCImpl.provideIssueInformationProvider, (PdfReaderContract.View)activityCImpl.provideViewProvider20.get(), activityCImpl.pdfReaderInteractor(), (BookmarkInteractor)singletonC.provideBookmarkInteractorProvider.get(), activityCImpl.readerCustomizationInteractor(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get(), (CalnovoProEngine)singletonC.provideCalnovoEngineProvider.get(), (UserRepository)singletonC.provideUserRepositoryProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get());

          case 65:
            return (T) PdfReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 66:
            return (T) new PreviewArticleReaderPresenter((PreviewArticleContract.View)activityCImpl.provideViewProvider21.get(), activityCImpl.previewArticleReaderInteractor(), (SdkNavigator)singletonC.provideSdkNavigatorProvider.get());

          case 67:
            return (T) PreviewArticleReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 68:
            return (T) new ArticlePlayerPresenter((ArticlePlayerContract.View)activityCImpl.provideViewProvider22.get(), activityCImpl.tTSInteractor(), (CoroutineDispatchers)singletonC.provideCoroutineDispatchersProvider.get(), (ArticlePlayerResourceManager)activityCImpl.provideArticlePlayerResourceManagerProvider.get(), activityCImpl.storyPlainContentsInteractor(), (UserRepository)singletonC.provideUserRepositoryProvider.get());

          case 69:
            return (T) TtsModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 70:
            // The resource manager gets the application context, not the activity, so it does not
            // keep a reference to one activity.
            return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(ApplicationContextModule_ProvideApplicationContextFactory.provideApplicationContext(singletonC.applicationContextModule));

          case 71:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.Auth0Presenter(activityCImpl.auth0AuthenticationInteractor(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 72:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (config.ConfigurationRepository)singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 73:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 74:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.GigyaNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 75:
            return (T) new com.calnovo.baseapplication.user.presentation.presenter.AuthNavigationPresenter((Navigator)activityCImpl.provideNavigatorProvider.get(), (AnalyticsTracker)singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          // Any id without a case is a wiring error, so it fails at once with the id in the
          // message rather than returning null.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
