package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import com.calnovo.baseapplication.di.LibraryModule;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignInLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignInLabel_MembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabel_MembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButton_MembersInjector;
import com.calnovo.sdk.data.database.mapper.TocMapper;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TocModule_Companion_ProvideView$reader_releaseFactory;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter;
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dependency-injection component with the builders and implementations of its subcomponents.
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Self reference handed to nested builders and components so they can reach singleton-scoped
   * providers.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Builds a service component; the Service is required, and build() fails through
   * checkBuilderRequirement if service() was never called.
   */
  private static final class ServiceComponentBuilder implements ServiceInjectorBase.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Rejects null immediately, so a missing service surfaces at the call site rather than at
      // build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjectorBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonC, service);
    }
  }

  /**
   * Builds an activity component tied to one retained component; the Activity must be set before
   * build().
   */
  private static final class ActivityComponentBuilder implements ActivityInjectorBase.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      // A null activity throws here instead of being stored.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityInjectorBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Fresh LibraryModule, BaseReaderModule and IssueMapperModule instances are created for
      // every activity component, so no module state is shared across activities.
      return new ActivityComponentImpl(singletonC, activityRetainedCImpl, new LibraryModule(), new BaseReaderModule(), new IssueMapperModule(), activity);
    }
  }

  /**
   * Per-view component: it holds the host View and the enclosing singleton, retained and activity
   * components, and injects presenters into custom views. Bindings scoped here live as long as
   * this object, so creating a new component per view gives each view its own cached presenters.
   */
  private static final class ViewComponentImpl extends ViewInjectorBase {
    private Provider<com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButtonViewActions> bindPresenterProvider;

    private Provider<TocContract.ViewActions> bindPresenterProvider2;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.signin.FacebookAuthPresenter> facebookAuthPresenterProvider;

    private Provider<TocContract.View> provideView$reader_releaseProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButtonView> provideViewProvider;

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
    private com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton injectAuth0SignInButton2(
        com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton button) {
      com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton_MembersInjector.injectPresenter(button,
          (com.calnovo.baseapplication.user.presentation.view.custom.Auth0Presenter) activityCImpl.bindAuthPresenterProvider.get());
      return button;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel injectAuth0SignUpLabel2(
        com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel label) {
      com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel_MembersInjector.injectPresenter(label,
          (com.calnovo.baseapplication.user.presentation.view.custom.Auth0Presenter) activityCImpl.bindAuthPresenterProvider.get());
      return label;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton injectFHSignInButton2(
        com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton button) {
      com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton_MembersInjector.injectPresenter(button,
          (com.calnovo.baseapplication.user.presentation.view.custom.FHAuthSignInPresenter) activityCImpl.bindFHAuthSignInPresenterProvider.get());
      return button;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton injectFHSignUpButton2(
        com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton button) {
      com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton_MembersInjector.injectPresenter(button,
          (com.calnovo.baseapplication.user.presentation.view.custom.FHAuthSignUpPresenter) activityCImpl.bindFHAuthSignUpPresenterProvider.get());
      return button;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton injectFacebookAuthButton2(
        com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton button) {
      // Unlike the other auth buttons, the Facebook presenter is view-scoped through
      // bindPresenterProvider rather than taken from the activity component.
      com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton_MembersInjector.injectPresenter(button, bindPresenterProvider.get());
      return button;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignInLabel injectGigyaAuthSignInLabel2(
        com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignInLabel label) {
      com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignInLabel_MembersInjector.injectPresenter(label,
          (com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return label;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel injectGigyaAuthSignUpLabel2(
        com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel label) {
      com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel_MembersInjector.injectPresenter(label,
          (com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return label;
    }

    private com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton injectGigyaSignInButton2(
        com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton button) {
      com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton_MembersInjector.injectPresenter(button,
          (com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter) activityCImpl.bindGigyaAuthPresenterProvider.get());
      return button;
    }

    private ProgressButton injectProgressButton2(ProgressButton button) {
      com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton_MembersInjector.injectPresenter(button,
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

    private ZenithAuthSignInLabel injectZenithAuthSignInLabel2(ZenithAuthSignInLabel label) {
      ZenithAuthSignInLabel_MembersInjector.injectPresenter(label, (ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return label;
    }

    private ZenithAuthSignUpLabel injectZenithAuthSignUpLabel2(ZenithAuthSignUpLabel label) {
      ZenithAuthSignUpLabel_MembersInjector.injectPresenter(label, (ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return label;
    }

    private ZenithSignInButton injectZenithSignInButton2(ZenithSignInButton button) {
      ZenithSignInButton_MembersInjector.injectPresenter(button, (ZenithAuthPresenter) activityCImpl.bindPresenterProvider25.get());
      return button;
    }

    /**
     * Not cached: each ProgressButton injection builds a new presenter over a SyncLibraryView
     * derived from this component's View.
     */
    private com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenter progressButtonPresenter() {
      return new com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonPresenter(syncLibraryView());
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
          readerWebViewResourceManager(), (dispatchers.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Built from the application context, not the activity or view context, so the manager does
     * not hold the activity.
     */
    private ReaderWebViewResourceManager readerWebViewResourceManager() {
      return ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory.provideReaderWebViewResourceManager(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    /**
     * Called once per FacebookAuthPresenter built; user manager and repositories are
     * singleton-scoped, while the common sign-in interactor is supplied by the activity component.
     */
    private com.calnovo.baseapplication.user.domain.SocialLoginInteractor socialLoginInteractor() {
      return new com.calnovo.baseapplication.user.domain.SocialLoginInteractor(
          (session.UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
          (authentication.AuthenticationRepository) singletonC.bindAuthenticationRepositoryProvider.get(),
          (com.calnovo.baseapplication.user.domain.UserRepository) singletonC.bindRepositoryProvider.get(),
          activityCImpl.commonSignInInteractor(), singletonC.namedString());
    }

    private com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.SyncLibraryView syncLibraryView() {
      return com.calnovo.baseapplication.user.di.SyncLibraryViewModule.provideView(view);
    }

    /**
     * A new TocMapper is made per call; the database repository is the singleton binding.
     */
    private TocInteractor tocInteractor() {
      return new TocInteractor((DatabaseRepository) singletonC.bindDatabaseRepositoryProvider.get(),
          new TocMapper(), activityCImpl.storyPlainContentsInteractor());
    }

    private ReaderWebViewContract.View view() {
      return ReaderWebViewModule_Companion_ProvideViewFactory.provideView(view);
    }

    private WikiInteractor wikiInteractor() {
      return new WikiInteractor(new WikiResourceManager());
    }

    @Override
    public void injectAuth0SignInButton(com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton button) {
      injectAuth0SignInButton2(button);
    }

    @Override
    public void injectAuth0SignUpLabel(com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel label) {
      injectAuth0SignUpLabel2(label);
    }

    @Override
    public void injectFHSignInButton(com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton button) {
      injectFHSignInButton2(button);
    }

    @Override
    public void injectFHSignUpButton(com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton button) {
      injectFHSignUpButton2(button);
    }

    @Override
    public void injectFacebookAuthButton(com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton button) {
      injectFacebookAuthButton2(button);
    }

    @Override
    public void injectGigyaAuthSignInLabel(com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignInLabel label) {
      injectGigyaAuthSignInLabel2(label);
    }

    @Override
    public void injectGigyaAuthSignUpLabel(com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel label) {
      injectGigyaAuthSignUpLabel2(label);
    }

    @Override
    public void injectGigyaSignInButton(com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton button) {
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
    public void injectZenithAuthSignInLabel(ZenithAuthSignInLabel label) {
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
        // Ids map as 0 FacebookAuthPresenter, 1 FacebookAuthButtonView, 2 TocPresenter, 3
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
                (dispatchers.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
          }
          return (T) com.calnovo.baseapplication.user.di.FacebookAuthViewModule.provideView(viewCImpl.view);
        }
        // Reads the FacebookAuthButtonView through the cached provider (id 1), so repeated
        // presenter builds still bind to one view instance; a new SocialLoginInteractor is made
        // for every presenter.
        return (T) new com.calnovo.baseapplication.user.presentation.presenter.signin.FacebookAuthPresenter(
            (session.UserManager) singletonC.provideUserManager$configuration_releaseProvider.get(),
            viewCImpl.socialLoginInteractor(),
            (com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButtonView) viewCImpl.provideViewProvider.get(),
            (analytics.CalnovoAnalyticsRepository) singletonC.bindCalnovoAnalyticsRepositoryProvider.get(),
            (dispatchers.CoroutineDispatchers) singletonC.provideCoroutineDispatchersProvider.get());
      }
    }
  }

  /**
   * Fragment component fields: each presenter binding gets its own Provider field; names with
   * numeric suffixes are distinct bindings, not aliases of one another.
   */
  private static final class FragmentComponentImpl extends FragmentInjectorBase {
    private Provider<com.calnovo.baseapplication.settings.presentation.presenter.AboutPresenter> aboutPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.AccountPresenter> accountPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter> bindForgotPasswordPresenterProvider;

    private Provider<authentication.GigyaAuthenticationService> bindGigyaAuthenticationServiceProvider;

    private Provider<com.calnovo.baseapplication.base.presentation.custom.IssueOptionsViewActions> bindPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.fragment.UserFragmentPresenter> bindPresenterProvider10;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider11;

    private Provider<CoverImageContract.ViewActions> bindPresenterProvider12;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider13;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider14;

    private Provider<com.calnovo.baseapplication.base.presentation.view.BaseViewPresenter> bindPresenterProvider2;

    private Provider<fragments.FragmentPresenter> bindPresenterProvider3;

    private Provider<fragments.SecondaryFragmentPresenter> bindPresenterProvider4;

    private Provider<com.calnovo.baseapplication.library.presentation.view.LibraryViewActions> bindPresenterProvider5;

    private Provider<com.calnovo.baseapplication.library.presentation.view.LibrarySortViewActions> bindPresenterProvider6;

    private Provider<com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter> bindPresenterProvider7;

    private Provider<com.calnovo.baseapplication.story.presentation.view.ArticlesViewActions> bindPresenterProvider8;

    private Provider<com.calnovo.baseapplication.story.presentation.view.ArticlesPageViewActions> bindPresenterProvider9;

    private Provider<profile.ProfilePresenter> bindProfilePresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.fragment.SignInPresenter> bindSignInPresenterProvider;

    private Provider<app.library.tracking.LibraryTracker> bindTrackerProvider;

    private Provider<actions.ViewActions> bindViewActionsProvider;

    private Provider<TextToolsContract.View> bindViewProvider;

    private Provider<CoverImagePresenter> coverImagePresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.DownloadOptionsPresenter> downloadOptionsPresenterProvider;

    private Provider<com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPagePresenter> featuredArticlesPagePresenterProvider;

    private Provider<com.calnovo.baseapplication.story.presentation.presenter.FeaturedArticlesPresenter> featuredArticlesPresenterProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter> filterIssuesPresenterProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.ForbiddenDownloadPresenter> forbiddenDownloadPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl> forgotPasswordPresenterImplProvider;

    private Provider<app.auth.gigya.GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;

    private Provider<com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;

    private Provider<com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor> gigyaSignInInteractorProvider;

    private Provider<com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter> howToNavigatePresenterProvider;

    private Provider<com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetPresenter> issueOptionsBottomSheetPresenterProvider;

    private Provider<com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter> libraryPresenterProvider;

    private Provider<com.calnovo.baseapplication.library.presentation.presenter.LibrarySortBottomSheetPresenter> librarySortBottomSheetPresenterProvider;

    private Provider<com.calnovo.baseapplication.settings.domain.LibraryStoragePresenter> libraryStoragePresenterProvider;

    private Provider<app.library.tracking.LibraryTrackerImpl> libraryTrackerImplProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.NotificationsPresenter> notificationsPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter> partialSignUpPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter> preferencesPresenterProvider;
  }
}
