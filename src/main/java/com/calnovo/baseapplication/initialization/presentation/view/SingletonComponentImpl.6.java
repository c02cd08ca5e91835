package com.calnovo.baseapplication.initialization.presentation.view;

import android.app.Activity;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListMembersInjector;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.deeplink.DeepLinkActivityMembersInjector;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity_MembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivityMembersInjector;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivityMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity_MembersInjector;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity;
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity_MembersInjector;
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity_MembersInjector;
import com.calnovo.baseapplication.search.domain.RecentSearchStore;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity_MembersInjector;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity;
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity_MembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivityMembersInjector;
import com.calnovo.core.presentation.navigation.DialogHelper;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity_MembersInjector;
import app.presentation.CheckoutPresenter;
import app.presentation.FreeTrialPresenter;
import app.presentation.IssueDetailPresenter;
import issue.IssueMoreInfoPresenter;
import app.presentation.OrderDetailPresenter;
import app.presentation.TocPresenter2;
import app.navigation3.MagazineNavigator;
import app.onboarding2.OnboardingInteractor;
import mapping.ItemViewMapper;
import app.navigation.OnboardingNavigator;
import app.payment.ManagePaymentMethodPresenter;
import app.payment.RestorePurchasesPresenter;
import payments.PaymentInfoStorageInteractor;
import payments.PaymentMethodsInteractor;
import payments.PaymentProfileMatchCountryInteractor;
import payments.PaymentSummaryInteractor;
import presenters.InternationalStoresPresenter;
import presenters.SyncLibraryPresenter;
import purchase2.PurchaseMapper;
import app.review.ReviewPrompter;
import app.flow.FlowController;
import app.shortcut.LauncherShortcutsManager;

import javax.inject.Provider;

