package com.calnovo.baseapplication.initialization.presentation.view;

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment_MembersInjector;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.base.presentation.view.HomeView;
import com.calnovo.baseapplication.home.domain.StorefrontInteractor;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment_MembersInjector;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialogMembersInjector;
import com.calnovo.baseapplication.library.di.LibrarySourceScreenFactory;
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView;
import com.calnovo.baseapplication.library.presentation.view.SortingSelector;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.baseapplication.search.domain.CategoriesVisibilityInteractor;
import com.calnovo.baseapplication.search.domain.SearchResultsInteractor;
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentContract;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.BaseSearchFragmentMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragmentMembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragmentMembersInjector;
import com.calnovo.baseapplication.settings.domain.NotificationPreferencesInteractor;
import com.calnovo.baseapplication.settings.domain.SettingsInteractor;
import com.calnovo.baseapplication.user.domain.SocialLoginInteractor;
import com.calnovo.baseapplication.user.domain.SocialLoginRepository;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.user.domain.signup.PartialSignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor;
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.NavigationListFragment;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.NavigationListFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthFragmentPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialUserSignUpFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormContract;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFormFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment;
import com.calnovo.core.presentation.navigation.DialogHelper;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;

import context.ApplicationContextFactory;
import app.navigation5.ScreenPresenter;
import app.notifications.LibraryNotifier;
import settings.SettingsNavigator;
import storefront.StorefrontPresenter;
import app.presentation.MagazineSubscriptionPresenter;

