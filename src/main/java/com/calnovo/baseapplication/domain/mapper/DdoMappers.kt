/*
 * Converts objects between the app's layers: presentation views, stored Ddo objects, network Dto
 * responses and presentation items. Products, purchases, prices, coupons, subscriptions, bundles
 * and issue details have mapper pairs, one for each direction, so a view can be stored and
 * rebuilt. A mapper converts each nested object by calling the matching mapper for the child type.
 * Nullable children go through safe calls, so a null child stays null. The functions hold no
 * state, and most pass arguments by position, so each argument list must follow the order of the
 * target constructor's parameters.
 */
package com.calnovo.baseapplication.domain.mapper

import app.magazine.CategoryEntity
import com.calnovo.baseapplication.library.presentation.model.IssueItem as LibraryIssueItem
import com.calnovo.baseapplication.library.presentation.model.Mode
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCountryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LanguageDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemCheckoutDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemEntitlementDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemPublicationDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.PaymentInfoForm
import com.calnovo.services.model.response.ConfigurationCountryDto
import com.calnovo.services.model.response.ConfigurationCurrencyDto
import com.calnovo.services.model.response.LibraryIssueItemCheckoutDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.LibraryIssueItemEntitlementDto
import com.calnovo.services.model.response.LibraryIssueItemPublicationDto
import app.issue.BundlePurchaseDdo
import app.issue.IssueDdo
import app.issue.IssueDetailsDdo
import app.issue.IssuePurchaseDdo
import app.issue.PriceDdo
import app.issue.Product
import app.issue.ProductPurchaseDdo
import app.issue.SubscriptionDdo
import app.issue.SubscriptionPurchaseDdo
import app.issue.UserPaymentProfileDdo
import app.model2.Language
import app.model2.NewsstandEntry
import payment.PaymentForm
import payment.UserPaymentProfileView
import app.subscription.BundlePurchaseView
import app.subscription.IssueDetailView
import app.subscription.IssueItem
import app.subscription.IssuePurchaseView
import app.subscription.PriceView
import app.subscription.ProductPurchaseView
import app.subscription.ProductView
import app.subscription.SubscriptionPurchaseView
import app.subscription.SubscriptionView

/**
 * The arguments are positional, so they must match the order of ProductView's constructor.
 * toProductDdo mirrors this list, and both lists must change together when a field is added.
 */
