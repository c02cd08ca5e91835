package com.calnovo.baseapplication.initialization.presentation.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import analytics.ZinioAnalyticsRepository;
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterItemsFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterMenuFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.baseapplication.search.domain.RecentSearchRepository;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragment;
import com.calnovo.baseapplication.user.domain.UserProfileInteractor;
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.di.ReaderStoryModule_ProvideViewFactory;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import config.ConfigurationRepository;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;
import database.AuthenticationDatabaseRepository;
import data.NewsstandsDatabaseRepository;
import reader.ReaderSettings;
import user.UserSession;

import javax.inject.Provider;

/**
 * Root of the component graph: nested builders and components hold a reference to it and read the
 * application-wide providers from it, so those bindings are shared by every activity, fragment and
 * view component made from it.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Self-reference passed into nested components, so they all reach the same singleton providers
   * rather than building their own.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Builder for the view-scoped component under one fragment. It carries the parent components
   * forward so the built component can resolve bindings from any enclosing scope.
   */
  private static final class ViewBuilderImpl implements HiltViewComponent.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private ViewBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewBuilderImpl view(View view) {
      // A null view fails here, at the call that passes it, rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltViewComponent build() {
      // The view is the only required input. Calling build() without view() throws instead of
      // creating a component with no view.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() call makes a new component; nothing is cached in this builder.
      return new ViewComponentImplementation(singletonC, activityRetainedCImpl, activityCImpl,
          fragmentCImpl, view);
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
      return new ViewBuilderImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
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
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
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
      return new UserProfileInteractor((AuthenticationDatabaseRepository) singletonC.authenticationDatabaseRepositoryImplProvider.get(), (UserSession) singletonC.provideUserManager$configuration_releaseProvider.get(), (ZinioAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), (AnalyticsTrackerManager) singletonC.analyticsTrackerManagerProvider.get(), (RecentSearchRepository) activityCImpl.bindRecentSearchRepositoryProvider.get(), socialLoginInteractor(), (ConfigurationRepository) singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.calnovoSdkInteractor(), (NewsstandsDatabaseRepository) singletonC.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.launcherShortcutsInteractor(), (LibraryConfigurationRepository) singletonC.provideLibraryConfigurationRepository$app_releaseProvider.get(), (ReaderSettings) singletonC.provideReaderConfigurationRepository$app_releaseProvider.get());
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
    }
  }
}
