package com.calnovo.baseapplication.initialization.presentation.view;

import androidx.fragment.app.Fragment;

import authentication.GigyaAuthenticationService;
import com.gigya.android.sdk.Gigya;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetPresenter;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsViewActions;
import com.calnovo.baseapplication.base.presentation.view.ReadLatestIssueViewActions;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet_MembersInjector;
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter;
import com.calnovo.baseapplication.issue.presentation.presenter.ForbiddenDownloadPresenter;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterIssuesDialogMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogMembersInjector;
import com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter;
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortBottomSheetPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibrarySortViewActions;
import com.calnovo.baseapplication.library.presentation.view.LibraryViewActions;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment_MembersInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsViewActions;
import com.calnovo.baseapplication.settings.domain.LibraryStoragePresenter;
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment;
import com.calnovo.baseapplication.settings.presentation.presenter.AboutPresenter;
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPagePresenter;
import com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPresenter;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPageViewActions;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesViewActions;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment2;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment_MembersInjector;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragment_MembersInjector;
import com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor;
import com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.AccountPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.DownloadOptionsPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl;
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter;
import com.calnovo.baseapplication.user.presentation.presenter.NotificationsPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.NavigationListFragmentMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordView;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordViewActions;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpViewActions;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInViewActions;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_MembersInjector;
import com.calnovo.services.model.response.GigyaAccountDto;

import config.ConfigurationRepository;
import app.subscription.FilterType;
import app.auth.gigya.GigyaAuthenticationServiceImpl;
import issuedialogs.FilterIssuesViewActions;
import issuedialogs.SubscriptionModesViewActions;
import com.calnovo.baseapplication.user.presentation.presenter.NavigationListPresenter;
import providers.MemoizingProviders;
import storefront.StorefrontViewActions;
import app.library.tracking.LibraryTracker;
import app.library.tracking.LibraryTrackerImpl;

import java.util.List;