import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {

  /**
   * Kept as a named reference to the outer component so that nested components can reach singleton
   * providers through a single field.
   */
  private final SingletonComponentImpl singletonC = this;

  // Fragment-scoped component: injects fragments and builds their presenters and interactors.
  private static final class FragmentComponentImpl extends FragmentInjectorBase {

    private final SingletonComponentImpl singletonC;

    private final ActivityComponentImpl activityCImpl;

    private Provider<ForgotPasswordPresenter> bindForgotPasswordPresenterProvider;

    private Provider<IssueOptionsPresenter> bindPresenterProvider;

    private Provider<HomeView> bindPresenterProvider2;

    private Provider<MagazineSubscriptionPresenter> bindPresenterProvider4;

    private Provider<SortingSelector> bindPresenterProvider5;

    private Provider<LibraryPresenterView> bindPresenterProvider6;

    private Provider<SearchResultsPresenter2> bindPresenterProvider7;

    private Provider<SearchResultsPresenter> providePresenterProvider2;

    private Provider<SearchFragmentContract> provideViewProvider8;

    private Provider<AuthFragmentPresenter> bindSignInPresenterProvider;

    private Provider<AuthPresenter> bindPresenterProvider10;

    private Provider<SignInFormContract> provideSignInFormContractProvider;

    private Provider<SignInInteractor> provideSignInInteractorProvider;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider11;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider13;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider14;

    private Provider<StorefrontPresenter> bindViewActionsProvider;

    private Provider<ScreenPresenter> providesNavigationListPresenterProvider;

    private Provider<SignUpInteractor> provideSignUpInteractorProvider;

    private Provider<SignInView> provideSignUpContractProvider;

    private IssueOptionsBottomSheet injectIssueOptionsBottomSheet2(
        IssueOptionsBottomSheet instance) {
      IssueOptionsBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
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

    private NavigationListFragment injectNavigationListFragment2(
        NavigationListFragment instance) {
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
      SearchResultsFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private SearchStoriesFragment injectSearchStoriesFragment2(SearchStoriesFragment instance) {
      BaseSearchFragmentMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      // The same provider is read twice, once per injector, so each injector may receive its own
      // instance unless the provider is scoped; both the base-class field and the subclass field
      // must be set because each injector writes a separate member.
      SearchStoriesFragmentMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      return instance;
    }

    private SearchPublicationsFragment injectSearchPublicationsFragment2(
        SearchPublicationsFragment instance) {
      // Publications fragments only get the base-class presenter field; unlike
      // SearchStoriesFragment there is no subclass field to fill.
      BaseSearchFragmentMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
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

    private payments.PaymentCountryInfoInteractor paymentCountryInfoInteractor(
        ) {
      return new payments.PaymentCountryInfoInteractor(activityCImpl.addPaymentMethodInteractor(), activityCImpl.paymentInfoStorageInteractor());
    }

    private PartialSignUpInteractor partialSignUpInteractor() {
      return new PartialSignUpInteractor((app.network.api.CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (app.network.api.AccountApi) singletonC.bindAuthenticationRepositoryProvider.get());
    }

    private SignInComposedInteractor signInComposedInteractor() {
      // The SignInInteractor is read from its provider here and again in signInFormPresenter, so
      // the presenter and the composed interactor share an instance only if that provider is
      // scoped.
      return new SignInComposedInteractor(provideSignInInteractorProvider.get(), paymentCountryInfoInteractor(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.paymentProfileMatchCountryInteractor());
    }

    private SignInFormPresenter signInFormPresenter() {
      return new SignInFormPresenter(provideSignInFormContractProvider.get(), signInComposedInteractor(), activityCImpl.authenticationTrackerInteractor(), activityCImpl.authenticationConfigurationInteractor(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), provideSignInInteractorProvider.get(), (coroutines.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SignUpPresenter signUpPresenter() {
      return new SignUpPresenter(provideSignUpContractProvider.get(), provideSignUpInteractorProvider.get(), activityCImpl.authenticationTrackerInteractor(), activityCImpl.authenticationConfigurationInteractor(), (app.resources2.ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.webViewNavigator(), (coroutines.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SocialLoginInteractor socialLoginInteractor() {
      // The last argument uses the singleton component's namedString rather than the local one in
      // this fragment component.
      return new SocialLoginInteractor((user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (app.network.api.AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (SocialLoginRepository) singletonC.bindRepositoryProvider.get(), activityCImpl.commonSignInInteractor(), singletonC.namedString());
    }

    private StorefrontInteractor storefrontInteractor() {
      // Combines singleton-scoped repositories with activity-scoped categories and a freshly built
      // subscription-banner validator; the validator is not shared with other callers.
      return new StorefrontInteractor((app.network.api.CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (recommendation.RecommendationService) singletonC.bindYuspRepositoryProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (app.resources2.ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), (NewsstandsConverter) singletonC.newsstandsConverterProvider.get(), activityCImpl.categoriesInteractor(), subscriptionBannerValidationInteractor());
    }

    private StoryAdViewInteractor storyAdViewInteractor() {
      return new StoryAdViewInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(), (FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get(), (UserRepository) singletonC.provideUserRepositoryProvider.get());
    }

    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(view(), activityCImpl.storyViewInteractor(), (SdkNavigator) singletonC.provideSdkNavigatorProvider.get(), (FileSystemRepository) singletonC.provideFileSystemRepositoryProvider.get(), (coroutines.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    private SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor() {
      return new SubscriptionBannerValidationInteractor((app.network.api.IssueSubscriptionsApi) singletonC.bindFulfillmentRepositoryProvider.get(), (app.network.api.AccessApi) singletonC.bindEntitlementRepositoryProvider.get(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get());
    }

    private NotificationPreferencesInteractor notificationPreferencesInteractor() {
      return new NotificationPreferencesInteractor((user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (app.network.api.AccountApi) singletonC.bindAuthenticationRepositoryProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SettingsInteractor preferencesInteractor() {
      // The SDK interactor comes from the activity component, while the other dependencies are
      // application-wide singletons.
      return new SettingsInteractor((user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (reader.ReaderSettings) singletonC.provideReaderConfigurationRepository$app_releaseProvider.get(), activityCImpl.calnovoSdkInteractor(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (app.resources2.ResourceProvider) singletonC.provideResourcesRepository$configuration_releaseProvider.get(), (config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SearchPresenter searchPresenter() {
      return new SearchPresenter(provideViewProvider8.get(), searchInteractor());
    }

    private CategoriesVisibilityInteractor searchInteractor() {
      return new CategoriesVisibilityInteractor((config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private SearchResultsInteractor searchResultsInteractor() {
      return new SearchResultsInteractor((app.network.api.CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (config.ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor(
        ) {
      // The loader wraps a freshly built sync interactor on each call, so nothing here shares sync
      // state between loaders.
      return new com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (com.calnovo.baseapplication.library.domain.ArchiveInteractor) singletonC.archiveInteractorProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (reader.DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractor libraryIssuesSyncInteractor(
        ) {
      return new com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractor((app.network.api.CatalogApi) singletonC.bindNewsstandsRepositoryProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (reader.DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), (user.UserSession) singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Resolves the library source screen from the application context each time it is called; no
     * value is cached here, so every interactor built with it triggers a fresh lookup.
     */
    private String namedString() {
      return LibrarySourceScreenFactory.provideLibrarySourceScreen(ApplicationContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor libraryBookmarksInteractor(
        ) {
      // Passes this component's own namedString(), not the singleton component's, unlike
      // socialLoginInteractor which uses singletonC.namedString().
      return new com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor((com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (analytics4.AnalyticsTracker) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(), activityCImpl.calnovoSdkInteractor(), namedString());
    }

    private com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor libraryIssuesInteractor(
        ) {
      // Each call builds the whole chain anew: issues interactor, loader and sync interactor.
      return new com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), (com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (data.NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), (ConnectivityRepository) singletonC.provideConnectivityRepositoryProvider.get(), (reader.DownloadService) singletonC.provideCalnovoSdkRepository$app_releaseProvider.get());
    }
  }

}