// Dagger component wiring activities to their presenters, interactors and navigators.
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * This points back at the enclosing component. The nested static classes take it as a
   * constructor argument, because a static class has no implicit outer reference. They use it to
   * reach the singleton-level providers.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Builds the activity-retained child component. It keeps only the parent reference, so it
   * carries no per-activity state of its own.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBase.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each call to build() creates a new ActivityRetainedComponentImpl. Callers that expect one
      // retained component per activity must keep the result rather than call build() again.
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  /**
   * This class holds one Activity and injects activities. Anything it creates with that activity,
   * such as the navigators below, is tied to the activity's lifetime and must not be kept beyond
   * it.
   */
  private static final class ActivityInjectorImpl extends ActivityInjectorBase {
    private final SingletonComponentImpl singletonC;

    private final Activity activity;

    private Provider<com.calnovo.baseapplication.home.presentation.view.activity.HomePresenter> bindPresenterProvider3;

    private Provider<RecentSearchStore> bindRecentSearchRepositoryProvider;

    private Provider<DialogHelper> provideDialogNavigatorProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<com.calnovo.baseapplication.deeplink.DeepLinkPresenter> bindPresenterProvider2;

    private Provider<PriceMapper> providesPriceMapperProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter> bindPresenterProvider18;

    private Provider<IssueDetailPresenter> bindMagazineProfilePresenterProvider;

    private Provider<FlowController> provideSharingRepositoryProvider;

    private Provider<FreeTrialPresenter> bindPresenterProvider5;

    private Provider<OrderDetailPresenter> bindPresenterProvider7;

    private Provider<HowToNavigateContract.ViewActions> bindPresenterProvider20;

    private Provider<InternationalStoresPresenter> bindPresenterProvider11;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider21;

    private Provider<IssueMoreInfoPresenter> bindPresenterProvider6;

    private Provider<CheckoutPresenter> providePresenterProvider;

    private Provider<ManagePaymentMethodPresenter> bindPresenterProvider12;

    private Provider<TocPresenter2> bindPresenterProvider8;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider22;

    private Provider<PreviewArticleContract.Presenter> bindPresenterProvider23;

    private Provider<SyncLibraryPresenter> bindPresenterProvider9;

    private Provider<RestorePurchasesPresenter> bindPresenterProvider13;

    private Provider<com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter> bindPresenterProvider14;

    private Provider<com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter> bindPresenterProvider15;

    /**
     * Each inject method writes the listed members into the given instance and returns that same
     * instance. It creates no new activity, so callers can chain on the result.
     */
    private CategoryIssueListActivity injectCategoryIssueListActivity2(
        CategoryIssueListActivity instance) {
      // This presenter comes from a factory method on this class, not from a Provider field. A new
      // presenter is built on every injection.
      CategoryIssueListMembersInjector.injectPresenter(instance, categoryIssueListPresenter());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity2(ChangePasswordActivity instance) {
      ChangePasswordActivityMembersInjector.injectPresenter(instance, bindPresenterProvider18.get());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      DeepLinkActivityMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private FhLoginActivity injectFhLoginActivity2(FhLoginActivity instance) {
      FhLoginActivityMembersInjector.injectPresenter(instance, bindFhLoginPresenterProvider.get());
      return instance;
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(
        FollowedItemsListActivity instance) {
      // Like the category list, this uses a factory method, so every injection gets its own
      // presenter instance.
      FollowedItemsListActivityMembersInjector.injectPresenter(instance, followedItemsListPresenter());
      return instance;
    }

    private FreeTrialActivity injectFreeTrialActivity2(FreeTrialActivity instance) {
      FreeTrialActivityMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      return instance;
    }

    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      // The gallery receives only shared preferences, and it takes them from the singleton
      // component rather than from this activity-level injector.
      GalleryActivity_MembersInjector.injectSharedPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      // Home receives two members. The presenter and the recent-search store come from separate
      // providers, so whether they share state depends on how each provider is bound.
      HomeActivity_MembersInjector.injectRecentSearchRepository(instance, bindRecentSearchRepositoryProvider.get());
      return instance;
    }

    private HowToNavigateActivity injectHowToNavigateActivity2(HowToNavigateActivity instance) {
      HowToNavigateActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider20.get());
      return instance;
    }

    private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
      HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider21.get());
      return instance;
    }

    private InternationalStoresActivity injectInternationalStoresActivity2(
        InternationalStoresActivity instance) {
      InternationalStoresActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      return instance;
    }

    private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
      IssueMoreInfoActivityMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
      IssuesListActivityMembersInjector.injectPresenter(instance, baseIssueListPresenter());
      return instance;
    }

    private MagazineProfileActivity injectMagazineProfileActivity2(MagazineProfileActivity instance) {
      MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
      // The same dialog navigator provider also serves PaymentSummary, PurchaseConfirmation and
      // Splash. Any change to its binding affects all four activities.
      MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      // A new ItemViewMapper is constructed directly on every injection. It takes no dependencies,
      // so it needs no provider.
      OnboardingActivity_MembersInjector.injectMapper(instance, new ItemViewMapper());
      // The interactor and the navigator are both built fresh by the factory methods below at
      // injection time.
      OnboardingActivity_MembersInjector.injectInteractor(instance, onboardingInteractor());
      // homeNavigator() is defined outside this listing. Whatever it returns is injected together
      // with the onboarding interactor.
      OnboardingActivity_MembersInjector.injectHomeNavigator(instance, homeNavigator());
      return instance;
    }

    private PaymentSummaryActivity injectPaymentSummaryActivity2(PaymentSummaryActivity instance) {
      PaymentSummaryActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
      PaymentSummaryActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
      PdfReaderActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider22.get());
      // The file-system repository injected here comes from the same singleton provider that
      // pdfReaderInteractor() uses. The activity and the interactor therefore read files through a
      // repository obtained from one shared binding.
      PdfReaderActivity_MembersInjector.injectFileSystemRepository(instance, singletonC.provideFileSystemRepositoryProvider.get());
      // The PDF password repository is also taken from the singleton component, not from this
      // activity-level injector.
      PdfReaderActivity_MembersInjector.injectPdfPasswordRepository(instance, singletonC.providePdfPasswordRepositoryProvider.get());
      return instance;
    }

    private PreviewArticleReaderActivity injectPreviewArticleReaderActivity2(
        PreviewArticleReaderActivity instance) {
      PreviewArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider23.get());
      return instance;
    }

    private PublicationIssueListActivity injectPublicationIssueListActivity2(
        PublicationIssueListActivity instance) {
      PublicationIssueListActivityMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
      return instance;
    }

    private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(
        PurchaseConfirmationActivity instance) {
      PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      PurchaseConfirmationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(
        RecommendedIssuesListActivity instance) {
      RecommendedIssuesListActivityMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
      return instance;
    }

    private RestorePurchaseActivity injectRestorePurchaseActivity2(RestorePurchaseActivity instance) {
      RestorePurchaseActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider13.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider15.get());
      SplashActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
      SyncLibraryActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      // The sync library service repository is taken from the singleton component. Its provider
      // name is used exactly as declared there.
      SyncLibraryActivity_MembersInjector.injectSyncLibraryServiceRepository(instance, singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get());
      return instance;
    }

    private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
      // The thank-you screen is injected with the OrderDetailPresenter provider
      // (bindPresenterProvider7), not with a presenter named after the activity.
      ThankYouActivityMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private ThirdPartyLibrariesActivity injectThirdPartyLibrariesActivity2(
        ThirdPartyLibrariesActivity instance) {
      ThirdPartyLibrariesActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider14.get());
      return instance;
    }

    private TocListActivity injectTocListActivity2(TocListActivity instance) {
      TocListActivityMembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    /**
     * The method name says interactor, but the object built here is a LauncherShortcutsManager. A
     * new one is constructed on every call.
     */
    private LauncherShortcutsManager launcherShortcutsInteractor() {
      return new LauncherShortcutsManager(singletonC.provideLauncherShortcutsRepositoryProvider.get());
    }

    /**
     * Payment methods depend only on the configuration repository. Each call returns a new
     * interactor.
     */
    private PaymentMethodsInteractor paymentMethodsInteractor() {
      return new PaymentMethodsInteractor(singletonC.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor() {
      // Each call constructs its own PaymentInfoStorageInteractor. The two interactors share no
      // storage-interactor instance, only the user manager from the singleton provider.
      return new PaymentProfileMatchCountryInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), paymentInfoStorageInteractor(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor magazineProfileInteractor(
        ) {
      // This builds a new recommendations interactor and a new review prompter on every call.
      // Those two sub-objects are never shared between magazine profile interactors created here.
      // The argument order must match the constructor's parameter order, and several arguments are
      // repositories of similar kinds.
      return new com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor(singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), recommendationsInteractor(), singletonC.provideCalnovoSdkRepository$app_releaseProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), provideSharingRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindNewsstandsRepositoryProvider.get(), playStoreReviewInteractor(), singletonC.provideCoroutineDispatchersProvider.get());
    }

    private MagazineNavigator magazineProfileNavigator() {
      // The navigator is bound to the activity held by this injector. A new one is returned on
      // each call.
      return new MagazineNavigator(activity);
    }

    private com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor newsstandInteractor(
        ) {
      // countryCurrencyInteractor() is called once for each interactor built here, so every
      // NewsstandInteractor gets its own currency helper.
      return new com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private com.calnovo.baseapplication.issue.domain.IssueMoreInfoInteractor issueMoreInfoInteractor() {
      return new com.calnovo.baseapplication.issue.domain.IssueMoreInfoInteractor(singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private com.calnovo.baseapplication.issue.domain.product.ProductPriceInteractor productPriceInteractor(
        ) {
      // The price mapper comes from this injector's provider field. All other dependencies come
      // from the singleton component or from fresh factory calls.
      return new com.calnovo.baseapplication.issue.domain.product.ProductPriceInteractor(countryCurrencyInteractor(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), providesPriceMapperProvider.get());
    }

    private NewsstandsInteractor newsstandsInteractor() {
      // A new LanguageMapper is created inline on each call, along with a fresh
      // calnovoSdkInteractor().
      return new NewsstandsInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), new LanguageMapper());
    }

    private OnboardingInteractor onboardingInteractor() {
      // Onboarding depends only on singleton-level repositories. Rebuilding it on each injection
      // creates no new backing state.
      return new OnboardingInteractor(singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private PurchaseMapper productPurchaseViewMapper() {
      // The name suggests a view mapper, but the type built is PurchaseMapper. It needs only the
      // resources repository.
      return new PurchaseMapper(singletonC.provideResourcesRepository$configuration_releaseProvider.get());
    }

    private ReviewPrompter playStoreReviewInteractor() {
      // The review prompter gets a fresh reviewFlowManager() each time it is constructed.
      return new ReviewPrompter(reviewFlowManager(), singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private PaymentInfoStorageInteractor paymentInfoStorageInteractor() {
      // This is shared by the payment-profile and payment-summary factories, and each of them
      // calls it separately.
      return new PaymentInfoStorageInteractor(singletonC.provideUserManager$configuration_releaseProvider.get());
    }

    private OnboardingNavigator onboardingNavigator() {
      // Like the magazine navigator, this wraps the injector's activity and is created anew on
      // every call.
      return new OnboardingNavigator(activity);
    }

    private PaymentSummaryInteractor paymentSummaryInteractor() {
      // The payment summary gets its own payment-info-storage and payment-methods interactors. The
      // project id comes from the singleton provider and is passed last.
      return new PaymentSummaryInteractor(singletonC.bindCommerceRepositoryProvider.get(), singletonC.authenticationDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), paymentInfoStorageInteractor(), paymentMethodsInteractor(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.bindCountriesRepositoryProvider.get(), singletonC.provideProjectId$app_releaseProvider.get());
    }

    private PdfReaderInteractor pdfReaderInteractor() {
      // The IssueInformation provider itself is passed here, not a value taken from it with get().
      // The interactor decides when to resolve it, and it may resolve it more than once. Adding
      // .get() would change the parameter type and fix one value at construction time.
      return new PdfReaderInteractor(singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), provideIssueInformationProvider, singletonC.provideUserRepositoryProvider.get(), singletonC.providerConfigurationRepositoryProvider.get());
    }

    private PreviewArticleReaderInteractor previewArticleReaderInteractor() {
      // The user repository, analytics and file-system dependencies all come from the singleton
      // component. Only the interactor object itself is new on each call.
      return new PreviewArticleReaderInteractor(singletonC.provideUserRepositoryProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());
    }

    private com.calnovo.baseapplication.issue.domain.PublicationIssueListInteractor publicationIssueListInteractor(
        ) {
      // The publication issue list reads through both the network and database newsstand
      // repositories and uses the singleton converter.
      return new com.calnovo.baseapplication.issue.domain.PublicationIssueListInteractor(singletonC.bindNewsstandsRepositoryProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.newsstandsConverterProvider.get());
    }
  }
}
