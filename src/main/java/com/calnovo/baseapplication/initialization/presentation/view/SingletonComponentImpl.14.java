package com.calnovo.baseapplication.initialization.presentation.view;

import analytics.AnalyticsTracker;
import config.ConfigurationRepository;
import configuration.CountriesRepository;
import coroutines.CoroutineDispatchers;
import database.AuthenticationDatabaseRepository;
import data.NewsstandsDatabaseRepository;
import database.ProjectConfigurationDatabaseRepository;
import app.auth.gigya.GigyaAuthenticationServiceImpl;
import app.presentation.FilterView;
import app.presentation.SubscriptionListView;
import app.library.tracking.LibraryTracker;
import app.library.tracking.LibraryTrackerImpl;
import app.navigation4.Navigator;
import app.mapping.NotificationPreferencesMapper;
import payments.PaymentsManager;
import profile.ProfileSectionPresenter;
import app.navigation5.ProfileView;
import repository.AuthenticationRepository;
import repository.GigyaAuthenticationService;
import repository.NewsstandsRepository;
import resources.ResourcesRepository;
import search.SearchFunction;
import storefront.StorefrontView;
import app.settings2.DeviceMetadataMapper;
import user.UserManager;
import zendesk.ZendeskNavigator;

import com.gigya.android.sdk.Gigya;
import com.calnovo.baseapplication.base.di.FragmentItemViewProvider_ProvideViewFactory;
import com.calnovo.baseapplication.base.di.FragmentViewProvider_ProvideViewFactory;
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenterImpl;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsView;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.base.presentation.presenter.ReadLatestIssueDialogPresenter;
import com.calnovo.baseapplication.base.presentation.view.LatestIssueView;
import com.calnovo.baseapplication.home.di.FragmentViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter;
import com.calnovo.baseapplication.issue.di.FragmentContractViewProvider_ProvideViewFactory;
import com.calnovo.baseapplication.issue.di.IssueFilterModule;
import com.calnovo.baseapplication.issue.di.SubscriptionModesViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueMapper;
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.IssueItemPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.SubscriptionModesDialogPresenter;
import com.calnovo.baseapplication.library.di.LibraryFragmentViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.library.di.LibrarySecondaryViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.domain.SyncLibraryServiceRepository;
import com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter;
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibraryView;
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView;
import com.calnovo.baseapplication.search.di.CategoriesFragmentViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.search.di.CategoriesViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.search.di.PublicationsResultsViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.search.di.PublicationsSearchFunctionFactory_ProvideSearchFunctionFactory;
import com.calnovo.baseapplication.search.di.ResultsPresenterFactory_ProvidePresenterFactory;
import com.calnovo.baseapplication.search.di.ResultsViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.search.di.StoriesResultsViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.search.di.StoriesSearchFunctionFactory_ProvideSearchFunctionFactory;
import com.calnovo.baseapplication.search.presentation.presenter.SearchItemsPresenter;
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView2;
import com.calnovo.baseapplication.settings.domain.SettingsPresenter;
import com.calnovo.baseapplication.settings.presentation.presenter.SettingsAboutPresenter;
import com.calnovo.baseapplication.settings.presentation.presenter.SupportPresenter;
import com.calnovo.baseapplication.story.di.FeaturedArticlesFragmentViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.story.di.FeaturedArticlesPageViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.story.presentation.presenter.ArticlesTabsPresenter;
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPresenter;
import com.calnovo.baseapplication.story.presentation.view.ArticlesView;
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView;
import com.calnovo.baseapplication.user.di.ForgotPasswordContractFactory_ProvideForgotPasswordContractFactory;
import com.calnovo.baseapplication.user.di.ForgotPasswordInteractorFactory_ProvideForgotPasswordInteractorFactory;
import com.calnovo.baseapplication.user.di.GigyaInstanceFactory_ProvideGigyaInstanceFactory;
import com.calnovo.baseapplication.user.di.GuestUserMigrationModule_ProvideViewFactory;
import com.calnovo.baseapplication.user.di.NavigationListPresenterFactory_ProvidesNavigationListPresenterFactory;
import com.calnovo.baseapplication.user.di.NavigationScreenTypesFactory_ProvideNavigationScreenTypesFactory;
import com.calnovo.baseapplication.user.di.ProfileViewFactory_ProvideViewFactory;
import com.calnovo.baseapplication.user.di.SignInFormContractFactory_ProvideSignInFormContractFactory;
import com.calnovo.baseapplication.user.di.SignInInteractorFactory_ProvideSignInInteractorFactory;
import com.calnovo.baseapplication.user.di.SignUpContractFactory_ProvideSignUpContractFactory;
import com.calnovo.baseapplication.user.di.SignUpInteractorFactory_ProvideSignUpInteractorFactory;
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.ZenithForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractor;
import com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.ZenithSignUpInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.AccountPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.DownloadPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl;
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter2;
import com.calnovo.baseapplication.user.presentation.presenter.NotificationPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ReaderPreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.UserIdPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter2;
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthView;
import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView;
import com.calnovo.core.presentation.navigation.DialogHelper;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.di.ReaderStoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;

