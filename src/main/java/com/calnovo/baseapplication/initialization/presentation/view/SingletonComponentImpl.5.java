package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity_MembersInjector;
import com.calnovo.baseapplication.di.ActivityBindingModule;
import com.calnovo.baseapplication.issue.di.IssueMapperModule;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity_MembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity_MembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity_MembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity_MembersInjector;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.presentation.reader.ArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The singletonC field refers to this instance and is passed into every SwitchingProvider. It lets
 * the activity-level bindings reach application-wide ones such as bindRepositoryProvider.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  private Provider<com.calnovo.baseapplication.user.domain.SocialFacebookRepository> bindRepositoryProvider;

  private final SingletonComponentImpl singletonC = this;

  /**
   * This holds the per-activity providers. It is built in two steps, initialize then initialize2,
   * and inject methods must only be called after both have run, since they dereference fields
   * assigned there.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorBase {
    private Provider<billing.GiapRepository> bindGoogleIapRepositoryProvider;

    private Provider<payments2.GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter.AycrStartReadingPresenter> aycrStartReadingPresenterProvider;

    private Provider<com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrPresenter> bindPresenterProvider;

    private Provider<com.calnovo.baseapplication.deeplink.DeepLinkPresenter> deepLinkPresenterProvider;

    private Provider<com.calnovo.baseapplication.deeplink.DeepLinkContract> bindPresenterProvider2;

    private Provider<com.calnovo.baseapplication.home.presentation.presenter.HomePresenter> homePresenterProvider;

    private Provider<com.calnovo.baseapplication.home.presentation.view.activity.HomeContract> bindPresenterProvider3;

    private Provider<com.calnovo.baseapplication.search.domain.RecentSearchStore> bindRecentSearchRepositoryProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.BundlePurchasePresenter> bundleThankYouPresenterProvider;

    private Provider<issues.BundlePurchaseContract> bindPresenterProvider4;

    private Provider<com.calnovo.baseapplication.issue.domain.IssueInteractor> bindBaseIssueListInteractorProvider;

    private Provider<app.follow.FollowAnalyticsTracker> bindFollowItemTrackerProvider;

    private Provider<com.calnovo.baseapplication.issue.domain.IssueListInteractor> issueListInteractorProvider;

    private Provider<app.follow.CalnovoFollowAnalyticsTracker> followItemTrackerImplProvider;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<issues.FreeTrialContract> bindPresenterProvider5;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.IssueMoreInfoPresenter> issueMoreInfoPresenterProvider;

    private Provider<app.presentation.IssueCategoryTracker> bindPresenterProvider6;

    private Provider<com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<issues.MagazineProfileContract> bindMagazineProfilePresenterProvider;

    private Provider<issues.ThankYouContract> bindPresenterProvider7;

    private Provider<issues.TocContract> bindPresenterProvider8;

    private Provider<account.SyncLibraryContract> bindPresenterProvider9;

    private Provider<com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<payment.AddPaymentMethodContract> bindPresenterProvider10;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.InternationalStoresPresenter> internationalStoresPresenterProvider;

    private Provider<account.InternationalStoresContract> bindPresenterProvider11;

    private Provider<payment.PaymentSummaryContract> bindPresenterProvider12;

    private Provider<payment.RestorePurchasesContract> bindPresenterProvider13;

    private Provider<com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesContract> bindPresenterProvider14;

    private Provider<com.calnovo.baseapplication.splash.presentation.presenter.SplashContract> bindPresenterProvider15;

    private Provider<com.calnovo.baseapplication.user.data.Auth0Authenticator> auth0AuthenticationRepositoryImplProvider;

    private Provider<com.calnovo.baseapplication.user.domain.Auth0AuthenticationRepository> bindRepositoryProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.Auth0AuthenticationPresenter> auth0AuthenticationPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationContract> bindPresenterProvider16;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationContract> bindPresenterProvider17;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.ChangePasswordPresenter> changePasswordPresenterProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordContract> bindPresenterProvider18;

    private Provider<app.mapping.ConsoleMessageMapper> bindResponseMapperProvider;

    private Provider<app.mapping.FhLoginResponseParser> consoleResponseMapperProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginPresenterImpl> fhLoginPresenterImplProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider19;

    private Provider<HowToNavigatePresenter> howToNavigatePresenterProvider;

    private Provider<HowToNavigateContract.ViewActions> bindPresenterProvider20;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider21;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider22;

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityBindingModule activityBindingModule,
        final BaseReaderModule baseReaderModule,
        final IssueMapperModule issueMapperModule, final Activity activityParam) {
      // Each SwitchingProvider takes the same three component references plus an integer id. The
      // id picks which binding get() builds, so ids must stay unique within this component.
      // Reusing one would make two fields build the same object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 1));
      this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 2));
      // This provider starts as an empty delegate and is filled in a few lines below. The payments
      // and billing-manager providers built in between can take a reference to it before the real
      // repository provider exists. Calling get() on it before setDelegate runs would fail, so
      // nothing here may resolve it early.
      this.bindGoogleIapRepositoryProvider = new DelegateFactory<>();
      // The payments manager (switch 7) is set up before the billing manager (switch 6), even
      // though its index is higher. Both must exist before the repository delegate is set, because
      // the repository built by switch 5 reads them through these fields.
      this.providePaymentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 7));
      this.provideGiapManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 6));
      // This provider is left unwrapped on purpose. Caching happens only through the DoubleCheck
      // wrapper handed to the delegate, so every consumer that goes through the delegate shares
      // one repository per activity component.
      this.giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 5);
      // The repository is bound through a delegate so that providers created above can depend on it.
      DelegateFactory.setDelegate(bindGoogleIapRepositoryProvider, DoubleCheck.provider((Provider) giapPaymentsRepositoryProvider));
      this.providesPriceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 4));
      this.provideSubscriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 8));
      this.provideIssueMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 3));
      // The concrete presenter provider is unwrapped and creates a new instance on each get(). The
      // interface binding on the next line wraps it in DoubleCheck, so injection through
      // bindPresenterProvider always yields one shared presenter.
      this.aycrStartReadingPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 0);
      // The raw Provider cast is needed because DoubleCheck.provider returns the concrete
      // presenter type while the field is typed as the bound interface. The unchecked warning this
      // causes is suppressed on the method.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) aycrStartReadingPresenterProvider);
      this.provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 9));
      this.provideIssueListContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 10));
      this.deepLinkPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 11);
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) deepLinkPresenterProvider);
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 13));
      // The home view (switch 13) is registered just above, before the home presenter (switch 12).
      // In general, each presenter's view and mapper providers are assigned first so that the
      // fields are non-null by the time the presenter's switch case reads them.
      this.homePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 12);
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) homePresenterProvider);
      this.recentSearchRepositoryImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 14);
      this.bindRecentSearchRepositoryProvider = DoubleCheck.provider((Provider) recentSearchRepositoryImplProvider);
      this.bundleThankYouPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 15);
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) bundleThankYouPresenterProvider);
      // The issue list interactor, follow tracker and recent-search repository are set up before
      // the free-trial and magazine-profile presenters. Those presenters can reach them through
      // the already-assigned bind fields.
      this.issueListInteractorProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 16);
      this.bindBaseIssueListInteractorProvider = DoubleCheck.provider((Provider) issueListInteractorProvider);
      this.followItemTrackerImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 17);
      this.bindFollowItemTrackerProvider = DoubleCheck.provider((Provider) followItemTrackerImplProvider);
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 19));
      this.freeTrialPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 18);
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) freeTrialPresenterProvider);
      this.issueMoreInfoPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 20);
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) issueMoreInfoPresenterProvider);
      // The magazine-profile presenter (switch 21) depends on two singletons of this component:
      // the hybrid view (22) and the sharing repository (23). Both must be assigned before line
      // 183.
      this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 22));
      this.provideSharingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 23));
      this.magazineProfilePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 21);
      this.bindMagazineProfilePresenterProvider = DoubleCheck.provider((Provider) magazineProfilePresenterProvider);
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 25));
      this.purchaseConfirmationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 24);
      this.providePresenterProvider = DoubleCheck.provider((Provider) purchaseConfirmationPresenterProvider);
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 27));
      this.thankYouPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 26);
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) thankYouPresenterProvider);
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 29));
      this.tocListPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 28);
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) tocListPresenterProvider);
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 31));
      // The sync library presenter (switch 30) is preceded by both its view (31) and the Zendesk
      // navigator (32). Moving line 196 above them would leave those fields null when the
      // presenter is first built.
      this.provideZendeskNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 32));
      this.syncLibraryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 30);
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) syncLibraryPresenterProvider);
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 34));
      this.addPaymentMethodPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 33);
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) addPaymentMethodPresenterProvider);
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 36));
      this.internationalStoresPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 35);
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) internationalStoresPresenterProvider);
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 38));
      this.paymentSummaryPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 37);
      this.bindPresenterProvider12 = DoubleCheck.provider((Provider) paymentSummaryPresenterProvider);
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 40));
      this.restorePurchasesPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 39);
      this.bindPresenterProvider13 = DoubleCheck.provider((Provider) restorePurchasesPresenterProvider);
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 42));
      this.thirdPartyLicensePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 41);
      this.bindPresenterProvider14 = DoubleCheck.provider((Provider) thirdPartyLicensePresenterProvider);
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 44));
      // The remote-id interactor (switch 45) is cached and assigned ahead of the splash presenter
      // (43), which reads it.
      this.provideRemoteIdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 45));
      this.splashPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 43);
      this.bindPresenterProvider15 = DoubleCheck.provider((Provider) splashPresenterImplProvider);
      this.provideViewProvider14 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 47));
      // The Auth0 repository is bound as a per-component singleton before the Auth0 presenter
      // (46). The presenter and any other consumer of the repository interface therefore share one
      // instance.
      this.auth0AuthenticationRepositoryImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 48);
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) auth0AuthenticationRepositoryImplProvider);
      this.auth0AuthenticationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 46);
      this.bindPresenterProvider16 = DoubleCheck.provider((Provider) auth0AuthenticationPresenterProvider);
      this.authenticationPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 49);
      this.bindPresenterProvider17 = DoubleCheck.provider((Provider) authenticationPresenterProvider);
      this.provideViewProvider15 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 51));
      this.changePasswordPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 50);
      this.bindPresenterProvider18 = DoubleCheck.provider((Provider) changePasswordPresenterProvider);
      this.provideViewProvider16 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 53));
      // The console response mapper is bound before the FH login presenter (52) so that its bind
      // field is ready when that presenter is built.
      this.consoleResponseMapperProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 54);
      this.bindResponseMapperProvider = DoubleCheck.provider((Provider) consoleResponseMapperProvider);
      this.fhLoginPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 52);
      this.bindFhLoginPresenterProvider = DoubleCheck.provider((Provider) fhLoginPresenterImplProvider);
      this.provideViewProvider17 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 56));
      this.articleReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 55);
      this.bindPresenterProvider19 = DoubleCheck.provider((Provider) articleReaderPresenterProvider);
      this.provideViewProvider18 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 58));
      this.howToNavigatePresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 57);
      this.bindPresenterProvider20 = DoubleCheck.provider((Provider) howToNavigatePresenterProvider);
      // The issue-information provider is not wrapped in DoubleCheck, so every get() re-evaluates
      // switch 60. The thank-you flag (62) and story id (63) are cached, and all three come before
      // the HTML reader presenter (59).
      this.provideIssueInformationProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 60);
      this.provideViewProvider19 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 61));
      this.provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 62));
      this.provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 63));
      this.htmlReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 59);
      this.bindPresenterProvider21 = DoubleCheck.provider((Provider) htmlReaderPresenterProvider);
      this.provideViewProvider20 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 65));
      this.pdfReaderPresenterImplProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 64);
      this.bindPresenterProvider22 = DoubleCheck.provider((Provider) pdfReaderPresenterImplProvider);
      this.provideViewProvider21 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 67));
      // This method stops here, and initialize2 picks up by wrapping this same provider. Both
      // methods must run in order, because initialize2 reads previewArticleReaderPresenterProvider
      // as assigned here.
      this.previewArticleReaderPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 66);
    }

    /**
     * This is the second half of the component setup. It must run after initialize, since its
     * first line depends on a field set there. The module and activity parameters are not read
     * here; the signature matches initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ActivityBindingModule activityBindingModule,
        final BaseReaderModule baseReaderModule,
        final IssueMapperModule issueMapperModule, final Activity activityParam) {
      this.bindPresenterProvider23 = DoubleCheck.provider((Provider) previewArticleReaderPresenterProvider);
      this.provideViewProvider22 = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 69));
      // The article player's view (69) and resource manager (70) are cached before the player
      // presenter (68) is created.
      this.provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 70));
      this.articlePlayerPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 68);
      this.bindPresenterProvider24 = DoubleCheck.provider((Provider) articlePlayerPresenterProvider);
      // Each sign-in presenter (ids 71 to 75) follows the same pattern: a fresh-instance provider
      // wrapped in a cached interface binding. Adding one means a new unique id and a new field
      // pair.
      this.auth0AuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 71);
      this.bindAuthPresenterProvider = DoubleCheck.provider((Provider) auth0AuthPresenterProvider);
      this.fhLoginButtonPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 72);
      this.bindFHAuthSignInPresenterProvider = DoubleCheck.provider((Provider) fhLoginButtonPresenterProvider);
      this.fHAuthSignUpPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 73);
      this.bindFHAuthSignUpPresenterProvider = DoubleCheck.provider((Provider) fHAuthSignUpPresenterProvider);
      this.gigyaAuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 74);
      this.bindGigyaAuthPresenterProvider = DoubleCheck.provider((Provider) gigyaAuthPresenterProvider);
      this.zenithAuthPresenterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 75);
      this.bindPresenterProvider25 = DoubleCheck.provider((Provider) zenithAuthPresenterProvider);
    }

    /**
     * Members injection resolves providers at call time. The presenter and dialog navigator come
     * from cached providers, so repeated injections within one activity component receive the same
     * objects.
     */
    private AddPaymentMethodActivity injectAddPaymentMethodActivity2(AddPaymentMethodActivity instance) {
      AddPaymentMethodActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider10.get());
      AddPaymentMethodActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
      ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider24.get());
      return instance;
    }

    private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider19.get());
      return instance;
    }

    /**
     * The dialog navigator injected here is the same cached instance given to the AddPaymentMethod
     * and AycrStartReading activities in this component.
     */
    private Auth0AuthenticationActivity injectAuth0AuthenticationActivity2(
        Auth0AuthenticationActivity instance) {
      Auth0AuthenticationActivity_MembersInjector.injectAuth0AuthenticationPresenter(instance, bindPresenterProvider16.get());
      Auth0AuthenticationActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      AuthenticationActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider17.get());
      return instance;
    }

    private AycrStartReadingActivity injectAycrStartReadingActivity2(AycrStartReadingActivity instance) {
      AycrStartReadingActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      AycrStartReadingActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private BundleThankYouActivity injectBundleThankYouActivity2(BundleThankYouActivity instance) {
      BundleThankYouActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      return instance;
    }

    /**
     * Unlike the other injectors, this one obtains the presenter from a method call rather than a
     * cached provider field. Whether repeated calls return the same object depends on that method.
     */
    private CampaignIssueListActivity injectCampaignIssueListActivity2(
        CampaignIssueListActivity instance) {
      CampaignIssueListActivity_MembersInjector.injectPresenter(instance, campaignIssueListPresenter());
      return instance;
    }
  }
}