internal fun Product.toProductView() = ProductView(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

/**
 * This reverses toProductView. toSubscriptionDdo and toIssueDetailDdo call it to rebuild the
 * nested product.
 */
internal fun ProductView.toProductDdo() = Product(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

/**
 * Each nullable child is converted only when present, so a purchase with only an issue part keeps
 * its subscription and bundle parts null. The view's type goes in the first position, and
 * toProductPurchaseView reads the Ddo's purchaseType back from that same position.
 */
internal fun ProductPurchaseView.toDdo() = ProductPurchaseDdo(
    type,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceDdo(),
    issuePurchaseView?.toIssuePurchaseDdo(),
    subscriptionPurchaseView?.toSubscriptionPurchaseDdo(),
    bundlePurchaseView?.toBundlePurchaseDdo()
)

internal fun ProductPurchaseDdo.toProductPurchaseView() = ProductPurchaseView(
    purchaseType,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceView(),
    issuePurchase?.toIssuePurchaseView(),
    subscriptionPurchase?.toSubscriptionPurchaseView(),
    bundlePurchase?.toBundlePurchaseView()
)

/**
 * Seventeen plain values are copied in order. Only the coupon is nested, and it is converted with
 * toCouponDdo when not null.
 */
internal fun PriceView.toPriceDdo() = PriceDdo(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponDdo(),
    sku
)

/**
 * This mirrors toPriceDdo. toSubscriptionView and toIssueDetailView call it, directly or through a
 * nullable price.
 */
internal fun PriceDdo.toPriceView() = PriceView(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponView(),
    sku
)

/**
 * Prices and bundle purchases both use this coupon mapper, so changing these eight positions
 * affects both paths.
 */
internal fun PriceView.CouponView.toCouponDdo() = PriceDdo.CouponDdo(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

internal fun PriceDdo.CouponDdo.toCouponView() = PriceView.CouponView(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

internal fun IssuePurchaseView.toIssuePurchaseDdo() = IssuePurchaseDdo(
    coverImage,
    issueName
)

internal fun IssuePurchaseDdo.toIssuePurchaseView() = IssuePurchaseView(
    coverImage,
    issueName
)

/**
 * There is no safe call on subscriptionView, so the nested subscription is always converted, and
 * its product and price are converted with it through toSubscriptionDdo.
 */
internal fun SubscriptionPurchaseView.toSubscriptionPurchaseDdo() = SubscriptionPurchaseDdo(
    subscriptionView.toSubscriptionDdo(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

internal fun SubscriptionPurchaseDdo.toSubscriptionPurchaseView() = SubscriptionPurchaseView(
    subscription.toSubscriptionView(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

/**
 * product and price are converted directly, not through a safe call, so both must be present.
 * defaultProduct is the second argument, and toSubscriptionView passes the Ddo's isDefaultProduct
 * in that same position.
 */
internal fun SubscriptionView.toSubscriptionDdo() = SubscriptionDdo(
    productId,
    defaultProduct,
    isAllowFreeTrial,
    product.toProductDdo(),
    price.toPriceDdo(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText,
    discountPriceText,
    hasVat
)

internal fun SubscriptionDdo.toSubscriptionView() = SubscriptionView(
    productId,
    isDefaultProduct,
    isAllowFreeTrial,
    product.toProductView(),
    price.toPriceView(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText,
    discountPriceText,
    hasVat
)

internal fun BundlePurchaseView.toBundlePurchaseDdo() = BundlePurchaseDdo(
    coupon?.toCouponDdo(),
    isFreeTrial
)

internal fun BundlePurchaseDdo.toBundlePurchaseView() = BundlePurchaseView(
    coupon?.toCouponView(),
    isFreeTrial
)

/**
 * This turns the network response into its stored form. Publication, entitlement and checkout each
 * go through their own toDdo overload, chosen by the receiver type, and each stays null when
 * absent.
 */
internal fun LibraryIssueItemDto.toLibraryIssueItemDdo() = LibraryIssueItemDdo(
    id,
    name,
    coverImage,
    coverDate,
    publishDate,
    legacyIssueId,
    preview,
    hasXml,
    hasPdf,
    binding,
    status,
    isAllow,
    accessType,
    addedAt,
    publication?.toDdo(),
    entitlement?.toDdo(),
    checkout?.toDdo(),
)

internal fun LibraryIssueItemPublicationDto.toDdo() = LibraryIssueItemPublicationDdo(
    id,
    name,
    allowXml,
    allowPdf
)

internal fun LibraryIssueItemEntitlementDto.toDdo() = LibraryIssueItemEntitlementDdo(
    id,
    status,
    archived,
    archivedAt
)

/**
 * This has the same shape as the entitlement mapper, except that isCheckedOut takes the place of
 * status.
 */
internal fun LibraryIssueItemCheckoutDto.toDdo() = LibraryIssueItemCheckoutDdo(
    id,
    isCheckedOut,
    archived,
    archivedAt
)

/**
 * Copies every field of the profile into the view in the same order.
 */
internal fun UserPaymentProfileDdo.toUserPaymentProfileView() = UserPaymentProfileView(
    id,
    userId,
    email,
    firstName,
    lastName,
    address,
    city,
    postalCode,
    countryCode,
    provinceCode,
    paymentHandler,
    type,
    provider,
    last4,
    projectId,
    version,
    createdAt,
    lastUsedAt,
    cardHolderName,
    expirationMonth,
    expirationYear,
    emailPaypal,
    countryName,
    stateName,
    paymentMethodNonce,
    paymentBin
)


/**
 * This carries the entered card number, cvv and PayPal email into the services form. postalCode
 * and zipCode are separate arguments, and both are copied as given.
 */
internal fun PaymentForm.toPaymentInfoForm() = PaymentInfoForm(
    firstName,
    lastName,
    address,
    postalCode,
    countryCode,
    cardNumber,
    cvv,
    zipCode,
    state,
    paypalEmail,
    city,
    expirationMonth,
    expirationYear
)

internal fun ConfigurationCountryDto.toDdo() = ConfigurationCountryDdo(
    countryCode
)

internal fun ConfigurationCurrencyDto.toDdo() = ConfigurationCurrencyDdo(
    countryCode,
    currencyCode
)

/**
 * Lists are mapped element by element, so an empty list gives an empty list. Every category passes
 * through toCategoryDdo, so a single category with a null image makes the whole conversion throw.
 */
internal fun IssueDetailView.toIssueDetailDdo() = IssueDetailsDdo(
    issueName,
    publicationId,
    publicationName,
    issueDescription,
    coverImage,
    country,
    language,
    frequency,
    publisher,
    shareUrl,
    subscriptionViews.map { it.toSubscriptionDdo() },
    defaultSubscriptionView?.toSubscriptionDdo(),
    numIssues,
    price?.toPriceDdo(),
    productView?.toProductDdo(),
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    type,
    isPaymentCountryRestricted,
    categories.map { it.toCategoryDdo() },
    isCheckout,
    issueId,
    issueLegacyId,
    specialIssueList.map { it.toIssueDdo() },
    recentIssueList.map { it.toIssueDdo() }
)

/**
 * Each field is copied to the matching position. toIssue is the mirror of this mapper.
 */
internal fun IssueItem.toIssueDdo() = IssueDdo(
    issueId,
    publicationId,
    issueName,
    coverImage,
    publicationName,
    followItemId,
    isSelected
)

/**
 * The Ddo field publisher fills the view's publisher slot and productDdo fills productView;
 * the positions must stay aligned with toIssueDetailDdo for a round trip to keep every value.
 */
internal fun IssueDetailsDdo.toIssueDetailView() = IssueDetailView(
    issueName,
    publicationId,
    publicationName,
    issueDescription,
    coverImage,
    country,
    language,
    frequency,
    publisher,
    shareUrl,
    subscriptionViews.map { it.toSubscriptionView() },
    defaultSubscriptionView?.toSubscriptionView(),
    numIssues,
    price?.toPriceView(),
    productDdo?.toProductView(),
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    type,
    isPaymentCountryRestricted,
    categories.map { it.toCategoryEntity() },
    isCheckout,
    issueId,
    issueLegacyId,
    specialIssueList.map { it.toIssue() },
    recentIssueList.map { it.toIssue() }
)

/**
 * image must not be null here, because !! throws a NullPointerException otherwise. The reverse
 * mapper below passes image through unchanged.
 */
internal fun CategoryEntity.toCategoryDdo() = CategoryDdo(
    id,
    name,
    image!!
)

internal fun CategoryDdo.toCategoryEntity() = CategoryEntity(
    id,
    name,
    image
)

internal fun IssueDdo.toIssue() = IssueItem(
    issueId,
    publicationId,
    issueName,
    coverImage,
    publicationName,
    followItemId,
    isSelected
)

/**
 * Only the code is carried over into Language.
 */
internal fun LanguageDdo.toLanguage() = Language(code)

/**
 * accessType chooses the mode: a value of 2 gives Mode.SingleMode, and any other value, such as 0
 * or 1, gives Mode.EmptyMode. The two arguments after it are always 0L and 0f, whatever the stored
 * item holds.
 */
internal fun IssueDatabaseDdo.toIssueItem() = LibraryIssueItem(
    id,
    issueId,
    publicationId,
    issueLegacyId,
    name,
    publicationName,
    coverImage,
    publishDate,
    entitledAt,
    isHasPdf,
    isHasXml,
    isAllowPdf,
    isAllowXml,
    isExpired,
    if (accessType == 2)
        Mode.SingleMode
    else
        Mode.EmptyMode,
    0L,
    0f,
    isRightToLeft,
    isArchived
)

/**
 * A null name, internalName, currencyCode, localeCode or languageCode becomes an empty string, so
 * the entry never holds null for these fields. id, projectId, type and catalogId pass through
 * unchanged.
 */
internal fun NewsstandInfoDdo.toNewsstandInfo() = NewsstandEntry(
    id,
    projectId,
    type,
    name ?: "",
    internalName ?: "",
    catalogId,
    currencyCode ?: "",
    localeCode ?: "",
    languageCode ?: ""
)

/**
 * The arguments are named, so their order does not matter here. An entry that toNewsstandInfo
 * built from a null name writes back an empty string, not null.
 */
internal fun NewsstandEntry.toDdo() = NewsstandInfoDdo(
    id = id,
    projectId = projectId,
    type = type,
    name = name,
    internalName = internalName,
    catalogId = catalogId,
    currencyCode = currencyCode,
    localeCode = localeCode,
    languageCode = languageCode
)
