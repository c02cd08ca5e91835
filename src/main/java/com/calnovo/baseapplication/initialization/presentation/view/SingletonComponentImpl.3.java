package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import android.app.Service;

import com.calnovo.baseapplication.user.presentation.view.activity.GuestMergePresenter;
import account.GuestMergeView;
import app.payment.ManagePaymentMethodPresenter;
import account.ManagePaymentMethodView;
import account.StoreCopyPresenter;
import analytics.ZinioAnalyticsRepository;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import billing.GoogleIapRepository;
import checkout.PaymentsManager;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AutoRenewableSubscriptionPresenter;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.baseapplication.deeplink.DeepLinkHandler;
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.di.ActivityModule;
import com.calnovo.baseapplication.di.ReceiverFactory;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshServiceMembersInjector;
import com.calnovo.baseapplication.home.presentation.presenter.HomePresenter;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeScreenPresenter;
import com.calnovo.baseapplication.issue.di.IssueModule;
import com.calnovo.baseapplication.issue.domain.IssueInteractor;
import com.calnovo.baseapplication.issue.domain.IssueListInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper;
import com.calnovo.baseapplication.issue.presentation.presenter.BundlePurchasePresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.IssueMoreInfoPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter;
import com.calnovo.baseapplication.library.di.LibraryServiceViewFactory;
import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.baseapplication.library.domain.SyncLibraryServiceRepository;
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySyncPresenter;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncServiceMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView;
import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView;
import com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter;
import com.calnovo.baseapplication.purchases.presentation.presenter.PaymentSummaryPresenter;
import com.calnovo.baseapplication.search.domain.RecentSearchStore;
import com.calnovo.baseapplication.settings.presentation.SettingsPresenter;
import com.calnovo.baseapplication.settings.presentation.SettingsView;
import com.calnovo.baseapplication.splash.domain.RemoteIdInteractor;
import com.calnovo.baseapplication.splash.presentation.activity.SplashView;
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter;
import com.calnovo.baseapplication.user.data.Auth0Authenticator;
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationRepository;
import com.calnovo.baseapplication.user.domain.SocialFacebookRepository;
import com.calnovo.baseapplication.user.presentation.presenter.Auth0AuthenticationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.Auth0SignInPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.InternationalStoresPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginButtonPresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpNavigationPresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActions;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView;
import com.calnovo.baseapplication.user.presentation.view.activity.ProfilePresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.ProfileView;
import com.calnovo.baseapplication.user.presentation.view.activity.SubscriptionStatusPresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.SubscriptionStatusView;
import com.calnovo.baseapplication.user.presentation.view.activity.TocPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.AuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.FHAuthSignInPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.FHAuthSignUpPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter;
import com.calnovo.core.presentation.navigation.DialogHelper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;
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
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import app.network.ConnectivityReceiver;
import coroutines.CoroutineDispatchers;
import data.NewsstandsDatabaseRepository;
import app.follow.FollowAnalyticsTracker;
import app.follow.CalnovoFollowAnalyticsTracker;
import payments2.GiapPaymentsRepository;
import billing2.GiapManager;
import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ActivityRetainedLifecycle;
import com.calnovo.baseapplication.initialization.presentation.view.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.presentation.CheckoutPresenter;
import app.presentation.IssueDetailPresenter;
import app.presentation.IssueDetailView;
import app.presentation.IssueListView;
import magazine.IssuePurchasePresenter;
import app.navigation5.LibraryPresenter;
import magazine.MultiVisualizationPresenter;
import app.navigation5.NewsstandsPresenter;
import magazine.SignInPresenter;
import app.navigation4.Navigator;
import newsstands.NewsstandsRepository;
import paymentmethods.DeletePaymentMethodPresenter;
import app.payment.PaymentMethodPresenter;
import repository.ZinioSdkRepository;
import responses.ConsoleResponseMapper;
import responses.ResponseMapper;
import session.UserManager;
import app.flow.FlowController;

// Dependency graph of the application: builders and subcomponents for fragments,
// activities, services and view models, with their injection helpers and providers.
public final class SingletonComponentImpl extends SingletonComponentBase {
  private Provider<SocialFacebookRepository> bindRepositoryProvider;