import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Keeps a reference to the outer singleton component so every SwitchingProvider built below can
   * reach singleton-scoped bindings through the same instance that created this fragment
   * component.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Fragment-level component: holds one provider per binding that a fragment, its dialogs or its
   * reader views can ask for. All providers are created in initialize and initialize2, so none of
   * these fields may be read before both have run.
   */
  private static final class FragmentComponentImpl extends FragmentInjectorBase {
    /**
     * Each field below is assigned exactly once during initialization and never reassigned
     * afterwards.
     */
    private Provider<AboutPresenter> aboutPresenterProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<ForgotPasswordViewActions> bindForgotPasswordPresenterProvider;

    private Provider<GigyaAuthenticationService> bindGigyaAuthenticationServiceProvider;

    /**
     * The numbered bindPresenterProvider fields are told apart only by their generic type and by
     * the integer id given to their SwitchingProvider in initialize. The number in the name does
     * not match that id; for example, bindPresenterProvider2 uses id 2, but bindPresenterProvider3
     * uses id 6.
     */
    private Provider<IssueOptionsViewActions> bindPresenterProvider;

    private Provider<PartialSignUpViewActions> bindPresenterProvider10;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider11;

    private Provider<CoverImageContract.ViewActions> bindPresenterProvider12;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider13;

    private Provider<ReadLatestIssueViewActions> bindPresenterProvider2;

    private Provider<FilterIssuesViewActions> bindPresenterProvider3;

    private Provider<SubscriptionModesViewActions> bindPresenterProvider4;

    private Provider<LibrarySortViewActions> bindPresenterProvider5;

    private Provider<LibraryViewActions> bindPresenterProvider6;

    private Provider<SearchResultsViewActions> bindPresenterProvider7;

    private Provider<FeaturedArticlesViewActions> bindPresenterProvider8;

    private Provider<FeaturedArticlesPageViewActions> bindPresenterProvider9;

    private Provider<NavigationListPresenter> bindProfilePresenterProvider;

    private Provider<SignInViewActions> bindSignInPresenterProvider;

    private Provider<LibraryTracker> bindTrackerProvider;

    private Provider<StorefrontViewActions> bindViewActionsProvider;

    private Provider<TextToolsContract.View> bindViewProvider;

    private Provider<CoverImagePresenter> coverImagePresenterProvider;

    private Provider<DownloadOptionsPresenter> downloadOptionsPresenterProvider;

    private Provider<FeaturedArticlesPagePresenter> featuredArticlesPagePresenterProvider;

    private Provider<FeaturedArticlesPresenter> featuredArticlesPresenterProvider;

    private Provider<FilterIssuesPresenter> filterIssuesPresenterProvider;

    private Provider<ForbiddenDownloadPresenter> forbiddenDownloadPresenterProvider;

    private Provider<ForgotPasswordPresenterImpl> forgotPasswordPresenterImplProvider;

    private Provider<GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;

    private Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;

    private Provider<GigyaSignInInteractor> gigyaSignInInteractorProvider;

    private Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

    private Provider<HowToNavigatePresenter> howToNavigatePresenterProvider;

    private Provider<IssueOptionsBottomSheetPresenter> issueOptionsBottomSheetPresenterProvider;

    private Provider<LibraryPresenter> libraryPresenterProvider;

    private Provider<LibrarySortBottomSheetPresenter> librarySortBottomSheetPresenterProvider;

    private Provider<LibraryStoragePresenter> libraryStoragePresenterProvider;

    private Provider<LibraryTrackerImpl> libraryTrackerImplProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<PartialSignUpPresenter> partialSignUpPresenterProvider;

    private Provider<PreferencesPresenter> preferencesPresenterProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    /**
     * Several NavigationListPresenter providers share one declared type. Each is kept in its own
     * field so that every screen keeps its own presenter, and the field name is the only thing
     * that tells them apart.
     */
    private Provider<NavigationListPresenter> provideAboutPresenterProvider;

    private Provider<NavigationListPresenter> provideAccountPresenterProvider;

    private Provider<NavigationListPresenter> provideDownloadOptionsPresenterProvider;

    private Provider<List<FilterType>> provideFilterTypesProvider;

    private Provider<ForgotPasswordView> provideForgotPasswordContractProvider;

    private Provider<Gigya<GigyaAccountDto>> provideGigyaInstanceProvider;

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
      this.provideViewProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      // The chained assignment stores the same SwitchingProvider twice. The concrete presenter
      // field gets the plain provider, and the interface field gets it wrapped in memoize. Calls
      // through bindPresenterProvider therefore return the shared instance, but calls through
      // issueOptionsBottomSheetPresenterProvider skip that wrapper. Always ask for the presenter
      // through the interface field so every caller sees the same object.
      this.bindPresenterProvider = MemoizingProviders.memoize(issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideViewProvider2 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.bindPresenterProvider2 = MemoizingProviders.memoize(readLatestIssueDialogPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideViewProvider3 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.bindViewActionsProvider = MemoizingProviders.memoize(storefrontPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.provideViewProvider4 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      // The filter types list is assigned before the filter presenter (id 6) on the next line, so
      // it already exists when that presenter is built.
      this.provideFilterTypesProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.bindPresenterProvider3 = MemoizingProviders.memoize(filterIssuesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.providePresenterProvider = MemoizingProviders.memoize(forbiddenDownloadPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.provideViewProvider5 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.bindPresenterProvider4 = MemoizingProviders.memoize(subscriptionModesDialogPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.provideViewProvider6 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.bindPresenterProvider5 = MemoizingProviders.memoize(librarySortBottomSheetPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.provideViewProvider7 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      // The library tracker (id 16) is wired before the library presenter (id 14), even though its
      // id is higher: the order of assignment matters here, not the numeric order of the ids.
      this.bindTrackerProvider = MemoizingProviders.memoize(libraryTrackerImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.bindPresenterProvider6 = MemoizingProviders.memoize(libraryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.provideViewProvider8 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.provideViewProvider9 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.provideViewProvider10 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.provideSearchFunctionProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      // Left unwrapped on purpose: each get() may build a new search presenter instead of
      // returning a shared one. Its view and search-function providers (ids 21 and 22) are set on
      // the lines just above.
      this.searchItemsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20);
      this.provideViewProvider11 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24));
      this.provideSearchFunctionProvider2 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      // The second search presenter follows the same pattern with ids 24 and 25. It stays separate
      // from the first one, so the two search screens never share state.
      this.searchItemsPresenterProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23);
      // Assigned after both search presenters (ids 20 and 23) because this provider comes last in
      // that group.
      this.providePresenterProvider2 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideView$app_releaseProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.bindPresenterProvider7 = MemoizingProviders.memoize(searchResultsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      this.provideNavigationScreenTypesProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.provideViewProvider12 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.bindProfilePresenterProvider = MemoizingProviders.memoize(profilePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30));
      // From here to id 41, one SwitchingProvider is built for each settings-style presenter, each
      // with its own id.
      this.provideAccountPresenterProvider = MemoizingProviders.memoize(accountPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32));
      this.provideUserIdPresenterProvider = MemoizingProviders.memoize(userIdPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.provideSupportPresenterProvider = MemoizingProviders.memoize(supportPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34));
      this.provideHowToNavigatePresenterProvider = MemoizingProviders.memoize(howToNavigatePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.provideAboutPresenterProvider = MemoizingProviders.memoize(aboutPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36));
      this.providePreferencesPresenterProvider = MemoizingProviders.memoize(preferencesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      this.provideLibraryStoragePresenterProvider = MemoizingProviders.memoize(libraryStoragePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38));
      this.provideDownloadOptionsPresenterProvider = MemoizingProviders.memoize(downloadOptionsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.provideReaderPresenterProvider = MemoizingProviders.memoize(readerPreferencesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40));
      this.provideNotificationsPresenterProvider = MemoizingProviders.memoize(notificationsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      // Assigned after all the per-screen NavigationListPresenter providers (ids 29 to 41), so the
      // providers listed before it in this group are already set when this one is created.
      this.providesNavigationListPresenterProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.provideViewProvider13 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 43));
      this.bindPresenterProvider8 = MemoizingProviders.memoize(featuredArticlesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 42));
      this.provideViewProvider14 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 45));
      this.bindPresenterProvider9 = MemoizingProviders.memoize(featuredArticlesPagePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 44));
      this.provideForgotPasswordContractProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47));
      // The forgot-password flow needs two interactor providers (ids 49 and 50) plus the Gigya
      // instance and authentication service (ids 52 and 51). All of them are assigned before the
      // memoized interactor provider (id 48) and the presenter (id 46). Keep this order if you add
      // another backend.
      this.zenithForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 49);
      // The Gigya instance is created before the authentication service on the next line.
      this.provideGigyaInstanceProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 52));
      this.bindGigyaAuthenticationServiceProvider = MemoizingProviders.memoize(gigyaAuthenticationServiceImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 51));
      // Left unwrapped, so each get() may return a new Gigya forgot-password interactor.
      this.gigyaForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 50);
      this.provideForgotPasswordInteractorProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 48));
      this.bindForgotPasswordPresenterProvider = MemoizingProviders.memoize(forgotPasswordPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46));
      this.provideViewProvider15 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 54));
      this.bindPresenterProvider10 = MemoizingProviders.memoize(partialSignUpPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 53));
      this.provideSignInFormContractProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 55));
      // Both sign-in interactor providers (ids 57 and 58) are assigned unwrapped before the
      // memoized sign-in interactor (id 56) that follows them.
      this.zenithSignInInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 57);
      this.gigyaSignInInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 58);
      this.provideSignInInteractorProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 56));
      this.bindSignInPresenterProvider = MemoizingProviders.memoize(signInPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 59));
      this.provideSignUpContractProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 60));
      // Sign-up follows the same layout as sign-in: two unwrapped interactor providers (ids 62 and
      // 63) come before the memoized one (id 61).
      this.zenithSignUpInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 62);
      this.gigyaSignUpInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 63);
      this.provideSignUpInteractorProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 61));
      // The text-tools view provider (id 65) is set before the text-tools presenter (id 64) that
      // comes after it.
      this.bindViewProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 65));
      this.bindPresenterProvider11 = MemoizingProviders.memoize(textToolsPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 64));
      this.provideReadAdViewProvider = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 67));
      this.bindPresenterProvider12 = MemoizingProviders.memoize(coverImagePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 66));
      this.provideViewProvider16 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 69));
      this.bindPresenterProvider13 = MemoizingProviders.memoize(storyAdViewPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 68));
    }

    /**
     * Continues initialize with ids 70 and 71. It must run after initialize, and both must finish
     * before any inject method is called. Add new bindings here rather than growing initialize.
     */
    private void initialize2(final ReaderStoryModule readerStoryModuleParam,
        final Fragment fragmentParam) {
      this.provideViewProvider17 = MemoizingProviders.memoize(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 71));
      this.bindPresenterProvider14 = MemoizingProviders.memoize(thankYouForReadingPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 70));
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
      CategoriesFragment_MembersInjector.injectInjectedPresenter(categoriesFragment, categoriesPresenter());

      return categoriesFragment;
    }

    private CategorySortBottomSheet injectCategorySortBottomSheet2(CategorySortBottomSheet decorated) {
      // The cast is needed because this provider field on the singleton component is declared
      // without the ConfigurationRepository type. Changing that binding to a different type would
      // fail here at runtime, not at compile time.
      CategorySortBottomSheet_MembersInjector.injectConfigurationRepository(decorated, (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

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
      FeaturedArticlesFragment_MembersInjector.injectFeaturedArticlesPresenter(
          fragment, bindPresenterProvider8.get());
      return fragment;
    }

    private FeaturedArticlesFragment2 injectFeaturedArticlesPageFragment2(FeaturedArticlesFragment2 featuredArticlesPageFragment) {
      // FeaturedArticlesFragment2 receives the page presenter (id 44), not the presenter used by
      // FeaturedArticlesFragment.
      FeaturedArticlesPageFragment_MembersInjector.injectFeaturedArticlesPagePresenter(
          featuredArticlesPageFragment, bindPresenterProvider9.get());
      return featuredArticlesPageFragment;
    }

    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment filterDialogFragment) {
      // Uses the presenter bound to FilterIssuesViewActions. Its filter-types list is built by the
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
  }
}