import java.util.List;

import javax.inject.Provider;

/**
 * Root of the singleton graph. The nested components reach application-wide bindings through the
 * `singletonC` reference instead of building their own copies.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Self reference handed to nested components and providers, so they all resolve singleton
   * bindings against this one instance.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Component for the bindings of one fragment. Fragment-level bindings are read from its own
   * fields, activity-level ones from `activityCImpl`, and application-level ones from
   * `singletonC`. Each binding comes from the narrowest of the three components that owns it.
   */
  private static final class FragmentComponentImpl extends FragmentInjectorBase {
    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonC;

    private final ActivityComponentImpl activityCImpl;

    /**
     * One provider class serves every fragment binding. The integer `id` chosen when the provider
     * is created selects which binding it builds, so adding a binding means adding a matching case
     * below.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponentImpl fragmentCImpl;

      /**
       * Must match one of the cases in `get()`. Any other value fails at the first `get()` call,
       * not when the provider is created.
       */
      private final int id;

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
          return (T) FragmentViewProvider_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 2:
          return (T) new ReadLatestIssueDialogPresenter((LatestIssueView) fragmentCImpl.provideViewProvider2.get(), activityCImpl.homeNavigator(), activityCImpl.calnovoSdkInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 3:
          return (T) FragmentItemViewProvider_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 4:
          return (T) new StorefrontPresenter(fragmentCImpl.storefrontInteractor(), (StorefrontView) fragmentCImpl.provideViewProvider3.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.aycrSubscriptionPageNavigator(), activityCImpl.homeNavigator(), activityCImpl.articlesNavigator(), (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get(), activityCImpl.externalLinksNavigator(), activityCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.accessSubscriptionValidationInteractor());

          case 5:
          return (T) FragmentViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 6:
          // The raw `List` cast carries no element type. Whatever `provideFilterTypesProvider`
          // returns is passed through unchecked.
          return (T) new FilterIssuesPresenter((FilterView) fragmentCImpl.provideViewProvider4.get(), activityCImpl.newsstandsInteractor(), activityCImpl.categoriesInteractor(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (List) fragmentCImpl.provideFilterTypesProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 7:
          return (T) FragmentContractViewProvider_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 8:
          // Filter types are worked out from the fragment itself, so the list can differ per
          // fragment instance.
          return (T) IssueFilterModule.Companion.provideFilterTypes(fragmentCImpl.fragment);

          case 9:
          return (T) new IssueItemPresenter(activityCImpl.calnovoSdkInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 10:
          return (T) new SubscriptionModesDialogPresenter((SubscriptionListView) fragmentCImpl.provideViewProvider5.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.purchaseInteractor(), activityCImpl.newsstandInteractor(), activityCImpl.magazineProfileInteractor(), (IssueMapper) activityCImpl.provideIssueMapperProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.productPurchaseViewMapper(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.validationInteractor(), (PaymentsManager) activityCImpl.providePaymentsManagerProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 11:
          return (T) SubscriptionModesViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 12:
          return (T) new LibrarySortPresenter((SortingOptionsView) fragmentCImpl.provideViewProvider6.get(), (LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get());

          case 13:
          return (T) LibrarySecondaryViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 14:
          return (T) new LibraryPresenter((LibraryView) fragmentCImpl.provideViewProvider7.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), fragmentCImpl.libraryIssuesInteractor(), fragmentCImpl.libraryBookmarksInteractor(), activityCImpl.calnovoSdkInteractor(), (LibraryTracker) fragmentCImpl.bindTrackerProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.homeNavigator(), (ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (SyncLibraryServiceRepository) singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 15:
          return (T) LibraryFragmentViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 16:
          return (T) new LibraryTrackerImpl((AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 17:
          return (T) CategoriesFragmentViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 18:
          return (T) CategoriesViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 19:
          // Two providers are passed instead of two built presenters. The factory decides from the
          // fragment which one, if any, to create, and the other is never constructed.
          return (T) ResultsPresenterFactory_ProvidePresenterFactory.providePresenter(fragmentCImpl.fragment, fragmentCImpl.searchItemsPresenterProvider, fragmentCImpl.searchItemsPresenterProvider2);

          case 20:
          // Same presenter class as in case 23, but with its own view and search-function
          // providers. The two instances differ only in what they search and where they show
          // results.
          return (T) new SearchItemsPresenter<>((SearchResultsView) fragmentCImpl.provideViewProvider10.get(), (SearchFunction) fragmentCImpl.provideSearchFunctionProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 21:
          return (T) StoriesResultsViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 22:
          return (T) StoriesSearchFunctionFactory_ProvideSearchFunctionFactory.provideSearchFunction(fragmentCImpl.searchResultsInteractor());

          case 23:
          // Twin of case 20, wired to the second view and search-function providers. Swapping the
          // provider fields between the two cases would cross the result lists.
          return (T) new SearchItemsPresenter<>((SearchResultsView) fragmentCImpl.provideViewProvider11.get(), (SearchFunction) fragmentCImpl.provideSearchFunctionProvider2.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get());

          case 24:
          return (T) PublicationsResultsViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 25:
          return (T) PublicationsSearchFunctionFactory_ProvideSearchFunctionFactory.provideSearchFunction(fragmentCImpl.searchResultsInteractor());

          case 26:
          return (T) new SearchResultsPresenter((SearchResultsView2) fragmentCImpl.provideView$app_releaseProvider.get(), fragmentCImpl.searchResultsInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 27:
          return (T) ResultsViewFactory_ProvideViewFactory.provideView$app_release(fragmentCImpl.fragment);

          case 28:
          // Every section presenter is requested eagerly here, so building the navigation list
          // creates all twelve section presenters at once. Each section presenter is read through
          // its own provider field, so a change to one section's wiring stays in that field.
          return (T) NavigationListPresenterFactory_ProvidesNavigationListPresenterFactory.providesNavigationListPresenter((PreferencesScreen) fragmentCImpl.provideNavigationScreenTypesProvider.get(), (ProfileSectionPresenter) fragmentCImpl.bindProfilePresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideAccountPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideUserIdPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideSupportPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideHowToNavigatePresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideAboutPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.providePreferencesPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideLibraryStoragePresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideDownloadOptionsPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideReaderPresenterProvider.get(), (ProfileSectionPresenter) fragmentCImpl.provideNotificationsPresenterProvider.get());

          case 29:
          return (T) NavigationScreenTypesFactory_ProvideNavigationScreenTypesFactory.provideNavigationScreenTypes(fragmentCImpl.fragment);

          case 30:
          // Cases 30 to 41 all take their view from `provideViewProvider12`, so every profile
          // section talks to whatever that one provider returns.
          return (T) new ProfilePresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), activityCImpl.newsstandsInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CountriesRepository) singletonC.bindCountriesRepositoryProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 31:
          return (T) ProfileViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 32:
          return (T) new AccountPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.userProfileInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (DialogHelper) activityCImpl.provideDialogNavigatorProvider.get());

          case 33:
          return (T) new UserIdPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), activityCImpl.settingsInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 34:
          // A new `DeviceMetadataMapper` is created for each presenter instead of being shared
          // through a provider.
          return (T) new SupportPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (ZendeskNavigator) activityCImpl.provideZendeskNavigatorProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), new DeviceMetadataMapper(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), activityCImpl.externalLinksNavigator(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 35:
          return (T) new HowToNavigatePresenter2((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.readerCustomizationInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 36:
          return (T) new SettingsAboutPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.settingsInteractor(), activityCImpl.authenticationTrackerInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), activityCImpl.webViewNavigator(), fragmentCImpl.settingsNavigator(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 37:
          return (T) new PreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.preferencesInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 38:
          return (T) new SettingsPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), fragmentCImpl.preferencesInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 39:
          return (T) new DownloadPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.preferencesInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 40:
          return (T) new ReaderPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (Navigator) activityCImpl.provideNavigatorProvider.get(), fragmentCImpl.preferencesInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 41:
          // The mapper is created inline, like the device metadata mapper in case 34, so each
          // presenter gets its own.
          return (T) new NotificationPreferencesPresenter((ProfileView) fragmentCImpl.provideViewProvider12.get(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.settingsInteractor(), fragmentCImpl.preferencesInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), new NotificationPreferencesMapper(), fragmentCImpl.notificationPreferencesInteractor(), (Navigator) activityCImpl.provideNavigatorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 42:
          return (T) new ArticlesTabsPresenter((ArticlesView) fragmentCImpl.provideViewProvider13.get(), fragmentCImpl.featuredArticlesInteractor());

          case 43:
          return (T) FeaturedArticlesFragmentViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 44:
          return (T) new FeaturedArticlesPresenter((ExploreArticlesView) fragmentCImpl.provideViewProvider14.get(), fragmentCImpl.featuredArticlesInteractor(), activityCImpl.calnovoSdkInteractor(), (ResourcesRepository) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (NewsstandsConverter) singletonC.newsstandsConverterProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 45:
          return (T) FeaturedArticlesPageViewFactory_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 46:
          return (T) new ForgotPasswordPresenterImpl((LoginView) fragmentCImpl.provideForgotPasswordContractProvider.get(), (ForgotPasswordInteractor) fragmentCImpl.provideForgotPasswordInteractorProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 47:
          return (T) ForgotPasswordContractFactory_ProvideForgotPasswordContractFactory.provideForgotPasswordContract(fragmentCImpl.fragment);

          case 48:
          // Both sign-in back ends are passed as providers. The configuration repository picks one
          // at runtime, and only the chosen interactor is ever built.
          return (T) ForgotPasswordInteractorFactory_ProvideForgotPasswordInteractorFactory.provideForgotPasswordInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithForgotPasswordInteractorProvider, fragmentCImpl.gigyaForgotPasswordInteractorProvider);

          case 49:
          return (T) new ZenithForgotPasswordInteractor((AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 50:
          // Reaches the authentication service through the fragment provider field, so its
          // lifetime follows whatever that field does, not this call.
          return (T) new GigyaForgotPasswordInteractor((GigyaAuthenticationService) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get());

          case 51:
          // Receives the SDK instance through `provideGigyaInstanceProvider`, so it shares
          // whatever instance that field hands out.
          return (T) new GigyaAuthenticationServiceImpl((Gigya) fragmentCImpl.provideGigyaInstanceProvider.get());

          case 52:
          // Takes no arguments, so the instance does not depend on the fragment or activity.
          return (T) GigyaInstanceFactory_ProvideGigyaInstanceFactory.provideGigyaInstance();

          case 53:
          // The directory id is cast to the boxed `Integer`. A null from the provider is passed on
          // as null.
          return (T) new PartialSignUpPresenter((AuthView) fragmentCImpl.provideViewProvider15.get(), fragmentCImpl.partialSignUpInteractor(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (Integer) singletonC.provideDirectoryId$app_releaseProvider.get(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.authenticationConfigurationInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 54:
          return (T) GuestUserMigrationModule_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 55:
          return (T) SignInFormContractFactory_ProvideSignInFormContractFactory.provideSignInFormContract(fragmentCImpl.fragment);

          case 56:
          // Same selection pattern as case 48. The configuration decides between the two sign-in
          // interactors, which are created lazily through their providers.
          return (T) SignInInteractorFactory_ProvideSignInInteractorFactory.provideSignInInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithSignInInteractorProvider, fragmentCImpl.gigyaSignInInteractorProvider);

          case 57:
          return (T) new ZenithSignInInteractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(), activityCImpl.authenticationConfigurationInteractor(), activityCImpl.commonSignInInteractor());

          case 58:
          return (T) new GigyaSignInInteractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), activityCImpl.authenticationConfigurationInteractor(), (GigyaAuthenticationService) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), fragmentCImpl.gigyaAuthenticationInteractor(), activityCImpl.commonSignInInteractor());

          case 59:
          // Built without a view. This presenter depends only on interactors and dispatchers.
          return (T) new SignInPresenter2(activityCImpl.authenticationConfigurationInteractor(), activityCImpl.guestUserMigrationInteractor(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 60:
          return (T) SignUpContractFactory_ProvideSignUpContractFactory.provideSignUpContract(fragmentCImpl.fragment);

          case 61:
          // Same selection pattern as cases 48 and 56, applied to sign-up.
          return (T) SignUpInteractorFactory_ProvideSignUpInteractorFactory.provideSignUpInteractor((ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), fragmentCImpl.zenithSignUpInteractorProvider, fragmentCImpl.gigyaSignUpInteractorProvider);

          case 62:
          // The sign-up path writes through several singleton database repositories, so those stay
          // shared across fragments.
          return (T) new ZenithSignUpInteractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (NewsstandsRepository) singletonC.bindNewsstandsRepositoryProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), activityCImpl.authenticationConfigurationInteractor(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationDatabaseRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.calnovoSdkInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());

          case 63:
          // Shares the authentication service provider with the forgot-password and sign-in Gigya
          // paths.
          return (T) new GigyaSignUpInteractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (GigyaAuthenticationService) fragmentCImpl.bindGigyaAuthenticationServiceProvider.get(), (AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), activityCImpl.authenticationConfigurationInteractor(), fragmentCImpl.gigyaAuthenticationInteractor(), (UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(), (ProjectConfigurationDatabaseRepository) singletonC.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.calnovoSdkInteractor(), (AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get());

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
          return (T) new StoryAdViewPresenter(fragmentCImpl.storyAdViewInteractor(), (StoryAdViewContract.View) fragmentCImpl.provideViewProvider16.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

          case 69:
          return (T) ReaderStoryAdModule_Companion_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 70:
          return (T) new ThankYouForReadingPresenter((ThankYouForReadingContract.View) fragmentCImpl.provideViewProvider17.get(), fragmentCImpl.thankYouForReadingInteractor(), (CalnovoProPreferences) singletonC.provideCalnovoPreferencesProvider.get(), (CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());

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
