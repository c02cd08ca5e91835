/*
 * Defines the fragment-level Hilt component as one abstract type that combines the app's fragment,
 * dialog and bottom-sheet injector interfaces with six from the reader SDK. One component object
 * can therefore inject any of those once it is cast to the right interface. Hilt's
 * FragmentComponentManager creates it through the nested Builder, which takes the fragment being
 * attached. The result then supplies that fragment's default view-model factory and a builder for
 * views that need fragment bindings. Every method is abstract and left to a subclass.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetComponent;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogComponent;
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheetComponent;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragmentComponent;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogComponent;
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterIssuesDialogComponent;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterDialogFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterMenuFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterMenuFragmentComponent;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterItemsFragment;
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterOptionFragmentComponent;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialog;
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionModesDialogComponent;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheetInjector;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragmentInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentInjector;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragmentComponent;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment2;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragmentComponent;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragmentComponent;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragmentComponent;
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment;
import com.calnovo.baseapplication.settings.presentation.AboutFragmentComponent;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragmentComponent;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragment;
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesPageFragmentComponent;
import com.calnovo.baseapplication.user.presentation.fragment.FragmentInjector;
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment;
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.NavigationListFragmentComponent;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragmentComponent;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialUserSignUpFragmentComponent;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragmentComponent;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragmentComponent;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment;
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFormFragmentComponent;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Casting this component to an injector interface missing from this list throws a
 * ClassCastException, as with ActivityInjectorBase. Every interface added here brings its inject
 * method into the contract a subclass must meet, whether or not it is redeclared below.
 */
public abstract class FragmentInjectorBase
        implements IssueOptionsBottomSheetComponent,
        ReadLatestIssueDialogComponent,
        CategorySortBottomSheetComponent,
        StorefrontFragmentComponent,
        FilterIssuesDialogComponent,
        FilterMenuFragmentComponent,
        FilterOptionFragmentComponent,
        ForbiddenDownloadDialogComponent,
        SubscriptionModesDialogComponent,
        LibrarySortBottomSheetInjector,
        LibraryFragmentInjector,
        SearchFragmentInjector,
        CategoriesFragmentComponent,
        SearchPublicationsFragmentComponent,
        SearchResultsFragmentComponent,
        SearchStoriesFragmentComponent,
        AboutFragmentComponent,
        FeaturedArticlesFragmentComponent,
        FeaturedArticlesPageFragmentComponent,
        FragmentInjector,
        NavigationListFragmentComponent,
        ForgotPasswordFragmentComponent,
        PartialUserSignUpFragmentComponent,
        SignInFormFragmentComponent,
        SignInFragmentComponent,
        SignUpFormFragmentComponent,
        BookmarkPdfPageDialogFragment_GeneratedInjector,
        TextToolsDialogFragment_GeneratedInjector,
        CoverImageFragment_GeneratedInjector,
        StoryAdViewFragment_GeneratedInjector,
        StoryViewFragment_GeneratedInjector,
        ThankYouForReadingFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    // Hilt calls fragment() with the fragment being attached and then build(). The fragment is the
    // only instance this builder takes.
    interface Builder extends FragmentComponentBuilder {

        /**
         * Binds the given androidx Fragment and returns a builder so build() can follow in the
         * same chain.
         */
        @Override
        FragmentComponentBuilder fragment(Fragment fragment);

        /**
         * The result is typed as Hilt's FragmentComponent. Callers cast it to a specific injector
         * interface to reach an inject method.
         */
        @Override
        FragmentComponent build();
    }

    // Each inject method fills the given fragment's injectable members, and @Override makes the
    // name and parameter type match an implemented interface method. Here the method name differs
    // from the AppVersionFragment parameter type, so renaming either side alone breaks
    // compilation. The parameter type decides which class can be passed.
    @Override
    public abstract void injectAboutFragment(AppVersionFragment aboutFragment);

    @Override
    public abstract void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment readLatestIssueDialogFragment);

    @Override
    public abstract void injectLibraryFragment(LibraryFragment libraryFragment);

    // DefaultViewModelFactories.FragmentEntryPoint requires this. Hilt builds a fragment's default
    // ViewModelProvider factory from the object returned here. Its place among the inject methods
    // has no effect.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectFeaturedArticlesFragment(FeaturedArticlesFragment featuredArticlesFragment);

    @Override
    public abstract void injectCategorySortBottomSheet(CategorySortBottomSheet categorySortBottomSheet);

    @Override
    public abstract void injectFeaturedArticlesPageFragment(FeaturedArticlesPageFragment featuredArticlesPageFragment);

    // The name again comes from the overridden interface method and does not match the
    // ProfilePreferencesFragment parameter type. The same holds below for SignUpFragment,
    // PartialSignUpFragment, SearchResultsFragment2, FilterDialogFragment, FilterItemsFragment and
    // SubscriptionModesDialog.
    @Override
    public abstract void injectNavigationListFragment(ProfilePreferencesFragment navigationListFragment);

    // AccountFragment is injected through the FragmentInjector interface listed above.
    @Override
    public abstract void injectProfileFragment(AccountFragment profileFragment);

    @Override
    public abstract void injectSignInFragment(SignInFragment signInFragment);

    @Override
    public abstract void injectSignUpFormFragment(SignUpFragment signUpFormFragment);

    @Override
    public abstract void injectSignInFormFragment(SignInFormFragment signInFormFragment);

    @Override
    public abstract void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);

    @Override
    public abstract void injectPartialUserSignUpFragment(PartialSignUpFragment partialUserSignUpFragment);

    // IssueOptionsBottomSheet and LibrarySortBottomSheet below are injected by this same fragment
    // component, through IssueOptionsBottomSheetComponent and LibrarySortBottomSheetInjector.
    @Override
    public abstract void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet);

    @Override
    public abstract void injectSearchFragment(SearchFragment searchFragment);

    @Override
    public abstract void injectCategoriesFragment(CategoriesFragment categoriesFragment);

    @Override
    public abstract void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet);

    @Override
    public abstract void injectStorefrontFragment(StorefrontFragment storefrontFragment);

    @Override
    public abstract void injectSearchPublicationsFragment(SearchPublicationsFragment searchPublicationsFragment);

    @Override
    public abstract void injectSearchStoriesFragment(SearchStoriesFragment searchStoriesFragment);

    // The parameter type is SearchResultsFragment2, so only that class, or a subclass of it, can
    // be passed to this method.
    @Override
    public abstract void injectSearchResultsFragment(SearchResultsFragment2 searchResultsFragment);

    @Override
    public abstract void injectFilterIssuesDialogFragment(FilterDialogFragment filterIssuesDialogFragment);

    @Override
    public abstract void injectFilterMenuFragment(FilterMenuFragment filterMenuFragment);

    @Override
    public abstract void injectFilterOptionFragment(FilterItemsFragment filterOptionFragment);

    @Override
    public abstract void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment);

    // This is the last redeclared inject method. The six sdk *_GeneratedInjector interfaces are
    // not redeclared, so their inject methods are inherited exactly as declared there.
    @Override
    public abstract void injectSubscriptionModesDialogFragment(SubscriptionModesDialog subscriptionModesDialogFragment);

    // Hilt's ViewComponentManager reaches this through ViewWithFragmentComponentBuilderEntryPoint.
    // It builds components for views that need fragment bindings, so those views must be created
    // with a fragment-backed context.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
}