  /**
   * Self reference passed to nested builders and components so they can reach singleton-scoped
   * providers.
   */
  private final SingletonComponentImpl singletonC = this;

  private static final class FragmentComponentBuilderImpl implements FragmentInjectorBase.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      // Null is rejected at set time, so a missing fragment fails here rather than deep inside
      // injection.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjectorBase build() {
      // Fails if fragment(...) was never called; a new ReaderStoryModule is created for every
      // fragment component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }
  }

  private static final class ActivityCBuilder implements ActivityInjectorBase.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected when set, keeping the builder from holding a null activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorBase build() {
      // Fails if activity(...) was never called; each activity component gets fresh
      // ActivityModule, BaseReaderModule and IssueModule instances.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, new ActivityModule(),
          new BaseReaderModule(), new IssueModule(), activity);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBase.Builder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Every build creates a new retained component with its own cached lifecycle.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceDImpl extends ServiceInjectorBase {
    /**
     * Self reference handed to SwitchingProvider so its cases can read this component's providers
     * and service.
     */
    private final ServiceDImpl serviceCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final Service service;

    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<LibrarySyncPresenter> librarySyncServicePresenterProvider;

    private Provider<LibraryServiceView> provideViewProvider;

    private Provider<LibraryServicePresenterView> providePresenterProvider;

    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    private Provider<ConnectivityReceiver> provideReceiverProvider;

    /**
     * A service component is bound to one Service instance; every provider created in initialize
     * captures it through serviceCImpl, so a new component is needed per service.
     */
    private ServiceDImpl(SingletonComponentImpl singletonC, Service service) {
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
      this.librarySyncServicePresenterProvider = new SwitchingProvider<LibrarySyncPresenter>(singletonC, serviceCImpl, 1);
      // The raw cast lets the LibrarySyncPresenter provider serve the LibraryServicePresenterView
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
      return new NetworkChangeReceiver((DownloadServiceInteractor) singletonC.provideDownloadServiceInteractorProvider.get(), (BookmarkInteractor) singletonC.provideBookmarkInteractorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Each call creates a new loader with its own new LibraryIssuesSyncInteractor, so two callers
     * never share sync state through this method.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (ZinioSdkRepository) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor((NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (ZinioSdkRepository) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Single provider class that switches on id instead of one class per binding; unknown ids
     * throw AssertionError, so adding a binding means adding both a case here and a matching id in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ServiceDImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC, ServiceDImpl serviceCImpl, int id) {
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

          case 1: // LibrarySyncPresenter
          // Called at most once per component through providePresenterProvider, but each direct
          // get() on librarySyncServicePresenterProvider builds a new presenter and a new loader
          // interactor.
          return (T) new LibrarySyncPresenter(serviceCImpl.provideViewProvider.get(), (SyncLibraryServiceRepository) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), serviceCImpl.libraryIssuesLoaderInteractor(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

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

  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonComponentImpl singletonC;

    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonC) {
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
    public ActivityComponentBuilder activityComponentBuilder() {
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

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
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
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class VCImpl extends HiltViewModelModule {
    private final VCImpl viewModelCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The SavedStateHandle is accepted but not stored, since no view model binding here reads it.
     */
    private VCImpl(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // No view models are bound, so the map is always empty and any lookup by key finds nothing.
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  /**
   * Activity-scoped graph; the providers held here serve presenters, views and helpers for one
   * activity instance.
   */
  private static final class ActivityCImpl extends ActivityInjectorBase {
    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<Auth0SignInPresenter> auth0AuthPresenterProvider;

    private Provider<Auth0AuthenticationPresenter> auth0AuthenticationPresenterProvider;

    private Provider<Auth0Authenticator> auth0AuthenticationRepositoryImplProvider;

    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<AycrStartReadingPresenter> aycrStartReadingPresenterProvider;

    private Provider<AuthPresenter> bindAuthPresenterProvider;

    private Provider<IssueInteractor> bindBaseIssueListInteractorProvider;

    private Provider<FHAuthSignInPresenter> bindFHAuthSignInPresenterProvider;

    private Provider<FHAuthSignUpPresenter> bindFHAuthSignUpPresenterProvider;

    private Provider<FhLoginActions> bindFhLoginPresenterProvider;

    private Provider<FollowAnalyticsTracker> bindFollowItemTrackerProvider;

    private Provider<GigyaPresenter> bindGigyaAuthPresenterProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<IssueDetailPresenter> bindMagazineProfilePresenterProvider;

    private Provider<AutoRenewableSubscriptionPresenter> bindPresenterProvider;

    private Provider<GuestMergePresenter> bindPresenterProvider10;

    private Provider<DeletePaymentMethodPresenter> bindPresenterProvider11;

    private Provider<ManagePaymentMethodPresenter> bindPresenterProvider12;

    private Provider<StoreCopyPresenter> bindPresenterProvider13;

    private Provider<SettingsPresenter> bindPresenterProvider14;

    private Provider<SplashPresenter> bindPresenterProvider15;

    private Provider<SubscriptionStatusPresenter> bindPresenterProvider16;

    private Provider<TocPresenter> bindPresenterProvider17;

    private Provider<ProfilePresenter> bindPresenterProvider18;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider19;

    private Provider<DeepLinkHandler> bindPresenterProvider2;

    private Provider<HowToNavigateContract.ViewActions> bindPresenterProvider20;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider21;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider22;

    private Provider<PreviewArticleContract.Presenter> bindPresenterProvider23;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider24;

    private Provider<ZenithAuthPresenter> bindPresenterProvider25;

    private Provider<HomeScreenPresenter> bindPresenterProvider3;

    private Provider<NewsstandsPresenter> bindPresenterProvider4;

    private Provider<LibraryPresenter> bindPresenterProvider5;

    private Provider<SignInPresenter> bindPresenterProvider6;

    private Provider<IssuePurchasePresenter> bindPresenterProvider7;

    private Provider<MultiVisualizationPresenter> bindPresenterProvider8;

    private Provider<PaymentMethodPresenter> bindPresenterProvider9;

    private Provider<RecentSearchStore> bindRecentSearchRepositoryProvider;

    private Provider<Auth0AuthenticationRepository> bindRepositoryProvider;

    private Provider<ResponseMapper> bindResponseMapperProvider;

    private Provider<BundlePurchasePresenter> bundleThankYouPresenterProvider;

    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    private Provider<ConsoleResponseMapper> consoleResponseMapperProvider;

    private Provider<DeepLinkPresenter> deepLinkPresenterProvider;

    private Provider<SignUpNavigationPresenter> fHAuthSignUpPresenterProvider;

    private Provider<FhLoginButtonPresenter> fhLoginButtonPresenterProvider;

    private Provider<FhLoginPresenter> fhLoginPresenterImplProvider;

    private Provider<CalnovoFollowAnalyticsTracker> followItemTrackerImplProvider;

    private Provider<FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<GigyaAuthPresenter> gigyaAuthPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HowToNavigatePresenter> howToNavigatePresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<InternationalStoresPresenter> internationalStoresPresenterProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<IssueMoreInfoPresenter> issueMoreInfoPresenterProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<PdfReaderPresenterImpl> pdfReaderPresenterImplProvider;

    private Provider<PreviewArticleReaderPresenter> previewArticleReaderPresenterProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<DialogHelper> provideDialogNavigatorProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<IssueDetailMapper> provideIssueMapperProvider;

    private Provider<IssueDetailView> provideMagazineProfileHybridViewProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<PaymentsManager> providePaymentsManagerProvider;

    private Provider<CheckoutPresenter> providePresenterProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<FlowController> provideSharingRepositoryProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<AuthenticationResultView> provideViewProvider;

    private Provider<GuestMergeView> provideViewProvider10;

    private Provider<ManagePaymentMethodView> provideViewProvider11;

    private Provider<SettingsView> provideViewProvider12;

    private Provider<SplashView> provideViewProvider13;

    private Provider<SubscriptionStatusView> provideViewProvider14;

    private Provider<ProfileView> provideViewProvider15;

    private Provider<FhLoginView> provideViewProvider16;

    private Provider<ArticleReaderContract.View> provideViewProvider17;

    private Provider<HowToNavigateContract.View> provideViewProvider18;

    private Provider<HtmlReaderContract.View> provideViewProvider19;
  }
}
